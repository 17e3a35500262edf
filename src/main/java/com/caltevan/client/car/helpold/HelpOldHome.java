/*
 * Booking screen for the assisted ride: the user picks a start and an end through HailingSearch,
 * and a start point is accepted only if the selected city offers the service and the point falls
 * inside one of the city's service-area polygons drawn on the map. An accepted start is kept in
 * startBean and makes the submit button clickable. Submitting hands both points to the presenter,
 * and on success this screen opens HelpOldFind with the new order number and the same points. The
 * selected city lives on the presenter and is set from the intent extras and from search results.
 */
package com.caltevan.client.car.helpold;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.helpold.presenter.HelpOldHomePresenter;
import com.caltevan.client.car.online.search.HailingSearch;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.PointInfo;
import com.caltevan.client.data.entity.online.ServiceArea;
import com.caltevan.client.data.entity.online.SubmitOrderResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.databinding.CarOrderApi;
import app.databinding.ShadowTextBinding;

public class HelpOldHome extends BaseOnlineActivity<HelpOldHomePresenter, ShadowTextBinding>
        implements HelpOldHomePresenter.OldHomeView {

    /**
     * Set only once refreshStartData has found the point inside a service area; openSearch needs
     * it before an end can be picked.
     */
    private SearchBean startBean;
    private SearchBean endBean;

    public static void launchForRoute(IBaseActivity activity,
                                      SearchBean start,
                                      SearchBean end) {
        Intent intent = new Intent(activity, HelpOldHome.class);
        // CLEAR_TOP returns to an existing instance of this screen in the task, closing the
        // screens above it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("startInfo", start);
        intent.putExtra("endInfo", end);
        intent.putExtra("pageType", CarPageType.HELP_HOME.getType());
        activity.customStartActivity(intent);
    }

    public static void launchForCity(IBaseActivity activity,
                                     TargetModel model) {
        Intent intent = new Intent(activity, HelpOldHome.class);
        intent.putExtra("pageType", CarPageType.HELP_HOME.getType());
        intent.putExtra("currentCity", model);
        activity.customStartActivity(intent);
    }

    private void showEndPoint(SearchBean endBean) {
        this.endBean = endBean;
        // The end text turns black once an end point is set.
        mDataBinding.topTextImage.setText(endBean.getTitle());
        mDataBinding.topTextImage.setTextColor(ContextCompat.getColor(mContext, R.color.black));
    }

    private void submitBooking(Void aVoid) {
        // Sends the current start and end; the button is only clickable after a start has passed
        // the service-area check.
        mPresenter.submitOrder(this.startBean, this.endBean, false);
    }

    private void updateStartButton(boolean canBook) {
        // Blue background and clickable when a valid start exists, grey and not clickable
        // otherwise.
        if (canBook) {
            mDataBinding.nameText.setBackgroundResource(R.drawable.car_cyclic_blue_g);
            mDataBinding.nameText.setClickable(true);
        } else {
            mDataBinding.nameText.setBackgroundResource(R.drawable.car_cyclic_grey);
            mDataBinding.nameText.setClickable(false);
        }
    }

    private void onStartClick(Void aVoid) {
        openSearch(0);
    }

    private void onEndClick(Void aVoid) {
        openSearch(1);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // A city chosen before launch through launchForCity is stored on the presenter so later
        // checks and searches use it.
        if (extras.containsKey("currentCity")) {
            mPresenter.selectedCity = extras.getParcelable("currentCity");
        }
        SearchBean start = extras.getParcelable("startInfo");
        // With a start point from launchForRoute, the presenter takes it and any end point is
        // shown directly; without one, a location fix is requested and passed to the presenter on
        // success, while failures are ignored.
        if (start != null) {
            mPresenter.applySearchBean(start);
            if (extras.containsKey("endInfo")) {
                SearchBean end = extras.getParcelable("endInfo");
                if (end != null) {
                    showEndPoint(end);
                }
            }
        } else {
            doLocation(true,
                    "\u6388\u6743\u4f4d\u7f6e\u6743\u9650\uff0c\u5c06\u7528\u4e8e\u5e2e\u52a9\u60a8\u4fbf\u6377\u8f93\u5165\u4e0a\u8f66\u5730\u70b9\u3001\u89c4\u5212\u5bfc\u822a\u8def\u7ebf\u3001\u4fdd\u969c\u8d26\u53f7\u5b89\u5168",
                    new OnSimplifyListener() {
                @Override
                public void onFailed(String msg) {
                }

                @Override
                public void onSuccess(LocationBean location) {
                    mPresenter.applyLocation(location);
                }
            });
        }
    }

    private void initViews() {
        tMapWidget = new TxOnlineMap(mContext);
        RxViewUtils.clicks(mDataBinding.nameText, this::submitBooking);
        RxViewUtils.clicks(mDataBinding.bottomTextImage, this::onStartClick);
        RxViewUtils.clicks(mDataBinding.topTextImage, this::onEndClick);
        mDataBinding.titleView.setOnBackListener(this::doBack);
        // On screens at most 650 dp tall, the bottom panel is pinned to the parent's bottom, left
        // and right edges (0 is the parent id) with no bottom margin.
        if (BaseLibUtil.getScreenHeight() <= Dip.dip2px(650)) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mDataBinding.bottomLayout.getLayoutParams();
            lp.bottomMargin = Dip.dip2px(0);
            lp.bottomToBottom = 0;
            lp.leftToLeft = 0;
            lp.rightToRight = 0;
            mDataBinding.bottomLayout.setLayoutParams(lp);
        }
    }

    private void doBack() {
        finish();
    }

    @Override
    protected HelpOldHomePresenter initPresenter() {
        return new HelpOldHomePresenter(
                this,
                this,
                new CarOrderApi()
        );
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_help_old_home);
        readIntentExtras();
        initViews();
    }

    @Override
    public void notifyBookSucceed(SubmitOrderResult result) {
        // startBean and endBean are the points chosen on this screen; launchWithRoute takes the
        // page type from this activity.
        HelpOldFind.launchWithRoute(this, result.getOrderNo(), startBean, endBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 carries a chosen start and possibly a new city, and 1 carries a chosen
        // end, matching the 0 and 1 page types that openSearch sends.
        if (resultCode == 0) {
            if (data != null) {
                SearchBean start = data.getParcelableExtra("choice");
                if (data.hasExtra("currentCity")) {
                    // The city is updated before refreshStartData so the check runs against the
                    // city the search returned.
                    mPresenter.selectedCity = data.getParcelableExtra("currentCity");
                }
                refreshStartData(start);
            }
        } else if (resultCode == 1) {
            if (data != null) {
                SearchBean end = data.getParcelableExtra("choice");
                showEndPoint(end);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back finishes the screen; the method still returns false, marking the event as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return false;
    }

    @Override
    public void refreshStartData(SearchBean searchBean) {
        // Checked first: a missing city, or one without the service, disables booking even when
        // searchBean is null.
        if (mPresenter.selectedCity == null || !mPresenter.selectedCity.isHelpOlded()) {
            delayShowPopup("当前城市暂未开通服务");
            mDataBinding.bottomTextImage.setText("当前城市暂未开通服务");
        } else {
            // A null point in a valid city leaves the text and the button unchanged.
            if (searchBean == null) return;
            // The city's areas are drawn on the map widget first, and the point is then tested
            // against that same widget.
            drawServiceAreas(mPresenter.selectedCity.getServiceAreas());
            boolean inPolygons = tMapWidget.isInPolyGons(
                    new LatLng(searchBean.getLatDouble(), searchBean.getLngDouble()));
            if (inPolygons) {
                this.startBean = searchBean;
                mDataBinding.bottomTextImage.setText(searchBean.getTitle());
                updateStartButton(true);
                return;
            }
            mDataBinding.bottomTextImage.setText("当前位置不在服务范围内");
        }
        updateStartButton(false);
    }

    public void openSearch(int type) {
        // Picking an end (type 1) needs a city, with a toast if it is missing, and an accepted
        // start, returning silently if there is none; picking a start has neither requirement.
        if (type == 1 && mPresenter.selectedCity == null) {
            ToastUtil.showShortToast(mContext, "上车点城市不能为空");
            return;
        }
        if (type == 1 && startBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, HailingSearch.class);
        intent.putExtra("pageType", type);
        if (startBean != null) {
            // Passes the start as a "lat,lng" string when one exists.
            intent.putExtra("location", startBean.getLat() + "," + startBean.getLng());
        }
        intent.putExtra("city", mPresenter.selectedCity);
        intent.putExtra("helpOlded", true);
        customStartActivity(intent, type);
    }

    /**
     * 根据服务区域画区域范围
     */
    public void drawServiceAreas(List<ServiceArea> serviceAreas) {
        // Old ranges are cleared first, so a null or empty list leaves the map with no area.
        tMapWidget.removeRanger();
        if (serviceAreas == null) return;
        for (ServiceArea area : serviceAreas) {
            // Areas or point lists that are null are skipped; each remaining area becomes one
            // polygon whose vertices keep the order of its points, so three points give a
            // triangle.
            if (area == null || area.getPoints() == null) continue;
            LatLng[] leylines = new LatLng[area.getPoints().size()];
            for (int j = 0; j < area.getPoints().size(); j++) {
                PointInfo pointInfo = area.getPoints().get(j);
                leylines[j] = new LatLng(pointInfo.getLatitudeDouble(), pointInfo.getLongitudeDouble());
            }
            tMapWidget.initRanger(leylines);
        }
    }
}
