package app.ticket.binding

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.ticket.client.R
import com.caltevan.ticket.expand.bus.adapter.city.CityListEpoxyController

/**
 * Draws a pinned copy of the header that owns the first visible item over the list, and reports
 * header text changes through onStickyChanged.
 */
class StickyHeaderDecoration(
    private val controller: CityListEpoxyController,
    private val onStickyChanged: ((String) -> Unit)?
) : RecyclerView.ItemDecoration() {

    private var stickyView: View? = null
    private var stickyPosition: Int = RecyclerView.NO_POSITION
    private var currentHeader: String? = null
    /**
     * Last text sent to onStickyChanged, so the callback fires only when the text really changes,
     * not on every redraw or new header view.
     */
    private var dispatchedHeader: String? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // No extra offset for any item
        outRect.set(0, 0, 0, 0)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // With no children or no items there is nothing to pin, and the header state is left as it
        // was.
        if (parent.childCount == 0 || controller.adapter.itemCount == 0) return

        // Throws ClassCastException unless the list uses a LinearLayoutManager.
        val lm = parent.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return

        // Find the header that should be pinned at this position
        val headerPosition = findHeaderPositionAtOrBefore(firstVisibleItemPosition)
        if (headerPosition == RecyclerView.NO_POSITION) {
            // No header found -- clear title
            if (currentHeader != null) {
                currentHeader = null
                // Sends an empty string, not null, when no header precedes the first visible item;
                // resetting dispatchedHeader makes the next header dispatch again.
                onStickyChanged?.invoke("")
                dispatchedHeader = null
            }
            return
        }

        val headerText = getHeaderTextAt(headerPosition)

        // Reuse or create the sticky header view
        if (stickyView == null || headerPosition != stickyPosition || headerText != currentHeader) {
            // A fresh view is built only when the header position or text changes; otherwise the
            // cached view is redrawn.
            stickyView = createHeaderView(parent, headerPosition)
            stickyPosition = headerPosition
            if (headerText != dispatchedHeader) {
                onStickyChanged?.invoke(headerText)
                dispatchedHeader = headerText
            }
        }
        currentHeader = headerText

        val header = stickyView ?: return

        // Measure and layout the sticky header
        measureAndLayout(header, parent)

        // Push the pinned header up when the next header reaches it
        val nextHeaderPos = findHeaderPositionAtOrAfter(firstVisibleItemPosition + 1)
        val headTop: Float
        // findViewByPosition returns null when the next header is not laid out, and then the
        // header stays at the top.
        val nextHeaderView = if (nextHeaderPos != RecyclerView.NO_POSITION) {
            lm.findViewByPosition(nextHeaderPos)
        } else null

        // Example: header height 40 and next header top 25 give headTop -15, so the pinned header
        // is drawn 15 px above the top and looks pushed off.
        if (nextHeaderView != null && nextHeaderView.top < header.height) {
            headTop = (nextHeaderView.top - header.height).toFloat()
        } else {
            headTop = 0f
        }

        c.save()
        c.translate(0f, headTop)
        header.draw(c)
        c.restore()
    }

    /**
     * Walk backward from [start] to find the nearest header (LetterHeaderModel or SpecialHeaderModel) at or before that position.
     */
    private fun findHeaderPositionAtOrBefore(start: Int): Int {
        for (pos in start downTo 0) {
            if (isHeaderAt(pos)) return pos
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Walk forward from [start] to find the nearest header at or after that position.
     */
    private fun findHeaderPositionAtOrAfter(start: Int): Int {
        val total = controller.adapter.itemCount
        for (pos in start until total) {
            if (isHeaderAt(pos)) return pos
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Check whether the model at [position] is a header model.
     */
    private fun isHeaderAt(position: Int): Boolean {
        val model = controller.adapter.getModelAtPosition(position)
        return model is LetterHeaderModel || model is SpecialHeaderModel
    }

    /**
     * Extract the header text from the model at [position].
     * Returns empty string if it's not a header model.
     */
    private fun getHeaderTextAt(position: Int): String {
        val model = controller.adapter.getModelAtPosition(position)
        return when (model) {
            is SpecialHeaderModel -> model.headerText
            is LetterHeaderModel -> model.headerText
            else -> ""
        }
    }

    /**
     * Create a header view for the model at [position].
     * Uses the adapter's getModelAtPosition to bind the correct data.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createHeaderView(parent: RecyclerView, position: Int): View {
        val model = controller.adapter.getModelAtPosition(position)
        return when (model) {
            is LetterHeaderModel -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.head_bus_city_letter, parent, false)
                HeadBusCityLetterBinding.inflate(view).letterText.text = model.headerText()
                view
            }
            else -> View(parent.context) // Other models get an empty view
        }
    }

    /**
     * Measure and lay out the view at the parent's width if it has not been laid out yet.
     */
    private fun measureAndLayout(view: View, parent: ViewGroup) {
        // A width of 0 means the view was never laid out, so each newly created view is measured
        // once at the list width and its natural height.
        if (view.width == 0) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    /**
     * Find the position of a header with the given [text].
     * For LetterHeaderModel, matches headerText(). For SpecialHeaderModel, matches headerText.
     */
    fun findPositionOfHeader(text: String): Int {
        // Returns the first match in adapter order, or NO_POSITION when no header has this text.
        val total = controller.adapter.itemCount
        for (pos in 0 until total) {
            val model = controller.adapter.getModelAtPosition(pos)
            val headerText = when (model) {
                is LetterHeaderModel -> model.headerText()
                is SpecialHeaderModel -> model.headerText
                else -> null
            }
            if (headerText == text) return pos
        }
        return RecyclerView.NO_POSITION
    }
}
