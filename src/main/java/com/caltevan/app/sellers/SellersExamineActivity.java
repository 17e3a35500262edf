/*
 * Displays the seller audit result passed in the intent extras. The status string is turned into
 * an AuditStateType, and one of three layouts (auditing, passed, refused) fills the shared binding
 * views. For a refused application, the bottom button reopens the business form and forwards the
 * user id. In every other state it simply closes the screen.
 */
package com.caltevan.app.sellers;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding2.ExamineStatusBinding;
import com.caltevan.app.util.RxViewUtils;
import constant.IntentKeys;

import com.caltevan.base.data.enums.AuditStateType;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BlankPresenter;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.lib.util.StatusBarUtils;

public class SellersExamineActivity extends BaseLibActivity<BlankPresenter, ExamineStatusBinding> {

  private AuditStateType auditState;
  private String userId;

  private void initData() {
    BaseBundle bundle = getIntent().getExtras();
    if (bundle != null) {
      userId = bundle.getString(IntentKeys.USER_ID, "");
      // A missing status becomes an empty string before conversion. A status that matches none of
      // the three branches leaves the layout as inflated.
      auditState = AuditStateType.typeOf(bundle.getString(IntentKeys.AUDIT_STATUS, ""));
      if (auditState == AuditStateType.REFUSE) {
        showRefused(bundle.getString(IntentKeys.AUDIT_REASON, ""), bundle.getString(IntentKeys.AUDIT_TIME, ""));
      } else if (auditState == AuditStateType.PASS) {
        showPassed();
      } else if (auditState == AuditStateType.AUDITING) {
        showAuditing();
      }
      // The confirm click is registered only when extras exist, so without them the button has no
      // handler.
      RxViewUtils.clicks(mDataBinding.firstText, this::onConfirmClick);
    }
  }

  /**
   * Starts the form and finishes this screen, so leaving the form does not return here.
   */
  private void goBusiness() {
    Intent intent = new Intent(mContext, SellersBusinessActivity.class);
    intent.putExtra(IntentKeys.USER_ID, userId);
    customStartActivity(intent);
    finish();
  }

  private void onConfirmClick(Void clk) {
    if (auditState == AuditStateType.REFUSE) {
      goBusiness();
    } else {
      finish();
    }
  }

  /**
   * 审核中
   **/
  public void showAuditing() {
    mDataBinding.iconView.setImageResource(R.drawable.business_submit_success);
    mDataBinding.titleView.setTitle("提交结果");
    mDataBinding.thirdText.setText("提交成功、审核中");
    mDataBinding.secondText.setText("预计2个工作日审核完成\n请耐心等候电话或邮件通知");
    mDataBinding.fourthText.setText("审核进度");
    // Unlike the other two states, this one does not change firstText's visibility, so the confirm
    // button keeps its layout default.
    mDataBinding.examineIngView.setVisibility(View.VISIBLE);
  }

  /**
   * 审核通过
   **/
  public void showPassed() {
    mDataBinding.iconView.setImageResource(R.drawable.business_no_hand);
    mDataBinding.titleView.setTitle("审核结果");
    mDataBinding.thirdText.setText("审核通过");
    mDataBinding.secondText.setText("晨光平台网址、登录账号及密码\n已通过邮箱发送给您，请您注意查收");
    mDataBinding.fourthText.setVisibility(View.GONE);
    mDataBinding.firstText.setText("返回");
    mDataBinding.firstText.setVisibility(View.VISIBLE);
  }

  /**
   * 审核失败
   **/
  public void showRefused(String reason, String time) {
    mDataBinding.iconView.setImageResource(R.drawable.business_faied);
    mDataBinding.thirdText.setText("审核不通过");
    mDataBinding.titleView.setTitle("审核结果");
    mDataBinding.secondText.setText("请您重新上传资料\n或电话联系客服咨询详细情况");
    mDataBinding.fourthText.setText("原因说明");
    // Reason and time come from the extras and default to empty strings when the sender did not
    // include them.
    mDataBinding.examineFailView.setReasonText(reason);
    mDataBinding.examineFailView.setTimeText(time);
    mDataBinding.examineFailView.setVisibility(View.VISIBLE);
    mDataBinding.firstText.setText("重新上传");
    mDataBinding.firstText.setVisibility(View.VISIBLE);
  }

  @Override
  public void initCreate() {
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.examine_status);
    StatusBarUtils.initStatusBar(this, R.color.white);
    initData();
  }

  @Override
  public BlankPresenter initPresenter() {
    return new BlankPresenter(this, this, new IBaseModel());
  }
}
