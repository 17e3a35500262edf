package com.tencent.map.navi.agent.sug.interfaces;

import com.tencent.map.navi.agent.sug.beans.SugRsp;

/**
 * Sug接口回调
 */
public interface SugListener{

    /**
     *
     * @param code 错误码
     * @param err 错误信息
     */
    void onError(int code, String err);

    /**
     * 输入提示成功回调
     * @param sugRsp 返回数据封装类
     */
    void onSuccess(SugRsp sugRsp);
}
