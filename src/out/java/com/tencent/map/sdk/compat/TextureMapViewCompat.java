package com.tencent.map.sdk.compat;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

/**
 * TextureMapView that always uses the vector kernel, built the same way as MapViewCompat.
 */
public class TextureMapViewCompat extends TextureMapView{

    /**
     * 根据给定的Context初始化TextureMapView，与getMapKernel()方法返回的地图内核一致。
     *
     * @param context Context
     */
    public TextureMapViewCompat(Context context) {
        // The cast chooses the options overload over the AttributeSet one.
        this(context, (TencentMapOptions) null);
    }


    /**
     * 带AttrSet的TextureMapView构造函数
     * @param context Context
     * @param attrs AttributeSet
     */
    public TextureMapViewCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 带AttrSet的TextureMapView构造函数
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle 默认样式
     */
    public TextureMapViewCompat(Context context, AttributeSet attrs, int defStyle) {
        // The super constructor gets the application context rather than the given one.
        super(context.getApplicationContext(), attrs, defStyle);
    }

    /**
     * 构造一个TextureMapView实例，指定地图选项参数
     *
     * @param context Context
     * @param options TencentMapOptions对象
     */
    public TextureMapViewCompat(Context context, TencentMapOptions options) {
        // The application context is used here as well.
        super(context.getApplicationContext(), options);
    }

    /**
     * Final, so subclasses keep the vector kernel.
     */
    @Override
    protected final TencentMapOptions.IMapKernel getMapKernel() {
        return MapKernelCompat.VectorCompat;
    }
}
