/*
 * Pairs an optional status string, null by default, with a required MiniPayError.
 */
package com.caltevan.app.data.entity

class MiniPayResult(
        val status: String ?= null,
        val error: MiniPayError
)
