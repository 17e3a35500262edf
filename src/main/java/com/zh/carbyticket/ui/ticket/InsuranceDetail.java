/*
 * Shows the insurance attached to an order: the company, product name, phone and link from an
 * OrderDetailResult passed in the launching intent, plus one list row per insurance entry. create
 * binds the views and the adapter. bindDetail then copies the order fields into the widgets and
 * refills the adapter's list, and adjustListHeight sizes the list to fit its rows.
 */
package com.zh.carbyticket.ui.ticket;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.adapter.InsuranceDetailAdapter;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.util.Dip;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDetail extends BaseActivity {
	
	@Bind(R.id.insurance_detail_list)
	ListView insuranceList;
	
	@Bind(R.id.insurance_detail_company)
	ChoiceText companyChoice;
	
	@Bind(R.id.insurance_detail_name)
	ChoiceText nameChoice;
	
	@Bind(R.id.insurance_detail_phone)
	TextView phoneText;
	
	@Bind(R.id.insurance_detail_url)
	TextView urlText;
	
	@Bind(R.id.scroll_insurance_detail)
	ScrollView scrollView;
	
	private OrderDetailResult orderDetail;
	
	private InsuranceDetailAdapter insuranceAdapter;
	
	private int listHeight = 145;
	
	private List<OrderDetailResult.InsuranceModel> insurances = new ArrayList<>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.insurance_detail);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		// The intent must carry a bundle extra named bundle that holds the order under result;
		// without it, this line or bindDetail throws.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		orderDetail = (OrderDetailResult) bundle.getSerializable("result");
		findViewById(R.id.layout_insurance_detail_phone).setOnClickListener(this);
		urlText.setOnClickListener(this);
		
		// The adapter holds insurances itself, so bindDetail refills that same list instead of
		// replacing it.
		insuranceAdapter = new InsuranceDetailAdapter(this, this.insurances);
		insuranceList.setAdapter(insuranceAdapter);
		insuranceList.setDividerHeight(0);
		
		bindDetail();
		
	}
	
	/**
	 * 数据渲染
	 */
	private void bindDetail() {
		companyChoice.setHintText(orderDetail.getInsuranceCoFullname());
		nameChoice.setHintText(orderDetail.getInsuranceProName());
		phoneText.setText(orderDetail.getInsuranceTelphone());
		urlText.setText(orderDetail.getInsuranceUrl());
		insurances.clear();
		insurances.addAll(orderDetail.getInsurance());
		insuranceAdapter.notifyDataSetChanged();
		adjustListHeight();
	}
	
	/**
	 * 根据列表项数量计算listview实际高度
	 */
	private void adjustListHeight() {
		// Gives the list an explicit height of 155dp per row so that every row shows inside the
		// ScrollView. Three entries give three times dip2px(155) pixels, and zero entries give
		// height 0. The cast expects the list's parent to be a LinearLayout.
		listHeight = Dip.dip2px(this, 155) * insurances.size();
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) insuranceList.getLayoutParams();
		if(layoutParams == null) {
			layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
		} else {
			layoutParams.height = listHeight;
		}
		insuranceList.setLayoutParams(layoutParams);
		insuranceList.setDividerHeight(0);
		// Returns the ScrollView to the top after the list's height changes.
		scrollView.scrollTo(0, 0);
	}

	@Override
	protected void handMessage(int msg, Object obj) {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

}
