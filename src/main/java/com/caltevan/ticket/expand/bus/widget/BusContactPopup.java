/*
 * Filters which saved contacts can be ticked as bus passengers before the base contact popup marks
 * them chosen. A tick on a row passes three gates in order: the purchase limit in block, the
 * child-ticket rule set by setIsCanBuyChild, and the allowed ID-card types loaded by
 * setAllowTicketType. A row that clears all three goes straight to choiceContact, and a child
 * refused by the second gate can still be chosen through the full-price button of a tip popup. The
 * setters should run before the user starts ticking rows, since each tick reads their current
 * state.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.passenger.BaseContactPopup;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BusContactPopup extends BaseContactPopup {

    private TextPopup popup;

    /**
     * Keys are allowed card-type codes, and the stored value is only a presence marker, since
     * lookups test get() against null. An empty map means every card type is accepted.
     */
    private final Map<String,String> allowedTypes=new HashMap<>();
    private String ticketTypeNames;

    private boolean canBuyChild=false;

    /**
     * Maximum number of passengers that may be chosen, taken from the constructor's maxBook.
     */
    public int block;

    public BusContactPopup(Activity context, int maxBook) {
        super(context, BizType.TICKET);
        this.block=maxBook;
        setupListeners();
    }

    private void setupListeners() {
        setOnPassengerCheckListener(this::onPassengerChecked);
        setOnDismissListener(this::dismissPopup);
    }

    private void onPassengerChecked(int position) {
        // The limit only blocks adding. With block 3 and three rows already chosen, a fourth row
        // is refused, but a chosen row can still be unticked.
        if(choiceList.size()>=block&&!contactList.get(position).isChoice()){
            ToastUtil.showShortToast(activity,"超过限购人数，无法继续添加！");
            return;
        }
        boolean choice=contactList.get(position).isChoice();
        // Unticking a child is never intercepted. Only adding a child while child tickets are not
        // sold shows the tip instead.
        if(!choice&&!canBuyChild&&contactList.get(position).isChildType()){
            showHalfPriceTip(position);
            return;
        }
        if(null==allowedTypes||allowedTypes.size()<=0){
            choiceContact(position,choice);
            return;
        }
        boolean canNext=false;
        // A contact passes if any one of its cards has a type code present in allowedTypes.
        for(int i=0;i<contactList.get(position).getCardInfo().size();i++){
            if(null!=allowedTypes.get(contactList.get(position).getCardInfo().get(i).getCardTypeEnum().getType())){
                canNext=true;
                break;
            }
        }
        if(canNext){
            choiceContact(position,choice);
            return;
        }
        ToastUtil.showShortToast(activity,"当前车站不支持该证件类型，请补充身份证等常用证件");
    }

    private void showHalfPriceTip(int position) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        popup=new TextPopup(activity).setText("该班次不售卖儿童半价票，你可以选择全价购买",
                ContextCompat.getColor(activity,R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("购买全价票","取消")
                .setOnLeftListener(()-> chooseFullPrice(position))
                .showPopup();
    }

    /**
     * Passes false, the same flag the direct path would pass here, because the tip is only shown
     * for a row that is not yet chosen.
     */
    private void chooseFullPrice(int position) {
        choiceContact(position,false);
    }

    private void dismissPopup() {
        if (null != popup) {
            popup.dismiss();
        }
    }

    /**
     * Unknown codes give an empty alias, which leaves an empty slot between separators in the
     * joined names.
     */
    private String getTypeAlias(String type){
        IdType idType = IdType.typeOf(type);
        if (idType != null) {
            return idType.getAlias();
        }
        return "";
    }

    /**
     * Rebuilds the allowed types from a comma-separated code list, along with the matching aliases
     * joined by 、. For "A,B" both keys go in and the names read aliasA、aliasB. Each call replaces
     * the previous set.
     */
    public void setAllowTicketType(String copy){
        allowedTypes.clear();
        ticketTypeNames="";
        if(TextUtil.isEmptyString(copy)){
            return;
        }
        // A string made only of commas splits into an empty array, so the map stays empty and no
        // card filter applies.
        if (copy.contains(",")) {
            String[] list = copy.split(",");
            if(list.length>0){
                for(String ticketType:list){
                    allowedTypes.put(ticketType,"1");
                    ticketTypeNames+=getTypeAlias(ticketType)+"、";
                }
                // drop the trailing separator
                ticketTypeNames=ticketTypeNames.substring(0,ticketTypeNames.length()-1);
            }
        }else{
            allowedTypes.put(copy,"1");
            ticketTypeNames=getTypeAlias(copy);
        }
    }

    public void setIsCanBuyChild(boolean isCanBuyChild){
        this.canBuyChild=isCanBuyChild;
    }
}
