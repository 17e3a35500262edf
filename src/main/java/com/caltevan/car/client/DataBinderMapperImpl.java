/*
 * Turns an inflated root view plus a layout resource id into the matching generated
 * ViewDataBinding, and turns a root view tag string back into its layout id. A static
 * SparseIntArray maps each R.layout id to a dense code from 1 to 136. getDataBinder splits that
 * code into blocks of 50 and hands it to one of three switch methods, and each case checks the
 * view's tag before constructing its binding class. A second table, held in a lazily loaded nested
 * class, maps tag strings back to resource ids for getLayoutId. The class also reports a single BR
 * name and four dependency mappers; the shown code only reads the tables after they are filled.
 */
package com.caltevan.car.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityCarCharterDayChoiceBinding;
import app.databinding.ActivityCarCostDetailBinding;
import app.databinding.ActivityCarHailingAddressBinding;
import app.databinding.ActivityCarOnlineOrderDetailBinding;
import app.databinding.ActivityCarReportRoadBinding;
import app.databinding.CalendarTitleBinding;
import app.databinding.CancelReasonBinding;
import app.databinding.CarCalendarBinding;
import app.databinding.CarCheckBinding;
import app.databinding.CarCityBinding;
import app.databinding.CarCreateNotifyBinding;
import app.databinding.CarImagesBinding;
import app.databinding.CarMapChoiceBinding;
import app.databinding.CarNetSearchBinding;
import app.databinding.CarOrderBinding;
import app.databinding.CarReportBinding2;
import app.databinding.CarReportCorrectBinding;
import app.databinding.CarReportImageBindingImpl;
import app.databinding.CarReportMapBinding;
import app.databinding.CarSelectSeatBinding2;
import app.databinding.CarTabBinding;
import app.databinding.CharterDayBinding;
import app.databinding.CharterDayCreateBinding;
import app.databinding.CharterDetailBinding;
import app.databinding.CharterLineChoiceBinding;
import app.databinding.CharterLineCityBinding;
import app.databinding.CharterLineCreateBinding;
import app.databinding.CharterLineDetailBinding;
import app.databinding.CharterNoLineBinding;
import app.databinding.CharterPayBinding;
import app.databinding.CharterSearchBinding;
import app.databinding.CharterSliderBinding;
import app.databinding.CommonAddressBinding;
import app.databinding.CommonAddressBinding3;
import app.databinding.CreateCouponBinding;
import app.databinding.CreateOrderBindingImpl;
import app.databinding.DialogTextWebBinding;
import app.databinding.DriverCardBinding;
import app.databinding.GuideAddressBinding;
import app.databinding.HailingAddressBinding;
import app.databinding.HailingSearchBinding;
import app.databinding.HandyCitySearchBinding;
import app.databinding.HandySelectBinding;
import app.databinding.HandySiteBinding;
import app.databinding.HandySiteItemBinding;
import app.databinding.HelpOldFindBinding;
import app.databinding.HelpOldHomeBinding;
import app.databinding.HelpOldRunBinding;
import app.databinding.IntercityAddressBinding2;
import app.databinding.IntercityChangeBinding;
import app.databinding.IntercityCityBinding;
import app.databinding.IntercityCreateBinding;
import app.databinding.IntercityDetailBinding;
import app.databinding.IntercityDriverBinding;
import app.databinding.IntercityEditBinding;
import app.databinding.IntercityElectronicBinding;
import app.databinding.IntercityMainBinding;
import app.databinding.IntercityMainBinding2;
import app.databinding.IntercityMoreBinding;
import app.databinding.IntercityMustBinding;
import app.databinding.IntercityNotesBinding;
import app.databinding.IntercityNumberBinding;
import app.databinding.IntercityPassengerBinding;
import app.databinding.IntercityPassingBinding;
import app.databinding.IntercityPassingBinding2;
import app.databinding.IntercityPayAlterBinding;
import app.databinding.IntercityPayBindingImpl;
import app.databinding.IntercityShiftBinding;
import app.databinding.IntercityShiftBinding2;
import app.databinding.IntercityShiftCardBinding;
import app.databinding.IntercityShiftCityBinding;
import app.databinding.IntercityTravelBinding;
import app.databinding.ItemSelectBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LinearContentBinding;
import app.databinding.LocationBinding;
import app.databinding.MapViewBinding;
import app.databinding.MultipleCountBinding;
import app.databinding.NetCityPhoneBinding;
import app.databinding.OnlineDetailBinding;
import app.databinding.OnlineDriverBinding;
import app.databinding.OnlineDriverDetailBinding;
import app.databinding.OnlineEvaluateBinding;
import app.databinding.OnlineFreeInsureBinding;
import app.databinding.OnlineHomeBinding;
import app.databinding.OnlineHomeBinding2;
import app.databinding.OnlineMapBinding;
import app.databinding.OnlineMapBinding2;
import app.databinding.OnlineMapBinding3;
import app.databinding.OnlineOrderBinding2;
import app.databinding.OnlineOrderBinding3;
import app.databinding.OnlineOrderBinding4;
import app.databinding.OnlinePayBinding;
import app.databinding.OnlinePoliceBinding;
import app.databinding.OnlinePriceBinding;
import app.databinding.OnlineProxyBinding;
import app.databinding.OnlineRuleBinding;
import app.databinding.OnlineRuleBinding2;
import app.databinding.OnlineSafeBinding;
import app.databinding.OnlineSearchBinding;
import app.databinding.OnlineTakeBindingImpl;
import app.databinding.OrderListBinding;
import app.databinding.OrderRefreshBinding;
import app.databinding.OrderReportBinding;
import app.databinding.PopupCarExtraBinding;
import app.databinding.PopupCarPackageBinding;
import app.databinding.PopupOnlinePayBinding;
import app.databinding.PopupOnlineRefundBinding;
import app.databinding.PopupRevenueBinding;
import app.databinding.PriceCarpoolBinding;
import app.databinding.PriceCarpoolBinding2;
import app.databinding.ProtocolBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.RequireItemBinding;
import app.databinding.SearchCityBinding;
import app.databinding.SearchDefaultBinding;
import app.databinding.SearchMapBinding;
import app.databinding.SeatSelectBinding;
import app.databinding.SelectDialogBinding;
import app.databinding.ServiceInsureBinding;
import app.databinding.ServicePackageBinding;
import app.databinding.ServicePackageBinding2;
import app.databinding.ServicePackageTicketBinding;
import app.databinding.ShiftTimeBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.SiteDetailBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.SiteImageBindingImpl;
import app.databinding.TempTestBinding;
import app.databinding.TravelItemBinding;
import app.databinding.TravelScrollBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.WebContentBinding;
import app.databinding.WebWidgetBinding;
import com.caltevan.car.client.databinding.ActivityCarIntercityShiftBindingImpl;

