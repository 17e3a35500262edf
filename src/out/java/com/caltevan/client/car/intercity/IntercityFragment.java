/*
 * Runs the intercity booking screen, where the user picks a departure city, a destination city and
 * a date, with an optional hire-only flag, and then opens the shift list for that trip. The
 * presenter loads banners, a notice, tabs, the search button colours and the city for the current
 * location, and hands results back through the IntercityView callbacks. Banner updates go through
 * a Handler, using message 0 for the top banner and 1 for the bottom one. The city pickers and the
 * calendar are started for a result and are handled in onActivityResult by result code. Choosing a
 * tab other than SHIFT replaces the business container with a NetCityFragment.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.ProtocolJumpType;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarHailingBinding;
import com.caltevan.client.car.intercity.presenter.IntercityPresenter;
import com.caltevan.client.car.netcity.NetCityFragment;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.enums.CarBizTab;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBaseFragment;
import com.caltevan.lib.adapter.MapTabAdapter;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.ColorUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class IntercityFragment
		extends CarBaseFragment<IntercityPresenter, FragmentCarHailingBinding>
		implements IntercityPresenter.IntercityView {
	private MapTabAdapter	            tabAdapter;
	/**
	 * Holds the chosen departure date in yyyy-MM-dd form, as setDate receives it, and is sent to
	 * the shift list and the calendar.
	 */
	private String                      selectedDate = "";
	/**
	 * Holds the day on which initDate last ran; onResume compares it with today to notice that the
	 * day has changed.
	 */
	private String                      currentDate = "";
	private CityResult                  departureCity;
	private CityResult                  destinationCity;
	/**
	 * Updated by the hire-only check listener and passed to the shift list as isOnlyHire.
	 */
	private boolean                     onlyHire = false;

	/**
	 * Message 0 updates the top banner and message 1 the bottom banner from the presenter's lists;
	 * an empty list hides that banner. The no-argument Handler uses the looper of the thread that
	 * builds the fragment.
	 */
	private Handler bannerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					if (mPresenter.mBannerPid.size() > 0) {
						mDataBinding.intercityBanner.setVisibility(View.VISIBLE);
						mDataBinding.intercityBanner.setListByUrl(mPresenter.mBannerPid);
					} else {
						mDataBinding.intercityBanner.setVisibility(View.GONE);
					}
					break;
				case 1:
					if(mPresenter.mBottomBannerPid.size() > 0){
						mDataBinding.intercityBottomBanner.setVisibility(View.VISIBLE);
						mDataBinding.intercityBottomBanner.setListByUrl(mPresenter.mBottomBannerPid);
					}else{
						mDataBinding.intercityBottomBanner.setVisibility(View.GONE);
					}
					break;
			}
		}
	};


	private void initBanners(){
		//顶部
		mDataBinding.intercityBanner.setBannerRound();
		mDataBinding.intercityBanner.setOnChoiceListener(
				position -> {
					onBannerChoice(position);
				});

		//底部
		mDataBinding.intercityBottomBanner.setBannerRound();
		mDataBinding.intercityBottomBanner.setOnChoiceListener(
				position -> {
					onBottomBannerChoice(position);
				});
	}

	/**
	 * Type 0 picks the departure city and type 1 the destination, and the type also serves as the
	 * request code. The destination picker needs a departure city first and receives it as
	 * startCity.
	 */
	private void openCityPicker(int type){
		if(type == 1 && departureCity == null){
			ToastUtil.showShortToast(mContext, R.string.set_departure);
			return;
		}
		Intent intent = new Intent(mContext, IntercityCity.class);
		intent.putExtra("pageType", type);
		if(type == 1){
			intent.putExtra("startCity", departureCity);
		}
		customStartActivity(intent, type);
	}

	private void onSearchClick(View view){
		openShiftList();
	}

	/**
	 * Returns before counting a click when the banner has no jump URL or its jump type is NO_JUMP,
	 * so only banners that navigate are counted. H5 banners open a web page titled with the banner
	 * name, or with an empty title when the page head is H5. Any other jump type sends its URL as
	 * a broadcast under the extra "banner".
	 */
	private void onBannerClick(BannerBeanG bannerItem){
		if (TextUtil.isEmptyString(bannerItem.getJumpUrl())) {
			return;
		}

		if (bannerItem.getJumpType() == BizJumpType.NO_JUMP) {
			return;
		}

		mPresenter.addClickCount(bannerItem.getAdNo());

		if (bannerItem.getJumpType() == BizJumpType.H5) {

			customStartWeb(bannerItem.getPageHead() == BizHeadType.H5 ? "" : bannerItem.getName(),
					bannerItem.getJumpUrl());

		}else{//原生，广播处理
			Intent intent = new Intent();
			intent.setAction("com.caltevan.ticket.http.CarPushReceiver");
			intent.putExtra("banner", bannerItem.getJumpUrl());
			mContext.sendBroadcast(intent);
		}

	}

	/**
	 * In H5 open mode RichActivity gets the notice URL; in any other mode it gets the raw content
	 * as html.
	 */
	private void onNoticeClick(ProtocolResultG resultG, View view){
		Intent intent = new Intent(mContext, RichActivity.class);
		if (resultG.getOpenMode() == ProtocolJumpType.H5) {
			intent.putExtra("url", resultG.getHtmlUrl());
		} else {
			intent.putExtra("html", resultG.getContent());
		}
		customStartActivity(intent);
	}

	/**
	 * A null city is ignored, so the previous departure stays in place; compare setEndCity, which
	 * clears on null.
	 */
	private void setStartCity(CityResult cityResult){
		if (cityResult != null){
			this.departureCity = cityResult;
			mDataBinding.intercityStart.setText(departureCity.getCityName(),
					ContextCompat.getColor(mContext, R.color.black));
		}
	}

	/**
	 * The weekday is computed from the date at midnight. The shown text is the date reformatted
	 * from yyyy-MM-dd to MM月dd日, then two spaces, then that weekday.
	 */
	private void setDate(String chooseDate){
		selectedDate = chooseDate;
		String week = DateUtil.getDateWeek(chooseDate + " 00:00:00");
		String date = DateUtil.getDateTime(chooseDate, "yyyy-MM-dd", "MM月dd日");
		mDataBinding.intercityDate.setText(date+ "  " + week,
				ContextCompat.getColor(mContext, R.color.black));
	}

	private void setOnlyHire(boolean b){
		onlyHire = b;
	}

	/**
	 * Records today as currentDate and resets the selection to today, which drops any date the
	 * user picked before.
	 */
	private void initDate(){
		currentDate = DateUtil.getTodayDate();
		setDate(DateUtil.getTodayDate());
	}

	/**
	 * The SHIFT tab does nothing here, and any other tab swaps in a NetCityFragment. MAP_INTERCITY
	 * maps to CAR_INTERCITY and every other tab maps to CAR_HIRE. The cast requires
	 * mPresenter.mTabBean to be an ArrayList. With no fragment manager, nothing happens.
	 */
	private void switchTab(int position){
		TabBean tabBean = mPresenter.mTabBean.get(position);
		if (!tabBean.getTabNo().equals(CarBizTab.SHIFT.getType())) {
			Fragment netCityFragment = new NetCityFragment();
			FragmentManager fragmentManager = getFragmentManager();
			if (fragmentManager != null) {
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.car_intercity_business_layout, netCityFragment);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

				Bundle bundle = new Bundle();
				BizType bizType = tabBean.getTabNo().equals(CarBizTab.MAP_INTERCITY.getType()) ?
						BizType.CAR_INTERCITY : BizType.CAR_HIRE;
				bundle.putString("bizNo", bizType.getType());
				bundle.putParcelableArrayList("tabBeans", (ArrayList<TabBean>) mPresenter.mTabBean);
				netCityFragment.setArguments(bundle);

				fragmentTransaction.commit();
			}
		}
	}

	private void onChangeClick(View view){
		swapCities();
	}

	/**
	 * Unlike setStartCity, a null city clears both the field and the text, and reSetLocation
	 * relies on this to reset the destination.
	 */
	private void setEndCity(CityResult cityResult){
		if (cityResult != null){
			this.destinationCity = cityResult;
			mDataBinding.intercityEnd.setText(destinationCity.getCityName(),
					ContextCompat.getColor(mContext, R.color.black));
		}else{
			this.destinationCity = null;
			mDataBinding.intercityEnd.setText("");
		}
	}

	/**
	 * Also asks the presenter for the search button colours; the answer arrives in
	 * notifyButtonColor.
	 */
	private void bindListeners(){
		mDataBinding.intercityStart.setOnClickListener(this::onStartCityClick);
		mDataBinding.intercityEnd.setOnClickListener(this::onEndCityClick);
		mDataBinding.intercityDate.setOnClickListener(this::onDateClick);
		mDataBinding.intercityOnlyHire.setOnCheckListener(true, this::setOnlyHire);
		mDataBinding.intercityChange.setOnClickListener(this::onChangeClick);
		mDataBinding.intercitySearch.setOnClickListener(this::onSearchClick);

		mPresenter.getButtonColor();
	}

	/**
	 * The position is checked against the list size, so a stale index from the banner view is
	 * ignored rather than throwing.
	 */
	private void onBottomBannerChoice(int pos){
		if (mPresenter.mBottomBannerList != null && !mPresenter.mBottomBannerList.isEmpty() && pos < mPresenter.mBottomBannerList.size()) {
			onBannerClick(mPresenter.mBottomBannerList.get(pos));
		}
	}

	private void onDateClick(View view){
		openCalendar();
	}

	/**
	 * The checks run in order of departure, destination and then date, and only the first missing
	 * value is reported as a toast.
	 */
	private void openShiftList(){
		if(departureCity == null){
			ToastUtil.showShortToast(mContext, R.string.set_departure);
			return;
		}
		if(destinationCity == null){
			ToastUtil.showShortToast(mContext, R.string.set_destination);
			return;
		}
		if(TextUtil.isEmptyString(selectedDate)){
			ToastUtil.showShortToast(mContext, R.string.select_departure_date);
			return;
		}

		Intent intent = new Intent(mContext, IntercityShift.class);
		intent.putExtra("selectDate", selectedDate);
		intent.putExtra("isOnlyHire", onlyHire);
		intent.putExtra("startCity", departureCity);
		intent.putExtra("endCity", destinationCity);
		customStartActivity(intent);

	}

	private void onBannerChoice(int position) {
		if (mPresenter.mBannerList != null && !mPresenter.mBannerList.isEmpty() && position < mPresenter.mBannerList.size()) {
			onBannerClick(mPresenter.mBannerList.get(position));
		}
	}

	private void onEndCityClick(View view) {
		openCityPicker(1);
	}

	/**
	 * Both cities are required. The old departure is kept in a temporary because setStartCity
	 * overwrites departureCity before setEndCity runs.
	 */
	private void swapCities(){
		if(departureCity == null){
			ToastUtil.showShortToast(mContext, R.string.set_departure);
			return;
		}
		if(destinationCity == null){
			ToastUtil.showShortToast(mContext, R.string.set_destination);
			return;
		}
		CityResult tempCityResult = departureCity;
		setStartCity(destinationCity);
		setEndCity(tempCityResult);
	}

	private void onStartCityClick(View view) {
		openCityPicker(0);
	}

	/**
	 * Request code 3; the current selection is passed so the calendar can start from it.
	 */
	private void openCalendar(){
		Intent intent = new Intent(mContext, CalendarActivity.class);
		intent.putExtra("selectDate", selectedDate);
		customStartActivity(intent, 3);
	}

	/**
	 * The adapter wraps the presenter's own tab list, so notifyTab only has to call
	 * notifyDataSetChanged after the presenter changes that list.
	 */
	private void initTabs() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
		mDataBinding.intercityTabRecycler.setLayoutManager(layoutManager);

		tabAdapter = new MapTabAdapter(mPresenter.mTabBean);
		mDataBinding.intercityTabRecycler.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				switchTab(position);
			}
		});
		mDataBinding.intercityTabRecycler.setAdapter(tabAdapter);
	}

	// 覆写父类方法
	@Override
	protected void initWifi() {

	}

	@Override
	protected IntercityPresenter initPresenter() {
		return new IntercityPresenter(mContext,this,new IntercityModel());
	}

	@Override
	public void notifyBanner() {
		bannerHandler.sendEmptyMessage(0);
	}

	@Override
	public void notifyBottomBanner() {
		bannerHandler.sendEmptyMessage(1);
	}

	/**
	 * If either colour is empty, the default background stays. Any exception while building the
	 * gradient with radius 24 is logged with both colour values, and the background is left
	 * unchanged.
	 */
	@Override
	public void notifyButtonColor(String colorMin, String colorMax) {
		try {
			if (TextUtil.isEmptyString(colorMin) || TextUtil.isEmptyString(colorMax)) {
				return;
			}
			mDataBinding.intercitySearch.setBackground(ColorUtil.getGradientRadius(24,
					colorMin, colorMax));

		} catch (Exception e) {
			LogF.e("colorError", colorMin + ","+ colorMax);
		}
	}

	@Override
	public void notifyLocationCity(CityResult cityResult) {
		setStartCity(cityResult);
	}

	/**
	 * A null notice hides the bar. Otherwise the bar gets 10dp side margins, its title falls back
	 * to the content abstract when the title is empty, and a click opens the full notice.
	 */
	@Override
	public void notifyNotice(ProtocolResultG resultG) {
		if(resultG == null){
			mDataBinding.intercityNotify.setVisibility(View.GONE);
		}else{
			mDataBinding.intercityNotify.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			params.leftMargin = Dip.dip2px(10);
			params.rightMargin = Dip.dip2px(10);
			mDataBinding.intercityNotify.getBackgroundView().setPadding(Dip.dip2px(10),
					Dip.dip2px(5), Dip.dip2px(5), Dip.dip2px(5));
			mDataBinding.intercityNotify.getBackgroundView().setLayoutParams(params);
			String title = TextUtil.isEmptyString(resultG.getTitle())?resultG.getContentAbstract() : resultG.getTitle();
			mDataBinding.intercityNotify.showNotifyText(title);

			mDataBinding.intercityNotify.setOnClickListener(v->onNoticeClick(resultG, v));
		}
	}

	/**
	 * The tab strip is shown only when there are at least two tabs; with one or none it is hidden.
	 */
	@Override
	public void notifyTab() {
		if (mPresenter.mTabBean.size() > 1) {
			mDataBinding.intercityTabRecycler.setVisibility(View.VISIBLE);
			tabAdapter.notifyDataSetChanged();
		} else {
			mDataBinding.intercityTabRecycler.setVisibility(View.GONE);
		}
	}

	/**
	 * Dispatches on the result code: 0 sets the departure, 1 sets the destination, and 3 sets the
	 * date. A result with no intent or extras changes nothing. A null city from code 1 clears the
	 * destination, while a null city from code 0 is ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(intent != null && intent.getExtras() != null){
			if(resultCode == 0){
				CityResult cityResult = (CityResult)intent.getExtras().getSerializable("city");
				setStartCity(cityResult);

			}else if(resultCode == 1){
				CityResult cityResult = (CityResult)intent.getExtras().getSerializable("city");
				setEndCity(cityResult);

			}else if(resultCode == 3){
				String date = intent.getExtras().getString("selectDate");
				setDate(date);
			}
		}
	}

	/**
	 * bindListeners and every later step use mDataBinding, so the inflate comes first. initTabs
	 * creates tabAdapter, which notifyTab dereferences, so it runs before any tab list from the
	 * arguments is passed to the presenter.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_hailing, container, false);
		bindListeners();
		reSetLocation(BaseApplication.getInstance().getLocationCity());

		initDate();

		initBanners();

		initTabs();

		mPresenter.getNotice();

		Bundle bundle = getArguments();
		if (bundle != null) {
			ArrayList<TabBean> tabList = bundle.getParcelableArrayList("tabBeans");
			if (tabList != null) {
				mPresenter.showTabs(tabList);
			}
		}
		//广告
		mDataBinding.intercityAdventBanner.initAdvent(mContext,"YOUR_AD_PLACEMENT_ID").loadAD();

		return mDataBinding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		mDataBinding.intercityAdventBanner.onDestroy();
	}

	/**
	 * When the fragment comes back on a later day, the date resets to today and the chosen date is
	 * dropped.
	 */
	@Override
	public void onResume() {
		super.onResume();

		//如果第二天就要刷新
		if(!TextUtil.isEmptyString(currentDate) && !currentDate.equals(DateUtil.getTodayDate())){
			initDate();
		}
	}

	/**
	 * A null location skips the city lookup but still reloads both banners and clears the
	 * destination.
	 */
	@Override
	public void reSetLocation(LocationBean location){
		if(location != null){
			mPresenter.getCityByLatLng(location.getLatitude(), location.getLongitude());
		}
		mPresenter.getBannerData(BannerType.BANNER_TOP);//顶部
		mPresenter.getBannerData(BannerType.BANNER_BOTTOM);//底部
		setEndCity(null);
	}
}
