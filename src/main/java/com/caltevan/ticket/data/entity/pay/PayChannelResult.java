/*
 * Holds the payment channels of a response as a list of PayChannelModel entries, each carrying a
 * channel code, icon, jump address, bank text, trade type and a WeChat app id. Each entry also has
 * a checked flag and a checked channel code that setters can change, while the outer list is
 * exposed only by its getter.
 */
package com.caltevan.ticket.data.entity.pay;

import com.caltevan.ticket.data.enums.PayType;

import java.util.List;

/**
 * 交易渠道
 */
public class PayChannelResult {

    /**
     * There is no initializer and no setter here, so getChannel returns null until the field is
     * filled.
     */
    private List<PayChannelModel> channel;

    public List<PayChannelModel> getChannel() {
        return channel;
    }

    /**
     * Being a non-static inner class, each instance is tied to an enclosing PayChannelResult and
     * can only be created through one.
     */
    public class PayChannelModel {
        /**
         * 渠道编码
         */
        private PayType channelCode;
        /**
         * 微信appid
         */
        private String appid;
        private boolean checked;
        /***
         * 选中的渠道编码
         */
        private PayType checkedChannelCode;
        /**
         * 图标Url
         */
        private String imgUrl;
        /***
         * 跳转地址
         */
        private String jumpAddress;
        /**
         * 银行
         */
        private String banks;
        /**
         * 交易类型
         */
        private String tradeType;

        public String getAppid() {
            return appid;
        }

        public String getBanks() {
            return banks;
        }

        public PayType getChannelCode() {
            return channelCode;
        }

        public PayType getCheckedChannelCode() {
            return checkedChannelCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public String getTradeType() {
            return tradeType;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setBanks(String banks) {
            this.banks = banks;
        }

        public void setChannelCode(PayType channelCode) {
            this.channelCode = channelCode;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCheckedChannelCode(PayType checkedChannelCode) {
            this.checkedChannelCode = checkedChannelCode;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }
    }

}
