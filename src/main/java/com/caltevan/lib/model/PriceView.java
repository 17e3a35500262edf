/*
 * Bottom bar with a price, title, coupon, note and submit button, inflated from
 * model_lib_price_view, plus a detail area that opens a price detail popup. Its view fields and
 * flags are public because PriceDetailClickListener and PriceDismissListener work on them
 * directly: the click listener opens or closes detailPopup and flips detailExpanded, and the
 * dismiss listener resets it. A popup must be supplied through setDetailCustom or setDetailList
 * and clicks enabled with setCanClickDetail before the detail area responds. The setters only fill
 * or show the inflated views.
 */
package com.caltevan.lib.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.PricePopup;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

/**
 * 底部价格布局,带价格明细弹窗组件,
 * 金额为:¥ ***,支持提交按钮自定义文本,
 * 支持设置背景色,支持点击事件
 */
public class PriceView extends RelativeLayout {

    /**
     * Loaded from assets by the two-argument constructor so iconText can draw its arrow glyphs
     * from the icon font.
     */
    public Typeface iconTypeface;

    public TextView priceText,iconText,couponText,payButton,decText,titleText,detailText;

    public RelativeLayout rootLayout;

    public LinearLayout couponView,detailView,priceLayout;

    public PopupWindow detailPopup;

    /**
     * detailExpanded tracks whether the popup is open; canClickDetail starts false, so taps on the
     * detail area are ignored until it is set.
     */
    public boolean detailExpanded=false,canClickDetail=false;

    public interface OnPriceDetailListener{
        void show();
    }

    /**
     * Called just before the popup is shown, not when it closes.
     */
    public OnPriceDetailListener detailListener;

    public void setOnPriceDetailListener(OnPriceDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public PriceView(Context context) {
        // This constructor neither loads the font nor inflates the layout, so every view field is
        // null until initViews is called.
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取字体文件
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initViews(context);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    public final void initViews(Context context) {
        // Attaches the inflated children to this view; the findViewById lookups below depend on
        // that.
        LayoutInflater.from(context).inflate(R.layout.model_lib_price_view,this,true);
        detailView = findViewById(R.id.widget_price_detail);
        payButton = findViewById(R.id.widget_price_btn);
        priceText = findViewById(R.id.widget_price_text);
        iconText = findViewById(R.id.widget_price_icon);
        couponView = findViewById(R.id.widget_price_coupon);
        couponText = findViewById(R.id.widget_price_coupon_text);
        decText = findViewById(R.id.widget_price_dec);
        rootLayout = findViewById(R.id.widget_price_root);
        titleText = findViewById(R.id.widget_price_title);
        detailText = findViewById(R.id.widget_price_detail_text);
        priceLayout = findViewById(R.id.widget_price_layout);
        // 引入图标字体
        iconText.setTypeface(iconTypeface);
        // 设置图标为向上
        iconText.setText(getResources().getString(R.string.icon_up));
        // 设置点击事件
        detailView.setOnClickListener(new PriceDetailClickListener(this, context));
    }

    public LinearLayout getDetailView() {
        return detailView;
    }

    public TextView getPriceSubmit() {
        return payButton;
    }

    public LinearLayout getPriceView() {
        return priceLayout;
    }

    /**
     * 设置明细是否可以点击,
     * true,可以点击
     * @param canClickDetail 明细
     */
    public void setCanClickDetail(boolean canClickDetail) {
        this.canClickDetail = canClickDetail;
    }

    /**
     * 设置优惠,非必须,为空,不显示
     * @param coupon 优惠
     */
    public void setCoupon(String coupon){
        // Empty coupon text hides the whole coupon row; any other text shows it.
        if(TextUtil.isEmptyString(coupon)){
            couponView.setVisibility(GONE);
        }else{
            couponView.setVisibility(VISIBLE);
            couponText.setText(coupon);
        }
    }

    /**
     * 设置说明
     * @param dec 说明
     */
    public void setDec(String dec){
        // The note is made visible on every call, even with empty text.
        decText.setText(dec);
        decText.setVisibility(VISIBLE);
    }

    /**
     * 自定义明细弹窗
     * @param popupWindow 弹窗
     */
    public void setDetailCustom(PopupWindow popupWindow){
        // Replaces any earlier popup; the dismiss listener is what resets the expanded state and
        // arrow when it closes.
        this.detailPopup = popupWindow;
        // 弹窗消失监听
        detailPopup.setOnDismissListener(new PriceDismissListener(this));
    }

    /**
     * 设置价格明细列表
     * @param activity 实例
     * @param priceList 价格
     */
    public void setDetailList(Activity activity, List<PriceBean> priceList){
        // Builds a PricePopup with empty text for the current price and registers the same dismiss
        // handling as setDetailCustom.
        detailPopup = new PricePopup(activity,"").setPriceList(priceList);
        detailPopup.setOnDismissListener(new PriceDismissListener(this));
    }

    /**
     * 设置价格明细列表
     * @param activity 实例
     * @param priceList 列表
     * @param currentPrice 传给弹窗的文本
     */
    public void setDetailList(Activity activity, List<PriceBean> priceList, String currentPrice){
        detailPopup = new PricePopup(activity,currentPrice).setPriceList(priceList);
        detailPopup.setOnDismissListener(new PriceDismissListener(this));
    }

    /**
     * 价格明细说明
     * @param detail 说明
     */
    public void setDetailText(String detail){
        detailText.setText(detail);
    }

    /**
     * 设置提交按钮文本
     * @param btn 按钮文本
     */
    public void setPayButton(String btn){
        payButton.setText(btn);
    }

    /**
     * 设置为支付按钮,隐藏明细
     */
    public void setPayViewPrice(){
        payButton.setText("确认支付");
        // Hiding the detail area removes the only view whose click opens the price popup.
        detailView.setVisibility(GONE);
    }

    /**
     * 设置价格
     * @param price 价格
     */
    public void setPrice(String price){
        // The yuan sign and a space are prefixed: "12.50" shows as "¥ 12.50".
        priceText.setText("¥ "+price);
    }

    /**
     * 设置价格
     * @param price 价格
     * @param color 自定义颜色
     */
    public void setPrice(String price,int color){
        priceText.setText("¥ "+price);
        priceText.setTextColor(color);
    }

    /**
     * 设置背景
     * @param color 背景色
     */
    public void setPriceBackground(int color){
        rootLayout.setBackgroundColor(color);
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setPriceTitle(String title){
        titleText.setText(title);
    }

    /**
     * 设置标题
     * @param title 标题
     * @param color 自定义颜色
     */
    public void setPriceTitle(String title,int color){
        titleText.setText(title);
        titleText.setTextColor(color);
    }

    /**
     * 设置提交点击事件
     * @param listener 点击
     */
    public void setSubmitOnClick(View.OnClickListener listener){
        payButton.setOnClickListener(listener);
    }

}
