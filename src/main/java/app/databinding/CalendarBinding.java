/*
 * Abstract binding base that holds a title bar and a calendar layout as public final views. A
 * subclass constructor supplies both once the data binding base has been set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TitleView;
import com.caltevan.lib.widget.calendar.CalendarLayout;

public abstract class CalendarBinding extends ViewDataBinding {

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final CalendarLayout calendar;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleBar, CalendarLayout calendar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.calendar = calendar;
    }
}
