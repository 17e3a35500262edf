/*
 * Holds one insurance product option with its number, name, premium, coverage, label and a string
 * checked flag, and is Serializable. Getters turn the text fields into numbers or display text,
 * and cloneInfo copies the option through those getters.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;

public class BusInsuranceModel implements Serializable {

    private String productNo;//产品编号
    private String productName;//产品名称
    private String insPrice;//保费
    private String coverage;//保额
    private String label;//方案的选填文案
    private String checked;//是否选中

    /**
     * The copy takes insPrice from getInsPrice, so it gets the formatted premium, or "0" when the
     * source's is empty, rather than the raw text.
     */
    public BusInsuranceModel cloneInfo() {

        BusInsuranceModel busInsuranceModel = new BusInsuranceModel();
        busInsuranceModel.setProductName(getProductName());
        busInsuranceModel.setProductNo(getProductNo());
        busInsuranceModel.setInsPrice(getInsPrice());
        busInsuranceModel.setCoverage(getCoverage());
        busInsuranceModel.setLabel(getLabel());
        busInsuranceModel.setChecked(getChecked());
        return busInsuranceModel;
    }

    public String getChecked() {
        return checked;
    }

    public String getCoverage() {
        return coverage;
    }

    public double getCoverageInt() {

        // Coverage is divided by 10000, so "500000" gives 50.0; empty text gives 0, and
        // non-numeric text makes Double.parseDouble throw NumberFormatException.
        return TextUtil.isEmptyString(coverage) ? 0 : Double.parseDouble(coverage) / 10000;
    }

    public String getCoverageShow() {
        return TextUtil.subZeroAndDot(getCoverageInt());
    }

    public String getInsPrice() {
        // Unlike getInsPriceInt, this returns text: "0" when the premium is empty, otherwise the
        // parsed value passed through TextUtil.subZeroAndDot.
        return TextUtil.isEmptyString(insPrice) ? "0" : TextUtil.subZeroAndDot(Double.parseDouble(insPrice));
    }

    public double getInsPriceInt() {
        return TextUtil.isEmptyString(insPrice) ? 0 : Double.parseDouble(insPrice);
    }

    public String getInsPriceShow() {
        return TextUtil.subZeroAndDot(getInsPriceInt());
    }

    public String getLabel() {
        return label;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public boolean isChecked() {

        // The option counts as checked only when the string equals BooleanType.TRUE's value; an
        // empty string gives false.
        return TextUtil.isEmptyString(checked) ? false : checked.equals(BooleanType.TRUE.getValue());
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setInsPrice(String insPrice) {
        this.insPrice = insPrice;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

}
