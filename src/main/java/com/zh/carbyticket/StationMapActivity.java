/*
 * Shows a Baidu map centred on the device's position, with one marker for each station stored in
 * the local database. onCreate sets up the map and starts location updates. The first fix is
 * stored in locData and centres the map, then getMessageList reads the stations into mapList on a
 * worker thread and signals myHandler. myHandler calls setval, which builds the markers off the UI
 * thread and then attaches them, with a my-location overlay, on the UI thread. Tapping a marker
 * draws a popup from the item_map layout as a bitmap, and backBL, set in onDestroy, stops the
 * pending background steps.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.caltevan.lib.util.TextUtil;
import com.umeng.analytics.MobclickAgent;
import com.zh.db.DBM;
import com.zh.db.InfoItem;
import com.zh.db.TouchedAnimation;

import java.util.ArrayList;
import java.util.List;

public class StationMapActivity extends Activity {
	BMapManager mBMapMan = null;
	MapView mMapView = null;

	LocationData locData = null;
	MyLocationOverlay myLocationOverlay = null;// 标注图层
	private MapController mMapController = null;// 控制台控制
	public MKMapViewListener mMapListener = null;

	private Button btBack;
	private Button btLoa;
	/**
	 * True until the first location fix has been handled, so only that fix moves the map and loads
	 * stations.
	 */
	private Boolean blFirst = true;

	private LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();

	/**
	 * Holds one marker per loaded station; setval adds it to the map view only after it has been
	 * filled.
	 */
	OverlayTest itemOverlay = null;// 覆盖物图层
	/**
	 * Stations read by getMessageList; setval and the marker tap handler both index it in the same
	 * order.
	 */
	private List<InfoItem> mapList;

	private Boolean noBack = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The manager is created and initialised before setContentView inflates the layout holding
		// the MapView; a failure here is only logged.
		try {
			// 初始化地图Manager
			mBMapMan = new BMapManager(getApplication());
			mBMapMan.init(null);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.activity_map);

		btBack = (Button) findViewById(R.id.map_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BackListener());

		btLoa = (Button) findViewById(R.id.map_bt_location);
		btLoa.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btLoa.setOnClickListener(new LoaListener());
		

		mMapView = (MapView) findViewById(R.id.bmapsView);
		mMapController = mMapView.getController();

		mMapView.setBuiltInZoomControls(true); // 设置启用内置的缩放控件
		mMapView.displayZoomControls(true);
		mMapView.setDoubleClickZooming(true);

		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 5000 ms, but the listener acts only on the first one.
		option.setScanSpan(5000);
		mLocClient.setLocOption(option);
		mLocClient.start();

		mMapView.getController().setZoom(16);
		mMapView.getController().enableClick(true);
		mMapView.setBuiltInZoomControls(true);

		mMapListener = new MKMapViewListener() {

			@Override
			public void onMapMoveFinish() {

			}

			@Override
			public void onClickMapPoi(MapPoi mapPoiInfo) {

			}

			@Override
			public void onGetCurrentMap(Bitmap bitmap) {

			}

			@Override
			public void onMapLoadFinish() {

			}

			@Override
			public void onMapAnimationFinish() {

			}
		};
		mMapView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		mMapView.regMapViewListener(mBMapMan, mMapListener);

		locData = new LocationData();

		// No shared marker is given here; setval sets a drawable on each item.
		itemOverlay = new OverlayTest(null, mMapView);

	}

	@Override
	protected void onDestroy() {
		// Set first so the loader threads, myHandler and the UI-thread runnable in setval stop
		// touching the map before it is destroyed.
		backBL = true;
		mLocClient.stop();
		itemOverlay=null;
		mMapView.destroy();
		if (mBMapMan != null) {
			mBMapMan.destroy();
			mBMapMan = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The map view and manager are paused and resumed together with the activity.
		mMapView.onPause();
		if (mBMapMan != null) {
			mBMapMan.stop();
		}
		MobclickAgent.onPageEnd("StatonMapActiviyt");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		if (mBMapMan != null) {
			mBMapMan.start();
		}
		MobclickAgent.onPageEnd("StatonMapActiviyt");
		MobclickAgent.onEvent(this,"com_ctqcp_station_net");
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	/**
	 * Measures with UNSPECIFIED so the view takes its own natural size, then returns the view's
	 * drawing cache rather than a copy.
	 */
	public static Bitmap convertViewToBitmap(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		return view.getDrawingCache();
	}
	/**
	 * Lays the view out at an exact size and forces a drawing cache with a transparent background.
	 * It copies the cache with createBitmap so the result survives destroyDrawingCache, then
	 * restores the view's caching settings; it returns null when no cache could be built.
	 */
	public static Bitmap convertViewToBitmap(View view, int bitmapWidth, int bitmapHeight) {
		int measuredWidth = View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY);
		int measuredHeight = View.MeasureSpec.makeMeasureSpec(bitmapHeight, View.MeasureSpec.EXACTLY);  
		view.measure(measuredWidth, measuredHeight);  
		view.layout(0, 0, bitmapWidth, bitmapHeight);
		view.clearFocus();
		view.setPressed(false);
		boolean willNotCache = view.willNotCacheDrawing();
		view.setWillNotCacheDrawing(false);
		int color = view.getDrawingCacheBackgroundColor();
		view.setDrawingCacheBackgroundColor(0);
		// An old cache built on a non-zero background is discarded so the rebuild uses the
		// transparent one.
		if (color != 0) {
			view.destroyDrawingCache();
		}
		view.buildDrawingCache();
		
		Bitmap cacheBitmap = view.getDrawingCache();
		if (cacheBitmap == null) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
		view.destroyDrawingCache();
		view.setWillNotCacheDrawing(willNotCache);
		view.setDrawingCacheBackgroundColor(color);
		return bitmap;
	}

	/**
	 * 返回按钮的监听类
	 */
	private class BackListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	/**
	 * 定位按钮的监听类
	 */
	private class LoaListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// locData is written only on the first fix, so this button re-centres on that
			// position; degrees are scaled to integer microdegrees, e.g. 30.5 becomes 30500000.
			mMapController
					.animateTo(new GeoPoint((int) (locData.latitude * 1e6),
							(int) (locData.longitude * 1e6)), mHandler
							.obtainMessage(1));
		}

	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is ignored and does not clear blFirst, so a later fix can still trigger
			// the first-time setup.
			if (location == null)
				return;
			if (blFirst) {
				locData.latitude = location.getLatitude();
				locData.longitude = location.getLongitude();
				locData.accuracy = location.getRadius();
				locData.direction = location.getDerect();

				mMapController
						.animateTo(new GeoPoint((int) (locData.latitude * 1e6),
								(int) (locData.longitude * 1e6)), mHandler
								.obtainMessage(1));
				// Station loading starts only after locData holds a position, since setval later
				// centres the map on it.
				getMessageList();
				blFirst = false;
			}

		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	// 覆盖物
	class OverlayTest extends ItemizedOverlay<OverlayItem> {
		public List<InfoItem> mGeoList = new ArrayList<InfoItem>();// 自定义的数据
		private InfoItem mItem;
		private Bitmap map;

		private Context mContext = null;

		PopupOverlay pop = null;
		private View popView = null;

		public OverlayTest(Drawable marker, MapView mapView) {
			super(marker, mapView);

			// //////////////////popview弹出层设置//////////////////////////////
			pop = new PopupOverlay(mMapView, new PopupClickListener() {
				@Override
				public void onClickedPopup(int index) {
				}
			});
		}

		@Override
		protected boolean onTap(final int index) {
			// Any open popup is closed before a new one is built for this marker.
			pop.hidePop();
			popView = null;
			final ItemView item;
			if (popView == null) {
				popView = LayoutInflater.from(StationMapActivity.this).inflate(
						R.layout.item_map, null);
				item = new ItemView();
				item.titleTextView = (TextView) popView
						.findViewById(R.id.popup_tv_title);
				item.addressTextView = (TextView) popView
						.findViewById(R.id.popup_tv_address);
				item.phoneTextView = (TextView) popView
						.findViewById(R.id.popup_tv_phone);
				item.timeTextView = (TextView) popView
						.findViewById(R.id.popup_tv_time);
				item.tipTextView = (TextView) popView
						.findViewById(R.id.popup_tv_tips);
				popView.setTag(item);
			} else {
				item = (ItemView) popView.getTag();
			}
			// The tap index reads mapList directly; setval adds items in mapList order.
			InfoItem inItem = mapList.get(index);
			item.titleTextView.setText(inItem.title);
			item.addressTextView.setText("地址："+inItem.address); 
			item.phoneTextView.setText("联系电话："+inItem.phone); 
			item.timeTextView.setText(inItem.time);
			item.tipTextView.setText(inItem.tips);

			double mLat1 = TextUtil.strToDouble(inItem.latitude);
			double mLon1 = TextUtil.strToDouble(inItem.longitude);
			GeoPoint ptTAM = new GeoPoint((int) (mLon1 * 1E6),
					(int) (mLat1 * 1E6));

			// The popup is shown as a bitmap of the inflated layout, not as a live view.
			Bitmap popbitmap = convertViewToBitmap(popView);

			pop.showPopup(popbitmap, ptTAM, 32);
			popbitmap.recycle();
			return true;
		}

		class ItemView {
			public TextView titleTextView;
			public TextView addressTextView;
			public TextView phoneTextView;
			public TextView timeTextView;
			public TextView tipTextView;
			public Button btPhone;
		}

		@Override
		public boolean onTap(GeoPoint pt, MapView mapView) {
			// A tap anywhere on the map closes the popup; false is returned whatever the
			// superclass reports.
			if (pop != null) {
				pop.hidePop();
			}
			super.onTap(pt, mapView);
			return false;
		}

	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
		}
	};
	
	/**
	 * Written on the UI thread in onDestroy and polled by the worker threads and both handlers to
	 * abandon work once the activity is gone.
	 */
	private Boolean backBL=false;
	/**
	 * Created on the UI thread, so the loader thread's message makes setval start from the UI
	 * thread.
	 */
	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (!backBL) {
				setval();
			}
		}
	};

	/**
	 * Builds markers on a worker thread, one per station in mapList order. An empty or unparseable
	 * coordinate is read as 0.
	 */
	private void setval() {

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Each station is handled in its own try block, so one bad row is logged and
					// the loop moves on.
					for (int i = 0; i < mapList.size(); i++) {
						try {
							if (!backBL) {
								
								InfoItem item = mapList.get(i);
								double mLat1 = TextUtil.strToDouble(item.latitude);
								double mLon1 = TextUtil.strToDouble(item.longitude);
								if (!backBL) {
									
									GeoPoint gp = new GeoPoint((int) (mLon1 * 1E6),
											(int) (mLat1 * 1E6));
									
									
									// Default marker; it is replaced only when the title prefix
									// matches one of the two names below.
									Drawable mark = getResources().getDrawable(
											R.drawable.hongqi);
									
									
									// The prefix is the text before the first "-"; for example,
									// the title "火车-东站" gives "火车" and selects the huoche marker.
									String shopName = item.title.split("-")[0];
									if (shopName.equals("利安")) {
										mark = getResources().getDrawable(
												R.drawable.anli);
									} else if (shopName.equals("火车")) {
										mark = getResources().getDrawable(
												R.drawable.huoche);
									}

									// The title and snippet are fixed; the tap handler reads
									// details from mapList by index, not from the item.
									OverlayItem itemOver = new OverlayItem(gp, "item1",
											"item1");
									itemOver.setMarker(mark);
									itemOverlay.addItem(itemOver);
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					// Overlays are attached on the UI thread only once every station has been
					// processed, then the view is refreshed.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
					if(!backBL){
						
						
						
						mMapView.getOverlays().add(itemOverlay);
						// The my-location overlay is added after the station markers and shows the
						// first fix stored in locData.
						myLocationOverlay = new MyLocationOverlay(mMapView);
						myLocationOverlay.setData(locData);
						mMapView.getOverlays().add(myLocationOverlay);
						myLocationOverlay.enableCompass();
						
						mMapController.animateTo(
								new GeoPoint((int) (locData.latitude * 1e6), (int) (locData.longitude * 1e6)),
								mHandler.obtainMessage(1));
						mMapView.refresh();
					}
						}
					});
					

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		thread.start();

	}
	
	/**
	 * 获取附近营业厅列表
	 */
	private void getMessageList() {
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					DBM mgr = new DBM(StationMapActivity.this);
					// A fresh list replaces any earlier one before the rows are read.
					mapList=new ArrayList<InfoItem>();
					Cursor cusor = mgr.queryMap();
					// Reading stops early once backBL is set, but the database is still closed and
					// myHandler is still signalled.
					while (cusor.moveToNext()&&!backBL) {
						InfoItem inform = new InfoItem();
						inform.title = cusor.getString(cusor.getColumnIndex("netName"));
						// Only the part before the first "<br>" is kept; for example, "A<br>B"
						// gives "A".
						inform.address = cusor.getString(cusor.getColumnIndex("netAddress")).split("<br>")[0];
						inform.phone = cusor.getString(cusor.getColumnIndex("netTel"));
						inform.latitude = cusor.getString(cusor.getColumnIndex("latitude"));
						inform.longitude = cusor.getString(cusor.getColumnIndex("longitude"));
						mapList.add(inform);
					}
					mgr.closeDB();
					// An empty message is enough; myHandler only checks backBL before building
					// markers.
					Message msg = myHandler.obtainMessage();
					msg.sendToTarget();
				}
 				
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
