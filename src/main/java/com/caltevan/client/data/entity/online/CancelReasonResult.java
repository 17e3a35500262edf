/*
 * Holds one cancellation reason with its code and text, plus a list of sub-reasons that each carry
 * their own code, text and a checked flag. The sub-reason list is returned exactly as it was set,
 * so it can be null.
 */
package com.caltevan.client.data.entity.online;

import java.util.List;

public class CancelReasonResult {

    private String reasonDes;
    private String reasonNo;
    private List<SubItem> subItem;

    public String getReasonDes() {
        return reasonDes;
    }

    public String getReasonNo() {
        return reasonNo;
    }

    public List<SubItem> getSubItem() {
        return subItem;
    }

    public void setReasonDes(String reasonDes) {
        this.reasonDes = reasonDes;
    }

    public void setReasonNo(String reasonNo) {
        this.reasonNo = reasonNo;
    }

    public void setSubItem(List<SubItem> subItem) {
        this.subItem = subItem;
    }


    public static class SubItem {
        private String reasonDes;
        private String reasonNo;

        /**
         * Starts false on every new SubItem and changes only through setCheck. This lets a list of
         * sub-reasons track which entries are selected without a separate structure.
         */
        private boolean isCheck = false;

        public String getReasonDes() {
            return reasonDes;
        }

        public String getReasonNo() {
            return reasonNo;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setReasonDes(String reasonDes) {
            this.reasonDes = reasonDes;
        }
    }
}
