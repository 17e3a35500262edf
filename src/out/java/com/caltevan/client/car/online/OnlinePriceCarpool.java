/*
 * Shows the estimated fare for one carpool trip as two tabs: one for when no carpool match is made
 * and one for when it is. The trip data comes from the launching intent's extras. That data is
 * copied into two instances of the same fragment, which differ only in their "isCarpooled"
 * argument. The fragments are then handed to the tab widget together with the titles. If the
 * intent has no extras, the screen keeps its layout but gets no title and no tabs.
 */
package com.caltevan.client.car.online;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlinePriceCarpoolBinding;
import com.caltevan.client.data.entity.PrePrice;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.client.mvp.CarBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OnlinePriceCarpool extends CarBaseActivity<BlankPresenter, ActivityCarOnlinePriceCarpoolBinding> implements IBaseView {

    /**
     * Filled once in initCreate; its order (normal, then carpool) must line up with tabTitles,
     * because the tab widget receives both side by side.
     */
    private List<? super Fragment> fragments = new ArrayList<>();
    private OnlinePriceFragment normalFragment, carpoolFragment;

    /**
     * Builds a separate Bundle for each fragment so that each one owns its arguments. The two
     * bundles carry the same fare, trade type, city and reserved flag; only "isCarpooled" differs,
     * and it picks the fragment's mode.
     */
    private void createFragments(PrePrice.PrePriceDetail prePrice, String tradeTypeNo, String cityNo, boolean isReserved) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("prePrice", prePrice);
        bundle.putString("tradeTypeNo", tradeTypeNo);
        bundle.putString("cityNo", cityNo);
        bundle.putBoolean("isReserved", isReserved);
        bundle.putBoolean("isCarpooled", false);
        normalFragment = new OnlinePriceFragment();
        normalFragment.setArguments(bundle);

        Bundle carpoolBundle = new Bundle();
        carpoolBundle.putParcelable("prePrice", prePrice);
        carpoolBundle.putString("tradeTypeNo", tradeTypeNo);
        carpoolBundle.putString("cityNo", cityNo);
        carpoolBundle.putBoolean("isReserved", isReserved);
        carpoolBundle.putBoolean("isCarpooled", true);
        carpoolFragment = new OnlinePriceFragment();
        carpoolFragment.setArguments(carpoolBundle);
    }

    @Override
    protected void initCreate() {
        // The binding must be set before any mDataBinding view is touched below.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_price_carpool);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            PrePrice.PrePriceDetail prePrice = extras.getParcelable("prePrice");
            String tradeTypeNo = extras.getString("tradeTypeNo");
            String cityNo = extras.getString("cityNo");
            // A missing "isReserved" extra counts as a real-time trip.
            boolean isReserved = extras.getBoolean("isReserved", false);

            mDataBinding.priceCarpoolName.setVisibility(View.VISIBLE);
            // Joins the business type's display name, the reserved or real-time wording picked by
            // isReserved, and the carpool-order suffix.
            mDataBinding.priceCarpoolName.setText(OnlineBizType.typeOf(prePrice.getBizNo()).getName() + (isReserved ? "预约" : "实时") + "拼车订单");

            createFragments(prePrice, tradeTypeNo, cityNo, isReserved);
            fragments.add(normalFragment);
            fragments.add(carpoolFragment);
            String[] tabTitles = {"未拼成", "拼成"};
            // Index 0 (normalFragment) gets the first title and index 1 (carpoolFragment) the
            // second.
            mDataBinding.priceCarpoolTabWidget.initAutoHeightTab(getSupportFragmentManager(), fragments, tabTitles);
        }
    }

    @Override
    protected BlankPresenter initPresenter() {
        // The activity loads nothing itself, so a blank presenter is enough; the fragments use
        // their own presenters.
        return new BlankPresenter(this, this, new OnlineModel());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on key release closes the screen. The method returns false whatever key was
        // pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
