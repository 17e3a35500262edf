/*
 * Provides a map fragment whose views always use the vector map kernel and whose map controller is
 * exposed as TencentMapCompat. newInstance builds the fragment and calls initMap with the given
 * context. onCreateMapView forces the kernel on the options before the view is created. getMap
 * then lazily takes the controller from that view and caches it.
 */
package com.tencent.map.sdk.compat;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.MapFragment;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

/**
 * MapFragmentCompat是继承自MapFragment的一个类，可以把它当作是一个地图容器来使用，
 * 若要获取地图操作对象，可以通过MapFragmentCompat.getMap来获取。
 */
public class MapFragmentCompat extends MapFragment {

    /**
     * Null until the first getMap call, after which the same instance is returned.
     */
    private TencentMapCompat mMap;

    /**
     * 创建MapFragment
     * @param context Context
     * @return 返回一个MapFragment实例
     */
    public static MapFragmentCompat newInstance(Context context){
        MapFragmentCompat fragment = new MapFragmentCompat();

        //新建一个地图
        fragment.initMap(context);

        return fragment;
    }


    /**
     * <p>获取地图控制器对象，首次调用时从地图视图获取并缓存。</p>
     * @return 返回TencentMap对象
     */
    @Override
    public final TencentMapCompat getMap() {
        // The lookup and cast happen only once, and later calls return the cached value.
        if( mMap == null ) {
            mMap = (TencentMapCompat) mapV.getMap();
        }
        return mMap;
    }


    @Override
    protected MapView onCreateMapView(Context context, TencentMapOptions options) {

        // Null options are replaced with a new default set so that the kernel can still be set.
        if (options == null) {
            options = new TencentMapOptions();
        }

        // 这里强制地图使用矢量
        options.setMapKernel(MapKernelCompat.VectorCompat);
        // Any kernel the caller chose has already been overwritten with VectorCompat before the
        // parent creates the view.
        return super.onCreateMapView(context, options);
    }
}
