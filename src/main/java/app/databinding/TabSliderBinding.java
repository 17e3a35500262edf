/*
 * Abstract base holding a TabImageSlider and a TitleView from one layout as public final fields,
 * set once through the constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.charter.widget.TabImageSlider;
import com.caltevan.lib.widget.TitleView;

public abstract class TabSliderBinding extends ViewDataBinding{

    @NonNull
    public final TabImageSlider imageSlider;

    @NonNull
    public final TitleView titleView;

    protected TabSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, TabImageSlider imageSlider, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSlider = imageSlider;
        this.titleView = titleView;
    }


}
