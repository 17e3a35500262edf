/*
 * Holds one feedback entry: content, pipe-separated labels, a level string and a server code.
 * Getters convert these for display, turning level into an int, labels into Mark objects and
 * server into a service name. EvaluateResult groups the entries for one order number.
 */
package com.zh.carbyticket.data.bean;

import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.zh.carbyticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class Evaluate {
    private String content;
    private String labels;
    private String level;
    private String server;

    public String getContent() { return content;  }

    public String getLabels() { return labels; }

    /**
     * An empty level gives 0. Any other text goes through Integer.parseInt, so a non-numeric value
     * throws NumberFormatException.
     */
    public int getLevel() {
        return TextUtil.isEmptyString(this.level) ? 0 : Integer.parseInt(this.level);
    }

    /**
     * Splits on a literal "|" (escaped because split takes a regex) and creates one Mark per piece
     * with only its title set, e.g. "clean|on time" gives two marks. Empty labels give an empty
     * list.
     */
    public List<Mark> getMarks() {
        List<Mark> matks = new ArrayList();
    
        if (!TextUtil.isEmptyString(this.labels)) {
            String[] arrays = this.labels.split("\\|");
    
            if (arrays != null && arrays.length > 0) {
                for (String array : arrays) {
                    Mark mark = new Mark();
        
                    mark.setTitle(array);
                    matks.add(mark);
                }
            }
        }
    
        return matks;
    }

    public String getServer() { return server; }

    /**
     * Maps "1" to bus service, "2" to station pick-up and "3" to station drop-off. Any other
     * value, including null, gives the trip evaluation name.
     */
    public String getServerName() {
        return "1".equals(this.server) ? "汽车服务" : ("2".equals(this.server) ? "接站服务"
                      : ("3".equals(this.server) ? "送站服务" : "行程评价"));
    }

    public void setContent(String content) { this.content = content; }

    public void setLabels(String labels) { this.labels = labels; }

    public void setLevel(String level) { this.level = level; }

    public void setServer(String server) { this.server = server; }

    public class EvaluateResult {
        private String createdAt;
        private List<Evaluate> feedback;
        private String orderNum;

        public String getCreatedAt() { return this.createdAt; }

        public List<Evaluate> getFeedback() { return this.feedback; }

        public String getOrderNum() { return this.orderNum; }
    }
}
