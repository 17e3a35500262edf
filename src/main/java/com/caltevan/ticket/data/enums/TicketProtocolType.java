/*
 * Lists the agreement and notice documents the ticket client can show. Each constant carries a
 * Chinese display title, a string code and a business-category string. Every constant's Gson
 * @SerializedName equals its code, so JSON deserialization and the valuesOf lookup resolve the
 * same string to the same constant. The category comes from BizType.getType() for the common,
 * train and bus groups, which lets callers group documents by business line. Instances are
 * immutable and share no mutable state.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.base.data.enums.BizType;
import com.google.gson.annotations.SerializedName;

/**
 * 协议类型
 */
public enum TicketProtocolType {

    /**
     * Each annotation value must stay identical to the constant's second constructor argument. If
     * the two diverge, Gson and valuesOf would map the same code to different constants, or
     * valuesOf would fall back to the default.
     */
    @SerializedName("common_privacy")
    PROTOCOL_PRIVACY("用户隐私政策", "common_privacy", BizType.COMMON.getType()),//用户隐私政策
    @SerializedName("common_business_qualification")
    PROTOCOL_BUSINESS_QUALIFICATION("营业资质", "common_business_qualification", BizType.COMMON.getType()),//营业资质
    @SerializedName("common_software_service_protocol")
    PROTOCOL_SOFTWARE_SERVICE("软件服务协议", "common_software_service_protocol", BizType.COMMON.getType()),//软件服务协议

    @SerializedName("train_change_doc")
    TRAIN_CHANGE_PROTOCOL("火车票改签协议","train_change_doc",BizType.TRAIN.getType()),//改签协议
    @SerializedName("train_book_notes")
    TRAIN_SELL_PROTOCOL("火车票预定协议", "train_book_notes", BizType.TRAIN.getType()),//预定协议
    @SerializedName("train_insurance_doc")
    TRAIN_INSURANCE_PROTOCOL("火车票保险协议", "train_insurance_doc", BizType.TRAIN.getType()),          //保险协议
    @SerializedName("train_grab_doc")
    TRAIN_GRAB_DOC("火车票抢票协议","train_grab_doc", BizType.TRAIN.getType()),
    @SerializedName("train_grab_book_notes")
    TRAIN_GRAB_BOOK_NOTES("火车票抢票预定协议",  "train_grab_book_notes", BizType.TRAIN.getType()),
    @SerializedName("train_naming_doc")
    TRAIN_NAME_DOC("火车票乘客命名规则", "train_naming_doc", BizType.TRAIN.getType()),//命名
    @SerializedName("train_child_ticket")
    TRAIN_CHILD_TICKET("火车票儿童购票说明", "train_child_ticket", BizType.TRAIN.getType()),
    @SerializedName("train_book_doc")
    TRAIN_BOOK_DOC("火车票预定协议", "train_book_doc", BizType.TRAIN.getType()),

    @SerializedName("train_identity")
    TRAIN_IDENTITY("身份核验说明", "train_identity",BizType.TRAIN.getType()),


    @SerializedName("common_invoice_protocol")
    E_TICKET_DES("开票说明", "common_invoice_protocol",BizType.COMMON.getType()),


    @SerializedName("member_card_protocol")
    MEMBER_CARD_PROTOCOL("会员卡购买协议", "member_card_protocol","MEMBER_CARD"),        // 会员卡购买协议

    /**汽车票*/
    @SerializedName("ticket_grab_book_notes")
    BUS_PRE_PROTOCOL("汽车票预售协议","ticket_grab_book_notes",BizType.TICKET.getType()),//预售协议
    @SerializedName("sell_ticket_protocol")
    BUS_SELL_PROTOCOL("汽车票预订协议","sell_ticket_protocol",BizType.TICKET.getType()),//预定协议
    @SerializedName("refund_protocol")
    BUS_REFUND_TICKET("汽车票退票须知","refund_protocol",BizType.TICKET.getType()),//退票协议
    @SerializedName("invoice_protocol")
    INVOICE_PROTOCOL("电子发票开票说明", "invoice_protocol", BizType.TICKET.getType()),            //车票-开票说明
    @SerializedName("errands_refund_protocol")
    BUS_ARTIFICIAL_REFUND("跑腿退票协议","errands_refund_protocol",BizType.TICKET.getType()),     //人工退票协议
    @SerializedName("ins_protocol")
    BUS_INSURANCE_PROTOCOL("保险协议","ins_protocol",BizType.TICKET.getType()),                   //投保协议

