/*
 * Shows a full-screen popup listing a train fare breakdown, one row per TrainPriceDetailInfo. The
 * constructor inflates the layout and then calls initView, which wires the RecyclerView and a
 * tap-to-close handler on the root layout. Callers then pass data through setList and call
 * showLoading to display it. A fresh adapter is built each time the list is set.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.data.entity.train.TrainPriceDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

/**
 * 票价明细界面
 */

public class PriceDetailPopup extends PopupWindow {
    /**
     * Holds the list from the latest setList call; the constructor does not set it, so it is still
     * null when initView builds the first adapter.
     */
    private List<TrainPriceDetailInfo> priceDetails;
    private MostRecyclerView detailList;
    private PriceDetailAdapter adapter;
    private View contentView;
    private Context context;
    public PriceDetailPopup(Context context) {
        // MATCH_PARENT for both width and height, so the popup covers the whole window and the
        // root layout acts as a dimmed backdrop that can be tapped.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context=context;
        contentView= LayoutInflater.from(context).inflate(R.layout.popup_ticket_price_detail,null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initView();
        // With clipping off, PopupWindow lets the window extend past the screen bounds, so the
        // full-screen content can reach under the status bar area.
        setClippingEnabled(false);
    }

    /**
     * 初始化view
     */
    private void initView(){
        detailList=contentView.findViewById(R.id.ticket_price_detail_list);
        // Any tap on the root layout that reaches this listener closes the popup, which is the
        // only close path shown here.
        contentView.findViewById(R.id.layout_popup_price_detail).setOnClickListener(this::onLayoutClick);
        detailList.setLayoutManager(new LinearLayoutManager(context));
        adapter=new PriceDetailAdapter(priceDetails);
        detailList.setAdapter(adapter);
    }

    /**
     * 关闭
     * @param v 点击的view
     */
    private void onLayoutClick(View v){
        dismiss();
    }

    /**
     * 设置数据
     * @param list 票价信息
     */
    public void setList(List<TrainPriceDetailInfo> list){
        this.priceDetails =list;
        // Builds a new adapter instead of updating the old one, so every call fully replaces the
        // rows; the field update above is not read back by the adapter.
        adapter=new PriceDetailAdapter(list);
        detailList.setAdapter(adapter);
    }

    /**
     * 显示票价明细
     */
    public void showLoading(){
        // Dismissing first keeps showAtLocation from being called on a popup that is already
        // showing; a repeat call just re-opens it at the top-left with zero offsets.
        if(isShowing()){
            dismiss();
        }
        showAtLocation(contentView,Gravity.TOP|Gravity.START,0,0);
    }
    private static class PriceDetailAdapter extends BaseQuickAdapter{
        public PriceDetailAdapter(List list) {
            super(R.layout.item_price_detail, list);
        }

        protected void bindItem(BaseViewHolder holder, TrainPriceDetailInfo detailInfo) {
            // indexOf uses equals, so only the row equal to the first element hides its separator
            // line; if a later entry equals the first one, indexOf returns 0 for it too and its
            // line is hidden as well.
            if(getData().indexOf(detailInfo)==0){
                holder.getView(R.id.line_price_detail_name).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.line_price_detail_name).setVisibility(View.VISIBLE);
            }
            holder.setText(com.caltevan.base.R.id.price_detail_name,detailInfo.getName())
                    .setText(com.caltevan.base.R.id.price_detail_price,detailInfo.getPrice())
                    .setText(com.caltevan.base.R.id.price_detail_number,detailInfo.getNumber());
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (TrainPriceDetailInfo) item);
        }
    }


}
