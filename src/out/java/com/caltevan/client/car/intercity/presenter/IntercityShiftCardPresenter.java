/*
 * Presenter for an intercity quick-shift product: it loads the shift detail, single member cards
 * and the refund rules, showing the view's loading state around each request. getQuickShiftDetail
 * must succeed first, because getQuickRefundRule reads the line number from the stored
 * mQuickShift. Refund rules are turned into a ProtocolTemplateReq and handed to the view through
 * notifyToProtocol. Request errors go to the view's netError.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.bean.ProtocolTemplateReq;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickRefundRuleResult;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBasePresenter;
import com.caltevan.client.mvp.CarBaseView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntercityShiftCardPresenter extends CarBasePresenter<IntercityShiftCardPresenter.IntercityShiftView, IntercityModel> {

    public IntercityShiftCardPresenter(Context context, IntercityShiftView view, IntercityModel model) {
        super(context, view, model);
    }

    public interface IntercityShiftView extends CarBaseView {

        void notifyQuickShiftDetail();

        void notifyMemberCard(MemberCardResultG result,int way);

        void notifyToProtocol(ProtocolTemplateReq req);
    }

    /**
     * Set only by a successful getQuickShiftDetail. Until then it is null, which makes
     * getQuickRefundRule stop with a toast.
     */
    public QuickShiftDetailResult mQuickShift;
    public ArrayList<MemberLineResultG> mCardList = new ArrayList<>();
    public ArrayList<MemberLineResultG> mSystemCardList = new ArrayList<>();
    /**
     * Read by getQuickShiftDetail: true sends the source "mix", and false sends an empty source.
     */
    public boolean mIsMix =false;

    public void getMemberCardOne(String id,int way) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCardId", id);
        mView.loading();
        mModel.getMemberCardOne(map, new SingleCallBack<BaseResult<MemberCardResultG>>() {
            @Override
            public void onResult(BaseResult<MemberCardResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The way value is passed back unchanged alongside the card; a failed result
                    // with no error only stops loading.
                    mView.notifyMemberCard(result.getBody(),way);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void getQuickRefundRule() {
        if (mQuickShift == null) {
            ToastUtil.showShortToast(mContext,"线路信息有误");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lineNo", mQuickShift.getLineNo());
        mView.loading();
        mModel.getQuickRefundRule(map, new SingleCallBack<BaseResult<List<QuickRefundRuleResult>>>() {
            @Override
            public void onResult(BaseResult<List<QuickRefundRuleResult>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    buildProtocol(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    private void buildProtocol(List<QuickRefundRuleResult> list){

        ProtocolTemplateReq req = new ProtocolTemplateReq();

        ProtocolTemplateReq.NormalInfo info = new ProtocolTemplateReq.NormalInfo();

        List<ProtocolTemplateReq.TemplateInfo> template = new ArrayList<>();
        ProtocolTemplateReq.TemplateInfo info1 = new ProtocolTemplateReq.TemplateInfo();
        info1.setStartMark("@start@");
        info1.setEndMark("@end@");
        List<ProtocolTemplateReq.TemplateCar> cars = new ArrayList<>();

        for (int i=0;i<list.size();i++){
            // Rules with an empty fee are skipped. Any other text is parsed as a double, and a
            // non-numeric value makes parseDouble throw.
            if(TextUtil.isEmptyString(list.get(i).getFeePercent())){
                continue;
            }
            double rate = Double.parseDouble(list.get(i).getFeePercent());
            if(rate ==100){
                info.setStartMinute(list.get(i).getStartMinute());
            }else if(rate == 0){
                info.setEndMinute(list.get(i).getEndMinute());
            }else{
                ProtocolTemplateReq.TemplateCar car = new ProtocolTemplateReq.TemplateCar();
                car.setStartMinute(list.get(i).getStartMinute());
                car.setEndMinute(list.get(i).getEndMinute());
                car.setFeePercent(list.get(i).getFeePercent());
                cars.add(car);
            }
        }

        info1.setArrays(cars);
        template.add(info1);
        req.setNormal(info);
        req.setList(template);
        mView.notifyToProtocol(req);
    }

    public void getQuickShiftDetail(String productNo) {
        Map<String, String> map = new HashMap<>();
        map.put("productNo", productNo);
        map.put("source",mIsMix?"mix":"");
        mView.loading();
        mModel.getQuickShiftDetail(map, new SingleCallBack<BaseResult<QuickShiftDetailResult>>() {
            @Override
            public void onResult(BaseResult<QuickShiftDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Stored before notifying, so both the view and later getQuickRefundRule calls
                    // see the new detail.
                    mQuickShift = result.getBody();
                    mView.notifyQuickShiftDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }
}
