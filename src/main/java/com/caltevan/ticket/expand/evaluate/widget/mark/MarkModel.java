/*
 * Data holder for one tag shown by TagView, which reads the title as the text, textColor as a
 * color resource and backgroundResId as a drawable, using defaults when either is zero or below.
 */
package com.caltevan.ticket.expand.evaluate.widget.mark;

/**
 * 标签model
 */
public class MarkModel {

    private int id;
    private String title;
    private int textColor;
    private int backgroundResId;
    private boolean checked;//是否已选

    public MarkModel(){

    }

    /**
     * Arguments run background, text color, title, id, unlike the field order; checked stays
     * false.
     */
    public MarkModel(int backgroundResId,int textColor,String title,int id){
        this.backgroundResId = backgroundResId;
        this.textColor = textColor;
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
