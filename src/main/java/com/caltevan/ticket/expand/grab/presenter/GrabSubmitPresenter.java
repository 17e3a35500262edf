/*
 * Presenter behind the grab-ticket submit screen. The view fills the public fields (dates, seats,
 * trains, grabTrain) and the presenter turns them into requests. classifyTrains splits allTrains
 * and sets queryTrain, which loadTrainDetail needs before it can fetch the train detail, pick the
 * checked speed product and notify the view. submitBooking needs trainDetail from that load, a
 * selected product, a non-empty seatInfos and grabTrain. It posts the order, and on success
 * requestPayForward chooses web or native payment. The contact phone comes from memory, then the
 * local user table, then the server.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.train.TrainAddPassengerResult;
import com.caltevan.ticket.data.entity.train.TrainBookTrainResult;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.GrabCheckType;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.GrabModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 功能：抢票提交
 */

public class GrabSubmitPresenter extends BaseTicketPresenter<GrabSubmitPresenter.GrabTrainView, GrabModel> {

    /**
     * Selected ride dates; joined by comma into drvDate for detail requests and into auxTicketTime
     * for booking.
     */
    public List<TrainDateInfo> driveDates;
    /**
     * Selected seats; the first one's class is the booking seatClass, all classes form
     * auxSeatClass, and their highest price is sent as maxTicketPirce.
     */
    public List<TrainShiftSeatInfo> seatInfos;
    /**
     * Supplies grabFromStationNo and grabToStationNo in submitBooking, so it must be set before
     * booking.
     */
    public TrainResult.TrainInfo grabTrain;
    /**
     * Copied from trainDetail only when isAccountLoggedIn holds, so it keeps its old value after a
     * load without a logged-in account.
     */
    public TrainDetailResult.MobileTicketInfo accountStatus;
    public UserInfoResultG userInfo;
    /**
     * Set by loadTrainDetail to the first product the server marks checked; submitBooking refuses
     * to run while it is null.
     */
    public TrainDetailResult.SpeedProductModel selectedSpeedProduct;
    /**
     * Rebuilt on every successful loadTrainDetail, with the checked entry swapped for a clone
     * flagged as checked.
     */
    public List<TrainDetailResult.SpeedProductModel> speedProducts = new ArrayList<>();
    /**
     * Input of classifyTrains, which iterates it directly, so it must be non-null before that
     * call.
     */
    public List<TrainResult.TrainInfo> allTrains;

    private final GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configTrainBase;
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    /**
     * Server price of the first seat in the loaded detail; left unchanged when the detail has no
     * seats.
     */
    public double seatPrice = 0D;
    public TrainDetailResult trainDetail;
    /**
     * Trains whose check type is GOOD_CHECK, filled by classifyTrains and listed first, tagged, by
     * joinPriorityTrainNos.
     */
    public List<TrainResult.TrainInfo> priorityTrains = new ArrayList<>();
    /**
     * Trains whose check type is CHECKED; joinTrainNos sends them as auxTrainNo.
     */
    public List<TrainResult.TrainInfo> trains = new ArrayList<>();
    /**
     * Clone of the last GOOD_CHECK train seen by classifyTrains; its stations and number drive
     * both detail requests.
     */
    public TrainResult.TrainInfo queryTrain;

