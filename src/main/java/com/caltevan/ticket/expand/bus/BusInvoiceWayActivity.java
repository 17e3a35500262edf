/*
 * Shows two ways to get a bus ticket invoice from the url and invoice code passed in the intent.
 * The user can copy or open the link, or copy the code for an official account whose QR image
 * comes from the cached home config. initCreate reads the extras first, and showInvoiceCode fills
 * the texts and binds the copy and open handlers. initViews then sets the back handler and the
 * link instructions. Both the title bar's back action and releasing the back key finish the
 * screen.
 */
package com.caltevan.ticket.expand.bus;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.presenter.BusInvoiceWayPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketAppUtil;
import com.squareup.picasso.Picasso;

import app.ticket.binding.BusOrderDetailBinding2;

/**
 * 汽车票开发票的方式
 */

public class BusInvoiceWayActivity extends BaseTicketActivity<BusInvoiceWayPresenter, BusOrderDetailBinding2>
        implements BusInvoiceWayPresenter.ReimburseView {

    @Override
    protected BusInvoiceWayPresenter initPresenter() {
        return new BusInvoiceWayPresenter(this, this, new BusModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_invoice_way);
        readIntentExtras();
        initViews();
    }

    /**
     * 设置开票码
     *
     * @param url  链接
     * @param code 开票码
     */
    public void showInvoiceCode(String url, String code) {
        // A null code still concatenates, showing "开票码 null".
        String codeStr = "开票码 " + code;
        mDataBinding.fifthText.setText(codeStr);
        // The lambdas capture code and url from this call and ignore the click's Void argument.
        RxViewUtils.clicks(mDataBinding.sixthText, unused -> copyInvoiceCode(code, unused));
        mDataBinding.seventhText.setText("1.点击复制开票码，截图保存公众号二维码，打开微信-【扫一扫】-识别图片-关注示例交通公众号；\n" +
                "2.点击公众号底部操作栏：个人中心-汽车票开票-输入开票码，点击【去开票】，跳转指定页面申请开票；");

        // The QR image loads only when the presenter passes the cached config to the callback.
        mPresenter.getHomeConfigCache(this::loadOfficialAccountQrCode);
        mDataBinding.firstText.setText(url);
        RxViewUtils.clicks(mDataBinding.fourthText, unused -> copyInvoiceText(url, unused));
        RxViewUtils.clicks(mDataBinding.thirdText, unused -> openReimburseWeb(url, unused));
    }

    private void loadOfficialAccountQrCode(HomeConfigResultG config) {
        Picasso.with(mContext)
                .load(config.getOfficialAccountsUrl())
                .into(mDataBinding.iconImage);
    }

    /**
     * 复制开票码
     *
     * @param code 开票码
     */
    private void copyInvoiceCode(String code, Void unused) {
        TicketAppUtil.copyWord(this, code);
    }

    /**
     * 复制链接
     *
     * @param url 链接
     */
    private void copyInvoiceText(String url, Void unused) {
        TicketAppUtil.copyWord(this, url);
    }

    /**
     * 去开票页面
     *
     * @param url 链接
     */
    private void openReimburseWeb(String url, Void unused) {
        customStartSingleWeb("报销凭证", url, BizType.TICKET.getType());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns false for every key and never calls super, so releasing back finishes the screen
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }
        return false;
    }

    private void closeActivity() {
        finish();
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // With no extras showInvoiceCode never runs, so the texts stay unset and the copy and open
        // handlers are never bound.
        if (bundle != null)
            showInvoiceCode(bundle.getString("url"), bundle.getString("code"));
    }

    private void initViews() {
        mDataBinding.titleBar.setOnBackListener(this::closeActivity);
        mDataBinding.secondText.setText("1.一键复制开票链接；\n" +
                "2.打开手机浏览器，输入链接后跳转指定页面申请开票；\n" +
                "3.或打开微信-搜索框输入链接后，点击【搜索】-【访问页面】，跳转指定页面申请开票；\n" +
                "4.点击跳转链接，直接申请开票，部分链接访问失败，请参考方式一或方式二1～3步骤，进行开票申请；");
    }
}
