/*
 * Shows train-ticket orders in two tabs, each a TrainOrderListFragment: one labelled within three
 * months and one labelled more than three months ago. The toolbar title comes from the launching
 * intent. Selecting a tab refreshes that tab's fragment, and a result carrying the order-list page
 * type refreshes both. Back, from the toolbar or the key, finishes the screen, and the image view
 * opens feedback.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ticket.binding.ToolbarTabBinding;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrainOrderListActivity extends BaseTicketActivity<TicketBlankPresenter, ToolbarTabBinding> {
    /**
     * Holds the two fragments in tab order, so list index, tab position in refreshFragment and
     * label index in initView all match.
     */
    private final List<? super Fragment> fragments = new ArrayList<>();
    private TrainOrderListFragment inRangeFragment;
    private TrainOrderListFragment pastFragment;

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(mContext, this, new TicketBaseModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_order_list);
        initView();
    }

    private void initView() {
        // A non-empty "title" extra wins. Otherwise the "param" extra is parsed as a string map
        // and its "title" entry is used. Either way the Chinese word for "order" is appended, and
        // when neither is found the layout's own title stays.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtil.isEmptyString(title)) {
                mDataBinding.titleView.setTitle(title + "订单");
            } else {
                String param = bundle.getString("param");
                if (!TextUtil.isEmptyString(param)) {
                    Map<String, String> map = JasonParsons.parseToMapString(param);
                    String strTitle = map.get("title");
                    if (strTitle != null) {
                        mDataBinding.titleView.setTitle(strTitle + "订单");
                    }
                }
            }
        }
        // The string argument is the only difference between the two fragments. Creation order
        // must match the tab labels below.
        inRangeFragment = new TrainOrderListFragment("0");
        pastFragment = new TrainOrderListFragment("1");
        fragments.add(inRangeFragment);
        fragments.add(pastFragment);

        // Tab labels: within three months, and more than three months ago.
        String[] strName = {"三个月内", "三个月前"};
        mDataBinding.tabWidget.initTab(getSupportFragmentManager(), fragments, strName);
        mDataBinding.tabWidget.setOnTabSelected(this::refreshFragment);
        mDataBinding.titleView.setOnBackListener(this::goBack);
        RxViewUtils.clicks(mDataBinding.imageView,this::onFeedbackClick);

    }

    private void onFeedbackClick(Void unused) {
        pushToFeedBack("火车票-订单列表","火车票","",BizType.TRAIN.getType());
    }

    /**
     * Position 0 refreshes the first fragment. Any other position, and position 0 while the first
     * fragment is null, falls through to the past fragment.
     */
    private void refreshFragment(int position) {
        if (position == 0 && inRangeFragment != null) {
            inRangeFragment.refresh();
        } else if (pastFragment != null) {
            pastFragment.refresh();
        }
    }

    private void goBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result code, not the request code, is compared. Any child screen that returns the
        // order-list page type makes both tabs reload.
        if(resultCode == TicketPageType.MAIN_TRAIN_ORDER_LIST.getType()){
            if (inRangeFragment != null) {
                inRangeFragment.refresh();
            }
            if (pastFragment != null) {
                pastFragment.refresh();
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes on release of the back key but still returns false, so the event is reported as
        // not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }
}
