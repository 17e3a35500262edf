/*
 * A passenger panel for an intercity car order that inflates its own layout and shows a ticket
 * list plus, on request, summary counts of changed, refunded and normal tickets. setPassengerList
 * fills the shared tickets list, which the passenger adapter renders directly. setIsRealChange
 * then reads that same list to build the change summaries, so it must run after the list is
 * filled. Tapping the header shows or hides the detail area. Tapping a ticket's change button
 * reports that ticket's passenger and departure to the registered listener.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.OrderPassengerAdapter;
import com.caltevan.client.car.intercity.adapter.OrderPassengerChangeAdapter;
import com.caltevan.client.data.bean.ChangePassengerBean;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.client.util.RegexUtils;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPassenger extends LinearLayout {

    private MostRecyclerView passengerList;
    private OrderPassengerAdapter passengerAdapter;
    /**
     * The one list the passenger adapter holds. It is refilled in place, so replacing the
     * reference would leave the adapter showing the old data.
     */
    private List<TicketInfo> tickets = new ArrayList<>();
    private TextView realCountText;
    private LinearLayout countLayout;
    private TextView refundText;
    private TextView countText;
    private LinearLayout changeLayout;
    private FrameLayout refundLayout;
    private TextView refundCountText;
    private TextView refundPeopleText;
    private FrameLayout normalLayout;
    private TextView normalCountText;
    private FrameLayout toggleLayout;
    private LinearLayout detailLayout;
    private TextView downIcon;
    private View line;
    private MostRecyclerView changeList;

    /**
     * The backing list of changeAdapter. It is rebuilt in place by setIsRealChange.
     */
    private List<ChangePassengerBean> changePassengers = new ArrayList<>();
    private OrderPassengerChangeAdapter changeAdapter;

    private OnChangeClickListener changeListener;

    public OrderPassenger(Context context) {
        super(context);
        initView(context);
    }

    public OrderPassenger(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Binding only works after the layout is attached to this view, so every findViewById
        // below must follow this inflate.
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_passenger, this, true);
        passengerList = (MostRecyclerView) findViewById(R.id.intercity_passenger_recycler);
        realCountText = (TextView) findViewById(R.id.intercity_passenger_real_count);
        countLayout = (LinearLayout) findViewById(R.id.intercity_passenger_count_layout);
        refundText = (TextView) findViewById(R.id.intercity_passenger_refund);
        countText = (TextView) findViewById(R.id.intercity_passenger_count);
        changeLayout = (LinearLayout) findViewById(R.id.intercity_passenger_change_layout);

        changeList = (MostRecyclerView) findViewById(R.id.intercity_passenger_change_recycler);
        refundLayout = (FrameLayout) findViewById(R.id.intercity_passenger_refund_layout);
        refundCountText = (TextView) findViewById(R.id.intercity_passenger_refund_count);
        refundPeopleText = (TextView) findViewById(R.id.intercity_passenger_refund_count_1);
        normalLayout = (FrameLayout) findViewById(R.id.intercity_passenger_normal_layout);
        normalCountText = (TextView) findViewById(R.id.intercity_passenger_normal_count);
        toggleLayout = (FrameLayout) findViewById(R.id.intercity_passenger_layout);
        detailLayout = (LinearLayout) findViewById(R.id.intercity_passenger_detail_layout);
        line = findViewById(R.id.intercity_passenger_line);

        initPassengerList(context);
        initChangeList(context);

        downIcon = (TextView) findViewById(R.id.intercity_passenger_down);
        // The arrow is a glyph from an icon font, so its text is a resource string, not a
        // drawable. The up glyph is the starting state.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        downIcon.setTypeface(typeface);
        downIcon.setText(getResources().getString(R.string.icon_up));

        toggleLayout.setOnClickListener(v -> toggleDetail(v));
    }

    private void toggleDetail(View v) {
        // Anything other than GONE, including INVISIBLE, counts as open and is collapsed.
        if (detailLayout.getVisibility() == GONE) {
            detailLayout.setVisibility(VISIBLE);
            downIcon.setText(getResources().getString(R.string.icon_down));
        } else {
            detailLayout.setVisibility(GONE);
            downIcon.setText(getResources().getString(R.string.icon_up));
        }
    }

    private void handleChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.item_passenger_change) {
            if (changeListener != null) {
                // The adapter position indexes tickets directly, because the adapter renders this
                // same list.
                TicketInfo ticket = tickets.get(i);
                // The departure key is the part of departDate that matches the yyyy-MM-dd digit
                // pattern, plus a space and departTime. setIsRealChange builds the same string for
                // its grouping.
                String date = String.format("%s %s", RegexUtils.getMatcher("[0-9]{4}-[0-9]{2}-[0-9]{2}", ticket.getDepartDate()), ticket.getDepartTime());
                changeListener.onChange(ticket.getPassengerName() + " " + date);
            }
        }
    }

    private void initPassengerList(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(
                context);
        passengerList.setLayoutManager(manager);

        // The adapter takes the tickets reference itself, so later clear/add calls followed by
        // notifyDataSetChanged refresh it.
        passengerAdapter = new OrderPassengerAdapter(tickets);
        passengerAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> handleChildClick(baseQuickAdapter, view, i));
        // Nested scrolling is off so this list scrolls with its parent.
        passengerList.setNestedScrollingEnabled(false);
        passengerList.setAdapter(passengerAdapter);
    }

    private void initChangeList(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(
                context);
        changeList.setLayoutManager(manager);
        changeList.setNestedScrollingEnabled(false);

        changeAdapter = new OrderPassengerChangeAdapter(changePassengers);
        changeList.setAdapter(changeAdapter);
    }

    public void setChangeClick(OnChangeClickListener click) {
        this.changeListener = click;
    }

    /**
     * isReal shows the full ticket list. Otherwise, with nothing selected or changed, only a plain
     * head count is shown. In the remaining case, the tickets are bucketed into summaries. This
     * method only switches views to VISIBLE, so a section shown by an earlier call stays shown.
     */
    public void setIsRealChange(boolean isReal, boolean isSelected, boolean isChanged) {
        if (isReal) {
            passengerList.setVisibility(VISIBLE);
            realCountText.setVisibility(VISIBLE);
        } else {
            if (!isSelected && !isChanged) {
                countLayout.setVisibility(VISIBLE);
                line.setVisibility(GONE);
                refundText.setVisibility(GONE);
                downIcon.setVisibility(GONE);
                // The count covers every ticket, children included.
                countText.setText(tickets.size() + "人");
            } else {
                realCountText.setVisibility(VISIBLE);
                changeLayout.setVisibility(VISIBLE);

                // Cleared so that repeated calls rebuild the summaries instead of appending to
                // them.
                changePassengers.clear();

                int changeCount = 0;
                int refundCount = 0;
                int normalCount = 0;
                int changeCount2 = 0;

                // times groups changed tickets that are not refunded, and times2 groups changed
                // tickets that are refunded. Both are keyed by the departure string.
                Map<String, List<TicketInfo>> times = new HashMap<>();
                Map<String, List<TicketInfo>> times2 = new HashMap<>();

                // Example: A and B are changed, not refunded, same departure; C is changed and
                // refunded; D is unchanged and refunded; E is unchanged. This gives times one key
                // with 2 tickets, times2 one key with 1, refundCount 1 and normalCount 1.
                for (int i = 0; i < tickets.size(); i++) {
                    if (!TextUtil.isEmptyString(tickets.get(i).getChangeTime())) {
                        if (tickets.get(i).getState() != CarTicketState.REFUNDED) {
                            changeCount++;
                            String date = String.format("%s %s", RegexUtils.getMatcher("[0-9]{4}-[0-9]{2}-[0-9]{2}", tickets.get(i).getDepartDate()), tickets.get(i).getDepartTime());
                            if (!times.containsKey(date)) {
                                List<TicketInfo> list = new ArrayList<>();
                                list.add(tickets.get(i));
                                times.put(date, list);
                            } else {
                                times.get(date).add(tickets.get(i));
                            }
                        } else {
                            changeCount2++;
                            String date = String.format("%s %s", RegexUtils.getMatcher("[0-9]{4}-[0-9]{2}-[0-9]{2}", tickets.get(i).getDepartDate()), tickets.get(i).getDepartTime());
                            if (!times2.containsKey(date)) {
                                List<TicketInfo> list = new ArrayList<>();
                                list.add(tickets.get(i));
                                times2.put(date, list);
                            } else {
                                times2.get(date).add(tickets.get(i));
                            }
                        }
                    } else {
                        if (tickets.get(i).getState() == CarTicketState.REFUNDED) {
                            refundCount++;
                        } else {
                            normalCount++;
                        }
                    }
                }

                // Each departure group becomes one summary row whose count is the group size.
                // Unrefunded groups are added before refunded ones, but HashMap gives no order
                // within each set.
                for (Map.Entry<String, List<TicketInfo>> entry : times.entrySet()) {
                    String key = entry.getKey();
                    List<TicketInfo> values = entry.getValue();

                    ChangePassengerBean bean = new ChangePassengerBean();
                    bean.setCount(values.size());
                    bean.setTime(key);
                    bean.setRefund("");
                    changePassengers.add(bean);
                }

                for (Map.Entry<String, List<TicketInfo>> entry : times2.entrySet()) {
                    String key = entry.getKey();
                    List<TicketInfo> values = entry.getValue();

                    ChangePassengerBean bean = new ChangePassengerBean();
                    bean.setCount(values.size());
                    bean.setTime(key);
                    // Refunded change groups carry the refunded label. Unrefunded ones get an
                    // empty string.
                    bean.setRefund("已退");
                    changePassengers.add(bean);
                }

                if (changeCount > 0 || changeCount2 > 0) {
                    changeLayout.setVisibility(VISIBLE);
                }
                // One notify after both loops refreshes all rebuilt rows at once.
                changeAdapter.notifyDataSetChanged();

                if (refundCount > 0) {
                    refundLayout.setVisibility(VISIBLE);
                    refundPeopleText.setText(refundCount + "人");
                    // The refund row shows the refunded count twice, once as people and once as
                    // tickets.
                    refundCountText.setText("已退" + refundCount + "张 ");
                }

                if (normalCount > 0) {
                    normalLayout.setVisibility(VISIBLE);
                    normalCountText.setText(normalCount + "人");
                }
            }
        }
    }

    /**
     * The head count uses every passenger, children included. isShowSeatNo is copied onto each
     * ticket for the adapter.
     */
    public void setPassengerList(List<TicketInfo> passengers, String isShowSeatNo) {
        realCountText.setText(passengers.size() + "人");
        tickets.clear();

        // Maps card number to a non-child passenger. If two such passengers share a number, the
        // later one wins.
        Map<String, TicketInfo> ticketInfoMap = new HashMap<>();
        TicketInfo ticket;
        for (int j = 0; j < passengers.size(); j++) {
            // Every passenger goes into tickets, but only non-children can be looked up by card
            // number.
            if (!passengers.get(j).getPassengerType().equals(PassengerType.CHILD.getType())) {
                ticketInfoMap.put(passengers.get(j).getPassengerCardNo(), passengers.get(j));
            }
            tickets.add(passengers.get(j));
        }

        // A child whose card number matches an adult gets a label naming the adult whose ID they
        // use. A child with no match is left unchanged.
        for (int j = 0; j < tickets.size(); j++) {
            if (tickets.get(j).getPassengerType().equals(PassengerType.CHILD.getType())) {
                ticket = ticketInfoMap.get(tickets.get(j).getPassengerCardNo());
                if (ticket != null)
                    tickets.get(j).setChildUseAdultCard("使用" + ticket.getPassengerName() + "的证件");
            }
        }

        // Seat numbers are shown only for exactly "1". Any other string hides them.
        // The adapter reads the flag from each ticket.
        for (int j = 0; j < tickets.size(); j++) {
            tickets.get(j).setSupportShowSeatNo(isShowSeatNo);
        }
        passengerAdapter.notifyDataSetChanged();
    }

    /**
     * Receives one string: the passenger name, a space, then the departure date and time.
     */
    public interface OnChangeClickListener {
        public void onChange(String ticket);
    }

}
