/*
 * Four directions, each with an integer state from 0 to 3.
 */
package com.caltevan.client.data.enums

enum class DirectionType(val state: Int) {
    LEFT(0),
    TOP(1),
    RIGHT(2),
    DOWN(3)
}
