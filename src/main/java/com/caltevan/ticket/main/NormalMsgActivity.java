/*
 * Displays a title and a message passed in as the "title" and "msg" intent extras, using a blank
 * presenter because the screen loads no data.
 */
package com.caltevan.ticket.main;

import android.os.BaseBundle;

import androidx.databinding.DataBindingUtil;

import app.ticket.binding.ImageTextTitleBinding;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

public class NormalMsgActivity extends BaseTicketActivity<TicketBlankPresenter, ImageTextTitleBinding> {

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_normal);
        initView();
    }

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(this,this,new TicketBaseModel());
    }

    private void initView() {
        BaseBundle bundle = getIntent().getExtras();
        // With no extras the views keep their layout defaults. A missing key yields null from
        // getString, which is then passed to the views.
        if (bundle != null) {
           String sTitle = bundle.getString("title");
           String strMsg = bundle.getString("msg");
           mDataBinding.titleView.setTitle(sTitle);
           mDataBinding.textView.setText(strMsg);
        }
    }
}
