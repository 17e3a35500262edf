/*
 * Drives the charter order form: it fetches and caches the route detail, builds the selectable
 * departure times, loads riders and tracks the chosen contact, then submits the order. Each server
 * call goes through mModel with a SingleCallBack. Its onResult stops the loading indicator and
 * reports to the view through CharterView, and its onError hands the throwable to netError. The
 * view reads the public fields passengers, lineDetail and contactPassenger after the matching
 * notify call. contactPassenger must be non-null before createOrder submits; selectPassengers sets
 * it.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.RecordType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCreateResult;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterLineTypeResult;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;

public class CharterLineCreatePresenter extends BaseCarPresenter<CharterLineCreatePresenter.CharterView, CharterRequests> {

    /**
     * Holds the riders from the last setPassengers call, in server order; each entry's choice flag
     * marks whether it is currently selected.
     */
    public List<PassengerResultG> passengers = new ArrayList<>();

    public CharterLineDetailResult lineDetail;

    /**
     * Set to the first entry of the latest selectPassengers call, or to null when that call had no
     * choices; createOrder refuses to submit while it is null.
     */
    public PassengerResultG contactPassenger;

    private UserInfoResultG userInfo;

    /**
     * Built in the constructor before loadUserInfo runs, so the first query already has a DAO to
     * use.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoBase;

    public CharterLineCreatePresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
        GreenDaoManagerG greenDaoManagerG = new GreenDaoManagerG(mContext);
        userInfoBase = new GreenDaoBaseG<>(greenDaoManagerG.getDaoSession().getUserInfoResultGDao());
        loadUserInfo();
    }

    private void showToast(String msg) {
        mView.toast(msg);
    }

    /**
     * 初始化时间
     */
    public Map<String, String[]> buildTimeSlots(CharterLineConfigResult lineConfig, String day) {
        // Maps hour labels to their 10-minute slot labels between the config's start and end; the
        // LinkedHashMap keeps hours ascending, and a null config or a start hour after the end
        // hour gives an empty map.
        Map<String, String[]> timeSlots = new LinkedHashMap<>();

        if (lineConfig != null) {
            int startHour = lineConfig.getStartHourInt();
            int endHour = lineConfig.getEndHourInt();
            int startMinute = lineConfig.getStartMinuteInt();
            int endMinute = lineConfig.getEndMinuteInt();

            // On the earliest bookable date the earliest time, as H:M text, replaces the
            // configured start; a value without exactly one colon is ignored, and a non-numeric
            // part makes parseInt throw NumberFormatException.
            if (day.equals(lineConfig.getEarliestDate()) && lineConfig.getEarliestTime() != null) {
                String[] times = lineConfig.getEarliestTime().split(":");
                if (times.length == 2) {
                    startHour = Integer.parseInt(times[0]);
                    startMinute = Integer.parseInt(times[1]);
                }
            }
            for (int i = startHour; i <= endHour; i++) {
                String hours = i + "点";
                if (i < 10) {
                    hours = "0" + i + "点";
                }
                String[] minutes;
                // A start hour with a non-zero minute offers slots only from the next multiple of
                // 10 at or after startMinute; a start minute of 0 falls through to the branches
                // below.
                if (i == startHour && startMinute > 0) {
                    // Past minute 50 no slot is left in this hour, so the hour is left out of the
                    // map.
                    if (startMinute > 50) {
                        continue;
                    }
                    // Example: startMinute 25 gives count (60-25)/10 = 3 and start 60-30 = 30, so
                    // 30分, 40分 and 50分; startMinute 30 gives the same three slots.
                    int count = (60 - startMinute) / 10;
                    int start = 60 - count * 10;
                    // When start and end fall in the same hour, slots stop at endMinute: start 30
                    // with endMinute 45 gives min(3, 15/10+1) = 2 slots, 30分 and 40分; an endMinute
                    // below start drops the hour.
                    if (i == endHour) {
                        if (endMinute < start) {
                            continue;
                        }
                        count = Math.min(count, (endMinute - start) / 10 + 1);
                    }
                    minutes = new String[count];
                    for (int j = 0; j < count; j++) {
                        minutes[j] = (start + j * 10) + "分";
                    }
                } else if (i == endHour) {
                    // The last hour runs from 00 up to the largest multiple of 10 not above
                    // endMinute: endMinute 35 gives 35/10+1 = 4 slots, 00分 to 30分.
                    int count = (endMinute / 10) + 1;
                    minutes = new String[count];
                    for (int j = 0; j < count; j++) {
                        if (j == 0) {
                            minutes[j] = "00分";
                        } else {
                            minutes[j] = j * 10 + "分";
                        }
                    }
                } else {
                    minutes = new String[6];
                    for (int j = 0; j < 6; j++) {
                        if (j == 0) {
                            minutes[j] = "00分";
                        } else {
                            minutes[j] = j * 10 + "分";
                        }
                    }
                }

                timeSlots.put(hours, minutes);
            }
        }

        return timeSlots;
    }

    /**
     * 用户信息
     */
    public void loadUserInfo() {
        // The user table is read only while no record is cached; an empty table leaves userInfo
        // null, so the next call queries again.
        if (userInfo == null) {
            List<UserInfoResultG> userInfos = userInfoBase.queryAll();
            if (userInfos.size() > 0) {
                userInfo = userInfos.get(0);
            }
        }
    }

    /**
     * 加载价格，车型数据
     *
     * @param productNo 产品编号
     */
    public void loadLineDetail(String productNo) {
        // A detail cached by an earlier successful load is shown again without a new request.
        if (lineDetail != null) {
            mView.notifyLineDetail();
            return;
        }
        Map<String, String> param = new HashMap<>(1);
        param.put("productNo", productNo);
        mView.loading();
        mModel.getCharterLineDetail(param, new SingleCallBack<BaseResult<CharterLineDetailResult>>() {
            @Override
            public void onResult(BaseResult<CharterLineDetailResult> result) {
                mView.stopLoading();
                // An unsuccessful result only clears the loading indicator and leaves lineDetail
                // null, so a later call retries.
                if (result.isSuccess()) {
                    lineDetail = result.getBody();
                    mView.notifyLineDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 创建订单
     *
     * @param productNo 产品编号
     * @param lineType  车型
     * @param day       用车日期
     * @param start     预计用车时间
     * @param place     用车地点
     *                  contactPassenger /联系人
     */
    public void createOrder(String productNo, CharterLineTypeResult lineType,
                            String day, String start, SearchBean place) {
        // Checks run in this order, and the first missing item shows its toast and stops:
        // departure time, pickup place, then contact.
        if (TextUtil.isEmptyString(start)) {
            mView.toast("请选择上车时间");
            return;
        }
        if (place == null) {
            mView.toast("请选择上车地点");
            return;
        }
        if (contactPassenger == null) {
            mView.toast("请选择联系人");
            return;
        }
        Map<String, String> param = new HashMap<>(11);
        param.put("productNo", productNo);
        param.put("capacityNo", lineType.getCapacityNo());
        param.put("useDays", "");
        param.put("departureDate", day);
        param.put("departureTime", start);
        param.put("departureAddress", place.getTitle());//用车地点
        param.put("departureLongitude", place.getLng());
        param.put("departureLatitude", place.getLat());
        param.put("contactName", contactPassenger.getUserName());
        param.put("contactPhone", contactPassenger.getPhone());
        // The order is tied to the login token currently held by BaseApplication.
        param.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.getCharterPlace(param, new SingleCallBack<BaseResult<CharterCreateResult>>() {
            @Override
            public void onResult(BaseResult<CharterCreateResult> result) {
                mView.stopLoading();
                // Success is tested with isSuccessWithOutMsg, and only then is the submit event
                // recorded against the new order number before the view is notified.
                if (result.isSuccessWithOutMsg()) {
                    //提交下单埋点
                    mModel.recordUploadToBst(RecordType.RECORD_SUBMIT_LOCATION.getCode(), BizType.CAR_CHARTER.getType(), result.getBody().getOrderNo());
                    mView.notifyCreateSucceed(result.getBody());
                } else if ("20042005".equals(result.getPubResponse().getCode())
                        || "201220042005".equals(result.getPubResponse().getCode())) {
                    // Each of the first two outcomes matches a code in two written forms, one with
                    // extra leading digits; the first pair goes to notifyShowRefresh, the second
                    // to notifyShowNoStock, one further code to notifyOrderAgain, and any other
                    // code's message is shown as a toast.
                    mView.notifyShowRefresh(result.getPubResponse().getMsg());
                } else if ("20041009".equals(result.getPubResponse().getCode())
                        || "201220041009".equals(result.getPubResponse().getCode())) {
                    mView.notifyShowNoStock(result.getPubResponse().getMsg());
                } else if ("20042021".equals(result.getPubResponse().getCode())) {
                    mView.notifyOrderAgain(result.getPubResponse().getMsg());
                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 选择联系人,可能选择也可能删除
     */
    public void selectPassengers(List<PassengerResultG> choices) {
        // All marks are cleared first, so riders dropped from the new selection end up unmarked.
        for (int i = 0; i < passengers.size(); i++) {
            passengers.get(i).setChoice(false);
        }
        // With an empty choice list, all marks stay cleared and contactPassenger is reset to null.
        if (choices.size() > 0) {
            // The first choice becomes the contact even when its riderNo matches no entry in
            // passengers.
            contactPassenger = choices.get(0);
            for (int i = 0; i < passengers.size(); i++) {
                for (int j = 0; j < choices.size(); j++) {
                    // Riders are matched by riderNo rather than identity, so choices may be
                    // separate instances; break stops at the first match for each rider.
                    if (passengers.get(i).getRiderNo().equals(choices.get(j).getRiderNo())) {
                        passengers.get(i).setChoice(true);
                        break;
                    }
                }
            }
        } else {
            contactPassenger = null;
        }
        mView.notifyChoicePassenger();
    }

    /**
     * 设置联系人
     *
     * @param allpassengers 可选联系人集合
     */
    public void setPassengers(List<PassengerResultG> allpassengers, boolean isInit) {
        // The list is replaced in full; its entries are the same objects as in allpassengers, so
        // the adult flag set below also shows in the caller's list.
        passengers.clear();
        for (int i = 0; i < allpassengers.size(); i++) {
            if (allpassengers.get(i).getRiderType() == PassengerType.STUDENT ||
                    allpassengers.get(i).getRiderType() == PassengerType.DISABLED) {//学生、残障亦支持作联系人
                allpassengers.get(i).setAsAdult(true);//作联系人时按成人考虑
            }
            passengers.add(allpassengers.get(i));
        }
        // Without isInit the list is refreshed but the view is not told.
        if (isInit) {
            mView.notifyPassenger();
        }
    }

    /*加载乘车人*/
    public void loadPassengers(boolean isInit) {
        Map<String, String> param = new HashMap<>(2);
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        param.put("needCheck", "false");
        mView.loading();
        mModel.getPassengerList(param, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    setPassengers(result.getBody(), isInit);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        }, s -> {
            // The extra lambda given to getPassengerList receives a message string, which is shown
            // as a toast.
            showToast(s);
        });
    }

    /**
     * The argument-less notify methods tell the screen that a public field of the presenter has
     * new data; the ones taking a message carry the server's text for an order that was not
     * created.
     */
    public interface CharterView extends IBaseView {

        void notifyLineDetail();

        void notifyCreateSucceed(CharterCreateResult result);

        void notifyChoicePassenger();

        void notifyPassenger();//请求乘客接口回来填充数据

        void notifyShowRefresh(String msg);

        void notifyShowNoStock(String msg);//无运力

        void notifyOrderAgain(String msg);
    }


}
