/*
 * Maps Android layout resource ids and root-view tag strings to data-binding classes for this
 * module's 79 layouts. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns the
 * R.layout value into a small local number. getDataBinder then switches on that number, checks the
 * root view's tag against one exact string, and builds the matching binding from the component and
 * view. getLayoutId runs the other way, from a tag string to the R.layout id through the
 * InnerLayoutIdLookup map, and convertBrIdToString names the two binding-variable ids this module
 * knows. Unknown ids give null or 0 instead of an error, and collectDependencies lists five
 * further mappers from other modules and libraries.
 */
package com.caltevan.ticket.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ticket.binding.ActivityBusInvoiceWayBinding;
import com.caltevan.ticket.client.databinding.ActivityBusPayFinishBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusShiftCardBindingImpl;
import com.caltevan.ticket.client.databinding.ActivityBusShiftListBindingImpl;
import app.ticket.binding.ArtificialPriceBinding;
import app.ticket.binding.BusCityBinding;
import app.ticket.binding.BusDriverBinding;
import app.ticket.binding.BusInsuranceBinding;
import app.ticket.binding.BusMultiBinding;
import app.ticket.binding.BusOrderDetailBinding;
import app.ticket.binding.BusOrderReimburseBinding;
import app.ticket.binding.BusOrderStationBindingImpl;
import app.ticket.binding.BusPreCancelBinding;
import app.ticket.binding.BusRefundBinding;
import app.ticket.binding.BusSearchBinding;
import app.ticket.binding.BusShiftDetailBinding;
import app.ticket.binding.BusShiftSortBinding;
import app.ticket.binding.BusTicketOrderBinding;
import app.ticket.binding.CalendarPageBinding;
import app.ticket.binding.ETicketBinding;
import app.ticket.binding.GrabTicketBinding;
import app.ticket.binding.GrabTicketBinding2;
import app.ticket.binding.GrabTicketOrderDetailBinding;
import app.ticket.binding.GrabTicketSubmitBinding;
import app.ticket.binding.SingleTextBindingImpl;
import app.ticket.binding.CitySpecialBinding;
import app.ticket.binding.BusCarHireBinding;
import app.ticket.binding.ItemBusQuickBinding;
import app.ticket.binding.CityItemBinding;
import app.ticket.binding.BusSpecialBinding2;
import app.ticket.binding.SpecialCityBindingImpl;
import app.ticket.binding.PointShiftItemBinding;
import app.ticket.binding.BusQuickBottomBinding;
import app.ticket.binding.ShiftExtraBindingImpl;
import app.ticket.binding.StationItemBinding;
import app.ticket.binding.BusShiftItemBinding;
import app.ticket.binding.BusTrainItemBinding;
import app.ticket.binding.NormalTicketBinding;
import app.ticket.binding.OtherChildBindingImpl;
import app.ticket.binding.PayInfoBindingImpl;
import app.ticket.binding.BusCarryPopupBindingImpl;
import app.ticket.binding.PopupBusExtraBinding;
import app.ticket.binding.PassingBinding;
import app.ticket.binding.PopupRevenueBinding;
import app.ticket.binding.PreSaleBinding;
import app.ticket.binding.RunRefundBinding;
import com.caltevan.ticket.client.databinding.ActivitySpecialTrafficBindingImpl;
import app.ticket.binding.StationListBindingImpl;
import app.ticket.binding.StationTicketBinding;
import app.ticket.binding.TempTabBinding;
import app.ticket.binding.BusPdfBinding;
import app.ticket.binding.TicketCouponMemberBinding;
import app.ticket.binding.TicketElectronBinding;
import app.ticket.binding.TicketWebBinding;
import app.ticket.binding.TrainBindingImpl;
import app.ticket.binding.TrainChangeBinding;
import app.ticket.binding.TrainCheckPhoneBinding;
import app.ticket.binding.TrainContactBinding;
import app.ticket.binding.TrainInsuranceBindingImpl;
import app.ticket.binding.TrainLoginMobileBinding;
import app.ticket.binding.TrainOrderBinding2;
import app.ticket.binding.TrainOrderListBinding;
import app.ticket.binding.TrainOrderListBinding2;
import app.ticket.binding.TrainOtherBinding;
import app.ticket.binding.TrainOtherEditBinding;
import app.ticket.binding.TrainPaySucceedBinding;
import app.ticket.binding.TrainShiftDetailBinding;
import app.ticket.binding.TrainShiftListBinding;
import app.ticket.binding.TrainVerifyAccountBinding;
import app.ticket.binding.CarDetailBinding;
import app.ticket.binding.BusLineBinding2;
import app.ticket.binding.BusStationBinding;
import app.ticket.binding.BusHotBinding;
import app.ticket.binding.BusOrderRevenueBinding;
import app.ticket.binding.OrderInfoBinding;
import app.ticket.binding.ShiftChoiceBinding;
import app.ticket.binding.ShiftInfoBinding;
import app.ticket.binding.BusMemberShiftBinding;
import app.ticket.binding.WidgetTicketShiftDetailPassengerBinding;

