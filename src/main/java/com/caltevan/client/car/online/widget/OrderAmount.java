/*
 * Builds the fee section of an order detail. The two-argument constructor loads an icon font and
 * calls setOrderAmount. That first runs refreshOrderAmount to rebuild amountList from the order's
 * fee items and optional member-card rows, then inflates the layout, shows the headline amount and
 * binds the list. Lists of three rows or fewer show in full; longer ones start collapsed to their
 * first row behind an expand toggle. The one-argument constructor inflates nothing, so the later
 * setters that touch views need the two-argument path.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineAmountAdapter;
import com.caltevan.client.data.entity.online.AmountInfo;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.util.CarAppUtil;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情-费用信息
 */
public class OrderAmount extends LinearLayout {

    /**
     * Set only by the two-argument constructor. initRecycler and initAmountViews both use it.
     */
    private Context context;
    private TextView prepaidRefundText , finishText , moneyText , titleText , moreText;
    private LinearLayout priceLayout, preCancelLayout ,preCancelIcon , moreLayout ,firstLayout;
    private MostRecyclerView recyclerView;
    private OnlineAmountAdapter adapter;
    private Typeface iconTypeface;
    private TextView moreIcon;

    /**
     * Refilled in place by refreshOrderAmount rather than replaced. This same instance is the one
     * initRecycler hands to the adapter before notifyDataSetChanged.
     */
    private final List<AmountInfo> amountList = new ArrayList<>();

    /**
     * Expanded state of the toggle. It starts collapsed and onMoreClick flips it.
     */
    private boolean isMore = false;

    public OrderAmount(Context context) {
        super(context);
    }

    public OrderAmount(Context context, OrderDetailResult result) {
        super(context);
        this.context = context;
        // Loaded before setOrderAmount because bindAmountMode applies it to the toggle icon.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        setOrderAmount(result, null);
    }

    private void initRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OnlineAmountAdapter(context, amountList, R.color.blue_text);
        // A tap copies a row's amount text only when the row is flagged copy. In this class only
        // the trade-number row added in refreshOrderAmount gets that flag.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (amountList.get(position).isCopy()){
                    CarAppUtil.doCopyText(context, amountList.get(position).getAmount());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onMoreClick(View view){
        isMore = !isMore;
        updateExpandText();
    }

    @SuppressLint("SetTextI18n")
    private void initAmountViews(String amount , boolean more){
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_amount, this, true);

        recyclerView = findViewById(R.id.online_amount_recycler);
        moneyText = findViewById(R.id.online_amount_money);
        prepaidRefundText = findViewById(R.id.online_amount_prepaid_refund);
        finishText = findViewById(R.id.online_amount_finish);
        priceLayout = findViewById(R.id.online_amount_price);
        // An amount that parses to exactly zero, such as "0.00", shows the finish text instead of
        // the price. A null amount goes to the else branch. A non-numeric string makes parseDouble
        // throw NumberFormatException.
        if (amount !=null && Double.parseDouble(amount) == 0){
            finishText.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
        }else{
            priceLayout.setVisibility(View.VISIBLE);
            moneyText.setText(amount);
        }
        titleText = findViewById(R.id.online_amount_title);
        preCancelLayout = findViewById(R.id.online_detail_pre_cancel_layout);
        preCancelIcon = findViewById(R.id.online_detail_pre_cancel_icon);

        moreLayout = findViewById(R.id.online_amount_more);
        firstLayout = findViewById(R.id.online_amount_first);
        // Hidden until setPreCancelShow is called.
        preCancelLayout.setVisibility(View.GONE);

        initRecycler();

