/*
 * Renders the saved passenger list. Each row shows the name, a type label, self or delete
 * controls, and one generated text line per card, masked for secret-type cards while secret mode
 * is on. A self passenger with an empty name or phone, or with no secret-type card, gets a prompt
 * in place of the name and a tip view after the card lines.
 */
package com.caltevan.base.passenger.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.widget.InfoTipView;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PassengerAdapter extends BaseQuickAdapter<PassengerResultG, BaseViewHolder> {

    /**
     * Masking is on unless turned off with setSecret, and the flag is read each time a row is
     * bound.
     */
    private boolean secretMode = true;
    private final Context context;
    private final Typeface iconTypeface;

    public PassengerAdapter(Context context, List<PassengerResultG> list) {
        super(R.layout.item_lib_passenger, list);
        this.context = context;
        this.iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PassengerResultG item) {
        // setGone shows a view on true and removes it on false: the divider is removed on row 0,
        // the delete button is removed only for the self passenger, and the type label is removed
        // when no rider type is set.
        helper.setGone(R.id.item_passenger_list_line, helper.getLayoutPosition() != 0)
                .setText(R.id.item_passenger_name, item.getUserName())
                .setGone(R.id.item_passenger_delete, item.getSelf() != BooleanType.TRUE)
                .addOnClickListener(R.id.item_passenger_delete)
                .addOnClickListener(R.id.item_passenger_edit)
                .setGone(R.id.item_passenger_self, item.getSelf() == BooleanType.TRUE)
                .setGone(R.id.item_passenger_type, item.getRiderType() != null)
                .setText(R.id.item_passenger_type, item.getRiderType() != null ? item.getRiderType().getName() : "");

        // The delete text is a glyph from the icon font loaded once in the constructor.
        TextView tv = helper.getView(R.id.item_passenger_delete);
        tv.setTypeface(iconTypeface);
        tv.setText(R.string.icon_delete);

        // hasSecretCard is set by any secret-type card whether or not masking is on, so turning
        // masking off does not bring up the prompt.
        List<String> cardList = new ArrayList<>();
        boolean hasSecretCard = false;
        for (int i = 0; i < item.getCardInfo().size(); i++) {
            String no = item.getCardInfo().get(i).getCardNo();
            if (item.getCardInfo().get(i).isSecretType()) {
                if (secretMode)
                    no = TextUtil.getSecretCardNo(no);
                hasSecretCard = true;
            }

            // Each line reads as the type alias, a full-width colon, then the number.
            cardList.add(item.getCardInfo().get(i).getCardTypeEnum().getAlias() + "：" + no);
        }

        LinearLayout layout = helper.getView(R.id.item_passenger_layout);
        // Clearing first keeps a rebound row from stacking the previous item's card lines and tip
        // under the new ones.
        layout.removeAllViews();
        for (int i = 0; i < cardList.size(); i++) {
            TextView textView = new TextView(context);
            textView.setTextColor(ContextCompat.getColor(context, R.color.grey));
            textView.setPadding(0, Dip.dip2px(1), 0, Dip.dip2px(1));
            textView.setText(cardList.get(i));
            layout.addView(textView);
        }

        TextView nameView = helper.getView(R.id.item_passenger_name);
        if (item.getSelf() == BooleanType.TRUE && (TextUtil.isEmptyString(item.getUserName()) || TextUtil.isEmptyString(item.getPhone()) || !hasSecretCard)) {
            nameView.setText(R.string.please_complete_information);
            InfoTipView tipView = new InfoTipView(context);
            layout.addView(tipView);
        }

    }

    public void setSecret(boolean secret) {
        this.secretMode = secret;
    }

}
