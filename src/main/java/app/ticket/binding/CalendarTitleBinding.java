/*
 * Exposes a calendar widget and a title bar as public final view fields. A concrete binding passes
 * them to the constructor together with its root view and binding count.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.lib.widget.calendar.CalendarLayout;

public abstract class CalendarTitleBinding extends ViewDataBinding {

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final TitleView titleView;

    /**
     * Forwards the component, root view and binding count to ViewDataBinding, then keeps the two
     * views for callers.
     */
    protected CalendarTitleBinding(Object bindingComponent, View view, int numBindings, TitleView titleView, CalendarLayout calendarLayout) {
        super(bindingComponent, view, numBindings);
        this.titleView = titleView;
        this.calendarLayout = calendarLayout;
    }
}
