/*
 * Builds a compound row of three text views for a payment's name, price and number, and fills
 * their text and colours from XML attributes during construction. After that, the setters change
 * the text, colour or size of those same views; setColor resolves colours through the context
 * stored by each constructor.
 */
package com.caltevan.ticket.expand.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zh.carbyticket.R;

public class PayInfo extends LinearLayout {

    private TextView nameView;

    private TextView priceView;

    private TextView numberView;

    /**
     * Used only by setColor to resolve colour resource ids. It is assigned after initView runs,
     * and initView uses its own parameter instead.
     */
    private Context context;

    public PayInfo(Context context) {
        super(context);
        initView(context, null);
        this.context = context;
    }

    public PayInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        this.context = context;
    }

    public PayInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
        this.context = context;
    }

    /**
     * Inflating with attachToRoot set to true makes the layout's children children of this view,
     * so findViewById works right after. A null attrs, as the one-argument constructor passes,
     * gives null texts and the default colours.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_pay_info, this, true);
        nameView = (TextView) findViewById(R.id.pay_info_name);
        priceView = (TextView) findViewById(R.id.pay_info_price);
        numberView = (TextView) findViewById(R.id.pay_info_number);

        // Indices 0, 2 and 4 hold the texts, and 1, 3 and 5 hold the colour resource ids, as
        // positions in R.styleable.PayInfo.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PayInfo, 0, 0);
        String nameText = array.getString(0);
        String priceText = array.getString(2);
        String numberText = array.getString(4);

        int nameColor = array.getResourceId(1, 0);
        int priceColor = array.getResourceId(3, 0);
        int numberColor = array.getResourceId(5, 0);

        // An unset attribute gives the default 0, which selects black here; for the price it
        // selects the warning colour.
        if (nameColor <= 0) {
            nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            nameView.setTextColor(ContextCompat.getColor(context, nameColor));
        }
        nameView.setText(nameText);

        if (priceColor <= 0) {
            priceView.setTextColor(ContextCompat.getColor(context, R.color.ticket_warning));
        } else {
            priceView.setTextColor(ContextCompat.getColor(context, priceColor));
        }
        priceView.setText(priceText);

        if (numberColor <= 0) {
            numberView.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            numberView.setTextColor(ContextCompat.getColor(context, numberColor));
        }
        numberView.setText(numberText);
        // Nothing reads the array after this point.
        array.recycle();
    }

    /**
     * The color argument must be a colour resource id, because ContextCompat.getColor resolves it,
     * and all three views get that colour.
     */
    public void setColor(int color) {
        nameView.setTextColor(ContextCompat.getColor(context, color));
        priceView.setTextColor(ContextCompat.getColor(context, color));
        numberView.setTextColor(ContextCompat.getColor(context, color));
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setNumber(String number) {
        numberView.setText(number);
    }

    public void setPayInfo(String name, String price, String number) {
        nameView.setText(name);
        priceView.setText(price);
        numberView.setText(number);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    /**
     * Dip units scale with screen density, so 14 gives 28 pixels at density 2.0.
     */
    public void setSize(int sizeDp) {
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sizeDp);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sizeDp);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,sizeDp);
    }
}
