/*
 * The constructor precomputes cumulative distances along the path. A linear ValueAnimator from 0
 * to 1 then feeds each frame's fraction to moveTo. moveTo maps the fraction to a distance, finds
 * the segment that holds it and interpolates between that segment's two ends. Progress is measured
 * in metres rather than in points, so the speed stays even across segments of different length.
 */
package com.tencent.map.carpreview.anima;

import android.animation.ValueAnimator;
import android.location.Location;
import android.view.animation.LinearInterpolator;

import com.tencent.map.carpreview.utils.CarPreviewUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * 车辆平移动画：在给定时长内匀速沿路径点移动 marker，可按所在路段的方向旋转车头，
 * 每一帧的位置交给 FloatValuesListener。
 */
public class MarkerTranslateAnimator {

    public interface FloatValuesListener {
        void onFloatValues(LatLng point);
    }

    private final Marker marker;
    private final LatLng[] points;
    private final boolean rotate;
    // distances[i]: 从第一个点沿路径到第 i 个点的米数
    private final double[] distances;
    private final ValueAnimator animator;
    private FloatValuesListener listener;

    public MarkerTranslateAnimator(Marker marker, long duration, LatLng[] points, boolean rotate) {
        this.marker = marker;
        // A null path becomes empty, and startAnimation then refuses to run.
        this.points = points == null ? new LatLng[0] : points;
        this.rotate = rotate;
        distances = new double[this.points.length];
        float[] result = new float[1];
        for (int i = 1; i < this.points.length; i++) {
            Location.distanceBetween(this.points[i - 1].latitude, this.points[i - 1].longitude,
                    this.points[i].latitude, this.points[i].longitude, result);
            // For example, gaps of 100 m and 50 m give distances {0, 100, 150}.
            distances[i] = distances[i - 1] + result[0];
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo(animation.getAnimatedFraction());
            }
        });
    }

    /**
     * 没有路径点时不做任何事
     */
    public void startAnimation() {
        if (marker == null || points.length == 0) {
            return;
        }
        animator.start();
    }

    public void setFloatValuesListener(FloatValuesListener listener) {
        this.listener = listener;
    }

    private void moveTo(float fraction) {
        int last = points.length - 1;
        // With distances {0, 100, 150} and fraction 0.8, the target is 120 m. The loop stops at i
        // = 1, and t = (120 - 100) / 50 = 0.4.
        double target = distances[last] * fraction;
        int i = 0;
        while (i < last - 1 && distances[i + 1] < target) {
            i++;
        }
        LatLng from = points[i];
        // A single point gives i = 0, with to equal to from and a length of 0, so t is 1 and the
        // marker sits on that point.
        LatLng to = points[Math.min(i + 1, last)];
        double length = distances[Math.min(i + 1, last)] - distances[i];
        double t = length <= 0 ? 1 : (target - distances[i]) / length;
        LatLng current = new LatLng(from.latitude + (to.latitude - from.latitude) * t,
                from.longitude + (to.longitude - from.longitude) * t);
        marker.setPosition(current);
        // Zero-length segments have no direction, so the rotation is left as it was.
        if (rotate && length > 0) {
            // 车辆 marker 都以 clockwise(false) 创建，旋转角按逆时针计
            marker.setRotation((360 - CarPreviewUtils.getDirection(from, to)) % 360);
        }
        if (listener != null) {
            listener.onFloatValues(current);
        }
    }
}
