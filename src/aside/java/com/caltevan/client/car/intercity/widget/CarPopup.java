package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.StepView;
import com.caltevan.lib.widget.TabAlter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This popup keeps three lists: mListCar holds clones of the full input, mListShowCar is what the
 * adapter shows, and mListChoiceCar holds clones of the cars with a count above zero.
 */
@SuppressWarnings({"FieldCanBeLocal", "AlibabaAvoidManuallyCreateThread"})
public class CarPopup extends PopupWindow implements View.OnClickListener {
    private final View mContentView;
    /*车型数据*/
    private final List<NetCityHireQueryResult.CarInfo> mListCar = new ArrayList<>();
    private final List<NetCityHireQueryResult.CarInfo> mListShowCar = new ArrayList<>();
    /*->已选中的车*/
    private final List<NetCityHireQueryResult.CarInfo> mListChoiceCar = new ArrayList<>();
    /*tab集合*/
    private final List<TabBean> mTabList = new ArrayList<>();
    private LinearLayout mRootLayout;
    private CarAdapter mAdapter;
    /*-->>选座位*/
    private TabAlter mSeatTab;
    /*->当前座位数*/
    private int mSeat = 0;
    /*--选择完成回调*/
    private OnPopupListener mListener;

    @SuppressLint("InflateParams")
    public CarPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_choice_car, null);
        setContentView(mContentView);
        setOutsideTouchable(true);
        initViews(activity);
        // Clipping is turned off so the full-screen window may extend past the screen bounds.
        setClippingEnabled(false);
    }

    private void notifyChoice() {
        if (null != mListener)
            mListener.onChoice(mListChoiceCar);
    }

    // The tab number becomes the seat filter, and "0" (the 全部 tab) means no filter. Tab numbers
    // are built from integers in setList, so parseInt gets numeric text.
    private void onTabSelected(int index) {
        String no = mTabList.get(index).getTabNo();
        if (!TextUtil.isEmptyString(no)) {
            mSeat = Integer.parseInt(no);
            refreshList();
        }
    }

    private void initViews(Activity activity) {
        LinearLayout bgLayout = mContentView.findViewById(R.id.popup_car_bg);
        AppUtil.isNavigationBarExist(activity, bgLayout);
        RecyclerView list = mContentView.findViewById(R.id.popup_car_list);
        mContentView.findViewById(R.id.popup_car_cancel).setOnClickListener(this);
        mContentView.findViewById(R.id.popup_car_ensure).setOnClickListener(this);
        bgLayout.setOnClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(activity));
        this.mAdapter = new CarAdapter(activity, mListShowCar);
        // The stepper count is written into the shown item, then the list is rebuilt so that line
        // and seat restrictions apply at once.
        mAdapter.setOnStepListener((position, count) -> {
            mListShowCar.get(position).setChoiceCount(count);
            refreshList();
        });
        list.setAdapter(mAdapter);
        this.mSeatTab = mContentView.findViewById(R.id.popup_car_seat);
    }


    private void adjustHeight() {
        if (null != mRootLayout) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRootLayout.getLayoutParams();
            // If a root layout is set, its height is 422dp for three or fewer listed cars and
            // 554dp for more.
            params.height = Dip.dip2px(mListShowCar.size() <= 3 ? 422 : 554);
            mRootLayout.setLayoutParams(params);
        }
    }

    /*刷新数据*/
    @SuppressLint("NotifyDataSetChanged")
    private void refreshList() {
        // If any chosen car matches the seat filter, the list narrows to that car's line. If
        // several cars are chosen, the line of the last one wins. For example, choosing one car on
        // line A hides every car on other lines until its count returns to 0.
        String lineNo = "";
        mListChoiceCar.clear();
        for (NetCityHireQueryResult.CarInfo car : mListShowCar) {
            if (car.getChoiceCount() > 0 && (mSeat == 0 || car.getVehicleSeatMin() == mSeat)) {
                mListChoiceCar.add(car.clone());
                lineNo = car.getLineNo();
            }
        }
        if (!TextUtil.isEmptyString(lineNo)) {
            mListShowCar.clear();
            for (NetCityHireQueryResult.CarInfo car : mListCar) {
                NetCityHireQueryResult.CarInfo item = car.clone();
                // Cars on the chosen line keep their counts from mListChoiceCar through isSame,
                // and all other cars are reset to 0.
                if (!TextUtil.isEmptyString(lineNo) && lineNo.equals(item.getLineNo()) && (mSeat == 0 || car.getVehicleSeatMin() == mSeat)) {
                    boolean choice = false;
                    for (int i = 0; i < mListChoiceCar.size(); i++) {
                        if (item.isSame(mListChoiceCar.get(i))) {
                            item.setChoiceCount(mListChoiceCar.get(i).getChoiceCount());
                            choice = true;
                        }
                    }
                    if (!choice) item.setChoiceCount(0);
                    mListShowCar.add(item);
                }
            }
        } else {
            mListShowCar.clear();
            for (NetCityHireQueryResult.CarInfo i : mListCar) {
                if (mSeat == 0 || i.getVehicleSeatMin() == mSeat) {
                    NetCityHireQueryResult.CarInfo item = i.clone();
                    item.setChoiceCount(0);
                    mListShowCar.add(item);
                }
            }
        }
        // The whole list is replaced, so item-level notifications cannot be used here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel and background taps close the popup without calling the listener, and only ensure
        // reports the choice.
        if (id == R.id.popup_car_cancel || id == R.id.popup_car_bg) {
            dismiss();
        } else if (id == R.id.popup_car_ensure) {
            dismiss();
            notifyChoice();
        }
    }

    /*设置车辆选择数据*/

    public CarPopup setList(List<NetCityHireQueryResult.CarInfo> list) {
        // This resets the seat filter and copies the input twice, so later count changes never
        // touch the caller's objects.
        mSeat = 0;
        mListCar.clear();
        mListShowCar.clear();
        // Keys are the distinct minimum seat counts, and the value is only a marker.
        Map<Integer, String> mapTab = new HashMap<>(list.size());

        for (NetCityHireQueryResult.CarInfo car : list) {
            mListCar.add(car.clone());
            mListShowCar.add(car.clone());
            mapTab.put(car.getVehicleSeatMin(), "1");
        }
        // The height is taken from the unfiltered list.
        adjustHeight();
        // The seat tabs appear only when at least two seat sizes exist. Their order follows
        // HashMap iteration, not input order, and seat size 10 is labelled 巴士.
        if (mapTab.size() > 1) {
            mTabList.clear();
            for (Integer v : mapTab.keySet()){
                if (v == 10){
                    mTabList.add(new TabBean("巴士", v+""));
                }else {
                    mTabList.add(new TabBean(v + "座", v+""));
                }
            }
            mSeatTab.setVisibility(View.VISIBLE);
            // 全部 is put first with number "0" after the sized tabs are built, and it is selected
            // by default.
            mTabList.add(0, new TabBean("全部", "0"));
            mSeatTab.setAlterList(true, mTabList, this::onTabSelected);
            mSeatTab.choiceItem("0",true);
        } else {
            mSeatTab.setVisibility(View.GONE);
        }
        // Choice counts carried in the input survive into this rebuild, so a preselected car
        // already narrows the list to its line.
        refreshList();
        return this;
    }

    public CarPopup setOnPopupListener(OnPopupListener listener) {
        this.mListener = listener;
        return this;
    }

    public CarPopup showPopup() {
        // Calling this again while showing closes the popup instead of showing it twice.
        if (isShowing()) dismiss();
        else showAtLocation(mContentView, Gravity.TOP, 0, 0);
        return this;
    }

    public static class CarAdapter extends BaseQuickAdapter<NetCityHireQueryResult.CarInfo, BaseViewHolder> {

        private final Context mContext;

        private OnStepListener mListener;

        public CarAdapter(Context context, List<NetCityHireQueryResult.CarInfo> data) {
            super(R.layout.item_car_intercity_car, data);
            this.mContext = context;
        }

        private void notifyStep(BaseViewHolder holder, int count) {
            if (null != mListener) {
                // The holder's current adapter position is reported, and the popup uses it to
                // index mListShowCar.
                mListener.onStep(holder.getAdapterPosition(), count);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, NetCityHireQueryResult.CarInfo item) {
            ImageView icon = holder.getView(R.id.item_intercity_car_icon);
            // The image is reloaded only when the stored tag differs from the URL. The tag holds
            // the URL as text, so a null URL is stored as "null".
            if (icon.getTag() == null || !icon.getTag().toString().equals(item.getVehiclePicUrl())) {
                PicassoUtil.picasso(mContext, item.getVehiclePicUrl(), R.mipmap.car_create_car_default, icon);
            }
            icon.setTag("" + item.getVehiclePicUrl());

            holder.setText(R.id.item_intercity_car_price, "¥" + item.getProviderPrice() + "/车")
                    .setVisible(R.id.item_intercity_car_line, holder.getLayoutPosition() != 0)
                    .setText(R.id.item_intercity_car_dec, item.getVehicleSeat() + "座" + "   " + (item.getVehicleLevel()))
                    .setText(R.id.item_intercity_car_name, item.getSupplierName())
                    .setText(R.id.item_intercity_car_model, item.getVehicleModel());
            final StepView stepView = holder.getView(R.id.item_intercity_car_step);
            // Stock is parsed with Integer.parseInt, so non-numeric stock text throws here.
            stepView.setCount(Integer.parseInt(item.getStock()), 0, item.getChoiceCount());
            stepView.setOnStepListener(step -> notifyStep(holder, step));
        }

        public void setOnStepListener(OnStepListener listener) {
            this.mListener = listener;
        }

        public interface OnStepListener {
            void onStep(int position, int count);
        }
    }

    /**
     * 选择车辆回调
     */
    public interface OnPopupListener {
        void onChoice(List<NetCityHireQueryResult.CarInfo> allList);
    }
}
