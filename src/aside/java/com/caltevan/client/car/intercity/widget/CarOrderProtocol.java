package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.CheckLeft;

public class CarOrderProtocol extends LinearLayout {

    private Context mContext;
    private CheckLeft mProtocolCheck;

    public CarOrderProtocol(Context context) {
        super(context);
        initView(context);
    }

    public CarOrderProtocol(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.include_car_inercity_protocol, this, true);
        this.mProtocolCheck = (CheckLeft) findViewById(R.id.car_intercity_protocol_left_check);
    }

    public boolean isCheck() {
        return this.mProtocolCheck.isCheck();
    }

    public void setHireData(CheckLeft.OnTextListener listener) {
        String key = LocalCache.getSimpleString(this.mContext, "hireProtocol");
        // The second argument repeats the bracketed title that ends the full text, and the colour
        // and listener are passed with it.
        this.mProtocolCheck.setText("我已阅读并同意" + "《城际包车用车协议》", "《城际包车用车协议》", ContextCompat.getColor(this.mContext, R.color.blue_text_8), listener);
        CheckLeft checkLeft = this.mProtocolCheck;
        // The check state depends only on whether a value is cached under "hireProtocol": with
        // none cached it is set to 2, with any value it is set to 1.
        checkLeft.setCheck(TextUtil.isEmptyString(key) ? 2 : 1);
    }

    public void setQuickData(CheckLeft.OnTextListener listener) {
        String key = LocalCache.getSimpleString(this.mContext, "quickProtocol");
        this.mProtocolCheck.setText("我已阅读并同意" + "《城际快车用车协议》", "《城际快车用车协议》", ContextCompat.getColor(this.mContext, R.color.blue_text_8), listener);
        CheckLeft checkLeft = this.mProtocolCheck;
        // This is the same rule as setHireData, but it reads the "quickProtocol" cache key.
        checkLeft.setCheck(TextUtil.isEmptyString(key) ? 2 : 1);
    }
}