    @SerializedName("ticket_collecting_protocol")
    BUS_COLLECT_TICKET("汽车票取票须知","ticket_collecting_protocol",BizType.TICKET.getType()),//取票协议
    @SerializedName("ticket_buying_protocol")
    BUS_BUY_TICKET("汽车票购票须知","ticket_buying_protocol",BizType.TICKET.getType()),        //购票协议

    @SerializedName("free_ins_rule")
    FREE_INSURANCE_RULE("赠险活动规则","free_ins_rule",BizType.TICKET.getType()),
    @SerializedName("free_ins_protocol")
    FREE_INSURANCE_PROTOCOL("赠险协议","free_ins_protocol",BizType.TICKET.getType()),

    @SerializedName("ins_protocol_clause")
    INS_PROTOCOL_CLAUSE("保险条款", "ins_protocol_clause", BizType.TICKET.getType()),       //保险条款
    @SerializedName("ins_protocol_additional_clause")
    INS_PROTOCOL_ADDITIONAL_CLAUSE("附加条款", "ins_protocol_additional_clause", BizType.TICKET.getType()),   //附加条款
    @SerializedName("ins_protocol_notice")
    INS_PROTOCOL_NOTICE("投保须知", "ins_protocol_notice", BizType.TICKET.getType()),           //投保须知
    @SerializedName("ins_protocol_disclaimer")
    INS_PROTOCOL_DISCLAIMER("免责说明", "ins_protocol_disclaimer", BizType.TICKET.getType()),   //免责说明
    @SerializedName("ins_protocol_insured_agreement")
    INS_PROTOCOL_INSURED_AGREEMENT("被保险人同意声明", "ins_protocol_insured_agreement", BizType.TICKET.getType()),
    @SerializedName("ins_protocol_client_declaration")
    INS_PROTOCOL_CLIENT_DECLARATION("客户委托书和告知书", "ins_protocol_client_declaration", BizType.TICKET.getType()),

    @SerializedName("enjoy_travel")
    ENJOY_TRAVEL("优享服务权益说明", "enjoy_travel", BizType.TICKET.getType()),//优享服务权益说明

    ;

    /**
     * Chinese title shown to the user. Distinct constants may share a title, as
     * TRAIN_SELL_PROTOCOL and TRAIN_BOOK_DOC do, so the title cannot serve as a key.
     */
    private final String name;
    /**
     * Wire code that valuesOf compares against, identical to the Gson serialized name.
     */
    private final String code;
    private final String bizType;
    TicketProtocolType(String name, String code, String bizType) {
        this.name = name;
        this.code = code;
        this.bizType = bizType;
    }

    /**
     * Scans all constants in declaration order and returns the first whose code equals the
     * argument. A null, empty or unknown code finds no match and yields PROTOCOL_PRIVACY, so a
     * miss cannot be told apart from a real privacy-policy code. Example:
     * valuesOf("refund_protocol") returns BUS_REFUND_TICKET, while valuesOf("xyz") returns
     * PROTOCOL_PRIVACY.
     */
    public static TicketProtocolType valuesOf(String code) {
        TicketProtocolType states[] = values();
        for (TicketProtocolType state : states) {
            // getCode() is never null here because every constant passes a literal code, so a null
            // argument simply compares false instead of throwing.
            if (state.getCode().equals(code)) {
                return state;
            }
        }
        return PROTOCOL_PRIVACY;
    }

    /**
     * Category string used to group documents by business line.
     */
    public String getBizType() {
        return bizType;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
