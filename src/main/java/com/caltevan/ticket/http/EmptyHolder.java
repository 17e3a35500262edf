/*
 * Declares a final class with no members, state or behaviour.
 */
package com.caltevan.ticket.http;

public final class EmptyHolder {
}
