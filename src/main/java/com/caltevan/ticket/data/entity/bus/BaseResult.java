/*
 * Holds a response made of a Head of status and signature strings plus a body string. isSucceed
 * checks the head's status code and, on failure, shows the status message as a short toast before
 * returning false.
 */
package com.caltevan.ticket.data.entity.bus;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.ToastUtil;

public class BaseResult {

    public class Head {

        private String signType;
        private String sign;
        private String version;
        private String statusCode;
        private String statusMessage;

        public String getSign() {
            return sign;
        }

        public String getSignType() {
            return signType;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public String getVersion() {
            return version;
        }
    }

    private Head head;
    private String body;

    public String getBody() {
        return "";
    }

    public Head getHead() {
        return head;
    }

    public String getStatusMessage() {
        return head.getStatusMessage();
    }

    public boolean isSucceed() {

        // Only the status code "0000" passes; a null head also returns true, because this check
        // needs a head before it can fail.
        if (null != head &&
                !"0000".equals(head.getStatusCode())) {//请求失败

            ToastUtil.showShortToast(BaseApplication.getInstance().getContext(), getStatusMessage());

            return false;
        } else {
            return true;
        }

    }

}
