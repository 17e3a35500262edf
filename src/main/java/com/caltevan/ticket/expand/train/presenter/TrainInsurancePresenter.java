/*
 * Holds the insurance options for one train ticket and tracks which single option is chosen.
 * Callers set price and stationNo, and optionally selectedNo, before queryInsurance; the model
 * call fills insuranceList through refreshInsuranceList, which always appends a "不购买" entry last.
 * The choice lives only in each entry's checked flag, so getCheckedInsurance,
 * isNoInsuranceSelected and selectInsurance all read or change those flags, and they rely on the
 * list having been filled first.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车票 保险
 */

public class TrainInsurancePresenter extends BaseTicketPresenter<TrainInsurancePresenter.TrainView,TrainModel>{
    public String price;//票价

    public String stationNo;//车站编号

    /**
     * Read only when a query result arrives: a non-empty value pre-checks the product with the
     * same number, and an empty one pre-checks the "不购买" entry.
     */
    public String selectedNo;//已选保险编号

    /**
     * After a successful query the last element is always the "不购买" entry, and selectInsurance and
     * isNoInsuranceSelected find it by that position.
     */
    public List<TrainInsuranceInfo> insuranceList = new ArrayList<>();

    public TrainInsurancePresenter(Context context,TrainView View,TrainModel Model){
        super(context,View,Model);
    }

    /**
     * 更新保险列表数据，末尾追加"不购买"选项
     * @param dataList
     */
    private void refreshInsuranceList(List<TrainInsuranceInfo> dataList){
		// The list is rebuilt from scratch, so a second query replaces the earlier options and
		// their checked state.
		insuranceList.clear();

		// Given products "A" and "B" with selectedNo "B", only "B" is checked; if no number
		// matches, nothing in the list ends up checked and getCheckedInsurance returns null.
		if(!TextUtil.isEmptyString(selectedNo)){
			for(int index = 0; index < dataList.size(); index ++){
				dataList.get(index).setChecked(dataList.get(index).getNo().equals(selectedNo) ? BooleanType.TRUE : BooleanType.FALSE);
				insuranceList.add(dataList.get(index));
			}
		}else{
			for(TrainInsuranceInfo insuranceInfo : dataList){
				insuranceInfo.setChecked(BooleanType.FALSE);
			}
			insuranceList.addAll(dataList);
		}

		TrainInsuranceInfo insuranceInfo = new TrainInsuranceInfo();
		insuranceInfo.setName("不购买");
		insuranceInfo.setDesc("出票慢");
		// This entry is checked exactly when selectedNo is empty, which matches the branch above
		// that unchecked every product.
		insuranceInfo.setChecked(TextUtil.isEmptyString(selectedNo) ? BooleanType.TRUE : BooleanType.FALSE);
		insuranceList.add(insuranceInfo);
	}

    /**
     * 获取已选保险
     * @return
     */
    public TrainInsuranceInfo getCheckedInsurance(){
        // Returns the first checked entry in list order, or null when nothing is checked or the
        // list is empty.
        for(int i = 0; i < insuranceList.size(); i ++){
            if(insuranceList.get(i).getChecked() == BooleanType.TRUE){
                return insuranceList.get(i);
            }
        }
        return null;
    }

    /**
     * "不购买"选项未被选中时返回true
     * @return
     */
    public boolean isNoInsuranceSelected(){
    	// The last element is the "不购买" entry; before a query has filled the list, the index is -1
    	// and get throws.
    	return insuranceList.get(insuranceList.size() - 1).getChecked() != BooleanType.TRUE;
	}

    /**
     * 选择保险
     * @param choicePosition
     */
    public void selectInsurance(int choicePosition){
        // An out-of-range position throws here, before any flag changes. Checking the chosen entry
        // first and then clearing all others leaves exactly one entry checked.
        insuranceList.get(choicePosition).setChecked(BooleanType.TRUE);
        for(int i = 0; i < insuranceList.size(); i ++){
            if(i != choicePosition){
				if(insuranceList.get(i).getChecked() == BooleanType.TRUE){
					insuranceList.get(i).setChecked(BooleanType.FALSE);
				}
			}
        }
        // The view gets notifyInsuranceData when the last entry ("不购买") is chosen, and
        // notifyInsuranceChoice for any real product.
        if(choicePosition != insuranceList.size() - 1){
        	mView.notifyInsuranceChoice();
		}else{
        	mView.notifyInsuranceData();
		}

    }

    /**
     * 查询保险
     */
    public void queryInsurance(){
		Map<String,String> paramsMap = new HashMap<>(2);
		paramsMap.put("price",price);
		paramsMap.put("stationNo",stationNo);

		mView.loading();
		mModel.getInsuranceByPrice(paramsMap, new SingleCallBack<BaseResult<TrainInsuranceInfo.TrainInsuranceResult>>() {
			@Override
			public void onResult(BaseResult<TrainInsuranceInfo.TrainInsuranceResult> result) {
				mView.stopLoading();
				if(result.isSuccess()){
					// The products are copied into a new list, but the elements are shared, so the
					// checked flags set in refreshInsuranceList change those objects. On a result
					// that is not a success, loading stops and the list is left as it was, with no
					// notification.
					List<TrainInsuranceInfo> dataList = new ArrayList<>(result.getBody().getInsuranceProducts());
					refreshInsuranceList(dataList);
					mView.notifyInsuranceData();
				}
			}

			@Override
			public void onError(Throwable e) {
				mView.netError(e);
			}
		});
	}

    public interface TrainView extends BaseTicketView {
        void notifyInsuranceData();
        void notifyInsuranceChoice();
    }
}
