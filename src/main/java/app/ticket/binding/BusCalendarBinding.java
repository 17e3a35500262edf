/*
 * Abstract data-binding holder for a screen with a title bar above a calendar bar. A subclass
 * finds both views in the inflated layout and passes them to the constructor, which keeps them as
 * public final fields that callers use directly.
 */
package app.ticket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.ticket.expand.bus.widget.calendar.BusCalendarBar;

public abstract class BusCalendarBinding extends ViewDataBinding {

    @NonNull
    public final BusCalendarBar calendarBar;

    @NonNull
    public final TitleView titleBar;

    /**
     * Hands the component, root view and observed-field count to ViewDataBinding first, then
     * stores the two views it was given.
     */
    protected BusCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, BusCalendarBar calendarBar,
            TitleView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarBar = calendarBar;
        this.titleBar = titleBar;
    }
}
