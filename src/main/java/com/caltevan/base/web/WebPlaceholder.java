/*
 * Declares an empty final class with no fields or methods.
 */
package com.caltevan.base.web;

public final class WebPlaceholder {
}
