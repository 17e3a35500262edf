/*
 * Shows one passenger's e-ticket: a bar code, a QR code, an invoice image, station and shift text,
 * a list of labelled rows and two collapsible sections. newInstance stores the ticket result and
 * the passenger as parcelable arguments, and onCreate reads them back. onCreateView inflates the
 * binding and wires the two toggle clicks, and onActivityCreated then fills the views, so filling
 * runs only after both the fields and mDataBinding exist. The bar-code observer is kept in a field
 * so that a new load or onDestroy can dispose of it.
 */
package app.ticket.binding;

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
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.ticket.client.R;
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

public class ETicketFragment extends BaseTicketFragment<TicketBlankPresenter, ETicketBindingBase> {

    /**
     * Both stay null when the arguments are missing, and fillTicketData then leaves the views
     * untouched.
     */
    private ETicketPassenger passenger;
    private ETicketResult    result;

    /**
     * Held only so the current bar-code subscription can be disposed of.
     */
    private DisposableObserver<?> disposable;

    public static ETicketFragment newInstance(ETicketResult result, ETicketPassenger passenger) {
        ETicketFragment fragment = new ETicketFragment();
        Bundle arguments = new Bundle();
        // These keys must match the ones readArguments checks.
        arguments.putParcelable("arg.eticket", result);
        arguments.putParcelable("arg.passenger", passenger);
        fragment.setArguments(arguments);
        return fragment;
    }

    private static Bitmap makeBarCode(String barcode, String eTicketCode, Integer any) {
        return CodeUtils.barCode(barcode, eTicketCode, 296, 64);
    }

    private void disposeBarCode() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void readArguments(Bundle args) {
        // Null arguments leave both fields null.
        if (args == null) return;
        if (args.containsKey("arg.eticket")) {
            result = args.getParcelable("arg.eticket");
        }
        if (args.containsKey("arg.passenger")) {
            passenger = args.getParcelable("arg.passenger");
        }
    }

