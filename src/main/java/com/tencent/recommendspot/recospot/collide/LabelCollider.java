/*
 * Turns boarding points into screen-space label boxes and marks the ones that collide.
 * calculateLabelPositions projects each titled point to the screen and measures its title with a
 * bold Paint sized from the UI style. It builds a box that extends right of the dot for even
 * positions and left of it for odd ones, along with anchor fractions. A second pass compares each
 * box with earlier unmarked boxes through isOverlapping and sets isOverlap on the loser. The
 * paint, text bounds, projection and result list are kept on the instance and reused across calls.
 */
package com.tencent.recommendspot.recospot.collide;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.recospot.bean.PointLeftTopAndRightBottom;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.util.RecoSpotLogger;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 标注碰撞检测组件
 */
public class LabelCollider implements CollideFilter {

    /**
     * Used for the null and isDestroyed checks and to fetch the projection on first use.
     */
    private TencentMap tencentMap;
    /**
     * Fetched from the map on the first call that passes the early checks, then reused by every
     * later call.
     */
    private Projection projection;
    /**
     * Null when the constructor received null, in which case calculateLabelPositions returns an
     * empty list.
     */
    private TMMRecommendedBoardManager.TMMUIStyle uiStyle;
    /**
     * Bold paint whose text size comes from uiStyle; it is null when the collider was built
     * without a style.
     */
    private Paint paint;
    /**
     * Shared output rectangle for getTextBounds, overwritten each time a title is measured.
     */
    private Rect textBounds;
    /**
     * The same list instance is cleared, refilled and returned by each call, so a list kept from
     * an earlier call changes on the next one.
     */
    private List<PointLeftTopAndRightBottom> labels = new ArrayList<>();
    private List<TMMRecommendSpotBean.BoardingPointBean> boardingPoints;

    /**
     * With a null style only the map is stored and no paint is created, so every later call
     * returns an empty list.
     */
    public LabelCollider(TencentMap tencentMap, TMMRecommendedBoardManager.TMMUIStyle uiStyle) {
        this.tencentMap = tencentMap;
        if (uiStyle == null) {
            return;
        }
        this.uiStyle = uiStyle;
        initPaint();
    }

