/*
 * Header card for one member card. Each constructor inflates item_lib_member_card_head and caches
 * its child views. setCardInfo then fills the texts from a MemberCardResultG and loads the
 * background image, and setWarnClick puts a listener on the warn icon. Both methods use the cached
 * views, so they work only after a constructor has run initView.
 */
package com.caltevan.base.member.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.lib.util.PicassoUtil;

/**
 * 标题的显示View
 */
public class MemberHeadInfoView extends RelativeLayout {

    private ImageView bgView, warnView;
    private TextView numberView, nameView, priceView, mostView, dateView;
    /**
     * Kept so that setCardInfo can hand a Context to PicassoUtil when it loads the card image.
     */
    private Context context;

    public MemberHeadInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MemberHeadInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MemberHeadInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_lib_member_card_head, this, true);
        numberView = findViewById(R.id.item_member_card_number);
        bgView = findViewById(R.id.item_member_card_bg);
        nameView = findViewById(R.id.item_member_card_name);
        dateView = findViewById(R.id.item_member_card_date);
        priceView = findViewById(R.id.item_member_card_price);
        mostView = findViewById(R.id.item_member_card_most);
        warnView = findViewById(R.id.item_member_card_warn);
    }

    /**
     * Builds the display strings by concatenation; a right number of 5 and an active day of 30
     * show "开卡立享5大权益" and "(30天)". A getter that returns null shows up as the text "null".
     */
    @SuppressLint("SetTextI18n")
    public void setCardInfo(MemberCardResultG info) {
        numberView.setText("开卡立享" + info.getRightNumber() + "大权益");
        PicassoUtil.picassoRectRound(context, info.getCardShowUrl(), R.drawable.car_shape_grey_10, bgView);
        nameView.setText(info.getCardName());
        dateView.setText("(" + info.getActiveDay() + "天)");
        priceView.setText(info.getSellPrice());
        mostView.setText("开通最高可省" + "¥" + info.getUpMoney());
    }


    public void setWarnClick(View.OnClickListener listener) {
        warnView.setOnClickListener(listener);
    }

}
