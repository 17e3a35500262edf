/*
 * Shows enum-typed popups one at a time through onShowPopup. Callers report states with
 * setPopupState, and nothing is shown until every type in popupTypes has reported. After that, the
 * pending type with the lowest getPriority is shown, and the next one waits for onPopupDismissed.
 */
package com.caltevan.base.util

class PopupManager<T>(
    private val popupTypes: Set<T>,
    private val onShowPopup: (T) -> Unit
) where T : Enum<T>, T : PopupPriority {
    private val popupStates = mutableMapOf<T, PopupState>()
    private var isShowingPopup = false

    private fun getNextPendingPopup(): T? {
        return popupStates.entries
            .filter { it.value == PopupState.PENDING_SHOW }
            .minByOrNull { it.key.getPriority() }
            ?.key
    }

    private fun tryShowNextPopup() {
        if (isShowingPopup || !popupTypes.all { it in popupStates }) return

        val nextPopup = getNextPendingPopup()
        if (nextPopup != null) {
            isShowingPopup = true
            // isShowingPopup is set first, so a setPopupState call made from inside the callback
            // cannot start a second popup.
            onShowPopup(nextPopup)
            setPopupState(nextPopup, PopupState.SHOWN)
        }
    }

    fun onPopupDismissed() {
        isShowingPopup = false
        tryShowNextPopup()
    }

    fun setPopupState(type: T, newState: PopupState) {
        val currentState = popupStates[type] ?: PopupState.HIDDEN
        // States only move forward, so SHOWN (2) is never replaced by PENDING_SHOW (1). Setting
        // the same state again still re-runs the show check.
        if (newState.value >= currentState.value) {
            popupStates[type] = newState
            tryShowNextPopup()
        }
    }
}