        bindAmountMode(more);

    }

    @SuppressLint("SetTextI18n")
    private void bindAmountMode(boolean more){
        // true means the list is short enough to show in full. The toggle and the first-row
        // summary are hidden, and the list gets a 17dp bottom padding.
        if (more){
            moreLayout.setVisibility(View.GONE);
            firstLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setPadding(0,0,0, Dip.dip2px(17));
        }else{
            // The collapsed summary shows the first row's name and amount with the
            // R.string.element suffix. With an empty list these views keep the layout's own text.
            if (amountList.size() > 0){
                ((TextView)findViewById(R.id.item_online_amount_name)).setText(amountList.get(0).getName());
                ((TextView)findViewById(R.id.item_online_amount_money)).setText(amountList.get(0).getAmount() + getResources().getString(R.string.element));
            }
            moreLayout.setVisibility(View.VISIBLE);
            moreLayout.setOnClickListener(this::onMoreClick);
            moreText = findViewById(R.id.online_amount_more_text);
            moreIcon = findViewById(R.id.online_amount_more_icon);
            moreIcon.setTypeface(iconTypeface);
            // Applies the current isMore, which is false on first bind, so the list opens
            // collapsed.
            updateExpandText();
        }
    }

    /**
     * Expanded shows the recycler and hides the first-row summary; collapsed does the reverse. The
     * toggle text and arrow icon follow the same state.
     */
    private void updateExpandText(){
        if (isMore){
            firstLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            moreText.setText("收起详情");
            moreIcon.setText(R.string.icon_up);
        }else{
            firstLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            moreText.setText("展开详情");
            moreIcon.setText(R.string.icon_down);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshOrderAmount(OrderDetailResult result, MemberMatchResultG matchResult){
        // Rows are gathered into a new list first, and amountList is cleared only once every input
        // has been read.
        List<AmountInfo> data = new ArrayList<>();
        if (result.getAmountInfos() !=null && result.getAmountInfos().size() > 0){
            data.addAll(result.getAmountInfos());
        }

        // Adds the card row with its name and sell price, then a savings row typed "dis_amount" so
        // that the loop below treats it as a deduction.
        if (matchResult != null){
            AmountInfo info = new AmountInfo();
            info.setName(matchResult.getMemberCardName());
            info.setAmount(matchResult.getMemberCardSellPrice());
            data.add(info);
            info = new AmountInfo();
            info.setName("会员卡本单立省");
            info.setAmount(TextUtil.subZeroAndDot(matchResult.getDiscountAmount()));
            info.setAmountType("dis_amount");
            data.add(info);
        }

        List<AmountInfo> minusList = new ArrayList<>();

        amountList.clear();
        for (int i=0; i<data.size(); i++){
            String key = data.get(i).getAmountType() != null ? data.get(i).getAmountType() : "";
            // These three types are deductions. Each is marked orange and its amount becomes a
            // minus sign plus the absolute value, so 5 and -5 both become "-" followed by
            // TextUtil.subDoubleText(5.0).
            if ("dis_amount".equals(key) || "carpool_dis_amount".equals(key) || "pre_pay_amount".equals(key)){
                data.get(i).setOrange(true);
                double amount = Math.abs(data.get(i).getAmountDouble());
                data.get(i).setAmount("-"+ TextUtil.subDoubleText(amount));
                // The first deduction gets the line flag, so a divider marks where deductions
                // start.
                if (minusList.size() == 0){
                    data.get(i).setLine(true);
                }
                minusList.add(data.get(i));
            }else{
                // The first regular charge gets the line flag in the same way.
                if (amountList.size() == 0){
                    data.get(i).setLine(true);
                }
                amountList.add(data.get(i));
            }
        }

        // Deductions follow all charges, and each group keeps its input order. For example, [base,
        // dis_amount, time] becomes [base, time, dis_amount].
        amountList.addAll(minusList);

        // The trade-number row is added only for a completed order with a non-empty pay trade
        // number. It always comes last and is flagged both line and copy.
        if (result.isState(OnlineOrderState.COMPLETE) && !TextUtil.isEmptyString(result.getPayTradeNo())){
            AmountInfo copyInfo = new AmountInfo();
            copyInfo.setLine(true);
            copyInfo.setName("交易流水号");
            copyInfo.setAmount(result.getPayTradeNo());
            copyInfo.setCopy(true);
            amountList.add(copyInfo);
        }

        // On the first call, from setOrderAmount, the adapter is still null because initRecycler
        // runs afterwards. Later calls refresh the bound list.
        if (this.adapter != null){
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setOrderAmount(OrderDetailResult result, MemberMatchResultG matchResult){
        refreshOrderAmount(result,matchResult);
        String orderMoney = result.getRealAmount();
        // Prepaid orders show the payable amount instead of the real amount.
        if (result.isPrepaidPay()){//预付订单
            orderMoney = result.getPayableAmount();
        }

        // Decided after the refresh, so the count includes member-card and trade-number rows. Four
        // or more rows open collapsed.
        boolean amountMore = amountList.size() > 3;
        initAmountViews(orderMoney , !amountMore);
    }

    /**
     * preCancelLayout exists only after initAmountViews, so this needs the two-argument
     * constructor.
     */
    public void setPreCancelShow(OnClickListener listener){
        preCancelLayout.setVisibility(View.VISIBLE);
        if (preCancelIcon != null){
            preCancelIcon.setOnClickListener(listener);
        }
    }

    @SuppressLint("DefaultLocale")
    public void setPreFinishAmount(OrderDetailResult result){
        double prepayAmt = result.getPrepayAmountDouble();
        double payAmt = result.getAmountDouble();
        // When the order cost less than the prepayment, the title and a refund note are shown. The
        // money shows the absolute refund amount, so -3.5 becomes "3.5".
        if (payAmt < prepayAmt){
            titleText.setText("已退 ");
            prepaidRefundText.setVisibility(View.VISIBLE);
            prepaidRefundText.setText("说明：预付押金大于订单实际应付金额，多付金额将在3工作日内原路退回，请注意查收。");
            moneyText.setText(Math.abs(result.getRefundRealAmountDouble()) + "");
        } else if (result.getPrepayAmount().equals(result.getAmount())){
            finishText.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
        }else {
            prepaidRefundText.setVisibility(View.VISIBLE);
            prepaidRefundText.setText("说明：本次行程费用超出预付金额，或产生高速费、路桥费等附加费用，需另行支付。");
        }
    }

    /**
     * titleText exists only after initAmountViews.
     */
    public void setTitleText(String text){
        titleText.setText(text);
    }

}
