/*
 * Activity showing a line charter product's detail. It loads the detail by the productNo from its
 * Intent, and the presenter calls back notifyLineDetail. That callback fills the price, title,
 * picture banner, tabbed content sections and pre-sale period from the presenter's lineDetail
 * field. Tapping the header opens CharterLineChoice with the product, city and pre-sale days.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.presenter.CharterLineDetailPresenter;
import com.caltevan.client.data.bean.CarCharterBean;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterBinding;
import app.databinding.CharterRequests;

/**
 * 线路包车详情
 */
public class CharterLineDetail extends BaseCarActivity<CharterLineDetailPresenter, CharterBinding> implements CharterLineDetailPresenter.CharterView {

    /**
     * Overwritten in initCreate by Intent extras, so a missing extra makes them null rather than
     * empty.
     */
    private String cityName = "", productNo = "", cityNo = "";

    /**
     * Default pre-sale window of 15 days, used if the choice page is opened before the detail
     * loads.
     */
    private int useDays = 15;

    @Override
    protected CharterLineDetailPresenter initPresenter() {
        return new CharterLineDetailPresenter(mContext, this, new CharterRequests());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_line_detail);
        productNo = getIntent().getStringExtra("productNo");
        cityName = getIntent().getStringExtra("cityName");
        cityNo = getIntent().getStringExtra("cityNo");

        // The detail loads once on creation; the click handler is wired right after, so a tap can
        // come before the detail arrives.
        mPresenter.loadLineDetail(productNo);

        RxViewUtils.clicks(mDataBinding.headerText, v -> onChoiceClick(v));
    }

    private void onChoiceClick(Void v) {
        openLineChoice();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void notifyLineDetail() {

        if (null == mPresenter.lineDetail) {
            return;
        }

        mDataBinding.rightText.setText("¥" + TextUtil.subZeroAndDot(mPresenter.lineDetail.getPrice()));
        // Title reads as the departure city, the label, then the product name.
        mDataBinding.leftText.setText(cityName + "出发 | " + mPresenter.lineDetail.getProductName());

        // The banner is only replaced when at least one picture URL exists; every slide gets the
        // same city caption.
        if (null != mPresenter.lineDetail.getPics() && mPresenter.lineDetail.getPics().size() > 0) {
            List<CarCharterBean> mList = new ArrayList<>();
            for (int i = 0; i < mPresenter.lineDetail.getPics().size(); i++) {
                mList.add(new CarCharterBean(mPresenter.lineDetail.getPics().get(i), cityName + "出发"));
            }
            mDataBinding.banner.setListByUrl(mList);
        }
        List<CharterLineDetailResult.ContentInfo> mIntros = mPresenter.lineDetail.getContents();

        if (null != mIntros) {
            // Titles map to their content; a repeated title keeps only the last content.
            Map<String, String> mCont = new HashMap<>(mIntros.size());
            for (int i = 0; i < mIntros.size(); i++) {
                mCont.put(mIntros.get(i).getContentTitle(), mIntros.get(i).getContent());
            }

            mDataBinding.tabScroll.setContext(mCont);
        }

        // Replaces the 15-day default with the product's pre-sale period so the choice page limits
        // dates accordingly.
        useDays = mPresenter.lineDetail.getPreSalePeriod();
    }

    private void openLineChoice() {
        Intent intent = new Intent(mContext, CharterLineChoice.class);
        intent.putExtra("productNo", productNo);
        intent.putExtra("useDays", useDays);
        // The product name is sent only once the detail has loaded; otherwise the choice page gets
        // no "productName" extra.
        if (null != mPresenter.lineDetail) {
            intent.putExtra("productName", mPresenter.lineDetail.getProductName());
        }
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityNo", cityNo);
        customStartActivity(intent);
    }

}
