/*
 * Shows a shift's boarding and alighting points as two lists, lets the user pick one of each,
 * shows the price for the pair, and then opens the shift detail page. The shift and date come in
 * as intent extras. The presenter loads both point lists and calls back notifyStartPoint and
 * notifyEndPoint, which refresh the lists and ask for a new price that arrives in
 * notifyShiftPrice. The adapters are built on the presenter's own mStartPoint and mEndPoint list
 * objects, so a refresh only shows changes made to those same lists.
 */
package com.caltevan.ticket.expand.special;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivitySpecialTrafficBinding;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.PointStartBoard;
import com.caltevan.ticket.expand.bus.BusShiftDetailActivity;
import com.caltevan.ticket.expand.special.adapter.SpecialTrafficEndAdapter;
import com.caltevan.ticket.expand.special.adapter.SpecialTrafficStartAdapter;
import com.caltevan.ticket.expand.special.presenter.SpecialTrafficPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SpecialTrafficActivity extends BaseTicketActivity<SpecialTrafficPresenter, ActivitySpecialTrafficBinding> implements SpecialTrafficPresenter.SpecialView {

    private SpecialTrafficStartAdapter startAdapter;
    private SpecialTrafficEndAdapter endAdapter;
    private String date;

    @Override
    protected void initCreate() {
        // The content view must be bound before the recyclers and pay bar below use mDataBinding.
        mDataBinding=DataBindingUtil.setContentView(this,R.layout.activity_special_traffic);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            // The shift is stored on the presenter rather than the activity, because the
            // presenter's price and pass-station logic and gotoShiftDetail all read it from there.
            mPresenter.mShiftModel=(BusShiftInfo)bundle.getParcelable("shift");
            date=bundle.getString("date");
        }
        mDataBinding.specialTrafficPay.setPriceTitle("单价:");
        // Both adapters are created before the load calls on the next lines, so a callback from
        // the presenter always finds a non-null adapter to notify.
        initStartRecycler();
        initEndRecycler();
        mPresenter.getStartPoint();
        mPresenter.getEndPoint();
        initPayView();
    }

    @Override
    protected SpecialTrafficPresenter initPresenter() {
        return new SpecialTrafficPresenter(this,this,new BusModel());
    }

    /**
     * 初始化上车点列表
     */
    private void initStartRecycler(){
        LinearLayoutManager startManager=new LinearLayoutManager(mContext);
        mDataBinding.specialTrafficStartRecycler.setLayoutManager(startManager);
        startAdapter=new SpecialTrafficStartAdapter(mContext,mPresenter.mStartPoint);
        mDataBinding.specialTrafficStartRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is passed to the presenter by position; the presenter changes the
                // point data and then calls notifyStartPoint.
                mPresenter.choiceStart(position);
            }
        });
        mDataBinding.specialTrafficStartRecycler.setAdapter(startAdapter);
        mDataBinding.specialTrafficStartRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化下车点列表
     */
    private void initEndRecycler(){
        LinearLayoutManager endManager=new LinearLayoutManager(mContext);
        mDataBinding.specialTrafficEndRecycler.setLayoutManager(endManager);
        endAdapter=new SpecialTrafficEndAdapter(mContext,mPresenter.mEndPoint);
        mDataBinding.specialTrafficEndRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.choiceEnd(position);
            }
        });
        mDataBinding.specialTrafficEndRecycler.setAdapter(endAdapter);
        mDataBinding.specialTrafficEndRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化支付按钮
     */
    private void initPayView(){
        mDataBinding.specialTrafficPay.setPayButton("下一步");
        mDataBinding.specialTrafficPay.getDetailView().setVisibility(View.GONE);
        mDataBinding.specialTrafficPay.setPriceBackground(ContextCompat.getColor(mContext,R.color.white));
        // The pay bar's detail view is hidden in the line above and its button becomes a plain
        // next step, so tapping it only validates and navigates.
        mDataBinding.specialTrafficPay.setSubmitOnClick(this::onSubmitClick);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyStartPoint() {
        startAdapter.notifyDataSetChanged();
        // For a pass-through shift, the tip shows the time to be at the boarding point: the chosen
        // point's boarding time if one is picked, otherwise the shift's departure time.
        if (mPresenter.isPassStation()){
            mDataBinding.specialTrafficTip.setVisibility(View.VISIBLE);
            PointStartBoard choiceStart=mPresenter.mChoiceStart;
            // Both sources are parsed as yyyy-MM-dd HH:mm and reduced to their HH:mm part, for
            // example 08:30.
            String time=DateUtil.getDateTime(choiceStart!=null?choiceStart.getBoardingTime():mPresenter.mShiftModel.getDrvTime(),"yyyy-MM-dd HH:mm","HH:mm");
            String text="此为过路车，请在 "+time+" 前到达上车点候车";
            SpannableString value=new SpannableString(text);
            // The fixed text before the time contains no digits, so indexOf finds the inserted
            // time, and the span colours exactly its time.length() characters, for example five
            // for 08:30.
            int start=text.indexOf(time);
            value.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_3)),start,start+time.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDataBinding.specialTrafficTip.setText(value);
        }else
            mDataBinding.specialTrafficTip.setVisibility(View.GONE);
        // Changing the boarding point can change the fare, so the price is fetched again after
        // every boarding-list refresh.
        mPresenter.getShiftPrice();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyEndPoint(){
        endAdapter.notifyDataSetChanged();
        // The price is also fetched again after an alighting-list refresh, so it follows whichever
        // end was changed last.
        mPresenter.getShiftPrice();
    }

    @Override
    public void notifyShiftPrice(String price) {
        // An empty price is ignored, so the price shown before stays in place instead of being
        // cleared.
        if (!TextUtil.isEmptyString(price))
            mDataBinding.specialTrafficPay.setPrice(price);
    }

    /**
     * 去班次详情页
     */
    private void gotoShiftDetail(){
        Intent intent=new Intent(mContext, BusShiftDetailActivity.class);
        intent.putExtra("shift",mPresenter.mShiftModel);
        intent.putExtra("date",date);
        intent.putExtra("startPoint",mPresenter.mChoiceStart);
        intent.putExtra("endPoint",mPresenter.mChoiceEnd);
        // The pass-station flag is sent along with the two chosen points so the detail page does
        // not have to work it out again.
        intent.putExtra("isPassStation",mPresenter.isPassStation());
        customStartActivity(intent);
    }

    /**
     * 下一步
     */
    private void onSubmitClick(View view){
        // Boarding is checked before alighting, so at most one prompt is shown per tap, and
        // navigation happens only when both points are chosen.
        if (mPresenter.mChoiceStart==null){
            toast("请选择上车点");
        }else if (mPresenter.mChoiceEnd==null){
            toast("请选择下车点");
        }else
            gotoShiftDetail();
    }
}
