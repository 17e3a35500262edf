/*
 * Maps layout resource ids to data-binding objects, and layout tags back to layout resource ids,
 * under the data binding library's DataBinderMapper contract. getDataBinder turns an R.layout id
 * into a small local id from 1 to 37 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds a new binding object on that
 * view when the tag matches. getLayoutId runs the reverse path, from tag string to R.layout id,
 * through LayoutTagLookup, and convertBrIdToString reads variable names from BrIdLookup.
 * collectDependencies hands back six further mappers that work alongside this one.
 */
package com.zh.carbyticket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.ActionBarBinding;
import app.binding2.CardBinding;
import app.binding2.ContentPageBinding;
import app.binding2.CouponBinding;
import app.binding2.DetailFormBindingImpl;
import app.binding2.EditFormBindingImpl;
import app.binding2.ExamineStatusBindingImpl;
import app.binding2.HomeBinding;
import app.binding2.IconTextBinding;
import app.binding2.ItemBinding;
import app.binding2.LabelBinding;
import app.binding2.LabelsTitleBindingImpl;
import app.binding2.MainTabBinding;
import app.binding2.MostRecyclerBinding;
import app.binding2.PagerTabsBindingImpl;
import app.binding2.ProfileEditBinding;
import app.binding2.ProfileHeaderBinding;
import app.binding2.RecyclerBinding2;
import app.binding2.RecyclerBindingImpl;
import app.binding2.RecyclerTitleBindingImpl;
import app.binding2.SearchPageBinding;
import app.binding2.SellersFormBinding;
import app.binding2.SwitchFormBindingImpl;
import app.binding2.TabMoreBindingImpl;
import com.zh.carbyticket.databinding.ActivityTicketOwnBindingImpl;
import app.binding2.WebBinding;

