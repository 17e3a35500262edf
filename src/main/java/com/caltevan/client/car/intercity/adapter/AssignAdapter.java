/*
 * Binds vehicle-and-driver rows for dispatch, switching between an assign mode and a normal mode
 * set through setConfig. In assign mode, rows offer an evaluate button when evaluation is enabled;
 * otherwise they offer a location badge for vehicles that have both a plate and a driver number.
 * The business type decides whether the seat line is shown and how much bottom padding the type
 * text gets. Clicks on the phone and evaluate views are forwarded through the base adapter's
 * child-click mechanism.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 派车列表
 */
public class AssignAdapter extends BaseQuickAdapter<VehiclesInfo, BaseViewHolder> {

    private final Context context;
    /**
     * Icon font loaded once per adapter and applied to the phone view, whose text is an icon-font
     * glyph.
     */
    private final Typeface iconTypeface;
    private boolean assignMode = false;
    private boolean evaluateEnabled = false;
    /**
     * Stays null until setConfig runs, and convert calls equals on it, so setConfig must be called
     * before any row is bound.
     */
    private String bizType;

    public AssignAdapter(Context context, List<VehiclesInfo> list) {
        super(R.layout.item_car_intercity_assign, list);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehiclesInfo item) {
        // Intercity rows show the seat line and get extra bottom padding on the type text.
        boolean isIntercity = bizType.equals(BizType.CAR_INTERCITY.getType());
        boolean isWarn = item.isTaking();
        String type = item.getVehicleType();
        String color = item.getVehicleColor();
        // Combines type and colour: both present gives "type·colour", for example "Sedan·White";
        // only the colour gives the colour; neither gives ""; only the type keeps this initial
        // value.
        String typeColor = type;
        if (!TextUtil.isEmptyString(type) && !TextUtil.isEmptyString(color)) {
            typeColor = type + "·" + color;
        } else if (TextUtil.isEmptyString(type)) {
            if (TextUtil.isEmptyString(color)) {
                typeColor = "";
            } else {
                typeColor = color;
            }
        }
        // The order count is hidden only for vehicles from another line that have zero orders;
        // every other row shows "N单".
        boolean isAdd = !(item.isOtherLine() && item.getServiceCountInt() == 0);
        int locationColor = ContextCompat.getColor(context, isWarn ? R.color.blue_3 : R.color.car_grey_2);
        // The location badge appears only outside assign mode and only when both the plate and the
        // driver number are non-empty; its colours follow the taking flag.
        boolean showLocation = !assignMode && !TextUtil.isEmptyString(item.getVehicleNo()) && !TextUtil.isEmptyString(item.getDriverNo());
        // The seat text reserves one seat for the driver and floors at zero: a seat number of 5
        // gives "可载4人", and 0 gives "可载0人".
        helper.setText(R.id.item_assign_car_no, item.getVehicleNo())
                .setText(R.id.item_assign_car_name, item.getDriverName())
                .setText(R.id.item_assign_car_count, isAdd ? item.getServiceCount() + "单" : "")
                .setGone(R.id.item_assign_car_count, isAdd)
                .setText(R.id.item_assign_car_type, typeColor)
                .setText(R.id.item_assign_car_seat, item.getVehicleSeat() + "座(可载" + Math.max(item.getVehicleSeatNumInt() - 1, 0) + "人)")
                .addOnClickListener(R.id.item_assign_tel)
                .setGone(R.id.item_assign_car_seat, isIntercity)
                .setGone(R.id.item_assign_car_location_layout, showLocation)
                .setGone(R.id.item_assign_tel, BooleanType.FALSE.getValue().equals(item.getHideDriverPhone()))
                .setText(R.id.item_assign_evaluate, item.isEvaluate() ? "查看评价" : "评价")
                .setGone(R.id.item_assign_evaluate, assignMode && evaluateEnabled)
                .addOnClickListener(R.id.item_assign_evaluate)
                .setTextColor(R.id.item_assign_car_location_text, locationColor)
                .setImageResource(R.id.item_assign_car_location_icon, isWarn ? R.mipmap.car_location_icon : R.mipmap.car_location_unable)
                .setBackgroundRes(R.id.item_assign_car_location_layout, isWarn ? R.drawable.car_shape_blue_frame_12 : R.drawable.car_shape_grey_frame_12);
        TextView textType = helper.getView(R.id.item_assign_car_type);
        // Padding is set in both branches because recycled rows would otherwise keep the other
        // business type's padding.
        if (isIntercity) {
            textType.setPadding(Dip.dip2px(5), Dip.dip2px(1), 0, Dip.dip2px(10));
        } else {
            textType.setPadding(Dip.dip2px(5), Dip.dip2px(1), 0, 0);
        }
        ImageView imageView = helper.getView(R.id.item_assign_car_head);
        // Loads the driver photo using the base adapter's own context, with the default head image
        // as placeholder.
        PicassoUtil.picassoGlideRound(mContext, item.getDriverPicUrl(), R.mipmap.car_driver_head_default, imageView);
        TextView imageTel = helper.getView(R.id.item_assign_tel);
        // The phone view is visible only under this same condition, so the icon glyph is applied
        // only to rows that show it.
        if (BooleanType.FALSE.getValue().equals(item.getHideDriverPhone())) {
            imageTel.setTypeface(iconTypeface);
            imageTel.setText(R.string.icon_tel_1);
        }
    }

    /**
     * Sets the three flags read by convert; existing rows change only after the adapter is
     * notified to rebind.
     */
    public void setConfig(boolean mode, String bizType, boolean enabled) {
        this.assignMode = mode;
        this.evaluateEnabled = enabled;
        this.bizType = bizType;
    }
}
