/*
 * A full-screen popup that holds a title, a cancel icon, an ensure button and a PickerValueView.
 * Each data setter passes its data to the picker, seeds leftValue, middleValue and rightValue with
 * the labels the picker will show first, and stores the matching listener. Chained setters return
 * this, and showDialog shows the popup at the top of the activity's decor view. While the popup is
 * open, onSelected keeps the stored labels in step with the columns. Ensure dismisses the popup
 * and hands the stored labels to the first registered listener, checked in one-, two-, then
 * three-column order. Cancel only dismisses.
 */
package com.caltevan.lib.widget.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.Arrays;
import java.util.Map;

/**
 * 全局选择器控件
 * 可一级关联，二级关联，三级关联
 */
public class PickerView extends PopupWindow implements PickerValueView.OnSelectedChangeListener {

    private PickerValueView pickerValueView;
    /**
     * These are the labels handed out on ensure. Only as many as the level's listener takes are
     * passed.
     */
    String leftValue, middleValue, rightValue;

    /**
     * Listeners are never cleared. If setters for different levels run on one instance, ensure
     * calls the lowest level's listener.
     */
    OnPickerOneListener onPicker1Listener;
    OnPickerTwoListener onPicker2Listener;
    OnPickerThreeListener onPicker3Listener;

    private Activity activity;
    private final View contentView;

    public PickerView(Activity activity) {
        // The popup fills the screen, and setClippingEnabled(false) lets it extend past the screen
        // bounds.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.dialog_lib_pick, null);
        setContentView(contentView);
        this.activity = activity;
        setOutsideTouchable(true);
        initView();
        setClippingEnabled(false);
    }

    private TextView pickerTitle;

    private void initView() {
        pickerValueView = contentView.findViewById(R.id.picker_value_view);
        pickerValueView.setOnSelectedChangeListener(this);

        pickerTitle = contentView.findViewById(R.id.picker_title);
        LinearLayout llRootView = contentView.findViewById(R.id.picker_root);
        AppUtil.isNavigationBarExist(activity, llRootView);//判断是否要获取控件底部

        ImageView ivCancel = contentView.findViewById(R.id.picker_cancel);
        TextView tvSure = contentView.findViewById(R.id.picker_ensure);

        // The popup is dismissed before the listener runs, so a listener that reopens it is not
        // closed again.
        tvSure.setOnClickListener(v -> {
            if (isShowing())
                dismiss();
            if (onPicker1Listener != null)
                onPicker1Listener.onPicker(leftValue);
            else if (onPicker2Listener != null)
                onPicker2Listener.onPicker(leftValue, middleValue);
            else if (onPicker3Listener != null)
                onPicker3Listener.onPicker(leftValue, middleValue, rightValue);
        });

        ivCancel.setOnClickListener(v -> {
            if (isShowing())
                dismiss();
        });
    }


    /**
     * 实时获取选择内容
     * @param left     第一个参数值
     * @param middle   第二个参数值
     * @param right    第三个参数值
     */
    @Override
    public void onSelected(PickerValueView picker, String left, String middle, String right) {
        this.leftValue = left;
        this.middleValue = middle;
        this.rightValue = right;
    }

    /**
     * 设置三级数据
     * @param threeMap 数据Map集合
     * @return this
     */
    public PickerView setPickerThreeValue(Map<String, Map<String, String[]>> threeMap, OnPickerThreeListener listener) {
        // An empty default means the picker starts on the first labels. The loop seeds the same
        // first left key, first middle key and first right label, so the inner map and array must
        // be non-empty.
        pickerValueView.setValueThreeData(threeMap, "");
        for (Map.Entry<String, Map<String, String[]>> entry1 : threeMap.entrySet()) {
            this.leftValue = entry1.getKey();
            for (Map.Entry<String, String[]> entry2 : entry1.getValue().entrySet()) {
                this.middleValue = entry2.getKey();
                this.rightValue = entry2.getValue()[0];
                break;
            }
            break;
        }
        this.onPicker3Listener = listener;
        return this;
    }

