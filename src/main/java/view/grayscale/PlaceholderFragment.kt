package view.grayscale

import com.caltevan.base.mvp.IFragment

/**
 * An empty page. It keeps the place of a tab, or of a page type, that has no page of its own.
 */
class PlaceholderFragment : IFragment()
