/*
 * Builds its screen in code: a padded TextView inside a ScrollView, filled with the notice text
 * saved in the userInfo preferences. An empty or missing value shows a fixed placeholder instead
 * of the notice.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 公告：首页取到的系统公告（保存在"userInfo"设置的"scotext"中）
 */
public class NoticeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("公告");
        TextView noticeView = new TextView(this);
        noticeView.setPadding(30, 30, 30, 30);
        String notice = getSharedPreferences("userInfo", MODE_PRIVATE).getString("scotext", "");
        noticeView.setText(notice.isEmpty() ? "暂无公告" : notice);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(noticeView);
        setContentView(scrollView);
    }
}
