/*
 * Holds a FrameLayout, a TextImage and a RecyclerView that a data-binding subclass passes to the
 * protected constructor. Each is stored once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.widget.TextImage;

public abstract class TextImageRecyclerBinding extends ViewDataBinding
{
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextImage textImage;

    @NonNull
    public final RecyclerView recyclerView;

    protected TextImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout _frameLayout, TextImage _textImage, RecyclerView _recyclerView)
    {
        // The base class must be set up with the root and the local field count before the views
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = _frameLayout;
        this.textImage = _textImage;
        this.recyclerView = _recyclerView;
    }
}
