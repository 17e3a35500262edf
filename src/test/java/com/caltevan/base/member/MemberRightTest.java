/*
 * Checks that a member benefit's detail screen shows the title, introduction and usage note of a
 * benefit item that reached it through a parcelled start intent. The item is built from JSON with
 * Gson and put in the intent under "info". The intent is written to a Parcel and rebuilt, and the
 * rebuilt intent starts MemberRightDetail, so the screen reads the item as it would after crossing
 * processes.
 */
package com.caltevan.base.member;

import static com.caltevan.base.Ui.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Parcel;

import com.caltevan.base.data.global.MemberCardResultG;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member right's detail, as the shift lists open an H5 right: its item travels parcelled in the intent. */
@RunWith(RobolectricTestRunner.class)
public class MemberRightTest {

    @Test
    public void showsTheRightsIntroductionAndExplanation() {
        MemberCardResultG.BenefitsItem item = new Gson().fromJson("{\"benefitNo\":\"B1\",\"name\":\"乘车9折\",\"introduceType\":\"H5\","
                + "\"h5IntroduceInfo\":{\"privilegeIntroduceContent\":\"<b>每月4次</b>\",\"useExplainContent\":\"下单时自动抵扣\"}}",
                MemberCardResultG.BenefitsItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRightDetail.class).putExtra("info", item);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before it is read back, or createFromParcel would start
        // reading where writing ended.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras are unpacked with this class loader, so the benefit item's class can be found
        // when the screen reads "info".
        received.setExtrasClassLoader(MemberCardResultG.class.getClassLoader());

        MemberRightDetail page = start(MemberRightDetail.class, received);
        assertEquals("乘车9折", page.mDataBinding.memberRightTitle.getTitle());
        // The introduction arrives as "<b>每月4次</b>" and is expected as plain "每月4次", so the screen
        // renders the bold markup instead of showing the tags.
        assertEquals("每月4次", page.mDataBinding.memberRightIntroduce.getText().toString());
        assertEquals("下单时自动抵扣", page.mDataBinding.memberRightExplain.getText().toString());
    }
}
