/*
 * Loads the cities, departure areas and routes for a city search screen, along with search history
 * stored in a local GreenDao table. bizType picks the request family: the intercity type uses the
 * quick* model calls, and any other value uses the hire* calls. Each successful response replaces
 * a public list (cityList or areas), and then the view is told through notifyCity or notifyArea to
 * read that list again. Failed requests go to netError. An unsuccessful result leaves the lists
 * and the view untouched. mDepartureCity must be set before routes are requested, and currentAreas
 * acts as a cache of that city's areas.
 */
package com.caltevan.client.car.netcity.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.CheckCityResult;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityLineResult;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarServiceRequests;

public class NetCitySearchPresenter extends BaseCarPresenter<NetCitySearchPresenter.SearchView, CarServiceRequests> {
	/**
	 * Built in the constructor around the DAO from the shared GreenDao session.
	 */
	public GreenDaoBase<SearchBean, SearchBeanDao> searchDao;

	/**
	 * Shared by the start-city and target-city loads, so it holds whichever list arrived last.
	 */
	public ArrayList<CarCityResult> cityList = new ArrayList<>();//可用城市
	public List<SearchBean> historyList = new ArrayList<>();//历史搜索城市
	
	/**
	 * Read by getLineAndArea for route requests and by the area loads for their cache check.
	 */
	public CarCityResult mDepartureCity;
	/**
	 * Defaults to the intercity type. Each branching method compares against that type string.
	 */
	public String bizType = BizType.CAR_INTERCITY.getType();
	
	/**
	 * Nothing in this class fills it. When it is non-empty and mDepartureCity matches the
	 * requested city, the area loads copy it into areas and skip the network request.
	 */
	public List<NetCityAreaInfo> currentAreas = new ArrayList<>();
	
	/**
	 * Filled by the area loads or by dispatchLine. The view reads it after notifyArea.
	 */
	public List<NetCityAreaInfo> areas = new ArrayList<>();
	
	public NetCitySearchPresenter(Context context, SearchView view, CarServiceRequests model) {
		super(context, view, model);
		SearchBeanDao beanDao = getGreenDaoManager().getDaoSession().getSearchBeanDao();
		searchDao = new GreenDaoBase<>(beanDao);
	}
	
	/**
	 * 加载历史
	 *
	 * @param type 搜索类型
	 */
	public void loadHistory(int type) {
		if (null == searchDao) {
			return;
		}
		// Cleared first, so a null query result leaves the history empty instead of keeping
		// entries from another type.
		historyList.clear();
		// Only rows matching both the given type and the current bizType come back, so changing
		// bizType changes which history appears.
		List<SearchBean> searchCache = searchDao.searchEveryWhereDesc(
				SearchBeanDao.Properties.Type.eq(type),
				SearchBeanDao.Properties.BizNo.eq(bizType),
				SearchBeanDao.Properties.History);
		if (null == searchCache) {
			return;
		}
		historyList.addAll(searchCache);
	}
	
	//获取全部可用城市
	public void getAllUsableCities () {
		if (BizType.CAR_INTERCITY.getType().equals(bizType)) {
			loadInterCityAllCities();
		} else {
			loadAllUsableCities();
		}
	}
	
