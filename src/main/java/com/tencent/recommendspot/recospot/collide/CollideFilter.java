/*
 * Defines a single-method contract that turns boarding points into label corner pairs; all
 * placement logic lives in the implementations.
 */
package com.tencent.recommendspot.recospot.collide;

import com.tencent.recommendspot.recospot.bean.PointLeftTopAndRightBottom;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;

import java.util.List;

/**
 * 计算推荐点标注在屏幕上的位置，并标记互相遮挡的标注
 */
public interface CollideFilter {
    List<PointLeftTopAndRightBottom> calculateLabelPositions(List<TMMRecommendSpotBean.BoardingPointBean> points);
}
