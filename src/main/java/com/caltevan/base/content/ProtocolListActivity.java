/*
 * Shows a paged list of notices or protocols in one RecyclerView. initCreate reads the Intent
 * extras, and the type extra decides which adapter is created; both adapters show the presenter's
 * shared protocols list directly. A list passed in the extras fills that list straight away;
 * otherwise the presenter is asked for page pageNo. The presenter reports each load result through
 * notifyList, which refreshes whichever adapter exists and rolls pageNo back when a load fails. A
 * tapped item is opened in RichActivity.
 */
package com.caltevan.base.content;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.content.adapter.NoticeAdapter;
import com.caltevan.base.content.adapter.ProtocolAdapter;
import com.caltevan.base.content.presenter.ProtocolListPresenter;
import com.caltevan.base.data.BaseHelper;
import com.caltevan.base.data.enums.LoadingType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.http.model.ContentModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.binding.AbstractProtocolTicketBinding;

import java.util.List;

public class ProtocolListActivity extends BaseLibActivity<ProtocolListPresenter, AbstractProtocolTicketBinding> implements ProtocolListPresenter.ProtocolView {

    /**
     * The mode, business type and brand start as empty strings and are filled from the Intent
     * extras; all three are sent with every page request.
     */
    private String noticeType = "";
    private String bizType = "";
    private String brand = "";
    /**
     * Shared by both load-more paths; each one pre-increments it before a request, and notifyList
     * decrements it after a failed load.
     */
    private int pageNo = 1;

    private ProtocolAdapter protocolAdapter;

