/*
 * Lists the permission categories the app uses in a RecyclerView and, when any row is tapped,
 * shows a popup telling the user where to change that permission. initCreate sets the binding and
 * then builds the list, so initRecyclerView can read the RecyclerView.
 */
package com.caltevan.app.main;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.RecyclerBinding;

import com.caltevan.app.main.adapter.PermissionAdapter;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import ticket.jump.PushJumpActivity;

public class PermissionActivity extends PushJumpActivity<TicketBlankPresenter, RecyclerBinding> {

    /**
     * The rows are fixed labels only. They carry no permission identifiers, and the click handler
     * never reads them.
     */
    private List<String> buildPermissionList() {
        List<String> data = new ArrayList<>();
        data.add("访问位置权限设置");
        data.add("访问电话权限设置");
        data.add("访问存储权限设置");
        data.add("访问相机权限设置");
        data.add("访问通讯录权限设置");
        return data;
    }

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(this, this, new TicketBaseModel());
    }

    @SuppressLint("SetTextI18n")
    private void initRecyclerView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PermissionAdapter adapter = new PermissionAdapter(buildPermissionList());
        // Every row opens the same tip, whatever its position, so adding a label needs no change
        // here.
        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPermissionTip();
            }
        });
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @SuppressLint("RtlHardcoded")
    private void showPermissionTip() {
        // A one-button popup with a title and left-aligned black text, which tells the user to
        // look in the phone's system settings for app management or permission settings.
        new TextPopup(this)
                .setType(TextPopup.TITLE_ONE_BUTTON)
                .setTitle("提示")
                .setTextGravity(Gravity.LEFT)
                .setText("请在手机系统设置中管理该权限开关，您可尝试查找“应用管理”“权限设置”等关键词", ContextCompat.getColor(this, R.color.black))
                .setButton("我知道了")
                .showPopup();
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initRecyclerView reads recyclerView.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_sys_permission);
        initRecyclerView();
    }
}