    private void loadInvoiceImage(String url) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the image instead of
        // loading it.
        if (TextUtils.isEmpty(url)) {
            mDataBinding.invoiceImage.setVisibility(View.GONE);
        } else {
            mDataBinding.invoiceImage.setVisibility(View.VISIBLE);
            PicassoUtil.picassoNoDefault(mContext, url, mDataBinding.invoiceImage);
        }
    }

    private void loadBarCode(String barcode, String eTicketCode) {
        // Disposes of any earlier subscription first, so two loads can't both write into
        // barCodeImage.
        disposeBarCode();
        // No scheduler is given, so map and onNext run synchronously on the calling thread during
        // subscribeWith. If makeBarCode returns null, RxJava's map sends an error to onError
        // instead of onNext, and the empty handler leaves barCodeImage as it was.
        disposable = Observable.just(0).map(i -> makeBarCode(barcode, eTicketCode, i)).subscribeWith(new DisposableObserver<Bitmap>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onNext(@NonNull Bitmap bitmap) {
                mDataBinding.barCodeImage.setImageBitmap(bitmap);
            }
        });
    }

    private void loadQrCode(String qrCode, boolean canReplace) {
        Bitmap bitmap = CodeUtils.qrCode(qrCode, 200, 200);
        if (bitmap == null) {
            // 二维码生成失败时，非电子票改用条码内容重试一次
            if (result.getIsElectronic().equals(BooleanType.FALSE.getValue()) && canReplace) {
                // Passing canReplace false ends the recursion, so at most two attempts run; for
                // example, a failed QR text on a non-electronic ticket retries with the bar code,
                // and if that fails too the view is hidden, while an electronic ticket is hidden
                // after the first failure.
                loadQrCode(passenger.getBarCode(), false);
            } else {
                mDataBinding.qrCodeImage.setVisibility(View.GONE);
            }
        } else {
            // On success the view is made visible again, which undoes an earlier GONE.
            mDataBinding.qrCodeImage.setImageBitmap(bitmap);
            mDataBinding.qrCodeImage.setVisibility(View.VISIBLE);
        }
    }

    private void onFirstToggleClick(Void v) {
        // Passes whether the section is visible now, so a visible section gets collapsed.
        toggleFirstSection(mDataBinding.firstSection.getVisibility() == View.VISIBLE);
    }

    /**
     * true collapses the section and shows the down icon; false expands it and shows the up icon.
     * Each visibility check skips setting a value the view already has.
     */
    private void toggleFirstSection(boolean showSection) {
        if (showSection) {
            mDataBinding.firstToggleIcon.setImageResource(R.mipmap.ticket_down);
            if (mDataBinding.firstSection.getVisibility() != View.GONE) {
                mDataBinding.firstSection.setVisibility(View.GONE);
            }
        } else {
            mDataBinding.firstToggleIcon.setImageResource(R.mipmap.ticket_up);
            if (mDataBinding.firstSection.getVisibility() != View.VISIBLE) {
                mDataBinding.firstSection.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onSecondToggleClick(Void v) {
        toggleSecondSection(mDataBinding.secondSection.getVisibility() == View.VISIBLE);
    }

    private void toggleSecondSection(boolean showSection) {
        if (showSection) {
            mDataBinding.secondToggleIcon.setImageResource(R.mipmap.ticket_down);
            if (mDataBinding.secondSection.getVisibility() != View.GONE) {
                mDataBinding.secondSection.setVisibility(View.GONE);
            }
            // Collapsing hides the invoice notice as well.
            if (mDataBinding.invoiceNotice.getVisibility() != View.GONE) {
                mDataBinding.invoiceNotice.setVisibility(View.GONE);
            }
        } else {
            mDataBinding.secondToggleIcon.setImageResource(R.mipmap.ticket_up);
            if (mDataBinding.secondSection.getVisibility() != View.VISIBLE) {
                mDataBinding.secondSection.setVisibility(View.VISIBLE);
            }
            // On expand the notice comes back only when result exists and isDisplayInvoice is
            // true.
            if (result != null && result.isDisplayInvoice()) {
                if (mDataBinding.invoiceNotice.getVisibility() != View.VISIBLE) {
                    mDataBinding.invoiceNotice.setVisibility(View.VISIBLE);
                }
            } else {
                if (mDataBinding.invoiceNotice.getVisibility() != View.GONE) {
                    mDataBinding.invoiceNotice.setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindClicks() {
        // Reads the toggle views, so it must run after inflation; onCreateView calls it straight
        // after inflate.
        RxViewUtils.clicks(mDataBinding.firstToggle, this::onFirstToggleClick);
        RxViewUtils.clicks(mDataBinding.secondToggle, this::onSecondToggleClick);
    }

    private void fillTicketData() {
        // Needs both argument objects and returns with the views unchanged if either is missing.
        if (passenger == null || result == null) return;
        loadBarCode(passenger.getBarCode(), result.geteTicketCode());

        // 二维码兼容处理
        loadQrCode(passenger.getQrCode(), true);
        // 发票
        loadInvoiceImage(passenger.getInvoiceUrl());
        // 车次乘客ID信息
        String ticketNo = (result.getIsElectronic().equals(BooleanType.FALSE.getValue()) ? "交通部" : "")
                + getResources().getString(R.string.fmt_eticket_no, passenger.getBarCode());
        // ticketNo carries a fixed prefix only for non-electronic tickets, followed by
        // fmt_eticket_no filled with the bar code.
        mDataBinding.passengerNoText.setText(ticketNo);
        // 车次号和站名信息
        mDataBinding.schIdText.setText(result.getSchId());
        mDataBinding.startCityText.setText(result.getStartCityName());
        mDataBinding.startStationText.setText(result.getStartStationName());
        mDataBinding.endCityText.setText(result.getTargetCityName());
        mDataBinding.endStationText.setText(result.getTargetStationName());
        // 发票
        boolean hasInvoice = result.isDisplayInvoice();
        mDataBinding.invoiceNotice.setVisibility(hasInvoice ? View.VISIBLE : View.GONE);
        // The notice text follows the same flag as invoiceNotice's visibility and picks the
        // invoice variant when an invoice is shown.
        mDataBinding.noticeText.setText( hasInvoice ? R.string.hint_rules_invoice_notice : R.string.hint_rules_notice);
        // 乘客信息
        mDataBinding.passengerInfoContainer.removeAllViews();
        // The container was emptied just before, so calling fillTicketData again replaces the rows
        // instead of adding a second set; the rows appear in the order they are added.
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "乘客", passenger.getUser()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "乘车日期", result.getDrvDate()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "检票口", result.getPassId()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "车牌号", result.getBusNo()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "发车时间", result.getDrvTime()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "发车位", result.getSiteNumber()));
        // Roll-type shifts show a fixed text instead of the passenger's seat number.
        String siteNumText = (result.getSchTypeId().equals(ShiftType.ROLL.getTitle()) ? "不固定" : passenger.getSeatNum());
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "座位号", siteNumText));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "车票类型", passenger.getTicketTypeString()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "票价", passenger.getTicketPrice()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "车辆类型", result.getBusTypeName()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "上限票价", passenger.getFullPrice()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "保险公司", result.getInsCompany()));
        mDataBinding.passengerInfoContainer.addView(new ETicketPassengerView(mContext, "保费", result.getInsPrice()));
    }

    // ######################################################################
    // ### Base Fragment Override Methods
    // ######################################################################

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(mContext, this, new TicketBaseModel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists; fillTicketData relies on these fields later.
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mDataBinding must be assigned here, before bindClicks and before onActivityCreated fills
        // it.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eticket, container, false);
        bindClicks();
        return mDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mDataBinding and the argument fields are both set by now.
        fillTicketData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Ends the bar-code subscription before the fragment's own teardown.
        disposeBarCode();
        super.onDestroy();
    }

}
