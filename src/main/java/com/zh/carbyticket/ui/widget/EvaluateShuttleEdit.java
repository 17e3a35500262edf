/*
 * A review editor whose tag clicks flip the tag's checked flag before the page is told, so the
 * page only has to restyle the tag. The other two methods are aliases of getContent and
 * setEditVisiable.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.zh.carbyticket.ui.widget.mark.TagView;

/**
 * 填写约车评价：点标签时先切换选中，再交给页面换样式
 */
public class EvaluateShuttleEdit extends EvaluateEdit {

    public EvaluateShuttleEdit(Context context) {
        super(context);
    }

    public EvaluateShuttleEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMark(TagView view, Mark mark, int position) {
        // Toggled before the super call, so the listener already sees the new state.
        mark.setChecked(!mark.isChecked());
        super.onMark(view, mark, position);
    }

    public String getInputText() {
        return getContent();
    }

    public void setInputVisible(int visibility) {
        setEditVisiable(visibility);
    }
}
