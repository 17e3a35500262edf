/*
 * Holds the rating labels offered for a shuttle order. A string flag says whether free text may be
 * written, and LabelInfo wraps LabelsDtos entries that map one or more "|"-separated star levels
 * to a "|"-separated label list.
 */
package com.zh.carbyticket.data.bean;

import java.util.List;

/**
 * 约车评价的标签：isMsg（BooleanType值）为是否可以填写文字
 */
public class ShuttleLabelsResult {
    private String isMsg;
    private LabelInfo labelInfo;

    public String getIsMsg() { return isMsg; }

    public LabelInfo getLabelInfo() { return labelInfo; }

    public class LabelInfo {
        private List<LabelsDtos> labelsDtos;

        public List<LabelsDtos> getLabelsDtos() { return labelsDtos; }
    }

    /**
     * 某些星级（level，多个以"|"分隔）可选的标签（labels，以"|"分隔）
     */
    public class LabelsDtos {
        private String level;
        private String labels;

        public String getLevel() { return level; }

        public String getLabels() { return labels; }
    }
}
