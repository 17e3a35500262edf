/*
 * Shows a name, price and count row whose texts and colors can come from the PayInfo XML
 * attributes or from setters. initView inflates the layout and applies those attributes once,
 * falling back to default colors, and the setters below overwrite those values afterwards.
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

import com.caltevan.ticket.client.R;

public class PayInfoView extends LinearLayout {

    private TextView nameView;
    private TextView priceView;
    private TextView numberView;

    /**
     * This field is kept so setColor can resolve color resources after construction.
     */
    private final Context context;

    public PayInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context,null);
    }

    public PayInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context,attrs);
    }

    public PayInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_pay_info,this,true);

        nameView = findViewById(R.id.pay_info_name);
        priceView = findViewById(R.id.pay_info_price);
        numberView = findViewById(R.id.pay_info_number);

        // Only instances inflated from XML read the attributes. A view built in code keeps
        // whatever the layout defines until a setter runs.
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.PayInfo,0,0);
            String name = typedArray.getString(R.styleable.PayInfo_name);
            String price = typedArray.getString(R.styleable.PayInfo_price);
            String number = typedArray.getString(R.styleable.PayInfo_price_num);
            // getResourceId returns the default 0 when an attribute is missing. The checks below
            // then fall back to black for name and count and to ticket_warning for the price.
            int nameColor = typedArray.getResourceId(R.styleable.PayInfo_name_color,0);
            int priceColor = typedArray.getResourceId(R.styleable.PayInfo_price_color,0);
            int numberColor = typedArray.getResourceId(R.styleable.PayInfo_price_num_color,0);
            if (nameColor <= 0){
                nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
            }else{
                nameView.setTextColor(ContextCompat.getColor(context, nameColor));
            }
            nameView.setText(name);
            if (priceColor <= 0){
                priceView.setTextColor(ContextCompat.getColor(context, R.color.ticket_warning));
            }else{
                priceView.setTextColor(ContextCompat.getColor(context, priceColor));
            }
            priceView.setText(price);
            if (numberColor <= 0){
                numberView.setTextColor(ContextCompat.getColor(context, R.color.black));
            }else {
                numberView.setTextColor(ContextCompat.getColor(context, numberColor));
            }
            numberView.setText(number);
            // The array is recycled only after all reads, since it must not be used once returned
            // to the pool.
            typedArray.recycle();
        }
    }

    /**
     * Takes a color resource id, not an ARGB value, because it is passed through
     * ContextCompat.getColor. A raw color int that is not a valid resource makes that lookup throw
     * Resources.NotFoundException.
     */
    public void setColor(int color){
        nameView.setTextColor(ContextCompat.getColor(context,color));
        priceView.setTextColor(ContextCompat.getColor(context,color));
        numberView.setTextColor(ContextCompat.getColor(context,color));
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    /**
     * Sets all three texts at once, which is the only way to change the count after construction.
     */
    public void setPayInfo(String name,String price,String number){
        nameView.setText(name);
        priceView.setText(price);
        numberView.setText(number);
    }

    /**
     * The size is applied in dp. For example, 14 gives 14dp scaled by screen density, and the
     * user's font scale is ignored.
     */
    public void setSize(int size) {
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
    }
}
