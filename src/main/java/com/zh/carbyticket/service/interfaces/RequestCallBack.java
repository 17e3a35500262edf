/*
 * Generic one-method callback that carries a result, a status code and a message.
 */
package com.zh.carbyticket.service.interfaces;

/**
 * 网络请求回调：state为1表示成功，obj为解析后的结果；否则errorMessage为失败原因
 */
public interface RequestCallBack<T> {

    void onResult(T obj, int state, String errorMessage);
}
