/*
 * Declares an empty final class with no fields or methods.
 */
package com.caltevan.base.util;

public final class UtilMarker {
}
