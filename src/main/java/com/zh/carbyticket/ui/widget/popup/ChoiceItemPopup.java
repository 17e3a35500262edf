/*
 * Popup that shows a vertical list of text items and a cancel row in a white panel, added to the
 * caller's root view over a half-transparent backdrop. The item whose text equals selected is
 * drawn in the highlight color. Tapping an item makes it the selection, rebuilds the list so the
 * highlight moves, dismisses the popup, and then reports the item's index to the callback.
 * setIdType changes the highlight by matching the id type's text against the items.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.service.interfaces.ChoiceCallBack;

import java.util.List;

/**
 * 选项弹出框：一列选项（选中的一项高亮）和取消；点选项回调其序号并关闭
 */
public class ChoiceItemPopup extends PopupPaul {

    private final LinearLayout listLayout;
    private final List<String> items;
    /**
     * Matched by text, so when two items share the same text, both are highlighted.
     */
    private String selected;
    private ChoiceCallBack callBack;

    public ChoiceItemPopup(Context context, View contentView, List<String> items, int width, int height) {
        this(context, contentView, items, "", width, height);
    }

    public ChoiceItemPopup(Context context, View contentView, List<String> items, String selected, int width, int height) {
        super(contentView, width, height, true);
        // The list is kept by reference and read each time showItems rebuilds.
        this.items = items;
        this.selected = selected;
        LinearLayout panel = new LinearLayout(context);
        panel.setId(R.id.popup_choice_layout);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        listLayout = new LinearLayout(context);
        listLayout.setId(R.id.popup_choice_list);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        panel.addView(listLayout);
        TextView cancelView = newItem(context, "取消");
        cancelView.setId(R.id.popup_choice_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        panel.addView(cancelView);
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).addView(panel, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        contentView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        // Builds the rows at once, so the popup has content before any setter is called.
        showItems();
    }

    private static TextView newItem(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        // Padding is in raw pixels.
        view.setPadding(40, 36, 40, 36);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        return view;
    }

    private void showItems() {
        listLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = newItem(listLayout.getContext(), items.get(i));
            if (items.get(i).equals(selected)) {
                item.setTextColor(Color.rgb(0x1e, 0x88, 0xe5));
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = items.get(index);
                    // Rebuilding before dismissing means the next showing already highlights the
                    // new choice.
                    showItems();
                    dismiss();
                    if (callBack != null) {
                        // The callback gets the item's position in items, not its text.
                        callBack.choiceItem(index);
                    }
                }
            });
            listLayout.addView(item);
        }
    }

    public void setCallBack(ChoiceCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 高亮这种证件类型
     */
    public void setIdType(IdType idType) {
        // Null clears the highlight; otherwise the type's text must exactly equal an item's text
        // to be highlighted.
        selected = idType == null ? "" : idType.getType();
        showItems();
    }
}
