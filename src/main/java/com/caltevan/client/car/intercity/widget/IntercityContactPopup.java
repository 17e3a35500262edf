/*
 * A contact picker for intercity orders that caps how many passengers can be chosen and can
 * require an ID-card document type. The constructor registers onContactClick as the inherited
 * passenger-check listener. It filters each tap before passing it on to choiceContact.
 */
package com.caltevan.client.car.intercity.widget;

import android.app.Activity;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.passenger.BaseContactPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

public class IntercityContactPopup extends BaseContactPopup {

    /**
     * Maximum number of chosen contacts; once choiceList reaches this size, a tap on an unchosen
     * contact is refused.
     */
    public int block;
    private boolean mustIdCard = false;
    private String blockToast = "";

    public IntercityContactPopup(Activity activity,int block){
        super(activity, BizType.CAR_INTERCITY);
        this.block = block;
        initListener();
    }

    private void onContactClick(int position){
        if(mustIdCard && !contactList.get(position).getDefaultCardInfo().isIdCard()){
            ToastUtil.showShortToast(activity,"该线路只支持身份证证件类型");
        }else{
            // Contacts already chosen still pass at the limit, so a tap on them still reaches
            // choiceContact. Example: with block 2 and two chosen, a third contact shows the
            // toast, while one of the two goes through.
            if(choiceList.size() >= block && !contactList.get(position).isChoice()){
                // An empty custom message falls back to the default over-limit text.
                String block_msg = !TextUtil.isEmptyString(blockToast) ? blockToast : "超过限购人数，无法继续添加！";
                ToastUtil.showShortToast(activity, block_msg);
            }else{
                choiceContact(position,contactList.get(position).isChoice());
            }
        }
    }

    private void initListener(){
        setOnPassengerCheckListener(this::onContactClick);
    }

    public void setBlockToast(String blockToast){
        this.blockToast = blockToast;
    }

    public void setIsMustIdCard(boolean mustIdCard){
        this.mustIdCard = mustIdCard;
    }

}
