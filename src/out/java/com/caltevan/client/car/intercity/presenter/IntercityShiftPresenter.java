/*
 * Loads intercity shifts for a route and date into public lists that the view reads, and looks up
 * member cards for a chosen quick shift. getShiftList fetches hire shifts first. Unless hireOnly
 * is set, it then chains into getQuickShiftList with the same arguments, so the view hears "data"
 * or "no data" only once, after the last request. Each successful response replaces its list, and
 * a failed result keeps the old contents. Every path that ends a search calls resetRefresh, and
 * network errors report no-network rather than no-data.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.car.CarCityResult;
import com.caltevan.client.data.entity.car.QuickShiftInfo;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntercityShiftPresenter extends BaseCarPresenter<IntercityShiftPresenter.ShiftView, IntercityModel> {

    /**
     * Filled by getQuickShiftList. Together with mHireShiftList it decides between notifyShiftList
     * and notifyNoData.
     */
    public List<QuickShiftInfo> mQuickShiftList = new ArrayList<>();

    public ArrayList<HireShiftResult.HireShiftInfo> mHireShiftList = new ArrayList<>();

    /**
     * Member cards for the last shift passed to queryMemberCardByTradeType. A failed query leaves
     * the earlier contents in place.
     */
    public ArrayList<MemberLineResultG> mCardList = new ArrayList<>();

    public IntercityShiftPresenter(Context context, ShiftView view, IntercityModel model) {
        super(context, view, model);
    }

    /**
     * No data is reported only when both lists are empty. In hire-only mode the quick list is not
     * requested again, so whatever it already holds still counts here.
     */
    private void notifyShiftResult() {
        if ((mQuickShiftList.size() == 0) && (mHireShiftList.size() == 0)) {
            mView.notifyNoData();
        } else {
            mView.notifyShiftList();
        }
    }

    /**
     * 查询快巴班次
     *
     * @param startCity   出发省市
     * @param targetCity  到达省市
     * @param bookDate    乘车日期
     * @param showLoading 是否显示loading
     */
    public void getQuickShiftList(CarCityResult startCity, final CarCityResult targetCity,
                                  final String bookDate, final boolean showLoading) {
        // Holds up to five entries. City numbers and date are always sent, and area numbers only
        // for station entries that carry station info.
        Map<String, String> map = new HashMap<>(5);
        map.put("startCityNo", startCity.getCityNo());
        map.put("targetCityNo", targetCity.getCityNo());
        map.put("bookDate", bookDate);
        if (startCity.isStation() && (startCity.getStationInfo() != null))
            map.put("startAreaNo", startCity.getStationInfo().getServiceAreaNo());
        if (targetCity.isStation() && (targetCity.getStationInfo() != null))
            map.put("targetAreaNo", targetCity.getStationInfo().getServiceAreaNo());
        // Loading is shown only on request, but stopLoading runs in every callback either way.
        if (showLoading)
            mView.loadingNoCancel();
        mModel.getQuickShiftList(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                // The callback delivers an untyped result, which is cast to the shape onSuccess
                // expects.
                onSuccess((BaseResult<List<QuickShiftInfo>>) result);
            }

            public void onSuccess(BaseResult<List<QuickShiftInfo>> result) {
                mView.stopLoading();
                // A failed result leaves mQuickShiftList and the view's content as they were, and
                // only the refresh state is reset.
                if (result.isSuccess()) {
                    mQuickShiftList.clear();
                    // A null or empty body still clears the list, which lets notifyShiftResult
                    // report no data.
                    if (result.getBody() != null && result.getBody().size() > 0)
                        mQuickShiftList.addAll(result.getBody());
                    notifyShiftResult();
                }
                mView.resetRefresh();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.stopLoading();
                mView.notifyNoNet();
                mView.resetRefresh();
            }
        });
    }

    /**
     * 查询微联班次
     *
     * @param startCity   出发省市
     * @param targetCity  到达省市
     * @param bookDate    乘车日期
     * @param hireOnly    只查询微联班次
     * @param showLoading 是否显示loading
     */
    public void getShiftList(final CarCityResult startCity, final CarCityResult targetCity,
                             final String bookDate,final boolean hireOnly, final boolean showLoading) {
        Map<String, String> map = new HashMap<>(5);
        map.put("startCityNo", startCity.getCityNo());
        map.put("targetCityNo", targetCity.getCityNo());
        if (startCity.isStation() && (startCity.getStationInfo() != null))
            map.put("startAreaNo", startCity.getStationInfo().getServiceAreaNo());
        if (targetCity.isStation() && (targetCity.getStationInfo() != null))
            map.put("targetAreaNo", targetCity.getStationInfo().getServiceAreaNo());
        map.put("bookDate", bookDate);
        if (showLoading)
            mView.loadingNoCancel();
        mModel.getHireShiftList(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                onSuccess((BaseResult<HireShiftResult>) result);
            }

            // When the quick request follows, this stopLoading is followed by a fresh
            // loadingNoCancel in getQuickShiftList if showLoading is set.
            public void onSuccess(BaseResult<HireShiftResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mHireShiftList.clear();
                    HireShiftResult value = result.getBody();
                    if (value != null) {
                        mHireShiftList.addAll(value.getList());
                    }
                    // The chained call reuses the same route, date and loading flag. Notify and
                    // refresh then happen at the end of the quick request instead of here.
                    if (!hireOnly)
                        getQuickShiftList(startCity, targetCity, bookDate, showLoading);
                    else {
                        notifyShiftResult();
                        mView.resetRefresh();
                    }
                }else
                    mView.resetRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the chain here, so the quick list is not requested.
                mView.netError(e);
                mView.stopLoading();
                mView.notifyNoNet();
                mView.resetRefresh();
            }
        });
    }

    /**
     * 根据班次线路，查询会员卡支付情况
     *
     * @param quickShiftInfo 快巴班次
     */
    public void queryMemberCardByTradeType(QuickShiftInfo quickShiftInfo) {
        // The request carries tradeType plus a nested arguments map that holds the shift's line
        // number under coupon_line.
        Map<String, Object> map = new HashMap<>(2);
        //交易类型
        map.put("tradeType", BizType.CAR_INTERCITY.getType());
        Map<String, Object> arguments = new HashMap<>(1);
        arguments.put("coupon_line", quickShiftInfo.getLineNo());
        map.put("arguments", arguments);

        mView.loadingNoCancel();
        mModel.queryMemberCardByTradeType(map, new SingleCallBack() {

            @Override
            public void onResult(Object result) {
                onSuccess((BaseResult<List<MemberLineResultG>>) result);
            }

            public void onSuccess(BaseResult<List<MemberLineResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mCardList.clear();
                    if (result.getBody() != null) {
                        mCardList.addAll(result.getBody());
                    }
                }
                // The view is told after success, failure or error alike, so it continues with
                // whatever mCardList holds.
                mView.notifyQuickMemberCard(quickShiftInfo);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyQuickMemberCard(quickShiftInfo);
            }
        });
    }

    /**
     * Joins start and end with a spaced em dash. When the two exceed 12 characters together, and
     * one side is longer than 6 while the other is shorter, the long side is cut so both total 12,
     * then an ellipsis is added. Example: start of 10 characters and end of 3 gives startOffset 4
     * and endOffset -3, so start keeps 6 - (-3) = 9 characters plus "...". If both sides exceed 6,
     * or one is exactly 6, nothing is cut.
     */
    public String reSetTitle(String start,String end){
        if(start.length() + end.length() > 12){
            int startOffset = start.length() - 6;
            int endOffset = end.length() - 6;
            if (startOffset > 0 && endOffset < 0){
                start = start.substring(0, 6 - endOffset) + "...";
            }else if (startOffset < 0 && endOffset > 0){
                end   = end.substring(0, 6 - startOffset) + "...";
            }
        }
        return start + " " +"\u2014"+" " + end;
    }

    /**
     * Callbacks the presenter drives. notifyQuickMemberCard receives the same shift that was
     * queried.
     */
    public interface ShiftView extends IBaseView {
        int RESULT_CHOICE_CALENDAR = 0X03;

        void notifyShiftList();

        void notifyNoNet();

        void notifyNoData();
        void notifyQuickMemberCard(QuickShiftInfo quickShiftInfo);

        void resetRefresh();
    }


}
