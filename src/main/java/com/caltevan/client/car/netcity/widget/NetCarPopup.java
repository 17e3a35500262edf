/*
 * A full-screen popup lists cars, lets the user pick a count for each with a stepper on every row,
 * and hands the cars with a count above zero to a listener on confirm. setList fills carList, the
 * same list instance the adapter shows. Each stepper change goes from CarAdapter through
 * OnStepListener to updateChoiceCount, which writes the count onto that car, rebuilds selectedCars
 * and redraws the row. Confirming with nothing picked shows a warning and leaves the popup open.
 * Callers chain setList, setOnPopupListener and showPopup.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.StepView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NetCarPopup extends PopupWindow implements View.OnClickListener {

    private final Activity activity;
    private final View contentView;
    private CarAdapter carAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place, never replaced.
     */
    private final List<NetCityHireQueryResult.CarInfo> carList = new ArrayList<>();
    private OnPopupListener popupListener;
    /**
     * Holds the cars from carList whose choice count is above zero, in list order. It is rebuilt
     * from scratch after every change and is the same instance passed to the listener.
     */
    private final List<NetCityHireQueryResult.CarInfo> selectedCars = new ArrayList<>();

    @SuppressLint("InflateParams")
    public NetCarPopup(final Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_choice_car, null);
        setContentView(contentView);
        this.activity = activity;
        setOutsideTouchable(true);
        initViews(activity);
        // Lets the window extend past the screen bounds, so the MATCH_PARENT background can cover
        // the system bar areas.
        setClippingEnabled(false);
    }

    private void confirmSelection() {
        if (selectedCars == null || selectedCars.size() == 0) {
            showEmptyCarWarning();
            return;
        }
        // With no listener set, confirming does nothing and the popup stays open.
        if (popupListener != null) {
            dismiss();
            popupListener.onChoice(selectedCars);
        }
    }

    /**
     * step is the stepper's new count, not a change, so it overwrites the stored choice count.
     */
    private void updateChoiceCount(int position, int step) {
        carList.get(position).setChoiceCount(step);
        refreshSelectedCars();
        carAdapter.notifyItemChanged(position);
    }

    private void initViews(final Activity activity) {
        FrameLayout layout = contentView.findViewById(R.id.popup_car_bg);
        AppUtil.isNavigationBarExist(activity, layout);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_car_list);

        contentView.findViewById(R.id.popup_car_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.popup_car_ensure).setOnClickListener(this);
        layout.setOnClickListener(this);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // Pushes the panel down by half the screen height; on a 1920 px display it starts at 960.
        layoutParams.topMargin = activity.getResources().getDisplayMetrics().heightPixels / 2;
        layout.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        carAdapter = new CarAdapter(activity, carList);
        // The adapter reports the row's adapter position and new count, which index straight into
        // carList.
        carAdapter.setOnStepListener(this::updateChoiceCount);
        recyclerView.setAdapter(carAdapter);
    }

    private void refreshSelectedCars() {
        selectedCars.clear();
        for (NetCityHireQueryResult.CarInfo carInfo : carList) {
            if (carInfo.getChoiceCount() > 0) {
                selectedCars.add(carInfo);
            }
        }
    }

    private void showEmptyCarWarning() {
        new TextPopup(activity)
                .setText("车辆不能为空哦！", ContextCompat.getColor(activity, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("知道了")
                .showPopup();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the background frame itself, not one consumed by its children, closes the popup
        // like cancel.
        if (id == R.id.popup_car_cancel || id == R.id.popup_car_bg) {
            dismiss();
        } else if (id == R.id.popup_car_ensure) {
            confirmSelection();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public NetCarPopup setList(List<NetCityHireQueryResult.CarInfo> list) {
        carList.clear();
        for (NetCityHireQueryResult.CarInfo carInfo : list) {
            carList.add(carInfo.clone());
        }
        refreshSelectedCars();
        carAdapter.notifyDataSetChanged();
        return this;
    }

    public NetCarPopup setOnPopupListener(OnPopupListener onPopupListener) {
        popupListener = onPopupListener;
        return this;
    }

    /**
     * Acts as a toggle: calling it while the popup is showing dismisses it.
     */
    public NetCarPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public static class CarAdapter extends BaseQuickAdapter<NetCityHireQueryResult.CarInfo, BaseViewHolder> {

        private final Context context;
        private OnStepListener stepListener;

        public CarAdapter(Context context, List<NetCityHireQueryResult.CarInfo> list) {
            super(R.layout.item_car_intercity_car, list);
            this.context = context;
        }

        private void notifyStep(BaseViewHolder helper, int curStep) {
            if (stepListener != null) {
                stepListener.onStep(helper.getAdapterPosition(), curStep);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, NetCityHireQueryResult.CarInfo item) {
            ImageView imageView = baseViewHolder.getView(R.id.item_intercity_car_icon);
            // The tag holds the last URL loaded into this recycled view, so rebinding the same
            // picture skips the Picasso request.
            if (imageView.getTag() == null || !imageView.getTag().toString().equals(item.getVehiclePicUrl())) {
                PicassoUtil.picasso(context, item.getVehiclePicUrl(), R.mipmap.car_create_car_default, imageView);
            }
            imageView.setTag("" + item.getVehiclePicUrl());
            // The divider line is hidden on the first row only.
            baseViewHolder.setText(R.id.item_intercity_car_price, "¥" + item.getProviderPrice() + "/车")
                    .setVisible(R.id.item_intercity_car_line, baseViewHolder.getLayoutPosition() != 0)
                    .setText(R.id.item_intercity_car_dec, item.getVehicleSeat() + "座 " + item.getVehicleLevel())
                    .setText(R.id.item_intercity_car_model, item.getVehicleModel());
            StepView stepView = baseViewHolder.getView(R.id.item_intercity_car_step);
            // Stock arrives as a string; when it is empty the stepper keeps its previous setup,
            // and non-numeric text makes parseInt throw.
            if (!TextUtil.isEmptyString(item.getStock())) {
                stepView.setCount(Integer.parseInt(item.getStock()), 0, item.getChoiceCount());
            }
            // Reset on every bind because view holders are recycled. The lambda reads the holder's
            // position when the step happens, not at bind time.
            stepView.setOnStepListener(curStep -> notifyStep(baseViewHolder, curStep));
        }

        public void setOnStepListener(OnStepListener onStepListener) {
            this.stepListener = onStepListener;
        }

        public interface OnStepListener {
            void onStep(int position, int curStep);
        }

    }

    public interface OnPopupListener {
        void onChoice(List<NetCityHireQueryResult.CarInfo> selectedCars);
    }

}
