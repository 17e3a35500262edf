/*
 * Shows one passenger's e-ticket. newInstance stores a ticket result and a passenger as parcelable
 * arguments, and onCreate reads them back. onCreateView inflates the data-binding layout and wires
 * the two expand/collapse headers, then onActivityCreated fills the views. Filling renders a
 * barcode through a short RxJava pipeline, a QR code directly, and an invoice QR image loaded by
 * URL, and adds one labeled row per trip or passenger detail. The barcode subscription is kept in
 * a field so that a new render or onDestroy can dispose it.
 */
package com.caltevan.ticket.expand.eticket;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.FragmentEticketBinding;
import com.caltevan.ticket.data.entity.eticket.ETicketPassenger;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.expand.eticket.widget.ETicketPassengerView;
import com.caltevan.ticket.mvp.BaseTicketFragment;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;
import com.caltevan.ticket.util.CodeUtils;
import com.caltevan.ticket.util.RxViewUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * 电子票
 */
public class ETicketFragment extends BaseTicketFragment<TicketBlankPresenter, FragmentEticketBinding> {

    /**
     * Trip-level data shared by the binding and toggle methods; it stays null until readArguments
     * finds it in the arguments.
     */
    private ETicketResult    ticketResult;
    /**
     * The passenger this ticket belongs to, which supplies the barcode, QR and invoice values; it
     * stays null if the argument was absent.
     */
    private ETicketPassenger passenger;

    /**
     * The current barcode render subscription, replaced on each showBarCode call and disposed in
     * onDestroy.
     */
    private DisposableObserver<?> barCodeObserver;
    /**
     * Bundle keys written by newInstance and read by readArguments, so both sides must use these
     * same constants.
     */
    private static final String ARG_ETICKET = "arg.eticket";
    private static final String ARG_PASSENGER = "arg.passenger";

    private void disposeBarCodeObserver() {
        // The null check lets this run before any render has started.
        if (barCodeObserver != null) barCodeObserver.dispose();
    }

