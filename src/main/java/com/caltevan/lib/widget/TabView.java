/*
 * Builds one navigation tab cell from an icon TextView and a label TextView inflated from a single
 * layout. The icon is either a glyph drawn with the bundled iconfont typeface, set from the
 * tv_icon attribute or through setIcon, or an image that setChoiceImage places as the icon view's
 * background. initTabData copies the chosen and unchosen looks from a TabMainBean into fields and
 * applies the current state. Later calls to setChoiceImage switch between those stored looks, and
 * they load remote images with Picasso when a URL is present.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabMainBean;
import com.caltevan.lib.util.TextUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TabView extends FrameLayout {
    /**
     * Drawable resource ids, used when no URL is given or when a download fails.
     */
    int choiceId;
    /**
     * Colour values that are already resolved and go straight to setTextColor; they are not
     * resource ids.
     */
    int choiceColor;
    int normalId;
    int normalColor;
    String choiceUrl, normalUrl;
    private Context context;
    private TextView iconView;
    private TextView textView;
    /**
     * Holds the latest Picasso target. Picasso keeps targets only weakly, so without this field
     * the anonymous target could be collected before its callback runs.
     */
    private Target iconTarget;

    public TabView(Context context) {
        super(context);
        // No attributes here, so the tv_text and tv_icon values are skipped.
        initView(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        this.context = context;
        // Loaded from assets on each construction; the glyph text from tv_icon and setIcon renders
        // correctly only in this font.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_tab_view, this, true);
        iconView = findViewById(R.id.widget_tab_icon);
        iconView.setTypeface(typeface);
        textView = findViewById(R.id.widget_tab_text);
        //获取xml中的属性
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attributeSet, R.styleable.TabView, 0, 0);
            String text = typedArray.getString(R.styleable.TabView_tv_text);
            textView.setText(text);
            String icon = typedArray.getString(R.styleable.TabView_tv_icon);
            iconView.setText(icon);
            typedArray.recycle();
        }
    }

    public void initTabData(TabMainBean bean) {
        textView.setText(bean.getName());
        choiceId = bean.getIconChoice();
        normalId = bean.getIconNormal();
        choiceColor = bean.getColorChoice();
        normalColor = bean.getColorNormal();
        choiceUrl = bean.getIconChoiceUrl();
        normalUrl = bean.getIconNormalUrl();
        // Must come after the assignments above, because setChoiceImage reads those fields.
        setChoiceImage(bean.isChoice());
    }

    /**
     * 设置选中
     */
    public void setChoiceIcon(boolean isChoice) {
        if (isChoice) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.blue_4));
            iconView.setTextColor(ContextCompat.getColor(context, R.color.blue_4));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            iconView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    public void setChoiceImage(boolean isChoice) {
        if (isChoice) {
            if (!TextUtil.isEmptyString(choiceUrl)) {
                // The text colour below changes at once, but the image arrives later.
                // onPrepareLoad does nothing, so the old background stays until the image loads.
                Picasso.with(context).load(choiceUrl).into(iconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        BitmapDrawable drawable = new BitmapDrawable(TabView.this.getResources(), bitmap);
                        iconView.setBackground(drawable);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failed download falls back to the local drawable.
                        iconView.setBackgroundResource(choiceId);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else {
                iconView.setBackgroundResource(choiceId);
            }
            textView.setTextColor(choiceColor);
        } else {
            // Mirrors the chosen branch with the normal URL, drawable and colour.
            if (!TextUtil.isEmptyString(normalUrl)) {
                Picasso.with(context).load(normalUrl).into(iconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        BitmapDrawable drawable = new BitmapDrawable(TabView.this.getResources(), bitmap);
                        iconView.setBackground(drawable);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        iconView.setBackgroundResource(normalId);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else {
                iconView.setBackgroundResource(normalId);
            }
            textView.setTextColor(normalColor);
        }
    }

    public void setIcon(int iconId) {
        // iconId is a string resource holding a glyph for the icon font.
        this.iconView.setText(getResources().getText(iconId));
    }

    /**
     * Returns this so calls can be chained.
     */
    public TabView setText(String text) {
        this.textView.setText(text);
        return this;
    }
}
