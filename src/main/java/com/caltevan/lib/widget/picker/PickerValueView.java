/*
 * Shows one to three linked wheel columns side by side and tracks the label selected in each. A
 * data setter picks the column count and the label source: a plain array, a map from left label to
 * middle labels, or a nested map that adds right labels. initViewAndPicker then fills each visible
 * column from left to right through updateValue. Wheel values run from 1 to the number of labels,
 * and the mDefault* fields hold the currently selected labels. While a requested default is still
 * being scrolled into place, value changes only clear that request. Otherwise a change updates
 * that column's label, refills the columns to its right and reports all three labels to the
 * listener.
 */
package com.caltevan.lib.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.shawnlin.numberpicker.NumberPicker;

import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择器控件,支持一至三级联动
 */
public class PickerValueView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    /**
     * These hold the labels currently selected in each column. The data setters, updateValue and
     * onValueChange update them, and they are passed to the listener.
     */
    private String mDefaultLeftValue;
    private String mDefaultMiddleValue;
    private String mDefaultRightValue;
    /**
     * These hold the labels shown in each column, in order. updateValue rebuilds the middle and
     * right arrays from linkMap or threeMap.
     */
    private String[] mLeftValues;
    private String[] mMiddleValues;
    private String[] mRightValues;
    /**
     * Maps a left label to its middle labels for two columns. When it is non-empty, updateValue
     * takes the middle labels from here.
     */
    public Map<String, String[]> linkMap;//联级关联数据
    /**
     * Maps a left label to its middle labels, and each middle label to its right labels, for three
     * columns.
     */
    public Map<String, Map<String, String[]>> threeMap;//联级关联数据

    private final Context mContext;
    private MyNumberPicker mNpLeft, mNpMiddle, mNpRight;

    /**
     * A non-null value means a requested default label that its column has not yet reached. While
     * any of the three is set, onValueChange neither cascades nor notifies.
     */
    private String mTempLeftValue, mTempMiddleValue, mTempRightValue;//记录用户选中值
    /**
     * Holds the number of visible columns, from 1 to 3. Each data setter sets it, and
     * initViewAndPicker and onValueChange branch on it.
     */
    private int mViewCount;
    private OnSelectedChangeListener mSelectedChangeListener;

    public interface OnSelectedChangeListener {
        void onSelected(PickerValueView picker, String left, String middle, String right);
    }

    /**
     * This is passed to each column in updateValue, so it only affects labels set after it
     * changes.
     */
    private boolean mConvertMultilineText = false;

    public PickerValueView(Context context) {
        super(context);
        mViewCount = 1;
        linkMap = new HashMap<>();
        threeMap = new HashMap<>();
        this.mContext = context;
        generateView();
    }

    public PickerValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewCount = 1;
        linkMap = new HashMap<>();
        threeMap = new HashMap<>();
        this.mContext = context;
        generateView();
    }

    public PickerValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewCount = 1;
        linkMap = new HashMap<>();
        threeMap = new HashMap<>();
        this.mContext = context;
        generateView();
    }

    /**
     * 创建个控件
     */
    private void generateView() {
        //分左中右，权重1:1:1
        LinearLayout.LayoutParams paramsNp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);

        LinearLayout npLayout = new LinearLayout(mContext);
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        npLayout.setLayoutParams(p);
        npLayout.setOrientation(LinearLayout.HORIZONTAL);
        npLayout.setGravity(Gravity.CENTER);

        mNpLeft = new MyNumberPicker(mContext);
        mNpMiddle = new MyNumberPicker(mContext);
        mNpRight = new MyNumberPicker(mContext);

        // All three columns get the same setup whatever the column count; unused ones are hidden
        // later.
        MyNumberPicker[] nps = new MyNumberPicker[]{mNpLeft, mNpMiddle, mNpRight};
        for (MyNumberPicker np : nps) {
            np.setLayoutParams(paramsNp);
            np.setDescendantFocusability(MyNumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np.setOnValueChangedListener(this);
        }

        npLayout.addView(mNpLeft);
        npLayout.addView(mNpMiddle);
        npLayout.addView(mNpRight);

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        this.addView(npLayout);
    }

    /**
     * Returns the 1-based position of mDefaultLeftValue in mLeftValues, or 0 if it is absent, on
     * the same scale as the wheel values. For example, with ["A","B","C"] and a default of "B" it
     * returns 2. Entries must be non-null.
     */
    private int getDefaultLeftIndex() {
        int indext = 0;
        for (int ii = 0; ii < mLeftValues.length; ii++) {
            if (mLeftValues[ii].equals(this.mDefaultLeftValue)) {
                indext = ii + 1;
                break;
            }
        }
        return indext;
    }

    /**
     * Works the same way as getDefaultLeftIndex, for mMiddleValues and mDefaultMiddleValue.
     */
    private int getDefaultMiddleIndex() {
        int indext = 0;
        for (int ii = 0; ii < mMiddleValues.length; ii++) {
            if (mMiddleValues[ii].equals(this.mDefaultMiddleValue)) {
                indext = ii + 1;
                break;
            }
        }
        return indext;
    }

    /**
     * Works the same way as getDefaultLeftIndex, for mRightValues and mDefaultRightValue.
     */
    private int getDefaultRightIndex() {
        int indext = 0;
        for (int ii = 0; ii < mRightValues.length; ii++) {
            if (mRightValues[ii].equals(this.mDefaultRightValue)) {
                indext = ii + 1;
                break;
            }
        }
        return indext;
    }

    private void initViewAndPicker() {
        if (mViewCount == 1) {
            mNpMiddle.setVisibility(GONE);
            mNpRight.setVisibility(GONE);
        } else if (mViewCount == 2) {
            mNpRight.setVisibility(GONE);
        }

        // updateValue later resets this range to 1..length. The columns are filled left, then
        // middle, then right, because the middle lookup uses mDefaultLeftValue and the right
        // lookup uses the mDefaultMiddleValue that updateValue(1) may reset.
        if (mLeftValues != null && mLeftValues.length != 0) {
            mNpLeft.setMinValue(0);
            mNpLeft.setMaxValue(mLeftValues.length - 1);
            updateValue(0);
        }
        if ((mViewCount == 2 || mViewCount == 3) && mMiddleValues != null && mMiddleValues.length != 0) {
            mNpMiddle.setMinValue(0);
            mNpMiddle.setMaxValue(mMiddleValues.length - 1);
            updateValue(1);
        }
        if (mViewCount == 3 && mRightValues != null && mRightValues.length != 0) {
            mNpRight.setMinValue(0);
            mNpRight.setMaxValue(mRightValues.length - 1);
            updateValue(2);
        }
    }


    /**
     * 更新左中右数据
     *
     * @param valueIndex 0左边，1中间，其他右边
     */
    private void updateValue(int valueIndex) {
        MyNumberPicker np;
        String[] textValues = new String[0];

        switch (valueIndex) {
            case 0://更新左边内容
                np = mNpLeft;
                textValues = new String[mLeftValues.length];
                for (int ii = 0; ii < mLeftValues.length; ii++) {
                    textValues[ii] = mLeftValues[ii];
                }

                // The range runs 1..length, so wheel value v shows textValues[v - 1]; with three
                // labels the values are 1 to 3.
                int valMax0 = mLeftValues.length;
                np.setMaxValue(valMax0);

                // A pending default equal to the first label needs no scroll, because the column
                // is reset to value 1 below.
                if (mTempLeftValue == null || mTempLeftValue.equals(mLeftValues[0])) {
                    mTempLeftValue = null;
                }

                if (mTempLeftValue != null) {
                    // The scroll is queued on the view's message queue, so it runs only after the
                    // range, value and labels set at the end of this method.
                    np.post(() -> mNpLeft.smoothScrollToPosition(getDefaultLeftIndex()));
                }
                break;
            case 1://更新中间内容
                np = mNpMiddle;

                // The middle labels come from linkMap when it has entries, and from threeMap's
                // inner keys otherwise. A left key missing from linkMap gives null, so the block
                // below is skipped and textValues stays empty.
                if (linkMap.size() > 0) {
                    mMiddleValues = linkMap.get(mDefaultLeftValue);
                }
                if (threeMap.size() > 0) {
                    Map<String, String[]> mMiddle = threeMap.get(mDefaultLeftValue);
                    if (mMiddle != null) {
                        // The middle labels follow the inner map's iteration order.
                        String[] listSecond = new String[mMiddle.size()];
                        int tempIndex2 = 0;
                        for (Map.Entry<String, String[]> entrySecond : mMiddle.entrySet()) {
                            listSecond[tempIndex2] = entrySecond.getKey();
                            tempIndex2++;
                        }
                        mMiddleValues = listSecond;
                    }
                }

                if (mMiddleValues != null) {
                    textValues = new String[mMiddleValues.length];
                    for (int ii = 0; ii < mMiddleValues.length; ii++) {
                        textValues[ii] = mMiddleValues[ii];
                    }
                    int valMax1 = mMiddleValues.length;
                    np.setMaxValue(valMax1);

                    // A pending middle default is also dropped when it is not among this left
                    // label's middle labels, since getDefaultMiddleIndex then returns 0.
                    if (mTempMiddleValue == null || mTempMiddleValue.equals(mMiddleValues[0])
                            || getDefaultMiddleIndex() == 0) {
                        mTempMiddleValue = null;
                    }

                    if (mTempMiddleValue != null) {
                        np.post(() -> mNpMiddle.smoothScrollToPosition(getDefaultMiddleIndex()));
                    } else {
                        // With no pending default, the selection becomes the first label, so the
                        // right-column lookup that follows matches what this column shows.
                        mDefaultMiddleValue = mMiddleValues[0];
                    }
                }
                break;
            default://更新右边内容
                np = mNpRight;

                if (threeMap.size() > 0) {
                    // This lookup needs both the current left and middle labels to be present in
                    // threeMap.
                    mRightValues = threeMap.get(mDefaultLeftValue).get(mDefaultMiddleValue);
                }

                if (mRightValues != null) {
                    textValues = new String[mRightValues.length];
                    for (int ii = 0; ii < mRightValues.length; ii++) {
                        textValues[ii] = mRightValues[ii];
                    }
                    int valMax2 = mRightValues.length;
                    np.setMaxValue(valMax2);

                    if (mTempRightValue == null || mTempRightValue.equals(mRightValues[0])) {
                        mTempRightValue = null;
                    }

                    if (mTempRightValue != null) {
                        np.post(() -> mNpRight.smoothScrollToPosition(getDefaultRightIndex()));
                    } else {
                        mDefaultRightValue = mRightValues[0];
                    }
                }
                break;
        }
        // The conversion flag is set before setDisplayedValues so that it applies to these labels.
        // Setting min and value to 1 makes every refill start on the first label.
        np.setConvertMultilineText(mConvertMultilineText);
        np.setMinValue(1);
        np.setValue(1);
        np.setDisplayedValues(textValues);

        np.setDescendantFocusability(MyNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np.setWrapSelectorWheel(false);

        np.postInvalidate();
    }

    public boolean isConvertMultilineText() {
        return mConvertMultilineText;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

        // While any default scroll is pending, a change only clears the pending label of the
        // column that reached its default index. For example, the left column reaching 2 with a
        // default of "B" in ["A","B","C"] clears mTempLeftValue. No labels change and the listener
        // is not called.
        if (mTempLeftValue != null || mTempMiddleValue != null || mTempRightValue != null) {
            int index = 0;
            if (picker == mNpMiddle) {
                index = 1;
            } else if (picker == mNpRight) {
                index = 2;
            }

            if (index == 0 && getDefaultLeftIndex() == newVal) {
                mTempLeftValue = null;
            }

            if (index == 1 && getDefaultMiddleIndex() == newVal) {
                mTempMiddleValue = null;
            }

            if (index == 2 && getDefaultRightIndex() == newVal) {
                mTempRightValue = null;
            }
            return;
        }

        // Turns the 1-based wheel value into an array index. For a one-step move both branches
        // give newVal - 1: a move from 2 to 3 gives oldVal 2, and a move from 3 to 2 gives 2 - 1 =
        // 1.
        int valueIndex;
        if (oldVal >= newVal) {
            valueIndex = newVal - 1;
        } else {
            valueIndex = oldVal;
        }

        // A left change refills the middle column first and the right column second, because
        // updateValue(1) resets mDefaultMiddleValue, which the right lookup reads.
        if (picker == mNpLeft) {
            mDefaultLeftValue = mLeftValues[valueIndex];
            if (mViewCount == 2) {
                updateValue(1);
            } else if (mViewCount == 3) {
                updateValue(1);
                updateValue(2);
            }
        } else if (picker == mNpMiddle) {
            mDefaultMiddleValue = mMiddleValues[valueIndex];
            if (mViewCount == 3) {
                updateValue(2);
            }
        } else if (picker == mNpRight) {
            mDefaultRightValue = mRightValues[valueIndex];
        }

        // All three labels are reported. Those of hidden columns hold whatever the last data
        // setter left in them.
        if (mSelectedChangeListener != null) {
            mSelectedChangeListener.onSelected(this, mDefaultLeftValue, mDefaultMiddleValue, mDefaultRightValue);
        }
    }

    /**
     * This takes effect the next time updateValue fills a column.
     */
    public void setConvertMultilineText(boolean mConvertMultilineText) {
        this.mConvertMultilineText = mConvertMultilineText;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.mSelectedChangeListener = onSelectedChangeListener;
    }

    /**
     * 二级联动关联数据设置
     *
     * @param linkMap 二级关联数据
     */
    public void setValueData(Map<String, String[]> linkMap, String defaultVal) {
        // defaultVal takes the form "left##middle". It is used only when it has at least two parts
        // and the left part is a key. A middle part absent from that key's labels is dropped later
        // by updateValue(1).
        boolean hasDefault = false;
        if (!TextUtil.isEmptyString(defaultVal) && defaultVal.split("##").length >= 2
                && linkMap.containsKey(defaultVal.split("##")[0]))
            hasDefault = true;
        if (hasDefault) {
            String[] style = defaultVal.split("##");
            this.mDefaultLeftValue = style[0];
            this.mDefaultMiddleValue = style[1];

            this.mTempLeftValue = style[0];
            this.mTempMiddleValue = style[1];
        }
        this.linkMap = linkMap;
        this.mViewCount = 2;
        int indexFirst = 0;
        String[] listFirst = new String[linkMap.size()];
        // The left labels are the map keys in iteration order. Without a default, the first key
        // and its first middle label are selected, so the map and that array must be non-empty.
        for (Map.Entry<String, String[]> entryFirst : linkMap.entrySet()) {
            if (indexFirst == 0 && !hasDefault) {
                this.mDefaultLeftValue = entryFirst.getKey();
                this.mDefaultMiddleValue = entryFirst.getValue()[0];
            }
            listFirst[indexFirst] = entryFirst.getKey();
            indexFirst++;
        }
        this.mLeftValues = listFirst;
        this.mMiddleValues = this.linkMap.get(listFirst[0]);
        initViewAndPicker();
    }


    /**
     * 一级关联数据设置
     *
     * @param array
     */
    public void setValueData(String[] array) {
        // Takes a single column of plain labels. The array must be non-empty, and the column
        // starts on its first label with no pending default.
        this.mViewCount = 1;
        this.mLeftValues = array;
        this.mDefaultLeftValue = array[0];
        initViewAndPicker();
    }

    /**
     * 三级联动关联数据设置
     *
     * @param threeMap 三级关联数据
     */
    public boolean setValueThreeData(Map<String, Map<String, String[]>> threeMap, String defaultVal) {
        // These flags track whether the requested left label exists, its middle label exists under
        // it, and the right label is in that middle label's array.
        boolean haveValue = false;
        boolean haveValue1 = false;
        boolean haveValue2 = false;

        boolean hasDefault = false;
        if (!TextUtil.isEmptyString(defaultVal) && defaultVal.contains("##"))
            hasDefault = true;
        if (hasDefault) {
            // A value containing "##" must have at least three parts, or style[2] throws. The
            // pending labels are set before they are checked and are cleared below if any check
            // fails.
            String[] style = defaultVal.split("##");
            mTempLeftValue = style[0];
            mTempMiddleValue = style[1];
            mTempRightValue = style[2];

            haveValue = threeMap.containsKey(mTempLeftValue);
            if (threeMap.get(mTempLeftValue) != null) {
                if (threeMap.get(mTempLeftValue).containsKey(mTempMiddleValue)) {
                    haveValue1 = true;
                    String[] listSecond = threeMap.get(mTempLeftValue).get(mTempMiddleValue);
                    if (listSecond != null) {
                        for (String s : listSecond) {
                            if (s.equals(mTempRightValue)) {
                                haveValue2 = true;
                                break;
                            }
                        }
                    }
                }
            }

        }

        this.threeMap = threeMap;
        this.mViewCount = 3;

        String[] listFirst = new String[threeMap.size()];
        String[] listSecond = new String[0];
        int indexFirst = 0;

        // The first entries of the outer and inner maps become the selection. The map and those
        // entries must be non-empty.
        for (Map.Entry<String, Map<String, String[]>> entryFirst : threeMap.entrySet()) {
            if (indexFirst == 0) {
                this.mDefaultLeftValue = entryFirst.getKey();
            }
            listFirst[indexFirst] = entryFirst.getKey();
            indexFirst++;
        }

        if (listFirst.length > 0) {
            Map<String, String[]> mMiddle = this.threeMap.get(listFirst[0]);
            listSecond = new String[mMiddle.size()];
            int tempIndex2 = 0;
            for (Map.Entry<String, String[]> entrySecond : mMiddle.entrySet()) {
                if (tempIndex2 == 0) {
                    mDefaultMiddleValue = entrySecond.getKey();
                    mDefaultRightValue = entrySecond.getValue()[0];
                }
                listSecond[tempIndex2] = entrySecond.getKey();
                tempIndex2++;
            }
        }

        this.mLeftValues = listFirst;
        this.mMiddleValues = listSecond;
        this.mRightValues = this.threeMap.get(listFirst[0]).get(listSecond[0]);

        // If the default is not fully found, no scroll is requested and the columns start on the
        // first labels. Otherwise the requested labels become the selection, and updateValue
        // queues scrolls to them.
        if (!haveValue || !haveValue1 || !haveValue2) {
            this.mTempLeftValue = null;
            this.mTempMiddleValue = null;
            this.mTempRightValue = null;
        } else {
            this.mDefaultLeftValue = mTempLeftValue;
            this.mDefaultMiddleValue = mTempMiddleValue;
            this.mDefaultRightValue = mTempRightValue;
        }
        initViewAndPicker();
        // Returns true only when all three parts of the default were found; PickerView relies on
        // this.
        return haveValue && haveValue1 && haveValue2;
    }


}
