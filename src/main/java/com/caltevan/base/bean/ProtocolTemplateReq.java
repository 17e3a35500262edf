/*
 * Carries protocol template parameters as a Serializable tree so a whole request can travel in an
 * Intent extra; RichActivity reads one back with getSerializable. A request holds a list of
 * TemplateInfo entries and one NormalInfo. Each TemplateInfo pairs a start mark and an end mark
 * with a list of TemplateCar entries, and each TemplateCar holds a start minute, an end minute and
 * a fee percent. Every value is kept as a String, and nothing here parses or range-checks it.
 */
package com.caltevan.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields are serialized with the request, so every type stored in them must be Serializable
 * too.
 */
public class ProtocolTemplateReq  implements Serializable {

    private List<TemplateInfo> list;
    private NormalInfo normal;

    public List<TemplateInfo> getList() {
        return list;
    }

    public NormalInfo getNormal() {
        return normal;
    }

    public void setList(List<TemplateInfo> list) {
        this.list = list;
    }

    public void setNormal(NormalInfo normal) {
        this.normal = normal;
    }

    /**
     * Implements Serializable because serializing the outer request also writes this object, and
     * Java serialization throws NotSerializableException on any member that is not Serializable.
     */
    public static class NormalInfo implements Serializable {
        private String endMinute;
        private String endorseRefundFee;
        private String startMinute;

        public String getEndMinute() {
            return endMinute;
        }

        public String getEndorseRefundFee() {
            return endorseRefundFee;
        }

        public String getStartMinute() {
            return startMinute;
        }

        public void setEndMinute(String endMinute) {
            this.endMinute = endMinute;
        }

        public void setEndorseRefundFee(String endorseRefundFee) {
            this.endorseRefundFee = endorseRefundFee;
        }

        public void setStartMinute(String startMinute) {
            this.startMinute = startMinute;
        }
    }

    /**
     * Start minute, end minute and fee percent are stored as the text the caller set, so callers
     * must parse them and check their order themselves.
     */
    public static class TemplateCar implements Serializable {

        private String endMinute;
        private String feePercent;
        private String startMinute;

        public String getEndMinute() {
            return endMinute;
        }

        public String getFeePercent() {
            return feePercent;
        }

        public String getStartMinute() {
            return startMinute;
        }

        public void setEndMinute(String endMinute) {
            this.endMinute = endMinute;
        }

        public void setFeePercent(String feePercent) {
            this.feePercent = feePercent;
        }

        public void setStartMinute(String startMinute) {
            this.startMinute = startMinute;
        }
    }

    /**
     * Groups a start mark and an end mark with their TemplateCar entries; the arrays list and its
     * elements are serialized along with this object.
     */
    public static class TemplateInfo implements Serializable {
        private List<TemplateCar> arrays;
        private String endMark;
        private String startMark;

        public List<TemplateCar> getArrays() {
            return arrays;
        }

        public String getEndMark() {
            return endMark;
        }

        public String getStartMark() {
            return startMark;
        }

        public void setArrays(List<TemplateCar> arrays) {
            this.arrays = arrays;
        }

        public void setEndMark(String endMark) {
            this.endMark = endMark;
        }

        public void setStartMark(String startMark) {
            this.startMark = startMark;
        }
    }
}
