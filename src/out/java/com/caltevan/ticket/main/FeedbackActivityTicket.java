/*
 * Customer service screen that initializes the Meiqia chat SDK, asks the presenter for service
 * phone numbers and shows them as tabs. notifyTel builds one tab per number in presenter order and
 * shows or hides the chat button. A tab tap dials the number directly, or opens a popup when it
 * has several sub-numbers, each of which dials through doCall.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.FeedbackPresenterTicket;
import com.caltevan.ticket.main.widget.TelPopup;
import com.caltevan.ticket.util.RxViewUtils;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivityTicket extends TicketBaseActivity<FeedbackPresenterTicket, ActivityTicketFeedbackBinding>
    implements FeedbackPresenterTicket.FeedbackView{

  // .............................................init......................................

  @Override
  protected void initCreate() {
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_feedback);
    initMeiqia();
    mPresenter.getServiceTel();
    // Taps on the chat entry open the Meiqia conversation screen.
    RxViewUtils.clicks(mDataBinding.ticketFeedbackMq, this::onMqClick);

  }

  @Override
  protected FeedbackPresenterTicket initPresenter() {
    return new FeedbackPresenterTicket(this, this, new MainModel());
  }

  private void initMeiqia(){
    String meiqia_key = "YOUR_MEIQIA_APP_KEY";
    // Only a failed initialization is reported, with a short toast.
    MQConfig.init(mContext, meiqia_key, new OnInitCallback() {
      @Override
      public void onSuccess(String clientId) {

      }

      @Override
      public void onFailure(int code, String message) {
        Toast.makeText(mContext, "init failure", Toast.LENGTH_SHORT).show();
      }
    });
  }


  @Override
  public void notifyTel(boolean enableMQ) {
    // With no numbers the tab bar is left unchanged, though the chat button's visibility is still
    // set below.
    if(mPresenter.mServiceTels.size() > 0 ){
      List<TabBean> tabBeans = new ArrayList<>();
      for (int i = 0; i < mPresenter.mServiceTels.size(); i++) {
        // Tabs follow the order of mServiceTels, so the clicked position indexes straight into
        // that list.
        tabBeans.add(new TabBean(mPresenter.mServiceTels.get(i).getShowText(),false));
      }
      mDataBinding.ticketFeedbackTab.setTabColor(com.caltevan.base.R.drawable.shape_choice_frame_4,R.color.blue_3);
      mDataBinding.ticketFeedbackTab.setFixList(tabBeans,this::onServiceTelClick);
    }
    // The presenter's enableMQ flag controls whether the chat entry is shown at all.
    mDataBinding.ticketFeedbackMq.setVisibility(enableMQ ? View.VISIBLE : View.GONE);
  }


  private void onServiceTelClick(int pos) {
    // Only more than one sub-number opens the list; zero or one dials the entry's own telNo.
    if (mPresenter.mServiceTels.get(pos).getSubTels().size() > 1) {
      showTelList(mPresenter.mServiceTels.get(pos).getSubTels());
    } else {
      doCall(mPresenter.mServiceTels.get(pos).getTelNo());
    }
  }

  private void onMqClick(Void v){
    openMeiqiaChat();
  }

  private void openMeiqiaChat() {
    Intent intent = new MQIntentBuilder(mContext).build();
    startActivity(intent);
  }

  private void showTelList(List<HomeConfigResultG.SubTels> subTels) {
    TelPopup telPopup = new TelPopup(mContext, subTels, this::doCall);
    telPopup.showPopup();
  }


}
