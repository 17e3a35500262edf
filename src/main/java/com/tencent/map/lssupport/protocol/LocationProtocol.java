package com.tencent.map.lssupport.protocol;

import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;

/**
 * 运力行程同步位置相关接口
 *
 */

public interface LocationProtocol {


    /**
     * 设置轨迹的拉取时间间隔
     *
     * @param pull 时间间隔，单位秒
     */
    void setPullTimeInterval(int pull);

    /**
     * 立即向服务器上传位置信息 {@link TLSBPosition}
     *
     * @see SyncProtocol#uploadImmediately()
     */
    void uploadImmediately();

    /**
     * 上传地点 {@link TLSBPosition} 到运力行程（{@link TLSBOrder}）中
     *
     * @param order    行程的封装类 {@link TLSBOrder}
     * @param location 要上报的位置信息 {@link TLSBPosition}
     */
    void uploadPosition(TLSBOrder order, TLSBPosition location);

    /**
     * 上传当前位置 {@link TLSBPosition} <br/>
     *
     * @param location 位置 {@link TLSBPosition}
     *
     * @see SyncProtocol#uploadPosition(TLSBOrder, TLSBPosition)
     */
    void uploadPosition(TLSBPosition location);
}
