/*
 * Builds the "me" tab in code: a user line, a message row with a hidden red dot, and entries for
 * personal pages. On click, each entry checks the shared UserInfo. Without a login and openId,
 * every page except About opens Login with type 5 through the activity, so the result reaches the
 * host activity rather than this fragment. The host uses initPersonalInfo and setNewMsgVisible to
 * refresh the user text and the dot; both do nothing before the views exist.
 */
package com.zh.carbyticket.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.auth.Login;
import com.zh.carbyticket.ui.ticket.About;
import com.zh.carbyticket.ui.ticket.AccountSecurity;
import com.zh.carbyticket.ui.ticket.Collection;
import com.zh.carbyticket.ui.ticket.ContactList;
import com.zh.carbyticket.ui.ticket.FeedBack;
import com.zh.carbyticket.ui.ticket.MessageCenter;
import com.zh.carbyticket.ui.ticket.UpdatePersonalInfo;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.TextUtil;

/**
 * 我的：用户信息（未登录时点击登录）、消息中心（有新消息时带提示点）和各个个人页面的入口
 */
public class TabOwn extends BaseFragment {

    private TextView userView;
    private TextView newMsgView;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Title title = new Title(inflater.getContext());
        title.init("我的", null);
        title.hideBack();
        root.addView(title);
        // The user line starts blank; initPersonalInfo fills it in.
        userView = newEntry(root, "", UpdatePersonalInfo.class);
        LinearLayout messageRow = new LinearLayout(inflater.getContext());
        root.addView(messageRow);
        // The message entry sits in a horizontal row so the dot can follow it.
        newEntry(messageRow, "消息中心", MessageCenter.class);
        newMsgView = new TextView(inflater.getContext());
        newMsgView.setText("●");
        newMsgView.setTextColor(0xfff04534);
        // The dot stays hidden until setNewMsgVisible shows it.
        newMsgView.setVisibility(View.GONE);
        messageRow.addView(newMsgView);
        newEntry(root, "常用联系人", ContactList.class);
        newEntry(root, "我的收藏", Collection.class);
        newEntry(root, "账户安全", AccountSecurity.class);
        newEntry(root, "意见反馈", FeedBack.class);
        newEntry(root, "关于我们", About.class);
        initPersonalInfo();
        return root;
    }

    private TextView newEntry(ViewGroup parent, String text, final Class<? extends Activity> page) {
        TextView entry = new TextView(parent.getContext());
        entry.setText(text);
        entry.setPadding(40, 36, 40, 36);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                // A login counts only when the flag is set and the openId is non-empty; About
                // opens without one.
                if (page != About.class && (!userInfo.isLogin() || TextUtil.isEmptyString(userInfo.getOpenId()))) {
                    Intent intent = new Intent(getActivity(), Login.class);
                    intent.putExtra("type", 5);
                    // Started from the activity with request code 0, so Login's result (20 for
                    // type 5) goes to the activity.
                    getActivity().startActivityForResult(intent, 0);
                } else {
                    startActivity(new Intent(getActivity(), page));
                }
            }
        });
        parent.addView(entry);
        return entry;
    }

    /**
     * 显示当前用户（手机号，没有时为用户名），未登录时提示登录
     */
    public void initPersonalInfo() {
        // Returns early when called before createView has built the line.
        if (userView == null) {
            return;
        }
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo.isLogin() && !TextUtil.isEmptyString(userInfo.getOpenId())) {
            // Example: an empty phone with a user name set shows the name; if both are empty, the
            // text is empty.
            userView.setText(!TextUtil.isEmptyString(userInfo.getPhone()) ? userInfo.getPhone() : userInfo.getUserName());
        } else {
            userView.setText("登录/注册");
        }
    }

    public void setNewMsgVisible(int visibility) {
        if (newMsgView != null) {
            newMsgView.setVisibility(visibility);
        }
    }

    @Override
    protected void handMessage(int msgFlag, Object obj) {
    }
}
