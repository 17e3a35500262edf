/*
 * Shows the passengers picked for a train order in a list, and switches between an empty
 * placeholder and that list depending on whether any passengers are held. Every public method
 * edits the passengers list and then refreshes the views, usually through updateView. updateView
 * tells the listener the new count, copies a guardian's card details onto child passengers, and
 * then asks the adapter to redraw. The add, choose and add-child buttons do nothing themselves;
 * they only call the matching method of OnPassengerChangeListener. setChange instead loads a
 * single passenger built from an existing ticket and hides both layouts.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.expand.train.adapter.TrainPassengerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailAddPassenger extends LinearLayout{
    private LinearLayout passengerLayout;
    private RecyclerView passengerList;
    private TrainPassengerAdapter adapter;
    private RelativeLayout emptyLayout;
    /**
     * The list every method reads and edits; it is handed to the adapter in initView, and each
     * change is followed by notifyDataSetChanged so the rows match it.
     */
    private final List<PassengerResultG> passengers = new ArrayList<>();

    private OnPassengerChangeListener changeListener;
    private Context context;
    boolean change = false;    //改签

    public TrainDetailAddPassenger(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailAddPassenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailAddPassenger(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The listener gets the count before bindChildCards runs, and the adapter is redrawn last, so
     * the rows show any card info that bindChildCards has just copied onto children.
     */
    private void updateView() {
        if (passengers != null && passengers.size() > 0) {
            passengerLayout.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            if (changeListener != null) {
                changeListener.onChange(passengers.size());
            }
        } else {
            passengerLayout.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            if (changeListener != null) {
                changeListener.onChange(0);
            }
        }
        bindChildCards();
        adapter.notifyDataSetChanged();
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is attached to this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.widget_train_detail_add_passenger,this,true);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_train_detail_add_passenger);
        passengerLayout = (LinearLayout) findViewById(R.id.layout_train_detail_add_passenger_add);
        TextView passengerBtn = findViewById(R.id.train_detail_add_passenger_people);
        TextView addChild = findViewById(R.id.train_detail_add_passenger_child);

        passengerList = findViewById(R.id.train_detail_add_passenger_list);
        passengerList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TrainPassengerAdapter(passengers);
        passengerList.setAdapter(adapter);
        passengerList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            // Only the delete button changes data; the bounds check skips a position that is no
            // longer in the list, but the views are refreshed anyway.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.train_detail_passenger_delete) {
                    if (passengers != null) {
                        if (passengers.size() > 0 && position < passengers.size()) {
                            passengers.remove(position);
                        }
                    }
                    updateView();
                }
                super.onItemChildClick(adapter, view, position);
            }
        });
        passengerBtn.setOnClickListener(this::onAddClick);
        findViewById(R.id.train_detail_add_passenger).setOnClickListener(this::onChoiceClick);
        addChild.setOnClickListener(this::onAddChildClick);
    }

    private void onAddClick(View view) {
        if (changeListener != null) {
            changeListener.onAddPassenger();
        }
    }

    /**
     * Takes the first passenger, in list order, that can act as a guardian and whose default card
     * is an ID card, and gives every child passenger that guardian's rider number plus one card
     * entry with the guardian's card type and a message built from the masked card number. For
     * example, with [A guardian with ID card, C child], C ends up with A's rider number and A's
     * card type. If no guardian qualifies, a toast is shown and the children keep their old card
     * data; an empty list returns silently.
     */
    private void bindChildCards() {
        if (passengers.size() == 0) {
            return;
        }
        PassengerResultG adultModel = null;
        for (PassengerResultG passenger : passengers) {
            if (passenger.isCanAsChild() && passenger.getDefaultCardInfo().isIdCard()) {
                adultModel = passenger;
                break;
            }
        }
        if (adultModel == null) {
            ToastUtil.showShortToast(context,context.getString(R.string.child_need_adult));
            return;
        }
        for (int i = 0; i < passengers.size(); i++) {
            if (passengers.get(i).isChildType()) {
                // Each child's card list is replaced outright rather than added to, so running
                // this again on every refresh never piles up entries.
                List<PassengerResultG.CardInfo> cardInfos = new ArrayList<>();
                cardInfos.add(new PassengerResultG.CardInfo(adultModel.getDefaultCardInfo().getCardTypeEnum(),
                        "请用" + TextUtil.getSecretCardNo(adultModel.getDefaultCardInfo().getCardNo()) + "的证件取票"));
                passengers.get(i).setCardInfo(cardInfos);
                passengers.get(i).setRiderNo(adultModel.getRiderNo());
            }
        }
    }

    private void onChoiceClick(View view) {
        if (changeListener != null) {
            changeListener.onChoice();
        }
    }

    private void onAddChildClick(View view) {
        if (changeListener != null) {
            changeListener.onAddChild();
        }
    }

    public void addPassenger(PassengerResultG passenger) {
        passengers.add(passenger);
        updateView();
    }

    /**
     * Returns the live list, so edits made by callers skip updateView and the listener is not told
     * about them.
     */
    public List<PassengerResultG> getContactModels(){
        return passengers;
    }

    public int getPassengersCount(){
        if (passengers == null) {
            return 0;
        } else {
            return passengers.size();
        }
    }

    /**
     * Clears every passenger, not just one, then refreshes so the empty layout shows and the
     * listener gets 0.
     */
    public void removePassenger() {
        passengers.clear();
        updateView();
    }

    /**
     * Sets the change flag and rebuilds the list as one passenger taken from the ticket: name,
     * masked card number, card type and rider type. It skips updateView, so the listener is not
     * called and bindChildCards does not run.
     */
    public void setChange(TrainOrderDetail.TrainTicket ticket) {
        change = true;
        passengers.clear();
        PassengerResultG passenger = new PassengerResultG();
        passenger.setUserName(ticket.getPassengerName());
        List<PassengerResultG.CardInfo> cardInfos = new ArrayList<>();
        cardInfos.add(new PassengerResultG.CardInfo(ticket.getCardTypeEnum(),
                TextUtil.getSecretCardNo(ticket.getCardNo())));
        passenger.setCardInfo(cardInfos);
        passenger.setRiderType(ticket.getPassengerType());
        passengers.add(passenger);
        adapter.setChange(true);
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(GONE);
        passengerLayout.setVisibility(GONE);
    }

    /**
     * Only STUDENT and DISABLED riders are flagged with setAsAdult(true); visibility and the
     * listener are left alone.
     */
    public void setContactAdult() {
        for (int i = 0; i < passengers.size(); i++) {
            if (passengers.get(i).getRiderType() == PassengerType.STUDENT ||
                    passengers.get(i).getRiderType() == PassengerType.DISABLED) {
                passengers.get(i).setAsAdult(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the contents, and models must not be null because ArrayList.addAll throws on null.
     * Every constructor runs initView, so the view and adapter check passes once the widget has
     * been built.
     */
    public void setContactData(List<PassengerResultG> models) {
        passengers.clear();
        if (passengerList != null && adapter != null) {
            passengers.addAll(models);
        }
        updateView();
    }

    public void setPassengerChangeListener(OnPassengerChangeListener listener) {
        changeListener = listener;
    }

    /**
     * onChange is called from every updateView with the current size, which is 0 when the list is
     * empty.
     */
    public interface OnPassengerChangeListener{
        void onAddPassenger();

        void onChoice();

        void onAddChild();

        void onChange(int count);
    }
}
