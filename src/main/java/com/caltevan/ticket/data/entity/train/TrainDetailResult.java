/*
 * Models a train detail response: the outer object holds account status, a prior-issue price, a
 * schedule count and a list of speed products, plus one TrainInfo whose seatList holds SeatModel
 * entries. Callers read everything through getters, and numeric values kept as text are converted
 * on demand, with empty text treated as zero. SeatModel and SpeedProductModel are inner classes,
 * so each instance is tied to an enclosing TrainDetailResult. Their cloneInfo methods copy fields
 * one at a time through the getters, which means getter substitutions are carried into the copy
 * and referenced objects are shared rather than duplicated.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainClassType;

import java.io.Serializable;
import java.util.List;

public class TrainDetailResult {

    private MobileTicketInfo accountStatus;
    /**
     * Both values are stored as text and only turned into numbers by getPriorIssuePriceDouble and
     * getScheduleNum.
     */
    private String priorIssuePrice;
    private String scheduleNum;
    private List<SpeedProductModel> speedProducts;

    private TrainInfo trainInfo;


    public MobileTicketInfo getAccountStatus() {
        return accountStatus;
    }

    public String getPriorIssuePrice() {
        return priorIssuePrice;
    }

    /**
     * Returns 0 when TextUtil.isEmptyString reports the text empty; otherwise it uses
     * Double.parseDouble, so "35.5" gives 35.5 and non-numeric text throws NumberFormatException.
     */
    public double getPriorIssuePriceDouble() {
        if (TextUtil.isEmptyString(this.priorIssuePrice)) {
            return 0;
        } else {
            return Double.parseDouble(priorIssuePrice);
        }
    }

    /**
     * Uses the same empty-gives-0 rule, but with Integer.parseInt, so decimal text such as "3.0"
     * throws instead of being truncated.
     */
    public int getScheduleNum() {
        if (TextUtil.isEmptyString(scheduleNum)) {
            return 0;
        } else {
            return Integer.parseInt(scheduleNum);
        }
    }

    public List<SpeedProductModel> getSpeedProducts() {
        return speedProducts;
    }

    public TrainInfo getTrainInfo() {
        return trainInfo;
    }

    /**
     * Static nested and Serializable, so it can be created and serialized without an enclosing
     * TrainDetailResult, unlike the inner classes below.
     */
    public static class TrainInfo implements Serializable {

        private String bookState;
        /**
         * checkType is the only field here with a setter, so it is the one value callers can
         * change after the object is filled.
         */
        private int checkType;
        private String drvDate;
        private String endTime;
        private String fromPassType;
        private String fromStation;
        private String fromStationNo;
        private String miles;
        private String minPrice;
        private String pullInByIdCard;
        private String queryKey;
        private String runTimeSpan;
        private List<SeatModel> seatList;
        private String startTime;
        private String toStation;
        private String toStationNo;
        private TrainClassType trainClass;
        private String trainNo;

        public String getBookState() {
            return bookState;
        }

        public int getCheckType() {
            return checkType;
        }

        /**
         * Derives the date from startTime, not from the drvDate field. Empty text gives "", text
         * longer than 10 characters is cut to characters 0 to 9 (a 16-character start time keeps
         * its first 10), and anything shorter is returned unchanged.
         */
        public String getDriveDate() {
            if (TextUtil.isEmptyString(startTime)) {
                return "";
            } else if (startTime.length() > 10) {
                return startTime.substring(0, 10);
            } else {
                return startTime;
            }
        }

        /**
         * Returns the stored drvDate as is; it is independent of the value computed by
         * getDriveDate.
         */
        public String getDrvDate() {
            return drvDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFromPassType() {
            return fromPassType;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        public String getMiles() {
            return miles;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getPullInByIdCard() {
            return pullInByIdCard;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public String getRunTimeSpan() {
            return runTimeSpan;
        }

        public List<SeatModel> getSeatList() {
            return seatList;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getToStation() {
            return toStation;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public TrainClassType getTrainClass() {
            return trainClass;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }
    }

    /**
     * This is an inner, not static, class. The new SeatModel() in cloneInfo is therefore bound to
     * the same enclosing TrainDetailResult as the original, and code outside needs an enclosing
     * instance to create one.
     */
    public class SeatModel implements Serializable {

        private BooleanType canBuyInsurance;
        private BooleanType chooseSeatFlag;
        private TrainInsuranceInfo defaultInsuranceProduct;
        private boolean isChecked;
        private String outSeatClass;
        private String price;
        private SeatType seatClass;
        private String seatLayout;
        private String seatName;
        private String seatState;
        private String seats;
        private String serverPrice;

        /**
         * Copies all twelve fields into a new instance. Because price goes through getPrice, a
         * seat with empty price gives a clone holding "0". defaultInsuranceProduct is the same
         * object in both seats, so changes made through one are visible through the other.
         */
        public SeatModel cloneInfo() {
            SeatModel info = new SeatModel();
            info.setChecked(this.isChecked());
            info.setSeatState(this.getSeatState());
            info.setPrice(this.getPrice());
            info.setSeatClass(this.getSeatClass());
            info.setSeatName(this.getSeatName());
            info.setSeats(this.getSeats());
            info.setOutSeatClass(this.getOutSeatClass());
            info.setCanBuyInsurance(this.getCanBuyInsurance());
            info.setDefaultInsuranceProduct(this.getDefaultInsuranceProduct());
            info.setServerPrice(this.getServerPrice());
            info.setChooseSeatFlag(this.getChooseSeatFlag());
            info.setSeatLayout(this.getSeatLayout());
            return info;
        }

        public BooleanType getCanBuyInsurance() {
            return canBuyInsurance;
        }

        public BooleanType getChooseSeatFlag() {
            return chooseSeatFlag;
        }

        public TrainInsuranceInfo getDefaultInsuranceProduct() {
            return defaultInsuranceProduct;
        }

        /**
         * Returns 0 for empty text and otherwise parses with Integer.parseInt: "12" gives 12, and
         * non-integer text throws NumberFormatException.
         */
        public int getIntSeats() {
            if (TextUtil.isEmptyString(seats)) {
                return 0;
            } else {
                return Integer.parseInt(seats);
            }
        }

        public String getOutSeatClass() {
            return outSeatClass;
        }

        /**
         * Substitutes "0" for empty text, so display code never gets an empty price.
         * getPriceDouble instead reads the raw field through TextUtil.strToDouble.
         */
        public String getPrice() {
            if (TextUtil.isEmptyString(this.price)) {
                return "0";
            } else {
                return price;
            }
        }

        public double getPriceDouble() {
            return TextUtil.strToDouble(price);
        }

        public SeatType getSeatClass() {
            return seatClass;
        }

        public String getSeatLayout() {
            return seatLayout;
        }

        public String getSeatName() {
            return seatName;
        }

        public String getSeatState() {
            return seatState;
        }

        public String getSeats() {
            return seats;
        }

        public String getServerPrice() {
            return serverPrice;
        }

        /**
         * Uses the same rule as getPriorIssuePriceDouble: empty gives 0, otherwise
         * Double.parseDouble, which throws on non-numeric text.
         */
        public double getServerPriceDouble() {
            if (TextUtil.isEmptyString(serverPrice)) {
                return 0;
            } else {
                return Double.parseDouble(serverPrice);
            }
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setCanBuyInsurance(BooleanType canBuyInsurance) {
            this.canBuyInsurance = canBuyInsurance;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }

        public void setChooseSeatFlag(BooleanType chooseSeatFlag) {
            this.chooseSeatFlag = chooseSeatFlag;
        }

        public void setDefaultInsuranceProduct(TrainInsuranceInfo defaultInsuranceProduct) {
            this.defaultInsuranceProduct = defaultInsuranceProduct;
        }

        public void setOutSeatClass(String outSeatClass) {
            this.outSeatClass = outSeatClass;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSeatClass(SeatType seatClass) {
            this.seatClass = seatClass;
        }

        public void setSeatLayout(String seatLayout) {
            this.seatLayout = seatLayout;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public void setSeatState(String seatState) {
            this.seatState = seatState;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }

        public void setServerPrice(String serverPrice) {
            this.serverPrice = serverPrice;
        }
    }

    /**
     * Keeps two independent selection flags, the BooleanType checked and the primitive isCheck.
     * Neither setter updates the other, and cloneInfo copies both.
     */
    public class SpeedProductModel {
        private BooleanType checked;
        private boolean isCheck;
        private String label;
        private String level;
        private String name;
        private String price;
        private String productNo;

        /**
         * Copies all seven fields. price passes through getPrice, so an empty price becomes "0" in
         * the copy.
         */
        public SpeedProductModel cloneInfo() {
            SpeedProductModel product = new SpeedProductModel();
            product.setCheck(this.isCheck);
            product.setChecked(this.getChecked());
            product.setLabel(this.getLabel());
            product.setName(this.getName());
            product.setPrice(this.getPrice());
            product.setProductNo(this.getProductNo());
            product.setLevel(this.getLevel());
            return product;
        }

        public BooleanType getChecked() {
            return checked;
        }

        public String getLabel() {
            return label;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            if (TextUtil.isEmptyString(this.price)) {
                return "0";
            } else {
                return price;
            }
        }

        public String getProductNo() {
            return productNo;
        }

        /**
         * Builds the display text as name, " ¥", price, then "/份". A name "A" with an empty price
         * gives "A ¥0/份", and a null name is printed as "null" by string concatenation.
         */
        public String getShowCheckedPrice() {
            return getName() + " ¥" + getPrice() + "/份";
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setChecked(BooleanType checked) {
            this.checked = checked;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }
    }

    /**
     * Static nested and Serializable; it carries account name and number plus login and phone
     * status as BooleanType values.
     */
    public static class MobileTicketInfo implements Serializable {

        private String accountName;
        private String accountNo;
        private BooleanType isLogin;
        private BooleanType phoneStatus;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public BooleanType getIsLogin() {
            return isLogin;
        }

        public BooleanType getPhoneStatus() {
            return phoneStatus;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setIsLogin(BooleanType isLogin) {
            this.isLogin = isLogin;
        }

        public void setPhoneStatus(BooleanType phoneStatus) {
            this.phoneStatus = phoneStatus;
        }
    }
}
