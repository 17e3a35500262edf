package com.tencent.recommendspot.constant;

/**
 * Codes passed to attachedRecommendSpotFailed.
 */
public class TMMAbsorbedFailedReason {

    // 吸附模式下没有找到可吸附的点位
    public static final int REASON_DISTANCE = 0x00;
    // 地图缩放级别不满足要求
    public static final int REASON_MAP_ZOOM_LEVEL = 0x01;
    // 网络请求失败问题
    public static final int REASON_QEQUEST_FAIL = 0x02;
    // 未开启吸附
    public static final int REASON_ABSOR_BED_IS_FAISE = 0x03;
    // 推荐上车点数据为空
    public static final int REASON_NO_AVAILABLE_DATA = 0x04;

}
