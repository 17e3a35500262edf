/*
 * Drives a train ticket-grabbing order screen: it holds the chosen primary and spare trains,
 * travel dates and seats, loads train detail, builds passenger and order request maps, submits the
 * booking and then routes payment. Selections arrive through public fields. setShiftText splits
 * mShiftList into primary and spare lists and stores a copy of a primary train, which
 * getTrainDetail needs before it sends anything. getTrainDetail fills mTrainDetail, the
 * speed-product list and the service price, and submit relies on those plus mSitList, mDates and
 * mCheckedModel. Results return through GrabTrainView callbacks, while config rows and user info
 * come from local greenDAO tables, with user info fetched from the network when no local row
 * exists.
 */
package com.caltevan.ticket.expand.grab.presenter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBean;
import com.caltevan.ticket.data.dao.bean.ConfigTrainBeanDao;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.BookTrainTicketResult;
import com.caltevan.ticket.data.entity.train.DateInfo;
import com.caltevan.ticket.data.entity.train.ShiftSeatInfo;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.GrabCheckType;
import com.caltevan.ticket.http.model.GrabModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class GrabSubmitPresenterTicket extends TicketBasePresenter<GrabSubmitPresenterTicket.GrabTrainView, GrabModel> {
    /**
     * Config rows looked up by name in getConfig.
     */
    private GreenDaoBase<ConfigTrainBean, ConfigTrainBeanDao> configTrainBase;
    /**
     * Local user-info table; getUserInfo replaces its contents and getUserPhone reads it when no
     * in-memory copy exists.
     */
    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoBase;
    /***
     * 服务费
     */
    public double mServicePrice;

    /**
     * Primary trains (GOOD_CHECK) filled by setShiftText; the constructor creates the list, so
     * loops over it need no null check.
     */
    public List<TrainResult.TrainInfo> mTempList;
    /**
     * Spare trains (CHECKED); their numbers become auxTrainNo in submit, and when any exist
     * getCheckedShift marks primaries with "(优先)".
     */
    public List<TrainResult.TrainInfo> mTempSpareList;
    /**
     * Copy of a primary train taken in setShiftText; its stations and train number key both detail
     * requests. With several primaries the last one wins, since each overwrites it.
     */
    public TrainResult.TrainInfo mFirstCheckedModel;
    /**
     * Supplies grabFromStationNo and grabToStationNo in submit, which dereferences it, so it must
     * be assigned before submit is called.
     */
    public TrainResult.TrainInfo mCheckedModel;
    /**
     * Speed products from the latest successful detail response; the default one is replaced by a
     * clone with its check flag set.
     */
    public List<TrainDetailResult.SpeedProductModel> mSpeedList;
    /**
     * Default speed product; submit refuses to run while this is null.
     */
    public TrainDetailResult.SpeedProductModel mCheckedSpeedModel;
    /**
     * Latest successful detail response; submit reads train info and account status from it.
     */
    public TrainDetailResult mTrainDetail;
    public List<TrainResult.TrainInfo> mShiftList;
    /**
     * Account status, stored only when isHaveOtherAccount is true.
     */
    public TrainDetailResult.MobileTicketInfo mMobileTicketInfo;
    /**
     * Chosen travel dates; joined into drvDate for detail requests and auxTicketTime for booking.
     */
    public List<DateInfo> mDates;
    /**
     * Chosen seats; the first seat's class is the main seatClass in submit, and all seats feed the
     * maximum price and auxSeatClass.
     */
    public List<ShiftSeatInfo> mSitList;

    /**
     * In-memory user info; getUserPhone falls back to the local table, then to the network.
     */
    public UserInfoResultG userInfoResult;

    public GrabSubmitPresenterTicket(Context context, GrabTrainView view, GrabModel model) {
        super(context, view, model);
        this.mSpeedList = new ArrayList<>();
        this.mServicePrice = 0;
        this.mTempList = new ArrayList<>();
        this.mTempSpareList = new ArrayList<>();

        // The config DAO comes from the base presenter's manager, while the user-info DAO comes
        // from a separate GreenDaoManagerG built on the context.
        this.configTrainBase = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigTrainBeanDao());
        GreenDaoManagerG daoManager = new GreenDaoManagerG(this.mContext);
        this.userInfoBase = new GreenDaoBaseG<>(daoManager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * 获取所选座位中的最高价格
     *
     * @return 最高价格
     */
    private double getMaxSeatPrice() {
        // Starting from 0 keeps the result non-negative; seats priced 150 and 90 give 150, which
        // getTrainDetail sends as "150.0".
        double max = 0;
        if (mSitList == null || mSitList.size() <= 0) {
            return 0;
        }
        for (ShiftSeatInfo info : mSitList) {
            max = Math.max(info.getPriceInt(), max);
        }
        return max;
    }

    /***
     * 日期
     *
     * @return 字符串
     */
    private String getDateStrings() {
        String dates = "";
        if (mDates == null || mDates.size() <= 0) {
            return dates;
        }
        for (DateInfo info : mDates) {
            dates += "," + info.getDateString();
        }
        // Each date is prefixed with a comma, so dates A and B build ",A,B" and substring(1)
        // yields "A,B".
        return dates.length() > 0 ? dates.substring(1, dates.length()) : dates;
    }

    /***
     * 座位类型列表
     *
     * @return 返回座位类型
     */
    private String getSeatClassTypes() {
        // Same leading-comma join as getDateStrings, over seat class type codes; sent as
        // auxSeatClass.
        String seatTypes = "";
        if (mSitList == null || mSitList.size() <= 0) {
            return seatTypes;
        }
        for (ShiftSeatInfo info : mSitList) {
            seatTypes += "," + info.getSeatClass().getType();
        }
        return seatTypes.length() > 0 ? seatTypes.substring(1, seatTypes.length()) : seatTypes;
    }

    /***
     * 备选车次字符串
     *
     * @return 备选车次字符串
     */
    private String getSpareTrainNos() {
        // Spare train numbers joined with commas, e.g. G1 and G2 give "G1,G2"; an empty spare list
        // gives "".
        String trainNos = "";
        for (TrainResult.TrainInfo train : mTempSpareList) {
            trainNos += "," + train.getTrainNo();
        }
        return trainNos.length() > 1 ? trainNos.substring(1, trainNos.length()) : trainNos;
    }

    /***
     * 自动换行
     *
     * @param textView
     * @return
     */
    public String autoSplitText(TextView textView) {
        String rawText = textView.getText().toString(); //原始文本
        Paint tvPaint = textView.getPaint(); //paint，包含字体等信息
        // getWidth returns 0 before layout, so with an unmeasured view every character ends up on
        // its own line; call this after the view is laid out.
        float tvWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(); //控件可用宽度
        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char c = rawTextLine.charAt(cnt);
                    float charWidth = tvPaint.measureText(String.valueOf(c));
                    lineWidth += charWidth;
                    // The second test lets a character wider than the whole width still go onto an
                    // empty line; without it that character would be retried forever.
                    if (lineWidth <= tvWidth || lineWidth == charWidth) {
                        sbNewText.append(c);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Example: width 100 and characters 30 wide: three fit (90), the fourth
                        // reaches 120, so a newline is added, the width resets and --cnt makes the
                        // loop retry that character on the new line.
                        --cnt;
                    }
                }

            }
            // Every source line, including the last, gets a newline here.
            sbNewText.append("\n");
        }
        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }

    /***
     * 金额支付
     *
     * @param orderId
     */
    public void doPay(final String orderId) {
        // Pay-forward request with a fixed trade type, the order id and the current user token.
        Map<String, String> request = new HashMap<>();
        request.put("tradeType", "APP");
        request.put("orderId", orderId);
        request.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.getPayForwardUrl(request, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                // A non-empty forward URL opens the web cashier with the train trade type; an
                // empty URL or a failed response both fall back to native payment for the same
                // order.
                if (result.isSuccess()) {
                    final String url = result.getBody().getForwardUrl();
                    if (!TextUtil.isEmptyString(url)) {
                        mView.notifyToPay("收银台", url, BizTradeType.TRAIN.getTradeType());
                    } else {
                        mView.notifyToNativePay(orderId);
                    }
                } else {
                    mView.notifyToNativePay(orderId);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Same join as getDateStrings but with each date's full text, for display.
     */
    public String getCheckedDate() {
        String dates = "";
        if (mDates == null || mDates.size() <= 0) {
            return dates;
        }
        for (DateInfo info : mDates) {
            dates += "," + info.getFullText();
        }
        return dates.length() > 0 ? dates.substring(1, dates.length()) : dates;
    }


    /***
     * 获取选中的列车
     *
     * @return 拼接字符串
     */
    public String getCheckedShift() {
        // Example: primary G1 and spares G2, G3 give "G1(优先),G2,G3"; with no spares the result is
        // just "G1".
        String shifts = "";
        for (TrainResult.TrainInfo info : mTempList) {
            if (mTempSpareList.size() > 0) {
                shifts += info.getTrainNo() + "(优先)";
            } else {
                shifts += info.getTrainNo();
            }
        }
        for (TrainResult.TrainInfo train : mTempSpareList
        ) {
            shifts += "," + train.getTrainNo();
        }
        return shifts.trim();
    }

    /***
     * 获取座位列表
     *
     * @return 座位列表
     */
    public String getCheckedSit() {
        // Seat names joined with commas for display; "" when no seat is chosen.
        String seatNames = "";
        if (mSitList == null || mSitList.size() <= 0) {
            return seatNames;
        }
        for (ShiftSeatInfo info : mSitList) {
            seatNames += "," + info.getSeatName();
        }
        return seatNames.length() > 0 ? seatNames.substring(1, seatNames.length()) : seatNames;
    }

    /***
     * 获取具体的字段值
     *
     * @param key key属性
     * @return 字段值
     */
    public String getConfig(String key) {
        // Returns the value of the first row whose name matches, or "" when none does.
        WhereCondition condition = ConfigTrainBeanDao.Properties.Name.eq(key);
        List<ConfigTrainBean> list = this.configTrainBase.searchEveryWhere(condition);
        if (list.size() > 0) {
            return list.get(0).getValue();
        }
        return "";
    }

    /**
     * The cursor must sit on a contacts row with HAS_PHONE_NUMBER and _ID columns. Every phone row
     * of that contact is read and each overwrites the last, then dashes and spaces are stripped,
     * so "12-34 56" becomes "123456"; with no number the result is "".
     */
    public String getContactPhone(Cursor cursor) {
        String phoneNumber = "";
        // 有多个电话号码时，取最后一个
        int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (hasPhone > 0) {
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = mContext.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phones != null && phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.moveToNext();
                }
            }
            // The phone cursor is closed whether or not it had rows.
            if (phones != null && !phones.isClosed()) {
                phones.close();
            }
        }
        return phoneNumber.replace("-", "").replace(" ", "");
    }

    /***
     * 根据列表获取字符串
     *
     * @param list 列表
     * @return
     */
    public String getDate(List<DateInfo> list) {
        // Same leading-comma join as getDateStrings, applied to the given list.
        String dates = "";
        if (list == null || list.size() <= 0) {
            return dates;
        }
        for (DateInfo info : list) {
            dates += "," + info.getDateString();
        }
        return dates.length() > 0 ? dates.substring(1, dates.length()) : dates;
    }

    /**
     * 获取乘客信息
     *
     * @param list
     */
    public void getPassengerChild(List<PassengerResultG> list, PassengerResultG addPassengerResultG) {
        // The first passenger whose default card is not CHILD supplies the card type and pickup
        // message, so list order decides; if none exists a popup is shown and no child is added.
        IdType cardType = null;
        String msg = null;
        for (PassengerResultG result : list) {
            if (result.getDefaultCardInfo().getCardType() != IdType.CHILD) {
                cardType = result.getDefaultCardInfo().getCardType();
                msg = "请使用" + result.getUserName() + "的证件取票";
                break;
            }
        }
        if (cardType == null) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
        } else {
            // The child gets a single card entry: the adult's card type together with the message.
            List<PassengerResultG.CardInfo> cardInfos = new ArrayList();
            cardInfos.add(new PassengerResultG.CardInfo(cardType, msg));
            addPassengerResultG.setCardInfo(cardInfos);
            mView.notifyAddChild(addPassengerResultG);
        }
    }

    /**
     * 获取乘客信息
     *
     * @param list
     */
    public void getPassengerChild(List<PassengerResultG> list, AddPassengerResult addPassengerResult) {
        // Same adult search as the other overload, but builds a new CHILD passenger from the add
        // result's phone and name instead of filling a passed-in object.
        IdType cardType = null;
        String msg = null;
        for (PassengerResultG result : list) {
            if (result.getDefaultCardInfo().getCardType() != IdType.CHILD) {
                cardType = result.getDefaultCardInfo().getCardType();
                msg = "请使用" + result.getUserName() + "的证件取票";
                break;
            }
        }
        if (cardType == null || msg == null) {
            mView.showPopup(mContext.getString(R.string.child_need_adult));
        } else {
            PassengerResultG passengerResultG = new PassengerResultG();
            passengerResultG.setPhone(addPassengerResult.getPhone());
            passengerResultG.setRiderType(PassengerType.CHILD);
            passengerResultG.setUserName(addPassengerResult.getPassengerName());
            List<PassengerResultG.CardInfo> cardInfos = new ArrayList();
            cardInfos.add(new PassengerResultG.CardInfo(cardType, msg));
            passengerResultG.setCardInfo(cardInfos);
            mView.notifyAddChild(passengerResultG);
        }

    }

    /***
     * 获取乘车人
     *
     * @param list
     * @return
     */
    public List<Map<String, String>> getPassengers(List<PassengerResultG> list) {
        List<Map<String, String>> passengers = new ArrayList<>();
        // 证件号 证件类型
        String no = "", type = "";
        loop:
        for (PassengerResultG passengerResultG : list) {
            if (passengerResultG.getRiderType() == PassengerType.ADULT) {
                no = passengerResultG.getDefaultCardInfo().getCardNo();
                type = passengerResultG.getDefaultCardInfo().getCardType().getType();
                break loop;
            }
        }
        if (list.size() > 0) {
            for (PassengerResultG passenger : list) {
                Map<String, String> map = new HashMap<>();
                map.put("passengerId", passenger.getRiderNo());
                // Riders flagged isAsAdult are reported with ADULT's type2 code; a null rider type
                // gives "".
                map.put("passengerType", passenger.getRiderType() == null ? "" : (passenger.isAsAdult() ? PassengerType.ADULT : passenger.getRiderType()).getType2());
                map.put("passengerName", passenger.getUserName());
                // CHILD riders carry the adult's card type and number; others use their own
                // default card.
                map.put("cardType", (passenger.getRiderType() == PassengerType.CHILD) ? type : passenger.getDefaultCardInfo().getCardType().getType());
                map.put("cardNo", (passenger.getRiderType() == PassengerType.CHILD) ? no : passenger.getDefaultCardInfo().getCardNo());
                // Every passenger map carries the same fixed birthday and sex values.
                map.put("birthday", "0001-01-01 00:00:00");
                map.put("sex", "M");
                passengers.add(map);
            }
        }
        return passengers;
    }

    /**
     * 设置底部提示语
     *
     * @param tripName
     */
    public SpannableStringBuilder getTip(String tripName) {
        // Only the first "(优先)" is colored; the marker is 4 characters, so in "G1(优先),G2" the span
        // runs from index 2 to 6. EXCLUSIVE_INCLUSIVE extends it to text inserted at its end.
        SpannableStringBuilder builder = new SpannableStringBuilder(tripName);
        if (tripName.contains("(优先)")) {
            int number = tripName.indexOf("(优先)");
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this.mContext,
                    R.color.ticket_train_station_no));
            builder.setSpan(span, number, number + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /***
     * 获取列车详情
     */
    public void getTrainDetail() {
        // Without a primary train from setShiftText no request is made and the view gets no
        // callback.
        if (this.mFirstCheckedModel == null) {
            return;
        }
        Map<String, String> request = new HashMap<>();
        request.put("fromStationNo", this.mFirstCheckedModel.getFromStationNo());
        request.put("toStationNo", this.mFirstCheckedModel.getToStationNo());
        request.put("drvDate", this.getDate(this.mDates));
        request.put("trainNo", this.mFirstCheckedModel.getTrainNo());
        // Highest chosen seat price, as a decimal string.
        request.put("maxTicketPirce", String.valueOf(this.getMaxSeatPrice()));
        this.mView.loading();
        this.mModel.getTrainDetail(request, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mTrainDetail = result.getBody();
                    // Account status is kept only for a logged-in account with a non-empty number.
                    if (isHaveOtherAccount()) {
                        mMobileTicketInfo = mTrainDetail.getAccountStatus();
                    }
                    // The list is rebuilt from each response, so products from an earlier train do
                    // not linger.
                    mSpeedList.clear();
                    mSpeedList.addAll(mTrainDetail.getSpeedProducts());
                    if (mSpeedList != null && mSpeedList.size() > 0) {
                        for (int i = 0; i < mSpeedList.size(); i++) {
                            // Only the first flagged product is taken: mCheckedSpeedModel keeps
                            // the original while the list holds a clone with check set. If none is
                            // flagged, mCheckedSpeedModel keeps its previous value.
                            if (mSpeedList.get(i).getChecked() == BooleanType.TRUE) {
                                mCheckedSpeedModel = mSpeedList.get(i);
                                TrainDetailResult.SpeedProductModel model = mSpeedList.get(i).clone();
                                model.setCheck(true);
                                mSpeedList.set(i, model);
                                break;
                            }
                        }
                    }
                    TrainDetailResult.TrainInfo info = mTrainDetail.getTrainInfo();
                    // Service price comes from the first seat of the detail's seat list; it stays
                    // unchanged when that list is empty.
                    if (info.getSeatList() != null && info.getSeatList().size() > 0) {
                        TrainDetailResult.SeatModel seatModel = info.getSeatList().get(0);
                        mServicePrice = seatModel.getServerPriceDouble();
                    }
                    mView.notifyTrainDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Same request as getTrainDetail but only refreshes mTrainDetail and the account status,
     * without notifying the view; mFirstCheckedModel must be set before calling.
     */
    public void getTrainDetailForAccount() {
        Map<String, String> request = new HashMap<>();
        request.put("fromStationNo", this.mFirstCheckedModel.getFromStationNo());
        request.put("toStationNo", this.mFirstCheckedModel.getToStationNo());
        request.put("drvDate", this.getDate(this.mDates));
        request.put("trainNo", this.mFirstCheckedModel.getTrainNo());
        request.put("maxTicketPirce", String.valueOf(this.getMaxSeatPrice()));
        this.mView.loading();
        this.mModel.getTrainDetail(request, new SingleCallBack<BaseResult<TrainDetailResult>>() {
            @Override
            public void onResult(BaseResult<TrainDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mTrainDetail = result.getBody();
                    if (isHaveOtherAccount()) {
                        mMobileTicketInfo = mTrainDetail.getAccountStatus();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The user token is sent as userNo.
        Map<String, String> request = new HashMap<>();
        request.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getUserInfo(request, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    userInfoResult = result.getBody();
                    // The table is cleared before inserting, so it holds only the latest user.
                    userInfoBase.deleteAll();
                    userInfoBase.insertOrReplace(result.getBody());
                    mView.notifyUserPhone(userInfoResult.getPhone());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * Lookup order is memory, then the first local row, then the network; getUserInfo notifies the
     * view itself when the response arrives.
     */
    public void getUserPhone() {
        if (this.userInfoResult == null) {
            List<UserInfoResultG> tempList = this.userInfoBase.queryAll();
            if (tempList.size() > 0) {
                this.userInfoResult = tempList.get(0);
            } else {
                this.getUserInfo();
                return;
            }
        }
        this.mView.notifyUserPhone(this.userInfoResult.getPhone());
    }

    /**
     * 12306 账号状态
     */
    public boolean isHaveOtherAccount() {
        // True only when detail is loaded, the account number is non-empty and isLogin is TRUE.
        boolean flag = false;
        if (this.mTrainDetail == null) {
            return flag;
        }
        if (this.mTrainDetail.getAccountStatus() != null && !TextUtil.isEmptyString(this.mTrainDetail.getAccountStatus().getAccountNo())) {
            if (this.mTrainDetail.getAccountStatus().getIsLogin() == BooleanType.TRUE) {
                flag = true;
            }
        }
        return flag;
    }

    /***
     * 判定是否所有乘客都是儿童
     *
     * @return
     */
    public boolean isNotAllChild(List<Map<String, String>> list) {
        // Returns true at the first map whose passengerType differs from CHILD.getType(); an empty
        // list gives false. Each map must contain passengerType.
        for (Map<String, String> map : list) {
            if (!map.get("passengerType").equals(PassengerType.CHILD.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置选中的车次
     */
    public void setShiftText() {
        // Both lists are rebuilt from mShiftList, which must be non-null: CHECKED goes to spares,
        // GOOD_CHECK to primaries with mFirstCheckedModel copied, and other check types are
        // ignored.
        mTempList.clear();
        mTempSpareList.clear();
        for (TrainResult.TrainInfo info : mShiftList) {
            if (info.getCheckType() == GrabCheckType.CHECKED.getValue()) {
                mTempSpareList.add(info);
            } else if (info.getCheckType() == GrabCheckType.GOOD_CHECK.getValue()) {
                mTempList.add(info);
                mFirstCheckedModel = info.clone();
            }
        }
    }

    /***
     * 提交订单
     *
     * @param passengers
     * @param phone
     */
    public void submit(List<Map<String, String>> passengers, String phone) {
        // mCheckedSpeedModel is set only by a successful getTrainDetail, so this blocks submitting
        // before detail loads. Beyond it, mTrainDetail, a non-empty mSitList and mCheckedModel are
        // required.
        if (mCheckedSpeedModel == null) {
            mView.showPopup("请完善抢票信息");
            return;
        }
        Map<String, Object> request = new HashMap<>();
        TrainDetailResult.TrainInfo trainInfo = mTrainDetail.getTrainInfo();
        // Main train, date and stations come from the detail response; spare trains, all seat
        // classes and all dates go into the aux fields.
        request.put("trainNo", trainInfo.getTrainNo());
        request.put("drvDate", mTrainDetail.getTrainInfo().getDriveDate());
        request.put("seatClass", mSitList.get(0).getSeatClass().getType());
        request.put("fromStationNo", trainInfo.getFromStationNo());
        request.put("toStationNo", trainInfo.getToStationNo());
        request.put("contactPhone", phone);
        // Fixed order, journey and no-seat values sent with every booking.
        request.put("orderType", "1");
        request.put("journeyType", "1");
        request.put("acceptNoSeat", "1");
        String accountNo = mTrainDetail.getAccountStatus() == null ? "" : mTrainDetail.getAccountStatus().getAccountNo();
        // accountNo is sent only when the detail reported a non-empty account number.
        if (!TextUtil.isEmptyString(accountNo)) {
            request.put("accountNo", accountNo);
        }
        request.put("passengers", passengers);
        request.put("auxTrainNo", getSpareTrainNos());
        request.put("auxSeatClass", this.getSeatClassTypes());
        request.put("auxTicketTime", getDateStrings());
        request.put("speedProductNo", mCheckedSpeedModel == null ? "" : mCheckedSpeedModel.getProductNo());
        request.put("grabCloseTime", "");
        request.put("grabFromStationNo", this.mCheckedModel.getFromStationNo());
        request.put("grabToStationNo", this.mCheckedModel.getToStationNo());
        mModel.bookTrainTicket(request, new SingleCallBack<BaseResult<BookTrainTicketResult>>() {
            @Override
            public void onResult(BaseResult<BookTrainTicketResult> result) {
                // On success a local flag is stored and payment starts with the returned order
                // number; a failed result gives the view no callback.
                if (result.isSuccess()) {
                    LocalCache.writeSimpleString(mContext, "train_shift_check", "1");
                    doPay(result.getBody().getOrderNo());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * Callbacks the presenter uses to hand detail, payment routes, the user phone and new child
     * passengers back to the screen.
     */
    public interface GrabTrainView extends TicketBaseView {
        void notifyTrainDetail();

        void notifyToPay(String title, String url, String tradeType);

        void notifyToNativePay(String orderNo);

        void notifyUserPhone(String phone);

        void notifyAddChild(PassengerResultG addPassengerResultG);
    }
}
