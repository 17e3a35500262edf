/*
 * Maps invoice states to the JSON strings Gson reads and writes through each constant's
 * SerializedName, and gives each state a Chinese label. The labels are not unique: SUBMITTED_APPLY
 * and PROCESSING share one, as do SUBMITTED_RE_APPLY and RE_APPLY_PROCESSING.
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 发票状态
 */
public enum InvoiceState {

	/**
	 * Gson matches on this annotation, not the constant name, and the second constructor argument
	 * repeats the same string.
	 */
	@SerializedName("submitted_apply")
	SUBMITTED_APPLY("开票中", "submitted_apply"), //已提交申请

	@SerializedName("processing")
	PROCESSING("开票中", "processing"), //开票中

	@SerializedName("success")
	SUCCESS("已开票", "success"), //开票成功

	@SerializedName("fail")
	FAIL("开票失败", "fail"), //开票失败

	@SerializedName("submitted_re_apply")
	SUBMITTED_RE_APPLY("重开审核中", "submitted_re_apply"), //已提交重新申请

	@SerializedName("re_apply_processing")
	RE_APPLY_PROCESSING("重开审核中", "re_apply_processing"), //重新开票中

	@SerializedName("reject_re_apply")
	REJECT_RE_APPLY("拒绝重新开票", "reject_re_apply"),    //拒绝重开申请

	@SerializedName("re_apply_success")
	RE_APPLY_SUCCESS("已重开", "re_apply_success"),            //重新开票成功

	@SerializedName("re_apply_fail")
	RE_APPLY_FAIL("重新开票失败", "re_apply_fail"),            //重新开票失败


	@SerializedName("refund")
	REFUND("已退票", "refund");            //发票已退票


	private String type;
	private String name;
	/**
	 * Arguments come label first, then wire string, the reverse of the field order above.
	 */
	InvoiceState(String name,String type) {
		this.type = type;
		this.name = name;
	}

	/**
	 * Returns the label, so it cannot be used to tell states apart.
	 */
	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
