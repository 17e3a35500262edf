/*
 * Shows either a paged list of notices or the user's paged message list, chosen by the int extra
 * "title" read in create. create picks one adapter over a shared list and wires pull-to-refresh
 * and load-more to loadData, which shows a loading dialog and sends one page request. Its callback
 * posts a what code (1 notices, 0 messages, -1 error) through sendMessage, and handMessage
 * replaces or appends the list, works out the page count and toggles load-more. pageNo is shared:
 * the listeners set it before loading, and handMessage reads it and rolls it back when a later
 * page fails.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Message;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.item.MessageItem;
import com.zh.carbyticket.ui.adapter.item.NoticeItem;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.RefreshListView;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.LocalCache;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenter extends BaseActivity{

    @Bind(R.id.message_center_title)
    Title title;

    @Bind(R.id.message_center_list)
    RefreshListView listView;

    @Bind(R.id.message_center_no_data)
    LinearLayout noData;

    @Bind(R.id.layout_list_refresh)
    LinearLayout refreshLayout;

    private LoadingDialog loadingDialog;
    // 0 公告列表  1 消息列表
    private int pageType;
    private NoticeItem noticeAdapter;
    private MessageItem messageAdapter;

    private List<Message> messages = new ArrayList<Message>();
    private List<Notice> notices = new ArrayList<Notice>();

    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.message_center);
        ButterKnife.bind(this);
        // A missing extra yields 0, the notice list; any nonzero value takes the message path in
        // create and loadData.
        pageType = getIntent().getIntExtra("title",0);
        if(pageType == 0) {
            title.init("公告列表", this);
        }else{
            title.init("我的消息", this);
        }
        initStatusBar(R.color.title);

        // Only the adapter for the chosen type is created and the other stays null. handMessage's
        // message branch runs only after loadMessages, and its notice branch only after
        // loadNotices.
        if(pageType == 0){
            noticeAdapter = new NoticeItem(this, notices, R.layout.item_message_center);
            listView.setAdapter(noticeAdapter);
        }else {

            messageAdapter = new MessageItem(this, messages, R.layout.item_message_center);
            listView.setAdapter(messageAdapter);
        }

        // Load-more stays off until the first response has given a record count to compare pages
        // against.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so handMessage replaces the list instead of appending
                // to it.
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request, and handMessage steps it back if this
                // page fails.
                pageNo ++;
                loadData();
            }
        });

        loadData();
    }

    private void loadData(){
        // One dialog is created lazily and reused for every load; handMessage dismisses it on each
        // response.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading();
        if(pageType == 0){
            loadNotices();
        }else{
            loadMessages();
        }
    }

    /**
     * Keeps, per user under openId-prefixed keys, the highest message id seen and a new-message
     * flag. With no stored id the given one is stored and the flag set to 1. Otherwise the ids are
     * compared as integers: with stored "40", a given "42" stores 42 and sets 1, while "40" or
     * lower keeps 40 and sets 0. A non-numeric id makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void updateMsgId(String msgId){
        String openId = MyApplication.getInstance().getUserInfo().getOpenId();
        String currentMsgId = LocalCache.getSimpleString(this, openId + "_msgId");
        if(TextUtil.isEmptyString(currentMsgId)){
            LocalCache.writeSimpleString(this, openId + "_msgId", msgId);
            LocalCache.writeSimpleInt(this, openId + "_newMsgId", 1);

        }else{
            if(Integer.parseInt(msgId)>Integer.parseInt(currentMsgId)){
                LocalCache.writeSimpleString(this, openId + "_msgId", msgId);
                LocalCache.writeSimpleInt(this, openId + "_newMsgId", 1);
            }else{
                LocalCache.writeSimpleInt(this, openId + "_newMsgId", 0);
            }
        }
    }

    /**
     * The same pageSize is sent with each request and divides the returned count in handMessage,
     * so both uses stay in step.
     */
    private int pageSize = 20;

    private int pageNo = 1;
    private void loadNotices(){
        Map<String,String> params = new HashMap<String,String>();
        params.put("pageNo",String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(pageSize));

        // Success is posted with what code 1, and failure with -1 and the error code, which
        // handMessage shows as a toast.
        new HttpRequest().queryPageNotices(params, new RequestCallBack<Notice.NoticeResult>() {
            @Override
            public void onResult(Notice.NoticeResult noticeResult, int status, String errorCode) {
                if(status == 1){
                    sendMessage(1, noticeResult);
                }else{
                    sendMessage(-1, errorCode);
                }
            }
        });
    }

    private void loadMessages(){
        Map<String,String> params = new HashMap<String,String>();
        // Messages are per user, so the current user's openId goes with the page parameters;
        // notices need none.
        params.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
        params.put("pageNo",String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(pageSize));
        new HttpRequest().queryMesgInfos(params, new RequestCallBack<Message.MessageResult>() {
            @Override
            public void onResult(Message.MessageResult messageResult, int status, String errorCode) {
                if(status == 1) {
                    // Messages use what code 0, distinct from the notices' 1, so handMessage can
                    // tell the result types apart before casting.
                    sendMessage(0, messageResult);
                }else{
                    sendMessage(-1, errorCode);
                }
            }
        });

    }

    private int totalPages;

    /**
     * 消息IT处理
     */
    @Override
    protected void handMessage(int what, Object message) {
        // The dialog and the refresh or load-more indicator are stopped first, whatever the
        // outcome. pageNo chooses which indicator: page 1 means a refresh or the first load, and
        // higher pages mean a load-more.
        if(loadingDialog != null){
            loadingDialog.dismissLoading();
        }
        if (pageNo == 1) {
            listView.stopRefresh();
        }else{
            listView.stopLoadMore();
        }
        if (what == 0) {
            // Page 1 replaces the list; later pages append to it.
            if(pageNo == 1){
                messages.clear();
            }
            Message.MessageResult messageResult = (Message.MessageResult) message;

            messages.addAll(messageResult.getMessages());
            // The page count is the record count divided by pageSize, rounded up. For example, 45
            // records give 2 plus 1 for the remainder of 5, so 3 pages, and load-more stays on
            // while pageNo is below 3; 40 records give exactly 2.
            totalPages = messageResult.getCount()/pageSize;
            if(messageResult.getCount() % pageSize > 0){
                totalPages ++;
            }
            listView.setPullLoadEnable(pageNo < totalPages);

            // Visibility is only decided on page 1. The id of the first entry of page 1 is the one
            // compared against the stored id in updateMsgId.
            if(pageNo == 1){
                if(messages.size()<=0){
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }else{
                    updateMsgId(messages.get(0).getMsgId());
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }

            // Re-attaching the adapter and notifying it make the list show the changed contents of
            // messages.
            listView.setAdapter(messageAdapter);
            messageAdapter.notifyDataSetChanged();
        }else if(what ==1){
            if(pageNo == 1){
                notices.clear();
            }
            Notice.NoticeResult noticeResult = (Notice.NoticeResult) message;
            notices.addAll(noticeResult.getData());

            totalPages = noticeResult.getRecordCount()/pageSize;
            if(noticeResult.getRecordCount() % pageSize > 0){
                totalPages ++;
            }
            listView.setPullLoadEnable(pageNo < totalPages);

            if(pageNo == 1){
                if(notices.size()<=0){
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }else{
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }

            listView.setAdapter(noticeAdapter);
        }else if (what == -1) {
            Toast.showShortToast(this, message.toString());
            // On page 1 the empty panel appears only when no entries of the current type are held
            // yet, so a failed refresh keeps earlier data visible. On a later page, pageNo is
            // stepped back so the next load-more asks for the same page again; for example, a
            // failed page 3 leaves pageNo at 2.
            if (pageNo == 1) {
                if((pageType == 0 && notices.size()<=0) || (pageType==1 && messages.size()<=0)){
                    noData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                pageNo--;
            }
        }
    }


    public void onClick(View v) {
        // The back id finishes the screen; super.onClick still runs for every click afterwards.
        if (v.getId() == R.id.back) {
            goBack();
        }
        super.onClick(v);
    }


    private void goBack(){
        Intent intent = new Intent(this,Main.class);
        // The starting activity receives result code 11 together with this intent for Main.
        setResult(11, intent);
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed here; other keys reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
