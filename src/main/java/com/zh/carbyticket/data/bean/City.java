/*
 * Describes a city record and two wrappers: CityList groups cities under one province, and
 * CityResult holds those province groups under start_city, giving CityResult to CityList to City
 * nesting. Fields keep snake_case names while accessors use camelCase. Most accessors pass values
 * through unchanged. getShortName substitutes a placeholder and uppercases, and the connected flag
 * goes to and from a boolean via BooleanType. CityList and CityResult are non-static inner
 * classes, so each instance needs an enclosing City.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.data.enums.BooleanType;
import com.zh.carbyticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
    private String alias_name;
    private String city_id;
    private String city_name;
    private String en_name;
    private String full_name;
    /**
     * No plain String getter exists for this field, so callers only ever see it as a boolean.
     */
    private String is_connected;
    /**
     * Unlike is_connected, this flag stays a raw string both ways: getIsPre_Sell returns it and
     * setIsPreSell stores it unconverted.
     */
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
     * Returns "#" when short_name is empty and otherwise its uppercase form, e.g. "bj" becomes
     * "BJ". setShortName stores the value unchanged, but the original casing cannot be read back.
     */
    public String getShortName() {
        return TextUtil.isEmptyString(this.short_name) ? "#" : this.short_name.toUpperCase();
    }

    /**
     * Stored as a string and read through BooleanType. setIsConnected stores
     * BooleanType.getValue(isConnected), so after a set the field holds BooleanType's encoding.
     */
    public boolean isConnected() {
        return BooleanType.getType(this.is_connected);
    }

    public void setAliasName(String aliasName) {
        this.alias_name = aliasName;
    }

    public void setCityId(String cityId) {
        this.city_id = cityId;
    }

    public void setCityName(String cityName) {
        this.city_name = cityName;
    }

    public void setEnName(String enName) {
        this.en_name = enName;
    }

    public void setFullName(String fullName) {
        this.full_name = fullName;
    }

    public void setIsConnected(boolean isConnected) {
        this.is_connected = BooleanType.getValue(isConnected);
    }

    public void setIsPreSell(String isPreSell) {
        this.is_pre_sell = isPreSell;
    }

    public void setParentId(String parentId) {
        this.parent_id = parentId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setShortName(String shortName) {
        this.short_name = shortName;
    }

    /**
     * One province's entry: its id, name and alias plus the list of cities under it.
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

        public void setCity(List<City> city) {
            this.city = city;
        }

        public void setProvinceAlias(String provinceAlias) {
            this.province_alias = provinceAlias;
        }

        public void setProvinceId(String provinceId) {
            this.province_id = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.province_name = provinceName;
        }
    }

    /**
     * Top of the nesting: getStartCity returns the list of province groups.
     */
    public class CityResult {
        private List<CityList> start_city;

        public List<CityList> getStartCity() {
            return this.start_city;
        }

        public void setStartCity(List<CityList> startCity) {
            this.start_city = startCity;
        }
    }
}
