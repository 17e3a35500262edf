/*
 * Shared string constants for a web page view: URL scheme prefixes for payment apps, a bridge
 * scheme and phone links, payment gateway result addresses, query keys for place types, and
 * "##"-separated markers. Implementers also take on the BaseTicketView contract.
 */
package com.caltevan.app.main.presenter;

import com.caltevan.ticket.main.widget.BaseTicketView;

/**
 * Describe：WebView isActivity
 */

public interface FWebView extends BaseTicketView {

    String ALIPAY_2 = "alipay";
    String ALIPAY_1 = "alipays:";
    String JSB = "jsbridge:";
    String WX_PAY = "weixin://wap/pay?";

    String PAY_RESULT_1 = "https://wappaygw.alipay.com/service/";
    String PAY_RESULT_2 = "https://openapi.alipay.com/gateway.do/";
    String PAY_RESULT_3 = "http://wappaygw.alipay.com/service/";

    String START_PLACE_TYPE = "startPlaceType";
    String TARGET_PLACE_TYPE = "targetPlaceType";

    String CARD_SUCCESS = "#/CardSucees?id=";

    String LEFT_BRACKET = "[";

    String QUESTION = "?";

    String TEL = "tel:";

    /**
     * The markers are built from INTERVAL. For example, "##backToVC=1" is INTERVAL, then the key
     * BACK_TO_VC_KEY, then "=1".
     */
    String BACK_TO_HOME = "##backToHome=1";
    String BACK_TO_VC_KEY = "backToVC";
    String BACK_TO_VC = "##backToVC=1";
    String INTERVAL = "##";

}
