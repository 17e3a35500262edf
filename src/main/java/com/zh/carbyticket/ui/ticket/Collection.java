/*
 * Shows the current user's favorites, ten per page, with pull-to-refresh, load-more, and an edit
 * mode for cancelling several favorites in one request. Page requests go through getAllCollection,
 * which sets a loading flag so that only one list request runs at a time. handMessage handles page
 * results (type 0), cancel success (type 1) and errors (type -1), and after every type it stops
 * both pull indicators and clears the flag. requestPage, currentPage, refreshing and hasMore
 * decide whether a page replaces the list or is appended, and whether load-more stays enabled.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.CollectionAllResult;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.item.CollectionItem;
import com.zh.carbyticket.ui.widget.RefreshListView;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Collection extends BaseActivity {
    /**
     * ButterKnife.bind in create fills these fields through Collection$$ViewBinder.
     */
    @Bind(R.id.favorite_title)
    Title titleBar;
    @Bind(R.id.favorite_list)
    RefreshListView listView;
    @Bind(R.id.favorite_cancel)
    TextView cancelButton;
    @Bind(R.id.menu)
    TextView menuButton;
    @Bind(R.id.favorite_root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.favorite_list_no_data)
    LinearLayout noFavoriteLayout;
    /**
     * 收藏列表数据
     */
    private List<CollectionAllResult.Collection> collections = new ArrayList<CollectionAllResult.Collection>();
    /**
     * Built on the first page result and reused afterwards; it is null until then.
     */
    private CollectionItem collectionAdapter;
    /**
     * Toggled by the menu button; refreshEditState applies the new value to the buttons and the
     * list gestures.
     */
    private boolean editMode = false;
    /**
     * Holds the items chosen for cancelling, from the cancel click until the success message, so
     * that exactly those items can be removed from the local list.
     */
    private List<CollectionAllResult.Collection> selectedCollections;
    /**
     * 用户ID
     */
    private String openId;
    /**
     * 当前页面序号
     */
    private int currentPage = 1;
    /**
     * 待请求的页码
     */
    private int requestPage = 1;
    /**
     * 是否正在请求列表
     */
    private boolean loading = false;
    /**
     * 是否为下拉刷新
     */
    private boolean refreshing = true;
    /**
     * 服务器是否还有未加载的收藏
     */
    private boolean hasMore = false;


    /**
     * openId must be set before the first request, which sends it. Load-more starts disabled until
     * a page result reports that more favorites exist.
     */
    private void initData() {
        this.openId = MyApplication.getInstance().getUserInfo().getOpenId();
        getAllCollection();
        this.listView.setPullLoadEnable(false);
        this.listView.setXListViewListener(new RefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Gestures made while a request is in flight are ignored. A refresh asks for page
                // 1 and replaces the list.
                if (loading) {
                    return;
                }
                requestPage = 1;
                refreshing = true;
                getAllCollection();

            }

            @Override
            public void onLoadMore() {
                if (loading) {
                    return;
                }
                // Load-more asks for the page after the last one received and appends it to the
                // list.
                requestPage = currentPage + 1;
                refreshing = false;
                getAllCollection();
            }
        });
    }
    /**
     * 刷新编辑状态
     */
    private void refreshEditState() {
        // While editing, both pull gestures are off so the list cannot change under the selection.
        // Leaving edit mode turns refresh back on, and load-more only if hasMore is set.
        if (this.editMode) {
            this.cancelButton.setVisibility(View.VISIBLE);
            this.menuButton.setText("\u5b8c\u6210");
            this.listView.setPullLoadEnable(false);
            this.listView.setPullRefreshEnable(false);
        } else {
            this.cancelButton.setVisibility(View.GONE);
            this.menuButton.setText("\u7f16\u8f91");
            this.listView.setPullLoadEnable(this.hasMore);
            this.listView.setPullRefreshEnable(true);
        }
        this.collectionAdapter.setChoice();
        this.rootLayout.invalidate();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.favorite);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        this.titleBar.init("\u6211\u7684\u6536\u85cf", this);
        this.menuButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        initData();
    }

    /**
     * 分页获取收藏列表
     */
    public void getAllCollection() {
        // The loading guard drops calls made while a request is pending; handMessage clears it.
        // pageNo comes from requestPage, so callers set requestPage before calling.
        if (!loading) {
            loading = true;
            Map<String, String> prames = new HashMap<String, String>();
            prames.put("openId", openId);
            prames.put("pageNo", "" + requestPage);// 当前页码
            prames.put("pageSize", "10");// 每页数目
            HttpRequest request = new HttpRequest();
            request.getAllCollection(prames, new RequestCallBack() {
                public void handleResult(CollectionAllResult collectionAllResult, int errorcode, String message) {
                    if (errorcode == 1) {
                        Collection.this.sendMessage(0, collectionAllResult);
                    } else {
                        Collection.this.sendMessage(-1, message);
                    }
                }

                @Override
                public void onResult(Object result, int errorcode, String message) {
                    handleResult((CollectionAllResult) result, errorcode, message);
                }
            });
        }
    }

    @Override
    protected void handMessage(int type, Object msg) {
        if (type == -1) {
            Toast.showShortToast(this, msg.toString());
        } else if (type == 0) {
            CollectionAllResult result = (CollectionAllResult) msg;
            // An empty page shows the no-data layout when it is the first page or a refresh. An
            // empty load-more page, for example with currentPage 2, falls to the else branch and
            // still advances currentPage.
            if (result.getData().size() == 0 && ((this.currentPage == 1
                    && this.requestPage == 1) || refreshing)) {
                this.noFavoriteLayout.setVisibility(View.VISIBLE);
                this.listView.setVisibility(View.GONE);
                this.titleBar.init("\u6211\u7684\u6536\u85cf", this);
            } else {
                // The list is shown again when it was hidden or when this is the first page.
                if (this.noFavoriteLayout.getVisibility() == View.VISIBLE ||
                        (this.currentPage == 1 &&
                                this.requestPage == 1)) {
                    this.noFavoriteLayout.setVisibility(View.INVISIBLE);
                    this.listView.setVisibility(View.VISIBLE);
                    titleBar.initAdvertDetail("\u6211\u7684\u6536\u85cf", this);
                }
                // Trace: the first load has currentPage 1 and refreshing true, so currentPage
                // becomes 2 and is then reset to 1 below. A load-more of page 2, with refreshing
                // false, leaves currentPage at 2.
                this.currentPage ++;
            }
            // A refresh replaces the items instead of appending them, so currentPage restarts at
            // 1.
            if(refreshing){
                collections.clear();
                this.currentPage = 1;
            }
            for(int i = 0 ; i< result.getData().size();i++){
                this.collections.add(result.getData().get(i));
            }
            // count is the server's total as text and must be numeric, or parseInt throws. For
            // example, a count of "23" with 20 items loaded leaves load-more enabled.
            this.hasMore = Integer.parseInt(result.getCount())>this.collections.size();
            this.listView.setPullLoadEnable(this.hasMore);
            // The adapter is built for the first page and reused for later ones, so refreshEditState
            // and the delete path use the same one.
            if (this.collectionAdapter == null) {
                this.collectionAdapter = new CollectionItem(this, this.collections, R.layout.item_favorite);
                this.listView.setAdapter(this.collectionAdapter);
            } else {
                this.collectionAdapter.setData(this.collections);
                this.collectionAdapter.notifyDataSetChanged();
            }
        } else if (type == 1) {
            // Type 1 removes the cancelled items locally instead of reloading. If the list becomes
            // empty, page 1 is requested again so the no-data state comes from the server.
            Toast.showShortToast(this, "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
            this.collections.removeAll(selectedCollections);
            this.collectionAdapter.setData(this.collections);
            this.collectionAdapter.notifyDataSetChanged();
            if (this.collections.size() == 0) {
                this.requestPage = 1;
                this.currentPage = 1;
                getAllCollection();
            }
        }
        // Runs for every message type, including errors, so a failed request still stops both
        // indicators and allows new requests.
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
        loading = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 20 is passed up to the caller with an intent for Main. The screen
        // finishes after any result.
        if (resultCode == 20) {
            Intent intent = new Intent(this, Main.class);
            this.setResult(20, intent);
        }
        this.finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.menu:
                this.editMode = !this.editMode;
                refreshEditState();
                break;
            case R.id.favorite_cancel:
                // Joins the selected IDs with commas and no trailing comma; for example, IDs 3, 7
                // and 9 give "3,7,9".
                this.selectedCollections = this.collectionAdapter.getDeleteList();
                if (this.selectedCollections.size() > 0) {
                    String colletionId = "";
                    for (int i = 0; i < this.selectedCollections.size(); i++) {
                        colletionId = colletionId + this.selectedCollections.get(i).getId();
                        if (i != this.selectedCollections.size() - 1) {
                            colletionId = colletionId + ",";
                        }
                    }
                    updateBatchCollection(colletionId);
                } else {
                    // With nothing selected, only a toast is shown and no request is sent.
                    Toast.showShortToast(this, "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u4ea7\u54c1");
                }
                break;
        }
    }

    /**
     * A success posts message 1, which removes the selected items. A failure posts the server
     * message as -1, which is shown as a toast.
     */
    public void updateBatchCollection(String id) {
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("collectionId", id);
        HttpRequest request = new HttpRequest();
        request.updateBatchCollection(parames, new RequestCallBack() {
            public void handleResult(String s, int errorcode, String message) {
                if (errorcode == 1) {
                    Collection.this.sendMessage(1, s);
                } else {
                    Collection.this.sendMessage(-1, message);
                }
            }

            @Override
            public void onResult(Object result, int errorcode, String message) {
                handleResult((String) result, errorcode, message);
            }
        });
    }

}
