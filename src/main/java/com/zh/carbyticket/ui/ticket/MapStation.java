/*
 * Shows one station on a full-height map. The serialized "dot" extra sets the title and a single
 * marker. The activity passes its create, resume, pause and destroy calls on to the MapView.
 * Without a dot the title is blank and no marker appears.
 */
package com.zh.carbyticket.ui.ticket;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.MapDot;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.Title;

/**
 * 车站位置：在地图上标出班次详情传来的站点（"dot"）
 */
public class MapStation extends BaseActivity {

    private MapView mapView;

    @Override
    protected void create(Bundle savedInstanceState) {
        MapDot dot = (MapDot) getIntent().getSerializableExtra("dot");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Title title = new Title(this);
        title.init(dot == null ? "" : dot.getName(), this);
        root.addView(title);
        mapView = new MapView(this);
        mapView.onCreate(savedInstanceState);
        // Zero height with weight 1 lets the map fill all the space under the title.
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initStatusBar(R.color.title);
        if (dot != null) {
            mapView.getMap().addMarker(new MarkerOptions()
                    .position(new LatLng(dot.getLatitude(), dot.getLongitude())).title(dot.getName()));
        }
    }

    @Override
    protected void handMessage(int what, Object obj) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