	/**
	 * 加载所有城市
	 */
	public void loadAllUsableCities() {
		Map<String, String> params = new HashMap<>(1);
		params.put("saleType", "map");
		mModel.hireFindStartCities(params, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
			
			@Override
			public void onResult(BaseResult<List<CarCityResult>> result) {
				// Unlike the intercity start-city load, this one checks isSuccess rather than
				// isSuccessWithOutMsg.
				if (result.isSuccess()) {
					cityList.clear();
					// clear then addAll replaces the list, and the view is notified only after the
					// new contents are in place.
					cityList.addAll(result.getBody());
					mView.notifyCity();
				}
			}
			
			@Override
			public void onError(Throwable ex) {
				mView.netError(ex);
			}
		});
	}
	
	/**
	 * 加载所有城市
	 */
	public void loadInterCityAllCities(){
		Map<String, String> params = new HashMap<>(1);
		params.put("saleType", "map");
		mModel.quickFindStartCities(params, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
			@Override
			public void onResult(BaseResult<List<CarCityResult>> result) {
				if (result.isSuccessWithOutMsg()) {
					cityList.clear();
					cityList.addAll(result.getBody());
					mView.notifyCity();
				}
			}
			
			@Override
			public void onError(Throwable ex) {
				mView.netError(ex);
			}
		});
		
	}
	
	/**
	 * 获取目标城市集合
	 *
	 * @param cityNo String cityNo
	 */
	public void getArrivalCities(String cityNo) {
		if (BizType.CAR_INTERCITY.getType().equals(bizType)) {
			loadInterCityTargetCity(cityNo);
		} else {
			loadUsableTargetCities(cityNo);
		}
	}
	
	/**
	 * With type 0, cityNo is the departure city and its areas are loaded. With any other type,
	 * cityNo is the arrival city and routes from mDepartureCity are loaded, which needs
	 * mDepartureCity to be non-null. For example, with type 1, departure "A" and cityNo "B", the
	 * routes A→B are fetched and flattened into areas.
	 */
	public void getLineAndArea(String cityNo, int type) {
		if (type == 0) {
			if (BizType.CAR_INTERCITY.getType().equals(bizType)) {
				loadInterCityArea(cityNo);
			} else {
				loadArea(cityNo);
			}
		} else {
			if (BizType.CAR_INTERCITY.getType().equals(bizType)) {
				loadNetCityLines(mDepartureCity.getCityNo(), cityNo);
			} else {
				loadLines(mDepartureCity.getCityNo(), cityNo);
			}
		}
	}

	/**
	 * 加载线路
	 *
	 * @param mStartCityNo   String
	 * @param mArrivalCityNo String
	 */
	public void loadLines(String mStartCityNo, String mArrivalCityNo) {
		HashMap<String, String> params = new HashMap<>(2);
		params.put("departureCityNo", mStartCityNo);
		params.put("arrivalCityNo", mArrivalCityNo);
		mModel.hireGetLines(params, new SingleCallBack<BaseResult<NetCityLineResult>>() {
			@Override
			public void onResult(BaseResult<NetCityLineResult> result) {
				if (result.isSuccess()) {
					dispatchLine(result.getBody());
				}
			}
			
			@Override
			public void onError(Throwable ex) {
				mView.netError(ex);
			}
		});
	}
	
	/**
	 * 加载线路
	 *
	 * @param mStartCityNo   String
	 * @param mArrivalCityNo String
	 */
	public void loadNetCityLines(String mStartCityNo, String mArrivalCityNo) {
		HashMap<String, String> params = new HashMap<>(2);
		// Prefixing with "" turns a null city number into the text "null" rather than a null map
		// value.
		params.put("departureCityNo", "" + mStartCityNo);//出发城市
		params.put("arrivalCityNo", "" + mArrivalCityNo);//到达城市
		// Only the intercity route request sends a business type, and it comes from the inherited
		// mBizTypeCode rather than from bizType.
		params.put("bizTypeCode", mBizTypeCode);//业务类型
		mModel.quickGetLines(params, new SingleCallBack<BaseResult<NetCityLineResult>>() {
			@Override
			public void onResult(BaseResult<NetCityLineResult> result) {
				if (result.isSuccess()) {
					dispatchLine(result.getBody());
				}
			}
			
			@Override
			public void onError(Throwable ex) {
				mView.netError(ex);
			}
		});
	}
	
	/**
	 * Flattens the arrival areas of every route into areas. Each area object is tagged in place
	 * with its route's lineNo and noticeCode, so a chosen area still identifies its route. For
	 * example, if route L1 has two areas and route L2 has null areas, areas ends up with two
	 * entries, both tagged L1.
	 */
	private void dispatchLine(NetCityLineResult result) {
		areas.clear();
		if (result.getLines().size() > 0) {
			for (int i = 0; i < result.getLines().size(); i++) {
				List<NetCityAreaInfo> data = result.getLines().get(i).getArrivalAreas();
				if (null != data){
					for (int j = 0; j < data.size(); j++) {
						data.get(j).setCustomLineNo(result.getLines().get(i).getLineNo());
						data.get(j).setLineCode(result.getLines().get(i).getNoticeCode());
						areas.add(data.get(j));
					}
				}
			}
		}
		// Called even when no routes came back, so the view sees the cleared list.
		mView.notifyArea();
	}

	/**
	 * 加载可用出发城市线路
	 *
	 * @param cityNo String
	 */
	public void loadArea(String cityNo) {
		// The cache applies only when the departure city is known, it matches cityNo, and
		// currentAreas is non-empty. Otherwise the city-open check is requested.
		if (null != mDepartureCity && mDepartureCity.getCityNo().equals(cityNo) && currentAreas.size() > 0) {
			areas.clear();
			areas.addAll(currentAreas);
			mView.notifyArea();
		} else {
			HashMap<String, String> params = new HashMap<>(1);
			params.put("departureCityNo", cityNo);
			mModel.hireCheckCityOpen(params, new SingleCallBack<BaseResult<CheckCityResult>>() {
				@Override
				public void onResult(BaseResult<CheckCityResult> result) {
					if (result.isSuccessWithOutMsg()) {
						CheckCityResult areaResult = result.getBody();
						areas.clear();
						// If the body has no areas, areas stays cleared and the view is still
						// notified.
						if (null!=areaResult.getAreas()) {
							areas.addAll(areaResult.getAreas());
						}
						mView.notifyArea();
					}
				}
				
				@Override
				public void onError(Throwable ex) {
					mView.netError(ex);
				}
			});
		}
	}
	
	/**
	 * 查询目的地城市
	 * 展示所有可作为目的地的城市
	 *
	 * @param cityNo 出发城市编码
	 */
	public void loadUsableTargetCities(String cityNo) {
		// Arrival cities overwrite cityList, which is the same list used for departure cities.
		HashMap<String, String> params = new HashMap<>(2);
		params.put("startCityNo", cityNo);
		params.put("saleType", "map");
		mModel.hireFindTargetCities(params, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
			@Override
			public void onResult(BaseResult<List<CarCityResult>> result) {
				if (result.isSuccessWithOutMsg()) {
					cityList.clear();
					cityList.addAll(result.getBody());
					mView.notifyCity();
				}
			}
			
			@Override
			public void onError(Throwable e) {
				mView.netError(e);
			}
		});
	}

	/**
	 * 查询目的地城市
	 * 展示所有可作为目的地的城市
	 *
	 * @param cityNo 出发城市编码
	 */
	public void loadInterCityTargetCity(String cityNo) {
		// The intercity counterpart of loadUsableTargetCities: the parameters are the same, but
		// the request goes through quickFindTargetCities.
		HashMap<String, String> params = new HashMap<>(2);
		params.put("startCityNo", cityNo);
		params.put("saleType", "map");
		mModel.quickFindTargetCities(params, new SingleCallBack<BaseResult<List<CarCityResult>>>() {
			@Override
			public void onResult(BaseResult<List<CarCityResult>> result) {
				if (result.isSuccessWithOutMsg()) {
					cityList.clear();
					cityList.addAll(result.getBody());
					mView.notifyCity();
				}
			}
			
			@Override
			public void onError(Throwable e) {
				mView.netError(e);
			}
		});
	}

	/**
	 * 加载可用出发城市线路
	 *
	 * @param cityNo String
	 */
	public void loadInterCityArea(String cityNo) {
		if (null != mDepartureCity) {
			// Logs the known departure city next to the requested one before the cache check, to
			// trace whether the cached areas will be used.
			LogF.w("ncTest", "请求城市是否一致："+mDepartureCity.getCityNo()+"=="+cityNo);
		}
		// Same cache condition as loadArea, with an added null check on currentAreas.
		if (currentAreas!=null&&currentAreas.size()>0&&null!=mDepartureCity&&mDepartureCity.getCityNo().equals(cityNo)) {
			areas.clear();
			areas.addAll(currentAreas);
			mView.notifyArea();
		} else {
			HashMap<String, String> params = new HashMap<>(1);
			params.put("departureCityNo", cityNo);
			mModel.quickCheckCityOpen(params, new SingleCallBack<BaseResult<CheckCityResult>>() {
				@Override
				public void onResult(BaseResult<CheckCityResult> result) {
					if (result.isSuccessWithOutMsg()) {
						CheckCityResult areaResult = result.getBody();
						areas.clear();
						if (null!=areaResult.getAreas()) {
							areas.addAll(areaResult.getAreas());
						}
						mView.notifyArea();
					}
				}
				
				@Override
				public void onError(Throwable ex) {
					mView.netError(ex);
				}
			});
		}
	}
	
	/**
	 * notifyCity follows each replacement of cityList, and notifyArea follows each replacement of
	 * areas.
	 */
	public interface SearchView extends IBaseView {
		void notifyCity();

		void notifyArea();
	}
}
