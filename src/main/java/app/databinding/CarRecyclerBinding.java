package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a list layout. The two FrameLayout parameters are told apart only by position:
 * content first, footer last.
 */
public abstract class CarRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final FrameLayout footerLayout;

    protected CarRecyclerBinding(Object o, View view, int n, ImageView imageView, TextView textView, FrameLayout frameLayout, RecyclerView recyclerView, FrameLayout frameLayout2) {
        super(o, view, n);
        this.iconView = imageView;
        this.titleView = textView;
        this.contentLayout = frameLayout;
        this.listView = recyclerView;
        this.footerLayout = frameLayout2;
    }
}
