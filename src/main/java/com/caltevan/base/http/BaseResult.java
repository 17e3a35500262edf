/*
 * Gson fills this generic envelope from each gateway reply: pubResponse holds the status header
 * and body holds the typed payload, which OkHttp3Utils' interceptor may already have turned into
 * null.
 */
package com.caltevan.base.http;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.ToastUtil;

public class BaseResult<T> {

    private T body;
    private HeadResult pubResponse;

    public T getBody() {
        return body;
    }

    public HeadResult getPubResponse() {
        return pubResponse;
    }

    /**
     * Only code 0000 counts as success; otherwise it returns false and, if a header and current
     * activity exist, toasts the server msg, long for 20120011 and short for others.
     */
    public boolean isSuccess() {
        if (getPubResponse() != null
                && "0000".equals(getPubResponse().getCode()))
            return true;
        // 20120011 使用长提示显示后台返回的msg，其它错误码使用短提示
        if (getPubResponse() != null && BaseApplication.getInstance().getActivity() != null) {
            if ("20120011".equals(getPubResponse().getCode()))
                ToastUtil.showLongToast(BaseApplication.getInstance().getActivity(), getPubResponse().getMsg());
            else
                ToastUtil.showShortToast(BaseApplication.getInstance().getActivity(), getPubResponse().getMsg());
        }
        return false;
    }

    /**
     * Same success test, but a failure shows no toast.
     */
    public boolean isSuccessWithOutMsg() {
        if (getPubResponse() != null && "0000".equals(getPubResponse().getCode()))
            return true;
        return false;
    }

}
