/*
 * Lists five fixed permission labels and, on any tap, shows a one-button popup telling the user to
 * change permissions in the phone's system settings. Nothing is requested or toggled in this
 * activity. initCreate binds the layout and then builds the list. The TicketBlankPresenter built
 * with a TicketBaseModel is created but never called by this activity.
 */
package com.caltevan.ticket.main;

import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.adapter.PermissionAdapter;
import com.caltevan.ticket.main.presenter.TicketBlankPresenter;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketSysPermissionBinding;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends BaseTicketActivity<TicketBlankPresenter, ActivityTicketSysPermissionBinding> implements BaseTicketView {

    private void initRecycler() {
        mDataBinding.ticketSysRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are plain labels from buildPermissionList. Any row click shows the same popup,
        // whatever its position.
        PermissionAdapter permissionAdapter = new PermissionAdapter(buildPermissionList());
        mDataBinding.ticketSysRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                showSettingsTip();
            }
        });
        mDataBinding.ticketSysRecycler.setAdapter(permissionAdapter);
    }

    /**
     * Built fresh on every tap as a titled, one-button popup with left-aligned black text. It only
     * informs the user and triggers no further action.
     */
    private void showSettingsTip() {
        TextPopup popup = new TextPopup(this);
        popup.setType(TextPopup.TITLE_ONE_BUTTON)
                .setTitle("提示")
                .setTextGravity(Gravity.LEFT)
                .setText("请在手机系统设置中管理该权限开关，您可尝试查找“应用管理”“权限设置”等关键词", ContextCompat.getColor(this, R.color.black))
                .setButton("我知道了")
                .showPopup();
    }

    /**
     * Labels cover location, phone, storage, camera and contacts, in that display order. The list
     * is rebuilt on each call and never changes after the adapter receives it.
     */
    private List<String> buildPermissionList() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add("访问位置权限设置");
        permissionList.add("访问电话权限设置");
        permissionList.add("访问存储权限设置");
        permissionList.add("访问相机权限设置");
        permissionList.add("访问通讯录权限设置");
        return permissionList;
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_sys_permission);
        initRecycler();
    }

    @Override
    protected TicketBlankPresenter initPresenter() {
        // The activity passes itself as both context and view, with a fresh TicketBaseModel.
        return new TicketBlankPresenter(this, this, new TicketBaseModel());
    }

}
