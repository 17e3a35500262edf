/*
 * Wraps a reverse-geocoding result: one Geo2AddressResult carrying a plain address and a
 * FormattedAddressInfo with recommended and rough wordings.
 */
package com.caltevan.client.data.bean;

public class Geo2AddressBean {
    private Geo2AddressResult result;

    public Geo2AddressResult getResult() {
        return result;
    }

    public void setResult(Geo2AddressResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing Geo2AddressBean.
     */
    public class Geo2AddressResult {
        private String address;
        /**
         * Exposed through getFormattedAddresses under a camel-case name and has no setter.
         */
        private FormattedAddressInfo formatted_addresses;

        public String getAddress() {
            return address;
        }

        public FormattedAddressInfo getFormattedAddresses() {
            return formatted_addresses;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Read-only from outside: both fields have getters but no setters.
     */
    public static class FormattedAddressInfo {
        private String recommend;
        private String rough;

        public String getRecommend() {
            return recommend;
        }

        public String getRough() {
            return rough;
        }
    }
}
