/*
 * Lists three agreement types in a recycler and opens the tapped one. The presenter's mSecretList
 * is filled here and handed to the adapter. The click listener indexes the same list, so a row's
 * position is its index in that list. A tap on a row's agreement text passes that entry to the
 * inherited jumpToProtocol.
 */
package com.caltevan.ticket.main;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.adapter.SecretAdapter;
import com.caltevan.ticket.main.presenter.SecretPresenterTicket;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.databinding.ActivityTicketProtocolBinding;

/**
 * describe:隐私政策
 */
public class SecretActivityTicket extends TicketBaseActivity<SecretPresenterTicket
        , ActivityTicketProtocolBinding> implements SecretPresenterTicket.SecretView{

    @Override
    protected void initCreate() {
        mDataBinding= DataBindingUtil.setContentView(this, com.zh.carbyticket.R.layout.activity_ticket_protocol);
        //隐私协议
        mPresenter.mSecretList.clear();
        // The clear above leaves exactly these three entries, and their order here is the row
        // order the adapter shows.
        mPresenter.mSecretList.add(TicketProtocolType.PROTOCOL_PRIVACY);
        mPresenter.mSecretList.add(TicketProtocolType.PROTOCOL_BUSINESS_QUALIFICATION);
        mPresenter.mSecretList.add(TicketProtocolType.PROTOCOL_SOFTWARE_SERVICE);

        setupRecycler();
    }

    private void setupRecycler(){
        mDataBinding.protocolTicketRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter's list itself, so the positions it reports match indexes
        // into mSecretList.
        SecretAdapter secretAdapter=new SecretAdapter(mPresenter.mSecretList);
        // Registered as an item touch listener on the recycler; only the child-click callback does
        // anything.
        mDataBinding.protocolTicketRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the agreement_text child opens a page; other child views of the
                // row are ignored.
                if(view.getId()==R.id.agreement_text){
                    // For example, position 1 gives PROTOCOL_BUSINESS_QUALIFICATION, by the order
                    // set in initCreate.
                    TicketProtocolType protocolType=mPresenter.mSecretList.get(position);
                    jumpToProtocol(protocolType);
                }
            }
        });
        mDataBinding.protocolTicketRecycler.setAdapter(secretAdapter);
    }

    @Override
    protected SecretPresenterTicket initPresenter() {
        return new SecretPresenterTicket(this,this,new MainModel());
    }
}