/**
 * Has no instance fields; every method reads only static tables or builds new objects, so separate
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 37 with no gaps and never use 0, because 0 is the "not found" value of
   * the lookup. A new layout needs four matching edits: a constant here, a put in the static
   * block, a case in the single-view getDataBinder, and a tag entry in LayoutTagLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 2;

  private static final int LAYOUT_ACTIVITYSELLERSBUSINESS = 3;

  private static final int LAYOUT_ACTIVITYSELLERSEXAMINE = 4;

  private static final int LAYOUT_ACTIVITYSELLERSLOGIN = 5;

  private static final int LAYOUT_ACTIVITYSELLERSQUALIFICATION = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYTICKETCOMMON = 8;

  private static final int LAYOUT_ACTIVITYTICKETFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYTICKETFRAGMENT = 10;

  private static final int LAYOUT_ACTIVITYTICKETMAIN = 11;

  private static final int LAYOUT_ACTIVITYTICKETMAINCITY = 12;

  private static final int LAYOUT_ACTIVITYTICKETPERSONAL = 13;

  private static final int LAYOUT_ACTIVITYTICKETSECURITY = 14;

  private static final int LAYOUT_ACTIVITYTICKETSET = 15;

  private static final int LAYOUT_ACTIVITYTICKETSYSPERMISSION = 16;

  private static final int LAYOUT_FRAGMENTTICKETHOME = 17;

  private static final int LAYOUT_FRAGMENTTICKETORDER = 18;

  private static final int LAYOUT_FRAGMENTTICKETOWN = 19;

  private static final int LAYOUT_FRAGMENTTICKETWEB = 20;

  private static final int LAYOUT_ITEMTICKETMAINBOTTOM = 21;

  private static final int LAYOUT_LAYOUTLOGINCOUPON = 22;

  private static final int LAYOUT_POPUPTICKETFEEDBACKSERVICE = 23;

  private static final int LAYOUT_POPUPTICKETFEEDBACKTEL = 24;

  /**
   * Last id of the first group; the ids that follow continue the count at 26, so the two groups
   * never share a number.
   */
  private static final int LAYOUT_WIDGETTICKETMAINBOTTOM = 25;

  // The layouts the current screens bind (com.caltevan.app, app.home), with the same bindings.

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYDETIALFORM = 27;

  private static final int LAYOUT_EDITFORM = 28;

  private static final int LAYOUT_EXAMINESTATUS = 29;

  private static final int LAYOUT_PROTOCOLFORM = 30;

  private static final int LAYOUT_ACTIVITYSELLERSPROFILEEDIT = 31;

  private static final int LAYOUT_ACTIVITYSEARCHPAGE = 32;

  private static final int LAYOUT_ACTIVITYLABELDUAL = 33;

  private static final int LAYOUT_ACTIVITYCHANGETO = 34;

  private static final int LAYOUT_ACTIVITYCONNECTMAIN = 35;

  private static final int LAYOUT_TABMORE = 36;

  /**
   * The highest local id; it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * LayoutTagLookup.layoutIds, so a new layout should raise those figures too.
   */
  private static final int LAYOUT_FRAGMENTMAINOWN = 37;

  /**
   * The capacity of 37 equals the number of puts below, so the array does not grow while the
   * static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Keys are R.layout resource ids and values are the local ids above. A second put with the
    // same key would replace the first, so each layout must appear once. For example,
    // R.layout.fragment_ticket_web is stored against 20 and later picks the WebBinding case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_sellers_business, LAYOUT_ACTIVITYSELLERSBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_sellers_examine, LAYOUT_ACTIVITYSELLERSEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_sellers_login, LAYOUT_ACTIVITYSELLERSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_sellers_qualification, LAYOUT_ACTIVITYSELLERSQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_common, LAYOUT_ACTIVITYTICKETCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_feedback, LAYOUT_ACTIVITYTICKETFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_fragment, LAYOUT_ACTIVITYTICKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_main, LAYOUT_ACTIVITYTICKETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_main_city, LAYOUT_ACTIVITYTICKETMAINCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_personal, LAYOUT_ACTIVITYTICKETPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_security, LAYOUT_ACTIVITYTICKETSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_set, LAYOUT_ACTIVITYTICKETSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_ticket_sys_permission, LAYOUT_ACTIVITYTICKETSYSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.fragment_ticket_home, LAYOUT_FRAGMENTTICKETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.fragment_ticket_order, LAYOUT_FRAGMENTTICKETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.fragment_ticket_own, LAYOUT_FRAGMENTTICKETOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.fragment_ticket_web, LAYOUT_FRAGMENTTICKETWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.item_ticket_main_bottom, LAYOUT_ITEMTICKETMAINBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.layout_login_coupon, LAYOUT_LAYOUTLOGINCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.popup_ticket_feedback_service, LAYOUT_POPUPTICKETFEEDBACKSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.popup_ticket_feedback_tel, LAYOUT_POPUPTICKETFEEDBACKTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.widget_ticket_main_bottom, LAYOUT_WIDGETTICKETMAINBOTTOM);
    // The second group, local ids 26 to 37, starts here. Each of its layouts also needs a tag
    // entry in LayoutTagLookup, or getLayoutId returns 0 for that layout's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_detial_form, LAYOUT_ACTIVITYDETIALFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.edit_form, LAYOUT_EDITFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.examine_status, LAYOUT_EXAMINESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.protocol_form, LAYOUT_PROTOCOLFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_sellers_profile_edit, LAYOUT_ACTIVITYSELLERSPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_search_page, LAYOUT_ACTIVITYSEARCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_label_dual, LAYOUT_ACTIVITYLABELDUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_change_to, LAYOUT_ACTIVITYCHANGETO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.activity_connect_main, LAYOUT_ACTIVITYCONNECTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.tab_more, LAYOUT_TABMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zh.carbyticket.R.layout.fragment_main_own, LAYOUT_FRAGMENTMAINOWN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of adds that follow. The list is built fresh on each
    // call, so a caller may change it without touching later results.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // These mappers let layouts that this class does not know, where getDataBinder returns null or
    // getLayoutId returns 0, be resolved by the other modules and libraries the app binds with.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.caltevan.base.DataBinderMapperImpl());
    result.add(new com.caltevan.car.client.DataBinderMapperImpl());
    result.add(new com.caltevan.lib.DataBinderMapperImpl());
    result.add(new com.caltevan.ticket.client.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. So only ids 0 and 1 produce a name
    // here, and any other id, such as 2 or -1, yields null.
    return BrIdLookup.brIds.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and every local id here is 1 or
    // more. So 0 means the layout is not one of the 37 listed here, and the method falls through
    // to return null. For example, R.layout.activity_splash maps to 7.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The whole tag check and switch are skipped for unknown layouts. A view with no tag therefore
    // raises an error only when its layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; child views play no part in choosing the binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for every known layout whose root view has no tag at all, before any case is
        // tried. This is a RuntimeException, unlike the IllegalArgumentException thrown for a tag
        // that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same shape. It compares the tag with one fixed string, returns a
      // new binding on a match, and otherwise throws an IllegalArgumentException that names the
      // layout and the tag it got. The literal is on the left of equals, so a tag that is not a
      // String, such as an Integer, simply fails the match and throws.
      switch(localizedLayoutId) {
        // activity_about builds a DetailFormBindingImpl, the same class that activity_detial_form
        // builds at local id 27. The binding class follows from the local id alone, not from the
        // layout's name.
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new DetailFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if("layout/activity_navigation_0".equals(tag)) {
            return new PagerTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSBUSINESS: {
          if("layout/activity_sellers_business_0".equals(tag)) {
            return new EditFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSEXAMINE: {
          if("layout/activity_sellers_examine_0".equals(tag)) {
            return new ExamineStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_examine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSLOGIN: {
          if("layout/activity_sellers_login_0".equals(tag)) {
            return new SellersFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSQUALIFICATION: {
          if("layout/activity_sellers_qualification_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_qualification is invalid. Received: " + tag);
        }
        // For example, R.layout.activity_splash gives local id 7. A view tagged
        // "layout/activity_splash_0" yields an ItemBinding here, while a view tagged
        // "layout/activity_splash_1" throws.
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETCOMMON: {
          if("layout/activity_ticket_common_0".equals(tag)) {
            return new LabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETFEEDBACK: {
          if("layout/activity_ticket_feedback_0".equals(tag)) {
            return new ContentPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETFRAGMENT: {
          if("layout/activity_ticket_fragment_0".equals(tag)) {
            return new CouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_fragment is invalid. Received: " + tag);
        }
        // MainTabBinding is built for both activity_ticket_main (id 11) and activity_main (id 26),
        // so a change to that class affects both layouts.
        case  LAYOUT_ACTIVITYTICKETMAIN: {
          if("layout/activity_ticket_main_0".equals(tag)) {
            return new MainTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETMAINCITY: {
          if("layout/activity_ticket_main_city_0".equals(tag)) {
            return new SearchPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_main_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETPERSONAL: {
          if("layout/activity_ticket_personal_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSECURITY: {
          if("layout/activity_ticket_security_0".equals(tag)) {
            return new LabelsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSET: {
          if("layout/activity_ticket_set_0".equals(tag)) {
            return new SwitchFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETSYSPERMISSION: {
          if("layout/activity_ticket_sys_permission_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_sys_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETHOME: {
          if("layout/fragment_ticket_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETORDER: {
          if("layout/fragment_ticket_order_0".equals(tag)) {
            return new RecyclerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_order is invalid. Received: " + tag);
        }
        // The only case whose binding class comes from com.zh.carbyticket.databinding; every other
        // case builds a class imported from app.binding2.
        case  LAYOUT_FRAGMENTTICKETOWN: {
          if("layout/fragment_ticket_own_0".equals(tag)) {
            return new ActivityTicketOwnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_own is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETWEB: {
          if("layout/fragment_ticket_web_0".equals(tag)) {
            return new WebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKETMAINBOTTOM: {
          if("layout/item_ticket_main_bottom_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket_main_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINCOUPON: {
          if("layout/layout_login_coupon_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTICKETFEEDBACKSERVICE: {
          if("layout/popup_ticket_feedback_service_0".equals(tag)) {
            return new ActionBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ticket_feedback_service is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTICKETFEEDBACKTEL: {
          if("layout/popup_ticket_feedback_tel_0".equals(tag)) {
            return new RecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ticket_feedback_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTICKETMAINBOTTOM: {
          if("layout/widget_ticket_main_bottom_0".equals(tag)) {
            return new MostRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_ticket_main_bottom is invalid. Received: " + tag);
        }
        // From here on, the cases cover the second group of layouts, ids 26 to 37. Each of them
        // reuses a binding class that the first group already builds, except TabMoreBindingImpl at
        // id 36.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETIALFORM: {
          if("layout/activity_detial_form_0".equals(tag)) {
            return new DetailFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detial_form is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITFORM: {
          if("layout/edit_form_0".equals(tag)) {
            return new EditFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_form is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMINESTATUS: {
          if("layout/examine_status_0".equals(tag)) {
            return new ExamineStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for examine_status is invalid. Received: " + tag);
        }
        // protocol_form builds a SellersFormBinding, the class that activity_sellers_login builds
        // at id 5.
        case  LAYOUT_PROTOCOLFORM: {
          if("layout/protocol_form_0".equals(tag)) {
            return new SellersFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for protocol_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERSPROFILEEDIT: {
          if("layout/activity_sellers_profile_edit_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellers_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPAGE: {
          if("layout/activity_search_page_0".equals(tag)) {
            return new SearchPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABELDUAL: {
          if("layout/activity_label_dual_0".equals(tag)) {
            return new LabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label_dual is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGETO: {
          if("layout/activity_change_to_0".equals(tag)) {
            return new CouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_to is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTMAIN: {
          if("layout/activity_connect_main_0".equals(tag)) {
            return new ContentPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMORE: {
          if("layout/tab_more_0".equals(tag)) {
            return new TabMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_more is invalid. Received: " + tag);
        }
        // fragment_main_own builds a HomeBinding, the class that fragment_ticket_home builds at id
        // 17.
        case  LAYOUT_FRAGMENTMAINOWN: {
          if("layout/fragment_main_own_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_own is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local id from
    // 1 to 37 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Without this guard, an empty
    // array would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here. The map lookup below is never reached with null, and the result
    // matches the 0 given for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, and get returns null for a tag it does not hold.
    Integer tmpVal = LayoutTagLookup.layoutIds.get(tag);
    // The null check comes before unboxing; returning tmpVal directly when the tag is absent would
    // throw NullPointerException. For example, "layout/tab_more_0" gives R.layout.tab_more, which
    // INTERNAL_LAYOUT_ID_LOOKUP maps to 36, while "layout/tab_more_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested class, so its table is filled the first time convertBrIdToString touches brIds, not
   * when the outer class loads.
   */
  private static class BrIdLookup {
    /**
     * Keys are binding variable ids and values their names. The capacity of 2 matches the two puts
     * below.
     */
    static final SparseArray<String> brIds = new SparseArray<String>(2);
    static {
      // Id 0 is given the name "_all", and id 1 the only named variable, "checkIcon".
      brIds.put(0, "_all");
      brIds.put(1, "checkIcon");
    }
  }

  /**
   * A nested class, so its map is filled only on the first getLayoutId call with a non-null tag.
   * Layouts whose views are bound but whose tags are never looked up do not trigger it.
   */
  private static class LayoutTagLookup {
    /**
     * The capacity of 37 matches the 37 tags. With the default load factor of 0.75 the map may
     * still resize once while these puts run.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(37);

    static {
      // Each key is the same string that the matching case in getDataBinder compares against, and
      // each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP holds. This makes the map the
      // reverse of that path: a tag found here leads back to the layout that accepts it. The two
      // tables must be edited together when a layout is added, renamed or removed.
      layoutIds.put("layout/activity_about_0", com.zh.carbyticket.R.layout.activity_about);
      layoutIds.put("layout/activity_navigation_0", com.zh.carbyticket.R.layout.activity_navigation);
      layoutIds.put("layout/activity_sellers_business_0", com.zh.carbyticket.R.layout.activity_sellers_business);
      layoutIds.put("layout/activity_sellers_examine_0", com.zh.carbyticket.R.layout.activity_sellers_examine);
      layoutIds.put("layout/activity_sellers_login_0", com.zh.carbyticket.R.layout.activity_sellers_login);
      layoutIds.put("layout/activity_sellers_qualification_0", com.zh.carbyticket.R.layout.activity_sellers_qualification);
      layoutIds.put("layout/activity_splash_0", com.zh.carbyticket.R.layout.activity_splash);
      layoutIds.put("layout/activity_ticket_common_0", com.zh.carbyticket.R.layout.activity_ticket_common);
      layoutIds.put("layout/activity_ticket_feedback_0", com.zh.carbyticket.R.layout.activity_ticket_feedback);
      layoutIds.put("layout/activity_ticket_fragment_0", com.zh.carbyticket.R.layout.activity_ticket_fragment);
      layoutIds.put("layout/activity_ticket_main_0", com.zh.carbyticket.R.layout.activity_ticket_main);
      layoutIds.put("layout/activity_ticket_main_city_0", com.zh.carbyticket.R.layout.activity_ticket_main_city);
      layoutIds.put("layout/activity_ticket_personal_0", com.zh.carbyticket.R.layout.activity_ticket_personal);
      layoutIds.put("layout/activity_ticket_security_0", com.zh.carbyticket.R.layout.activity_ticket_security);
      layoutIds.put("layout/activity_ticket_set_0", com.zh.carbyticket.R.layout.activity_ticket_set);
      layoutIds.put("layout/activity_ticket_sys_permission_0", com.zh.carbyticket.R.layout.activity_ticket_sys_permission);
      layoutIds.put("layout/fragment_ticket_home_0", com.zh.carbyticket.R.layout.fragment_ticket_home);
      layoutIds.put("layout/fragment_ticket_order_0", com.zh.carbyticket.R.layout.fragment_ticket_order);
      layoutIds.put("layout/fragment_ticket_own_0", com.zh.carbyticket.R.layout.fragment_ticket_own);
      layoutIds.put("layout/fragment_ticket_web_0", com.zh.carbyticket.R.layout.fragment_ticket_web);
      layoutIds.put("layout/item_ticket_main_bottom_0", com.zh.carbyticket.R.layout.item_ticket_main_bottom);
      layoutIds.put("layout/layout_login_coupon_0", com.zh.carbyticket.R.layout.layout_login_coupon);
      layoutIds.put("layout/popup_ticket_feedback_service_0", com.zh.carbyticket.R.layout.popup_ticket_feedback_service);
      layoutIds.put("layout/popup_ticket_feedback_tel_0", com.zh.carbyticket.R.layout.popup_ticket_feedback_tel);
      layoutIds.put("layout/widget_ticket_main_bottom_0", com.zh.carbyticket.R.layout.widget_ticket_main_bottom);
      // The tags of the second group begin here, in the same order as their puts in
      // INTERNAL_LAYOUT_ID_LOOKUP. The order matters only for reading, since a HashMap keeps no
      // order.
      layoutIds.put("layout/activity_main_0", com.zh.carbyticket.R.layout.activity_main);
      layoutIds.put("layout/activity_detial_form_0", com.zh.carbyticket.R.layout.activity_detial_form);
      layoutIds.put("layout/edit_form_0", com.zh.carbyticket.R.layout.edit_form);
      layoutIds.put("layout/examine_status_0", com.zh.carbyticket.R.layout.examine_status);
      layoutIds.put("layout/protocol_form_0", com.zh.carbyticket.R.layout.protocol_form);
      layoutIds.put("layout/activity_sellers_profile_edit_0", com.zh.carbyticket.R.layout.activity_sellers_profile_edit);
      layoutIds.put("layout/activity_search_page_0", com.zh.carbyticket.R.layout.activity_search_page);
      layoutIds.put("layout/activity_label_dual_0", com.zh.carbyticket.R.layout.activity_label_dual);
      layoutIds.put("layout/activity_change_to_0", com.zh.carbyticket.R.layout.activity_change_to);
      layoutIds.put("layout/activity_connect_main_0", com.zh.carbyticket.R.layout.activity_connect_main);
      layoutIds.put("layout/tab_more_0", com.zh.carbyticket.R.layout.tab_more);
      // The 37th and last tag. The count of entries here must equal the count of cases in
      // getDataBinder for every accepted tag to resolve both ways.
      layoutIds.put("layout/fragment_main_own_0", com.zh.carbyticket.R.layout.fragment_main_own);
    }
  }
}
