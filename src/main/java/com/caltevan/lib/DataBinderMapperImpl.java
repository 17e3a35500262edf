/*
 * Turns inflated views into binding objects for three layouts: dialog_text,
 * widget_lib_search_button and widget_lib_tab_layout. A layout resource id is first turned into a
 * small code through layoutCodes. The root view's tag is then checked against the expected
 * "layout/<name>_0" string, and only a match builds the binding class. getLayoutId runs the other
 * way, from tag to resource id through LayoutIdHolder, while convertBrIdToString reads names from
 * BrIdHolder. Layouts outside these three are left to the mapper returned by collectDependencies.
 */
package com.caltevan.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.caltevan.lib.databinding.DialogTextBinding;
import com.caltevan.lib.databinding.WidgetLibSearchButtonBinding2;
import com.caltevan.lib.databinding.WidgetLibTabLayoutBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes 1 to 3 pick the switch cases in getDataBinder; a layout missing from this table reads
     * as 0 and gets no binding.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(3);

    static {
        layoutCodes.put(R.layout.dialog_text, 1);
        layoutCodes.put(R.layout.widget_lib_search_button, 2);
        layoutCodes.put(R.layout.widget_lib_tab_layout, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies()
    {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is listed so the data binding runtime also consults it for ids
        // this class does not know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localizedId) {
        return BrIdHolder.brIdNames.get(localizedId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an absent key, so a layout not listed above skips
        // straight to return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1:
                    // A tag other than this exact string throws instead of falling through, so a
                    // known layout is never bound to a view that lacks its tag.
                    if("layout/dialog_text_0".equals(tag)) {
                        return new DialogTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_text is invalid. Received: " + tag);
                case  2:
                    if("layout/widget_lib_search_button_0".equals(tag)) {
                        return new WidgetLibSearchButtonBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_lib_search_button is invalid. Received: " + tag);
                case  3:
                    if("layout/widget_lib_tab_layout_0".equals(tag)) {
                        return new WidgetLibTabLayoutBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_lib_tab_layout is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For a known layout only the first root view's tag is checked; no case builds a binding
        // from several views, so this returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null or unknown tags both give 0, the same value getDataBinder treats as no known
        // layout.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Each holder fills its table in its own static initializer, run the first time that holder
     * class is used.
     */
    public static final class BrIdHolder {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    public static final class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(3);

        static {
            layoutIds.put("layout/dialog_text_0", R.layout.dialog_text);
            layoutIds.put("layout/widget_lib_search_button_0", R.layout.widget_lib_search_button);
            layoutIds.put("layout/widget_lib_tab_layout_0", R.layout.widget_lib_tab_layout);
        }
    }
}
