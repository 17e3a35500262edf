/*
 * Callback that setOnReadyViewListener runs once the fragment is ready.
 */
package com.caltevan.base.mvp

interface OnReadyView {
    fun onViewReady()
}
