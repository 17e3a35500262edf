/*
 * Hosts the pickup-point overlay of a map screen: a centre marker line, a plain address popup, a
 * guide-mark popup and a frame that holds either an OnlineChoiceAddressView or an
 * OnlineResetAddressView. setViewState decides which child exists, and most public setters forward
 * to that child, trying the choice view first. setPopupText picks the guide mark or the plain
 * popup by setting the guide mark's visibility, which startOnAnimation and startOffAnimation later
 * read to decide which layout to animate. The popupHidden flag is shared by those two methods so
 * repeated calls do not replay an animation. Build it with the Activity constructor and call
 * setViewState before any forwarding setter has an effect.
 */
package com.caltevan.client.car.online.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.percentlayout.widget.PercentLayoutHelper;

import com.caltevan.base.content.widget.GirdAdvertWidget;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.widget.advent.GridMenuView;
import com.caltevan.base.widget.banner.InfiniteBanner;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PointView extends LinearLayout {

    /**
     * After setViewState(0) or setViewState(2) exactly one of these two is non-null; before any
     * such call both are null and the forwarding setters do nothing.
     */
    private OnlineChoiceAddressView choiceAddressView;
    private OnlineResetAddressView resetAddressView;

    /**
     * Emptied and refilled with the current child view on every setViewState call.
     */
    private FrameLayout locationFrame;

    private TextView middleText;
    private TextView rememberText;
    private LinearLayout middleBg;
    private View middleLine;
    private RelativeLayout middleRoot;

    private ProgressBar loadingBar;

    private ShadowLayout middlePopup;
    private ShadowLayout middleAddressLayout;
    private AddressGuideMarkView guideMarkView;
    private OnPointActionListener actionListener;

    /**
     * True once startOffAnimation has begun hiding the active popup; startOnAnimation plays its
     * show animation only while this is true and then clears it.
     */
    boolean popupHidden = false;

    public interface OnPointActionListener {
        void onActionWalkNavGuide();
        void onActionMarkerPoint();
    }

    public void setOnPointActionListener(OnPointActionListener listener) {
        this.actionListener = listener;
    }

    private OnlineChoiceAddressView.OnClickPoint choiceClickListener;

    private OnlineResetAddressView.OnClickPoint resetClickListener;

    /**
     * Inflates nothing, so every view field stays null; only the Activity constructor builds the
     * layout.
     */
    public PointView(Context context) {
        super(context);
    }

    /**
     * The two click listeners are only stored here and are passed to whichever child setViewState
     * creates later.
     */
    public PointView(Activity activity, OnlineChoiceAddressView.OnClickPoint choiceClick,  OnlineResetAddressView.OnClickPoint resetClick) {
        super(activity);
        this.activity = activity;
        choiceClickListener = choiceClick;
        resetClickListener = resetClick;
        initView(activity);
    }

    /**
     * Used as the Glide context, for loading animations and as the parent context of the child
     * address views.
     */
    public Activity activity;

    private void initView(Activity context) {
        // attachToRoot is true, so the inflated views become direct children of this layout and
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.include_car_online_wait, this, true);

        middleText = findViewById(R.id.online_map_address_middle_text);
        middleLine = findViewById(R.id.online_map_address_middle_line);
        middleBg = findViewById(R.id.online_map_address_middle_bg);
        middleRoot = findViewById(R.id.online_map_address_middle_root);
        rememberText = findViewById(R.id.online_map_address_remember_text);
        middlePopup = findViewById(R.id.online_map_address_middle_popup);
        middleAddressLayout = findViewById(R.id.car_map_middle_address_layout);
        guideMarkView = findViewById(R.id.car_map_guide_view);
        locationFrame = findViewById(R.id.online_map_address_location_frame);

        loadingBar = findViewById(R.id.online_map_address_middle_loading);

        // A tap on the guide image reports walk navigation, while a tap anywhere else on the guide
        // mark reports the marker point; each is dropped when no listener is set.
        RxViewUtils.clicks(guideMarkView.getGuideImageView(), this::onGuideClick);
        RxViewUtils.clicks(guideMarkView, this::onMarkerClick);
    }

    private void onGuideClick(Void unused) {
        if (actionListener != null) {
            actionListener.onActionWalkNavGuide();
        }
    }

    private void onMarkerClick(Void unused) {
        if (actionListener != null) {
            actionListener.onActionMarkerPoint();
        }
    }

    /**
     * Requires setViewState(0) first, because this and the next two getters read choiceAddressView
     * without a null check.
     */
    public GirdAdvertWidget getGawContent() {
        return choiceAddressView.getGawContent();
    }

    public GridMenuView getGmvContent() {
        return choiceAddressView.getGmvContent();
    }

    public InfiniteBanner getIbContent() {
        return choiceAddressView.getIbContent();
    }

    public void hideRunningOrder() {
        if (choiceAddressView != null) {
            choiceAddressView.hideRunningOrder();
        }
    }

    public void hideStartDistance() {
        if (choiceAddressView != null) {
            choiceAddressView.hideStartDistance();
        }
    }

    public void isWifiUnOpened(boolean floatList) {
        if (choiceAddressView == null) {
            return;
        }
        choiceAddressView.setOldFloatLayoutParam(floatList);
    }

    public void onStopNoticeTimer() {
        if (choiceAddressView == null) {
            return;
        }
        choiceAddressView.onStopNoticeTimer();
    }

    public void setBannerList(boolean isWifi) {
        if (choiceAddressView == null) {
            return;
        }
        choiceAddressView.setBannerList(isWifi);
    }

    /**
     * targetModel is dereferenced only when a choice view exists, so a null argument throws only
     * in that state.
     */
    public void setCityNo(TargetModel targetModel) {
        if (choiceAddressView != null) {
            choiceAddressView.setCityNo(targetModel.getHailingCityNo(), targetModel.isHasGiftInsured());
        }
    }

    public void setEndHint(String hint) {
        if (choiceAddressView != null) {
            choiceAddressView.setEndHint(hint);
        }
    }

    public void setEndText(String address) {
        if (choiceAddressView != null) {
            choiceAddressView.setEndText(address);
        }
    }

    public void setHelpOld(boolean isOld, String carType) {
        if (choiceAddressView == null) {
            return;
        }
        choiceAddressView.setHelpOld(isOld, carType);
    }

    public void setMapOrderViewGone(boolean isGone) {
        if (choiceAddressView != null) {
            choiceAddressView.setMapOrderViewGone(isGone);
        }
    }

    public void setNoticeText(List<ProtocolResultG> noticeList) {
        if (choiceAddressView != null) {
            choiceAddressView.setNoticeText(noticeList);
        }
    }

    public void setNoticeViewBgRes(int res) {
        if (choiceAddressView != null) {
            choiceAddressView.setNoticeViewBgRes(res);
        }
    }

    public void setNoticeViewNextIcon(boolean isIcon) {
        if (choiceAddressView != null) {
            choiceAddressView.setNoticeViewNextIcon(isIcon);
        }
    }

    public void setNoticeViewTextColor(int color) {
        if (choiceAddressView != null) {
            choiceAddressView.setNoticeViewTextColor(color);
        }
    }

    public void setOrderViewBgRes(int res) {
        if (choiceAddressView != null) {
            choiceAddressView.setOrderViewBgRes(res);
        }
    }

    /**
     * The choice view takes priority; the reset view receives the value only when no choice view
     * exists, which after setViewState means state 2.
     */
    public void setOutside(boolean isOutside) {
        if (choiceAddressView != null) {
            choiceAddressView.setOutside(isOutside);
        } else if (resetAddressView != null) {
            resetAddressView.setOutside(isOutside);
        }
    }

    /**
     * parY is a fraction of the parent's height used as the line's top margin, e.g. 0.5f puts the
     * top of the line halfway down. The line must sit in a PercentFrameLayout, or the cast below
     * throws.
     */
    public void setPercentFrame(float parY) {
        if (middleLine == null) {
            middleLine = findViewById(R.id.online_map_address_middle_line);
        }
        PercentFrameLayout.LayoutParams params = (PercentFrameLayout.LayoutParams) middleLine.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();
        info.topMarginPercent = parY;
        // Changing the percent info alone does not re-measure the view, so a layout pass is
        // requested explicitly.
        middleLine.requestLayout();
    }

    /**
     * Call this before startOnAnimation or startOffAnimation, because the guide mark visibility
     * set here decides which of the two popups they show or hide.
     */
    public void setPopupText(String text, boolean isRemember, boolean isOld, boolean isGuide, String guideText, String guideUrl) {
        if (isGuide) {
            guideMarkView.setVisibility(VISIBLE);
            // An empty guideText leaves the guide URL unloaded, blanks the guide label and hides
            // the guide box.
            boolean emptyGuideText = TextUtil.isEmptyString(guideText);
            if (!emptyGuideText) {
                // The options apply a centre crop with 4dp rounded corners, use the default guide
                // icon as both placeholder and error image, and let Glide choose the disk cache
                // strategy.
                BaseRequestOptions errorOptions = (RequestOptions) new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Dip.dip2px(4)));
                int errorResId = R.mipmap.car_icon_guide_default;
                RequestOptions options = (RequestOptions) errorOptions.error(errorResId);
                RequestOptions placeholderOptions = options.placeholder(errorResId);
                BaseRequestOptions finalOptions = placeholderOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(activity)
                        .load(guideUrl)
                        .apply(finalOptions)
                        .into(guideMarkView.getGuideImageView());
            }
            // The top tag is hidden only when the point is neither remembered nor old; the action
            // tag is always shown in guide mode.
            guideMarkView.updateTopTagTextView(isOld ? "曾经使用过" : "推荐上车点")
                    .updateTopTagGone(!isRemember && !isOld)
                    .updateGuideTextView(emptyGuideText ? "" : "步行引导")
                    .updateGuideBoxGone(emptyGuideText)
                    .updateActionTagGone(false)
                    .updateAddressView(text);
        } else {
            // INVISIBLE, unlike GONE, keeps the guide mark's space in the layout while the plain
            // popup is in use.
            guideMarkView.setVisibility(INVISIBLE);
            // With the remember line shown the address text is start-aligned beneath it; without
            // it the address is centred alone.
            if (isRemember) {
                rememberText.setText(isOld ? "您曾经使用过的上车点" : "为您推荐附近合适的上车地点");
                rememberText.setVisibility(VISIBLE);
                middleText.setGravity(Gravity.START);
            } else {
                rememberText.setVisibility(GONE);
                middleText.setGravity(Gravity.CENTER);
            }
            middleText.setText(text);
        }
    }

    /**
     * Plain popup only: no remember line and no guide mark.
     */
    public void setPopupTip(String text) {
        setPopupText(text, false, false, false, "", "");
    }

    public void setResList(boolean isWifi) {
        if (choiceAddressView == null) {
            return;
        }
        choiceAddressView.setResList(isWifi);
    }

    public void setRunningOrder(ProgressOrder displayOrder) {
        if (choiceAddressView != null) {
            choiceAddressView.setRunningOrder(displayOrder);
        }
    }

    public void setRunningOrderDetail(OrderDetailResult result) {
        if (choiceAddressView != null) {
            choiceAddressView.setRunningOrderDetail(result);
        }
    }

    public void setShowLimitAddressTips(boolean isShow) {
        if (choiceAddressView != null) {
            choiceAddressView.setShowLimitAddressTips(isShow);
        } else if (resetAddressView != null) {
            resetAddressView.setShowLimitAddressTips(isShow);
        }
    }

    public void setStartDistance(double straightDistance) {
        if (choiceAddressView != null) {
            choiceAddressView.setStartDistance(straightDistance);
        } else if (resetAddressView != null) {
            resetAddressView.setStartDistance(straightDistance);
        }
    }

    /**
     * Shows the popup first. type 1 is passed to the reset view as a flag, type 2 shows the
     * loading bar, and any other value hides the bar.
     */
    public void setStartHint(String hint, int type) {
        startOnAnimation();
        if (choiceAddressView != null) {
            choiceAddressView.setStartHint(hint);
        } else if (resetAddressView != null) {
            resetAddressView.setStartHint(hint, type == 1);
        }
        if (type == 2) {
            loadingBar.setVisibility(VISIBLE);
        } else {
            if (loadingBar.getVisibility() == VISIBLE) {
                loadingBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Clears any loading bar left visible by setStartHint with type 2.
     */
    public void setStartText(String text, boolean isLocationAddress) {
        startOnAnimation();
        if (choiceAddressView != null) {
            choiceAddressView.setStartText(text);
            choiceAddressView.showStartOften(isLocationAddress);
        } else if (resetAddressView != null) {
            resetAddressView.setStartText(text);
        }
        if (loadingBar.getVisibility() == VISIBLE) {
            loadingBar.setVisibility(GONE);
        }
    }

    /**
     * Removes the current child first. State 0 creates a choice view and state 2 a reset view,
     * nulling the other field; any other value leaves the frame empty and both fields unchanged.
     */
    public void setViewState(int state) {
        locationFrame.removeAllViews();
        switch (state) {
            case 0: {
                choiceAddressView = new OnlineChoiceAddressView(activity, choiceClickListener);
                resetAddressView = null;
                locationFrame.addView(choiceAddressView);
                break;
            }
            case 2: {
                resetAddressView = new OnlineResetAddressView(activity, resetClickListener);
                choiceAddressView = null;
                locationFrame.addView(resetAddressView);
                break;
            }
        }
    }

    /**
     * Only with a choice view present: shows the warning there and turns the middle background
     * grey when has is true, blue otherwise.
     */
    public void showLocationWarn(boolean has) {
        if (choiceAddressView == null) {
            return;
        }
        choiceAddressView.showLocationWarn(has);
        middleBg.setBackgroundResource(has ? R.drawable.car_shape_grey_33 : R.drawable.car_shape_blue_g_33);
    }

    public void startAnimation() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.image_hand_anim);
        middleLine.startAnimation(animation);
    }

    /**
     * Hides whichever popup the guide mark visibility selects, doing nothing if the popup is
     * already hidden. The view is set to GONE only when the animation ends, so it stays drawn
     * while the off animation runs.
     */
    public void startOffAnimation() {
        if (guideMarkView.getVisibility() == VISIBLE) {
            if (popupHidden) {
                return;
            }
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.image_popup_anim_off);
            middleAddressLayout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    middleAddressLayout.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            if (popupHidden) {
                return;
            }
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.image_popup_anim_off);
            middlePopup.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    middlePopup.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Reached only when the popup was shown, so this marks it hidden for the next
        // startOnAnimation.
        popupHidden = true;
    }

    /**
     * Visibility is always set directly, so the correct popup appears even when no animation
     * plays. The inactive popup's animation is cleared and the view is set to GONE, and the show
     * animation runs only if startOffAnimation hid the popup earlier.
     */
    public void startOnAnimation() {
        if (guideMarkView.getVisibility() == VISIBLE) {
            middlePopup.clearAnimation();
            middlePopup.setVisibility(GONE);

            middleAddressLayout.setVisibility(VISIBLE);
            if (!popupHidden) {
                return;
            }
            popupHidden = false;
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.image_popup_anim_on);
            middleAddressLayout.startAnimation(animation);
        } else {
            middleAddressLayout.clearAnimation();
            middleAddressLayout.setVisibility(GONE);

            middlePopup.setVisibility(VISIBLE);
            if (!popupHidden) {
                return;
            }
            popupHidden = false;
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.image_popup_anim_on);
            middlePopup.startAnimation(animation);
        }
    }
}
