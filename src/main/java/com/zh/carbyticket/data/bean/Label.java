/*
 * Label pairs a pipe-separated labels string with a server code, and LabelResult turns its
 * labelList into a MarkResult grouped by server code.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.R;
import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.zh.carbyticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class Label {
    private String labels;
    private String server;

    public String getLabels() {
        return this.labels;
    }

    public String getServer() {
        return this.server;
    }

    public class LabelResult {
        private List<Label> labelList;

        public List<Label> getLabelList() {
            return this.labelList;
        }

        /**
         * Each label is split on "|" into Marks with the normal tag background, and the list goes
         * to the setter for its server: "1" ticket, "2" pick, "3" give. Other codes are dropped,
         * and a later label with the same code calls the same setter again. labelList must be
         * non-null, or the for-each throws NullPointerException.
         */
        public MarkResult getMarkResult() {
            MarkResult markResult = new MarkResult();

            for (Label label : this.labelList) {
               List<Mark> marks = new ArrayList();

                if (!TextUtil.isEmptyString(label.getLabels())){
                    String[] arrays = label.getLabels().split("\\|");

                    if (arrays != null && arrays.length > 0) {
                        for (String array : arrays) {
                            Mark mark = new Mark();

                            mark.setBackgroundResId(R.drawable.shape_tag_normal);
                            mark.setTitle(array);
                            marks.add(mark);
                        }
                    }
                }

                // Reads Label's private server field directly, which Java allows because
                // LabelResult is nested inside Label.
                if ("1".equals(label.server)) {
                    markResult.setTicketMarks(marks);
                } else if ("2".equals(label.server)) {
                    markResult.setPickMarks(marks);
                } else if ("3".equals(label.server)) {
                    markResult.setGiveMarks(marks);
                }
            }

            return markResult;
        }
    }
}
