/*
 * Static insurance-description screen with a back button that finishes it, and one line whose
 * characters 39 to 42 (end index 43 exclusive) become a red clickable link; these indices must be
 * updated if the sentence text changes.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class InsaveDescript extends Activity {
	TextView tvClick1 = null;
	private Button btBack = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_insave_descript);
		initView();
	}

	private void initView() {
		btBack = (Button) findViewById(R.id.insave_msg_bt_back);
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				InsaveDescript.this.finish();
			}
		});
		tvClick1 = (TextView) findViewById(R.id.tv_zxsave_click1);
		SpannableString sp = new SpannableString("3、保险责任：详见《中国太平洋人寿保险股份有限公司乘客人身意外伤害保险条款》(点击进入)；");
		sp.setSpan(new URLSpan("http://m.busticket.example/wap/pages/shift/insurance.html"), 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(Color.RED), 39, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvClick1.setText(sp);
		// URLSpan only responds to taps when the TextView uses LinkMovementMethod.
		tvClick1.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
