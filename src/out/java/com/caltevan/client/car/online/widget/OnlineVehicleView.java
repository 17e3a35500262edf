/*
 * Draws one vehicle-type row in a list of online ride options, filled from a single
 * PrePrice.PrePriceDetail. setData stores the detail and fills the icon, name, price or
 * metered-fare label, discount, surcharge and description views. setCheck reads that stored
 * detail, so setData must run before it. The warning icon's click listener and tag are set from
 * outside, and the tag tells rows apart by group and index.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

public class OnlineVehicleView extends LinearLayout {

    private PrePrice.PrePriceDetail priceDetail;
    private Context context;

    private RelativeLayout rootLayout;
    private ImageView iconView;
    private ImageView checkView;
    private TextView nameView;
    private LinearLayout priceLayout;
    private TextView amountView;
    private TextView disView;
    private LinearLayout couponLayout;
    private TextView offlineView;
    private ImageView warnView;
    private TextView decView;

    private LinearLayout addLayout;
    private TextView addNameView;
    private TextView addView;

    public OnlineVehicleView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_online_vehicle_car,this,true);
        iconView = findViewById(R.id.car_online_vehicle_icon);
        nameView = findViewById(R.id.car_online_vehicle_name);
        amountView = findViewById(R.id.car_online_vehicle_amount);
        disView = findViewById(R.id.car_online_vehicle_dis);
        priceLayout = findViewById(R.id.car_online_vehicle_price_view);
        offlineView = findViewById(R.id.car_online_vehicle_offline);
        warnView = findViewById(R.id.car_online_vehicle_warn);
        decView = findViewById(R.id.car_online_vehicle_dec);
        couponLayout = findViewById(R.id.car_online_vehicle_coupon_layout);
        checkView = findViewById(R.id.online_vehicle_check);
        rootLayout = findViewById(R.id.car_online_vehicle_root);
        addLayout = findViewById(R.id.car_online_vehicle_add_layout);
        addView = findViewById(R.id.car_online_vehicle_add);
        addNameView = findViewById(R.id.car_online_vehicle_add_name);

    }

    /**
     * A checked row shows its warning icon only when getPreDisplayed is "1". Otherwise it uses
     * INVISIBLE, which keeps the icon's space. An unchecked row uses GONE, which removes the
     * space. Calling this before setData throws a NullPointerException on priceDetail.
     */
    public void setCheck(boolean isCheck){
        if (isCheck){
            checkView.setImageResource(R.mipmap.icon_checked);
            if (!priceDetail.getPreDisplayed().equals("1")){
                warnView.setVisibility(View.INVISIBLE);
            } else
                warnView.setVisibility(View.VISIBLE);
        } else {
            checkView.setImageResource(R.mipmap.icon_check_able);
            warnView.setVisibility(View.GONE);
        }
    }

    /**
     * getPreDisplayed must not return null, since equals is called on it here and in setCheck.
     */
    public void setData(PrePrice.PrePriceDetail priceDetail){
        this.priceDetail = priceDetail;
        PicassoUtil.picassoGlideRound(context,priceDetail.getProviderInfo().getProviderPic(),R.drawable.car_shape_grey_10,iconView);
        if (!TextUtil.isEmptyString(priceDetail.getVehicleLevelName()))
            nameView.setText(priceDetail.getVehicleLevelName());
        else nameView.setText(priceDetail.getProviderInfo().getProviderName());
        // Any value other than "1" hides the price block and shows a fixed metered-fare label in
        // its place.
        if (!priceDetail.getPreDisplayed().equals("1")){
            priceLayout.setVisibility(View.GONE);
            offlineView.setText("打表计价");
            offlineView.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            amountView.setText(priceDetail.getRealAmount());
            // The discount shows only when the text is non-empty and its numeric value is above
            // zero. Otherwise the whole coupon block is hidden. subZeroAndDot trims the text
            // before display.
            if (!TextUtil.isEmptyString(priceDetail.getDisAmount())
                    && priceDetail.getDisAmountDouble() > 0)
                disView.setText(TextUtil.subZeroAndDot(priceDetail.getDisAmount()));
            else couponLayout.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            // A surcharge row appears only for a positive fix-up amount. Zero or less hides it.
            if (priceDetail.getFixUpAmountDouble() > 0){
                addLayout.setVisibility(View.VISIBLE);
                addView.setText(TextUtil.subZeroAndDot(priceDetail.getFixUpAmount()));
                addNameView.setText(priceDetail.getFixUpDes());
            } else addLayout.setVisibility(View.GONE);
        }
        // The description line shows only when the business number maps to BIZ_TYPE_SPECIAL.
        if (OnlineBizType.typeOf(priceDetail.getBizNo()) == OnlineBizType.BIZ_TYPE_SPECIAL)
            decView.setVisibility(View.VISIBLE);
        else decView.setVisibility(View.GONE);
    }

    public void setWarnClick(OnClickListener listener){
        warnView.setOnClickListener(listener);
    }

    /**
     * The tag joins the prefix, the group and the index with "##". For example, group 2 and index
     * 5 give "onlineVehicle2##5".
     */
    public void setWarnTag(int group, int index){
        warnView.setTag("onlineVehicle"+group+"##"+index);
    }


}
