/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.caltevan.lib.layout;

public final class EmptyLayoutHolderB {
}
