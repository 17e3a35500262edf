/*
 * Shows a paged list of agreement notices loaded from the server, with pull-to-refresh reloading
 * the first page and pull-to-load-more fetching the next one. requestProtocols sends the current
 * pageNo and pageSize, and its callback passes the outcome to handMessage through sendMessage,
 * with code 0 and the result on success or -1 and the message otherwise. pageNo is shared between
 * these steps: refresh resets it to 1, load-more increments it before the request, and a failed
 * load-more steps it back. The notices list is the one handed to the adapter, so changing it and
 * notifying the adapter updates the rows.
 */
package com.zh.carbyticket.ui.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.adapter.item.AgreementItem;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.RefreshListView;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Agreements extends BaseActivity {

    @Bind(R.id.message_center_title)
    Title titleBar;
    @Bind(R.id.message_center_list)
    RefreshListView listView;
    @Bind(R.id.message_center_no_data)
    LinearLayout noDataView;

    private List<Notice> notices = new ArrayList<>();
    private AgreementItem adapter;
    /**
     * One-based number of the page being requested or last shown; handMessage reads it to tell a
     * refresh from a load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Total number of pages, recomputed from the record count in each successful response.
     */
    private int pageCount;
    private LoadingDialog loadingDialog;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.message_center);
        ButterKnife.bind(this);

        titleBar.init(R.string.agreement, this);
        titleBar.setOnMenuClickListener(this);

        adapter = new AgreementItem(this, notices, R.layout.item_agreement);
        listView.setAdapter(adapter);
        // Load-more stays off until a response shows there is a page after the current one.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                requestProtocols();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                requestProtocols();
            }
        });

        initStatusBar(R.color.title);
        requestProtocols();
    }

    private void requestProtocols() {
        // Each request makes a new dialog; the field keeps only the latest one, which handMessage
        // dismisses.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        HttpRequest request = new HttpRequest();
        request.queryPageProtocols(map, new RequestCallBack<Notice.NoticeResult>() {
            @Override
            public void onResult(Notice.NoticeResult result, int state, String message) {
                // A state of 1 counts as success; any other state passes the server's message on
                // as the error text.
                if (state == 1) {
                    sendMessage(0, result);
                } else {
                    sendMessage(-1, message);
                }
            }
        });
    }

    @Override
    protected void handMessage(int what, Object o) {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        // The pending gesture is judged by pageNo, so the matching indicator is stopped whether
        // the call succeeded or not.
        if (pageNo == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }
        if (what == 0) {
            Notice.NoticeResult result = (Notice.NoticeResult) o;
            // Ceiling division, e.g. 45 records with pageSize 20 gives 45 / 20 = 2 plus 1 for the
            // remainder 5, so 3 pages; 40 records give exactly 2; 0 records give 0, which turns
            // load-more off.
            pageCount = result.getRecordCount() / pageSize;
            if (result.getRecordCount() % pageSize > 0) {
                pageCount++;
            }
            // Pulling to load more stays on until the last page has been reached.
            listView.setPullLoadEnable(pageNo < pageCount);
            // The first page replaces the list, while later pages are appended to it.
            if (pageNo == 1) {
                notices.clear();
            }
            notices.addAll(result.getData());
            adapter.setData(notices);
            adapter.notifyDataSetChanged();
            // Only the first page can leave the list empty, so the placeholder is checked just
            // then.
            if (pageNo == 1) {
                updateNoDataView();
            }
        } else {
            Toast.showShortToast(this, o.toString());
            if (pageNo == 1) {
                updateNoDataView();
            } else {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again.
                pageNo--;
            }
        }
    }

    /**
     * Shows either the list or the no-data placeholder, depending on whether any notices are held.
     */
    private void updateNoDataView() {
        if (notices.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
