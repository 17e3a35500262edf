/*
 * Two product cards act as a single-choice toggle. A click on either card, routed through
 * RxViewUtils, highlights that card, clears the other and stores its index (0 or 1) in choice. The
 * listener hears only real changes of index. initData names the cards from a product list and
 * moves the selection back to the first card without calling the listener. Callers can also read
 * the current index through getChoice instead of listening.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.charter.CharterDayProductInfo;
import com.caltevan.client.util.RxViewUtils;

import java.util.List;

/**
 * Describe: 包车产品选择
 */
public class CharterProductChoiceView extends LinearLayout {
    private CharterCarProduct product1, product2;
    private OnChoiceProduct listener;

    /**
     * Index of the selected card; it starts at 0 to match the first card.
     */
    private int choice = 0;

    public CharterProductChoiceView(Context context) {
        super(context);
    }

    public CharterProductChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_charter_product_choice, this, true);
        product1 = findViewById(R.id.charter_day_product_1);
        product2 = findViewById(R.id.charter_day_product_2);
        RxViewUtils.clicks(product1, this::onProduct1Click);
        RxViewUtils.clicks(product2, this::onProduct2Click);
    }

    /**
     * 选择第二个产品
     */
    private void onProduct2Click(Void unused) {
        // The highlight and the index change on every click. The callback runs only when a listener
        // is set.
        product1.setChoice(false);
        product2.setChoice(true);
        // A repeated click on the already selected second card only reapplies the highlight, and
        // neither the index nor the callback changes.
        if (choice != 1) {
            choice = 1;
            if (listener != null) {
                listener.onChoice(1);
            }
        }
    }

    /**
     * 选择第一个产品
     */
    private void onProduct1Click(Void unused) {
        product1.setChoice(true);
        product2.setChoice(false);
        // Same rule for the first card: from the initial state, a click here fires no callback
        // because choice is already 0.
        if (choice != 0) {
            choice = 0;
            if (listener != null) {
                listener.onChoice(0);
            }
        }
    }

    public int getChoice() {
        return choice;
    }

    public void initData(List<CharterDayProductInfo> products) {
        // A null or empty list leaves the cards and the index as they were. With one product, only
        // the first card is shown and named, and the second card keeps its layout visibility. With
        // two products both are named.
        if (products != null && products.size() != 0) {
            product1.setVisibility(VISIBLE);
            product1.setName(products.get(0).getProductName());
            if (products.size() > 1) {
                product2.setVisibility(VISIBLE);
                product2.setChoice(false);
                product2.setName(products.get(1).getProductName());
            }
            // This highlights the first product and resets choice to match.
            product1.setChoice(true);
            choice = 0;
        }
    }

    /**
     * The listener may stay null, because both click handlers check it before calling.
     */
    public void setOnChoiceProduct(OnChoiceProduct listener) {
        this.listener = listener;
    }

    public interface OnChoiceProduct {
        void onChoice(int choice);
    }
}
