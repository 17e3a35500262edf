/*
 * Holds an AppCompatImageView and two AppCompatTextViews that a data-binding subclass supplies
 * through the protected constructor. Each is stored once in a public final field that callers read
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageWithTwoTextsBinding extends ViewDataBinding
{
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    protected ImageWithTwoTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatImageView _imageView, AppCompatTextView _firstTextView, AppCompatTextView _secondTextView)
    {
        // The superclass runs first, and the view fields are then assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = _imageView;
        this.firstTextView = _firstTextView;
        this.secondTextView = _secondTextView;
    }
}
