/*
 * Runs the coupon screens against the coupons seeded for the account 13800000001 on the test
 * server: the user's own list and its rules page, the choice of a coupon for a bus order, and the
 * coupon tag on the bus business page. A new account serves as the empty case. Results are read
 * from each page's shadow (result code and extras), and the pageType extra the test passes comes
 * back as the result code.
 */
package com.caltevan.base.coupon;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Coupons: the own list with its rules, and the choice for an order, against the seeded account's coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Reads a TextView's text from a list row by id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The coupon's amount as its row shows it, with the unit that shows before or after the number. */
    private static String amount(View row) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.item_lib_coupon_unit_before, R.id.item_lib_coupon_price, R.id.item_lib_coupon_unit_end})
            if (row.findViewById(id).isShown()) shown.append(text(row, id));
        return shown.toString();
    }

    @Test
    public void listsCouponsShowsRulesAndUsesOne() {
        login("13800000001");
        // The pageType extra 305 comes back later as the page's result code.
        CouponActivity page = start(CouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putExtra("adCode", "510100").putExtra("pageType", 305));
        RecyclerView rows = page.mDataBinding.recycler;
        // The seeded account has two coupons: the bus coupon with a threshold of 50 first, then
        // the hailing coupon with no threshold.
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        assertEquals("汽车票满50减5", text(rows.getChildAt(0), R.id.item_lib_coupon_name));
        assertEquals("满50可用", text(rows.getChildAt(0), R.id.item_lib_coupon_money));
        assertEquals("无门槛", text(rows.getChildAt(1), R.id.item_lib_coupon_money));
        assertEquals("¥5", amount(rows.getChildAt(0)));
        assertEquals("9折", amount(rows.getChildAt(1)));
        assertEquals(View.GONE, page.mDataBinding.emptyView.getVisibility());

        // the rules page: one group a trade, opened by its title
        page.mDataBinding.ruleView.performClick();
        CouponRule rule = start(CouponRule.class, next(CouponRule.class));
        RecyclerView groups = rule.mDataBinding.couponLibRuleRecycler;
        assertTrue(waitFor(() -> groups.getChildCount() == 2));
        View content = groups.getChildAt(0).findViewById(R.id.coupon_lib_rule_content_layout);
        // A rule group's content stays hidden until its title is tapped.
        assertEquals(View.GONE, content.getVisibility());
        tapIn(groups, groups.getChildAt(0).findViewById(R.id.coupon_lib_rule_title_layout));
        assertEquals(View.VISIBLE, groups.getChildAt(0).findViewById(R.id.coupon_lib_rule_content_layout).getVisibility());

        // using the hailing coupon hands its trade back
        tapIn(rows, rows.getChildAt(1).findViewById(R.id.item_lib_coupon_use));
        assertTrue(page.isFinishing());
        assertEquals(305, shadowOf(page).getResultCode());
        assertEquals("CAR_HAILING", shadowOf(page).getResultIntent().getStringExtra("toUsed"));
    }

    @Test
    public void aNewAccountHasNoCoupons() {
        login("13900000031");
        // Started without extras; a new account gets the empty view and no rows.
        CouponActivity page = start(CouponActivity.class);
        assertTrue(waitFor(() -> page.mDataBinding.emptyView.getVisibility() == View.VISIBLE));
        assertEquals(0, page.mDataBinding.recycler.getChildCount());
    }

    /** The bus order's request, as its shift page builds it: one adult at 60 yuan. */
    private static Intent choice(String choiceId) {
        CouponRequest request = new CouponRequest();
        request.setOrderTime("2026-12-15 10:00:00");
        request.setOrderAmount("60.0");
        request.setTradeType("TICKET");
        CouponRequest.CouponCardInfo card = new CouponRequest.CouponCardInfo();
        card.cardType = "01";
        card.cardNumber = "510104199001011234";
        card.cardName = "张三";
        card.servicePrice = "0";
        card.ticketPrice = "60";
        request.setCardList(Collections.singletonList(card));
        CouponRequest.AttachArgs args = new CouponRequest.AttachArgs();
        args.setCouponRegionStart("S001");
        args.setCouponRegionEnd("重庆");
        request.setAttachArgs(args);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponChoice.class)
                .putExtra("couponRequest", request).putExtra("pageType", 4);
        return choiceId == null ? intent : intent.putExtra("choiceId", choiceId);
    }

    @Test
    public void choosesTheMatchingCouponForAnOrder() {
        login("13800000001");
        CouponChoice page = start(CouponChoice.class, choice(null));
        RecyclerView rows = page.mDataBinding.recycler;
        assertTrue(waitFor(() -> rows.getChildCount() == 3)); // the "not used" header, the bus coupon, the hailing one
        // The title counts only usable coupons: the 60 order meets the bus coupon's threshold of
        // 50, so one is usable.
        assertEquals("可用优惠券(1张)", page.mDataBinding.titleView.getTitle());
        assertEquals("立即使用", text(rows.getChildAt(1), R.id.item_lib_coupon_check));
        assertEquals("¥5", amount(rows.getChildAt(1)));
        assertEquals("9折", amount(rows.getChildAt(2)));
        // Tapping the bus coupon returns it as "usedCoupon": id 9001, reducing 5.00 of the 60.
        tapIn(rows, rows.getChildAt(1).findViewById(R.id.item_lib_coupon_layout));
        assertTrue(page.isFinishing());
        assertEquals(4, shadowOf(page).getResultCode());
        CouponMatchResultG.CouponMatchInfo used = (CouponMatchResultG.CouponMatchInfo)
                shadowOf(page).getResultIntent().getSerializableExtra("usedCoupon");
        assertEquals("9001", used.getId());
        assertEquals("5.00", used.getReduceAmount());

        // the chosen one shows chosen; tapping it again changes nothing, "not used" drops it
        CouponChoice again = start(CouponChoice.class, choice("9001"));
        RecyclerView rows2 = again.mDataBinding.recycler;
        assertTrue(waitFor(() -> rows2.getChildCount() == 3));
        // The coupon already chosen shows as chosen; tapping it again ends with RESULT_CANCELED,
        // so the order keeps its current coupon.
        assertEquals("已选择", text(rows2.getChildAt(1), R.id.item_lib_coupon_check));
        tapIn(rows2, rows2.getChildAt(1).findViewById(R.id.item_lib_coupon_layout));
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        CouponChoice third = start(CouponChoice.class, choice("9001"));
        assertTrue(waitFor(() -> third.mDataBinding.recycler.getChildCount() == 3));
        // The header row's "not used" button returns notUsed as true.
        third.mDataBinding.recycler.getChildAt(0).findViewById(R.id.ticket_coupon_not_used).performClick();
        assertTrue(third.isFinishing());
        assertTrue(shadowOf(third).getResultIntent().getBooleanExtra("notUsed", false));
    }

    @Test
    public void theBusPageTagsItsLargestCoupon() {
        login("13800000001");
        // as a push or advert opens the bus business page
        Activity page = start(com.caltevan.app.main.ChangeToActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.caltevan.app.main.ChangeToActivity.class).putExtra("pageType", 320).putExtra("param", "{\"bizTabCode\":\"TICKET\"}"));
        // Waits until the search button's tag is visible and not empty, then expects the bus
        // coupon's name in it.
        assertTrue(waitFor(() -> {
            TextView tag = page.findViewById(R.id.search_button_tag);
            return tag != null && tag.getVisibility() == View.VISIBLE && tag.getText().length() > 0;
        }));
        assertEquals("汽车票满50减5", ((TextView) page.findViewById(R.id.search_button_tag)).getText().toString());
    }
}
