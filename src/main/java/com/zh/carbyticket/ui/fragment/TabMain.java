/*
 * Home tab of the ticket app. It shows a banner carousel, a notice line and image links from an
 * index payload, and lets the user pick a start city, a destination and a travel date before
 * opening the shift search. createView wires the views, shows today's date and calls
 * initTabMainData, which first replays the cached index and then requests a fresh one; each
 * delivered index fills the page and calls initStartCityData, which handles the default city the
 * same way. Network callbacks never touch views directly: they pass a what code to sendMessage,
 * and handMessage switches on those codes. Picker activities return through onActivityResult,
 * which updates the shared startCityData, endCityData, travelDate and travelDateSection that
 * searchShift later checks and forwards.
 */
package com.zh.carbyticket.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.City;
import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.DefaultCityResult;
import com.zh.carbyticket.data.bean.IndexResult;
import com.zh.carbyticket.data.bean.SaleDate;
import com.zh.carbyticket.data.bean.TargetCity;
import com.zh.carbyticket.data.db.DefaultCityDao;
import com.zh.carbyticket.data.db.IndexResultDao;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.auth.Login;
import com.zh.carbyticket.ui.ticket.ChoiceDate;
import com.zh.carbyticket.ui.ticket.CityList;
import com.zh.carbyticket.ui.ticket.MessageCenter;
import com.zh.carbyticket.ui.ticket.ShiftList;
import com.zh.carbyticket.ui.widget.HeadScrollView;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.MostGridView;
import com.zh.carbyticket.ui.widget.headmain.CycleViewPager;
import com.zh.carbyticket.util.DateUtil;
import com.zh.carbyticket.util.Dip;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives pull-to-refresh from HeadScrollView through onRefresh, and every click on the search,
 * date, notice and city views through onClick.
 */
public class TabMain extends BaseFragment implements View.OnClickListener, HeadScrollView.ScrollToRefreshListener {

    public TextView startCity;

    public View lineGrid;

    private TextView endCityText, dayText, advertText;

    private Context context;

    private DefaultCityDao defaultCityDao;

    private IndexResultDao indexResultDao;

    private List<ImageView> headImageViews = new ArrayList<>();

    private CycleViewPager cycleViewPager;

    /**
     * Request codes for the start-city, end-city and date pickers. onActivityResult compares the
     * returned resultCode, not the requestCode, against these values, so a picker's branch runs
     * only when that picker replies with the matching number.
     */
    private final int startCityRequestCode = 1;

    private final int endCityRequestCode = 2;

    private final int dateRequestCode = 3;

    /**
     * Selectable travel dates passed to the search and date screens. The list starts as just
     * today, is replaced by the pre-sale window once a destination is chosen, and searchShift
     * refuses to search while it is empty.
     */
    public List<Date> travelDateSection = new ArrayList<>();

    /**
     * Chosen travel day; createView resets it to the current day each time the view is built.
     */
    public Date travelDate;

    public City startCityData;

    /**
     * The destination lives only in this field, whereas the start city is also mirrored into
     * MyApplication and restored from there in createView.
     */
    private TargetCity endCityData;

    public MostGridView otherIcons;

    private LinearLayout advertLayout;

    /**
     * Created on the first pull-to-refresh and reused after that; handMessage dismisses it on
     * whatever message arrives next.
     */
    private LoadingDialog loadingDialog;

    /**
     * 创建头部图片
     *
     * @param picture .
     * @return .
     */
    private ImageView createPictureView(IndexResult.IndexPicture picture) {
        // Fills its parent with the picture stretched to fit. A null picture gets the bundled
        // default image and no tag; otherwise Glide loads the remote image with the default as
        // placeholder and error image, and the picture object is kept as the tag.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (null == picture) {
            imageView.setImageResource(R.mipmap.picture_default);
        } else {
            Glide.with(context).load(picture.getImageAccessUrl()).error(R.mipmap.picture_default)
                    .placeholder(R.mipmap.picture_default).into(imageView);
            imageView.setTag(picture);
        }
        return imageView;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // 沉浸式状态栏
        context = getActivity();
        // Without an attached activity the application context is used instead.
        if (null == context) {
            context = MyApplication.getInstance().getContext();
        }
        // Makes the status bar translucent so the layout draws beneath it.
        Window window = ((Activity) context).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        defaultCityDao = new DefaultCityDao(getContext());
        indexResultDao = new IndexResultDao(getContext());
        // The carousel is a child fragment declared in the layout, so it is found through the
        // child fragment manager and not through findViewById.
        HeadScrollView mainView = (HeadScrollView) view.findViewById(R.id.layout_tan_main);
        cycleViewPager = (CycleViewPager) getChildFragmentManager().findFragmentById(R.id.main_top_head_fragment);
        otherIcons = (MostGridView) view.findViewById(R.id.main_other_icon_list);
        startCity = (TextView) view.findViewById(R.id.main_start_city);
        endCityText = (TextView) view.findViewById(R.id.main_end_city);
        dayText = (TextView) view.findViewById(R.id.click_main_day);
        advertLayout = (LinearLayout) view.findViewById(R.id.layout_main_other_adverts);
        advertText = (TextView) view.findViewById(R.id.main_advertisement);
        lineGrid = view.findViewById(R.id.line_main_grid);
        // For pull-to-refresh, HeadScrollView uses the given TextView as its header and calls back
        // onRefresh.
        mainView.setImageView((TextView) view.findViewById(R.id.main_head_load));
        mainView.setOnRefreshListener(this);

