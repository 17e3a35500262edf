/*
 * Tile for one benefit of a member card. The constructors inflate item_lib_rights_info and cache
 * its views. setBenefitData fills price, unit, name and intro from a BenefitsItem and loads the
 * background image with Picasso into a Target, which sets the bitmap as bgLayout's background.
 * Price and unit appear only for coupon-package benefits.
 */
package com.caltevan.base.member.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BenefitCouponType;
import com.caltevan.base.data.enums.BenefitType;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.lib.util.TextUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * 权益的显示View
 */
public class MemberRightsInfoView extends RelativeLayout {

    private TextView priceView, unitView, nameView, introView;
    private LinearLayout bgLayout;
    private Context context;
    /**
     * Holds the current Picasso Target by a strong reference. Picasso keeps targets only weakly,
     * so without this field the callback could be garbage-collected before the bitmap arrives.
     * Each setBenefitData call replaces it.
     */
    private Target bgTarget;

    public MemberRightsInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MemberRightsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MemberRightsInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_lib_rights_info, this, true);
        priceView = findViewById(R.id.item_member_rights_price);
        unitView = findViewById(R.id.item_member_rights_unit);
        bgLayout = findViewById(R.id.item_member_rights_bg);
        nameView = findViewById(R.id.item_member_rights_name);
        introView = findViewById(R.id.item_member_rights_intro);
    }

    public void setBenefitData(MemberCardResultG.BenefitsItem info) {
        // Only the coupon-package type shows a price. For any other type the price text is emptied
        // and the unit is hidden, so a later call for another type clears a price set earlier.
        boolean isCoupon = BenefitType.typeOf(info.getBenefitType()) == BenefitType.COUPON_PACKAGE;
        priceView.setText(isCoupon ? info.getCouponDescValue() : "");
        unitView.setVisibility(isCoupon && !TextUtil.isEmptyString(info.getCouponDescValue()) ? VISIBLE : GONE);
        BenefitCouponType benefitCouponType = BenefitCouponType.typeOf(info.getCouponDescType());
        // The unit text is set even while the unit is hidden. A CASH coupon type shows 元, and
        // every other value returned by typeOf shows 折.
        unitView.setText(benefitCouponType == BenefitCouponType.CASH ? "元" : "折");
        nameView.setText(info.getName());
        introView.setText(info.getIntro());
        Picasso.with(context)
                .load(info.getBackgroundImgUrl())
                .into(bgTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        bgLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                    }

                    // A failed load leaves the current background as it was.
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
    }


}
