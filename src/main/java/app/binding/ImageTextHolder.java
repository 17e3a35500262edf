/*
 * Keeps an image view and a text view for one RecyclerView item, so an adapter can reach them
 * without lookups. The FrameLayout item becomes the ViewHolder's root view.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageTextHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView  textView;

    public ImageTextHolder(FrameLayout itemView, ImageView image, TextView text) {
        super(itemView);
        this.imageView = image;
        this.textView = text;
    }

}
