/*
 * Confirmation popup built in code inside the caller's root view. A white panel holds
 * HTML-rendered content text, an optional list of price rows, and right-aligned cancel and ensure
 * buttons, over a half-transparent black backdrop. Both buttons dismiss first and then notify.
 * Ensure notifies two separate listeners in order, first the single-method onClickEnsureListener
 * and then the two-method onClickListener; cancel notifies only the latter. Subclasses use the
 * protected views to hide cancel or change texts, and register their ensure handling through
 * setOnClickEnsureListener, which leaves onClickListener free for the page.
 */
package com.zh.carbyticket.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.PriceDetail;

import java.util.List;

/**
 * 确认弹出框：提示内容（可含HTML）、可选的价格明细和取消、确定两个按钮，点击按钮后关闭。
 * 控件建在调用方给出的根布局中。
 */
public class DeletePopup extends PopupPaul {

    /**
     * Has the same name as the constructor's parameter: inside the constructor, this.contentView
     * is the text view and contentView is the caller's root.
     */
    protected final TextView contentView;
    private final LinearLayout listLayout;
    protected final TextView cancelView;
    protected final TextView ensureView;
    private onClickEnsureListener ensureListener;
    private onClickListener clickListener;

    public DeletePopup(View contentView, int width, int height) {
        super(contentView, width, height, true);
        Context context = contentView.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Padding is in raw pixels.
        panel.setPadding(40, 40, 40, 20);
        this.contentView = new TextView(context);
        this.contentView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        panel.addView(this.contentView);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        panel.addView(listLayout);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = newButton(context, "取消");
        cancelView.setId(R.id.popup_delete_cancel);
        ensureView = newButton(context, "确定");
        buttons.addView(cancelView);
        buttons.addView(ensureView);
        panel.addView(buttons);
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).addView(panel, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The root is tinted, not the panel, so the area around the panel is dimmed.
        contentView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before any callback, so listeners see the popup already closed.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClickCancel(v);
                }
            }
        });
        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (ensureListener != null) {
                    // Fixed order: the ensure-only listener runs first, then the general listener.
                    ensureListener.onClickEnsure(v);
                }
                if (clickListener != null) {
                    clickListener.onClickEnsure(v);
                }
            }
        });
    }

    public DeletePopup(Context context, View contentView, int width, int height) {
        this(contentView, width, height);
    }

    private static TextView newButton(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.rgb(0x1e, 0x88, 0xe5));
        view.setPadding(30, 30, 30, 10);
        return view;
    }

    public void setContent(String content) {
        // Content is parsed as HTML, so tags style the text and entities such as &amp; are
        // decoded.
        contentView.setText(Html.fromHtml(content));
    }

    public void setEnsureButtonText(String text) {
        ensureView.setText(text);
    }

    public void setCancelButtonText(String text) {
        cancelView.setText(text);
    }

    /**
     * 价格明细：每行名称、数量和金额
     */
    public void setList(List<PriceDetail> details) {
        // Each call replaces the earlier rows.
        listLayout.removeAllViews();
        for (PriceDetail detail : details) {
            TextView row = new TextView(listLayout.getContext());
            // A null number is left out. For example, name A, number 2 and price 30 give "A2
            // 30".
            row.setText(detail.getName() + (detail.getNumber() == null ? "" : detail.getNumber())
                    + "    " + detail.getPrice());
            row.setPadding(0, 10, 0, 0);
            listLayout.addView(row);
        }
    }

    public void setOnClickEnsureListener(onClickEnsureListener listener) {
        // Holds a single listener, so a later call replaces the earlier one, including one set in
        // a subclass constructor.
        this.ensureListener = listener;
    }

    public void setOnClickListener(onClickListener listener) {
        this.clickListener = listener;
    }

    public interface onClickEnsureListener {
        void onClickEnsure(View view);
    }

    public interface onClickListener {
        void onClickEnsure(View view);

        void onClickCancel(View view);
    }
}
