/*
 * Lists charter lines near the user's city, with a header row for the city and a footer widget.
 * onCreateView builds the list and then calls reSetLocation with the cached city. reSetLocation
 * asks the presenter to resolve a city from coordinates, or asks for location permission if there
 * is no location. The presenter calls back notifyLocation for the city and notifyCharterLines for
 * the list. The adapter reads the presenter's lines list directly, so changes to that list appear
 * after a notify. Picking a city in CharterLineCity returns through onActivityResult and reloads
 * the lines for that city.
 */
package app.databinding;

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
import com.caltevan.client.car.charter.CharterLineCity;
import com.caltevan.client.car.charter.CharterLineDetail;
import com.caltevan.client.car.charter.adapter.CharterLineAdapter;
import com.caltevan.client.car.charter.presenter.CharterLinePresenter;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarFragment;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.LocationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class CharterLineFragment extends BaseCarFragment<CharterLinePresenter, SheetListBinding>
        implements CharterLinePresenter.CharterView {

    /**
     * The city accepted last, either from a located result or from the picker. While it is null,
     * the detail page gets empty city name and number.
     */
    private CityResult cityResult;

    /**
     * The header views are null until createHeadView runs, which is why several callbacks check
     * cityNameView or cityIconView first.
     */
    private TextView cityNameView;
    private TextView cityAddressView;
    private ImageView cityIconView;

    /**
     * Built over mPresenter.lines itself, so clearing or filling that list changes what the
     * adapter shows.
     */
    private CharterLineAdapter adapter;

    private TxAdventWidget footerWidget;

    /**
     * The location last passed to reSetLocation. Its title is shown as the address only when it
     * lies in the displayed city.
     */
    private LocationBean locationBean;

    @Override
    protected CharterLinePresenter initPresenter() {
        return new CharterLinePresenter(mContext, this, new CharterRequests());
    }

    private void openCharterDetail(int position) {
        Intent intent = new Intent(mContext, CharterLineDetail.class);
        intent.putExtra("productNo", mPresenter.lines.get(position).getProductNo());
        intent.putExtra("cityName",cityResult != null ? cityResult.getCityName() : "");
        intent.putExtra("cityNo", cityResult != null ? cityResult.getCityNo() : "");
        customStartActivity(intent);
    }

    /**
     * An empty or missing list shows topLayout with a message chosen by isNoLocation. For example,
     * true gives the no-location image and "unable to locate your position", and false gives "no
     * recommended lines nearby". A non-empty list hides topLayout and redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyCharterLines(boolean isNoLocation) {
        if (mPresenter.lines == null || mPresenter.lines.size() == 0) {
            if (isNoLocation) {
                mDataBinding.iconImage.setImageResource(R.mipmap.car_charter_no_location);
                mDataBinding.titleText.setText("无法定位到您的位置");
            } else {
                mDataBinding.iconImage.setImageResource(R.mipmap.car_charter_no_line);
                mDataBinding.titleText.setText("附近暂无推荐线路");
            }
            mDataBinding.topLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.topLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        //没有成功定位到城市时更改为无法定位到导航
        if (cityIconView != null) {
            cityIconView.setImageResource(isNoLocation ? R.mipmap.car_charter_address_no : R.mipmap.car_charter_address);
        }
    }

    /**
     * Stores the city only when it is non-null and isLocation is true. Otherwise the earlier
     * cityResult is kept, and the header shows in grey that service is not open in this city, with
     * the address cleared.
     */
    @Override
    public void notifyLocation(CityResult cityResult, boolean isLocation) {
        if (cityResult != null && isLocation) {
            this.cityResult = cityResult;
            // cityAddressView is set in the same createHeadView call as cityNameView, so one null
            // check covers both.
            if (cityNameView != null) {
                cityNameView.setText(cityResult.getCityName());
                cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                //同一个城市中显示位置详情
                cityAddressView.setText((locationBean != null && CharterSearchHelper.isSameCity(cityResult.getCityNo(), locationBean.getAdCode())) ? locationBean.getTitle() : "");
                if (adapter != null) {
                    adapter.setCityName(cityResult.getCityName());
                }
            }
        } else {
            if (cityNameView != null) {
                cityNameView.setText("当前城市暂未开通服务");
                cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
                cityAddressView.setText("");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, with the CHARTER_LINE type. That is the
        // same value openCityPicker uses as its request code.
        if (resultCode == CarPageType.CHARTER_LINE.getType()) {
            if (data != null && data.hasExtra("choiceCity")) {
                cityResult = (CityResult) data.getSerializableExtra("choiceCity");
                if (cityResult != null) {
                    // There is no null check here: the picker can only be opened from the header,
                    // so the header views exist by then.
                    cityNameView.setText(cityResult.getCityName());
                    cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    //同一个城市中显示位置详情
                    cityAddressView.setText((locationBean != null && CharterSearchHelper.isSameCity(cityResult.getCityNo(), locationBean.getAdCode())) ? locationBean.getTitle() : "");
                    if (adapter != null) {
                        adapter.setCityName(cityResult.getCityName());
                    }
                    // After a manual pick, lines are loaded straight from the chosen city number
                    // instead of resolving a city from coordinates.
                    mPresenter.loadLines(cityResult.getCityNo());
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_charter_line, container, false);
        // The list and header must exist before reSetLocation runs. Its permission callbacks write
        // to cityNameView without a null check.
        setupRecyclerView();
        this.reSetLocation(BaseApplication.getInstance().getCacheCity());
        return mDataBinding.getRoot();
    }

    private void setupRecyclerView() {
        mDataBinding.mostList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the presenter's list, not a copy, which is why mPresenter must already
        // be set when the view is created.
        adapter = new CharterLineAdapter(mContext, mPresenter.lines);
        adapter.addHeaderView(createHeadView());
        mDataBinding.mostList.setAdapter(adapter);
        mDataBinding.mostList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openCharterDetail(position);
            }
        });

        // The footer goes into bottomLayout outside the RecyclerView, not into the adapter as a
        // footer item.
        mDataBinding.bottomLayout.addView(createFootView());
    }

    /**
     * 创建底部VIew
     */
    private View createFootView() {
        View footView = mContext.getLayoutInflater().inflate(R.layout.include_car_charter_line_foot, null);
        footerWidget = footView.findViewById(R.id.car_charter_line_foot);
        return footView;
    }

    private View createHeadView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.include_car_charter_line_head, null);
        cityNameView = view.findViewById(R.id.charter_line_city_name);
        cityAddressView = view.findViewById(R.id.charter_line_city_address);
        cityIconView = view.findViewById(R.id.charter_line_city_icon);
        // A click anywhere on the header opens the city picker.
        RxViewUtils.clicks(view, this::onCityClicked);
        return view;
    }

    private void onCityClicked(Void unused) {
        openCityPicker();
    }


    private void openCityPicker() {
        this.customStartActivity(new Intent(mContext, CharterLineCity.class), CarPageType.CHARTER_LINE.getType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (footerWidget != null) {
            // Lets the footer widget release what it holds when the fragment is destroyed.
            footerWidget.onDestroy();
        }
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    @Override
    public void reSetLocation(LocationBean locationBean) {
        this.locationBean = locationBean;
        //位置变更的时候要移除全部先
        if (this.adapter != null) {
            mPresenter.lines.clear();
            this.adapter.notifyDataSetChanged();
        }
        if (locationBean == null) {
            // With no location, the permission request's callbacks fill the header and the empty
            // state instead.
            requestLocationPermission();
        } else {
            if (this.adapter != null) {
                this.adapter.setCityName(locationBean.getCity());
            }
            // A real device fix uses its own latitude and longitude. Otherwise the bean's center
            // coordinates are used.
            if (locationBean.isLocation()) {
                mPresenter.loadCityByLocation(locationBean.getLatitude(), locationBean.getLongitude());
            } else {
                mPresenter.loadCityByLocation(locationBean.getCenterLatitude(), locationBean.getCenterLongitude());
            }
        }
    }

    private void requestLocationPermission() {
        // The false flag and the permission rationale go to the base class's doLocation. The three
        // failure callbacks each set a grey hint in the city name and call
        // notifyCharterLines(true), so the empty state shows the no-location message.
        this.doLocation(false, "授权位置权限，将用于帮助您便捷输入上车地点", new OnLocationListener() {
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
            public void onSuccess(LocationBean locationBean) {
            }

            @Override
            public void onFailed(String toast) {
                // Shows the failure message first, then a hint that the location signal is weak.
                toast(toast);
                cityNameView.setText("当前定位弱，请输入上下车点");
                cityNameView.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey));
                notifyCharterLines(true);
            }
        });
    }
}
