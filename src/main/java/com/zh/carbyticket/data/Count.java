/*
 * Collects analytics event ids as public string constants, grouped by name prefix into screens and
 * areas: charter, main page, mine, orders, payment, shift list, tabs and tickets. Each value is
 * the constant's name in lowercase, so renaming a constant does not change the id that is sent;
 * adding an event means adding a constant with a matching value.
 */
package com.zh.carbyticket.data;

/**
 * 友盟统计的事件ID（MobclickAgent.onEvent），以事件名的小写作为ID
 */
public class Count {

    /**
     * Charter booking: opening the charter screen and submitting it.
     */
    public static final String Count_Charter = "count_charter";
    public static final String Count_Charter_Submit = "count_charter_submit";
    public static final String Count_HeadPicture = "count_headpicture";
    public static final String Count_Main_Advert = "count_main_advert";
    /**
     * Main page entry points: advert, search, shuttle, travel, odds and train.
     */
    public static final String Count_Main_Search = "count_main_search";
    public static final String Count_Main_Shuttle = "count_main_shuttle";
    public static final String Count_Main_Travel = "count_main_travel";
    public static final String Count_Main_odds = "count_main_odds";
    public static final String Count_Main_train = "count_main_train";
    /**
     * Mine page entries for about, phone binding, password change, protocol information and
     * version upgrade.
     */
    public static final String Count_Mine_About_Our = "count_mine_about_our";
    public static final String Count_Mine_Binding_Phone = "count_mine_binding_phone";
    public static final String Count_Mine_Modify_Password = "count_mine_modify_password";
    public static final String Count_Mine_Protocol_Information = "count_mine_protocol_information";
    public static final String Count_Mine_Upgrade_Version = "count_mine_upgrade_version";
    /**
     * Order list filters by state: all, back, unpaid, not yet travelled and paid.
     */
    public static final String Count_Order_All = "count_order_all";
    public static final String Count_Order_Back = "count_order_back";
    public static final String Count_Order_No_Pay = "count_order_no_pay";
    public static final String Count_Order_No_Travel = "count_order_no_travel";
    public static final String Count_Order_Pay = "count_order_pay";
    public static final String Count_Own_Contact_Add = "count_own_contact_add";
    public static final String Count_Own_Contact_Add_Submit = "count_own_contact_add_submit";
    /**
     * Payment flow events, from booking through the reserve and success order lists to payment
     * success.
     */
    public static final String Count_Pay_Booking = "count_pay_booking";
    public static final String Count_Pay_Reserve_Order_List = "count_pay_reserve_order_list";
    public static final String Count_Pay_Succeed_Order_List = "count_pay_succeed_order_list";
    public static final String Count_Pay_Success = "count_pay_success";
    /**
     * Shift list actions: contact, switching to the previous or next day, tapping an item, paying,
     * sorting by price or time, and choosing a station.
     */
    public static final String Count_Shift_Contact = "count_shift_contact";
    public static final String Count_Shift_Former_Day = "count_shift_former_day";
    public static final String Count_Shift_Item_Click = "count_shift_item_click";
    public static final String Count_Shift_Latter_Day = "count_shift_latter_day";
    public static final String Count_Shift_Pay = "count_shift_pay";
    public static final String Count_Shift_Sort_Price = "count_shift_sort_price";
    public static final String Count_Shift_Sort_Time = "count_shift_sort_time";
    public static final String Count_Shift_Station = "count_shift_station";
    /**
     * Bottom tab switches, with one id per tab.
     */
    public static final String Count_Tab_Main = "count_tab_main";
    public static final String Count_Tab_Map = "count_tab_map";
    public static final String Count_Tab_Order = "count_tab_order";
    public static final String Count_Tab_Own = "count_tab_own";
    /**
     * Refund taps on ticket details, with a separate id for shuttle tickets.
     */
    public static final String Count_Ticket_Details_Refund = "count_ticket_details_refund";
    public static final String Count_Ticket_Details_Refund_Shuttle = "count_ticket_details_refund_shuttle";
    public static final String Count_bottom_Advert = "count_bottom_advert";
}
