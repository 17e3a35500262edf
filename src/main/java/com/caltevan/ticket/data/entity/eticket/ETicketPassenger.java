/*
 * Holds one passenger's entry on an electronic ticket and passes it between Android components as
 * a Parcel: name, seat, ticket type and prices, insurance details, ticket number, QR and bar code
 * text, ID type and number, and invoice code and URL. The only constructor reads a Parcel, and
 * writeToParcel must emit the same fields in the same order. Getters shape values for display.
 * Some return "" or the dash for empty input, some store the dash back into the field, and the ID
 * number is only ever returned after passing through TextUtil.getSecretCardNo.
 */
package com.caltevan.ticket.data.entity.eticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.util.TextUtil;

public class ETicketPassenger implements Parcelable {

    private String passengerName; //乘车人 姓名
    private String seatNum; //座位号
    private String ticketType; //乘车人类型
    private String ticketPrice; //票价
    /**
     * The final fields have no setters, so their values come only from the Parcel constructor.
     */
    private final String insCompany; //保险公司
    private final String insCoverage; //保险金、保费总额
    /**
     * fullPrice has no setter either, so only the Parcel constructor or the dash fallback in
     * getFullPrice assigns it.
     */
    private String fullPrice;
    private String ticketNo; //票号
    private final String qrCode; //二维码
    private final String barCode; //条形码
    private String idType;  //证件类型
    private final String idCard;  //身份证号
    private final String invoiceCode; //行程单提取码
    private final String invoiceUrl; //行程单下载链接

    /**
     * Reads the 14 strings in exactly the order writeToParcel writes them; moving a read or write
     * on either side shifts every later field.
     */
    protected ETicketPassenger(Parcel in) {
        passengerName = in.readString();
        seatNum = in.readString();
        ticketType = in.readString();
        ticketPrice = in.readString();
        insCompany = in.readString();
        insCoverage = in.readString();
        fullPrice = in.readString();
        ticketNo = in.readString();
        qrCode = in.readString();
        barCode = in.readString();
        idType = in.readString();
        idCard = in.readString();
        invoiceCode = in.readString();
        invoiceUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerName);
        dest.writeString(seatNum);
        dest.writeString(ticketType);
        dest.writeString(ticketPrice);
        dest.writeString(insCompany);
        dest.writeString(insCoverage);
        dest.writeString(fullPrice);
        dest.writeString(ticketNo);
        dest.writeString(qrCode);
        dest.writeString(barCode);
        dest.writeString(idType);
        dest.writeString(idCard);
        dest.writeString(invoiceCode);
        dest.writeString(invoiceUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this static CREATOR, and ETicketResult also uses it to
     * rebuild its typed passenger list.
     */
    public static final Creator<ETicketPassenger> CREATOR = new Creator<ETicketPassenger>() {
        @Override
        public ETicketPassenger createFromParcel(Parcel in) {
            return new ETicketPassenger(in);
        }

        @Override
        public ETicketPassenger[] newArray(int size) {
            return new ETicketPassenger[size];
        }
    };

    /**
     * An empty or null code becomes "" so callers never get null, but the field itself is left
     * unchanged; getQrCode and getInvoiceUrl follow the same pattern.
     */
    public String getBarCode() {
        if(TextUtil.isEmptyString(barCode)){
            return "";
        }
        return barCode;
    }

    /**
     * Unlike getBarCode, this writes the dash fallback into the field, so a later writeToParcel
     * sends the dash instead of the empty value; getSeatNum and getTicketPrice behave the same
     * way.
     */
    public String getFullPrice() {
        if(TextUtil.isEmptyString(fullPrice)){
            fullPrice="——";
        }
        return fullPrice;
    }

    /**
     * Returns "" for empty input and otherwise the output of TextUtil.getSecretCardNo, so no
     * getter hands out the stored idCard as is.
     */
    public String getIdCard() {
        if(TextUtil.isEmptyString(idCard)){
            return "";
        }
        return TextUtil.getSecretCardNo(idCard);
    }

    public String getIdType() {
        return idType;
    }

    public String getInvoiceUrl() {
        if(TextUtil.isEmptyString(invoiceUrl)){
            return "";
        }
        return invoiceUrl;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getQrCode() {
        if(TextUtil.isEmptyString(qrCode)){
            return "";
        }
        return qrCode;
    }

    public String getSeatNum() {
        if(TextUtil.isEmptyString(seatNum)){
            seatNum="——";
        }
        return seatNum;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTicketPrice() {
        if(TextUtil.isEmptyString(ticketPrice)){
            ticketPrice="——";
        }
        return ticketPrice;
    }

    public String getTicketType() {
        return ticketType;
    }

    /**
     * Maps the ticketType code through PassengerType.typeOf. The CARRY type gets the fixed label
     * 携童票 in place of its alias, and every other type returns getAlias().
     */
    public String getTicketTypeString() {
        PassengerType type = PassengerType.typeOf(ticketType);
        if(type == PassengerType.CARRY) return "携童票";  //需要额外描述
        return type.getAlias();
    }

    /**
     * Builds the display line from the name and getIdCard. It returns the dash only when both are
     * empty; otherwise a null name becomes "". A passenger with a card but no name therefore gives
     * a leading space before the card text, and a name with no card, such as "Li", gives "Li "
     * with a trailing space.
     */
    public String getUser() {
        String info;
        String idCard = getIdCard();
        if(TextUtil.isEmptyString(getPassengerName())&&TextUtil.isEmptyString(idCard)){
            info="——";
        }else{
            info=(getPassengerName()==null?"":getPassengerName())+" "+idCard;
        }
        return info;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }
}
