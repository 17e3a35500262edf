/*
 * Shows advertisement entries in a Banner. onCreateHolder builds each page in code as a
 * FrameLayout holding a full-size image and a small text label. onBindView then loads that entry's
 * image and shows or hides the label for each entry.
 */
package app.binding;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.util.GlideUtil;
import com.caltevan.lib.util.Dip;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdvertisementBannerAdapter extends BannerAdapter<AdvertisementResultG, ImageTextHolder> {

    private final Context context;

    public AdvertisementBannerAdapter(Context context, List<AdvertisementResultG> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ImageTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is added before the label, so the FrameLayout draws the label on top of the
        // image.
        layout.addView(imageView);

        TextView textView = new TextView(context);
        textView.setBackgroundResource((R.drawable.shape_grey_10_lt));
        textView.setText("\u5e7f\u544a");
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setPadding(Dip.dip2px(7), Dip.dip2px(2), Dip.dip2px(7), Dip.dip2px(2));
        // Using pixel units with a dp-converted value keeps the label at 10dp and ignores the
        // user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(10));
        layout.addView(textView);

        return new ImageTextHolder(layout, imageView, textView);
    }

    @Override
    public void onBindView(ImageTextHolder holder, AdvertisementResultG data, int position, int size) {
        GlideUtil.showImageWithGif(context, data.getFidUrl(), R.drawable.shape_white_10, holder.imageView);
        // Visibility is set in both cases because holders are reused; otherwise a label hidden for
        // one entry would stay hidden for the next.
        holder.textView.setVisibility(data.isShowAdText() ? View.VISIBLE : View.GONE);
    }
}
