/*
 * Holds the online fee detail layout's views as non-null public fields for a subclass to supply:
 * five images, thirteen texts, a divider and six containers. The constructor hands the binding
 * component, root and local field count to ViewDataBinding before storing each reference. The
 * final fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OnlineFeeDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView textTen;
    @NonNull
    public final TextView textEleven;
    @NonNull
    public final TextView textTwelve;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView textThirteen;
    /**
     * topLayout and bottomLayout are ConstraintLayouts, while middle, left, right and footer are
     * LinearLayouts; a subclass must pass views of exactly these types.
     */
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameters follow field declaration order exactly: images 1 to 5, texts 1 to 12, the
     * divider, text 13, then the six layouts. With this many TextView parameters in a row,
     * swapping two still compiles and only shows as wrong text at runtime.
     */
    protected OnlineFeeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, View divider, TextView textThirteen, ConstraintLayout topLayout, LinearLayout middleLayout, LinearLayout leftLayout, LinearLayout rightLayout, ConstraintLayout bottomLayout, LinearLayout footerLayout) {
        // ViewDataBinding has to be constructed first, and the final fields can only be set here,
        // so the views cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne=imageOne;
        this.imageTwo=imageTwo;
        this.imageThree=imageThree;
        this.imageFour=imageFour;
        this.imageFive=imageFive;
        this.textOne=textOne;
        this.textTwo=textTwo;
        this.textThree=textThree;
        this.textFour=textFour;
        this.textFive=textFive;
        this.textSix=textSix;
        this.textSeven=textSeven;
        this.textEight=textEight;
        this.textNine=textNine;
        this.textTen=textTen;
        this.textEleven=textEleven;
        this.textTwelve=textTwelve;
        this.divider=divider;
        this.textThirteen=textThirteen;
        this.topLayout=topLayout;
        this.middleLayout=middleLayout;
        this.leftLayout=leftLayout;
        this.rightLayout=rightLayout;
        this.bottomLayout=bottomLayout;
        this.footerLayout=footerLayout;
    }
}
