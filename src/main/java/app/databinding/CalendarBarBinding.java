/*
 * Abstract binding holding final references to a CarCalendarBar and a TitleView, set once by a
 * subclass through the protected constructor, which hands its first three arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.widget.calendar.CarCalendarBar;
import com.caltevan.lib.widget.TitleView;

public abstract class CalendarBarBinding extends ViewDataBinding {

    @NonNull
    public final CarCalendarBar calendarBar;

    @NonNull
    public final TitleView titleBar;

    /**
     * The calendar bar comes first and the title bar second.
     */
    protected CalendarBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CarCalendarBar calendarBar, TitleView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarBar = calendarBar;
        this.titleBar = titleBar;
    }

}
