/*
 * Shows chartered lines for a city, with a header for picking the city and a footer advert placed
 * below the list. onCreateView builds the list, then passes the cached location to reSetLocation.
 * reSetLocation either asks the presenter to resolve a city from coordinates or, with no location,
 * requests one through doLocation. The presenter answers through notifyLocation and
 * notifyCharterLines, and the header's city page answers through onActivityResult, which reloads
 * lines for the chosen city. The presenter's mCharterLines list backs the adapter, so the list
 * shows what that list holds after each notify.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.widget.advent.TxAdventWidget;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarCharterLineBinding;
import com.caltevan.client.car.charter.adapter.CharterLineAdapter;
import com.caltevan.client.car.charter.presenter.CharterLinePresenter;
import com.caltevan.client.car.charter.widget.CharterHelper;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.http.model.CharterModel;
import com.caltevan.client.mvp.BaseCarFragment;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.LocationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 包车 -- 线路
 */
public class CharterLineFragment extends BaseCarFragment<CharterLinePresenter, FragmentCarCharterLineBinding> implements CharterLinePresenter.CharterView {

    /**
     * Built over mPresenter.mCharterLines, so rows change only when that list is altered and the
     * adapter is notified.
     */
    private CharterLineAdapter lineAdapter;//线路列表
    /**
     * Set by notifyLocation for an open city or by the city page result. While it is null,
     * openLineDetail sends empty city extras.
     */
    private CityResult selectedCity;//当前选中城市
    /**
     * Last bean given to reSetLocation, possibly null. Its ad code is compared with the selected
     * city to decide whether its title is shown as the address.
     */
    private LocationBean location;//定位信息
    private TxAdventWidget footWidget;//底部广告
    /**
     * Header views, null until createHeadView runs inside setupViews, which is why notifyLocation
     * checks cityNameView before writing.
     */
    private TextView cityNameView, cityAddressView;
    private ImageView addressIcon;//定位图标