    /**
     * Protocol mode. Only a child click on the agreement text opens an item; a plain row tap does
     * nothing.
     */
    private void initProtocolList() {
        mDataBinding.recycler.setLayoutManager(new LinearLayoutManager(ProtocolListActivity.this));
        // The adapter wraps mPresenter.protocols itself, not a copy, so rows the presenter appends
        // show up after notifyDataSetChanged.
        protocolAdapter = new ProtocolAdapter(mPresenter.protocols);
        mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.agreement_text) {
                    // The item's code, business type and type are read by position from the same
                    // list the adapter shows, so the position always matches the row.
                    openProtocol(mPresenter.protocols.get(position).getCode(), mPresenter.protocols.get(position).getBizType(), mPresenter.protocols.get(position).getType());
                }
            }
        });
        protocolAdapter.setEnableLoadMore(true);
        // When the list is scrolled to its end, the adapter calls loadMoreProtocol, which asks for
        // the next page.
        protocolAdapter.setOnLoadMoreListener(ProtocolListActivity.this::loadMoreProtocol, mDataBinding.recycler);
        mDataBinding.recycler.setAdapter(protocolAdapter);
    }


    private NoticeAdapter noticeAdapter;

    /**
     * Notice mode. Unlike protocol mode, a tap anywhere on a row opens the item.
     */
    private void initNoticeList() {
        mDataBinding.recycler.setLayoutManager(new LinearLayoutManager(ProtocolListActivity.this));
        noticeAdapter = new NoticeAdapter(mPresenter.protocols);
        mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openProtocol(mPresenter.protocols.get(position).getCode(), mPresenter.protocols.get(position).getBizType(), mPresenter.protocols.get(position).getType());
            }
        });
        noticeAdapter.setEnableLoadMore(true);
        noticeAdapter.setOnLoadMoreListener(ProtocolListActivity.this::loadMoreNotice, mDataBinding.recycler);
        mDataBinding.recycler.setAdapter(noticeAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(ProtocolListActivity.this,
                R.layout.activity_lib_protocol);
        StatusBarUtils.initStatusBar(mContext, R.color.white);
        Bundle mBundle = getIntent().getExtras();
        if (null != mBundle) {
            // If the type extra is missing or is neither NOTICE nor PROTOCOL, no adapter is
            // created; notifyList then only toggles the empty-page view.
            if (mBundle.containsKey(BaseHelper.KEY_TYPE)) {
                noticeType = mBundle.getString(BaseHelper.KEY_TYPE);
                NoticeType type = NoticeType.valuesOf(noticeType);
                if (type == NoticeType.NOTICE) {
                    mDataBinding.titleView.setTitle("公告列表");
                    initNoticeList();
                } else if (type == NoticeType.PROTOCOL) {
                    mDataBinding.titleView.setTitle("协议须知");
                    initProtocolList();
                }
            }
            if (mBundle.containsKey(BaseHelper.KEY_BIZ_TYPE)) {
                bizType = mBundle.getString(BaseHelper.KEY_BIZ_TYPE);
            }
            if (mBundle.containsKey(BaseHelper.KEY_BRAND)) {
                brand = mBundle.getString(BaseHelper.KEY_BRAND);
            }
            // This runs after the type-based title is set, so a supplied title replaces it.
            if (mBundle.containsKey(BaseHelper.KEY_TITLE)) {
                String title = mBundle.getString(BaseHelper.KEY_TITLE);
                mDataBinding.titleView.setTitle(title);
            }
            if (mBundle.containsKey(BaseHelper.KEY_PROTOCOL_CODES)) {
                // A list supplied by the caller is shown as it is, and no request is made. The
                // extra must hold a non-null list, because addAll throws NullPointerException on
                // null.
                List<ProtocolResultG> list = (List<ProtocolResultG>) mBundle.getSerializable(BaseHelper.KEY_PROTOCOL_CODES);
                mPresenter.protocols.clear();
                mPresenter.protocols.addAll(list);
                if (null != mPresenter.protocols && mPresenter.protocols.size() > 0) {
                    if (null != protocolAdapter) {
                        protocolAdapter.notifyDataSetChanged();
                    }
                    if (null != noticeAdapter) {
                        noticeAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // This runs after brand and business type are read from the extras, so the first
                // request carries both.
                mPresenter.loadProtocolList(brand, bizType, noticeType, pageNo);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyList(final LoadingType t) {
        // Hidden on every result; only LOADING_NO_DATA shows it again.
        mDataBinding.page.setVisibility(View.GONE);
        if (t == LoadingType.LOADING_COMPLETE) {
            //成功
            if (null != protocolAdapter) {
                protocolAdapter.notifyDataSetChanged();
                protocolAdapter.loadMoreComplete();
            }
            if (null != noticeAdapter) {
                noticeAdapter.notifyDataSetChanged();
                noticeAdapter.loadMoreComplete();
            }
        } else if (t == LoadingType.LOADING_END) {
            //完成
            if (null != protocolAdapter) {
                protocolAdapter.loadMoreEnd(false);
            }
            if (null != noticeAdapter) {
                noticeAdapter.loadMoreEnd(false);
            }
        } else if (t == LoadingType.LOADING_FAIL) {
            //失败
            if (pageNo > 1) {
                pageNo--;
            }
            if (null != protocolAdapter) {
                protocolAdapter.loadMoreFail();
            }
            if (null != noticeAdapter) {
                noticeAdapter.loadMoreFail();
            }
        } else if (t == LoadingType.LOADING_NO_DATA) {
            // 无数据
            mDataBinding.page.setVisibility(View.VISIBLE);
            if (null != protocolAdapter) {
                protocolAdapter.loadMoreEnd(false);
            }
            if (null != noticeAdapter) {
                noticeAdapter.loadMoreEnd(false);
            }
        }
    }

    /**
     * Starts RichActivity with the three values as extras under the literal keys protocolCode,
     * bizType and type.
     */
    public void openProtocol(String code, String type, String isBallot) {
        Intent mIntent = new Intent(mContext, RichActivity.class);
        mIntent.putExtra("protocolCode", code);
        mIntent.putExtra("bizType", type);
        mIntent.putExtra("type", isBallot);
        customStartActivity(mIntent);
    }

    @Override
    protected ProtocolListPresenter initPresenter() {
        return new ProtocolListPresenter(ProtocolListActivity.this, this, new ContentModel());
    }

    private void loadMoreProtocol() {
        // Pre-increments pageNo, so from the initial 1 the first load-more requests page 2.
        mPresenter.loadProtocolList(brand, bizType, noticeType, ++pageNo);
    }

    /**
     * Identical request to loadMoreProtocol; the noticeType sent decides whether notices or
     * protocols come back.
     */
    private void loadMoreNotice() {
        mPresenter.loadProtocolList(brand, bizType, noticeType, ++pageNo);
    }
}
