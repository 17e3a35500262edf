/*
 * Binds a two-layout list of day-charter vehicle entries: type 0 rows show a car with its capacity
 * options, and every other type shows the currently chosen bus (or blank fields) plus a grid of
 * passenger-count seat choices. Each capacity option becomes a CharterCarView that carries a
 * "row##bus##index" tag and the listener passed to the constructor. Taps on the seat grid report
 * the row position and the tapped seat index through onSeat. Child views are removed before every
 * rebuild because row holders are recycled.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.CharterCarView;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.PicassoUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class CharterCapacitiesAdapter extends BaseMultiItemQuickAdapter<CharterDayProductInfo.ProductInfo, BaseViewHolder> {

    private final Context context;
    private final OnChoiceCapacities capacitiesListener;

    public CharterCapacitiesAdapter(Context context, List<CharterDayProductInfo.ProductInfo> list, OnChoiceCapacities listener) {
        super(list);
        this.context = context;
        this.capacitiesListener = listener;

        // Type 0 selects the car layout and type 1 the bus layout, while convert sends every
        // non-zero type down the bus branch.
        addItemType(0, R.layout.item_car_charter_day_car);
        addItemType(1, R.layout.item_car_charter_day_bus);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CharterDayProductInfo.ProductInfo item) {

        switch (item.getItemType()) {
            case 0://小车
                PicassoUtil.picasso(mContext, item.getModelIconUrl(), R.drawable.trans_icon,
                        (ImageView) helper.getView(R.id.item_charter_car_icon));

                // The passenger count is the seat number minus one, so a seat count of 5 displays
                // "4人" followed by the luggage count.
                helper.setText(R.id.item_charter_car_type, item.getModelName() + "·" + item.getSeatNum() + "座")
                        .setText(R.id.item_charter_car_num, (item.getSeatNumInt() - 1) + "人" + "·" + item.getBottomLuggageNum() + "件行李")
                        .setText(R.id.item_charter_car_dec, item.getBrandModelDes());

                LinearLayout carLayout = helper.getView(R.id.item_charter_car_layout);
                // Recycled holders still contain the capacity views of whatever row they showed
                // before, so without this clear the views would pile up on each bind.
                carLayout.removeAllViews();
                for (int j = 0; j < item.getCapacities().size(); j++) {
                    // The car branch always uses 0 in the middle slot, so the third capacity on
                    // row 2 gets the tag "2##0##2".
                    String tag = helper.getLayoutPosition() + "##" + 0 + "##" + j;
                    carLayout.addView(createCarView(item.getCapacities().get(j), tag));
                }
                break;
            default://大车
                CharterDayProductInfo.BusSeatInfo bus = item.getChoiceBus();
                // Bus icon, texts and capacity views are bound only when a bus is chosen, and
                // cleared otherwise. The seat picker below is built either way.
                if (bus != null) {
                    PicassoUtil.picasso(mContext, bus.getModelIconUrl(), R.drawable.trans_icon,
                            (ImageView) helper.getView(R.id.item_charter_car_icon));

                    helper.setText(R.id.item_charter_car_type, bus.getSeatNum() + "座巴士")
                            .setText(R.id.item_charter_car_num, bus.getSeatNum() + "座" + "·" + bus.getBottomLuggageNum() + "件行李")
                            .setText(R.id.item_charter_car_dec, bus.getBrandModelDes());

                    LinearLayout busLayout = helper.getView(R.id.item_charter_car_layout);
                    busLayout.removeAllViews();
                    for (int j = 0; j < bus.getCapacities().size(); j++) {
                        // The middle slot is the chosen bus position, so capacity 0 of bus option
                        // 1 on row 3 gets the tag "3##1##0".
                        String tag = helper.getLayoutPosition() + "##" + item.getChoiceBusPosition() + "##" + j;
                        busLayout.addView(createCarView(bus.getCapacities().get(j), tag));
                    }
                } else {
                    // Every field is reset so that a recycled holder with no chosen bus does not
                    // keep showing an earlier row's bus icon, texts or capacities.
                    helper.setImageResource(R.id.item_charter_car_icon, R.drawable.trans_icon)
                            .setText(R.id.item_charter_car_type, "")
                            .setText(R.id.item_charter_car_num, "")
                            .setText(R.id.item_charter_car_dec, "");
                    ((LinearLayout) helper.getView(R.id.item_charter_car_layout)).removeAllViews();
                }

                // 添加座位信息
                LinearLayout seatLayout = helper.getView(R.id.item_car_charter_seat);
                seatLayout.removeAllViews();
                // A new grid and a new CharterSeatAdapter are created from getBusSeatVehicleModels
                // on every bind, and the row position is captured at that moment.
                seatLayout.addView(createSeatView(item.getBusSeatVehicleModels(), helper.getLayoutPosition()));

                break;
        }
    }

    /**
     * Attaches the position tag and the adapter's listener to the new view.
     */
    private CharterCarView createCarView(CharterDayProductInfo.CapacitiesInfo data, String tag) {
        CharterCarView view = new CharterCarView(context);
        view.setCapacitiesData(data);
        view.setTag(tag);
        view.setOnChoiceCapacities(capacitiesListener);
        return view;
    }

    /**
     * 添加大巴座位选择
     */
    private MostRecyclerView createSeatView(List<CharterDayProductInfo.BusSeatInfo> bus, int position) {
        MostRecyclerView seatRecyclerView = new MostRecyclerView(mContext);
        CharterSeatAdapter seatAdapter = new CharterSeatAdapter(mContext, bus);
        // Forwards the row position captured at bind time and the tapped cell index to onSeat, and
        // does nothing when no listener was given.
        seatRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position1) {
                OnChoiceCapacities listener = capacitiesListener;
                if (listener != null) {
                    listener.onSeat(position, position1);
                }
            }
        });
        seatRecyclerView.setAdapter(seatAdapter);
        // The grid holds four seat options per row, and turning off nested scrolling lets it
        // scroll with the outer list instead of on its own.
        seatRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        seatRecyclerView.setNestedScrollingEnabled(false);
        return seatRecyclerView;
    }

    /**
     * Within this adapter only onSeat is called, with the row position and the seat index. The
     * listener is also passed to every CharterCarView.
     */
    public interface OnChoiceCapacities {
        void onChoice(int pos, int bus, int choice);

        void onSeat(int pos, int choice);
    }
}
