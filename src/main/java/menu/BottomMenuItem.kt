/*
 * Holds one bottom-bar tab's type and title, its local and remote icons and colours for both
 * states, and a selected flag. Each getter returns the checked or unchecked variant its name asks
 * for.
 */
package menu

import com.caltevan.base.data.dao.BottomMenus

/**
 * One item of the main bottom navigation, built from a configured BottomMenus.
 */
class BottomMenuItem {
    var menuType: String = ""
    var menuTypeName: String? = null
    var iconNormal: Int = 0
    /**
     * Selected-state icon, returned by getSelectIcon; iconNormal is its unselected counterpart.
     */
    var iconPassed: Int = 0
    var uncheckedIconUrl: String? = null
    var checkedIconUrl: String? = null
    var checkedColor: Int = 0
    var uncheckedColor: Int = 0
    var menu: BottomMenus? = null
    private var selected = false

    fun getType(): String = menuType

    fun getTitle(): String? = menuTypeName

    fun isSelect(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun getNormalColor(): Int = uncheckedColor

    fun getSelectColor(): Int = checkedColor

    fun getNormalIcon(): Int = iconNormal

    fun getSelectIcon(): Int = iconPassed

    fun getNormalIconUrl(): String? = uncheckedIconUrl

    fun getSelectIconUrl(): String? = checkedIconUrl
}
