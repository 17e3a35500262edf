/*
 * Shows one passenger's e-ticket as a fragment: the ticket and passenger come in through the
 * argument bundle, and the code fills in text fields, a barcode, a QR code and an optional invoice
 * QR image. Arguments are read in onCreate, the binding is inflated and the click handlers are
 * attached in onCreateView, and onActivityCreated fills the views; this order matters because
 * bindTicketInfo needs both the fields and mDataBinding. Two header rows toggle the passenger and
 * rules panels. The Rx subscriptions that build the bitmaps are disposed in onDestroy.
 */
package com.caltevan.ticket.expand.eticket;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.ticket.data.entity.eticket.ETicket;
import com.caltevan.ticket.data.entity.eticket.ETicketPassenger;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.TicketBaseFragment;
import com.caltevan.ticket.main.presenter.BlankPresenterTicket;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.CodeUtils;
import com.caltevan.ticket.util.RxViewUtils;
import com.google.zxing.BarcodeFormat;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.FragmentEticketBinding;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class ETicketFragmentTicket extends TicketBaseFragment<BlankPresenterTicket, FragmentEticketBinding>
        implements TicketBaseView {

    /**
     * Bundle keys shared by newInstance and readArguments; both sides must use the same string or
     * the value reads back as absent.
     */
    private static final String ARG_TICKET = "arg.eticket";
    private static final String ARG_PASSENGER = "arg.passenger";

    /**
     * Either field stays null when its key is missing from the arguments; bindTicketInfo then
     * falls back to placeholder text.
     */
    private ETicket eTicket;
    private ETicketPassenger passenger;

    /**
     * Each is replaced on every show call and disposed first, so at most one live subscription per
     * code image is held.
     */
    private DisposableObserver<?> barCodeObserver;
    private DisposableObserver<?> qrCodeObserver;
    private DisposableObserver<?> observer;

    /**
     * Factory that packs both parcelables into the arguments so they are restored with the
     * fragment instead of passed through a constructor.
     */
    public static ETicketFragmentTicket newInstance(ETicket eTicket, ETicketPassenger passenger) {
        ETicketFragmentTicket fragment = new ETicketFragmentTicket();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TICKET, eTicket);
        args.putParcelable(ARG_PASSENGER, passenger);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BlankPresenterTicket initPresenter() {
        return new BlankPresenterTicket(mContext, this, new TicketBaseModel());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //显示
        bindTicketInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done here, before any view exists, so the fields are ready by the time onActivityCreated
        // calls bindTicketInfo.
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eticket,
                container, false);

        bindClickListeners();

        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops pending subscriptions from touching the binding
        // after teardown.
        disposeQrCode();
        disposeBarCode();
        disposeObserver();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The QR image is a fixed 200x200 square; the Integer argument only carries the value emitted
     * by Observable.just and is not read.
     */
    private static Bitmap createQrBitmap(String content, Integer i) {
        int size = 200;  // 电子票二维码为正方形
        return CodeUtils.qrCode(content, size, size);
    }

    /**
     * content is the text to encode and format names the symbology; bindTicketInfo passes the
     * passenger bar code as content and the ticket code, defaulting to CODE_128, as format.
     */
    private static Bitmap createBarBitmap(String content, String format, Integer i) {
        int width = 296;
        int height = 64;
        return CodeUtils.barCode(content, format, width, height);
    }

    /**
     * The hint labels, not the panels, receive the clicks; each handler reads the panel's current
     * visibility to decide which way to toggle.
     */
    private void bindClickListeners() {
        RxViewUtils.clicks(mDataBinding.tvPassengerHintDesc, this::onPassengerHintClicked);
        RxViewUtils.clicks(mDataBinding.tvRulesHintDesc, this::onRulesHintClicked);
    }

    /**
     * Each key is read only when present, so a missing key leaves its field null rather than
     * overwriting it.
     */
    private void readArguments(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(ARG_TICKET)) {
            eTicket = bundle.getParcelable(ARG_TICKET);
        }
        if (bundle.containsKey(ARG_PASSENGER)) {
            passenger = bundle.getParcelable(ARG_PASSENGER);
        }
    }

    private void showQrCode(String qrCode) {
        disposeQrCode();

        // No scheduler is given, so the bitmap is built synchronously on the calling main thread
        // and onNext runs before this assignment returns; an exception from the encoder goes to
        // the empty onError and leaves the image as it was.
        qrCodeObserver = Observable
                .just(0)
                .map(i -> createQrBitmap(qrCode, i))
                .subscribeWith(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap value) {
                        setQrBitmap(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void setQrBitmap(Bitmap qrBitmap) {
                        mDataBinding.ivEticketQrcode.setImageBitmap(qrBitmap);
                        // Visibility follows the bitmap, so the QR view is hidden when no bitmap
                        // is set.
                        mDataBinding.ivEticketQrcode.setVisibility(qrBitmap == null ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * Same pattern as showQrCode, but the barcode view's visibility is never changed here.
     */
    private void showBarCode(String content, String format) {
        disposeBarCode();
        barCodeObserver = Observable
                .just(0)
                .map(i -> createBarBitmap(content , format, i))
                .subscribeWith(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap value) {
                        setBarBitmap(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void setBarBitmap(Bitmap barBitmap) {
                        mDataBinding.ivEticketBarcode.setImageBitmap(barBitmap);
                    }
                });
    }

    private void onRulesHintClicked(Void v) {
        // Passing the current state flips it: true when the panel is open, which makes
        // setRulesInfoVisible collapse it.
        boolean expand = mDataBinding.vRulesInfo.getVisibility() == View.VISIBLE;
        setRulesInfoVisible(expand);
    }

    /**
     * A true argument collapses the panel and shows the down arrow, false expands it with the up
     * arrow; the arrow is always set, the visibility only when it differs.
     */
    private void setPassengerInfoVisible(boolean visible) {
        if (visible) {
            mDataBinding.ivPassengerHintArrow.setImageResource(R.mipmap.ticket_down);
            if (mDataBinding.vPassengerInfo.getVisibility() == View.GONE) {
                return;
            }
            mDataBinding.vPassengerInfo.setVisibility(View.GONE);
        } else {
            mDataBinding.ivPassengerHintArrow.setImageResource(R.mipmap.ticket_up);
            if (mDataBinding.vPassengerInfo.getVisibility() == View.VISIBLE) {
                return;
            }
            mDataBinding.vPassengerInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects every display value from the passenger and ticket, replaces empty values with
     * placeholder strings, then starts the code images and fills the text views; each value is
     * assigned on both branches so it is set before use.
     */
    private void bindTicketInfo() {
        //乘车人
        String passengerName;
        String seatNum;
        String ticketType;
        String ticketPrice;
        String fullPrice;
        String invoiceQrcode;
        //车票
        String starttime;
        String scheduleType;
        String startStationName;
        String startTicketTime;
        String siteNumber;
        String busName;
        String busTypeName;
        String insCompany;
        String insPrice;
        boolean displayInvoice;
        String schId;
        String drvDate;
        String stationName;
        String cityName;
        String destStationName;
        String destCityName;
        //条形码和二维码
        String barCode = "";
        String ticketCode = "";
        String qrCode = "";

        if (passenger == null) {
            // With no passenger every passenger-derived value becomes empty; ticketCode may still
            // be set from eTicket below.
            ticketCode = barCode = qrCode = passengerName = seatNum = ticketType = ticketPrice = fullPrice = invoiceQrcode = "";
        } else {
            barCode = passenger.getBarCode();
            qrCode = passenger.getQrCode();
            String idCard = passenger.getIdCard();
            try {
                // Keeps the first 6 and characters 14 to 17 of an 18-character ID, e.g. 6 digits,
                // eight stars, last 4; a null ID or one shorter than 18 throws, is swallowed, and
                // the raw value is kept.
                idCard = idCard.substring(0, 6) + "********" + idCard.substring(14, 18);//截取id
            } catch (Exception e) {

            }
            // The dash placeholder is used only when both name and ID are empty; otherwise they
            // are joined with a space.
            if (TextUtils.isEmpty(passenger.getPassengerName()) && TextUtils.isEmpty(idCard)) {
                passengerName = "——";
            } else {
                passengerName = passenger.getPassengerName() + " " + idCard;
            }
            seatNum = passenger.getSeatNum();    //座位号
            ticketType = passenger.getTicketTypeString(); //票类
            ticketPrice = passenger.getTicketPrice();  //票价
            fullPrice = passenger.getFullPrice();   //全价
            passenger.getInvoiceCode();
            invoiceQrcode = passenger.getInvoiceUrl();
        }
        if (eTicket != null) {
            ticketCode = eTicket.geteTicketCode();
            schId = eTicket.getSchId();   //车次号
            cityName = eTicket.getStartCityName();
            stationName = eTicket.getStartStationName();    //出发地
            destCityName = eTicket.getTargetCityName();
            destStationName = eTicket.getTargetStationName();    //目的地
            scheduleType = eTicket.getStopName();
            starttime = eTicket.getDrvTime();   //出发日期
            try {
                // For a value shaped like YYYY-MM-DD HH:MM this keeps the first 10 characters as
                // the date; a null or shorter value throws and is kept unchanged.
                starttime = starttime.substring(0, 10);//截取时间
            } catch (Exception e) {

            }
            drvDate = eTicket.getSchTypeId(); //发车类型
            startStationName = eTicket.getPassId();
            busName = eTicket.getBusNo();
            startTicketTime = eTicket.getDrvTime();   //出发时间
            try {
                // Takes everything from index 10, so the same value yields " HH:MM" with its
                // leading space; a value of exactly 10 characters becomes empty and later the dash
                // placeholder.
                startTicketTime = startTicketTime.substring(10);
            } catch (Exception e) {

            }
            siteNumber = eTicket.getSiteNumber();
            busTypeName = eTicket.getBusTypeName();   //车型
            insCompany = eTicket.getInsCompany();  //保险
            insPrice = eTicket.getInsPrice();  //保险金额
            displayInvoice = eTicket.isDisplayInvoice();
        } else {
            starttime = scheduleType = startStationName = startTicketTime = siteNumber = busName = busTypeName = insPrice
                    = drvDate = cityName = stationName = destCityName = destStationName = "";
            insCompany = "——";
            // With no ticket the schedule label shows the fixed text 开往 and insurance shows the
            // dash rather than the uninsured text.
            schId = "开往";

            displayInvoice = false;
        }
        cityName = TextUtils.isEmpty(cityName) ? "始发地" : cityName;
        stationName = TextUtils.isEmpty(stationName) ? "始发车站" : stationName;
        // 目的城市为空时用停靠站名
        if (!TextUtils.isEmpty(destCityName)) {
            // The stop name in scheduleType is used only when the target city is empty.
            scheduleType = destCityName;
        }
        // destCityName resolves to the target city, else the stop name, else the 目的地 placeholder.
        destCityName = TextUtils.isEmpty(scheduleType) ? "目的地" : scheduleType;
        destStationName = TextUtils.isEmpty(destStationName) ? "" : destStationName;
        starttime = TextUtils.isEmpty(starttime) ? "——" : starttime;
        startTicketTime = TextUtils.isEmpty(startTicketTime) ? "——" : startTicketTime;
        // When the type id is "1" and a real time exists, 前 is appended; the dash placeholder is
        // never suffixed.
        if (TextUtils.equals("1", drvDate) && !TextUtils.equals("——", startTicketTime)) {
            startTicketTime += "前";
        }

        startStationName = TextUtils.isEmpty(startStationName) ? "——" : startStationName;
        busName = TextUtils.isEmpty(busName) ? "——" : busName;
        siteNumber = TextUtils.isEmpty(siteNumber) ? "——" : siteNumber;
        // The same type id "1" overrides any seat number with 不固定 before the empty check.
        if (TextUtils.equals("1", drvDate)) {
            seatNum = "不固定";
        }
        seatNum = TextUtils.isEmpty(seatNum) ? "——" : seatNum;  //座位号
        ticketType = TextUtils.isEmpty(ticketType) ? "——" : ticketType;  //票类
        ticketPrice = TextUtils.isEmpty(ticketPrice) ? "——" : ticketPrice;  //票价
        fullPrice = TextUtils.isEmpty(fullPrice) ? "——" : fullPrice;   //全价
        busTypeName = TextUtils.isEmpty(busTypeName) ? "——" : busTypeName; //车型
        insPrice = TextUtils.isEmpty(insPrice) ? "——" : insPrice; //保险金额
        // Runs only when the company is empty: a price that parses to zero becomes the dash, an
        // unparsable one such as the dash itself is kept, and the company shows 未投保.
        if (TextUtils.isEmpty(insCompany)) {
            try {
                insPrice = Double.parseDouble(insPrice) == 0 ? "——" : insPrice;
            } catch (Exception e) {

            }
            insCompany = "未投保";
        }
        barCode = TextUtils.isEmpty(barCode) ? "" : barCode;
        // An empty ticket code falls back to the CODE_128 format name, because this value is the
        // format passed to showBarCode.
        ticketCode = TextUtils.isEmpty(ticketCode) ? BarcodeFormat.CODE_128.name() : ticketCode;

        showBarCode(barCode, ticketCode);
        showQrCode(qrCode);
        showInvoiceQrCode(invoiceQrcode);

        // The ticket number text shows the passenger bar code, not ticketCode.
        mDataBinding.tvEticketNo.setText(getResources().getString(R.string.fmt_eticket_no, barCode));
        mDataBinding.tvTicketSchedule.setText(schId);
        mDataBinding.tvStation.setText(cityName);
        mDataBinding.tvStartStation.setText(stationName);
        mDataBinding.tvDestination.setText(destCityName);
        mDataBinding.tvDestStation.setText(destStationName);

        // The argument order must match the placeholders in fmt_passenger_info_values.
        mDataBinding.tvPassengerInfoValues.setText(getResources()
                .getString(R.string.fmt_passenger_info_values, passengerName,
                        starttime, startStationName, busName, startTicketTime, siteNumber,
                        seatNum, ticketType, ticketPrice, busTypeName,
                        fullPrice, insCompany, insPrice
                ));

        // The invoice section's start state and the rules text both follow displayInvoice;
        // setRulesInfoVisible later recomputes the invoice section's visibility on each toggle.
        mDataBinding.vInvoiceCode.setVisibility(displayInvoice ? View.VISIBLE : View.GONE);
        mDataBinding.tvRules.setText(displayInvoice ? R.string.hint_rules_invoice_notice : R.string.hint_rules_notice);
    }

    /**
     * 显示发票二维码，地址为空时隐藏
     */
    private void showInvoiceQrCode(String qrCode) {
        if (TextUtils.isEmpty(qrCode)) {
            mDataBinding.ivInvoiceQrcode.setVisibility(View.GONE);
        } else {
            mDataBinding.ivInvoiceQrcode.setVisibility(View.VISIBLE);
            // Loaded by URL through PicassoUtil; the view is made visible before the load
            // finishes.
            PicassoUtil.picassoNoDefault(getContext(), qrCode, mDataBinding.ivInvoiceQrcode);
        }
    }

    private void onPassengerHintClicked(Void v) {
        // Same toggle as onRulesHintClicked: the current visibility is passed, so an open panel
        // gets true and closes.
        boolean expand = mDataBinding.vPassengerInfo.getVisibility() == View.VISIBLE;
        setPassengerInfoVisible(expand);
    }

    /**
     * Collapsing hides both the rules panel and the invoice section; expanding shows the rules and
     * shows the invoice section only when the ticket exists and allows invoices.
     */
    private void setRulesInfoVisible(boolean visible) {
        if (visible) {
            mDataBinding.ivRulesHintArrow.setImageResource(R.mipmap.ticket_down);
            if (mDataBinding.vRulesInfo.getVisibility() != View.GONE) {
                mDataBinding.vRulesInfo.setVisibility(View.GONE);
            }
            if (mDataBinding.vInvoiceCode.getVisibility() != View.GONE) {
                mDataBinding.vInvoiceCode.setVisibility(View.GONE);
            }
        } else {
            mDataBinding.ivRulesHintArrow.setImageResource(R.mipmap.ticket_up);
            if (mDataBinding.vRulesInfo.getVisibility() != View.VISIBLE) {
                mDataBinding.vRulesInfo.setVisibility(View.VISIBLE);
            }
            if (eTicket != null && eTicket.isDisplayInvoice()) {
                if (mDataBinding.vInvoiceCode.getVisibility() != View.VISIBLE) {
                    mDataBinding.vInvoiceCode.setVisibility(View.VISIBLE);
                }
            } else {
                if (mDataBinding.vInvoiceCode.getVisibility() != View.GONE) {
                    mDataBinding.vInvoiceCode.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Each dispose helper is null-checked because its observer is unset until the matching show
     * call runs.
     */
    private void disposeBarCode() {
        if (null != barCodeObserver) {
            barCodeObserver.dispose();
        }
    }

    private void disposeQrCode() {
        if (null != qrCodeObserver) {
            qrCodeObserver.dispose();
        }
    }

    private void disposeObserver() {
        if (null != observer) {
            observer.dispose();
        }
    }
}
