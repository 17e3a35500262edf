/*
 * Binds each ride option of a route into one list row, showing its icon, name, optional
 * description, and either an estimated price block or an offline label depending on whether the
 * item says its price is displayed. Carpool options that are priced online also get a carpool
 * block, which shows either a carpool price or driver information, plus optional markup and
 * savings lines. All visibility flags are recomputed from the item on every bind. The warning and
 * allow-carpool views are registered as child clicks, so the list's owner handles those taps.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.RouteBusinessInfo;
import com.caltevan.client.data.enums.CalcWayType;
import com.caltevan.client.data.enums.CarpoolCalcWayType;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 网约车，车辆列表适配器
 */
public class OnlineVehicleAdapter extends BaseQuickAdapter<RouteBusinessInfo, BaseViewHolder> {

    private final Context context;
    /**
     * Loaded once in the constructor and reused for every price and discount number, so the font
     * asset is not reopened on each bind.
     */
    private final Typeface typeface;

    public OnlineVehicleAdapter(Context context, List<RouteBusinessInfo> list) {
        super(R.layout.include_car_online_vehicle_car, list);
        this.context = context;
        // Typeface.createFromAsset throws if the font asset cannot be found, so a missing font
        // fails construction rather than the first bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN_Alternate_Bold.ttf");
    }

    /**
     * 数据绑定
     *
     * @param helper ViewHolder
     * @param data   业务数据
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RouteBusinessInfo data) {
        /*是否线上计价*/
        boolean isOn = CalcWayType.typeOf(data.getCalcWay()) == CalcWayType.ONLINE;
        /*是否显示价格，不显示下线*/
        boolean isOnV = "1".equals(data.getPreDisplayed());
        // The row's selection state drives the check icon, and together with the price flag it
        // decides whether the warning button is shown.
        boolean isCheck = data.isCheck();
        /*是否拼车*/
        boolean isPool = data.isCarpooled();

        /*标题栏显示*/
        PicassoUtil.picassoGlideRound(context, data.getIconUrl(), R.mipmap.car_default_icon, helper.getView(R.id.car_online_vehicle_icon));
        // In this adapter's BaseViewHolder, a true setGone flag keeps the view visible and false
        // makes it GONE, so the price view and the offline label are always opposites, and the
        // carpool layout appears only under the same condition that guards the carpool block
        // below.
        helper.setText(R.id.car_online_vehicle_name, data.getBizName())
                .setGone(R.id.car_online_vehicle_dec, !TextUtil.isEmptyString(data.getBizDes()))
                .setText(R.id.car_online_vehicle_dec, data.getBizDes())
                .setGone(R.id.car_online_vehicle_price_view, isOnV)
                .setGone(R.id.car_online_vehicle_offline, !isOnV)
                .setGone(R.id.car_online_vehicle_carpool_layout, isPool && isOn)
                .setGone(R.id.car_online_vehicle_warn, isCheck && isOnV)
                .addOnClickListener(R.id.car_online_vehicle_warn)/*提示按钮*/
                .addOnClickListener(R.id.car_online_vehicle_allow_carpool)//允许拼车
                .setImageResource(R.id.car_online_vehicle_carpool_check, data.isCheckCarpool()
                        ? R.mipmap.icon_checked_1 : R.mipmap.icon_check_able_1)
                .setImageResource(R.id.online_vehicle_check, isCheck
                        ? R.mipmap.icon_checked_1 : R.mipmap.icon_check_able_1);

