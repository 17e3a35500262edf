/*
 * Describes payment channels as a list of PayMethod entries, each with a channel code, icon, jump
 * address, banks text, WeChat app id and selection state. Unlike the entries in PayChannelResult
 * there is no trade type, and only the banks text and the checked flag can be changed through
 * setters.
 */
package com.caltevan.ticket.data.entity.pay;

import com.caltevan.ticket.data.enums.PayType;

import java.util.List;

/**
 * 交易渠道
 */
public class TrainPayMethod {

    private List<PayMethod> channel;

    public List<PayMethod> getChannel() {
        return channel;
    }

    /**
     * Non-static inner class, so every PayMethod belongs to an enclosing TrainPayMethod instance.
     */
    public class PayMethod {
        /**
         * 渠道编码
         */
        private PayType channelCode;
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
         * 微信appid
         */
        private String appid;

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

        public boolean isChecked() {
            return checked;
        }

        public void setBanks(String banks) {
            this.banks = banks;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

}
