/*
 * Shows a detail page whose source depends on the integer type extra. create fills the title, time
 * and body straight from the object passed in the intent. loadDataByType then either fetches a
 * newer copy over the network or, for type 2, posts message 1 at once. handMessage redraws the
 * same three views, this time rendering the body as HTML.
 */
package com.zh.carbyticket.ui.ticket;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Message;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

public class AdvertDetail extends BaseActivity {
    @Bind(R.id.advert_detail_title)
    Title title;
    @Bind(R.id.advert_detail_content_title)
    TextView contentTitle;
    @Bind(R.id.advert_detail_time)
    TextView time;
    @Bind(R.id.advert_detail_content)
    TextView content;

    /**
     * Set only for types 0 and 1; it stays null for type 2, so loadDataByType then sends no code.
     */
    private Notice notice;
    private Message msg;
    /**
     * Read from the "type" extra, with -1 as the default. 0 queries the notice detail, 1 the
     * protocol detail and 2 uses the passed msg; any other value leaves the views empty and sends
     * no request.
     */
    private int type;

    private void loadDataByType() {
        Map<String, String> map = new HashMap<>();
        // 消息类型没有公告对象
        if (notice != null) {
            map.put("code", notice.getCode());
        }
        // Both query branches send the same map holding only the code, and both cast the reply to
        // Notice. Success posts 0 and failure posts -1 with the error text.
        if (type == 0) {
            new HttpRequest().queryNoticeDetail(map, new RequestCallBack() {
                public void handleNoticeResult(Notice notice, int resultCode, String msg) {
                    if (resultCode == 1) {
                        sendMessage(0, notice);
                    } else {
                        sendMessage(-1, msg);
                    }
                }

                @Override
                public void onResult(Object obj, int resultCode, String msg) {
                    handleNoticeResult((Notice) obj, resultCode, msg);
                }
            });
        } else if (type == 1) {
            new HttpRequest().queryProtocolDetail(map, new RequestCallBack() {
                public void handleNoticeResult(Notice advert, int resultCode, String msg) {
                    if (resultCode == 1) {
                        sendMessage(0, advert);
                    } else {
                        sendMessage(-1, msg);
                    }
                }

                @Override
                public void onResult(Object obj, int resultCode, String msg) {
                    handleNoticeResult((Notice) obj, resultCode, msg);
                }
            });
        } else if (type == 2) {
            // No request is needed here; posting 1 redraws the msg that is already held.
            sendEmptyMessage(1);
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.advert_detail);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.initAdvertDetail("详情", this);
        type = getIntent().getIntExtra("type", -1);
        if (type == 0 || type == 1) {
            notice = (Notice) getIntent().getSerializableExtra("notice");
            contentTitle.setText(notice.getTitle());
            time.setText(notice.getAuthor() + "  " + notice.getCreatedAt());
            content.setText(notice.getContent());
        } else if (type == 2) {
            msg = (Message) getIntent().getSerializableExtra("msg");
            contentTitle.setText(msg.getMsgTitle());
            time.setText(msg.getMsgSource() + "  " + msg.getCreateTime());
            content.setText(msg.getMsgContent());
        }
        loadDataByType();
    }

    @Override
    protected void handMessage(int what, Object object) {
        // A null reply leaves the first draw from the intent unchanged.
        if (what == 0) {
            Notice advert = (Notice) object;
            if (advert != null) {
                contentTitle.setText(advert.getTitle());
                // The fetched copy shows its publish time, where the first draw used the creation
                // time.
                time.setText(advert.getAuthor() + "  " + advert.getPublicAt());
                content.setText(Html.fromHtml(advert.getContent()));
            }
        } else if (what == 1) {
            contentTitle.setText(msg.getMsgTitle());
            time.setText(msg.getMsgSource() + "  " + msg.getMsgDate());
            content.setText(Html.fromHtml(msg.getMsgContent()));
        } else if (what == -1) {
            Toast.showShortToast(this, object.toString());
        }
    }
}