        travelDate = DateUtil.getCurrentDay();

        // Seeds the date list with today so a search is possible before any pre-sale window has
        // loaded; this is skipped if the list already holds dates from an earlier view.
        if (travelDateSection.size() == 0) {
            travelDateSection.add(travelDate);
        }
        // Shown as month, 月, day, 日; for example getMonth 5 and getDate 20 give 5月20日.
        dayText.setText(travelDate.getMonth() + "月" + travelDate.getDate() + "日");
        // The icon grid shares the adapter owned by the Main activity, whose initIconList reloads
        // it on refresh.
        otherIcons.setAdapter(((Main) getActivity()).gridAdapter);


        view.findViewById(R.id.click_main_search_shift).setOnClickListener(this);
        view.findViewById(R.id.layout_main_choice_date).setOnClickListener(this);
        view.findViewById(R.id.main_advertisement).setOnClickListener(this);
        startCity.setOnClickListener(this);
        endCityText.setOnClickListener(this);

        // Restores the start city kept on MyApplication; the default-city lookup started later
        // through initTabMainData may replace it.
        startCityData = MyApplication.getInstance().getStartCity();
        if (null != startCityData) {
            startCity.setText(startCityData.getCityName());
        }
        if (null != endCityData) {
            endCityText.setText(endCityData.getStopName());
        }
        // Loads cached and then remote index data; both results come back through handMessage code
        // 1.
        initTabMainData();
        ((Main) context).getVersionInfo();
        return view;
    }

    @Override
    protected void handMessage(int what, Object obj) {
        // Any message ends a pull-to-refresh spinner, including the cached replay that can arrive
        // before the network result.
        if (null != loadingDialog) {
            loadingDialog.dismissLoading();
        }
        // Code 0 means the pre-sale window has loaded, and the date list is rebuilt from the
        // number of pre-sale days.
        if (what == 0) {
            SaleDate.SaleDateResult dayResult = (SaleDate.SaleDateResult) obj;
            travelDateSection = DateUtil.getTravelDateSectionNew(dayResult.getPreSaleDay());
        } else if (what == 1) {// 初始化首页数据
            // Code 1 carries index data from the cache or the network. It also re-runs the default
            // city lookup, so a cached index followed by a fresh one triggers that lookup twice.
            IndexResult indexResult = (IndexResult) obj;
            showPictures(indexResult.getPictures());
            initAdvertList(indexResult.getNotices());
            initHtmls(indexResult.getHtmls());
            initStartCityData();
        } else if (what == -1) {
            Toast.showShortToast(getActivity(), obj.toString());
        } else if (what == 2) {// 默认城市请求成功
            // Code 2 carries the default city from the database or the IP lookup. It overwrites
            // any start city the user picked earlier and is published on MyApplication.
            DefaultCityResult cityResult = (DefaultCityResult) obj;
            startCityData = cityResult.getData();
            if (null != startCityData) {
                MyApplication.getInstance().setStartCity(startCityData);
                startCity.setText(startCityData.getCityName());
            }
        } else if (what == 3) {
            Toast.showShortToast(context, (String) obj);
        } else if (what == 4) {// 到登录页面
            openLogin();
        } else if (what == -2) {// 获取最大可售天
            // Code -2 means the pre-sale lookup failed, so a 15-day window is used instead.
            travelDateSection = DateUtil.getTravelDateSectionNew(15);
        }
    }

    /**
     * 去登录界面
     */
    private void openLogin() {
        // Login is started for a result with request code 0, and its reply passes through
        // onActivityResult like the pickers' replies.
        Intent intent = new Intent(context, Login.class);
        intent.putExtra("type", 5);
        startActivityForResult(intent, 0);
    }

    /**
     * 初始化公告详情列表
     */
    public void initAdvertList(List<String> notices) {
        // Only the first notice is shown; a null or empty list leaves the previous text in place.
        if (null != notices && notices.size() > 0) {
            String text = notices.get(0);
            advertText.setText(text);
        }
    }

    /**
     * 初始化图标详情列表
     */
    public void initHtmls(List<IndexResult.IndexHtml> htmls) {
        // A null or empty list keeps the existing link images; otherwise all of them are replaced.
        if (null != htmls && htmls.size() > 0) {
            advertLayout.removeAllViews();
            // Each link image is 120 by 80 dp with an 8 dp margin on every side; at density 2 that
            // is 240 by 160 px with 16 px margins.
            int width = Dip.dip2px(context, 120);
            int height = Dip.dip2px(context, 80);
            int padding = Dip.dip2px(context, 8);
            for (IndexResult.IndexHtml indexHtml : htmls) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.setMargins(padding, padding, padding, padding);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this).load(indexHtml.getImageAccessUrl()).error(R.mipmap.html_default)
                        .placeholder(R.mipmap.html_default).into(imageView);
                // The item is stored on the view tag, so the click handler reads the clicked item
                // from v.
                imageView.setTag(indexHtml);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), Count.Count_bottom_Advert);
                        IndexResult.IndexHtml indexHtml = (IndexResult.IndexHtml) v.getTag();
                        // A title equal to 旅游 opens the web page with mode 1 and every other title
                        // with -1; banner clicks follow the same rule.
                        if ("旅游".equals(indexHtml.getTitle())) {
                            IntentUtil.startWeb(getActivity(), indexHtml.getTitle(), indexHtml.getUrl(), 1);
                        } else {
                            IntentUtil.startWeb(getActivity(), indexHtml.getTitle(), indexHtml.getUrl(), -1);
                        }
                    }
                });
                advertLayout.addView(imageView);
            }
        }
    }

    /**
     * 初始化出发城市
     */
    public void initStartCityData() {
        // Replays the cached default city first so the label is filled before the network answers.
        City city = defaultCityDao.getCity();
        if (null != city) {
            DefaultCityResult cityResult = new DefaultCityResult();
            cityResult.setData(city);
            sendMessage(2, cityResult);
        }
        HttpRequest httpRequest = new HttpRequest();
        // Then asks the server for a default city based on the device IP.
        httpRequest.queryDefalutCityByIp(new RequestCallBack() {
            @Override
            public void onResult(Object result, int resultCode, String resultMsg) {
                handleResult((DefaultCityResult) result, resultCode, resultMsg);
            }

            public void handleResult(DefaultCityResult result, int resultCode, String resultMsg) {
                if (resultCode == 1) {
                    // The fresh city is shown only if the database save returns true; otherwise it
                    // is dropped without a message.
                    if (defaultCityDao.createOrUpdateCity(result.getData())) {
                        sendMessage(2, result);
                    }
                } else {
                    sendMessage(-1, resultMsg);
                }
            }
        });
    }

    /**
     * 初始化首页的所有数据
     */
    public void initTabMainData() {
        // Cached index first: it is stored on MyApplication and rendered at once.
        IndexResult indexResult = indexResultDao.getIndex();
        if (null != indexResult) {
            MyApplication.getInstance().setIndexResult(indexResult);
            sendMessage(1, indexResult);
        }
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.index(new RequestCallBack() {
            @Override
            public void onResult(Object result, int resultCode, String resultMsg) {
                handleResult((IndexResult) result, resultCode, resultMsg);
            }

            public void handleResult(IndexResult result, int resultCode, String resultMsg) {
                if (resultCode == 1) {
                    // Only a successful database write publishes and renders the new index; a
                    // failed write leaves the cached version on screen.
                    if (indexResultDao.createOrUpdateIndex(result)) {
                        MyApplication.getInstance().setIndexResult(result);
                        sendMessage(1, result);
                    }
                } else {
                    sendMessage(-1, resultMsg);
                }
            }
        });
    }

    /**
     * 参数回传
     *
     * @param requestCode .
     * @param resultCode  .
     * @param data        .
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((Main) getActivity()).showMain();
        // Every return first asks Main to show its main screen; a result without data stops there.
        if (null != data) {
            // Branches on the resultCode the picker returns. openCityList also hands the request
            // code to CityList as its code extra.
            if (resultCode == startCityRequestCode) {// 出发城市
                City city = (City) data.getSerializableExtra("data");
                if (null != city) {
                    startCityData = city;
                    MyApplication.getInstance().setStartCity(startCityData);
                    startCity.setText(startCityData.getCityName());
                    // Names longer than seven characters shrink from 20 to 16 so they fit. The
                    // start label uses the default unit of setTextSize, which is sp, while the
                    // destination label below uses dip.
                    if (startCityData.getCityName().length() > 7) {
                        startCity.setTextSize(16);
                    } else {
                        startCity.setTextSize(20);
                    }
                }
            } else if (resultCode == endCityRequestCode) {// 终点城市
                TargetCity targetCity = (TargetCity) data.getSerializableExtra("data");
                if (null != targetCity) {
                    endCityData = targetCity;
                    endCityText.setText(endCityData.getStopName());
                    if (endCityData.getStopName().length() > 7) {
                        endCityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    } else {
                        endCityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    }
                    // A new destination triggers the pre-sale lookup, which replaces
                    // travelDateSection through code 0 or -2; travelDate itself stays unchanged.
                    loadPreSaleDays();
                }
            } else if (resultCode == dateRequestCode) {// 日期
                // The date picker returns both the chosen day and its date list, and that list
                // replaces the current one.
                travelDate = (Date) data.getSerializableExtra("data");
                travelDateSection = (List<Date>) data.getSerializableExtra("travelData");
                dayText.setText(travelDate.getText());
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 头部图片的动画监听
     */
    private CycleViewPager.ImageCycleViewListener cycleListener = new CycleViewPager.ImageCycleViewListener() {

        /**
         * 图片点击动作
         */
        @Override
        public void onImageClick(IndexResult.IndexPicture imageIndexUrl, int postion, View imageView) {
            // Clicks on a banner with no picture or no image URL do nothing. Otherwise the event
            // is counted with postion + 1, so the first banner reports 1.
            if (null != imageIndexUrl && !TextUtil.isEmptyString(imageIndexUrl.getImageAccessUrl())) {
                MobclickAgent.onEvent(getActivity(), Count.Count_HeadPicture + (postion + 1));
                if ("旅游".equals(imageIndexUrl.getTitle())) {
                    IntentUtil.startWeb(getActivity(), imageIndexUrl.getTitle(), imageIndexUrl.getUrl(), 1);
                } else {
                    IntentUtil.startWeb(getActivity(), imageIndexUrl.getTitle(), imageIndexUrl.getUrl(), -1);
                }
            }
        }
    };

    /**
     * 设置展示图片
     *
     * @param list .
     */
    private void showPictures(List<IndexResult.IndexPicture> list) {
        // The views are rebuilt from scratch for each index delivery.
        headImageViews.clear();
        // With no pictures there is a single default page, no cycling and no data list.
        if (list == null || list.size() <= 0) {
            IndexResult.IndexPicture indexPicture = null;
            headImageViews.add(createPictureView(indexPicture));
            cycleViewPager.setCycle(false);
            cycleViewPager.setData(headImageViews, null, cycleListener);
        } else {
            // With more than one picture the pages are padded with the last picture in front and
            // the first one at the end, so A, B, C become C, A, B, C, A and the pager can wrap
            // from either edge; auto-scroll runs every 3000 ms.
            headImageViews.add(createPictureView(list.get(list.size() - 1)));
            if (list.size() > 1) {
                for (IndexResult.IndexPicture indexPicture : list) {
                    headImageViews.add(createPictureView(indexPicture));
                }
                headImageViews.add(createPictureView(list.get(0)));
                cycleViewPager.setCycle(true);
                cycleViewPager.setData(headImageViews, list, cycleListener);
                cycleViewPager.setWheel(true);
                // 设置轮播时间
                cycleViewPager.setTime(3000);
            } else {
                // A single picture yields exactly one page; the pager is set to position 1 with
                // cycling and auto-scroll turned off.
                cycleViewPager.setCurrentPostion(1);
                // 停止轮播
                cycleViewPager.setCycle(false);
                cycleViewPager.setData(headImageViews, list, cycleListener);
                // 关闭轮播
                cycleViewPager.setWheel(false);
            }
        }
    }

    /**
     * 打开消息中心
     */
    private void openMessageCenter() {
        // Counts the notice click and opens the message center with title 0.
        MobclickAgent.onEvent(getActivity(), Count.Count_Main_Advert);
        Intent intent = new Intent(getActivity(), MessageCenter.class);
        intent.putExtra("title", 0);
        startActivity(intent);
    }


    /**
     * 查询车票
     */
    private void searchShift() {
        // Checks run in the order start city, destination, date, and the first one missing is
        // reported; the date check also fails when the date list is empty.
        if (null == startCityData) {
            Toast.showShortToast(getActivity(), R.string.toast_choice_start_city);
        } else if (null == endCityData) {
            Toast.showShortToast(getActivity(), R.string.toast_choice_end_city);
        } else if (null == travelDate || travelDateSection.size() < 1) {
            Toast.showShortToast(getActivity(), R.string.toast_choice_time);
        } else {
            MobclickAgent.onEvent(getActivity(), Count.Count_Main_Search);
            // ShiftList receives all four values in one Bundle under the key data and is started
            // with request code 0.
            Intent intent = new Intent(getActivity(), ShiftList.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("startCity", startCityData);
            bundle.putSerializable("endCity", endCityData);
            bundle.putSerializable("time", travelDate);
            bundle.putSerializable("dates", (Serializable) travelDateSection);
            intent.putExtra("data", bundle);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 预售期查询
     */
    private void loadPreSaleDays() {
        // Needs both the start city and the destination. onClick lets a destination be picked only
        // after a start city exists, which keeps startCityData non-null here.
        Map<String, String> values = new HashMap<>();
        values.put("cityId", String.valueOf(startCityData.getCityId()));
        values.put("carryStaId", endCityData.getCarryStaId());
        values.put("stopName", endCityData.getStopName());
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getPreSaleDay(values, new RequestCallBack() {
            @Override
            public void onResult(Object result, int resultCode, String resultMsg) {
                handleResult((SaleDate.SaleDateResult) result, resultCode, resultMsg);
            }

            public void handleResult(SaleDate.SaleDateResult result, int resultCode, String resultMsg) {
                if (resultCode == 1) {
                    // Success goes to code 0 and any failure to -2, which falls back to a 15-day
                    // window.
                    TabMain.this.sendMessage(0, result);
                } else {
                    TabMain.this.sendMessage(-2, resultMsg);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == R.id.click_main_search_shift) {
            searchShift();
        } else if (clickId == R.id.main_start_city) {
            openCityList(null, startCityRequestCode);
        } else if (clickId == R.id.main_end_city) {
            // The destination list is opened with the start city, so it cannot be opened before a
            // start city is chosen.
            if (null == startCityData) {
                Toast.showShortToast(getActivity(), R.string.toast_choice_start_city);
            } else {
                openCityList(startCityData, endCityRequestCode);
            }
        } else if (clickId == R.id.layout_main_choice_date) {
            if (null == startCityData) {
                Toast.showShortToast(getActivity(), R.string.toast_choice_start_city);
            } else if (null == endCityData) {
                Toast.showShortToast(getActivity(), R.string.toast_choice_end_city);
            } else {
                // The date picker needs both cities and receives the current travel day with type
                // 0; its reply is matched against dateRequestCode.
                Intent intent = new Intent(getActivity(), ChoiceDate.class);
                intent.putExtra("start", startCityData);
                intent.putExtra("end", endCityData);
                intent.putExtra("time", travelDate);
                intent.putExtra("type", 0);
                startActivityForResult(intent, dateRequestCode);
            }
        } else if (clickId == R.id.main_advertisement) {
            openMessageCenter();
        }
    }

    /**
     * 打开城市列表
     *
     * @param cityData     //城市
     * @param resultCodeId //结果Id
     */
    private void openCityList(City cityData, int resultCodeId) {
        // The same value serves as the request code and the code extra; the start-city list is
        // passed a null city.
        Intent intent = new Intent(getActivity(), CityList.class);
        intent.putExtra("city", cityData);
        intent.putExtra("code", resultCodeId);
        startActivityForResult(intent, resultCodeId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics session for this page; onResume opens it again.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onRefresh() {
        // One dialog is reused across refreshes; handMessage closes it when the next result or
        // error arrives.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.showLoading();
        // Reloads the index data and asks Main to reload its icon grid.
        initTabMainData();
        ((Main) context).initIconList();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != outState) {
            // Drops the saved support fragment state, so the carousel child fragment is not
            // restored from it when the fragment is recreated.
            outState.remove("android:support:fragments");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 把权限回调交给权限管理器 分发下去
        PermissionsManager.getInstance()
                .notifyPermissionsChange(permissions, grantResults);
    }
}
