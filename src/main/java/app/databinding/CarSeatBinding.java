/*
 * Abstract data-binding base holding three TextViews and a CarSelectSeatView from one layout as
 * public final fields, set once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.intercity.widget.seat.CarSelectSeatView;

public abstract class CarSeatBinding extends ViewDataBinding {


    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final CarSelectSeatView seatView;

    /**
     * The three TextViews share a type, so argument order alone decides which view becomes
     * firstText, secondText or thirdText.
     */
    protected CarSeatBinding(Object bindingComponent, View root, int localFieldCount,
                             TextView firstText, TextView secondText, TextView thirdText,
                             CarSelectSeatView seatView) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.seatView = seatView;
    }

}