    /**
     * 设置三级数据
     * @param threeMap 数据Map集合
     * @param defaultVal 默认选择“省市区"
     * @return this
     */
    public PickerView setPickerThreeValue(Map<String, Map<String, String[]>> threeMap, String defaultVal, OnPickerThreeListener listener) {
        // defaultVal is used only when the picker confirmed all three parts. Otherwise the seed
        // falls back to the first labels, as the picker itself does.
        boolean result = pickerValueView.setValueThreeData(threeMap, defaultVal);
        if (!TextUtil.isEmptyString(defaultVal) && defaultVal.contains("##") && result) {
            String[] style = defaultVal.split("##");
            this.leftValue = style[0];
            this.middleValue = style[1];
            this.rightValue = style[2];
        } else {
            for (Map.Entry<String, Map<String, String[]>> entry1 : threeMap.entrySet()) {
                this.leftValue = entry1.getKey();
                for (Map.Entry<String, String[]> entry2 : entry1.getValue().entrySet()) {
                    this.middleValue = entry2.getKey();
                    this.rightValue = entry2.getValue()[0];
                    break;
                }
                break;
            }
        }
        this.onPicker3Listener = listener;
        return this;
    }

    /**
     * 设置二级数据
     * @param map   数据Map集合
     * @return this
     */
    public PickerView setPickerValue(Map<String, String[]> map, OnPickerTwoListener listener) {
        // The seed matches the picker's start: the first key and its first middle label.
        pickerValueView.setValueData(map, "");
        for (Map.Entry<String, String[]> entry : map.entrySet()) {
            this.leftValue = entry.getKey();
            this.middleValue = entry.getValue()[0];
            break;
        }
        this.onPicker2Listener = listener;
        return this;
    }

    /**
     * 设置二级数据
     * @param map 数据Map集合
     * @param defaultVal 默认选择“省市区"
     * @return this
     */
    public PickerView setPickerValue(Map<String, String[]> map, String defaultVal, OnPickerTwoListener listener) {
        pickerValueView.setValueData(map,defaultVal);
        // As in the picker, defaultVal's left part is used when the map has it, and its middle part
        // when that left's labels contain it, else that left's first label.
        String[] style = TextUtil.isEmptyString(defaultVal) ? new String[0] : defaultVal.split("##");
        if (style.length >= 2 && map.containsKey(style[0])) {
            this.leftValue = style[0];
            this.middleValue = Arrays.asList(map.get(style[0])).contains(style[1]) ? style[1] : map.get(style[0])[0];
        } else {
            for (Map.Entry<String, String[]> entry : map.entrySet()) {
                this.leftValue = entry.getKey();
                this.middleValue = entry.getValue()[0];
                break;
            }
        }
        this.onPicker2Listener = listener;
        return this;
    }


    /**
     * 设置一级数据
     *
     * @param array 数据数组
     * @return this
     */
    public PickerView setPickerValue(String[] array,  OnPickerOneListener listener) {
        // The column starts on the array's first label, which is also the label stored for ensure.
        pickerValueView.setValueData(array);
        this.leftValue = array[0];
        this.onPicker1Listener = listener;
        return this;
    }

    /**
     * 设置标题
     * @param text 标题内容
     * @return this
     */
    public PickerView setTitle(String text) {
        this.pickerTitle.setText(text);
        return this;
    }

    /**
     * 开启控件
     * @return this
     */
    public PickerView showDialog() {
        // Calling this while the popup is open dismisses it instead of showing it again.
        if (this.isShowing())
            this.dismiss();
        else {
            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnPickerOneListener {
        void onPicker(String val1);
    }

    public interface OnPickerTwoListener {
        void onPicker(String val1, String val2);
    }

    public interface OnPickerThreeListener {
        /**
         * @param val1 记录选中值
         * @param val2 记录选中值
         * @param val3 记录选中值
         */
        void onPicker(String val1, String val2, String val3);
    }


}
