/*
 * Static helpers that pick boarding-point labels and gather fence hit data. Two methods choose the
 * non-overlapping label nearest either to a coordinate or by its stored distance, accepting it
 * only below the config's absorb threshold. The others build one hit list per sub-fence, find the
 * sub-fence holding the nearest hit, merge sub-fence lists, test coordinate proximity and parse
 * coordinate strings. The methods share no state; collectHitData's output has the shape
 * findNearestFenceIndex reads, and the index returned refers to the same position in the sub-fence
 * list.
 */
package com.tencent.recommendspot.recospot.helper;

import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.recospot.bean.PointLeftTopAndRightBottom;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.util.GeoUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RecoSpotHelper {

    /**
     * Picks the label with isOverlap false that has the smallest GeoUtils.distanceBetween to
     * target, keeping the first one on ties; -1 means none has been found yet. With a non-null
     * config the label is returned only when that distance is below getAbsorbThreshHold, otherwise
     * null.
     */
    public static PointLeftTopAndRightBottom findNearestPointByLatLng(List<PointLeftTopAndRightBottom> labels, LatLng target, TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config) {
        int targetIndex = 0;
        int i = 0;
        double distance = -1d;
        for (PointLeftTopAndRightBottom label : labels) {
            if (!label.isOverlap) {
                double tempDistance = GeoUtils.distanceBetween(target, label.latLng);
                if (distance == -1d) {
                    distance = tempDistance;
                    targetIndex = i;
                } else {
                    if (tempDistance < distance) {
                        targetIndex = i;
                        distance = tempDistance;
                    }
                }
            }
            i++;
        }
        if ((distance != -1d && config == null) || (distance != -1d && distance < config.getAbsorbThreshHold())) {
            return labels.get(targetIndex);
        }

        return null;

    }

    /**
     * Makes the same selection as findNearestPointByLatLng but ranks by each label's stored
     * integer distance and compares that value with the absorb threshold. For unmarked distances
     * 30, 12 and 12, the label at the second position is chosen; it is returned with threshold 20
     * and null is returned with threshold 10.
     */
    public static PointLeftTopAndRightBottom findNearestUnoverlappedPoint(List<PointLeftTopAndRightBottom> labels, TMMRecommendedBoardManager.TMMRecommendedBoardManagerConfig config) {
        int index = 0;
        int i = 0;
        int distance = -1;
        for (PointLeftTopAndRightBottom label : labels) {
            if (!label.isOverlap) {
                int tempDistance = label.getDistance();
                if (distance == -1) {
                    distance = tempDistance;
                    index = i;
                } else {
                    if (tempDistance < distance) {
                        index = i;
                        distance = tempDistance;
                    }
                }
            }
            i++;
        }
        if ((distance != -1 && config == null) || (distance != -1 && distance < config.getAbsorbThreshHold())) {
            return labels.get(index);
        }
        return null;
    }

    /**
     * 查找最邻近命中点所在位置
     *
     * @param hitPoints 各点所命中的围栏数据的二维数组
     * @return 返回切面索引
     */
    public static int findNearestFenceIndex(List<List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean>> hitPoints) {
        // Returns the outer index holding the smallest distance, 0 when every list is empty, and
        // the first such index on ties.
        int index = 0;
        // index advances for every outer list, empty ones included, so nearestIndex stays aligned
        // with positions in hitPoints.
        int nearestIndex = 0;
        int distance = -1;
        for (List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean> list : hitPoints) {
            for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean hitTraHubBean : list) {
                // The first hit seen sets the baseline, and later hits replace it only when
                // strictly smaller.
                if (distance == -1) {
                    distance = hitTraHubBean.getDistance();
                    nearestIndex = index;
                    continue;
                }
                if (hitTraHubBean.getDistance() < distance) {
                    distance = hitTraHubBean.getDistance();
                    nearestIndex = index;
                }
            }
            index++;
        }
        return nearestIndex;
    }

    /**
     * 将现有切面所包含的接客点集合并到原切面集合中
     *
     * @param bases     原切面集合
     * @param mergeData 现有切面集合
     * @return 合并后的切面集合
     */

    public static List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> mergeFences(List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> bases, List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> mergeData) {
        // Either list null returns null. Otherwise bases itself is mutated: each mergeData entry
        // not already present by equals is appended in order, and because bases grows along the
        // way, repeats inside mergeData are added once.
        if (bases == null || mergeData == null) {
            return null;
        }
        for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean hitSubFenceBean : mergeData) {
            if (bases.indexOf(hitSubFenceBean) == -1) {
                bases.add(hitSubFenceBean);
            }
        }
        return bases;
    }


    /**
     * 检测标注是否位于目标经纬度{@code latLng}一定范围{@code offset}内
     *
     * @param label  {@link PointLeftTopAndRightBottom}
     * @param latLng 目标经纬度
     * @param offset 范围大小
     * @return 返回在一定范围内，则返回{@code true}
     */
    public static boolean isNearLatLng(PointLeftTopAndRightBottom label, LatLng latLng, double offset) {
        if (latLng == null || label == null) {
            return false;
        }
        // Latitude and longitude are compared separately in degrees, which forms a square box
        // rather than a distance. Both gaps must be at most offset, so with offset 0.001 a label
        // 0.0005 north and 0.001 east still counts.
        return Math.abs(latLng.getLatitude() - label.latLng.getLatitude()) <= offset &&
                Math.abs(latLng.getLongitude() - label.latLng.getLongitude()) <= offset;
    }


    /**
     * 将"纬度,经度;纬度,经度"格式的字符串转换为经纬度数组
     *
     * @param json 待解析的坐标字符串
     * @return 返回结果
     */
    public static LatLng[] parseLatLngs(String json) {
        // Text without ';' returns null, so a single pair like "39.9,116.3" is rejected, while
        // "39.9,116.3;40.0,116.4" yields two points.
        if (json == null || !json.contains(";")) {
            return null;
        }
        // String.split drops trailing empty parts, so a trailing ';' adds no point.
        String[] pointStrs = json.split(";");
        int length = pointStrs.length;
        LatLng[] latLngs = new LatLng[length];
        for (int i = 0; i < length; i++) {
            String[] latLngStrs = pointStrs[i].split(",");
            // The first number of each pair becomes the latitude and the second the longitude. A
            // part without a comma throws ArrayIndexOutOfBoundsException, and non-numeric text
            // throws NumberFormatException.
            latLngs[i] = new LatLng(Double.parseDouble(latLngStrs[0]), Double.parseDouble(latLngStrs[1]));
        }
        return latLngs;
    }

    /**
     * 将所有命中的切片内的接客点围栏数据合并成为二维数组
     * @param subFences 经过分析后得到的切片集合
     * @return 返回整理后的二维数组，每一组是一个切片中的围栏数据
     */
    public static List<List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean>> collectHitData(List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> subFences) {
        // Null input gives null. Otherwise each sub-fence gets one entry, in order, holding the
        // list returned by getData itself, so empty or null lists keep their slot.
        List<List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean>> hitLists = null;
        if (subFences != null) {
            hitLists = new ArrayList<>();
            List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean.HitTraHubBean> hitTraHub;
            for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean hitData : subFences) {
                hitTraHub = hitData.getData();
                hitLists.add(hitTraHub);
            }
        }
        return hitLists;
    }


}
