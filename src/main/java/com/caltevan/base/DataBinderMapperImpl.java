/*
 * Maps this module's data-binding layouts to the binding classes that wrap them. A layout resource
 * id is first turned into a small local number through layoutIds, and getDataBinder switches on
 * that number. It then checks the root view's tag against the one tag string that layout must
 * carry before building the binding. getLayoutId runs the other way, from such a tag string back
 * to the resource id, through InnerLayoutIdLookup. Layouts outside this table give null or 0, and
 * collectDependencies names two further mappers that cover other modules.
 */
package com.caltevan.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityContactBinding;
import com.caltevan.base.databinding.ActivityLibCancelAccountChoiceBindingImpl;
import com.caltevan.base.databinding.ActivityLibChangePasswordBindingImpl;
import app.binding.ActivityLibFragmentBinding;
import com.caltevan.base.databinding.ActivityLibLoginPasswordBindingImpl;
import com.caltevan.base.databinding.ActivityLibRichBindingImpl;
import com.caltevan.base.databinding.ActivityTempBindingImpl;
import app.binding.AddContactBinding;
import app.binding.AddEmergencyBindingImpl;
import app.binding.AddPassengerBinding;
import app.binding.BannerBinding;
import app.binding.CancelAccountBinding;
import app.binding.ChangePhoneBinding;
import app.binding.ChoiceProvinceBinding;
import app.binding.CouponChoiceBinding;
import com.caltevan.base.databinding.ActivityLibCouponRuleBindingImpl;
import app.binding.EmergencyBinding;
import app.binding.GridMenuBindingImpl;
import com.caltevan.base.databinding.IncludeLibAddAdultViewBindingImpl;
import app.binding.LoginBinding;
import app.binding.LoginCodeBinding;
import app.binding.MemberRightBindingImpl;
import app.binding.PassengerBinding;
import app.binding.PdfBinding;
import app.binding.PopupCarryBindingImpl;
import app.binding.PopupImageBinding;
import app.binding.ProtocolTicketBinding;
import app.binding.ScanFrameBindingImpl;
import app.binding.SetPasswordBindingImpl;
import app.binding.TicketCouponMemberBindingImpl;
import app.binding.WebBinding;
import app.binding.WidgetDialogAdventPushBinding;
import app.binding.WidgetLibGridAdvertBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static, read-only tables, so all instances behave the same. To keep the class
 * consistent, a new layout needs four matching edits: a constant, a layoutIds entry, a switch case
 * and an InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 33 with no gaps or repeats. Zero must stay unused,
     * because getDataBinder reads 0 from layoutIds as "layout not handled here". Two constants
     * with the same value would also make the switch fail to compile.
     */
    private static final int LAYOUT_ACTIVITYLIBADDEMERGENCY = 1;

    private static final int LAYOUT_ACTIVITYLIBADDPASSENGER = 2;

    private static final int LAYOUT_ACTIVITYLIBCANCELACCOUNT = 3;

    private static final int LAYOUT_ACTIVITYLIBCANCELACCOUNTCHOICE = 4;

    private static final int LAYOUT_ACTIVITYLIBCHANGEPASSWORD = 5;

    private static final int LAYOUT_ACTIVITYLIBCHANGEPHONE = 6;

    private static final int LAYOUT_ACTIVITYLIBCHOICECONTACT = 7;

    private static final int LAYOUT_ACTIVITYLIBCHOICEPROVOINCE = 8;

    private static final int LAYOUT_ACTIVITYLIBCOUPON = 9;

    private static final int LAYOUT_ACTIVITYLIBCOUPONCHOICE = 10;

    private static final int LAYOUT_ACTIVITYLIBCOUPONRULE = 11;

    private static final int LAYOUT_ACTIVITYLIBEMERGENCYLIST = 12;

    private static final int LAYOUT_ACTIVITYLIBFRAGMENT = 13;

    private static final int LAYOUT_ACTIVITYLIBIDCARDSCAN = 14;

    private static final int LAYOUT_ACTIVITYLIBLOGIN = 15;

    private static final int LAYOUT_ACTIVITYLIBLOGINCODE = 16;

    private static final int LAYOUT_ACTIVITYLIBLOGINPASSWORD = 17;

    private static final int LAYOUT_ACTIVITYLIBMEMBERRIGHTDETAIL = 18;

    private static final int LAYOUT_ACTIVITYLIBPASSENGER = 19;

    private static final int LAYOUT_ACTIVITYLIBPDFWEB = 20;

    private static final int LAYOUT_ACTIVITYLIBPROTOCOL = 21;

    private static final int LAYOUT_ACTIVITYLIBRICH = 22;

    private static final int LAYOUT_ACTIVITYLIBSETPASSWORD = 23;

    private static final int LAYOUT_ACTIVITYLIBWEB = 24;

    private static final int LAYOUT_ACTIVITYTEMP = 25;

    private static final int LAYOUT_DIALOGADVENTPUSH = 26;

    private static final int LAYOUT_INCLUDELIBADDADULTVIEW = 27;

    private static final int LAYOUT_POPUPLIBCARRY = 28;

    private static final int LAYOUT_WIDGETBANNERINFINITE = 29;

    private static final int LAYOUT_WIDGETDIALOGADVENTPUSH = 30;

    private static final int LAYOUT_WIDGETLIBGRIDADVERT = 31;

    private static final int LAYOUT_WIDGETLIBGRIDMENUVIEW = 32;

    /**
     * Highest local number; it equals the layout count, which is also the initial capacity given
     * to both lookup tables.
     */
    private static final int LAYOUT_WIDGETSHIFTDETAILPASSENGER = 33;

    /**
     * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray.get
     * returns 0 for a missing key, and that is the "not ours" signal getDataBinder tests for.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(33);

    static {
        // Each layout resource is registered once; putting the same resource id twice would keep
        // only the last value.
        layoutIds.put(R.layout.activity_lib_add_emergency, LAYOUT_ACTIVITYLIBADDEMERGENCY);
        layoutIds.put(R.layout.activity_lib_add_passenger, LAYOUT_ACTIVITYLIBADDPASSENGER);
        layoutIds.put(R.layout.activity_lib_cancel_account, LAYOUT_ACTIVITYLIBCANCELACCOUNT);
        layoutIds.put(R.layout.activity_lib_cancel_account_choice, LAYOUT_ACTIVITYLIBCANCELACCOUNTCHOICE);
        layoutIds.put(R.layout.activity_lib_change_password, LAYOUT_ACTIVITYLIBCHANGEPASSWORD);
        layoutIds.put(R.layout.activity_lib_change_phone, LAYOUT_ACTIVITYLIBCHANGEPHONE);
        layoutIds.put(R.layout.activity_lib_choice_contact, LAYOUT_ACTIVITYLIBCHOICECONTACT);
        layoutIds.put(R.layout.activity_lib_choice_provoince, LAYOUT_ACTIVITYLIBCHOICEPROVOINCE);
        layoutIds.put(R.layout.activity_lib_coupon, LAYOUT_ACTIVITYLIBCOUPON);
        layoutIds.put(R.layout.activity_lib_coupon_choice, LAYOUT_ACTIVITYLIBCOUPONCHOICE);
        layoutIds.put(R.layout.activity_lib_coupon_rule, LAYOUT_ACTIVITYLIBCOUPONRULE);
        layoutIds.put(R.layout.activity_lib_emergency_list, LAYOUT_ACTIVITYLIBEMERGENCYLIST);
        layoutIds.put(R.layout.activity_lib_fragment, LAYOUT_ACTIVITYLIBFRAGMENT);
        layoutIds.put(R.layout.activity_lib_idcard_scan, LAYOUT_ACTIVITYLIBIDCARDSCAN);
        layoutIds.put(R.layout.activity_lib_login, LAYOUT_ACTIVITYLIBLOGIN);
        layoutIds.put(R.layout.activity_lib_login_code, LAYOUT_ACTIVITYLIBLOGINCODE);
        layoutIds.put(R.layout.activity_lib_login_password, LAYOUT_ACTIVITYLIBLOGINPASSWORD);
        layoutIds.put(R.layout.activity_lib_member_right_detail, LAYOUT_ACTIVITYLIBMEMBERRIGHTDETAIL);
        layoutIds.put(R.layout.activity_lib_passenger, LAYOUT_ACTIVITYLIBPASSENGER);
        layoutIds.put(R.layout.activity_lib_pdf_web, LAYOUT_ACTIVITYLIBPDFWEB);
        layoutIds.put(R.layout.activity_lib_protocol, LAYOUT_ACTIVITYLIBPROTOCOL);
        layoutIds.put(R.layout.activity_lib_rich, LAYOUT_ACTIVITYLIBRICH);
        layoutIds.put(R.layout.activity_lib_set_password, LAYOUT_ACTIVITYLIBSETPASSWORD);
        layoutIds.put(R.layout.activity_lib_web, LAYOUT_ACTIVITYLIBWEB);
        layoutIds.put(R.layout.activity_temp, LAYOUT_ACTIVITYTEMP);
        layoutIds.put(R.layout.dialog_advent_push, LAYOUT_DIALOGADVENTPUSH);
        layoutIds.put(R.layout.include_lib_add_adult_view, LAYOUT_INCLUDELIBADDADULTVIEW);
        layoutIds.put(R.layout.popup_lib_carry, LAYOUT_POPUPLIBCARRY);
        layoutIds.put(R.layout.widget_banner_infinite, LAYOUT_WIDGETBANNERINFINITE);
        layoutIds.put(R.layout.widget_dialog_advent_push, LAYOUT_WIDGETDIALOGADVENTPUSH);
        layoutIds.put(R.layout.widget_lib_grid_advert, LAYOUT_WIDGETLIBGRIDADVERT);
        layoutIds.put(R.layout.widget_lib_grid_menu_view, LAYOUT_WIDGETLIBGRIDMENUVIEW);
        layoutIds.put(R.layout.widget_shift_detail_passenger, LAYOUT_WIDGETSHIFTDETAILPASSENGER);
    }

    /**
     * Lists the other mappers that this module's bindings rely on. Each call builds a fresh list
     * with new mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // This is the AndroidX data-binding base adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This is the mapper of the com.caltevan.lib module, for layouts and binding ids this
        // class does not list.
        result.add(new com.caltevan.lib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a binding-variable id back into its name, using InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so 0 gives "_all" and any other id gets null from
        // SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

  /**
   * bind data to view
   */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
        // Builds the binding for one inflated root view. Example: R.layout.activity_lib_login maps
        // to 15, so the LAYOUT_ACTIVITYLIBLOGIN case runs; a tag of "layout/activity_lib_login_0"
        // then gives a new LoginBinding, while any other tag throws. A resource id that is not in
        // layoutIds maps to 0, and the method returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Checks for a positive value, so a layout number must never be 0 or negative or it would
        // be treated as unknown.
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper owns, so views from other modules may
            // have no tag without throwing here.
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error, not a null result, so this case
            // throws instead of passing the view on to the dependency mappers.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so control never falls through to
            // the next case. Only a local number with no case would reach the final return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYLIBADDEMERGENCY: {
                    // The tag match is exact and case-sensitive through String.equals, with the
                    // layout name followed by "_0". It must agree character for character with the
                    // key used in InnerLayoutIdLookup.
                    if("layout/activity_lib_add_emergency_0".equals(tag)) {
                        // The binding receives the optional DataBindingComponent and the tagged
                        // root view as given; mComponent is passed on without a null check.
                        return new AddEmergencyBindingImpl(mComponent, view);
                    }
                    // IllegalArgumentException carries the received tag in its message, which
                    // tells this case apart from the RuntimeException thrown for a missing tag.
                    throw new IllegalArgumentException("The tag for activity_lib_add_emergency is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBADDPASSENGER: {
                    if("layout/activity_lib_add_passenger_0".equals(tag)) {
                        return new AddPassengerBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_add_passenger is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCANCELACCOUNT: {
                    if("layout/activity_lib_cancel_account_0".equals(tag)) {
                        return new CancelAccountBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_cancel_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCANCELACCOUNTCHOICE: {
                    if("layout/activity_lib_cancel_account_choice_0".equals(tag)) {
                        return new ActivityLibCancelAccountChoiceBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_cancel_account_choice is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCHANGEPASSWORD: {
                    if("layout/activity_lib_change_password_0".equals(tag)) {
                        return new ActivityLibChangePasswordBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCHANGEPHONE: {
                    if("layout/activity_lib_change_phone_0".equals(tag)) {
                        return new ChangePhoneBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_change_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCHOICECONTACT: {
                    if("layout/activity_lib_choice_contact_0".equals(tag)) {
                        return new ActivityContactBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_choice_contact is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCHOICEPROVOINCE: {
                    if("layout/activity_lib_choice_provoince_0".equals(tag)) {
                        return new ChoiceProvinceBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_choice_provoince is invalid. Received: " + tag);
                }
                // Binding class names do not always match layout names: the coupon layout builds
                // TicketCouponMemberBindingImpl. Go by this switch, not by the names, when tracing
                // which class a layout gets.
                case  LAYOUT_ACTIVITYLIBCOUPON: {
                    if("layout/activity_lib_coupon_0".equals(tag)) {
                        return new TicketCouponMemberBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_coupon is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCOUPONCHOICE: {
                    if("layout/activity_lib_coupon_choice_0".equals(tag)) {
                        return new CouponChoiceBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_coupon_choice is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBCOUPONRULE: {
                    if("layout/activity_lib_coupon_rule_0".equals(tag)) {
                        return new ActivityLibCouponRuleBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_coupon_rule is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBEMERGENCYLIST: {
                    if("layout/activity_lib_emergency_list_0".equals(tag)) {
                        return new EmergencyBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_emergency_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBFRAGMENT: {
                    if("layout/activity_lib_fragment_0".equals(tag)) {
                        return new ActivityLibFragmentBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBIDCARDSCAN: {
                    if("layout/activity_lib_idcard_scan_0".equals(tag)) {
                        return new ScanFrameBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_idcard_scan is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBLOGIN: {
                    if("layout/activity_lib_login_0".equals(tag)) {
                        return new LoginBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBLOGINCODE: {
                    if("layout/activity_lib_login_code_0".equals(tag)) {
                        return new LoginCodeBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_login_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBLOGINPASSWORD: {
                    if("layout/activity_lib_login_password_0".equals(tag)) {
                        return new ActivityLibLoginPasswordBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_login_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBMEMBERRIGHTDETAIL: {
                    if("layout/activity_lib_member_right_detail_0".equals(tag)) {
                        return new MemberRightBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_member_right_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBPASSENGER: {
                    if("layout/activity_lib_passenger_0".equals(tag)) {
                        return new PassengerBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_passenger is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBPDFWEB: {
                    if("layout/activity_lib_pdf_web_0".equals(tag)) {
                        return new PdfBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_pdf_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBPROTOCOL: {
                    if("layout/activity_lib_protocol_0".equals(tag)) {
                        return new ProtocolTicketBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_protocol is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBRICH: {
                    if("layout/activity_lib_rich_0".equals(tag)) {
                        return new ActivityLibRichBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_rich is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBSETPASSWORD: {
                    if("layout/activity_lib_set_password_0".equals(tag)) {
                        return new SetPasswordBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_set_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIBWEB: {
                    if("layout/activity_lib_web_0".equals(tag)) {
                        return new WebBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lib_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEMP: {
                    if("layout/activity_temp_0".equals(tag)) {
                        return new ActivityTempBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_temp is invalid. Received: " + tag);
                }
                // Here and at the next case, two distinct layouts (dialog_advent_push and
                // widget_dialog_advent_push) each have their own tag and their own binding class.
                case  LAYOUT_DIALOGADVENTPUSH: {
                    if("layout/dialog_advent_push_0".equals(tag)) {
                        return new PopupImageBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_advent_push is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDELIBADDADULTVIEW: {
                    if("layout/include_lib_add_adult_view_0".equals(tag)) {
                        return new IncludeLibAddAdultViewBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_lib_add_adult_view is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPLIBCARRY: {
                    if("layout/popup_lib_carry_0".equals(tag)) {
                        return new PopupCarryBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_lib_carry is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETBANNERINFINITE: {
                    if("layout/widget_banner_infinite_0".equals(tag)) {
                        return new BannerBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_banner_infinite is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETDIALOGADVENTPUSH: {
                    if("layout/widget_dialog_advent_push_0".equals(tag)) {
                        return new WidgetDialogAdventPushBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_dialog_advent_push is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETLIBGRIDADVERT: {
                    if("layout/widget_lib_grid_advert_0".equals(tag)) {
                        return new WidgetLibGridAdvertBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_lib_grid_advert is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETLIBGRIDMENUVIEW: {
                    if("layout/widget_lib_grid_menu_view_0".equals(tag)) {
                        return new GridMenuBindingImpl(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_lib_grid_menu_view is invalid. Received: " + tag);
                }
                // The last case, number 33, builds AddContactBinding for the
                // widget_shift_detail_passenger layout.
                case  LAYOUT_WIDGETSHIFTDETAILPASSENGER: {
                    if("layout/widget_shift_detail_passenger_0".equals(tag)) {
                        return new AddContactBinding(mComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_shift_detail_passenger is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only for resource ids missing from layoutIds; null leaves the layout to
        // other mappers.
        return null;
    }

    /**
     * This is the overload for a layout whose binding spans several root views. It shares the tag
     * check with the single-view overload, but it has no switch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always in
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same resource-id-to-local-number step as in the single-view overload, with
        // the same 0 for unknown layouts.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is examined. The other elements of the array are not read.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Throws for a known layout whose first view is untagged, even though the method
                // builds nothing.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that doesn't throw ends here, so this overload returns null for known and
        // unknown layouts alike.
        return null;
    }

    /**
     * Resolves a layout tag string to its R.layout id, the reverse of the tag check in
     * getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, since HashMap.get(null) would simply find no entry in this
        // table.
        if (tag == null) {
            return 0;
        }
        // Accessing InnerLayoutIdLookup here triggers that class's static initializer the first
        // time, so the table is built only when a tag is first looked up.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag yields 0 rather than null. Example: "layout/activity_lib_login_0" gives
        // R.layout.activity_lib_login, while "layout/activity_lib_login_1" gives 0 because only
        // the "_0" forms are stored.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A nested holder class, so its HashMap is filled only when getLayoutId first uses it, not
     * when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings from getDataBinder and values are resource ids; 33
         * entries, one per local layout number.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

        static {
            // The key and value on each line must name the same layout, or getLayoutId would
            // return the id of the wrong layout.
            sKeys.put("layout/activity_lib_add_emergency_0", R.layout.activity_lib_add_emergency);
            sKeys.put("layout/activity_lib_add_passenger_0", R.layout.activity_lib_add_passenger);
            sKeys.put("layout/activity_lib_cancel_account_0", R.layout.activity_lib_cancel_account);
            sKeys.put("layout/activity_lib_cancel_account_choice_0", R.layout.activity_lib_cancel_account_choice);
            sKeys.put("layout/activity_lib_change_password_0", R.layout.activity_lib_change_password);
            sKeys.put("layout/activity_lib_change_phone_0", R.layout.activity_lib_change_phone);
            sKeys.put("layout/activity_lib_choice_contact_0", R.layout.activity_lib_choice_contact);
            sKeys.put("layout/activity_lib_choice_provoince_0", R.layout.activity_lib_choice_provoince);
            sKeys.put("layout/activity_lib_coupon_0", R.layout.activity_lib_coupon);
            sKeys.put("layout/activity_lib_coupon_choice_0", R.layout.activity_lib_coupon_choice);
            sKeys.put("layout/activity_lib_coupon_rule_0", R.layout.activity_lib_coupon_rule);
            sKeys.put("layout/activity_lib_emergency_list_0", R.layout.activity_lib_emergency_list);
            sKeys.put("layout/activity_lib_fragment_0", R.layout.activity_lib_fragment);
            sKeys.put("layout/activity_lib_idcard_scan_0", R.layout.activity_lib_idcard_scan);
            sKeys.put("layout/activity_lib_login_0", R.layout.activity_lib_login);
            sKeys.put("layout/activity_lib_login_code_0", R.layout.activity_lib_login_code);
            sKeys.put("layout/activity_lib_login_password_0", R.layout.activity_lib_login_password);
            sKeys.put("layout/activity_lib_member_right_detail_0", R.layout.activity_lib_member_right_detail);
            sKeys.put("layout/activity_lib_passenger_0", R.layout.activity_lib_passenger);
            sKeys.put("layout/activity_lib_pdf_web_0", R.layout.activity_lib_pdf_web);
            sKeys.put("layout/activity_lib_protocol_0", R.layout.activity_lib_protocol);
            sKeys.put("layout/activity_lib_rich_0", R.layout.activity_lib_rich);
            sKeys.put("layout/activity_lib_set_password_0", R.layout.activity_lib_set_password);
            sKeys.put("layout/activity_lib_web_0", R.layout.activity_lib_web);
            sKeys.put("layout/activity_temp_0", R.layout.activity_temp);
            sKeys.put("layout/dialog_advent_push_0", R.layout.dialog_advent_push);
            sKeys.put("layout/include_lib_add_adult_view_0", R.layout.include_lib_add_adult_view);
            sKeys.put("layout/popup_lib_carry_0", R.layout.popup_lib_carry);
            sKeys.put("layout/widget_banner_infinite_0", R.layout.widget_banner_infinite);
            sKeys.put("layout/widget_dialog_advent_push_0", R.layout.widget_dialog_advent_push);
            sKeys.put("layout/widget_lib_grid_advert_0", R.layout.widget_lib_grid_advert);
            sKeys.put("layout/widget_lib_grid_menu_view_0", R.layout.widget_lib_grid_menu_view);
            sKeys.put("layout/widget_shift_detail_passenger_0", R.layout.widget_shift_detail_passenger);
        }
    }

    /**
     * A nested holder class for the binding-variable id table used by convertBrIdToString, built
     * on first use.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches its single entry.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry here, and its name is "_all".
            sKeys.put(0, "_all");
        }
    }
}