    /**
     * Creates the paint and the bounds rectangle only if they are absent, so a repeat call just
     * reapplies the text size and bold typeface.
     */
    private void initPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setTextSize(uiStyle.getTextSize());
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        if (textBounds == null) {
            textBounds = new Rect();
        }
    }

    /**
     * 检测两个 PointLeftTopAndRightBottom 对象描述的矩形是否在二维笛卡尔坐标系中重叠
     *
     * @param label1
     * @param label2
     * @return 若重叠，返回 {@code true}
     */
    private boolean isOverlapping(PointLeftTopAndRightBottom label1, PointLeftTopAndRightBottom label2) {
        // 生成由label1左上、右下两点确定的矩形
        Rect rect1 = new Rect(label1.leftTop.x,
                label1.leftTop.y,
                label1.rightBottom.x,
                label1.rightBottom.y
        );

        // 生成由label2左上、右下两点确定的矩形
        Rect rect2 = new Rect(label2.leftTop.x,
                label2.leftTop.y,
                label2.rightBottom.x,
                label2.rightBottom.y
        );

        // 得出两个中心点的坐标
        PointF pointF1 = new PointF(rect1.left + rect1.width() / 2f, rect1.top + rect1.height() / 2f);
        PointF pointF2 = new PointF(rect2.left + rect2.width() / 2f, rect2.top + rect2.height() / 2f);

        // Boxes overlap when their centers are no farther apart than the sum of the half-sizes on
        // both axes. The test uses <=, so boxes that only touch count as overlapping: x ranges
        // 0..10 and 10..20 give centers 5 and 15, a gap of 10 <= 5 + 5.
        return Math.abs(pointF1.x - pointF2.x) <= (rect1.width() / 2.0 + rect2.width() / 2.0)
                && Math.abs(pointF2.y - pointF1.y) <= (rect1.height() / 2.0 + rect2.height() / 2.0);

    }

    /**
     * 计算标注的显示位置并标记相互碰撞的标注
     *
     * @param points 检测碰撞的点集；该点集带有离起点的距离、接客点相关性的数据结构
     * @return {@code List<PointLeftTopAndRightBottom>}
     */
    @Override
    public List<PointLeftTopAndRightBottom> calculateLabelPositions(List<TMMRecommendSpotBean.BoardingPointBean> points) {
        // A null point list or a missing or destroyed map returns null, whereas a missing style
        // below returns an empty list.
        if (points == null || tencentMap == null || tencentMap.isDestroyed()) {
            return null;
        }
        if (boardingPoints == null) {
            boardingPoints = new ArrayList<>();
        }
        if (boardingPoints.size() != 0) {
            boardingPoints.clear();
        }
        if (labels != null) {
            labels.clear();
        }

        if (projection == null) {
            projection = tencentMap.getProjection();
        }
        // Checked on every call because maxWordsPerLine bounds the substring that is measured for
        // long titles.
        if (uiStyle == null || uiStyle.getMaxWordsPerLine() <= 0) {
            RecoSpotLogger.log("max words per line can not <= 0");
            Log.e("recoSpot", "max words per line can not <= 0");
            return labels;
        }

        // order counts only titled points, so right and left placement alternates over titled
        // points, and the count is stored in each label.
        int order = 0;
        for (TMMRecommendSpotBean.BoardingPointBean point : points) {
            TMMRecommendSpotBean.BoardingPointBean.LocationBean location = point.getLocation();
            LatLng latLng = new LatLng(location.getLat(), location.getLng());
            String title = point.getTitle();
            // Untitled points are skipped without advancing order.
            if (title == null) {
                continue;
            }
            Point screenLocation = projection.toScreenLocation(latLng);
            // todo: 或许可以将这部分逻辑分离处理
            if (order % 2 == 0) {
                // Even order: the box extends right of the dot. A title longer than
                // maxWordsPerLine is measured on its first maxWordsPerLine characters only, gets
                // one extra text height below, and is anchored at 0.25 vertically instead of 0.5.
                if (title.length() > uiStyle.getMaxWordsPerLine()) {
                    // The vertical terms reduce to top = y - h/2 - border and bottom = y + h/2 +
                    // 2*border + h, with h/2 in integer division; for h = 15 and border 2, the box
                    // runs from y - 9 to y + 26.
                    paint.getTextBounds(title, 0, uiStyle.getMaxWordsPerLine(), textBounds);
                    // 左上
                    Point leftTop = new Point(screenLocation.x - uiStyle.getDotIconRadius() - uiStyle.getBorderSize(), screenLocation.y - (textBounds.height() / 2 - uiStyle.getDotIconRadius()) - uiStyle.getDotIconRadius() - uiStyle.getBorderSize());
                    // 右下
                    Point rightBottom = new Point(screenLocation.x + uiStyle.getDotIconRadius() + uiStyle.getDistance() + textBounds.width() + uiStyle.getBorderSize(), screenLocation.y + (textBounds.height() / 2 - uiStyle.getDotIconRadius()) + uiStyle.getDotIconRadius() + uiStyle.getBorderSize() * 2 + textBounds.height());
                    // The dot center sits r from the left edge of a span of 2r + distance +
                    // textWidth, so anchorX is its fraction of that span; with radius 5, distance
                    // 4 and width 40 this is 5 / 54 ≈ 0.093.
                    float anchorX = uiStyle.getDotIconRadius() * 1.0f / (uiStyle.getDotIconRadius() * 2 + uiStyle.getDistance() + textBounds.width());
                    labels.add(new PointLeftTopAndRightBottom(leftTop, rightBottom, order, title, latLng, point.getDistance(), point.getScore()).setAnchorX(anchorX).setAnchorY(0.25f));
                } else {
                    // A short title is measured whole and its box is one text height plus borders,
                    // so for h = 15 and border 2 it spans y - 9 to y + 11.
                    paint.getTextBounds(title, 0, title.length(), textBounds);
                    // 左上
                    Point leftTop = new Point(screenLocation.x - uiStyle.getDotIconRadius() - uiStyle.getBorderSize(), screenLocation.y - (textBounds.height() / 2 - uiStyle.getDotIconRadius()) - uiStyle.getDotIconRadius() - uiStyle.getBorderSize());
                    // 右下
                    Point rightBottom = new Point(screenLocation.x + uiStyle.getDotIconRadius() + uiStyle.getDistance() + textBounds.width() + uiStyle.getBorderSize(), screenLocation.y + (textBounds.height() / 2 - uiStyle.getDotIconRadius()) + uiStyle.getDotIconRadius() + uiStyle.getBorderSize() * 2);
                    float anchorX = uiStyle.getDotIconRadius() * 1.0f / (uiStyle.getDotIconRadius() * 2 + uiStyle.getDistance() + textBounds.width());
                    labels.add(new PointLeftTopAndRightBottom(leftTop, rightBottom, order, title, latLng, point.getDistance(), point.getScore()).setAnchorX(anchorX).setAnchorY(0.5f));
                }
            } else {
                // Odd order: the box is mirrored to extend left of the dot, with the same height
                // rules as the even branch.
                if (title.length() > uiStyle.getMaxWordsPerLine()) {
                    paint.getTextBounds(title, 0, uiStyle.getMaxWordsPerLine(), textBounds);
                    // 左上
                    Point leftTop = new Point(screenLocation.x - uiStyle.getDotIconRadius() - uiStyle.getDistance() - textBounds.width() - uiStyle.getBorderSize(), screenLocation.y - (textBounds.height() / 2 - uiStyle.getDotIconRadius()) - uiStyle.getDotIconRadius() - uiStyle.getBorderSize());
                    // 右下
                    Point rightBottom = new Point(screenLocation.x + uiStyle.getDotIconRadius() + uiStyle.getBorderSize(), screenLocation.y + (textBounds.height() / 2 - uiStyle.getDotIconRadius()) + uiStyle.getDotIconRadius() + uiStyle.getBorderSize() * 2 + textBounds.height());
                    // The dot center now sits r + distance + textWidth from the left edge, so with
                    // radius 5, distance 4 and width 40 anchorX is 49 / 54 ≈ 0.907.
                    float anchorX = (uiStyle.getDotIconRadius() + uiStyle.getDistance() + textBounds.width()) * 1.0f / (uiStyle.getDotIconRadius() * 2 + uiStyle.getDistance() + textBounds.width());
                    labels.add(new PointLeftTopAndRightBottom(leftTop, rightBottom, order, title, latLng, point.getDistance(), point.getScore()).setAnchorX(anchorX).setAnchorY(0.25f));
                } else {
                    paint.getTextBounds(title, 0, title.length(), textBounds);
                    // 左上
                    Point leftTop = new Point(screenLocation.x - uiStyle.getDotIconRadius() - uiStyle.getDistance() - textBounds.width() - uiStyle.getBorderSize(), screenLocation.y - (textBounds.height() / 2 - uiStyle.getDotIconRadius()) - uiStyle.getDotIconRadius() - uiStyle.getBorderSize());
                    // 右下
                    Point rightBottom = new Point(screenLocation.x + uiStyle.getDotIconRadius() + uiStyle.getBorderSize(), screenLocation.y + (textBounds.height() / 2 - uiStyle.getDotIconRadius()) + uiStyle.getDotIconRadius() + uiStyle.getBorderSize() * 2);
                    float anchorX = (uiStyle.getDotIconRadius() + uiStyle.getDistance() + textBounds.width()) * 1.0f / (uiStyle.getDotIconRadius() * 2 + uiStyle.getDistance() + textBounds.width());
                    labels.add(new PointLeftTopAndRightBottom(leftTop, rightBottom, order, title, latLng, point.getDistance(), point.getScore()).setAnchorX(anchorX).setAnchorY(0.5f));
                }
            }
            order++;
        }

        // Each label is compared with the earlier ones, nearest index first, and earlier labels
        // that are already marked are skipped as opponents.
        for (int i = 1; i < labels.size(); i++) {
            PointLeftTopAndRightBottom currentLabel = labels.get(i);
            for (int j = i - 1; j >= 0; j--) {
                PointLeftTopAndRightBottom priorLabel = labels.get(j);
                if (priorLabel.isOverlap) {
                    continue;
                }
                if (!isOverlapping(currentLabel, priorLabel)) {
                    continue;
                }
                // A label scoring exactly 1.0 is the one marked when it overlaps. Otherwise the
                // farther label is marked, or the later one on equal distance. The current label
                // is not compared further once it is marked.
                if (currentLabel.getScore() == 1.0
                        || priorLabel.getScore() != 1.0 && currentLabel.getDistance() >= priorLabel.getDistance()) {
                    currentLabel.isOverlap = true;
                    break;
                } else {
                    // The prior label is marked and the scan goes on, so one current label can
                    // mark several earlier ones before it is itself marked or the scan ends.
                    priorLabel.isOverlap = true;
                }
            }

        }
        // Returns the shared list, with isOverlap set on every label that lost a comparison.
        return labels;
    }
}
