/*
 * Models a day-charter product and its selectable vehicle models. Each ProductInfo is either a bus
 * entry (item type 1), which carries its own list of BusSeatInfo seat options, or another vehicle
 * type (0). Selection is tracked by isChoice flags at three levels: product, vehicle model and bus
 * seat option. getChoiceBus and getChoiceBusPosition find the chosen seat option by scanning those
 * flags.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.client.data.enums.CharterCarType;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CharterDayProductInfo implements Serializable {

    private String productName;
    private String productDes;
    /**
     * Selection flag. It is not derived from other fields and changes only through setChoice.
     */
    private boolean isChoice;
    private List<ProductInfo> vehicleModels;

    public String getProductDes() {
        return productDes;
    }

    public String getProductName() {
        return productName;
    }

    public List<ProductInfo> getVehicleModels() {
        // On null a new empty list is returned each time. Otherwise the stored list is returned,
        // so setChoice on its items persists.
        return vehicleModels == null ? new ArrayList<>() : vehicleModels;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    /**
     * Inner Serializable class for one bus seat option. Its isChoice flag is what getChoiceBus and
     * getChoiceBusPosition look for.
     */
    public class BusSeatInfo implements Serializable {

        private String bottomLuggageNum;
        private String bottomPrice;
        private String brandModelDes;
        private String modelIconUrl;
        private String modelName;
        private String modelNo;
        private String passengerNum;
        private List<CapacitiesInfo> capacities;
        private String seatNum;

        private boolean isChoice;

        public String getBottomLuggageNum() {
            return bottomLuggageNum;
        }

        public String getBottomPrice() {
            return bottomPrice;
        }

        public String getBrandModelDes() {
            return brandModelDes;
        }

        public List<CapacitiesInfo> getCapacities() {
            return capacities;
        }

        public String getModelIconUrl() {
            return modelIconUrl;
        }

        public String getModelName() {
            return modelName;
        }

        public String getModelNo() {
            return modelNo;
        }

        public String getPassengerNum() {
            return passengerNum;
        }

        public String getSeatNum() {
            return seatNum;
        }

        /**
         * Seat count as an int, as converted by TextUtil.strToInt from the string field.
         */
        public int getSeatNumInt() {
            return TextUtil.strToInt(seatNum);
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }
    }

    public class CapacitiesInfo implements Serializable{

        private String brandModel;
        private String brandModelIconUrl;
        private String cancelRuleDes;
        private String capacityNo;
        private String luggageNum;
        private String passengerNum;
        private String price;
        private String productNo;
        private String seatNum;
        private String stock;
        private String supplierIconUrl;
        private String supplierName;
        private String totalPrice;

        public String getBrandModel() {
            return brandModel;
        }

        public String getBrandModelIconUrl() {
            return brandModelIconUrl;
        }

        public String getCancelRuleDes() {
            return cancelRuleDes;
        }

        public String getCapacityNo() {
            return capacityNo;
        }

        public String getLuggageNum() {
            return luggageNum;
        }

        public String getPassengerNum() {
            return passengerNum;
        }

        public String getPrice() {
            return price;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getStock() {
            return stock;
        }

        public String getSupplierIconUrl() {
            return supplierIconUrl;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }

    public class ProductInfo implements Serializable, MultiItemEntity{

        private String bottomLuggageNum;
        private String bottomPrice;
        private String bottomTotalPrice;
        private String brandModelDes;
        private String modelIconUrl;
        private String modelName;
        private String modelNo;
        private String seatNum;
        private List<BusSeatInfo> busSeatVehicleModels;
        private List<CapacitiesInfo> capacities;
        private String type;

        private boolean isChoice;

        public String getBottomLuggageNum() {
            return bottomLuggageNum;
        }

        public String getBottomPrice() {
            return bottomPrice;
        }

        public String getBottomTotalPrice() {
            return bottomTotalPrice;
        }

        public String getBrandModelDes() {
            return brandModelDes;
        }

        /**
         * When the field is null every call builds a new empty list, so the scans below see size 0
         * and find nothing.
         */
        public List<CharterDayProductInfo.BusSeatInfo> getBusSeatVehicleModels() {
            return busSeatVehicleModels==null?new ArrayList<>():busSeatVehicleModels;
        }

        public List<CapacitiesInfo> getCapacities() {
            return capacities==null?new ArrayList<>():capacities;
        }

        /**
         * Walks the options in order and returns the first whose isChoice is set, or null if none
         * is set or the list is null. With flags [false, true, true], the option at index 1 is
         * returned.
         */
        public BusSeatInfo getChoiceBus(){
            for(int i=0;i<getBusSeatVehicleModels().size();i++) {
                if (getBusSeatVehicleModels().get(i).isChoice) {
                    return getBusSeatVehicleModels().get(i);
                }
            }
            return null;
        }

        /**
         * Same scan as getChoiceBus but returns the index. It falls back to 0 when nothing is
         * chosen, which looks the same as the first option being chosen; use getChoiceBus to tell
         * the two apart.
         */
        public int getChoiceBusPosition(){
            for(int i=0;i<getBusSeatVehicleModels().size();i++) {
                if (getBusSeatVehicleModels().get(i).isChoice) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        public int getItemType() {
            // Returns 1 only when type equals CharterCarType.BUS's type string, otherwise 0. type
            // must be non-null because equals is called on it.
            if (type.equals(CharterCarType.BUS.getType()))
                return 1;
            else
                return 0;
        }

        public String getModelIconUrl() {
            return modelIconUrl;
        }

        public String getModelName() {
            return modelName;
        }

        public String getModelNo() {
            return modelNo;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public int getSeatNumInt() {
            return TextUtil.strToInt(seatNum);
        }

        public String getType() {
            return type;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }
    }

    /**
     * One date with its price for a product.
     */
    public class DatePriceInfo implements Serializable{

        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }

        public double getPriceDouble(){
            // Returns 0.0 when the price is empty, otherwise the parsed value, e.g. "128.50" gives
            // 128.5. Non-numeric text makes Double.parseDouble throw NumberFormatException.
            return TextUtil.isEmptyString(price)?0.0:Double.parseDouble(price);
        }
    }
}
