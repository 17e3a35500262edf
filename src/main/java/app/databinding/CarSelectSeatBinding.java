/*
 * Declares the view references shared by seat-selection bindings: an image, two text views, a
 * ConstraintLayout, a FrameLayout and a CarSelectSeatView. A concrete subclass locates these views
 * and passes them to the protected constructor. The constructor stores each one once in a public
 * final field that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView;

public abstract class CarSelectSeatBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CarSelectSeatView seatView;

    protected CarSelectSeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView _imageView, TextView _firstTextView, TextView _secondTextView,
                                   ConstraintLayout _constraintLayout, FrameLayout _frameLayout, CarSelectSeatView _seatView)
    {
        // The base ViewDataBinding needs the component, the root and the count of observed local
        // fields before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = _imageView;
        this.firstTextView = _firstTextView;
        this.secondTextView = _secondTextView;
        this.constraintLayout = _constraintLayout;
        this.frameLayout = _frameLayout;
        this.seatView = _seatView;
    }
}