    /**
     * Opens two DAO wrappers: train config comes from the ticket module's session, user info from
     * a separate GreenDaoManagerG built on the context.
     */
    public GrabSubmitPresenter(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
        configTrainBase = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        GreenDaoManagerG greenDaoManager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(greenDaoManager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Each date is prefixed with a comma and the leading one is cut off, so dates "A","B" give
     * ",A,B" and then "A,B"; a null or empty list gives "".
     */
    private String joinDriveDates() {
        StringBuilder ticketDate = new StringBuilder();
        if (driveDates != null && driveDates.size() > 0) {
            for (TrainDateInfo date : driveDates) {
                ticketDate.append(",").append(date.getDateString());
            }
            if (ticketDate.length() > 0) {
                ticketDate = new StringBuilder(ticketDate.substring(1, ticketDate.length()));
            }
        }
        return ticketDate.toString();
    }

    /**
     * Same comma join as the dates, over each seat's class type, e.g. two seats give "t1,t2"; null
     * or empty seatInfos gives "".
     */
    private String joinSeatClasses() {
        StringBuilder seats = new StringBuilder();
        if (seatInfos != null && seatInfos.size() > 0) {
            for (TrainShiftSeatInfo seat : seatInfos) {
                seats.append(",").append(seat.getSeatClass().getType());
            }
            if (seats.length() > 0) {
                seats = new StringBuilder(seats.substring(1, seats.length()));
            }
        }
        return seats.toString();
    }

    /**
     * Starts at 0 and keeps the larger value, so prices 100 and 250 give 250.0, and null or empty
     * seatInfos gives 0.0.
     */
    private double getMaxPrice() {
        double maxPrice = 0D;
        if (seatInfos != null && seatInfos.size() > 0) {
            for (TrainShiftSeatInfo item : seatInfos) {
                maxPrice = Math.max(item.getPriceInt(), maxPrice);
            }
        }

        return maxPrice;
    }

    /**
     * Joins only the CHECKED trains, not the priority ones; "G1","G2" become ",G1,G2" and then
     * "G1,G2", and an empty list gives "".
     */
    private String joinTrainNos() {
        StringBuilder trains = new StringBuilder();
        for (TrainResult.TrainInfo train : this.trains) {
            trains.append(",").append(train.getTrainNo());
        }
        if (trains.length() > 1) {
            trains = new StringBuilder(trains.substring(1, trains.length()));
        }
        return trains.toString();
    }

    /**
     * Display form of the date join, using each date's full text instead of its date string.
     */
    public String joinDateFullTexts() {
        StringBuilder ticketDate = new StringBuilder();
        if (driveDates != null && driveDates.size() > 0) {
            for (TrainDateInfo date : driveDates) {
                ticketDate.append(",").append(date.getFullText());
            }
            if (ticketDate.length() > 0) {
                ticketDate = new StringBuilder(ticketDate.substring(1, ticketDate.length()));
            }
        }
        return ticketDate.toString();
    }

    /**
     * Callbacks the presenter drives: detail loaded, child passenger ready, pay by URL or
     * natively, and the user's phone.
     */
    public interface GrabTrainView extends BaseTicketView {

        int RESULT_MOBILE_LOGIN = 5;
        int RESULT_CHOICE_PHONE = 6;

        void notifyTrainDetail();

        void notifyAddChild(PassengerResultG info);

        void notifyToPay(String title, String url, String tradeType);

        void notifyUserPhone(String phone);

        void notifyToNativePay(String orderNo);
    }

    /**
     * The cursor must sit on a contacts row that has HAS_PHONE_NUMBER and _ID columns; it is read
     * but not closed here. A second query lists that contact's phone rows, and the loop overwrites
     * on each row, so the last number wins. Dashes and spaces are stripped, e.g. "138-0000 1111"
     * becomes "13800001111". A contact with no phone gives "".
     */
    public String getContactPhone(Cursor cursor){
        int phoneColumn = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
        String phoneResult = "";
        if (phoneColumn > 0) {
            //得到联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //得到联系人电话号码的URI
            Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            //调用ContentResolver的query方法
            Cursor phones = mContext.getContentResolver().query(phoneUri, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            //能移到第一条说明有电话号码，否则没有
            if (phones != null && phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String phone = phones.getString(index);
                    phoneResult = phone;
                    phones.moveToNext();
                }
            }
            // Only the phone query opened here is closed; the caller keeps ownership of the passed
            // cursor.
            if (phones != null && !phones.isClosed()) {
                phones.close();
            }
        }
        return phoneResult.replace("-", "").replace(" ", "");
    }

    /**
     * Inserts explicit line breaks so that each line fits the view's width minus horizontal
     * padding, measuring with the view's own Paint. A paragraph is appended whole when it fits and
     * otherwise is broken character by character.
     */
    public String wrapTextToWidth(TextView tv) {
        //文本内容
        String content = tv.getText().toString();
        //画笔
        Paint paint = tv.getPaint();
        //可绘制宽度
        float width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        //去除'\r'后按段落分隔文本
        String[] paragraphs = content.replaceAll("\r", "").split("\n");
        //最后要返回的内容
        StringBuilder result = new StringBuilder();
        //遍历各段
        for (String paragraph : paragraphs) {
            //当前段落宽度
            float currentWidth = paint.measureText(paragraph);
            // Paragraphs that already fit are kept whole, so only over-wide paragraphs get forced
            // breaks.
            if (currentWidth <= width) {
                //当前段落如果宽度比较短，直接添加
                result.append(paragraph);
            } else {
                //说明是长段落，需要换行
                //与上一个字符的宽度累加值
                float plus = 0f;
                //逐字符遍历当前段落
                for (int i = 0; i != paragraph.length(); i++) {
                    char c = paragraph.charAt(i);
                    //当前字符宽度
                    float charWidth = paint.measureText(String.valueOf(c));
                    plus += charWidth;
                    // The second test lets a character start a fresh line even when that one
                    // character is wider than the line; without it the retry below would loop
                    // forever on that character.
                    if (plus <= width || plus == charWidth) {
                        //小于当前宽度直接追加
                        result.append(c);
                    } else {
                        // On overflow a break is written, i is stepped back and the sum reset, so
                        // the same character is retried at the start of the new line. With width
                        // 30 and 10-wide characters, "abcd" becomes "abc\nd".
                        result.append("\n");
                        i--;
                        plus = 0f;
                    }
                }
            }
            // Each paragraph gets a newline, which also restores the breaks that split removed.
            result.append("\n");
        }
        // The last appended newline is dropped unless the original text ended with one; for empty
        // text "" becomes "\n" and then "" again.
        if (!content.endsWith("\n")) {
            //除去末尾多余的换行
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    /**
     * Same comma join as joinDriveDates, but over the list passed in; null or empty gives "".
     */
    public String joinDateStrings(List<TrainDateInfo> dates) {
        StringBuilder ticketDate = new StringBuilder();
        if (dates != null && dates.size() > 0) {
            for (TrainDateInfo date : dates) {
                ticketDate.append(",").append(date.getDateString());
            }
            if (ticketDate.length() > 0) {
                ticketDate = new StringBuilder(ticketDate.substring(1, ticketDate.length()));
            }
        }
        return ticketDate.toString();
    }

    /**
     * Asks the server for a cashier URL for the order.
     */
    public void requestPayForward(final String orderId){
        Map<String,String> params = new HashMap<>(3);
        params.put("tradeType", "APP");
        params.put("orderId", orderId);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.getPayForwardUrl(params, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                // A successful reply with a non-empty URL opens the web cashier titled "收银台" with
                // the train trade type. A failed reply or an empty URL falls through to native
                // payment with the same order id.
                if(result.isSuccess()){
                    String url = result.getBody().getForwardUrl();
                    if(!TextUtil.isEmptyString(url)){
                        mView.notifyToPay("收银台",url,BizTradeType.TRAIN.getTradeType());
                        return;
                    }
                }
                mView.notifyToNativePay(orderId);
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * Only the first passenger is looked at, because the loop breaks at once. The child is given
     * that passenger's default card type, plus a remark asking to collect tickets with that
     * passenger's ID. An empty list, or a first passenger with no card type, shows the "child
     * needs adult" popup instead.
     */
    public void attachCardInfo(List<PassengerResultG> passengers,PassengerResultG info){
        IdType cardType = null;
        String remarks = null;
        for(PassengerResultG bean :passengers) {
            PassengerResultG.CardInfo card = bean.getDefaultCardInfo();
            cardType = card.getCardTypeEnum();
            remarks = "请使用" + bean.getUserName() + "的证件取票";
            break;
        }
        if(cardType==null){
            mView.showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }
        List<PassengerResultG.CardInfo> cards = new ArrayList<>();
        cards.add(new PassengerResultG.CardInfo(cardType,remarks));
        info.setCardInfo(cards);
        mView.notifyAddChild(info);
    }

    /**
     * Like attachCardInfo, but builds a new CHILD passenger from the add-passenger result, with
     * its phone and name. It borrows the first listed passenger's card type and pickup remark, and
     * shows the same popup when there is none.
     */
    public void addChildPassenger(List<PassengerResultG> passengers,TrainAddPassengerResult child){
        IdType cardType = null;
        String remarks = null;
        for(PassengerResultG bean :passengers){
            cardType = bean.getDefaultCardInfo().getCardTypeEnum();
            remarks ="请使用"+bean.getUserName()+"的证件取票";
            break;
        }
        if(cardType==null){
            mView.showPopup(mContext.getString(R.string.child_need_adult));
            return;
        }
        PassengerResultG result = new PassengerResultG();
        result.setPhone(child.getPhone());
        result.setRiderType(PassengerType.CHILD);
        result.setUserName(child.getPassengerName());
        List<PassengerResultG.CardInfo> cards = new ArrayList<>();
        cards.add(new PassengerResultG.CardInfo(cardType,remarks));
        result.setCardInfo(cards);
        mView.notifyAddChild(result);
    }

    /**
     * Builds the booking request from trainDetail, the first seat, the contact phone and the fixed
     * order, journey and no-seat flags.
     */
    public void submitBooking(List<Map<String,String>> passengers,String phone){
        if(selectedSpeedProduct == null){
            mView.showPopup("请完善抢票信息");
            return ;
        }
        Map<String,Object> params = new HashMap<>(18);
        // trainDetail must already be loaded, since it is dereferenced with no check.
        TrainDetailResult.TrainInfo trainInfo = trainDetail.getTrainInfo();
        params.put("trainNo", trainInfo.getTrainNo());
        params.put("drvDate",trainDetail.getTrainInfo().getDriveDate());
        // Requires at least one selected seat; the remaining seats only travel in auxSeatClass.
        params.put("seatClass", seatInfos.get(0).getSeatClass().getType());
        params.put("fromStationNo", trainInfo.getFromStationNo());
        params.put("toStationNo", trainInfo.getToStationNo());
        params.put("contactPhone", phone);
        params.put("orderType", "1");
        params.put("journeyType", "1");
        params.put("acceptNoSeat","1");
        // The third-party account number is sent only when the detail carries a non-empty one.
        String threeAccount = trainDetail.getAccountStatus() == null ? "" : trainDetail.getAccountStatus().getAccountNo();
        if(!TextUtil.isEmptyString(threeAccount)){
            params.put("accountNo",threeAccount);
        }
        params.put("passengers", passengers);

        // Auxiliary fields widen the grab: the CHECKED trains, every selected seat class and every
        // selected date.
        params.put("auxTrainNo",joinTrainNos());
        params.put("auxSeatClass", joinSeatClasses());
        params.put("auxTicketTime",joinDriveDates());
        TrainDetailResult.SpeedProductModel product = selectedSpeedProduct;
        params.put("speedProductNo", product == null ? "" : product.getProductNo());
        params.put("grabCloseTime","");
        params.put("grabFromStationNo",grabTrain.getFromStationNo());
        params.put("grabToStationNo", grabTrain.getToStationNo());
        mModel.bookTrainTicket(params, new SingleCallBack<BaseResult<TrainBookTrainResult>>() {
            @Override
            public void onResult(BaseResult<TrainBookTrainResult> result) {
                // Only a successful reply stores the "train_shift_check" flag and moves on to
                // payment with the returned order number. A non-success reply triggers no view
                // call.
                if(result.isSuccess()){
                    LocalCache.writeSimpleString(mContext,"train_shift_check","1");
                    requestPayForward(result.getBody().getOrderNo());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });

    }

    /**
     * Looks up train config rows by name and returns the first row's value, or "" when no row
     * matches.
     */
    public String queryConfigValue(String name){
        WhereCondition Condition = ConfigTrainBeanDao.Properties.Name.eq(name);
        List<ConfigTrainBean> configs = configTrainBase.searchEveryWhere(Condition);
        if(configs.size()>0){
            return configs.get(0).getValue();
        }
        return "";
    }

    /**
     * Turns the selected passengers into request maps. Children carry the card type and number of
     * the first ADULT in the list, so with adult A (card X) and child C, C is sent with card X.
     * With no adult, children get empty card fields. Birthday and sex are fixed values for every
     * passenger.
     */
    public List<Map<String, String>> buildPassengerMaps(List<PassengerResultG> selectedPassengers) {
        List<Map<String,String>> passengers = new ArrayList<>();
        String adultCardNo="";
        String adultCardTypeValue="";
        for(PassengerResultG p:selectedPassengers){
            if(p.getRiderType()== PassengerType.ADULT){
                adultCardNo = p.getDefaultCardInfo().getCardNo();
                adultCardTypeValue = p.getDefaultCardInfo().getCardTypeEnum().getType();
                break;
            }
        }
        // An empty selection returns an empty list.
        if(selectedPassengers.size()>0){
            for(PassengerResultG p :selectedPassengers){
                Map<String,String> passenger = new HashMap<>(7);
                passenger.put("passengerId",p.getRiderNo());
                passenger.put("passengerType",p.getPassengerType2());
                passenger.put("passengerName",p.getUserName());
                passenger.put("cardType",p.getRiderType() == PassengerType.CHILD?adultCardTypeValue:p.getDefaultCardInfo().getCardTypeEnum().getType());
                passenger.put("cardNo",p.getRiderType() == PassengerType.CHILD?adultCardNo:p.getDefaultCardInfo().getCardNo());
                passenger.put("birthday","0001-01-01 00:00:00");
                passenger.put("sex", "M");
                passengers.add(passenger);
            }
        }
        return passengers;
    }

    /**
     * Colors only the first "(优先)" found; its four characters are covered from start to start+4.
     * Exclusive-inclusive means text inserted right after it takes the color too.
     */
    public SpannableStringBuilder highlightPriority(String str){
        SpannableStringBuilder spannableTime = new SpannableStringBuilder(str);
        if(str.contains("(优先)")){
            int start = str.indexOf("(优先)");
            //为(优先)标识设置颜色
            spannableTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ticket_grey_1)),
                    start,start+4,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableTime;
    }
    /**
     * Priority trains come first, then CHECKED trains, joined by commas. Priority numbers get the
     * "(优先)" tag only when there are CHECKED trains, so priority G1 with G2 and G3 gives
     * "G1(优先),G2,G3", and G1 alone gives "G1".
     */
    public String joinPriorityTrainNos(){
        StringBuilder trains = new StringBuilder();
        for(TrainResult.TrainInfo train:priorityTrains){
            int size = this.trains.size();
            if(trains.length() > 0){
                trains.append(",");
            }
            trains.append(train.getTrainNo());
            if(size > 0){
                trains.append("(优先)");
            }
        }
        for(TrainResult.TrainInfo train :this.trains){
            if(trains.length() > 0){
                trains.append(",");
            }
            trains.append(train.getTrainNo());
        }
        return trains.toString().trim();
    }

    /**
     * True as soon as one map's passengerType differs from the child type; an empty list gives
     * false.
     */
    public boolean hasNonChildPassenger(List<Map<String,String>> passengers){
        boolean hasNonChild = false;
        for (Map<String,String> p:passengers){
            if(!Objects.equals(p.get("passengerType"), PassengerType.CHILD.getType())){
                hasNonChild = true;
                break;
            }
        }
        return  hasNonChild;
    }
    /**
     * Display form of the seat join, using seat names, e.g. two seats give "n1,n2"; null or empty
     * gives "".
     */
    public String joinSeatNames(){
        StringBuilder seats = new StringBuilder();
        if(seatInfos != null && seatInfos.size() >0){
            for(TrainShiftSeatInfo seat:seatInfos){
                seats.append(",").append(seat.getSeatName());
            }
            if(seats.length() > 0) {
                seats = new StringBuilder(seats.substring(1, seats.length()));
            }
        }
        return seats.toString();
    }

    /**
     * Does nothing without queryTrain. It sends the joined dates and the highest selected seat
     * price with that train's stations and number.
     */
    public void loadTrainDetail(){
        if(queryTrain == null)
            return ;
        Map<String,String> params = new HashMap<>(5);
        params.put("fromStationNo",queryTrain.getFromStationNo());
        params.put("toStationNo",queryTrain.getToStationNo());
        params.put("drvDate",joinDateStrings(driveDates));
        params.put("trainNo", queryTrain.getTrainNo());
        params.put("maxTicketPirce",String.valueOf(getMaxPrice()));
        mView.loading();
        mModel.getTrainDetail(params, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                // On a failed reply the view only stops loading and notifyTrainDetail is not
                // called.
                if(result.isSuccess()){
                    trainDetail = result.getBody();
                    if(isAccountLoggedIn()){
                        accountStatus = trainDetail.getAccountStatus();
                    }
                    // The product list is rebuilt from the new detail, so entries from an earlier
                    // load never linger.
                    speedProducts.clear();
                    speedProducts.addAll(trainDetail.getSpeedProducts());
                    if(speedProducts != null && speedProducts.size() > 0){
                        int i = 0;
                        // i tracks the position of the product being checked, so the first checked
                        // one can be replaced in place. The list then holds a clone with its check
                        // flag set, while selectedSpeedProduct keeps the server object. If no
                        // product is checked, selectedSpeedProduct keeps its previous value.
                        for(TrainDetailResult.SpeedProductModel p: speedProducts){
                            if(p.getChecked() == BooleanType.TRUE){
                                selectedSpeedProduct = p;
                                TrainDetailResult.SpeedProductModel tmp = p.cloneInfo();
                                tmp.setCheck(true);
                                speedProducts.set(i,tmp);
                                break;
                            }
                            i++;
                        }
                    }
                    // Only the first seat of the detail sets seatPrice.
                    TrainDetailResult.TrainInfo trainInfo = trainDetail.getTrainInfo();
                    if(trainInfo.getSeatList() != null && trainInfo.getSeatList().size()>0){
                        TrainDetailResult.SeatModel seat = trainInfo.getSeatList().get(0);
                        seatPrice = seat.getServerPriceDouble();
                    }
                    mView.notifyTrainDetail();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * Repeats loadTrainDetail's request, but does not check queryTrain, which must therefore be
     * set. It updates only trainDetail and accountStatus: the speed products, seatPrice and the
     * view's detail callback are left alone.
     */
    public void refreshTrainDetail(){
        Map<String,String> params = new HashMap<>(5);
        params.put("fromStationNo",queryTrain.getFromStationNo());
        params.put("toStationNo",queryTrain.getToStationNo());
        params.put("drvDate",joinDateStrings(driveDates));
        params.put("trainNo", queryTrain.getTrainNo());
        params.put("maxTicketPirce",String.valueOf(getMaxPrice()));
        mView.loading();
        mModel.getTrainDetail(params, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    trainDetail = result.getBody();
                    if(isAccountLoggedIn()){
                        accountStatus = trainDetail.getAccountStatus();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * The user token is sent under the userNo key.
     */
    public void loadUserInfo(){
        Map<String,String> params = new HashMap<>(1);
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getUserInfo(params, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    userInfo = result.getBody();
                    // The table is cleared before the insert so it holds a single user row, the
                    // one showUserPhone reads with get(0).
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    mView.notifyUserPhone(userInfo.getPhone());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * Uses the user in memory first, then the first stored row. Only when both are missing does it
     * fetch from the server, whose callback notifies the view, hence the early return.
     */
    public void showUserPhone(){
        if(userInfo == null){
            List<UserInfoResultG> datas = userInfoDao.queryAll();
            if(datas.size() >0){
                userInfo = datas.get(0);
            }else{
                loadUserInfo();
                return;
            }
        }
        mView.notifyUserPhone(userInfo.getPhone());
    }

    /**
     * Logged in means a loaded detail whose account status exists, has a non-empty account number
     * and has isLogin TRUE.
     */
    public boolean isAccountLoggedIn(){
        if(trainDetail != null &&
                trainDetail.getAccountStatus() != null
                && !TextUtil.isEmptyString(trainDetail.getAccountStatus().getAccountNo())
                && trainDetail.getAccountStatus().getIsLogin() == BooleanType.TRUE){
            return true;
        }
        return false;
    }

    /**
     * Both lists are cleared first, so repeated calls do not duplicate entries. Trains with any
     * other check type are dropped. Each GOOD_CHECK train overwrites queryTrain, so the last one
     * wins, and with none queryTrain keeps its earlier value.
     */
    public void classifyTrains(){
        priorityTrains.clear();
        trains.clear();
        for(TrainResult.TrainInfo train:allTrains){
            if(train.getCheckType() == GrabCheckType.CHECKED.getValue()){
                trains.add(train);
            }else if(train.getCheckType() == GrabCheckType.GOOD_CHECK.getValue()){
                priorityTrains.add(train);
                queryTrain = train.cloneInfo();
            }
        }
    }
}