/**
 * Extends the library's DataBinderMapper so the data binding runtime can ask it for bindings of
 * this module's layouts. For each layout, the LAYOUT_ constant, the layoutCodes entry, the case in
 * a group method and the LayoutIdMap key must agree. Nothing compares them at class load, so a
 * layout whose parts disagree only fails when a view for that layout is bound or looked up.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1, not 0, because getDataBinder treats a looked-up value of 0 as unknown.
   * SparseIntArray.get returns 0 for a missing key, so a layout given code 0 could not be told
   * apart from an absent one and would never get a binding.
   */
  private static final int LAYOUT_ACTIVITYCARATEMP = 1;

  private static final int LAYOUT_ACTIVITYCARALTERNATEPAYFINISH = 2;

  private static final int LAYOUT_ACTIVITYCARCALENDAR = 3;

  private static final int LAYOUT_ACTIVITYCARCHARTERDAYCHOICE = 4;

  private static final int LAYOUT_ACTIVITYCARCHARTERDAYCREATE = 5;

  private static final int LAYOUT_ACTIVITYCARCHARTERLINECHOICE = 6;

  private static final int LAYOUT_ACTIVITYCARCHARTERLINECITY = 7;

  private static final int LAYOUT_ACTIVITYCARCHARTERLINECREATE = 8;

  private static final int LAYOUT_ACTIVITYCARCHARTERLINEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCARCHARTERORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCARCHARTERPAYFINISH = 11;

  private static final int LAYOUT_ACTIVITYCARCHARTERSEARCH = 12;

  private static final int LAYOUT_ACTIVITYCARCOMMONADDRESS = 13;

  private static final int LAYOUT_ACTIVITYCARCOSTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYCARCREATEINTERCITY = 15;

  private static final int LAYOUT_ACTIVITYCARDRIVERLOCATION = 16;

  private static final int LAYOUT_ACTIVITYCARFREEINSURE = 17;

  private static final int LAYOUT_ACTIVITYCARHAILINGADDRESS = 18;

  private static final int LAYOUT_ACTIVITYCARHAILINGSEARCH = 19;

  private static final int LAYOUT_ACTIVITYCARHELPOLDFIND = 20;

  private static final int LAYOUT_ACTIVITYCARHELPOLDHOME = 21;

  private static final int LAYOUT_ACTIVITYCARHELPOLDRUN = 22;

  private static final int LAYOUT_ACTIVITYCARINTERCITYADDRESS = 23;

  private static final int LAYOUT_ACTIVITYCARINTERCITYCHANGELIST = 24;

  private static final int LAYOUT_ACTIVITYCARINTERCITYCITY = 25;

  private static final int LAYOUT_ACTIVITYCARINTERCITYDETAIL = 26;

  private static final int LAYOUT_ACTIVITYCARINTERCITYEDIT = 27;

  private static final int LAYOUT_ACTIVITYCARINTERCITYELECTRONIC = 28;

  private static final int LAYOUT_ACTIVITYCARINTERCITYNOTES = 29;

  private static final int LAYOUT_ACTIVITYCARINTERCITYPAYFINISH = 30;

  private static final int LAYOUT_ACTIVITYCARINTERCITYSEARCH = 31;

  private static final int LAYOUT_ACTIVITYCARINTERCITYSHIFTCARD = 32;

  private static final int LAYOUT_ACTIVITYCARINTERCITYSHIFTLIST = 33;

  private static final int LAYOUT_ACTIVITYCARMORELINE = 34;

  private static final int LAYOUT_ACTIVITYCARNETCITYPHONE = 35;

  private static final int LAYOUT_ACTIVITYCARNETCITYSEARCH = 36;

  private static final int LAYOUT_ACTIVITYCARONLINECANCELREASON = 37;

  private static final int LAYOUT_ACTIVITYCARONLINEDETAIL = 38;

  private static final int LAYOUT_ACTIVITYCARONLINEDRIVER = 39;

  private static final int LAYOUT_ACTIVITYCARONLINEMAP = 40;

  private static final int LAYOUT_ACTIVITYCARONLINEORDERDETAIL = 41;

  private static final int LAYOUT_ACTIVITYCARONLINEPAYFINISH = 42;

  private static final int LAYOUT_ACTIVITYCARONLINEPOLICE = 43;

  private static final int LAYOUT_ACTIVITYCARONLINEPRICE = 44;

  private static final int LAYOUT_ACTIVITYCARONLINEPRICECARPOOL = 45;

  private static final int LAYOUT_ACTIVITYCARONLINEPROXY = 46;

  private static final int LAYOUT_ACTIVITYCARONLINESAFE = 47;

  private static final int LAYOUT_ACTIVITYCARONLINESEARCH = 48;

  private static final int LAYOUT_ACTIVITYCARORDER = 49;

  /**
   * Code 50, LAYOUT_ACTIVITYCARPROTOCOL, is the last code routed to group one. If a new constant
   * were inserted at, say, code 30 and every later number shifted up by one, this constant would
   * become 51. getDataBinder would then send it to createGroupTwoBinding, whose switch has no case
   * for it, while its case in createGroupOneBinding would go unused, and the protocol layout would
   * get null.
   */
  private static final int LAYOUT_ACTIVITYCARPROTOCOL = 50;

  /**
   * Code 51 is the first code routed to createGroupTwoBinding. Inside a switch, the order of cases
   * does not matter because cases match by constant, but which method holds the case does.
   */
  private static final int LAYOUT_ACTIVITYCARREPORTADD = 51;

  private static final int LAYOUT_ACTIVITYCARREPORTCORRECT = 52;

  private static final int LAYOUT_ACTIVITYCARREPORTIMAGE = 53;

  private static final int LAYOUT_ACTIVITYCARREPORTMAP = 54;

  private static final int LAYOUT_ACTIVITYCARREPORTROAD = 55;

  private static final int LAYOUT_ACTIVITYCARSERVICEPACKAGE = 56;

  private static final int LAYOUT_ACTIVITYHANDYIMAGEVIEWER = 57;

  private static final int LAYOUT_ACTIVITYHANDYSELECT = 58;

  private static final int LAYOUT_ACTIVITYHANDYSITEDETAIL = 59;

  private static final int LAYOUT_ACTIVITYINTERCITYHANDYSITE = 60;

  private static final int LAYOUT_ACTIVITYONLINECAR = 61;

  private static final int LAYOUT_ACTIVITYONLINECHAT = 62;

  private static final int LAYOUT_ACTIVITYWALKNAVGUIDE = 63;

  private static final int LAYOUT_DIALOGCARPRICERULEV2 = 64;

  private static final int LAYOUT_DIALOGCARTEXTWEB = 65;

  private static final int LAYOUT_FRAGMENTCARCHARTER = 66;

  private static final int LAYOUT_FRAGMENTCARCHARTERDAY = 67;

  private static final int LAYOUT_FRAGMENTCARCHARTERLINE = 68;

  private static final int LAYOUT_FRAGMENTCARINTERCITY = 69;

  private static final int LAYOUT_FRAGMENTCARINTERCITYBUSINESS = 70;

  private static final int LAYOUT_FRAGMENTCARINTERCITYSHIFTINFO = 71;

  private static final int LAYOUT_FRAGMENTCARMAP = 72;

  private static final int LAYOUT_FRAGMENTCARNETCITYDATE = 73;

  private static final int LAYOUT_FRAGMENTCARONLINEBASE = 74;

  private static final int LAYOUT_FRAGMENTCARONLINEPRICECARPOOL = 75;

  private static final int LAYOUT_FRAGMENTCARONLINERULE = 76;

  private static final int LAYOUT_FRAGMENTCARWEB = 77;

  private static final int LAYOUT_FRAGMENTONLINECAR = 78;

  private static final int LAYOUT_INCLUDECARCREATENOTIFY = 79;

  private static final int LAYOUT_INCLUDECARCREATEOTHER = 80;

  private static final int LAYOUT_INCLUDECARCREATEQUICKSHIFT = 81;

  private static final int LAYOUT_INCLUDECARINTERCITYNUMBER = 82;

  private static final int LAYOUT_INCLUDECARINTERCITYPASSENGER = 83;

  private static final int LAYOUT_INCLUDECARINTERCITYTRAVEL = 84;

  private static final int LAYOUT_INCLUDECARONLINETAKE = 85;

  private static final int LAYOUT_ITEMHANDYSITE = 86;

  private static final int LAYOUT_ITEMHANDYSITETITLE = 87;

  private static final int LAYOUT_MODELCARLIBCONTACKLIST = 88;

  private static final int LAYOUT_MODELCARSELECTTIME = 89;

  private static final int LAYOUT_POPUPCARCHECKPASSENGER = 90;

  private static final int LAYOUT_POPUPCAREXTRALIST = 91;

  private static final int LAYOUT_POPUPCARHANDYPASSING = 92;

  private static final int LAYOUT_POPUPCARINTERCITYCITY = 93;

  private static final int LAYOUT_POPUPCARINTERCITYMUST = 94;

  private static final int LAYOUT_POPUPCARINTERCITYPASSING = 95;

  private static final int LAYOUT_POPUPCARINTERCITYSEAT = 96;

  private static final int LAYOUT_POPUPCARORDERPAY = 97;

  private static final int LAYOUT_POPUPCARORDERREFUND = 98;

  private static final int LAYOUT_POPUPCARREVENUE = 99;

  /**
   * Code 100 closes group two, because 99 / 50 = 1. All 50 codes from 51 to 100 have cases, so
   * this group has no free code. A layout added in the middle of the numbering here would push the
   * last group-two layout across into group three.
   */
  private static final int LAYOUT_POPUPCARSELECT = 100;

  /**
   * Code 101 begins group three, because 100 / 50 = 2. This code and every later one, up to 136,
   * are built by createGroupThreeBinding.
   */
  private static final int LAYOUT_POPUPCARSERVICEPACKAGEONE = 101;

  private static final int LAYOUT_WIDGETADDRESSGUIDEMARKVIEW = 102;

  private static final int LAYOUT_WIDGETCARCALENDARTABVIEW = 103;

  private static final int LAYOUT_WIDGETCARCALENDARVIEW = 104;

  private static final int LAYOUT_WIDGETCARCOMMONADDRESSVIEW = 105;

  private static final int LAYOUT_WIDGETCARCOMMONSEARCHVIEW = 106;

  private static final int LAYOUT_WIDGETCAREXTRARIGHTALTER = 107;

  private static final int LAYOUT_WIDGETCARINTERCITYHEAD = 108;

  private static final int LAYOUT_WIDGETCARINTERCITYMAIN = 109;

  private static final int LAYOUT_WIDGETCARINTERCITYSEAT = 110;

  private static final int LAYOUT_WIDGETCARNAVIBUTTONVIEW = 111;

  private static final int LAYOUT_WIDGETCARONLINEHOMECHOICE = 112;

  private static final int LAYOUT_WIDGETCARORDERADDITIONAL = 113;

  private static final int LAYOUT_WIDGETCARORDERAMOUNTVIEW = 114;

  private static final int LAYOUT_WIDGETCARORDERBUSINESSVIEW = 115;

  private static final int LAYOUT_WIDGETCARORDERDETAILVIEW = 116;

  private static final int LAYOUT_WIDGETCARORDERDRIVERVIEW = 117;

  private static final int LAYOUT_WIDGETCARORDEREVALUATEVIEW = 118;

  private static final int LAYOUT_WIDGETCARREPORTROAD = 119;

  private static final int LAYOUT_WIDGETCARSEARCHADDRESSVIEW = 120;

  private static final int LAYOUT_WIDGETCARSEARCHCHOICEVIEW = 121;

  private static final int LAYOUT_WIDGETCARSEARCHDEFAULTVIEW = 122;

  private static final int LAYOUT_WIDGETCARSEARCHMAPVIEW = 123;

  private static final int LAYOUT_WIDGETCARSELECTSEATVIEW = 124;

  private static final int LAYOUT_WIDGETCARSERVICEPACKAGEINSURE = 125;

  private static final int LAYOUT_WIDGETCARSERVICEPACKAGETEL = 126;

  private static final int LAYOUT_WIDGETCARSERVICEPACKAGETICKET = 127;

  private static final int LAYOUT_WIDGETCARSHIFTEDITINFO = 128;

  private static final int LAYOUT_WIDGETCARTRAVELORDER = 129;

  private static final int LAYOUT_WIDGETCARTRAVELVIEW = 130;

  private static final int LAYOUT_WIDGETCONTENTBAR = 131;

  private static final int LAYOUT_WIDGETHAILINGFREEINSURE = 132;

  private static final int LAYOUT_WIDGETHANDYMAPSELECT = 133;

  private static final int LAYOUT_WIDGETIMMSGNOTICEVIEW = 134;

  /**
   * Code 135 is the last widget code. Code 136, below, is an activity layout numbered after all
   * the widgets, so the codes follow layout names alphabetically only up to this point.
   */
  private static final int LAYOUT_WIDGETSCROLLABLEVIEW = 135;

  /**
   * Code 136 is the highest code. It must equal the capacity passed to layoutCodes and
   * LayoutIdMap.layoutIds for those hints to fit exactly. Adding a layout means raising both
   * capacities along with adding the constant.
   */
  private static final int LAYOUT_ACTIVITYCARINTERCITYSHIFT = 136;

  /**
   * This maps R.layout resource ids to the small local codes 1 to 136. The group arithmetic needs
   * them dense and starting at 1. The initial capacity of 136 equals the number of put calls
   * below, so filling it does not grow the array. Each layout listed here also needs a LAYOUT_
   * constant, a case in the right group method and a matching tag entry in LayoutIdMap. If one of
   * the four is missing, that layout either resolves to nothing or throws.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(136);
  static {
    // Puts run in code order 1 to 136. The order itself does not matter to SparseIntArray, but it
    // keeps each code beside its constant for checking against the group ranges.
    layoutCodes.put(R.layout.activity_car_a_temp, LAYOUT_ACTIVITYCARATEMP);
    // Each put uses the resource id as its key. That id is whatever number the resource compiler
    // assigns, and the value stored is the dense code. For example,
    // R.layout.activity_car_alternate_pay_finish maps to 2. getDataBinder computes (2 - 1) / 50 =
    // 0, picks group one, and the case for code 2 builds IntercityPayAlterBinding once the tag
    // matches. The resource ids themselves never reach the group switches.
    layoutCodes.put(R.layout.activity_car_alternate_pay_finish, LAYOUT_ACTIVITYCARALTERNATEPAYFINISH);
    layoutCodes.put(R.layout.activity_car_calendar, LAYOUT_ACTIVITYCARCALENDAR);
    layoutCodes.put(R.layout.activity_car_charter_day_choice, LAYOUT_ACTIVITYCARCHARTERDAYCHOICE);
    layoutCodes.put(R.layout.activity_car_charter_day_create, LAYOUT_ACTIVITYCARCHARTERDAYCREATE);
    layoutCodes.put(R.layout.activity_car_charter_line_choice, LAYOUT_ACTIVITYCARCHARTERLINECHOICE);
    layoutCodes.put(R.layout.activity_car_charter_line_city, LAYOUT_ACTIVITYCARCHARTERLINECITY);
    layoutCodes.put(R.layout.activity_car_charter_line_create, LAYOUT_ACTIVITYCARCHARTERLINECREATE);
    layoutCodes.put(R.layout.activity_car_charter_line_detail, LAYOUT_ACTIVITYCARCHARTERLINEDETAIL);
    layoutCodes.put(R.layout.activity_car_charter_order_detail, LAYOUT_ACTIVITYCARCHARTERORDERDETAIL);
    layoutCodes.put(R.layout.activity_car_charter_pay_finish, LAYOUT_ACTIVITYCARCHARTERPAYFINISH);
    layoutCodes.put(R.layout.activity_car_charter_search, LAYOUT_ACTIVITYCARCHARTERSEARCH);
    layoutCodes.put(R.layout.activity_car_common_address, LAYOUT_ACTIVITYCARCOMMONADDRESS);
    layoutCodes.put(R.layout.activity_car_cost_detail, LAYOUT_ACTIVITYCARCOSTDETAIL);
    layoutCodes.put(R.layout.activity_car_create_intercity, LAYOUT_ACTIVITYCARCREATEINTERCITY);
    layoutCodes.put(R.layout.activity_car_driver_location, LAYOUT_ACTIVITYCARDRIVERLOCATION);
    layoutCodes.put(R.layout.activity_car_free_insure, LAYOUT_ACTIVITYCARFREEINSURE);
    layoutCodes.put(R.layout.activity_car_hailing_address, LAYOUT_ACTIVITYCARHAILINGADDRESS);
    layoutCodes.put(R.layout.activity_car_hailing_search, LAYOUT_ACTIVITYCARHAILINGSEARCH);
    layoutCodes.put(R.layout.activity_car_help_old_find, LAYOUT_ACTIVITYCARHELPOLDFIND);
    layoutCodes.put(R.layout.activity_car_help_old_home, LAYOUT_ACTIVITYCARHELPOLDHOME);
    layoutCodes.put(R.layout.activity_car_help_old_run, LAYOUT_ACTIVITYCARHELPOLDRUN);
    layoutCodes.put(R.layout.activity_car_intercity_address, LAYOUT_ACTIVITYCARINTERCITYADDRESS);
    layoutCodes.put(R.layout.activity_car_intercity_change_list, LAYOUT_ACTIVITYCARINTERCITYCHANGELIST);
    layoutCodes.put(R.layout.activity_car_intercity_city, LAYOUT_ACTIVITYCARINTERCITYCITY);
    layoutCodes.put(R.layout.activity_car_intercity_detail, LAYOUT_ACTIVITYCARINTERCITYDETAIL);
    layoutCodes.put(R.layout.activity_car_intercity_edit, LAYOUT_ACTIVITYCARINTERCITYEDIT);
    layoutCodes.put(R.layout.activity_car_intercity_electronic, LAYOUT_ACTIVITYCARINTERCITYELECTRONIC);
    layoutCodes.put(R.layout.activity_car_intercity_notes, LAYOUT_ACTIVITYCARINTERCITYNOTES);
    layoutCodes.put(R.layout.activity_car_intercity_pay_finish, LAYOUT_ACTIVITYCARINTERCITYPAYFINISH);
    layoutCodes.put(R.layout.activity_car_intercity_search, LAYOUT_ACTIVITYCARINTERCITYSEARCH);
    layoutCodes.put(R.layout.activity_car_intercity_shift_card, LAYOUT_ACTIVITYCARINTERCITYSHIFTCARD);
    layoutCodes.put(R.layout.activity_car_intercity_shift_list, LAYOUT_ACTIVITYCARINTERCITYSHIFTLIST);
    layoutCodes.put(R.layout.activity_car_more_line, LAYOUT_ACTIVITYCARMORELINE);
    layoutCodes.put(R.layout.activity_car_net_city_phone, LAYOUT_ACTIVITYCARNETCITYPHONE);
    layoutCodes.put(R.layout.activity_car_net_city_search, LAYOUT_ACTIVITYCARNETCITYSEARCH);
    layoutCodes.put(R.layout.activity_car_online_cancel_reason, LAYOUT_ACTIVITYCARONLINECANCELREASON);
    layoutCodes.put(R.layout.activity_car_online_detail, LAYOUT_ACTIVITYCARONLINEDETAIL);
    layoutCodes.put(R.layout.activity_car_online_driver, LAYOUT_ACTIVITYCARONLINEDRIVER);
    layoutCodes.put(R.layout.activity_car_online_map, LAYOUT_ACTIVITYCARONLINEMAP);
    layoutCodes.put(R.layout.activity_car_online_order_detail, LAYOUT_ACTIVITYCARONLINEORDERDETAIL);
    layoutCodes.put(R.layout.activity_car_online_pay_finish, LAYOUT_ACTIVITYCARONLINEPAYFINISH);
    layoutCodes.put(R.layout.activity_car_online_police, LAYOUT_ACTIVITYCARONLINEPOLICE);
    layoutCodes.put(R.layout.activity_car_online_price, LAYOUT_ACTIVITYCARONLINEPRICE);
    layoutCodes.put(R.layout.activity_car_online_price_carpool, LAYOUT_ACTIVITYCARONLINEPRICECARPOOL);
    layoutCodes.put(R.layout.activity_car_online_proxy, LAYOUT_ACTIVITYCARONLINEPROXY);
    layoutCodes.put(R.layout.activity_car_online_safe, LAYOUT_ACTIVITYCARONLINESAFE);
    layoutCodes.put(R.layout.activity_car_online_search, LAYOUT_ACTIVITYCARONLINESEARCH);
    layoutCodes.put(R.layout.activity_car_order, LAYOUT_ACTIVITYCARORDER);
    layoutCodes.put(R.layout.activity_car_protocol, LAYOUT_ACTIVITYCARPROTOCOL);
    // Code 51's put. From here through the popup_car_select entry, the stored values run from 51
    // to 100 and are resolved by group two.
    layoutCodes.put(R.layout.activity_car_report_add, LAYOUT_ACTIVITYCARREPORTADD);
    layoutCodes.put(R.layout.activity_car_report_correct, LAYOUT_ACTIVITYCARREPORTCORRECT);
    layoutCodes.put(R.layout.activity_car_report_image, LAYOUT_ACTIVITYCARREPORTIMAGE);
    layoutCodes.put(R.layout.activity_car_report_map, LAYOUT_ACTIVITYCARREPORTMAP);
    layoutCodes.put(R.layout.activity_car_report_road, LAYOUT_ACTIVITYCARREPORTROAD);
    layoutCodes.put(R.layout.activity_car_service_package, LAYOUT_ACTIVITYCARSERVICEPACKAGE);
    layoutCodes.put(R.layout.activity_handy_image_viewer, LAYOUT_ACTIVITYHANDYIMAGEVIEWER);
    layoutCodes.put(R.layout.activity_handy_select, LAYOUT_ACTIVITYHANDYSELECT);
    layoutCodes.put(R.layout.activity_handy_site_detail, LAYOUT_ACTIVITYHANDYSITEDETAIL);
    layoutCodes.put(R.layout.activity_intercity_handy_site, LAYOUT_ACTIVITYINTERCITYHANDYSITE);
    layoutCodes.put(R.layout.activity_online_car, LAYOUT_ACTIVITYONLINECAR);
    layoutCodes.put(R.layout.activity_online_chat, LAYOUT_ACTIVITYONLINECHAT);
    layoutCodes.put(R.layout.activity_walk_nav_guide, LAYOUT_ACTIVITYWALKNAVGUIDE);
    layoutCodes.put(R.layout.dialog_car_price_rule_v2, LAYOUT_DIALOGCARPRICERULEV2);
    layoutCodes.put(R.layout.dialog_car_text_web, LAYOUT_DIALOGCARTEXTWEB);
    layoutCodes.put(R.layout.fragment_car_charter, LAYOUT_FRAGMENTCARCHARTER);
    layoutCodes.put(R.layout.fragment_car_charter_day, LAYOUT_FRAGMENTCARCHARTERDAY);
    layoutCodes.put(R.layout.fragment_car_charter_line, LAYOUT_FRAGMENTCARCHARTERLINE);
    layoutCodes.put(R.layout.fragment_car_intercity, LAYOUT_FRAGMENTCARINTERCITY);
    layoutCodes.put(R.layout.fragment_car_intercity_business, LAYOUT_FRAGMENTCARINTERCITYBUSINESS);
    layoutCodes.put(R.layout.fragment_car_intercity_shift_info, LAYOUT_FRAGMENTCARINTERCITYSHIFTINFO);
    layoutCodes.put(R.layout.fragment_car_map, LAYOUT_FRAGMENTCARMAP);
    layoutCodes.put(R.layout.fragment_car_net_city_date, LAYOUT_FRAGMENTCARNETCITYDATE);
    layoutCodes.put(R.layout.fragment_car_online_base, LAYOUT_FRAGMENTCARONLINEBASE);
    layoutCodes.put(R.layout.fragment_car_online_price_carpool, LAYOUT_FRAGMENTCARONLINEPRICECARPOOL);
    layoutCodes.put(R.layout.fragment_car_online_rule, LAYOUT_FRAGMENTCARONLINERULE);
    layoutCodes.put(R.layout.fragment_car_web, LAYOUT_FRAGMENTCARWEB);
    layoutCodes.put(R.layout.fragment_online_car, LAYOUT_FRAGMENTONLINECAR);
    layoutCodes.put(R.layout.include_car_create_notify, LAYOUT_INCLUDECARCREATENOTIFY);
    layoutCodes.put(R.layout.include_car_create_other, LAYOUT_INCLUDECARCREATEOTHER);
    layoutCodes.put(R.layout.include_car_create_quick_shift, LAYOUT_INCLUDECARCREATEQUICKSHIFT);
    layoutCodes.put(R.layout.include_car_intercity_number, LAYOUT_INCLUDECARINTERCITYNUMBER);
    layoutCodes.put(R.layout.include_car_intercity_passenger, LAYOUT_INCLUDECARINTERCITYPASSENGER);
    layoutCodes.put(R.layout.include_car_intercity_travel, LAYOUT_INCLUDECARINTERCITYTRAVEL);
    layoutCodes.put(R.layout.include_car_online_take, LAYOUT_INCLUDECARONLINETAKE);
    layoutCodes.put(R.layout.item_handy_site, LAYOUT_ITEMHANDYSITE);
    layoutCodes.put(R.layout.item_handy_site_title, LAYOUT_ITEMHANDYSITETITLE);
    layoutCodes.put(R.layout.model_car_lib_contack_list, LAYOUT_MODELCARLIBCONTACKLIST);
    layoutCodes.put(R.layout.model_car_select_time, LAYOUT_MODELCARSELECTTIME);
    layoutCodes.put(R.layout.popup_car_check_passenger, LAYOUT_POPUPCARCHECKPASSENGER);
    layoutCodes.put(R.layout.popup_car_extra_list, LAYOUT_POPUPCAREXTRALIST);
    layoutCodes.put(R.layout.popup_car_handy_passing, LAYOUT_POPUPCARHANDYPASSING);
    layoutCodes.put(R.layout.popup_car_intercity_city, LAYOUT_POPUPCARINTERCITYCITY);
    layoutCodes.put(R.layout.popup_car_intercity_must, LAYOUT_POPUPCARINTERCITYMUST);
    layoutCodes.put(R.layout.popup_car_intercity_passing, LAYOUT_POPUPCARINTERCITYPASSING);
    layoutCodes.put(R.layout.popup_car_intercity_seat, LAYOUT_POPUPCARINTERCITYSEAT);
    layoutCodes.put(R.layout.popup_car_order_pay, LAYOUT_POPUPCARORDERPAY);
    layoutCodes.put(R.layout.popup_car_order_refund, LAYOUT_POPUPCARORDERREFUND);
    layoutCodes.put(R.layout.popup_car_revenue, LAYOUT_POPUPCARREVENUE);
    layoutCodes.put(R.layout.popup_car_select, LAYOUT_POPUPCARSELECT);
    // Code 101's put. This is the first value resolved by createGroupThreeBinding.
    layoutCodes.put(R.layout.popup_car_service_package_one, LAYOUT_POPUPCARSERVICEPACKAGEONE);
    layoutCodes.put(R.layout.widget_address_guide_mark_view, LAYOUT_WIDGETADDRESSGUIDEMARKVIEW);
    layoutCodes.put(R.layout.widget_car_calendar_tab_view, LAYOUT_WIDGETCARCALENDARTABVIEW);
    layoutCodes.put(R.layout.widget_car_calendar_view, LAYOUT_WIDGETCARCALENDARVIEW);
    layoutCodes.put(R.layout.widget_car_common_address_view, LAYOUT_WIDGETCARCOMMONADDRESSVIEW);
    layoutCodes.put(R.layout.widget_car_common_search_view, LAYOUT_WIDGETCARCOMMONSEARCHVIEW);
    layoutCodes.put(R.layout.widget_car_extra_right_alter, LAYOUT_WIDGETCAREXTRARIGHTALTER);
    layoutCodes.put(R.layout.widget_car_intercity_head, LAYOUT_WIDGETCARINTERCITYHEAD);
    layoutCodes.put(R.layout.widget_car_intercity_main, LAYOUT_WIDGETCARINTERCITYMAIN);
    layoutCodes.put(R.layout.widget_car_intercity_seat, LAYOUT_WIDGETCARINTERCITYSEAT);
    layoutCodes.put(R.layout.widget_car_navi_button_view, LAYOUT_WIDGETCARNAVIBUTTONVIEW);
    layoutCodes.put(R.layout.widget_car_online_home_choice, LAYOUT_WIDGETCARONLINEHOMECHOICE);
    layoutCodes.put(R.layout.widget_car_order_additional, LAYOUT_WIDGETCARORDERADDITIONAL);
    layoutCodes.put(R.layout.widget_car_order_amount_view, LAYOUT_WIDGETCARORDERAMOUNTVIEW);
    layoutCodes.put(R.layout.widget_car_order_business_view, LAYOUT_WIDGETCARORDERBUSINESSVIEW);
    layoutCodes.put(R.layout.widget_car_order_detail_view, LAYOUT_WIDGETCARORDERDETAILVIEW);
    layoutCodes.put(R.layout.widget_car_order_driver_view, LAYOUT_WIDGETCARORDERDRIVERVIEW);
    layoutCodes.put(R.layout.widget_car_order_evaluate_view, LAYOUT_WIDGETCARORDEREVALUATEVIEW);
    layoutCodes.put(R.layout.widget_car_report_road, LAYOUT_WIDGETCARREPORTROAD);
    layoutCodes.put(R.layout.widget_car_search_address_view, LAYOUT_WIDGETCARSEARCHADDRESSVIEW);
    layoutCodes.put(R.layout.widget_car_search_choice_view, LAYOUT_WIDGETCARSEARCHCHOICEVIEW);
    layoutCodes.put(R.layout.widget_car_search_default_view, LAYOUT_WIDGETCARSEARCHDEFAULTVIEW);
    layoutCodes.put(R.layout.widget_car_search_map_view, LAYOUT_WIDGETCARSEARCHMAPVIEW);
    layoutCodes.put(R.layout.widget_car_select_seat_view, LAYOUT_WIDGETCARSELECTSEATVIEW);
    layoutCodes.put(R.layout.widget_car_service_package_insure, LAYOUT_WIDGETCARSERVICEPACKAGEINSURE);
    layoutCodes.put(R.layout.widget_car_service_package_tel, LAYOUT_WIDGETCARSERVICEPACKAGETEL);
    layoutCodes.put(R.layout.widget_car_service_package_ticket, LAYOUT_WIDGETCARSERVICEPACKAGETICKET);
    layoutCodes.put(R.layout.widget_car_shift_edit_info, LAYOUT_WIDGETCARSHIFTEDITINFO);
    layoutCodes.put(R.layout.widget_car_travel_order, LAYOUT_WIDGETCARTRAVELORDER);
    layoutCodes.put(R.layout.widget_car_travel_view, LAYOUT_WIDGETCARTRAVELVIEW);
    layoutCodes.put(R.layout.widget_content_bar, LAYOUT_WIDGETCONTENTBAR);
    layoutCodes.put(R.layout.widget_hailing_free_insure, LAYOUT_WIDGETHAILINGFREEINSURE);
    layoutCodes.put(R.layout.widget_handy_map_select, LAYOUT_WIDGETHANDYMAPSELECT);
    layoutCodes.put(R.layout.widget_im_msg_notice_view, LAYOUT_WIDGETIMMSGNOTICEVIEW);
    // Code 135's put, the last widget entry. Its case likewise sits at the end of the widget cases
    // in createGroupThreeBinding, just before the case for code 136.
    layoutCodes.put(R.layout.widget_scrollable_view, LAYOUT_WIDGETSCROLLABLEVIEW);
    // This is the last entry, code 136. An entry put twice with different codes keeps only the
    // later value, and the earlier code's case becomes unreachable.
    layoutCodes.put(R.layout.activity_car_intercity_shift, LAYOUT_ACTIVITYCARINTERCITYSHIFT);
  }

  /**
   * Builds the binding for codes 1 to 50. getDataBinder calls it only after the code has been
   * found positive and the tag non-null, so no case needs its own null check on the tag. Each case
   * ends one of two ways: the tag equals that case's one accepted string and a new binding over
   * view is returned, or IllegalArgumentException is thrown. A new binding object is created on
   * every call, and nothing is cached between calls.
   */
  private final ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch compares against the LAYOUT_ constants, so the values here are dense codes, not
    // resource ids. A code with no case falls out of the switch to the null return instead of
    // throwing.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCARATEMP: {
        // equals is called on the literal, so a tag of another type, such as an Integer, compares
        // unequal and leads to the exception rather than a ClassCastException. Only the exact text
        // is accepted, so a tag that differs only in the trailing _0 is rejected too.
        if ("layout/activity_car_a_temp_0".equals(tag)) {
          // The view passed in is the already inflated root. The binding is built around that
          // view, and the component from the caller is passed on as given.
          return new TempTestBinding(component, view);
        }
        // Thrown when the layout id and the view's tag disagree. For example, asking for
        // activity_car_a_temp (code 1) with a root tagged layout/activity_car_calendar_0 lands in
        // this case, fails the equals test and throws. The received tag is placed in the message,
        // so the layout the view actually came from can be read from the exception.
        throw new IllegalArgumentException("The tag for activity_car_a_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARALTERNATEPAYFINISH: {
        if ("layout/activity_car_alternate_pay_finish_0".equals(tag)) {
          // Code 2. Here and in most cases, the binding class name does not follow the layout
          // name. This line is the only place that ties activity_car_alternate_pay_finish to
          // IntercityPayAlterBinding, so renaming either one means editing this case.
          return new IntercityPayAlterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_alternate_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCALENDAR: {
        if ("layout/activity_car_calendar_0".equals(tag)) {
          // Code 3. The calendar activity layout is bound by CalendarTitleBinding, while the
          // calendar widget layouts at codes 103 and 104 use CarTabBinding and CarCalendarBinding.
          // Similar layout names in different groups do not mean shared binding classes.
          return new CalendarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERDAYCHOICE: {
        if ("layout/activity_car_charter_day_choice_0".equals(tag)) {
          return new ActivityCarCharterDayChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_day_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERDAYCREATE: {
        if ("layout/activity_car_charter_day_create_0".equals(tag)) {
          return new CharterDayCreateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_day_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERLINECHOICE: {
        if ("layout/activity_car_charter_line_choice_0".equals(tag)) {
          return new CharterLineChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_line_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERLINECITY: {
        if ("layout/activity_car_charter_line_city_0".equals(tag)) {
          return new CharterLineCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_line_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERLINECREATE: {
        if ("layout/activity_car_charter_line_create_0".equals(tag)) {
          return new CharterLineCreateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_line_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERLINEDETAIL: {
        if ("layout/activity_car_charter_line_detail_0".equals(tag)) {
          return new CharterLineDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_line_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERORDERDETAIL: {
        if ("layout/activity_car_charter_order_detail_0".equals(tag)) {
          return new CharterDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERPAYFINISH: {
        if ("layout/activity_car_charter_pay_finish_0".equals(tag)) {
          return new CharterPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCHARTERSEARCH: {
        if ("layout/activity_car_charter_search_0".equals(tag)) {
          return new CharterSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_charter_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCOMMONADDRESS: {
        if ("layout/activity_car_common_address_0".equals(tag)) {
          return new CommonAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_common_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCOSTDETAIL: {
        if ("layout/activity_car_cost_detail_0".equals(tag)) {
          return new ActivityCarCostDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_cost_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCREATEINTERCITY: {
        if ("layout/activity_car_create_intercity_0".equals(tag)) {
          return new IntercityCreateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_create_intercity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDRIVERLOCATION: {
        if ("layout/activity_car_driver_location_0".equals(tag)) {
          return new IntercityDriverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_driver_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARFREEINSURE: {
        if ("layout/activity_car_free_insure_0".equals(tag)) {
          return new OnlineFreeInsureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_free_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHAILINGADDRESS: {
        if ("layout/activity_car_hailing_address_0".equals(tag)) {
          return new ActivityCarHailingAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_hailing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHAILINGSEARCH: {
        if ("layout/activity_car_hailing_search_0".equals(tag)) {
          return new HailingSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_hailing_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHELPOLDFIND: {
        if ("layout/activity_car_help_old_find_0".equals(tag)) {
          return new HelpOldFindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_help_old_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHELPOLDHOME: {
        if ("layout/activity_car_help_old_home_0".equals(tag)) {
          return new HelpOldHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_help_old_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARHELPOLDRUN: {
        if ("layout/activity_car_help_old_run_0".equals(tag)) {
          return new HelpOldRunBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_help_old_run is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYADDRESS: {
        if ("layout/activity_car_intercity_address_0".equals(tag)) {
          // Code 23 uses a class with a numeric suffix. Suffixed and unsuffixed names are
          // different classes bound to different layouts: IntercityShiftBinding2 serves code 33
          // and IntercityShiftBinding serves code 71. Swapping them would give a layout a binding
          // built for another layout.
          return new IntercityAddressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYCHANGELIST: {
        if ("layout/activity_car_intercity_change_list_0".equals(tag)) {
          return new IntercityChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_change_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYCITY: {
        if ("layout/activity_car_intercity_city_0".equals(tag)) {
          return new IntercityCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYDETAIL: {
        if ("layout/activity_car_intercity_detail_0".equals(tag)) {
          return new IntercityDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYEDIT: {
        if ("layout/activity_car_intercity_edit_0".equals(tag)) {
          return new IntercityEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYELECTRONIC: {
        if ("layout/activity_car_intercity_electronic_0".equals(tag)) {
          return new IntercityElectronicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_electronic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYNOTES: {
        if ("layout/activity_car_intercity_notes_0".equals(tag)) {
          return new IntercityNotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYPAYFINISH: {
        if ("layout/activity_car_intercity_pay_finish_0".equals(tag)) {
          // Code 30 constructs a class ending in Impl, as do codes 53, 57, 81, 85 and 136; the
          // other cases construct classes without that suffix. In both forms the class needs a
          // constructor taking DataBindingComponent and View, and it must be a ViewDataBinding for
          // the return to compile.
          return new IntercityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYSEARCH: {
        if ("layout/activity_car_intercity_search_0".equals(tag)) {
          return new CarMapChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYSHIFTCARD: {
        if ("layout/activity_car_intercity_shift_card_0".equals(tag)) {
          return new IntercityShiftCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_shift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINTERCITYSHIFTLIST: {
        if ("layout/activity_car_intercity_shift_list_0".equals(tag)) {
          return new IntercityShiftBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_shift_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARMORELINE: {
        if ("layout/activity_car_more_line_0".equals(tag)) {
          return new IntercityMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_more_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARNETCITYPHONE: {
        if ("layout/activity_car_net_city_phone_0".equals(tag)) {
          return new NetCityPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_net_city_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARNETCITYSEARCH: {
        if ("layout/activity_car_net_city_search_0".equals(tag)) {
          return new CarNetSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_net_city_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINECANCELREASON: {
        if ("layout/activity_car_online_cancel_reason_0".equals(tag)) {
          return new CancelReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_cancel_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEDETAIL: {
        if ("layout/activity_car_online_detail_0".equals(tag)) {
          return new OnlineDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEDRIVER: {
        if ("layout/activity_car_online_driver_0".equals(tag)) {
          return new OnlineDriverDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEMAP: {
        if ("layout/activity_car_online_map_0".equals(tag)) {
          return new OnlineMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEORDERDETAIL: {
        if ("layout/activity_car_online_order_detail_0".equals(tag)) {
          return new ActivityCarOnlineOrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPAYFINISH: {
        if ("layout/activity_car_online_pay_finish_0".equals(tag)) {
          return new OnlinePayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_pay_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPOLICE: {
        if ("layout/activity_car_online_police_0".equals(tag)) {
          return new OnlinePoliceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_police is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPRICE: {
        if ("layout/activity_car_online_price_0".equals(tag)) {
          return new OnlinePriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPRICECARPOOL: {
        if ("layout/activity_car_online_price_carpool_0".equals(tag)) {
          // Code 45, the carpool price activity, uses PriceCarpoolBinding2. The carpool price
          // fragment at code 75 uses PriceCarpoolBinding in group two. The two layouts share a
          // name stem but not a binding class.
          return new PriceCarpoolBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_price_carpool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINEPROXY: {
        if ("layout/activity_car_online_proxy_0".equals(tag)) {
          return new OnlineProxyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_proxy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINESAFE: {
        if ("layout/activity_car_online_safe_0".equals(tag)) {
          return new OnlineSafeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARONLINESEARCH: {
        if ("layout/activity_car_online_search_0".equals(tag)) {
          return new OnlineSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_online_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARORDER: {
        if ("layout/activity_car_order_0".equals(tag)) {
          return new OrderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_order is invalid. Received: " + tag);
      }
      // Code 50 is the last case of this method. With the 49 cases above it, every code from 1 to
      // 50 has a case, so getDataBinder cannot reach the null return below as the constants stand.
      case  LAYOUT_ACTIVITYCARPROTOCOL: {
        if ("layout/activity_car_protocol_0".equals(tag)) {
          return new ProtocolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_protocol is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case in this switch. getDataBinder passes this null straight
    // back to its caller, so such a layout would get no binding and no exception.
    return null;
  }

  /**
   * Builds the binding for codes 51 to 100. It follows the same check-the-tag-then-construct
   * pattern and has the same two outcomes as createGroupOneBinding. Its 50 cases fill the range
   * exactly.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 51 reaches this method because (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYCARREPORTADD: {
        if ("layout/activity_car_report_add_0".equals(tag)) {
          return new CarReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREPORTCORRECT: {
        if ("layout/activity_car_report_correct_0".equals(tag)) {
          return new CarReportCorrectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_correct is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREPORTIMAGE: {
        if ("layout/activity_car_report_image_0".equals(tag)) {
          return new CarReportImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREPORTMAP: {
        if ("layout/activity_car_report_map_0".equals(tag)) {
          return new CarReportMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARREPORTROAD: {
        if ("layout/activity_car_report_road_0".equals(tag)) {
          return new ActivityCarReportRoadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_report_road is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARSERVICEPACKAGE: {
        if ("layout/activity_car_service_package_0".equals(tag)) {
          return new ServicePackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_service_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANDYIMAGEVIEWER: {
        if ("layout/activity_handy_image_viewer_0".equals(tag)) {
          return new SiteImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handy_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANDYSELECT: {
        if ("layout/activity_handy_select_0".equals(tag)) {
          return new HandySelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handy_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANDYSITEDETAIL: {
        if ("layout/activity_handy_site_detail_0".equals(tag)) {
          return new SiteDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handy_site_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERCITYHANDYSITE: {
        if ("layout/activity_intercity_handy_site_0".equals(tag)) {
          return new HandyCitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intercity_handy_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINECAR: {
        if ("layout/activity_online_car_0".equals(tag)) {
          // Code 61. The online car activity uses OnlineMapBinding2. OnlineMapBinding at code 40
          // and OnlineMapBinding3 at code 112 are separate classes for separate layouts, spread
          // across all three groups.
          return new OnlineMapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINECHAT: {
        if ("layout/activity_online_chat_0".equals(tag)) {
          // Code 62 returns OrderRefreshBinding for the chat activity layout. The tag string is
          // the only check that the view really came from activity_online_chat.
          return new OrderRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALKNAVGUIDE: {
        if ("layout/activity_walk_nav_guide_0".equals(tag)) {
          return new WebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walk_nav_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARPRICERULEV2: {
        if ("layout/dialog_car_price_rule_v2_0".equals(tag)) {
          return new OnlineRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_price_rule_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARTEXTWEB: {
        if ("layout/dialog_car_text_web_0".equals(tag)) {
          return new DialogTextWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_text_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCHARTER: {
        if ("layout/fragment_car_charter_0".equals(tag)) {
          return new CharterSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_charter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCHARTERDAY: {
        if ("layout/fragment_car_charter_day_0".equals(tag)) {
          return new CharterDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_charter_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARCHARTERLINE: {
        if ("layout/fragment_car_charter_line_0".equals(tag)) {
          return new CharterNoLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_charter_line is invalid. Received: " + tag);
      }
      // Code 69. The intercity fragment layout is bound by IntercityMainBinding, while
      // widget_car_intercity_main at code 109 uses IntercityMainBinding2 in group three.
      case  LAYOUT_FRAGMENTCARINTERCITY: {
        if ("layout/fragment_car_intercity_0".equals(tag)) {
          return new IntercityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_intercity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARINTERCITYBUSINESS: {
        if ("layout/fragment_car_intercity_business_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_intercity_business is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARINTERCITYSHIFTINFO: {
        if ("layout/fragment_car_intercity_shift_info_0".equals(tag)) {
          return new IntercityShiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_intercity_shift_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARMAP: {
        if ("layout/fragment_car_map_0".equals(tag)) {
          return new MapViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARNETCITYDATE: {
        if ("layout/fragment_car_net_city_date_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_net_city_date is invalid. Received: " + tag);
      }
      // Code 74 lands here because (74 - 1) / 50 = 1 in integer division. The online base fragment
      // is bound by OnlineHomeBinding, and fragment_online_car at code 78 by OnlineHomeBinding2.
      case  LAYOUT_FRAGMENTCARONLINEBASE: {
        if ("layout/fragment_car_online_base_0".equals(tag)) {
          return new OnlineHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_online_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARONLINEPRICECARPOOL: {
        if ("layout/fragment_car_online_price_carpool_0".equals(tag)) {
          return new PriceCarpoolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_online_price_carpool is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARONLINERULE: {
        if ("layout/fragment_car_online_rule_0".equals(tag)) {
          return new OnlineRuleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_online_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARWEB: {
        if ("layout/fragment_car_web_0".equals(tag)) {
          return new WebWidgetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINECAR: {
        if ("layout/fragment_online_car_0".equals(tag)) {
          return new OnlineHomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_car is invalid. Received: " + tag);
      }
      // Codes 79 to 85 are include_ layouts. They are resolved like every other layout here: by
      // their own resource id, their own code and their own root tag.
      case  LAYOUT_INCLUDECARCREATENOTIFY: {
        if ("layout/include_car_create_notify_0".equals(tag)) {
          return new CarCreateNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_create_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARCREATEOTHER: {
        if ("layout/include_car_create_other_0".equals(tag)) {
          return new CreateCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_create_other is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARCREATEQUICKSHIFT: {
        if ("layout/include_car_create_quick_shift_0".equals(tag)) {
          return new CreateOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_create_quick_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARINTERCITYNUMBER: {
        if ("layout/include_car_intercity_number_0".equals(tag)) {
          return new IntercityNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_intercity_number is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARINTERCITYPASSENGER: {
        if ("layout/include_car_intercity_passenger_0".equals(tag)) {
          return new IntercityPassengerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_intercity_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARINTERCITYTRAVEL: {
        if ("layout/include_car_intercity_travel_0".equals(tag)) {
          return new IntercityTravelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_intercity_travel is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECARONLINETAKE: {
        if ("layout/include_car_online_take_0".equals(tag)) {
          return new OnlineTakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_car_online_take is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANDYSITE: {
        if ("layout/item_handy_site_0".equals(tag)) {
          return new HandySiteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_handy_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANDYSITETITLE: {
        if ("layout/item_handy_site_title_0".equals(tag)) {
          return new HandySiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_handy_site_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCARLIBCONTACKLIST: {
        if ("layout/model_car_lib_contack_list_0".equals(tag)) {
          // Code 88. The tag literal, the R.layout field and the LayoutIdMap key all use contack
          // as written. All three must keep exactly this spelling for the layout to resolve.
          return new MultipleCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for model_car_lib_contack_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MODELCARSELECTTIME: {
        if ("layout/model_car_select_time_0".equals(tag)) {
          return new ItemSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for model_car_select_time is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARCHECKPASSENGER: {
        if ("layout/popup_car_check_passenger_0".equals(tag)) {
          return new CarCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_check_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCAREXTRALIST: {
        if ("layout/popup_car_extra_list_0".equals(tag)) {
          return new PopupCarExtraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_extra_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARHANDYPASSING: {
        if ("layout/popup_car_handy_passing_0".equals(tag)) {
          return new IntercityPassingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_handy_passing is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARINTERCITYCITY: {
        if ("layout/popup_car_intercity_city_0".equals(tag)) {
          return new IntercityShiftCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_intercity_city is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARINTERCITYMUST: {
        if ("layout/popup_car_intercity_must_0".equals(tag)) {
          return new IntercityMustBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_intercity_must is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARINTERCITYPASSING: {
        if ("layout/popup_car_intercity_passing_0".equals(tag)) {
          return new IntercityPassingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_intercity_passing is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARINTERCITYSEAT: {
        if ("layout/popup_car_intercity_seat_0".equals(tag)) {
          // Code 96. The popup seat layout uses SeatSelectBinding. The seat widget at code 110
          // uses CarSelectSeatBinding2, and the select seat view at code 124 uses
          // CarImagesBinding, so three seat-related layouts have three unrelated class names.
          return new SeatSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_intercity_seat is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARORDERPAY: {
        if ("layout/popup_car_order_pay_0".equals(tag)) {
          return new PopupOnlinePayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_order_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARORDERREFUND: {
        if ("layout/popup_car_order_refund_0".equals(tag)) {
          return new PopupOnlineRefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_order_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCARREVENUE: {
        if ("layout/popup_car_revenue_0".equals(tag)) {
          return new PopupRevenueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_revenue is invalid. Received: " + tag);
      }
      // Code 100 is the last case here. With it, every code from 51 to 100 has a case.
      case  LAYOUT_POPUPCARSELECT: {
        if ("layout/popup_car_select_0".equals(tag)) {
          return new SelectDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_select is invalid. Received: " + tag);
      }
    }
    // As in group one, this is reached only for a code without a case, and getDataBinder returns
    // the null unchanged.
    return null;
  }

  /**
   * This builds bindings for local codes 101 to 136, LAYOUT_POPUPCARSERVICEPACKAGEONE through
   * LAYOUT_ACTIVITYCARINTERCITYSHIFT. Only 36 codes are used, so up to 14 more layouts can be added
   * here before a fourth group and a case 3 below are needed.
   */
  private final ViewDataBinding createGroupThreeBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch holds 36 cases, for codes 101 to 136. A code from 137 to 150 would also be sent
    // here by the index arithmetic, but until its case is added it would fall through to the null
    // return.
    switch(localizedLayoutId) {
      // Code 101 is the first code routed here, because (101 - 1) / 50 = 2.
      case  LAYOUT_POPUPCARSERVICEPACKAGEONE: {
        if ("layout/popup_car_service_package_one_0".equals(tag)) {
          return new PopupCarPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_car_service_package_one is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETADDRESSGUIDEMARKVIEW: {
        if ("layout/widget_address_guide_mark_view_0".equals(tag)) {
          return new GuideAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_address_guide_mark_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARCALENDARTABVIEW: {
        if ("layout/widget_car_calendar_tab_view_0".equals(tag)) {
          return new CarTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_calendar_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARCALENDARVIEW: {
        if ("layout/widget_car_calendar_view_0".equals(tag)) {
          return new CarCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_calendar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARCOMMONADDRESSVIEW: {
        if ("layout/widget_car_common_address_view_0".equals(tag)) {
          // Code 105 uses CommonAddressBinding3, while the common address activity at code 13 uses
          // CommonAddressBinding. No case in the three switches uses a class between those two.
          return new CommonAddressBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_common_address_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARCOMMONSEARCHVIEW: {
        if ("layout/widget_car_common_search_view_0".equals(tag)) {
          return new SearchDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_common_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCAREXTRARIGHTALTER: {
        if ("layout/widget_car_extra_right_alter_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_extra_right_alter is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARINTERCITYHEAD: {
        if ("layout/widget_car_intercity_head_0".equals(tag)) {
          return new CarCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_intercity_head is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARINTERCITYMAIN: {
        if ("layout/widget_car_intercity_main_0".equals(tag)) {
          return new IntercityMainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_intercity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARINTERCITYSEAT: {
        if ("layout/widget_car_intercity_seat_0".equals(tag)) {
          return new CarSelectSeatBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_intercity_seat is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARNAVIBUTTONVIEW: {
        if ("layout/widget_car_navi_button_view_0".equals(tag)) {
          return new LinearContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_navi_button_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARONLINEHOMECHOICE: {
        if ("layout/widget_car_online_home_choice_0".equals(tag)) {
          return new OnlineMapBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_online_home_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERADDITIONAL: {
        if ("layout/widget_car_order_additional_0".equals(tag)) {
          return new CarOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_additional is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERAMOUNTVIEW: {
        if ("layout/widget_car_order_amount_view_0".equals(tag)) {
          return new OnlineOrderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_amount_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERBUSINESSVIEW: {
        if ("layout/widget_car_order_business_view_0".equals(tag)) {
          return new OnlineOrderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_business_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERDETAILVIEW: {
        if ("layout/widget_car_order_detail_view_0".equals(tag)) {
          return new OnlineOrderBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDERDRIVERVIEW: {
        if ("layout/widget_car_order_driver_view_0".equals(tag)) {
          return new OnlineDriverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_driver_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARORDEREVALUATEVIEW: {
        if ("layout/widget_car_order_evaluate_view_0".equals(tag)) {
          return new OnlineEvaluateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_order_evaluate_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARREPORTROAD: {
        if ("layout/widget_car_report_road_0".equals(tag)) {
          return new OrderReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_report_road is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSEARCHADDRESSVIEW: {
        if ("layout/widget_car_search_address_view_0".equals(tag)) {
          return new HailingAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_search_address_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSEARCHCHOICEVIEW: {
        if ("layout/widget_car_search_choice_view_0".equals(tag)) {
          return new SearchCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_search_choice_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSEARCHDEFAULTVIEW: {
        if ("layout/widget_car_search_default_view_0".equals(tag)) {
          // Code 122, the search default view widget, is bound by RecyclerViewBinding, while code
          // 106, the common search view, is bound by SearchDefaultBinding. The class names cross
          // over, so match a layout to its class by the tag string, not by the class name.
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_search_default_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSEARCHMAPVIEW: {
        if ("layout/widget_car_search_map_view_0".equals(tag)) {
          return new SearchMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_search_map_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSELECTSEATVIEW: {
        if ("layout/widget_car_select_seat_view_0".equals(tag)) {
          return new CarImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_select_seat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSERVICEPACKAGEINSURE: {
        if ("layout/widget_car_service_package_insure_0".equals(tag)) {
          return new ServiceInsureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_service_package_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSERVICEPACKAGETEL: {
        if ("layout/widget_car_service_package_tel_0".equals(tag)) {
          return new ServicePackageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_service_package_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSERVICEPACKAGETICKET: {
        if ("layout/widget_car_service_package_ticket_0".equals(tag)) {
          return new ServicePackageTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_service_package_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARSHIFTEDITINFO: {
        if ("layout/widget_car_shift_edit_info_0".equals(tag)) {
          return new ShiftTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_shift_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARTRAVELORDER: {
        if ("layout/widget_car_travel_order_0".equals(tag)) {
          return new TravelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_travel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCARTRAVELVIEW: {
        if ("layout/widget_car_travel_view_0".equals(tag)) {
          return new TravelScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_car_travel_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONTENTBAR: {
        if ("layout/widget_content_bar_0".equals(tag)) {
          return new RequireItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_content_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETHAILINGFREEINSURE: {
        if ("layout/widget_hailing_free_insure_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_hailing_free_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETHANDYMAPSELECT: {
        if ("layout/widget_handy_map_select_0".equals(tag)) {
          return new LocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_handy_map_select is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETIMMSGNOTICEVIEW: {
        if ("layout/widget_im_msg_notice_view_0".equals(tag)) {
          return new DriverCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_im_msg_notice_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETSCROLLABLEVIEW: {
        if ("layout/widget_scrollable_view_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_scrollable_view is invalid. Received: " + tag);
      }
      // This is the last case of group three, code 136. New layouts up to code 150 go after this
      // case in this method.
      case  LAYOUT_ACTIVITYCARINTERCITYSHIFT: {
        if ("layout/activity_car_intercity_shift_0".equals(tag)) {
          // Code 136's binding class is imported from this module's own databinding subpackage.
          // Every other binding here comes from app.databinding. A layout added later must import
          // its class from the package where it is actually generated, or the file will not
          // compile.
          return new ActivityCarIntercityShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_intercity_shift is invalid. Received: " + tag);
      }
    }
    // Null here means the code is outside 101 to 136. Codes above 150 would compute group index 3
    // and never reach this method at all.
    return null;
  }

  /**
   * Resolves a single-root binding in three steps: translate the resource id to a dense code,
   * require a tag on the view, and dispatch by blocks of 50. An id missing from layoutCodes, such
   * as one belonging to another module, returns null without touching the view. A known id with an
   * untagged view throws RuntimeException. A tagged view whose tag disagrees with the id throws
   * IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // The one-argument SparseIntArray.get returns 0 for a missing key. Because no stored code is 0
    // or negative, the test below separates known ids from unknown ones with this single lookup.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views from layouts outside this mapper are
      // never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the group is chosen, so an untagged view fails with the same
        // message whatever group its layout belongs to. Because it throws, a known layout with a
        // missing tag never reaches the null return at the end.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method.
      int localizedLayoutIndex = (localizedLayoutId - 1) / 50;
      // The group index is (localizedLayoutId - 1) / 50 in integer division. Code 1 gives 0 and
      // code 50 gives 49 / 50 = 0, so codes 1 to 50 go to group one. Code 51 gives 1 and code 100
      // gives 1, so codes 51 to 100 go to group two. Code 101 gives 2 and code 136 gives 135 / 50
      // = 2, so codes 101 to 136 go to group three. A code's case must sit in the method this
      // arithmetic picks. If a constant moves across a multiple of 50 and its case stays put, that
      // group's switch finds no match and the layout quietly gets null instead of a binding.
      switch(localizedLayoutIndex) {
        // Codes 1 to 50. Each branch returns the group method's result directly, so an
        // IllegalArgumentException from a tag mismatch reaches the caller unchanged.
        case  0:{
          return createGroupOneBinding(component, view, localizedLayoutId, tag);
        }
        // Codes 51 to 100. For example, popup_car_revenue is code 99, and (99 - 1) / 50 = 1, so it
        // arrives here and comes back as PopupRevenueBinding.
        case  1:{
          return createGroupTwoBinding(component, view, localizedLayoutId, tag);
        }
        // Index 2 covers codes 101 to 150. Only 101 to 136 are used.
        case  2:{
          // Codes 101 to 136. For example, the widget_scrollable_view root is code 135; it
          // computes 134 / 50 = 2 and is built as ViewPagerBinding.
          return createGroupThreeBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for unknown layout ids, and for a known code whose group index has no case
    // below. With codes capped at 136, the second path cannot occur.
    return null;
  }

  /**
   * The overload for bindings that span several root views. It checks the array and the first
   * view's tag the same way the single-view method does, but it never dispatches to the group
   * methods. For every layout in this mapper it therefore either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The guard comes before views[0] is read, so a null or empty array yields null rather than a
    // NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method. An unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other array elements are not examined. A null
      // element at index 0 would throw NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw reaches this return, including a known layout whose first
    // view has a tag.
    return null;
  }

  /**
   * Looks up the resource id for a root view tag string. For example, the tag
   * layout/activity_car_order_0 yields R.layout.activity_car_order. Passing that id to
   * getDataBinder gives code 49, group one and an OrderListBinding. Null and unknown tags both
   * return 0, the same value that means unknown in layoutCodes, so callers can treat 0 as no
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, and get(null) would simply return null here. The early return
    // still matters: it avoids loading LayoutIdMap just for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first call that gets this far runs LayoutIdMap's static initializer and fills all 136
    // entries; later calls only read the map. Java class initialization runs that block once, even
    // if several threads arrive at the same time.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly when it is null would
    // throw NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id back into its name. Only id 0 is registered, so every other id returns
   * null, which is what SparseArray.get gives for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching BrNames here is what first loads that holder class and runs its one put.
    String tmpVal = BrNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules and libraries this module builds on, so their layouts can
   * be resolved too. Each call makes a new list and new mapper instances. The capacity of 4
   * matches the four add calls, so the list does not grow while it is being filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base adapters mapper is added first. The list keeps the order of these add
    // calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // The last two entries are mappers from the app's own base and lib packages. Adding a fifth
    // mapper means another add call; the list would then pass its capacity of 4 once, and
    // ArrayList would grow to hold it.
    result.add(new com.caltevan.base.DataBinderMapperImpl());
    result.add(new com.caltevan.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id-to-name table. As a nested static class, it is initialized the first time
   * convertBrIdToString uses it, not when DataBinderMapperImpl itself loads.
   */
  private static class BrNames {
    /**
     * A capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, mapped to _all. convertBrIdToString returns null for every other
      // id.
      brNames.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id table used by getLayoutId. It is loaded on the first getLayoutId call
   * with a non-null tag, so a process that never makes such a call never builds the 136-entry map.
   */
  private static class LayoutIdMap {
    /**
     * The capacity of 136 matches the 136 tags below. The default load factor means the table may
     * still resize once while filling.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(136);

    static {
      // Keys are the full tag strings: layout/, then the layout name, then _0. Each must match the
      // literal in its group switch character for character. If a key here differed from its case
      // literal, getLayoutId would return 0 for the very tag that the binding checks for.
      layoutIds.put("layout/activity_car_a_temp_0", R.layout.activity_car_a_temp);
      // This map runs the opposite way from layoutCodes, from string to resource id, and stores no
      // dense code. The code is looked up in layoutCodes only after getDataBinder receives the id.
      layoutIds.put("layout/activity_car_alternate_pay_finish_0", R.layout.activity_car_alternate_pay_finish);
      layoutIds.put("layout/activity_car_calendar_0", R.layout.activity_car_calendar);
      layoutIds.put("layout/activity_car_charter_day_choice_0", R.layout.activity_car_charter_day_choice);
      layoutIds.put("layout/activity_car_charter_day_create_0", R.layout.activity_car_charter_day_create);
      layoutIds.put("layout/activity_car_charter_line_choice_0", R.layout.activity_car_charter_line_choice);
      layoutIds.put("layout/activity_car_charter_line_city_0", R.layout.activity_car_charter_line_city);
      layoutIds.put("layout/activity_car_charter_line_create_0", R.layout.activity_car_charter_line_create);
      layoutIds.put("layout/activity_car_charter_line_detail_0", R.layout.activity_car_charter_line_detail);
      layoutIds.put("layout/activity_car_charter_order_detail_0", R.layout.activity_car_charter_order_detail);
      layoutIds.put("layout/activity_car_charter_pay_finish_0", R.layout.activity_car_charter_pay_finish);
      layoutIds.put("layout/activity_car_charter_search_0", R.layout.activity_car_charter_search);
      layoutIds.put("layout/activity_car_common_address_0", R.layout.activity_car_common_address);
      layoutIds.put("layout/activity_car_cost_detail_0", R.layout.activity_car_cost_detail);
      layoutIds.put("layout/activity_car_create_intercity_0", R.layout.activity_car_create_intercity);
      layoutIds.put("layout/activity_car_driver_location_0", R.layout.activity_car_driver_location);
      layoutIds.put("layout/activity_car_free_insure_0", R.layout.activity_car_free_insure);
      layoutIds.put("layout/activity_car_hailing_address_0", R.layout.activity_car_hailing_address);
      layoutIds.put("layout/activity_car_hailing_search_0", R.layout.activity_car_hailing_search);
      layoutIds.put("layout/activity_car_help_old_find_0", R.layout.activity_car_help_old_find);
      layoutIds.put("layout/activity_car_help_old_home_0", R.layout.activity_car_help_old_home);
      layoutIds.put("layout/activity_car_help_old_run_0", R.layout.activity_car_help_old_run);
      layoutIds.put("layout/activity_car_intercity_address_0", R.layout.activity_car_intercity_address);
      layoutIds.put("layout/activity_car_intercity_change_list_0", R.layout.activity_car_intercity_change_list);
      layoutIds.put("layout/activity_car_intercity_city_0", R.layout.activity_car_intercity_city);
      layoutIds.put("layout/activity_car_intercity_detail_0", R.layout.activity_car_intercity_detail);
      layoutIds.put("layout/activity_car_intercity_edit_0", R.layout.activity_car_intercity_edit);
      layoutIds.put("layout/activity_car_intercity_electronic_0", R.layout.activity_car_intercity_electronic);
      layoutIds.put("layout/activity_car_intercity_notes_0", R.layout.activity_car_intercity_notes);
      layoutIds.put("layout/activity_car_intercity_pay_finish_0", R.layout.activity_car_intercity_pay_finish);
      layoutIds.put("layout/activity_car_intercity_search_0", R.layout.activity_car_intercity_search);
      layoutIds.put("layout/activity_car_intercity_shift_card_0", R.layout.activity_car_intercity_shift_card);
      layoutIds.put("layout/activity_car_intercity_shift_list_0", R.layout.activity_car_intercity_shift_list);
      layoutIds.put("layout/activity_car_more_line_0", R.layout.activity_car_more_line);
      layoutIds.put("layout/activity_car_net_city_phone_0", R.layout.activity_car_net_city_phone);
      layoutIds.put("layout/activity_car_net_city_search_0", R.layout.activity_car_net_city_search);
      layoutIds.put("layout/activity_car_online_cancel_reason_0", R.layout.activity_car_online_cancel_reason);
      layoutIds.put("layout/activity_car_online_detail_0", R.layout.activity_car_online_detail);
      layoutIds.put("layout/activity_car_online_driver_0", R.layout.activity_car_online_driver);
      layoutIds.put("layout/activity_car_online_map_0", R.layout.activity_car_online_map);
      layoutIds.put("layout/activity_car_online_order_detail_0", R.layout.activity_car_online_order_detail);
      layoutIds.put("layout/activity_car_online_pay_finish_0", R.layout.activity_car_online_pay_finish);
      layoutIds.put("layout/activity_car_online_police_0", R.layout.activity_car_online_police);
      layoutIds.put("layout/activity_car_online_price_0", R.layout.activity_car_online_price);
      layoutIds.put("layout/activity_car_online_price_carpool_0", R.layout.activity_car_online_price_carpool);
      layoutIds.put("layout/activity_car_online_proxy_0", R.layout.activity_car_online_proxy);
      layoutIds.put("layout/activity_car_online_safe_0", R.layout.activity_car_online_safe);
      layoutIds.put("layout/activity_car_online_search_0", R.layout.activity_car_online_search);
      layoutIds.put("layout/activity_car_order_0", R.layout.activity_car_order);
      // Tag for code 50, the last layout whose binding is built in group one.
      layoutIds.put("layout/activity_car_protocol_0", R.layout.activity_car_protocol);
      // Tag for code 51. The puts follow code order, but HashMap does not keep that order; lookups
      // depend only on the key.
      layoutIds.put("layout/activity_car_report_add_0", R.layout.activity_car_report_add);
      layoutIds.put("layout/activity_car_report_correct_0", R.layout.activity_car_report_correct);
      layoutIds.put("layout/activity_car_report_image_0", R.layout.activity_car_report_image);
      layoutIds.put("layout/activity_car_report_map_0", R.layout.activity_car_report_map);
      layoutIds.put("layout/activity_car_report_road_0", R.layout.activity_car_report_road);
      layoutIds.put("layout/activity_car_service_package_0", R.layout.activity_car_service_package);
      layoutIds.put("layout/activity_handy_image_viewer_0", R.layout.activity_handy_image_viewer);
      layoutIds.put("layout/activity_handy_select_0", R.layout.activity_handy_select);
      layoutIds.put("layout/activity_handy_site_detail_0", R.layout.activity_handy_site_detail);
      layoutIds.put("layout/activity_intercity_handy_site_0", R.layout.activity_intercity_handy_site);
      layoutIds.put("layout/activity_online_car_0", R.layout.activity_online_car);
      layoutIds.put("layout/activity_online_chat_0", R.layout.activity_online_chat);
      layoutIds.put("layout/activity_walk_nav_guide_0", R.layout.activity_walk_nav_guide);
      layoutIds.put("layout/dialog_car_price_rule_v2_0", R.layout.dialog_car_price_rule_v2);
      layoutIds.put("layout/dialog_car_text_web_0", R.layout.dialog_car_text_web);
      layoutIds.put("layout/fragment_car_charter_0", R.layout.fragment_car_charter);
      layoutIds.put("layout/fragment_car_charter_day_0", R.layout.fragment_car_charter_day);
      layoutIds.put("layout/fragment_car_charter_line_0", R.layout.fragment_car_charter_line);
      layoutIds.put("layout/fragment_car_intercity_0", R.layout.fragment_car_intercity);
      layoutIds.put("layout/fragment_car_intercity_business_0", R.layout.fragment_car_intercity_business);
      layoutIds.put("layout/fragment_car_intercity_shift_info_0", R.layout.fragment_car_intercity_shift_info);
      layoutIds.put("layout/fragment_car_map_0", R.layout.fragment_car_map);
      layoutIds.put("layout/fragment_car_net_city_date_0", R.layout.fragment_car_net_city_date);
      layoutIds.put("layout/fragment_car_online_base_0", R.layout.fragment_car_online_base);
      layoutIds.put("layout/fragment_car_online_price_carpool_0", R.layout.fragment_car_online_price_carpool);
      layoutIds.put("layout/fragment_car_online_rule_0", R.layout.fragment_car_online_rule);
      layoutIds.put("layout/fragment_car_web_0", R.layout.fragment_car_web);
      layoutIds.put("layout/fragment_online_car_0", R.layout.fragment_online_car);
      layoutIds.put("layout/include_car_create_notify_0", R.layout.include_car_create_notify);
      layoutIds.put("layout/include_car_create_other_0", R.layout.include_car_create_other);
      layoutIds.put("layout/include_car_create_quick_shift_0", R.layout.include_car_create_quick_shift);
      layoutIds.put("layout/include_car_intercity_number_0", R.layout.include_car_intercity_number);
      layoutIds.put("layout/include_car_intercity_passenger_0", R.layout.include_car_intercity_passenger);
      layoutIds.put("layout/include_car_intercity_travel_0", R.layout.include_car_intercity_travel);
      layoutIds.put("layout/include_car_online_take_0", R.layout.include_car_online_take);
      layoutIds.put("layout/item_handy_site_0", R.layout.item_handy_site);
      layoutIds.put("layout/item_handy_site_title_0", R.layout.item_handy_site_title);
      layoutIds.put("layout/model_car_lib_contack_list_0", R.layout.model_car_lib_contack_list);
      layoutIds.put("layout/model_car_select_time_0", R.layout.model_car_select_time);
      layoutIds.put("layout/popup_car_check_passenger_0", R.layout.popup_car_check_passenger);
      layoutIds.put("layout/popup_car_extra_list_0", R.layout.popup_car_extra_list);
      layoutIds.put("layout/popup_car_handy_passing_0", R.layout.popup_car_handy_passing);
      layoutIds.put("layout/popup_car_intercity_city_0", R.layout.popup_car_intercity_city);
      layoutIds.put("layout/popup_car_intercity_must_0", R.layout.popup_car_intercity_must);
      layoutIds.put("layout/popup_car_intercity_passing_0", R.layout.popup_car_intercity_passing);
      layoutIds.put("layout/popup_car_intercity_seat_0", R.layout.popup_car_intercity_seat);
      layoutIds.put("layout/popup_car_order_pay_0", R.layout.popup_car_order_pay);
      layoutIds.put("layout/popup_car_order_refund_0", R.layout.popup_car_order_refund);
      layoutIds.put("layout/popup_car_revenue_0", R.layout.popup_car_revenue);
      layoutIds.put("layout/popup_car_select_0", R.layout.popup_car_select);
      // Tag for code 101, the first of the layouts bound in group three.
      layoutIds.put("layout/popup_car_service_package_one_0", R.layout.popup_car_service_package_one);
      layoutIds.put("layout/widget_address_guide_mark_view_0", R.layout.widget_address_guide_mark_view);
      layoutIds.put("layout/widget_car_calendar_tab_view_0", R.layout.widget_car_calendar_tab_view);
      layoutIds.put("layout/widget_car_calendar_view_0", R.layout.widget_car_calendar_view);
      layoutIds.put("layout/widget_car_common_address_view_0", R.layout.widget_car_common_address_view);
      layoutIds.put("layout/widget_car_common_search_view_0", R.layout.widget_car_common_search_view);
      layoutIds.put("layout/widget_car_extra_right_alter_0", R.layout.widget_car_extra_right_alter);
      layoutIds.put("layout/widget_car_intercity_head_0", R.layout.widget_car_intercity_head);
      layoutIds.put("layout/widget_car_intercity_main_0", R.layout.widget_car_intercity_main);
      layoutIds.put("layout/widget_car_intercity_seat_0", R.layout.widget_car_intercity_seat);
      layoutIds.put("layout/widget_car_navi_button_view_0", R.layout.widget_car_navi_button_view);
      layoutIds.put("layout/widget_car_online_home_choice_0", R.layout.widget_car_online_home_choice);
      layoutIds.put("layout/widget_car_order_additional_0", R.layout.widget_car_order_additional);
      layoutIds.put("layout/widget_car_order_amount_view_0", R.layout.widget_car_order_amount_view);
      layoutIds.put("layout/widget_car_order_business_view_0", R.layout.widget_car_order_business_view);
      layoutIds.put("layout/widget_car_order_detail_view_0", R.layout.widget_car_order_detail_view);
      layoutIds.put("layout/widget_car_order_driver_view_0", R.layout.widget_car_order_driver_view);
      layoutIds.put("layout/widget_car_order_evaluate_view_0", R.layout.widget_car_order_evaluate_view);
      layoutIds.put("layout/widget_car_report_road_0", R.layout.widget_car_report_road);
      layoutIds.put("layout/widget_car_search_address_view_0", R.layout.widget_car_search_address_view);
      layoutIds.put("layout/widget_car_search_choice_view_0", R.layout.widget_car_search_choice_view);
      layoutIds.put("layout/widget_car_search_default_view_0", R.layout.widget_car_search_default_view);
      layoutIds.put("layout/widget_car_search_map_view_0", R.layout.widget_car_search_map_view);
      layoutIds.put("layout/widget_car_select_seat_view_0", R.layout.widget_car_select_seat_view);
      layoutIds.put("layout/widget_car_service_package_insure_0", R.layout.widget_car_service_package_insure);
      layoutIds.put("layout/widget_car_service_package_tel_0", R.layout.widget_car_service_package_tel);
      layoutIds.put("layout/widget_car_service_package_ticket_0", R.layout.widget_car_service_package_ticket);
      layoutIds.put("layout/widget_car_shift_edit_info_0", R.layout.widget_car_shift_edit_info);
      layoutIds.put("layout/widget_car_travel_order_0", R.layout.widget_car_travel_order);
      layoutIds.put("layout/widget_car_travel_view_0", R.layout.widget_car_travel_view);
      layoutIds.put("layout/widget_content_bar_0", R.layout.widget_content_bar);
      layoutIds.put("layout/widget_hailing_free_insure_0", R.layout.widget_hailing_free_insure);
      layoutIds.put("layout/widget_handy_map_select_0", R.layout.widget_handy_map_select);
      layoutIds.put("layout/widget_im_msg_notice_view_0", R.layout.widget_im_msg_notice_view);
      // Tag for code 135. A duplicate key anywhere in this block would keep only the later put,
      // leaving the map with fewer than 136 entries, so one layout's tag would map to the wrong
      // id.
      layoutIds.put("layout/widget_scrollable_view_0", R.layout.widget_scrollable_view);
      // This is the last tag, matching code 136. The put count here must equal the put count in
      // layoutCodes.
      layoutIds.put("layout/activity_car_intercity_shift_0", R.layout.activity_car_intercity_shift);
    }
  }
}
