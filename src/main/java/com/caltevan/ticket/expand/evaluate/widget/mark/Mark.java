/*
 * Plain data holder for one selectable tag: its id, title, style resources and whether it is
 * selected, which TagListView flips on each tap.
 */
package com.caltevan.ticket.expand.evaluate.widget.mark;

public class Mark {

    private int id;
    private String title;
    private int textColor;
    private int backgroundResId;
    private boolean checked;//是否已选

    public Mark() {
    }

    public Mark(String title) {
        this.title = title;
    }

    public Mark(int id,String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Argument order is background, text color, title; id stays 0 and checked stays false.
     */
    public Mark(int backgroundResId,int textColor,String title){
        this.backgroundResId = backgroundResId;
        this.textColor = textColor;
        this.title = title;
    }

    /**
     * Two marks are equal when their titles are equal; id, colors and checked state are ignored.
     * TagListView.removeTag and getViewByTag therefore match by title, so removing "A" hits the
     * first mark titled "A".
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Mark)) {
            return false;
        }
        Mark other = (Mark) obj;
        if (title.equals(other.getTitle())) {
            return true;
        } else {
            return false;
        }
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