        /*加价显示*/
        boolean isFixUp = TextUtil.strToDouble(data.getFixUpAmount()) > 0;
        // These start empty so the carpool markup text can still be built safely, but they are
        // only read when isFixUp is true.
        String moneyAdd = "";
        String tv_up = "";
        if (isFixUp) {
            moneyAdd = TextUtil.subZeroAndDot(data.getFixUpAmount());
            // With a markup of "5" and a null description, the text starts as "含5元" and no
            // description follows.
            tv_up = "含" + moneyAdd + "元" + (data.getFixUpDes() == null ? "" : data.getFixUpDes());
        }
        if (isOnV) {
            // A discount must be non-empty and parse above zero, so "" or "0" both hide the coupon
            // line.
            boolean hasDiscount = !TextUtil.isEmptyString(data.getDisAmount())
                    && TextUtil.strToDouble(data.getDisAmount()) > 0;
            /*优惠显示*/
            helper.setGone(R.id.car_online_vehicle_dis, hasDiscount);

            /*加价显示*/
            helper.setGone(R.id.car_online_vehicle_add, isFixUp);

            if (isFixUp) {
                // The whole markup sentence and the amount substring are passed with a color
                // resource to build the styled text.
                TextView car_online_vehicle_add = helper.getView(R.id.car_online_vehicle_add);
                car_online_vehicle_add.setText(TextUtil.getSpannableString(context, tv_up, moneyAdd, R.color.orange_text_6));
            }

            if (hasDiscount) {
                String dis = "券 -" + TextUtil.subZeroAndDot(data.getDisAmount()) + "元";
                TextView car_online_vehicle_dis = helper.getView(R.id.car_online_vehicle_dis);
                car_online_vehicle_dis.setTypeface(typeface);
                car_online_vehicle_dis.setText(dis);
            }

            /*预估价价格*/
            TextView car_online_vehicle_amount = helper.getView(R.id.car_online_vehicle_amount);
            car_online_vehicle_amount.setTypeface(typeface);
            // The estimated amount is set exactly as received, whereas the carpool price at the
            // end goes through subZeroAndDot.
            car_online_vehicle_amount.setText(data.getRealAmount());
        }

        // Same condition as the carpool layout's visibility, so the carpool views are only filled
        // while that layout is shown.
        if (isOn && isPool) {
            /*拼车显示*/
            double discount = TextUtil.strToDouble(data.getCarpoolDisAmount());
            boolean isP = discount > 0;
            /*非线下计价时显示拼车价格，否则显示司机信息*/
            boolean isOff = !data.isCarpoolCalcWay(CarpoolCalcWayType.OFFLINE);
            helper.setGone(R.id.car_online_vehicle_carpool_price_layout, isOff)
                    .setGone(R.id.car_online_vehicle_carpool_driver, !isOff)
                    .setGone(R.id.car_online_vehicle_carpool_add, isFixUp)
                    .setGone(R.id.car_online_vehicle_carpool_dis, isP);

            /*加价显示*/
            if (isFixUp) {
                // The Chinese comma is added only when a carpool saving follows, so the two lines
                // read as one phrase; for example "含5元" with a saving of 3 becomes "含5元，".
                String dis = tv_up + (discount > 0 ? "，" : "");
                TextView car_online_vehicle_carpool_add = helper.getView(R.id.car_online_vehicle_carpool_add);
                car_online_vehicle_carpool_add.setText(TextUtil.getSpannableString(context, dis, moneyAdd, R.color.orange_text_6));
            }

            /*拼车优惠显示*/
            if (isP) {
                String dis = "已省" + TextUtil.subZeroAndDot(discount) + "元";

                TextView car_online_vehicle_carpool_dis = helper.getView(R.id.car_online_vehicle_carpool_dis);
                car_online_vehicle_carpool_dis.setTypeface(typeface);
                car_online_vehicle_carpool_dis.setText(dis);
            }

            /*拼车价格*/
            TextView car_online_vehicle_carpool_price = helper.getView(R.id.car_online_vehicle_carpool_price);
            // The carpool price uses the same number font as the main estimate.
            car_online_vehicle_carpool_price.setTypeface(typeface);
            car_online_vehicle_carpool_price.setText(TextUtil.subZeroAndDot(data.getCarpoolRealAmount()));
        }
    }
}