    /**
     * 设置列表相关
     */
    private void setupViews() {
        mDataBinding.charterLineRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the presenter's own list, not a copy made here.
        lineAdapter = new CharterLineAdapter(mContext, mPresenter.mCharterLines);
        lineAdapter.addHeaderView(createHeadView());
        mDataBinding.charterLineRecycler.setAdapter(lineAdapter);

        mDataBinding.charterLineRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开线路详情
                openLineDetail(position);
            }
        });

        //创建列表底部广告视图
        mDataBinding.charterLineLayout.addView(createFootView());
    }

    /**
     * 打开线路详情
     */
    private void openLineDetail(int position) {
        Intent intent = new Intent(mContext, CharterLineDetail.class);
        // The click position is used directly as an index into mCharterLines.
        intent.putExtra("productNo", mPresenter.mCharterLines.get(position).getProductNo());
        // With no selected city, both city extras are sent as empty strings.
        intent.putExtra("cityName", null != selectedCity ? selectedCity.getCityName() : "");
        intent.putExtra("cityNo", null != selectedCity ? selectedCity.getCityNo() : "");
        customStartActivity(intent);
    }

    /**
     * 请求定位权限
     */
    private void requestLocation() {
        // Explanation text passed to doLocation. Each failure callback below greys the header text
        // and calls notifyCharterLines(true), so an empty list shows its no-location form.
        String msg = "授权位置权限，将用于帮助您便捷输入上车地点";
        doLocation(false, msg, new OnLocationListener() {
            @Override
            public void noPermission() {
                cityNameView.setText("无定位权限，请输入上下车点");
                cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
                notifyCharterLines(true);
            }

            @Override
            public void noService() {
                cityNameView.setText("未开启定位服务，请输入上下车点");
                cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
                notifyCharterLines(true);
            }

            @Override
            public void onFailed(String msg) {
                toast(msg);
                cityNameView.setText("当前定位弱，请输入上下车点");
                cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
                notifyCharterLines(true);
            }

            @Override
            public void onSuccess(LocationBean locationBean) {

            }
        });
    }

    /**
     * 创建底部视图
     *
     * @return View
     */
    private View createFootView() {
        // Inflated with no parent, so the layout's root params are not applied from a container.
        View mFootView = mContext.getLayoutInflater().inflate(R.layout.include_car_charter_line_foot, null);
        footWidget = mFootView.findViewById(R.id.car_charter_line_foot);
        return mFootView;
    }

    /**
     * 创建列表头部视图
     */
    private View createHeadView() {
        // Inflated with no parent, like the footer view.
        View mHeadView = mContext.getLayoutInflater().inflate(R.layout.include_car_charter_line_head, null);
        cityNameView = mHeadView.findViewById(R.id.charter_line_city_name);
        cityAddressView = mHeadView.findViewById(R.id.charter_line_city_address);
        // notifyCharterLines swaps this icon depending on whether location failed.
        addressIcon = mHeadView.findViewById(R.id.charter_line_city_icon);
        //点击头部打开城市选择
        RxViewUtils.clicks(mHeadView, this::onCityClicked);
        return mHeadView;
    }

    private void onCityClicked(Void unused) {
        openCityPage();
    }

    /**
     * 打开城市
     */
    private void openCityPage() {
        // Started with CHARTER_LINE's type as the request code. onActivityResult instead matches
        // that value against the result code, so the city page must return it as its result code.
        customStartActivity(new Intent(mContext, CharterLineCity.class), CarPageType.CHARTER_LINE.getType());
    }

    @Override
    protected CharterLinePresenter initPresenter() {
        return new CharterLinePresenter(mContext, this, new CharterModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyCharterLines(boolean isLocation) {
        // A null or empty list shows the empty layout. For example, notifyCharterLines(true) with
        // no lines shows the no-location picture and tip, while false shows the no-nearby-lines
        // ones.
        if (null == mPresenter.mCharterLines || mPresenter.mCharterLines.size() == 0) {
            ImageView charterNoLineIcon = mDataBinding.carCharterNoLineIcon;
            TextView charterNoLineTip = mDataBinding.carCharterNoLineTip;
            if (isLocation) {
                charterNoLineIcon.setImageResource(R.mipmap.car_charter_no_location);
                charterNoLineTip.setText("无法定位到您的位置");
            } else {
                charterNoLineIcon.setImageResource(R.mipmap.car_charter_no_line);
                charterNoLineTip.setText("附近暂无推荐线路");
            }
            mDataBinding.carCharterNoLineLayout.setVisibility(View.VISIBLE);
        } else {
            // With lines present, the empty layout is hidden and the rows are redrawn from the
            // shared list.
            mDataBinding.carCharterNoLineLayout.setVisibility(View.GONE);
            lineAdapter.notifyDataSetChanged();
        }
        // The icon is updated whether or not lines exist, once the header has been built.
        if (null != addressIcon)
            addressIcon.setImageResource(isLocation ? R.mipmap.car_charter_address_no : R.mipmap.car_charter_address);
    }

    @Override
    public void notifyLocation(CityResult cityResult, boolean isOpen) {
        String name = "";
        String address = "";
        // A missing city, or one not open for service, shows the not-open message with a blank
        // address and leaves selectedCity unchanged.
        if (null == cityResult || !isOpen) {
            if (null != cityNameView) {
                cityNameView.setText("当前城市暂未开通服务");
                cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
                cityAddressView.setText(address);
            }
        } else {
            // Only an open city becomes the selection used by the detail page extras.
            selectedCity = cityResult;
            if (null != cityNameView) {
                name = selectedCity.getCityName();
                cityNameView.setText(name);
                cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                //如果相同城市输出当前地址信息
                if (null != location && CharterHelper.isSameCity(selectedCity.getCityNo(), location.getAdCode()))
                    address = location.getTitle();
                cityAddressView.setText(address);
                if (null != lineAdapter) lineAdapter.setCityName(name);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying CHARTER_LINE's type as the result code are handled. A missing
        // extra or a null city ends handling without changes.
        if (resultCode == CarPageType.CHARTER_LINE.getType()) {
            if (null == data || !data.hasExtra("choiceCity")) return;
            selectedCity = (CityResult) data.getSerializableExtra("choiceCity");
            if (null == selectedCity) return;
            String name = selectedCity.getCityName();
            cityNameView.setText(name);
            cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            String address = "";
            if (null != location && CharterHelper.isSameCity(selectedCity.getCityNo(), location.getAdCode()))
                address = location.getTitle();
            cityAddressView.setText(address);
            if (null != lineAdapter) lineAdapter.setCityName(name);
            // Header and adapter are updated first, then lines for the chosen city are requested.
            mPresenter.getCharterLine(selectedCity.getCityNo());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViews, which reads its views.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_charter_line, container, false);
        setupViews();
        //获取缓存的地址信息
        LocationBean bean = BaseApplication.getInstance().getCacheCity();
        reSetLocation(bean);
        return mDataBinding.getRoot();
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    @Override
    public void reSetLocation(LocationBean bean) {
        // Stored before any branch so later city matches use this bean, including a null one.
        location = bean;
        // lineAdapter is null if this runs before setupViews. Otherwise the old lines are cleared
        // from view before the new lookup.
        if (null != lineAdapter) {
            mPresenter.mCharterLines.clear();
            lineAdapter.notifyDataSetChanged();
        }
        // Without a location, the permission and location request takes over.
        if (null == bean) {
            requestLocation();
        } else {
            if (null != lineAdapter) {
                lineAdapter.setCityName(bean.getCity());
            }
            // A real fix uses its own coordinates. Otherwise the bean's center coordinates are
            // used for the city lookup.
            if (bean.isLocation())
                mPresenter.getLocationCity(bean.getLatitude(), bean.getLongitude());
            else
                mPresenter.getLocationCity(bean.getCenterLatitude(), bean.getCenterLongitude());
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The advert widget is only created with the footer, hence the null check before releasing
        // it.
        if (null != footWidget) footWidget.onDestroy();
    }
}
