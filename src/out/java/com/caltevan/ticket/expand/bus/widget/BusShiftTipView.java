/*
 * Compound view for a bus shift page that inflates a fixed layout and wires a consent checkbox
 * plus three agreement links. The checkbox state lives only in the checked field: tapping the
 * check area flips it through setCheck, which also swaps the icon, and callers read it back with
 * isCheck. Taps on the ticket, insurance and pre-ticket agreement texts are forwarded to one
 * OnProtocolListener if one has been set, and are dropped otherwise. Callers also toggle the
 * protocol block, the member tip and which ticket agreement text appears.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;

public class BusShiftTipView extends LinearLayout {

    private Context context;
    /**
     * Starts unchecked, but the icon is not set until setCheck first runs, so the inflated layout
     * decides what shows before that.
     */
    private boolean checked = false;
    private LinearLayout detailUrlLayout;
    private ImageView detailCheckIcon;
    private TextView ticketAgreementText;
    private TextView insuranceAgreementText;
    private TextView preTicketAgreementText;
    private LinearLayout memberTipLayout;
    private OnProtocolListener protocolListener;

    public BusShiftTipView(Context context) {
        super(context);
        initView(context);
    }

    public BusShiftTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_bus_shift_tip, this, true);
        detailUrlLayout = (LinearLayout) findViewById(R.id.bus_shift_detail_url);
        detailCheckIcon = (ImageView) findViewById(R.id.bus_shift_detail_check);
        LinearLayout detailCheckLayout = (LinearLayout) findViewById(R.id.bus_shift_detail_check_layout);
        // The click listener sits on the surrounding layout rather than the icon, so taps anywhere
        // in that area flip the state.
        detailCheckLayout.setOnClickListener(view -> onCheckClick(view));
        ticketAgreementText = findViewById(R.id.bus_ticket_agreement);
        // Routed through RxViewUtils, whose callback hands over a Void that the handlers ignore.
        RxViewUtils.clicks(ticketAgreementText, aVoid -> onTicketAgreementClick(aVoid));
        insuranceAgreementText = findViewById(R.id.bus_insurance_agreement);
        RxViewUtils.clicks(insuranceAgreementText, ticketAgreementText -> onInsuranceAgreementClick(ticketAgreementText));
        preTicketAgreementText = findViewById(R.id.bus_pre_ticket_agreement);
        RxViewUtils.clicks(preTicketAgreementText, ticketAgreementText -> onPreAgreementClick(ticketAgreementText));
        memberTipLayout = findViewById(R.id.bus_member_tip);
    }

    private void onCheckClick(View view) {
        // Toggles through setCheck so the field and the icon always change together.
        setCheck(!checked);
    }

    private void onPreAgreementClick(Void v) {
        if (protocolListener != null) {
            protocolListener.onPreAgreement();
        }
    }

    private void onInsuranceAgreementClick(Void v) {
        if (protocolListener != null) {
            protocolListener.onInsuranceAgreement();
        }
    }

    private void onTicketAgreementClick(Void v) {
        if (protocolListener != null) {
            protocolListener.onTicketAgreement();
        }
    }

    public boolean isCheck() {
        return checked;
    }

    /**
     * True shows the ticket agreement text and hides the pre-ticket one; false does the reverse,
     * so exactly one of the two is visible after each call.
     */
    public void isShowPre(boolean isShowPre) {
        if (isShowPre) {
            ticketAgreementText.setVisibility(VISIBLE);
            preTicketAgreementText.setVisibility(GONE);
        } else {
            ticketAgreementText.setVisibility(GONE);
            preTicketAgreementText.setVisibility(VISIBLE);
        }
    }

    /**
     * Also the way to set the state from code, for example restoring a checked box without a tap.
     */
    public void setCheck(boolean check) {
        checked = check;
        detailCheckIcon.setImageResource(checked ? R.mipmap.icon_checked : R.mipmap.icon_check_able);
    }

    public void setProtocolListener(OnProtocolListener protocolListener) {
        this.protocolListener = protocolListener;
    }

    public void showMemberTip(boolean isVisible) {
        memberTipLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void showProtocol(boolean isVisible) {
        detailUrlLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Each callback carries no arguments; the view only reports which agreement was tapped.
     */
    public interface OnProtocolListener {
        void onTicketAgreement();

        void onInsuranceAgreement();

        void onPreAgreement();
    }
}
