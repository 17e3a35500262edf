package com.tencent.map.sdk.compat;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

/**
 * 使用矢量地图内核的MapView。
 */
public class MapViewCompat extends MapView{
    /**
     * 根据给定的Context初始化MapView，与getMapKernel()方法返回的地图内核一致。
     *
     * @param context Context
     */
    public MapViewCompat(Context context) {
        // The null is cast to choose the options constructor. A bare null would be ambiguous with
        // the AttributeSet overload.
        this(context, (TencentMapOptions) null);
    }


    /**
     * 带AttrSet的MapView构造函数
     * @param context Context
     * @param attrs AttributeSet
     */
    public MapViewCompat(Context context, AttributeSet attrs) {
        // 0 is passed as the default style.
        this(context, attrs, 0);

    }

    /**
     * 带AttrSet的MapView构造函数
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle 默认样式
     */
    public MapViewCompat(Context context, AttributeSet attrs, int defStyle) {
        // The super constructor gets the application context, not the one passed in, so the view
        // does not keep that context.
        super(context.getApplicationContext(), attrs, defStyle);
    }

    /**
     * 构造一个MapView实例，指定地图选项参数
     *
     * @param context Context
     * @param options TencentMapOptions对象
     */
    public MapViewCompat(Context context, TencentMapOptions options) {
        // The application context is used here too, whatever context the caller passes.
        super(context.getApplicationContext(), options);
    }

    /**
     * Final, so subclasses cannot change the vector kernel.
     */
    @Override
    protected final TencentMapOptions.IMapKernel getMapKernel() {
        return MapKernelCompat.VectorCompat;
    }


    /**
     * <p>获取地图控制器对象。</p>
     * @return TencentMapCompat对象
     */
    @Override
    public TencentMapCompat getMap(){
        // Casts the map from MapView. This throws ClassCastException if it is not a
        // TencentMapCompat.
        return (TencentMapCompat) super.getMap();
    }

    /**
     * <p>以options为参数获取地图控制器对象。</p>
     * @param options 实例化地图时的选项设置
     * @return TencentMapCompat对象
     */
    @Override
    public TencentMapCompat getMap(TencentMapOptions options){
        return (TencentMapCompat) super.getMap(options);
    }

}
