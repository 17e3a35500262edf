/*
 * Empty final class with no members, state or behaviour.
 */
package com.caltevan.base.web.bridge;

public final class BridgeHolder {
}
