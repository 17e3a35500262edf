/*
 * Holds a driver rating score with its labels and label numbers. labels and score have setters,
 * while labelNums can only be read.
 */
package com.caltevan.base.data.global;

import java.util.ArrayList;

public class DriverCommentResult {
    /**
     * Stays null unless it is assigned from outside this class.
     */
    private ArrayList<String> labelNums;
    private ArrayList<String> labels;
    private String score;

    public ArrayList<String> getLabelNums() {
        return labelNums;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public String getScore() {
        return score;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }


    public void setScore(String score) {
        this.score = score;
    }
}