    /**
     * When isClose is true the passenger section collapses and the arrow points down; when false
     * it expands with the arrow up. Visibility is only set when it differs from the current state.
     */
    private void togglePassengerInfo(boolean isClose) {
        if (isClose) {
            mDataBinding.ivPassengerHintArrow.setImageResource(R.mipmap.ticket_down);
            if (mDataBinding.vPassengerInfo.getVisibility() != View.GONE)
                mDataBinding.vPassengerInfo.setVisibility(View.GONE);
        } else {
            mDataBinding.ivPassengerHintArrow.setImageResource(R.mipmap.ticket_up);
            if (mDataBinding.vPassengerInfo.getVisibility() != View.VISIBLE)
                mDataBinding.vPassengerInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same pattern as togglePassengerInfo, but it also drives the invoice code block:
     * closing always hides it, and opening shows it only when the ticket reports that invoices are
     * displayed.
     */
    private void toggleRulesInfo(boolean isClose) {
        if (isClose) {
            mDataBinding.ivRulesHintArrow.setImageResource(R.mipmap.ticket_down);
            if (mDataBinding.vRulesInfo.getVisibility() != View.GONE)
                mDataBinding.vRulesInfo.setVisibility(View.GONE);
            if (mDataBinding.vInvoiceCode.getVisibility() != View.GONE)
                mDataBinding.vInvoiceCode.setVisibility(View.GONE);
        } else {
            mDataBinding.ivRulesHintArrow.setImageResource(R.mipmap.ticket_up);
            if (mDataBinding.vRulesInfo.getVisibility() != View.VISIBLE)
                mDataBinding.vRulesInfo.setVisibility(View.VISIBLE);
            // A missing ticketResult keeps the invoice block hidden even while the rules section
            // is expanded.
            if (ticketResult != null && ticketResult.isDisplayInvoice()) {
                if (mDataBinding.vInvoiceCode.getVisibility() != View.VISIBLE)
                    mDataBinding.vInvoiceCode.setVisibility(View.VISIBLE);
            } else {
                if (mDataBinding.vInvoiceCode.getVisibility() != View.GONE)
                    mDataBinding.vInvoiceCode.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Needs both the binding and the arguments, which is why onActivityCreated calls it; if either
     * value is missing it returns early and the layout keeps its defaults.
     */
    private void bindTicketInfo() {
        if (passenger == null || ticketResult == null) return;
        // The passenger barcode is the encoded content, and the ticket's e-ticket code is passed
        // as the text argument to the renderer.
        showBarCode(passenger.getBarCode(), ticketResult.geteTicketCode());
        // Passing true allows one fallback attempt inside showQrCode.
        showQrCode(passenger.getQrCode(), true);
        loadInvoiceQrCode(passenger.getInvoiceUrl());
        String fmtEticketNo = getResources().getString(R.string.fmt_eticket_no, passenger.getBarCode());
        // Tickets not marked electronic get a fixed prefix in front of the displayed ticket
        // number.
        if (ticketResult.getIsElectronic().equals(BooleanType.FALSE.getValue())) {
            //线下
            fmtEticketNo = "\u4ea4\u901a\u90e8" + fmtEticketNo;
        }
        mDataBinding.tvEticketNo.setText(fmtEticketNo);
        mDataBinding.tvTicketSchedule.setText(ticketResult.getSchId());
        mDataBinding.tvStation.setText(ticketResult.getStartCityName());
        mDataBinding.tvStartStation.setText(ticketResult.getStartStationName());
        mDataBinding.tvDestination.setText(ticketResult.getTargetCityName());
        mDataBinding.tvDestStation.setText(ticketResult.getTargetStationName());
        boolean isDisplayInvoice = ticketResult.isDisplayInvoice();
        // Invoice visibility is set directly at bind time; toggleRulesInfo recomputes it later
        // whenever the rules header is clicked.
        if (isDisplayInvoice) {
            mDataBinding.vInvoiceCode.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.vInvoiceCode.setVisibility(View.GONE);
        }
        // The rules text switches to the invoice variant exactly when the invoice block is shown.
        mDataBinding.tvRules.setText(isDisplayInvoice ? R.string.hint_rules_invoice_notice : R.string.hint_rules_notice);
        //乘客数据
        mDataBinding.widgetEticketPassengerInfo.removeAllViews();
        // The container is cleared first so that rebinding does not stack duplicate rows; each row
        // below is a label and value pair, added in display order.
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "乘客", passenger.getUser()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "乘车日期", ticketResult.getDrvDate()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "检票口", ticketResult.getPassId()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "车牌号", ticketResult.getBusNo()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "发车时间", ticketResult.getDrvTime()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "发车位", ticketResult.getSiteNumber()));
        // For schedules whose type id equals the ROLL shift title, a fixed label replaces the
        // passenger's seat number. The comparison is against the title, not any other field of the
        // enum.
        String seatNum = ticketResult.getSchTypeId().equals(ShiftType.ROLL.getTitle())
                ? "不固定"
                : passenger.getSeatNum();
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "座位号", seatNum));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "车票类型", passenger.getTicketTypeString()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "票价", passenger.getTicketPrice()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "车辆类型", ticketResult.getBusTypeName()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "上限票价", passenger.getFullPrice()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "保险公司", ticketResult.getInsCompany()));
        mDataBinding.widgetEticketPassengerInfo.addView(new ETicketPassengerView(mContext, "保费", ticketResult.getInsPrice()));
    }

    /**
     * Creating the fragment through arguments rather than constructor fields lets the values
     * survive fragment recreation by the framework.
     */
    public static ETicketFragment newInstance(ETicketResult value, ETicketPassenger data) {
        ETicketFragment ticketFragment = new ETicketFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ETICKET, value);
        args.putParcelable(ARG_PASSENGER, data);
        ticketFragment.setArguments(args);
        return ticketFragment;
    }

    /**
     * Renders at a fixed size of 296 by 64.
     */
    private static Bitmap createBarCodeBitmap(String barCode, String text, Integer integer) {
        return CodeUtils.barCode(barCode, text, 296, 64);
    }

    /**
     * Each key is read only if it is present, so a missing argument leaves its field untouched.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey(ARG_ETICKET)) {
                ticketResult = arguments.getParcelable(ARG_ETICKET);
            }
            if (arguments.containsKey(ARG_PASSENGER)) {
                passenger = arguments.getParcelable(ARG_PASSENGER);
            }
        }
    }

    /**
     * TextUtils.isEmpty covers both null and empty URLs; in either case the image is hidden
     * instead of being loaded.
     */
    private void loadInvoiceQrCode(String url) {
        if (TextUtils.isEmpty(url)) {
            mDataBinding.ivInvoiceQrcode.setVisibility(View.GONE);
        } else {
            mDataBinding.ivInvoiceQrcode.setVisibility(View.VISIBLE);
            PicassoUtil.picassoNoDefault(mContext, url, mDataBinding.ivInvoiceQrcode);
        }
    }

    /**
     * Disposes any earlier render first, so only the latest result reaches the image view. With no
     * scheduler given, the map and onNext run synchronously on the calling thread.
     */
    private void showBarCode(String barCode, String text) {
        disposeBarCodeObserver();
        barCodeObserver = Observable.just(0)
                .map((Integer integer) -> createBarCodeBitmap(barCode, text, integer))
                .subscribeWith(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        mDataBinding.ivEticketBarcode.setImageBitmap(bitmap);
                    }

                    // A failed barcode render is logged and the barcode image is cleared.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogF.e("ETicketFragment", "Barcode render failed", e);
                        mDataBinding.ivEticketBarcode.setImageBitmap(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showQrCode(String qrCode, boolean isRetrying) {
        // Renders the QR code at 200 by 200.
        Bitmap bitmap = CodeUtils.qrCode(qrCode, 200, 200);
        if (null == bitmap) {
            // When rendering fails for a non-electronic ticket, it retries once using the
            // passenger barcode as content. The false flag on that call stops further recursion,
            // and any other failure hides the image.
            if (ticketResult.getIsElectronic().equals(BooleanType.FALSE.getValue())
                    && isRetrying) {
                showQrCode(passenger.getBarCode(), false);
            } else {
                mDataBinding.ivEticketQrcode.setVisibility(View.GONE);
            }
        } else {
            mDataBinding.ivEticketQrcode.setImageBitmap(bitmap);
            mDataBinding.ivEticketQrcode.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Passes the current visibility as isClose, so a visible section collapses and a hidden one
     * expands.
     */
    private void onPassengerHintClick(Void unused) {
        togglePassengerInfo(mDataBinding.vPassengerInfo.getVisibility() == View.VISIBLE);
    }

    /**
     * Called from onCreateView right after inflation, because the bound views must already exist.
     */
    private void bindClickListeners() {
        RxViewUtils.clicks(mDataBinding.tvPassengerHintDesc, this::onPassengerHintClick);
        RxViewUtils.clicks(mDataBinding.tvRulesHintDesc, this::onRulesHintClick);
    }

    @Override
    protected TicketBlankPresenter initPresenter() {
        // Each created presenter gets a fresh TicketBaseModel.
        return new TicketBlankPresenter(mContext, this, new TicketBaseModel());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindTicketInfo();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any views exist, so bindTicketInfo later finds both
        // fields filled.
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eticket, container, false);
        bindClickListeners();
        return mDataBinding.getRoot();
    }

    private void onRulesHintClick(Void unused) {
        // Applies the same toggle pattern as the passenger header, but to the rules section.
        toggleRulesInfo(mDataBinding.vRulesInfo.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Disposes the barcode subscription before the fragment is destroyed.
        disposeBarCodeObserver();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
