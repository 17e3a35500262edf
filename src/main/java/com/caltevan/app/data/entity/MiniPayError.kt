/*
 * Wraps an optional error message string that defaults to null.
 */
package com.caltevan.app.data.entity

class MiniPayError(
   val errMsg: String ?= null
)
