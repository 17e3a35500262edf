/*
 * An empty final class with no fields, constants or methods.
 */
package com.caltevan.client.car.online;

public final class OnlineConstants {
}
