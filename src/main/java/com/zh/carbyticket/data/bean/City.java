package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.data.enums.BooleanType;
import com.zh.carbyticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Field names are snake_case and accessors camelCase. Renaming a field does not change callers,
 * but it does change anything that maps by field name.
 */
public class City implements Serializable {
    private String alias_name;
    private String city_id;
    private String city_name;
    private String en_name;
    private String full_name;
    private String is_connected;
    private String is_pre_sell;
    private String parent_id;
    private String provider;
    private String short_name;

    public String getAliasName() {
        return this.alias_name;
    }

    public String getCityId() {
        return this.city_id;
    }

    public String getCityName() {
        return this.city_name;
    }

    public String getEnName() {
        return this.en_name;
    }

    public String getFullName() {
        return this.full_name;
    }

    /**
     * Returns the raw string with no BooleanType conversion, unlike isConnected. The getter name
     * differs from setIsPreSell.
     */
    public String getIsPre_Sell() {
        return this.is_pre_sell;
    }

    public String getParentId() {
        return this.parent_id;
    }

    public String getProvider() {
        return this.provider;
    }

    /**
     * Never empty: an empty short_name gives "#", otherwise it is upper-cased with the default
     * locale, e.g. "bj" → "BJ".
     */
    public String getShortName() {
        return TextUtil.isEmptyString(this.short_name) ? "#" : this.short_name.toUpperCase();
    }

    /**
     * Stored as a string and read through BooleanType. setIsConnected stores
     * BooleanType.getValue(z), so after a set the field holds BooleanType's encoding.
     */
    public boolean isConnected() {
        return BooleanType.getType(this.is_connected);
    }

    public void setAliasName(String str) {
        this.alias_name = str;
    }

    public void setCityId(String str) {
        this.city_id = str;
    }

    public void setCityName(String str) {
        this.city_name = str;
    }

    public void setEnName(String str) {
        this.en_name = str;
    }

    public void setFullName(String str) {
        this.full_name = str;
    }

    public void setIsConnected(boolean z) {
        this.is_connected = BooleanType.getValue(z);
    }

    public void setIsPreSell(String str) {
        this.is_pre_sell = str;
    }

    public void setParentId(String str) {
        this.parent_id = str;
    }

    public void setProvider(String str) {
        this.provider = str;
    }

    public void setShortName(String str) {
        this.short_name = str;
    }

    /**
     * Cities of one province, with the province's id, name and alias.
     */
    public class CityList {
        private List<City> city;
        private String province_alias;
        private String province_id;
        private String province_name;

        public List<City> getCity() {
            return this.city;
        }

        public String getProvinceAlias() {
            return this.province_alias;
        }

        public String getProvinceId() {
            return this.province_id;
        }

        public String getProvinceName() {
            return this.province_name;
        }

        public void setCity(List<City> list) {
            this.city = list;
        }

        public void setProvinceAlias(String str) {
            this.province_alias = str;
        }

        public void setProvinceId(String str) {
            this.province_id = str;
        }

        public void setProvinceName(String str) {
            this.province_name = str;
        }
    }

    /**
     * Top-level list of start provinces, held in start_city.
     */
    public class CityResult {
        private List<CityList> start_city;

        public List<CityList> getStartCity() {
            return this.start_city;
        }

        public void setStartCity(List<CityList> list) {
            this.start_city = list;
        }
    }
}
