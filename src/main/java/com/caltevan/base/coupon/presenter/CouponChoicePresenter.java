/*
 * Asks the server which of the user's coupons fit an order and keeps the answer in couponList for
 * the view. Four public matching methods each turn a CouponRequest into a parameter map.
 * matchCoupons and matchCouponsByCards send a cardList to getMatchCoupon. matchCouponsByItems and
 * matchCouponsByTicketCount send orderConsumeItems to matchCouponByOrderConsumeItem. Every
 * successful reply goes through updateCouponList, which rebuilds couponList and couponCount and
 * then calls notifyCouponList. Set checkedCouponId before a match call if one coupon should come
 * back already checked. checkMemberCard is separate: it calls notifyToMember when the user already
 * holds member cards for the app's area code.
 */
package com.caltevan.base.coupon.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.OrderDiscountType;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponChoicePresenter extends BaseLibPresenter<CouponChoicePresenter.CouponView, CouponModel> {

    /**
     * Rebuilt on each successful match: available coupons first, in server order, then unmatched
     * coupons, e.g. 2 matched plus 3 unmatched gives 5 entries.
     */
    public List<CouponMatchResultG.CouponMatchInfo> couponList;
    /**
     * Compared against each available coupon's id in updateCouponList; null leaves every coupon
     * unchecked.
     */
    public String checkedCouponId;
    /**
     * Counts only the available coupons, not the whole couponList, e.g. 2 in the example above,
     * where couponList holds 5.
     */
    public int couponCount;

    /**
     * Callbacks the presenter drives; the view reads couponList after notifyCouponList.
     */
    public interface CouponView extends IBaseView {

        void notifyToMember();

        void notifyCouponList();
    }

    public CouponChoicePresenter(Context context, CouponView baseView, CouponModel baseModel) {
        super(context, baseView, baseModel);
        this.couponList = new ArrayList<>();
        this.couponCount = 0;
    }

    public void checkMemberCard(){
        Map<String, String> paramMap = new HashMap<>(1);
        paramMap.put("region", BaseApplication.getInstance().getAdCode());
        mModel.getMemberCardList(paramMap, new SingleCallBack<BaseResult<List<MemberCardResultG>>>() {

            @Override
            public void onResult(BaseResult<List<MemberCardResultG>> baseResult) {
                // Only a successful reply with a non-empty card list triggers notifyToMember; a
                // failed or empty reply is silently ignored.
                if(baseResult.isSuccessWithOutMsg() && baseResult.getBody() != null
                        && !baseResult.getBody().isEmpty()) {
                    //已有会员卡
                    mView.notifyToMember();
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 按实际商品，价格计算匹配优惠券
     */
    public void matchCouponsByItems(CouponRequest request) {
        //整合所需参数
        Map<String, Object> paramMap = new HashMap<>(5);
        // orderTime is taken from the request here, whereas the other matching methods stamp the
        // current time.
        paramMap.put("orderTime", request.getOrderTime());
        paramMap.put("orderAmount", request.getOrderAmount());
        paramMap.put("tradeType", request.getTradeType());

        Map<String,Object> couponRegion = new HashMap<>(1);
        Map<String,String> region = new HashMap<>(2);
        // getAttachArgs() is read without a null check, so the request must carry attach args for
        // this method.
        region.put("startStationNo",request.getAttachArgs().getCouponRegionStart());
        region.put("stopName",request.getAttachArgs().getCouponRegionEnd());
        // Region values are nested under the ticket_line key rather than sent as flat fields.
        couponRegion.put("ticket_line",region);
        paramMap.put("attachArgs", couponRegion);

        // Produces one consume item per card for each OrderDiscountType value, so 2 cards and an
        // enum of 3 values give 6 items; getCardList() must be non-null.
        List<Object> items=new ArrayList<>();
        for(int i=0;i<request.getCardList().size();i++){
            for(OrderDiscountType item : OrderDiscountType.values()){
                Map<String,Object> consumeItem=new HashMap<>(4);
                // The code is card type and number joined by a colon, e.g. type "A" and number
                // "123" give "A:123".
                consumeItem.put("discountCode",request.getCardList().get(i).getCardType()+":"+request.getCardList().get(i).getCardNumber());
                consumeItem.put("type",item.getType());
                // Only the service and product types get a price; any other enum value is added
                // without a price key.
                if(item == OrderDiscountType.DISCOUNT_SERVICE){
                    // 服务价格
                    String price=request.getCardList().get(i).getServicePrice();
                    consumeItem.put("price",price);
                }else if(item == OrderDiscountType.DISCOUNT_PRODUCT){
                    //门票价格
                    String price=request.getCardList().get(i).getTicketPrice();
                    consumeItem.put("price",price);

                }
                items.add(consumeItem);
            }
        }

        paramMap.put("orderConsumeItems",items);

        //获取优惠券的匹配结果
        mView.loading();
        mModel.matchCouponByOrderConsumeItem(paramMap, new SingleCallBack<BaseResult<CouponMatchResultG>>() {

            @Override
            public void onResult(BaseResult<CouponMatchResultG> baseResult) {
                mView.stopLoading();
                // On a failed reply couponList and couponCount keep their previous contents and
                // the view is not notified.
                if(baseResult.isSuccess()) {
                    CouponChoicePresenter.this.onMatchResult(baseResult.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取优惠券匹配结果
     */
    public void matchCoupons(CouponRequest couponRequest){
        //整合所需参数
        Map<String, Object> paramMap = new HashMap<>(6);
        // The order time is the current device time, formatted by DateUtil.
        paramMap.put("orderTime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        paramMap.put("orderAmount", couponRequest.getOrderAmount());
        paramMap.put("tradeType", couponRequest.getTradeType());
        List<Map<String, Object>> list = new ArrayList<>();
        // A null card list sends an empty cardList rather than omitting the key.
        if(couponRequest.getCardList()!=null) {
            for (int i = 0; i < couponRequest.getCardList().size(); i++) {
                Map<String, Object> map = new HashMap<>(3);
                map.put("cardType", couponRequest.getCardList().get(i).getCardType());
                map.put("cardNumber", couponRequest.getCardList().get(i).getCardNumber());
                map.put("cardName", couponRequest.getCardList().get(i).getCardName());
                list.add(map);
            }
        }
        paramMap.put("cardList", list);

        //按业务类型传入附加参数
        if(couponRequest.getTradeType().equals(BizType.TICKET.getType())){
            //门票
            Map<String,Object> couponRegion = new HashMap<>(1);
            Map<String,String> region = new HashMap<>(2);
            region.put("startStationNo",couponRequest.getAttachArgs().getCouponRegionStart());
            region.put("stopName",couponRequest.getAttachArgs().getCouponRegionEnd());
            couponRegion.put("ticket_line",region);
            paramMap.put("attachArgs", couponRegion);
        }else if(couponRequest.getTradeType().equals(BizType.CAR_INTERCITY.getType())) {
            if(couponRequest.getAttachArgs()!=null){
                Map<String, Object> attachArgs = new HashMap<>(3);
                attachArgs.put("coupon_region_start", couponRequest.getAttachArgs().getCouponRegionStart());
                attachArgs.put("coupon_region_end", couponRequest.getAttachArgs().getCouponRegionEnd());
                attachArgs.put("coupon_line", couponRequest.getAttachArgs().getCouponLine());
                paramMap.put("attachArgs", attachArgs);
            }
        }

        //获取优惠券的匹配结果
        mView.loading();
        mModel.getMatchCoupon(paramMap, new SingleCallBack<BaseResult<CouponMatchResultG>>() {

            @Override
            public void onResult(BaseResult<CouponMatchResultG> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccess()) {
                    CouponChoicePresenter.this.onMatchResult(baseResult.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 按卡列表刷新列表信息
     */
    public void matchCouponsByCards(CouponRequest couponRequest){
        //整合所需参数
        Map<String, Object> paramMap = new HashMap<>(5);
        // Same parameters as matchCoupons except that no attachArgs are sent, whatever the trade
        // type.
        paramMap.put("orderTime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        paramMap.put("orderAmount", couponRequest.getOrderAmount());
        paramMap.put("tradeType", couponRequest.getTradeType());

        List<Map<String, Object>> list = new ArrayList<>();
        if(couponRequest.getCardList()!=null) {
            for (int i = 0; i < couponRequest.getCardList().size(); i++) {
                Map<String, Object> map = new HashMap<>(3);
                map.put("cardType", couponRequest.getCardList().get(i).getCardType());
                map.put("cardNumber", couponRequest.getCardList().get(i).getCardNumber());
                map.put("cardName", couponRequest.getCardList().get(i).getCardName());
                list.add(map);
            }
        }
        paramMap.put("cardList", list);

        //获取优惠券的匹配结果
        mView.loading();
        mModel.getMatchCoupon(paramMap, new SingleCallBack<BaseResult<CouponMatchResultG>>() {

            @Override
            public void onResult(BaseResult<CouponMatchResultG> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccess()) {
                    CouponChoicePresenter.this.onMatchResult(baseResult.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 按张数刷新列表信息
     */
    public void matchCouponsByTicketCount(CouponRequest couponRequest){
        //整合所需参数
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("orderTime", DateUtil.getDateTimeString(System.currentTimeMillis()));
        paramMap.put("orderAmount", couponRequest.getOrderAmount());
        paramMap.put("tradeType", couponRequest.getTradeType());

        // Unlike matchCoupons, the flat intercity-style attach args are sent for any trade type
        // whenever they are present.
        if(couponRequest.getAttachArgs()!=null){
            Map<String, Object> attachArgs = new HashMap<>(3);
            attachArgs.put("coupon_region_start", couponRequest.getAttachArgs().getCouponRegionStart());
            attachArgs.put("coupon_region_end", couponRequest.getAttachArgs().getCouponRegionEnd());
            attachArgs.put("coupon_line", couponRequest.getAttachArgs().getCouponLine());
            paramMap.put("attachArgs", attachArgs);
        }

        List<Object> items=new ArrayList<>();
        // With cards, each card becomes one product item priced at its ticket price. Without
        // cards, getTicketCount() identical items are built from the request-level ticket price,
        // so a count of 3 gives 3 items, and a count of zero or less gives an empty list.
        if(couponRequest.getCardList()!=null && couponRequest.getCardList().size()>0) {
            for (int i = 0; i < couponRequest.getCardList().size(); i++) {
                CouponRequest.CouponCardInfo mCardInfo=couponRequest.getCardList().get(i);
                Map<String,Object> consumeItem=new HashMap<>(3);
                String mCardNo=mCardInfo.getCardNumber();
                consumeItem.put("discountCode",mCardInfo.getCardType()+":"+mCardNo);
                consumeItem.put("type", "product");
                consumeItem.put("price",mCardInfo.getTicketPrice());
                items.add(consumeItem);
            }
        }else{
            for(int i=0;i<couponRequest.getTicketCount();i++){
                Map<String,Object> consumeItem=new HashMap<>(3);
                // With no card, the discount code is just the bare separator.
                consumeItem.put("discountCode",":");
                consumeItem.put("type", "product");
                // The price is sent as a string, built by concatenating it onto an empty string.
                consumeItem.put("price",""+couponRequest.getTicketPrice());
                items.add(consumeItem);
            }
        }
        paramMap.put("orderConsumeItems",items);

        //获取优惠券的匹配结果
        mView.loading();
        mModel.matchCouponByOrderConsumeItem(paramMap, new SingleCallBack<BaseResult<CouponMatchResultG>>() {

            @Override
            public void onResult(BaseResult<CouponMatchResultG> baseResult) {
                mView.stopLoading();
                if(baseResult.isSuccess()) {
                    CouponChoicePresenter.this.onMatchResult(baseResult.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Single entry point used by all four match callbacks.
     */
    private void onMatchResult(CouponMatchResultG resultItem){
        updateCouponList(resultItem);
    }

    /**
     * 更新优惠券列表数据
     */
    private void updateCouponList(CouponMatchResultG resultItem) {
        // Cleared and reset before rebuilding so that entries from an earlier match do not linger.
        this.couponList.clear();
        couponCount = 0;
        List<CouponMatchResultG.CouponMatchInfo> list = resultItem.getCoupons();
        // When the available list is null, couponCount is 0 and only unmatched coupons are added.
        if(list != null) {
            //可用优惠券列表
            couponCount = list.size();
            for(int i = 0;i < list.size();i ++) {
                CouponMatchResultG.CouponMatchInfo item = list.get(i);
                // Only the coupon whose id equals checkedCouponId is set checked; any other coupon
                // keeps the check state it arrived with.
                if(checkedCouponId != null && checkedCouponId.equals(item.getId())) {
                    //默认选中的优惠券
                    item.setCheck(true);
                }
                // Only matched coupons are flagged available; unmatched coupons are appended below
                // with their flags as the server sent them.
                item.setAvailable(true);
                this.couponList.add(item);
            }
        }
        //不可用优惠券列表
        List<CouponMatchResultG.CouponMatchInfo> noMatchList = resultItem.getNoMatchCoupons();
        if(noMatchList != null) {
            this.couponList.addAll(noMatchList);
        }

        // Called even when both lists are null, so the view then sees an empty list.
        mView.notifyCouponList();
    }


}
