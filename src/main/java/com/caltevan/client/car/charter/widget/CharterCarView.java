/*
 * Shows one charter capacity offer as a clickable row and reports the user's choice to a listener.
 * Each constructor inflates the item layout and caches its icon, name, description and price
 * views. setCapacitiesData fills those views from a CapacitiesInfo. A click reads three integers
 * from this view's tag and passes them to the listener set with setOnChoiceCapacities. The tag
 * must therefore be set by the caller before a click can be handled.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.adapter.CharterCapacitiesAdapter;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

public class CharterCarView extends ConstraintLayout {
    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private TextView priceView;

    /**
     * Optional; while it is null, clicks on the row are ignored.
     */
    private CharterCapacitiesAdapter.OnChoiceCapacities choiceListener;
    /**
     * Kept from initView so setCapacitiesData can pass it to the image loader later.
     */
    private Context context;

    public CharterCarView(Context context) {
        super(context);
        initView(context);
    }

    public CharterCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_car_charter_capacities,this, true);
        TextView clickView = findViewById(R.id.item_charter_capacities_click);
        iconView = findViewById(R.id.item_charter_capacities_icon);
        nameView = findViewById(R.id.item_charter_capacities_name);
        descView = findViewById(R.id.item_charter_capacities_dec);
        priceView = findViewById(R.id.item_charter_capacities_price);

        // Only the dedicated click view inside the layout triggers a choice, not the whole row.
        RxViewUtils.clicks(clickView, this::onCapacitiesClicked);
    }

    private void onCapacitiesClicked(Void unused) {
        if (null != choiceListener){
            // the tag holds the three choice values separated by "##"
            Object tag = getTag();
            // For example, a tag of "3##12##1" splits into three parts and calls onChoice(3, 12,
            // 1).
            String[] tags = tag.toString().split("##");
            if (tags.length>0) {
                choiceListener.onChoice(
                        TextUtil.strToInt(tags[0]),
                        TextUtil.strToInt(tags[1]),
                        TextUtil.strToInt(tags[2])
                );
            }
        }
    }

    /**
     * Name and cancel-rule text are always overwritten. The price goes through
     * TextUtil.subZeroAndDot before it is shown.
     */
    public void setCapacitiesData(
                                  CharterDayProductInfo.CapacitiesInfo info
    ){

        // When the supplier icon URL is empty, the icon view is left as it was, so a reused view
        // keeps its previous image. Otherwise the image is loaded with the capacities mipmap as
        // placeholder.
        if (!TextUtil.isEmptyString(info.getSupplierIconUrl())){
            PicassoUtil.picasso(
                    context,
                    info.getSupplierIconUrl(),
                    R.mipmap.car_charter_capacities_icon,
                    iconView);
        }

        nameView.setText(info.getSupplierName());
        descView.setText(info.getCancelRuleDes());

        priceView.setText(TextUtil.subZeroAndDot(TextUtil.subZeroAndDot(info.getTotalPrice())));
    }

    /**
     * Replaces any earlier listener; passing null turns off click reporting.
     */
    public void setOnChoiceCapacities(CharterCapacitiesAdapter.OnChoiceCapacities listener){
        this.choiceListener = listener;
    }
}