/**
 * Carries no instance fields. The lookup tables are static and are filled once when their class
 * loads, so every instance reads the same data and none of the methods change it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 79 with no gaps and no repeats. 0 is never used, because 0
   * is what the lookup returns for an unknown id. A new entry must take a fresh positive number;
   * reusing one would send two layouts to the same case.
   */
  private static final int LAYOUT_ACTIVITYARTIFICIALNOTICE = 1;

  /**
   * Like every LAYOUT_ constant, this one is read in exactly two places: as the value put into
   * INTERNAL_LAYOUT_ID_LOOKUP and as a case label in getDataBinder. If the put is missing, the
   * lookup yields 0 and the view gets a null binding. If the case is missing, the switch falls
   * through to the same null.
   */
  private static final int LAYOUT_ACTIVITYBUSDRIVERLOCATION = 2;

  private static final int LAYOUT_ACTIVITYBUSINVOICECHOICE = 3;

  private static final int LAYOUT_ACTIVITYBUSINVOICEWAY = 4;

  private static final int LAYOUT_ACTIVITYBUSMULTIPOINT = 5;

  private static final int LAYOUT_ACTIVITYBUSORDERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBUSORDERSTATION = 7;

  private static final int LAYOUT_ACTIVITYBUSPAY = 8;

  private static final int LAYOUT_ACTIVITYBUSPRECANCEL = 9;

  private static final int LAYOUT_ACTIVITYBUSREFUND = 10;

  private static final int LAYOUT_ACTIVITYBUSRUNREFUND = 11;

  private static final int LAYOUT_ACTIVITYBUSSHIFTCARD = 12;

  private static final int LAYOUT_ACTIVITYBUSSHIFTDETAIL = 13;

  private static final int LAYOUT_ACTIVITYBUSSHIFTLIST = 14;

  private static final int LAYOUT_ACTIVITYBUSSTARTCITY = 15;

  private static final int LAYOUT_ACTIVITYCHANGESUCCEED = 16;

  private static final int LAYOUT_ACTIVITYGRABTICKET = 17;

  private static final int LAYOUT_ACTIVITYGRABTICKETORDERDETAIL = 18;

  private static final int LAYOUT_ACTIVITYGRABTRAINTICKET = 19;

  private static final int LAYOUT_ACTIVITYGRABTRAINTICKETSUBMIT = 20;

  private static final int LAYOUT_ACTIVITYINSURANCENET = 21;

  private static final int LAYOUT_ACTIVITYLOGINMOBILE = 22;

  private static final int LAYOUT_ACTIVITYPRESALE = 23;

  private static final int LAYOUT_ACTIVITYSPECIALTRAFFIC = 24;

  private static final int LAYOUT_ACTIVITYTEMP = 25;

  private static final int LAYOUT_ACTIVITYTICKETBUSORDER = 26;

  private static final int LAYOUT_ACTIVITYTICKETCALENDAR = 27;

  private static final int LAYOUT_ACTIVITYTICKETCOUPON = 28;

  private static final int LAYOUT_ACTIVITYTICKETETICKET = 29;

  private static final int LAYOUT_ACTIVITYTICKETNORMAL = 30;

  private static final int LAYOUT_ACTIVITYTICKETSTATION = 31;

  private static final int LAYOUT_ACTIVITYTRAINCHECKPHONE = 32;

  private static final int LAYOUT_ACTIVITYTRAINCONTACT = 33;

  private static final int LAYOUT_ACTIVITYTRAININSURANCE = 34;

  private static final int LAYOUT_ACTIVITYTRAINORDER = 35;

  private static final int LAYOUT_ACTIVITYTRAINORDERLIST = 36;

  private static final int LAYOUT_ACTIVITYTRAINOTHERCHILDS = 37;

  private static final int LAYOUT_ACTIVITYTRAINOTHERCONTACT = 38;

  private static final int LAYOUT_ACTIVITYTRAINOTHEREDIT = 39;

  private static final int LAYOUT_ACTIVITYTRAINPAYSUCCEED = 40;

  private static final int LAYOUT_ACTIVITYTRAINSHIFTDETAIL = 41;

  private static final int LAYOUT_ACTIVITYTRAINSHIFTLIST = 42;

  private static final int LAYOUT_ACTIVITYTRAINSTATION = 43;

  private static final int LAYOUT_ACTIVITYTRAINVERIFYACCOUNT = 44;

  /**
   * Numbers 1 to 44 cover activity_ layouts in name order, and 45 to 50 cover the fragment_
   * layouts. After that come head_ (51, 52), item_ (53 to 63), popup_ (64 to 67), ticket_ (68) and
   * widget_ (69 to 78). Only the last constant breaks this order.
   */
  private static final int LAYOUT_FRAGMENTBUSSHIFTLIST = 45;

  private static final int LAYOUT_FRAGMENTETICKET = 46;

  private static final int LAYOUT_FRAGMENTTICKETBUS = 47;

  private static final int LAYOUT_FRAGMENTTICKETOLDTRAIN = 48;

  private static final int LAYOUT_FRAGMENTTICKETWEB = 49;

  private static final int LAYOUT_FRAGMENTTRAINORDERLIST = 50;

  private static final int LAYOUT_HEADBUSCITYLETTER = 51;

  private static final int LAYOUT_HEADBUSCITYSPECIAL = 52;

  private static final int LAYOUT_ITEMBUSCARHIRESHIFT = 53;

  private static final int LAYOUT_ITEMBUSCARQUICKSHIFT = 54;

  private static final int LAYOUT_ITEMBUSCITY = 55;

  private static final int LAYOUT_ITEMBUSCITYSPECIAL = 56;

  private static final int LAYOUT_ITEMBUSCITYTAB = 57;

  private static final int LAYOUT_ITEMBUSPOINTSHIFT = 58;

  private static final int LAYOUT_ITEMBUSQUICKBOTTOM = 59;

  private static final int LAYOUT_ITEMBUSSHIFTEXTRAVIEW = 60;

  private static final int LAYOUT_ITEMBUSSTATION = 61;

  private static final int LAYOUT_ITEMBUSTICKETSHIFT = 62;

  private static final int LAYOUT_ITEMBUSTRAINSHIFT = 63;

  private static final int LAYOUT_POPUPBUSCARRY = 64;

  private static final int LAYOUT_POPUPBUSEXTRALIST = 65;

  private static final int LAYOUT_POPUPBUSPOINT = 66;

  private static final int LAYOUT_POPUPBUSREVENUE = 67;

  private static final int LAYOUT_TICKETBUSPDFWEB = 68;

  private static final int LAYOUT_WIDGETBUSDETAILCAR = 69;

  private static final int LAYOUT_WIDGETBUSHOTLINE = 70;

  private static final int LAYOUT_WIDGETBUSHOTSTATION = 71;

  private static final int LAYOUT_WIDGETBUSHOTVIEW = 72;

  private static final int LAYOUT_WIDGETBUSORDERREVENUEVIEW = 73;

  private static final int LAYOUT_WIDGETBUSORDERSHIFTINFO = 74;

  private static final int LAYOUT_WIDGETBUSSHIFTCHOICEINFO = 75;

  private static final int LAYOUT_WIDGETBUSSHIFTDETAILINFO = 76;

  private static final int LAYOUT_WIDGETBUSSHIFTTIP = 77;

  private static final int LAYOUT_WIDGETTICKETSHIFTDETAILPASSENGER = 78;

  /**
   * Takes the next free number rather than a slot between 8 and 9, where its layout sorts by name.
   * Numbers only need to be unique, and every table finds it by value, so appending here leaves
   * all other numbers unchanged.
   */
  private static final int LAYOUT_ACTIVITYBUSPAYFINISH = 79;

  /**
   * The capacity 79 equals the number of LAYOUT_ constants. It only sizes the backing arrays up
   * front; more entries would still fit, just with a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Each put maps an R.layout resource id (key) to its local number (value). SparseIntArray
    // keeps its keys sorted whatever the put order, so the listing order here has no effect on
    // lookups. A key put twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artificial_notice, LAYOUT_ACTIVITYARTIFICIALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_driver_location, LAYOUT_ACTIVITYBUSDRIVERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_invoice_choice, LAYOUT_ACTIVITYBUSINVOICECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_invoice_way, LAYOUT_ACTIVITYBUSINVOICEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_multi_point, LAYOUT_ACTIVITYBUSMULTIPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_order_detail, LAYOUT_ACTIVITYBUSORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_order_station, LAYOUT_ACTIVITYBUSORDERSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_pay, LAYOUT_ACTIVITYBUSPAY);
    // activity_bus_pay_finish sits here in name order but stores 79, not 9. Inserting a layout in
    // the middle of the list never forces the numbers of the other entries to change.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_pay_finish, LAYOUT_ACTIVITYBUSPAYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_pre_cancel, LAYOUT_ACTIVITYBUSPRECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_refund, LAYOUT_ACTIVITYBUSREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_run_refund, LAYOUT_ACTIVITYBUSRUNREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_shift_card, LAYOUT_ACTIVITYBUSSHIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_shift_detail, LAYOUT_ACTIVITYBUSSHIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_shift_list, LAYOUT_ACTIVITYBUSSHIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_start_city, LAYOUT_ACTIVITYBUSSTARTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_succeed, LAYOUT_ACTIVITYCHANGESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_ticket, LAYOUT_ACTIVITYGRABTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_ticket_order_detail, LAYOUT_ACTIVITYGRABTICKETORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_train_ticket, LAYOUT_ACTIVITYGRABTRAINTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_train_ticket_submit, LAYOUT_ACTIVITYGRABTRAINTICKETSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_net, LAYOUT_ACTIVITYINSURANCENET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile, LAYOUT_ACTIVITYLOGINMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_sale, LAYOUT_ACTIVITYPRESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_traffic, LAYOUT_ACTIVITYSPECIALTRAFFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp, LAYOUT_ACTIVITYTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_bus_order, LAYOUT_ACTIVITYTICKETBUSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_calendar, LAYOUT_ACTIVITYTICKETCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_coupon, LAYOUT_ACTIVITYTICKETCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_eticket, LAYOUT_ACTIVITYTICKETETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_normal, LAYOUT_ACTIVITYTICKETNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_station, LAYOUT_ACTIVITYTICKETSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_check_phone, LAYOUT_ACTIVITYTRAINCHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_contact, LAYOUT_ACTIVITYTRAINCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_insurance, LAYOUT_ACTIVITYTRAININSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_order, LAYOUT_ACTIVITYTRAINORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_order_list, LAYOUT_ACTIVITYTRAINORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_other_childs, LAYOUT_ACTIVITYTRAINOTHERCHILDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_other_contact, LAYOUT_ACTIVITYTRAINOTHERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_other_edit, LAYOUT_ACTIVITYTRAINOTHEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_pay_succeed, LAYOUT_ACTIVITYTRAINPAYSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_shift_detail, LAYOUT_ACTIVITYTRAINSHIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_shift_list, LAYOUT_ACTIVITYTRAINSHIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_station, LAYOUT_ACTIVITYTRAINSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_verify_account, LAYOUT_ACTIVITYTRAINVERIFYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_shift_list, LAYOUT_FRAGMENTBUSSHIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eticket, LAYOUT_FRAGMENTETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_bus, LAYOUT_FRAGMENTTICKETBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_old_train, LAYOUT_FRAGMENTTICKETOLDTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_web, LAYOUT_FRAGMENTTICKETWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_order_list, LAYOUT_FRAGMENTTRAINORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_bus_city_letter, LAYOUT_HEADBUSCITYLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_bus_city_special, LAYOUT_HEADBUSCITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_car_hire_shift, LAYOUT_ITEMBUSCARHIRESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_car_quick_shift, LAYOUT_ITEMBUSCARQUICKSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_city, LAYOUT_ITEMBUSCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_city_special, LAYOUT_ITEMBUSCITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_city_tab, LAYOUT_ITEMBUSCITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_point_shift, LAYOUT_ITEMBUSPOINTSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_quick_bottom, LAYOUT_ITEMBUSQUICKBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_shift_extra_view, LAYOUT_ITEMBUSSHIFTEXTRAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_station, LAYOUT_ITEMBUSSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_ticket_shift, LAYOUT_ITEMBUSTICKETSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_train_shift, LAYOUT_ITEMBUSTRAINSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bus_carry, LAYOUT_POPUPBUSCARRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bus_extra_list, LAYOUT_POPUPBUSEXTRALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bus_point, LAYOUT_POPUPBUSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bus_revenue, LAYOUT_POPUPBUSREVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_bus_pdf_web, LAYOUT_TICKETBUSPDFWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_detail_car, LAYOUT_WIDGETBUSDETAILCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_hot_line, LAYOUT_WIDGETBUSHOTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_hot_station, LAYOUT_WIDGETBUSHOTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_hot_view, LAYOUT_WIDGETBUSHOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_order_revenue_view, LAYOUT_WIDGETBUSORDERREVENUEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_order_shift_info, LAYOUT_WIDGETBUSORDERSHIFTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_shift_choice_info, LAYOUT_WIDGETBUSSHIFTCHOICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_shift_detail_info, LAYOUT_WIDGETBUSSHIFTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bus_shift_tip, LAYOUT_WIDGETBUSSHIFTTIP);
    // After this line the array holds 79 pairs. A layout missing from this block is treated as
    // foreign even if it has a constant and a case below, because getDataBinder never reaches the
    // switch for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_ticket_shift_detail_passenger, LAYOUT_WIDGETTICKETSHIFTDETAILPASSENGER);
  }

  /**
   * Turns a root view inflated from one of this module's layouts into its binding object. The id
   * is translated to a local number, and the root's tag is required and must match the expected
   * string for that layout; only then is the binding class constructed with component and view.
   * Ids that belong elsewhere produce null rather than an exception, while a known id with a wrong
   * or absent tag always throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Java case labels must be constant expressions. The LAYOUT_ fields are, while R.layout ids
    // need not be, so the id is translated before the switch. For example, R.layout.activity_temp
    // becomes 25 here, and the id of a layout from another module becomes 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are stored, so this test alone separates this module's layouts from
    // all others. For an unknown id the method skips the tag read entirely and goes straight to
    // the final null.
    if(localizedLayoutId > 0) {
      // The expected values are strings naming each layout, so the tag is what lets the method
      // confirm the view matches layoutId before binding it. It is read once and reused for the
      // single comparison in the chosen case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root view is a hard failure. RuntimeException is thrown
        // instead of null being returned, so callers never silently get a missing binding for a
        // layout this mapper owns.
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover all 79 local numbers and there is no default. Case order in the text is
      // irrelevant because the switch jumps by value. Every case either returns or throws, so
      // nothing falls through from one case into the next.
      switch(localizedLayoutId) {
        // Case 1 shows the pattern every case repeats. For layoutId
        // R.layout.activity_artificial_notice and a view tagged
        // "layout/activity_artificial_notice_0", the lookup yields 1, the tag matches and an
        // ArtificialPriceBinding is returned. Any other tag value reaches the throw below.
        case  LAYOUT_ACTIVITYARTIFICIALNOTICE:  {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply compares unequal. That leads to the IllegalArgumentException below
          // rather than a ClassCastException.
          if("layout/activity_artificial_notice_0".equals(tag)) {
            // Once the tag matches, construction is the only work left. The caller's component and
            // view objects are passed through unchanged, and a new binding object is created on
            // every call, with nothing cached in this class.
            return new ArtificialPriceBinding(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation. A null tag cannot reach this point because it was rejected above; any
          // other object prints through its toString.
          throw new IllegalArgumentException("The tag for activity_artificial_notice is invalid. Received: " + tag);
        }
        // As in most cases, the binding class name differs from the layout name:
        // activity_bus_driver_location yields BusDriverBinding. Code that casts the result must
        // cast to the class returned here, not to a name derived from the layout. No class is
        // returned by more than one case.
        case  LAYOUT_ACTIVITYBUSDRIVERLOCATION:  {
          if("layout/activity_bus_driver_location_0".equals(tag)) {
            return new BusDriverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_driver_location is invalid. Received: " + tag);
        }
        // activity_bus_invoice_choice yields BusOrderReimburseBinding, while the next case,
        // activity_bus_invoice_way, yields ActivityBusInvoiceWayBinding. The two invoice layouts
        // do not share a binding class.
        case  LAYOUT_ACTIVITYBUSINVOICECHOICE:  {
          if("layout/activity_bus_invoice_choice_0".equals(tag)) {
            return new BusOrderReimburseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_invoice_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINVOICEWAY:  {
          if("layout/activity_bus_invoice_way_0".equals(tag)) {
            return new ActivityBusInvoiceWayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_invoice_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSMULTIPOINT:  {
          if("layout/activity_bus_multi_point_0".equals(tag)) {
            return new BusMultiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_multi_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSORDERDETAIL:  {
          if("layout/activity_bus_order_detail_0".equals(tag)) {
            return new BusOrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_order_detail is invalid. Received: " + tag);
        }
        // Classes with the Impl suffix, such as BusOrderStationBindingImpl here, are constructed
        // directly just like the others. Every case builds exactly one class and returns it typed
        // as ViewDataBinding.
        case  LAYOUT_ACTIVITYBUSORDERSTATION:  {
          if("layout/activity_bus_order_station_0".equals(tag)) {
            return new BusOrderStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_order_station is invalid. Received: " + tag);
        }
        // activity_bus_pay yields PayInfoBindingImpl. activity_bus_pay_finish, written next but
        // numbered 79, yields the separate class ActivityBusPayFinishBindingImpl.
        case  LAYOUT_ACTIVITYBUSPAY:  {
          if("layout/activity_bus_pay_0".equals(tag)) {
            return new PayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_pay is invalid. Received: " + tag);
        }
        // Reached for local number 79 even though it is written between the cases for 8 and 9. Its
        // binding class comes from this module's own databinding package, as do the classes for
        // activity_bus_shift_card, activity_bus_shift_list and activity_special_traffic. The
        // remaining classes come from app.ticket.binding.
        case  LAYOUT_ACTIVITYBUSPAYFINISH:  {
          if("layout/activity_bus_pay_finish_0".equals(tag)) {
            return new ActivityBusPayFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_pay_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSPRECANCEL:  {
          if("layout/activity_bus_pre_cancel_0".equals(tag)) {
            return new BusPreCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_pre_cancel is invalid. Received: " + tag);
        }
        // activity_bus_refund and activity_bus_run_refund map to BusRefundBinding and
        // RunRefundBinding. Their tags differ only by the run_ segment, and equals demands the
        // full string, so neither view is accepted under the other's layout id.
        case  LAYOUT_ACTIVITYBUSREFUND:  {
          if("layout/activity_bus_refund_0".equals(tag)) {
            return new BusRefundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSRUNREFUND:  {
          if("layout/activity_bus_run_refund_0".equals(tag)) {
            return new RunRefundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_run_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSSHIFTCARD:  {
          if("layout/activity_bus_shift_card_0".equals(tag)) {
            return new ActivityBusShiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_shift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSSHIFTDETAIL:  {
          if("layout/activity_bus_shift_detail_0".equals(tag)) {
            return new BusShiftDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_shift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSSHIFTLIST:  {
          if("layout/activity_bus_shift_list_0".equals(tag)) {
            return new ActivityBusShiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_shift_list is invalid. Received: " + tag);
        }
        // activity_bus_start_city yields BusCityBinding. The city layouts further down
        // (head_bus_city_letter, head_bus_city_special, item_bus_city, item_bus_city_special,
        // item_bus_city_tab) each have their own distinct binding class.
        case  LAYOUT_ACTIVITYBUSSTARTCITY:  {
          if("layout/activity_bus_start_city_0".equals(tag)) {
            return new BusCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_start_city is invalid. Received: " + tag);
        }
        // activity_change_succeed yields TrainChangeBinding. The class is chosen only by this
        // case, not by any naming rule. Renaming the layout means updating the constant, the put,
        // this case, its tag string and the matching key in InnerLayoutIdLookup together.
        case  LAYOUT_ACTIVITYCHANGESUCCEED:  {
          if("layout/activity_change_succeed_0".equals(tag)) {
            return new TrainChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRABTICKET:  {
          if("layout/activity_grab_ticket_0".equals(tag)) {
            return new GrabTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grab_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRABTICKETORDERDETAIL:  {
          if("layout/activity_grab_ticket_order_detail_0".equals(tag)) {
            return new GrabTicketOrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grab_ticket_order_detail is invalid. Received: " + tag);
        }
        // activity_grab_ticket and activity_grab_train_ticket map to GrabTicketBinding and
        // GrabTicketBinding2. Because the tag check is per case, a view inflated from one of these
        // layouts cannot be bound as the other.
        case  LAYOUT_ACTIVITYGRABTRAINTICKET:  {
          if("layout/activity_grab_train_ticket_0".equals(tag)) {
            return new GrabTicketBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grab_train_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRABTRAINTICKETSUBMIT:  {
          if("layout/activity_grab_train_ticket_submit_0".equals(tag)) {
            return new GrabTicketSubmitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grab_train_ticket_submit is invalid. Received: " + tag);
        }
        // activity_insurance_net yields BusInsuranceBinding, which is distinct from the
        // TrainInsuranceBindingImpl used for activity_train_insurance at local number 34.
        case  LAYOUT_ACTIVITYINSURANCENET:  {
          if("layout/activity_insurance_net_0".equals(tag)) {
            return new BusInsuranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMOBILE:  {
          if("layout/activity_login_mobile_0".equals(tag)) {
            return new TrainLoginMobileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESALE:  {
          if("layout/activity_pre_sale_0".equals(tag)) {
            return new PreSaleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALTRAFFIC:  {
          if("layout/activity_special_traffic_0".equals(tag)) {
            return new ActivitySpecialTrafficBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_traffic is invalid. Received: " + tag);
        }
        // activity_temp (number 25) is the layout in the worked example of getLayoutId below. Its
        // tag resolves there to R.layout.activity_temp, and that id resolves here to
        // TempTabBinding.
        case  LAYOUT_ACTIVITYTEMP:  {
          if("layout/activity_temp_0".equals(tag)) {
            return new TempTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETBUSORDER:  {
          if("layout/activity_ticket_bus_order_0".equals(tag)) {
            return new BusTicketOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_bus_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETCALENDAR:  {
          if("layout/activity_ticket_calendar_0".equals(tag)) {
            return new CalendarPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETCOUPON:  {
          if("layout/activity_ticket_coupon_0".equals(tag)) {
            return new TicketCouponMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_coupon is invalid. Received: " + tag);
        }
        // activity_ticket_eticket (29) and fragment_eticket (46) bind to TicketElectronBinding and
        // ETicketBinding. The two e-ticket layouts are separate entries with separate tags.
        case  LAYOUT_ACTIVITYTICKETETICKET:  {
          if("layout/activity_ticket_eticket_0".equals(tag)) {
            return new TicketElectronBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_eticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETNORMAL:  {
          if("layout/activity_ticket_normal_0".equals(tag)) {
            return new NormalTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSTATION:  {
          if("layout/activity_ticket_station_0".equals(tag)) {
            return new StationTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINCHECKPHONE:  {
          if("layout/activity_train_check_phone_0".equals(tag)) {
            return new TrainCheckPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_check_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINCONTACT:  {
          if("layout/activity_train_contact_0".equals(tag)) {
            return new TrainContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININSURANCE:  {
          if("layout/activity_train_insurance_0".equals(tag)) {
            return new TrainInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_insurance is invalid. Received: " + tag);
        }
        // activity_train_order yields TrainOrderBinding2 and activity_train_order_list yields
        // TrainOrderListBinding, while fragment_train_order_list at number 50 yields
        // TrainOrderListBinding2. The three train order layouts therefore produce three different
        // classes.
        case  LAYOUT_ACTIVITYTRAINORDER:  {
          if("layout/activity_train_order_0".equals(tag)) {
            return new TrainOrderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINORDERLIST:  {
          if("layout/activity_train_order_list_0".equals(tag)) {
            return new TrainOrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_order_list is invalid. Received: " + tag);
        }
        // The three activity_train_other_ layouts yield OtherChildBindingImpl, TrainOtherBinding
        // and TrainOtherEditBinding, one class per layout as everywhere else in this switch.
        case  LAYOUT_ACTIVITYTRAINOTHERCHILDS:  {
          if("layout/activity_train_other_childs_0".equals(tag)) {
            return new OtherChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_other_childs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINOTHERCONTACT:  {
          if("layout/activity_train_other_contact_0".equals(tag)) {
            return new TrainOtherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_other_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINOTHEREDIT:  {
          if("layout/activity_train_other_edit_0".equals(tag)) {
            return new TrainOtherEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_other_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINPAYSUCCEED:  {
          if("layout/activity_train_pay_succeed_0".equals(tag)) {
            return new TrainPaySucceedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_pay_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINSHIFTDETAIL:  {
          if("layout/activity_train_shift_detail_0".equals(tag)) {
            return new TrainShiftDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_shift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINSHIFTLIST:  {
          if("layout/activity_train_shift_list_0".equals(tag)) {
            return new TrainShiftListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_shift_list is invalid. Received: " + tag);
        }
        // activity_train_station yields StationListBindingImpl, while activity_ticket_station (31)
        // yields StationTicketBinding and item_bus_station (61) yields StationItemBinding. The
        // station layouts do not share a class.
        case  LAYOUT_ACTIVITYTRAINSTATION:  {
          if("layout/activity_train_station_0".equals(tag)) {
            return new StationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINVERIFYACCOUNT:  {
          if("layout/activity_train_verify_account_0".equals(tag)) {
            return new TrainVerifyAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_verify_account is invalid. Received: " + tag);
        }
        // fragment_bus_shift_list yields BusShiftSortBinding and fragment_ticket_bus yields
        // BusSearchBinding. The fragment block follows the same tag rule as the activity block.
        case  LAYOUT_FRAGMENTBUSSHIFTLIST:  {
          if("layout/fragment_bus_shift_list_0".equals(tag)) {
            return new BusShiftSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_shift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTETICKET:  {
          if("layout/fragment_eticket_0".equals(tag)) {
            return new ETicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETBUS:  {
          if("layout/fragment_ticket_bus_0".equals(tag)) {
            return new BusSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_bus is invalid. Received: " + tag);
        }
        // fragment_ticket_old_train yields TrainBindingImpl. The tag includes old_train, so a view
        // from any other train layout fails here.
        case  LAYOUT_FRAGMENTTICKETOLDTRAIN:  {
          if("layout/fragment_ticket_old_train_0".equals(tag)) {
            return new TrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_old_train is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETWEB:  {
          if("layout/fragment_ticket_web_0".equals(tag)) {
            return new TicketWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINORDERLIST:  {
          if("layout/fragment_train_order_list_0".equals(tag)) {
            return new TrainOrderListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_order_list is invalid. Received: " + tag);
        }
        // Cases 51 to 63 cover head and list-item layouts and are bound the same way as full
        // screens. Each item view passed in must carry the tag of its own layout, and the check is
        // made on that view alone.
        case  LAYOUT_HEADBUSCITYLETTER:  {
          if("layout/head_bus_city_letter_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_bus_city_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADBUSCITYSPECIAL:  {
          if("layout/head_bus_city_special_0".equals(tag)) {
            return new CitySpecialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_bus_city_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSCARHIRESHIFT:  {
          if("layout/item_bus_car_hire_shift_0".equals(tag)) {
            return new BusCarHireBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_car_hire_shift is invalid. Received: " + tag);
        }
        // item_bus_car_quick_shift yields ItemBusQuickBinding, while item_bus_quick_bottom (59)
        // yields BusQuickBottomBinding.
        case  LAYOUT_ITEMBUSCARQUICKSHIFT:  {
          if("layout/item_bus_car_quick_shift_0".equals(tag)) {
            return new ItemBusQuickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_car_quick_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSCITY:  {
          if("layout/item_bus_city_0".equals(tag)) {
            return new CityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSCITYSPECIAL:  {
          if("layout/item_bus_city_special_0".equals(tag)) {
            return new BusSpecialBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_city_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSCITYTAB:  {
          if("layout/item_bus_city_tab_0".equals(tag)) {
            return new SpecialCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_city_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSPOINTSHIFT:  {
          if("layout/item_bus_point_shift_0".equals(tag)) {
            return new PointShiftItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_point_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSQUICKBOTTOM:  {
          if("layout/item_bus_quick_bottom_0".equals(tag)) {
            return new BusQuickBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_quick_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSSHIFTEXTRAVIEW:  {
          if("layout/item_bus_shift_extra_view_0".equals(tag)) {
            return new ShiftExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_shift_extra_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSSTATION:  {
          if("layout/item_bus_station_0".equals(tag)) {
            return new StationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_station is invalid. Received: " + tag);
        }
        // item_bus_ticket_shift and item_bus_train_shift yield BusShiftItemBinding and
        // BusTrainItemBinding. Their tags differ only in ticket versus train, and equals requires
        // the whole string.
        case  LAYOUT_ITEMBUSTICKETSHIFT:  {
          if("layout/item_bus_ticket_shift_0".equals(tag)) {
            return new BusShiftItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_ticket_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSTRAINSHIFT:  {
          if("layout/item_bus_train_shift_0".equals(tag)) {
            return new BusTrainItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_train_shift is invalid. Received: " + tag);
        }
        // The four popup_ layouts, numbers 64 to 67, follow the same rule. popup_bus_point, for
        // example, yields PassingBinding.
        case  LAYOUT_POPUPBUSCARRY:  {
          if("layout/popup_bus_carry_0".equals(tag)) {
            return new BusCarryPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_bus_carry is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBUSEXTRALIST:  {
          if("layout/popup_bus_extra_list_0".equals(tag)) {
            return new PopupBusExtraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_bus_extra_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBUSPOINT:  {
          if("layout/popup_bus_point_0".equals(tag)) {
            return new PassingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_bus_point is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBUSREVENUE:  {
          if("layout/popup_bus_revenue_0".equals(tag)) {
            return new PopupRevenueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_bus_revenue is invalid. Received: " + tag);
        }
        // ticket_bus_pdf_web is the only layout with the ticket_ prefix and holds number 68,
        // between the popup and widget blocks.
        case  LAYOUT_TICKETBUSPDFWEB:  {
          if("layout/ticket_bus_pdf_web_0".equals(tag)) {
            return new BusPdfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_bus_pdf_web is invalid. Received: " + tag);
        }
        // Cases 69 to 78 cover the widget_ layouts. widget_ticket_shift_detail_passenger at 78 is
        // the last case in the text, though 79 is the highest number handled.
        case  LAYOUT_WIDGETBUSDETAILCAR:  {
          if("layout/widget_bus_detail_car_0".equals(tag)) {
            return new CarDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_detail_car is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUSHOTLINE:  {
          if("layout/widget_bus_hot_line_0".equals(tag)) {
            return new BusLineBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_hot_line is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUSHOTSTATION:  {
          if("layout/widget_bus_hot_station_0".equals(tag)) {
            return new BusStationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_hot_station is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUSHOTVIEW:  {
          if("layout/widget_bus_hot_view_0".equals(tag)) {
            return new BusHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_hot_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUSORDERREVENUEVIEW:  {
          if("layout/widget_bus_order_revenue_view_0".equals(tag)) {
            return new BusOrderRevenueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_order_revenue_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUSORDERSHIFTINFO:  {
          if("layout/widget_bus_order_shift_info_0".equals(tag)) {
            return new OrderInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_order_shift_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUSSHIFTCHOICEINFO:  {
          if("layout/widget_bus_shift_choice_info_0".equals(tag)) {
            return new ShiftChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_shift_choice_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBUSSHIFTDETAILINFO:  {
          if("layout/widget_bus_shift_detail_info_0".equals(tag)) {
            return new ShiftInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_shift_detail_info is invalid. Received: " + tag);
        }
        // widget_bus_shift_tip yields BusMemberShiftBinding. As elsewhere, the returned class is
        // fixed by this case alone.
        case  LAYOUT_WIDGETBUSSHIFTTIP:  {
          if("layout/widget_bus_shift_tip_0".equals(tag)) {
            return new BusMemberShiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_bus_shift_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTICKETSHIFTDETAILPASSENGER:  {
          if("layout/widget_ticket_shift_detail_passenger_0".equals(tag)) {
            return new WidgetTicketShiftDetailPassengerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_ticket_shift_detail_passenger is invalid. Received: " + tag);
        }
      }
    }
    // Every case returns or throws, so this line is reached only when the id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Returning null instead of throwing lets a caller try other
    // mappers for that id, such as those from collectDependencies.
    return null;
  }

  /**
   * Handles binding requests that supply several root views for one layout id. Null or empty input
   * gives null. For a known id the first view's tag must be non-null, or a RuntimeException
   * follows. After that check the result is null for every id, known or not, since no case builds
   * a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness test comes before views[0] is read, so a zero-length array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    // Uses the same translation as the single-view method. An id from another module gives 0 and
    // goes straight to null without touching the array elements.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views are not inspected. A null first
      // element throws NullPointerException here, since only the array itself is null-checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For example, layoutId R.layout.activity_temp with a tagged first view still ends here and
    // yields null. Only an untagged first view for such an id changes the outcome, into an
    // exception.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, covering the same 79 layouts
   * that getDataBinder handles. A return of 0 means the tag is not one of this module's, and it is
   * given both for a null tag and for any string not among the keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so a first call with null does not load
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly, including the layout/ prefix and the _0 suffix. "activity_temp" or
    // "layout/activity_temp" alone gets null from the map and so 0 from this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null check picks 0 first.
    // Worked trace: "layout/activity_temp_0" gives R.layout.activity_temp, which getDataBinder
    // turns into local number 25 and then a TempTabBinding.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. This module knows only ids 0 and 1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 or 1, including a
    // negative one, yields null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the libraries and modules this one builds on, so lookups can reach
   * layouts outside this module. A fresh list with fresh mapper instances is built on every call;
   * nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 5 matches the five adds below; adding a dependency only makes the list grow
    // past it.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first. List order is exactly the order of the adds
    // here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The Epoxy data-binding mapper is also a dependency. Its layouts are absent from this class's
    // tables, so they can only resolve through it.
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // This and the next two adds are mappers from other project modules that share this class's
    // simple name in their own packages. Each is therefore written with its full package name,
    // which avoids a clash with this class.
    result.add(new com.caltevan.base.DataBinderMapperImpl());
    result.add(new com.caltevan.car.client.DataBinderMapperImpl());
    result.add(new com.caltevan.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding-variable ids and resolves ids to strings only, never the reverse.
   * Being a nested class, it loads on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 2 matches the two entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is "_all", the data-binding name used to signal that every property changed rather
      // than one.
      sKeys.put(0, "_all");
      // Id 1 is the only named variable here. A layout variable added to this module needs its own
      // id and entry here; without them, convertBrIdToString returns null for it.
      sKeys.put(1, "checkIcon");
    }
  }

  /**
   * Kept as a nested class so the string map is built only on the first getLayoutId call. Code
   * that only calls getDataBinder never pays for the 79 string keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one key per listed layout, matching the 79 LAYOUT_ constants. Keys are the exact tag
     * strings tested in getDataBinder, so any edit to a tag string must be made in both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key is the exact tag string of one layout, and each value is the R.layout id that
      // getDataBinder's lookup accepts, so getLayoutId followed by getDataBinder round-trips for
      // every entry. A duplicate key would leave only the later value.
      sKeys.put("layout/activity_artificial_notice_0", R.layout.activity_artificial_notice);
      sKeys.put("layout/activity_bus_driver_location_0", R.layout.activity_bus_driver_location);
      sKeys.put("layout/activity_bus_invoice_choice_0", R.layout.activity_bus_invoice_choice);
      sKeys.put("layout/activity_bus_invoice_way_0", R.layout.activity_bus_invoice_way);
      sKeys.put("layout/activity_bus_multi_point_0", R.layout.activity_bus_multi_point);
      sKeys.put("layout/activity_bus_order_detail_0", R.layout.activity_bus_order_detail);
      sKeys.put("layout/activity_bus_order_station_0", R.layout.activity_bus_order_station);
      sKeys.put("layout/activity_bus_pay_0", R.layout.activity_bus_pay);
      // activity_bus_pay_finish appears here in name order, matching the static block above. The
      // map depends neither on put order nor on the local number 79.
      sKeys.put("layout/activity_bus_pay_finish_0", R.layout.activity_bus_pay_finish);
      sKeys.put("layout/activity_bus_pre_cancel_0", R.layout.activity_bus_pre_cancel);
      sKeys.put("layout/activity_bus_refund_0", R.layout.activity_bus_refund);
      sKeys.put("layout/activity_bus_run_refund_0", R.layout.activity_bus_run_refund);
      sKeys.put("layout/activity_bus_shift_card_0", R.layout.activity_bus_shift_card);
      sKeys.put("layout/activity_bus_shift_detail_0", R.layout.activity_bus_shift_detail);
      sKeys.put("layout/activity_bus_shift_list_0", R.layout.activity_bus_shift_list);
      sKeys.put("layout/activity_bus_start_city_0", R.layout.activity_bus_start_city);
      sKeys.put("layout/activity_change_succeed_0", R.layout.activity_change_succeed);
      sKeys.put("layout/activity_grab_ticket_0", R.layout.activity_grab_ticket);
      sKeys.put("layout/activity_grab_ticket_order_detail_0", R.layout.activity_grab_ticket_order_detail);
      sKeys.put("layout/activity_grab_train_ticket_0", R.layout.activity_grab_train_ticket);
      sKeys.put("layout/activity_grab_train_ticket_submit_0", R.layout.activity_grab_train_ticket_submit);
      sKeys.put("layout/activity_insurance_net_0", R.layout.activity_insurance_net);
      sKeys.put("layout/activity_login_mobile_0", R.layout.activity_login_mobile);
      sKeys.put("layout/activity_pre_sale_0", R.layout.activity_pre_sale);
      sKeys.put("layout/activity_special_traffic_0", R.layout.activity_special_traffic);
      sKeys.put("layout/activity_temp_0", R.layout.activity_temp);
      sKeys.put("layout/activity_ticket_bus_order_0", R.layout.activity_ticket_bus_order);
      sKeys.put("layout/activity_ticket_calendar_0", R.layout.activity_ticket_calendar);
      sKeys.put("layout/activity_ticket_coupon_0", R.layout.activity_ticket_coupon);
      sKeys.put("layout/activity_ticket_eticket_0", R.layout.activity_ticket_eticket);
      sKeys.put("layout/activity_ticket_normal_0", R.layout.activity_ticket_normal);
      sKeys.put("layout/activity_ticket_station_0", R.layout.activity_ticket_station);
      sKeys.put("layout/activity_train_check_phone_0", R.layout.activity_train_check_phone);
      sKeys.put("layout/activity_train_contact_0", R.layout.activity_train_contact);
      sKeys.put("layout/activity_train_insurance_0", R.layout.activity_train_insurance);
      sKeys.put("layout/activity_train_order_0", R.layout.activity_train_order);
      sKeys.put("layout/activity_train_order_list_0", R.layout.activity_train_order_list);
      sKeys.put("layout/activity_train_other_childs_0", R.layout.activity_train_other_childs);
      sKeys.put("layout/activity_train_other_contact_0", R.layout.activity_train_other_contact);
      sKeys.put("layout/activity_train_other_edit_0", R.layout.activity_train_other_edit);
      sKeys.put("layout/activity_train_pay_succeed_0", R.layout.activity_train_pay_succeed);
      sKeys.put("layout/activity_train_shift_detail_0", R.layout.activity_train_shift_detail);
      sKeys.put("layout/activity_train_shift_list_0", R.layout.activity_train_shift_list);
      sKeys.put("layout/activity_train_station_0", R.layout.activity_train_station);
      sKeys.put("layout/activity_train_verify_account_0", R.layout.activity_train_verify_account);
      sKeys.put("layout/fragment_bus_shift_list_0", R.layout.fragment_bus_shift_list);
      sKeys.put("layout/fragment_eticket_0", R.layout.fragment_eticket);
      sKeys.put("layout/fragment_ticket_bus_0", R.layout.fragment_ticket_bus);
      sKeys.put("layout/fragment_ticket_old_train_0", R.layout.fragment_ticket_old_train);
      sKeys.put("layout/fragment_ticket_web_0", R.layout.fragment_ticket_web);
      sKeys.put("layout/fragment_train_order_list_0", R.layout.fragment_train_order_list);
      sKeys.put("layout/head_bus_city_letter_0", R.layout.head_bus_city_letter);
      sKeys.put("layout/head_bus_city_special_0", R.layout.head_bus_city_special);
      sKeys.put("layout/item_bus_car_hire_shift_0", R.layout.item_bus_car_hire_shift);
      sKeys.put("layout/item_bus_car_quick_shift_0", R.layout.item_bus_car_quick_shift);
      sKeys.put("layout/item_bus_city_0", R.layout.item_bus_city);
      sKeys.put("layout/item_bus_city_special_0", R.layout.item_bus_city_special);
      sKeys.put("layout/item_bus_city_tab_0", R.layout.item_bus_city_tab);
      sKeys.put("layout/item_bus_point_shift_0", R.layout.item_bus_point_shift);
      sKeys.put("layout/item_bus_quick_bottom_0", R.layout.item_bus_quick_bottom);
      sKeys.put("layout/item_bus_shift_extra_view_0", R.layout.item_bus_shift_extra_view);
      sKeys.put("layout/item_bus_station_0", R.layout.item_bus_station);
      sKeys.put("layout/item_bus_ticket_shift_0", R.layout.item_bus_ticket_shift);
      sKeys.put("layout/item_bus_train_shift_0", R.layout.item_bus_train_shift);
      sKeys.put("layout/popup_bus_carry_0", R.layout.popup_bus_carry);
      sKeys.put("layout/popup_bus_extra_list_0", R.layout.popup_bus_extra_list);
      sKeys.put("layout/popup_bus_point_0", R.layout.popup_bus_point);
      sKeys.put("layout/popup_bus_revenue_0", R.layout.popup_bus_revenue);
      sKeys.put("layout/ticket_bus_pdf_web_0", R.layout.ticket_bus_pdf_web);
      sKeys.put("layout/widget_bus_detail_car_0", R.layout.widget_bus_detail_car);
      sKeys.put("layout/widget_bus_hot_line_0", R.layout.widget_bus_hot_line);
      sKeys.put("layout/widget_bus_hot_station_0", R.layout.widget_bus_hot_station);
      sKeys.put("layout/widget_bus_hot_view_0", R.layout.widget_bus_hot_view);
      sKeys.put("layout/widget_bus_order_revenue_view_0", R.layout.widget_bus_order_revenue_view);
      sKeys.put("layout/widget_bus_order_shift_info_0", R.layout.widget_bus_order_shift_info);
      sKeys.put("layout/widget_bus_shift_choice_info_0", R.layout.widget_bus_shift_choice_info);
      sKeys.put("layout/widget_bus_shift_detail_info_0", R.layout.widget_bus_shift_detail_info);
      sKeys.put("layout/widget_bus_shift_tip_0", R.layout.widget_bus_shift_tip);
      // This is the 79th key. After it, the map holds exactly the layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP, one for one.
      sKeys.put("layout/widget_ticket_shift_detail_passenger_0", R.layout.widget_ticket_shift_detail_passenger);
    }
  }
}
