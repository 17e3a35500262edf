/*
 * Shows a full-screen popup of travel rules that a rider must read before a ride order. The
 * constructor inflates the layout, sets it as the content view and then calls initViews, which
 * finds the child views, wires the two click handlers and fills the list. Which of two fixed
 * four-item rule lists appears depends on the BizType passed in. Submitting stores a timestamp
 * only when the agreement box is ticked, tells the optional listener and closes the popup. Tapping
 * the agreement text only tells the listener.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.adapter.NetCityMustAdapter;
import com.caltevan.client.data.bean.ItemBean;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.widget.CheckLeft;

import java.util.ArrayList;
import java.util.List;

/**
 * 网约车必选
 */
public class NetCityMustPopup extends PopupWindow{

    private final BizType bizType;
    private final View contentView;

    //必读布局
    private RecyclerView recyclerView;
    //协议选框
    private CheckLeft protocolCheck;
    //监听
    private OnPopupListener popupListener;

    @SuppressLint("InflateParams")
    public NetCityMustPopup(Activity activity, BizType type) {
        // Both sizes are MATCH_PARENT so the window covers the whole screen; with
        // setClippingEnabled(false) below it may also extend past the screen bounds.
        super( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.bizType = type;
        this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_net_city_must, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        // Must run after contentView and bizType are assigned, because initViews looks up children
        // in contentView and initList reads bizType.
        initViews(activity);
        setClippingEnabled(false);
    }

    private void initList(Activity activity){
        List<ItemBean> itemBeanList = new ArrayList<>();
        // Any other BizType, including null, takes the else branch and gets the four general
        // rules.
        if(bizType==BizType.CAR_INTERCITY){
            itemBeanList.add(new ItemBean(R.mipmap.car_net_city_must_2,"儿童（含婴幼儿）需购全票，否则司机有权拒载"));
            itemBeanList.add(new ItemBean(R.mipmap.car_net_city_must_5,"可免费携带一件24寸一下行李"));
            itemBeanList.add(new ItemBean(R.mipmap.car_net_city_must_6,"禁止携带宠物上车"));
            itemBeanList.add(new ItemBean(R.mipmap.car_net_city_must_4,"禁止携带易燃易爆，有毒等违禁品上车"));
        }else{
            itemBeanList.add(new ItemBean(R.mipmap.car_net_city_must_1,"离用车时间60分钟内，将不再办理订单取消及退款服务"));
            itemBeanList.add(new ItemBean(R.mipmap.car_net_city_must_2,"儿童（含婴幼儿）必须在监护人陪同下乘坐后排座位"));
            itemBeanList.add(new ItemBean(R.mipmap.car_net_city_must_3,"请根据您出行人数（儿童与婴幼儿应记录人数）订购合适车辆，超过车辆核定人数，司机有权拒载"));
            itemBeanList.add(new ItemBean(R.mipmap.car_net_city_must_4,"禁止携带易燃易爆、有毒等违禁品上车"));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        NetCityMustAdapter adapter = new NetCityMustAdapter(itemBeanList);
        recyclerView.setAdapter(adapter);
    }

    private void onSubmitClick(Activity activity,Void event){
        // The box only decides whether the current time in milliseconds is saved as a string
        // through LocalCache under the key netCityMust; the listener is still called and the popup
        // still closes when it is unticked.
        if(protocolCheck.isCheck()){
            LocalCache.writeSimpleString(activity,"netCityMust",""+System.currentTimeMillis());
        }
        // The listener is optional and is set through setOnPopupListener, which returns this so it
        // can be chained after the constructor.
        if(popupListener!=null){
            popupListener.onSubmit();
        }
        dismiss();
    }

    private void onProtocolClick(Void event){
        if(popupListener!=null){
            popupListener.onProtocol();
        }
    }

    private void initViews(Activity activity){
        recyclerView = contentView.findViewById(R.id.net_city_must_recycler);
        protocolCheck = contentView.findViewById(R.id.net_city_must_check);
        TextView protocolText = contentView.findViewById(R.id.net_city_must_protocol);
        TextView submitText = contentView.findViewById(R.id.net_city_must_button);
        RxViewUtils.clicks(protocolText,this::onProtocolClick);
        RxViewUtils.clicks(submitText,v->onSubmitClick(activity,v));
        initList(activity);
    }

    public NetCityMustPopup setOnPopupListener(OnPopupListener listener){
        this.popupListener = listener;
        return this;
    }

    public void showPopup(){
        // Acts as a toggle: a second call while the popup is open closes it instead of showing it
        // again.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    public interface OnPopupListener{
        void onProtocol();
        void onSubmit();
    }
}
