/*
 * Binds each TabBean to a selectable row on the account-cancellation screen, showing its name and
 * a checked or unchecked icon.
 */
package com.caltevan.base.account.adapter;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc   : 註銷賬號選擇狀態
 */
public class CancelChoiceAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public CancelChoiceAdapter(List<TabBean> data) {
        super(R.layout.item_lib_cancel_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        // The first row hides its divider. Other positions show it.
        helper.getView(R.id.item_lib_cancel_choice_line).setVisibility(
                helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        // This adapter only reads isChoice and never changes it. A row's icon changes only when
        // its bean is updated and the row is bound again.
        helper.setText(R.id.item_lib_cancel_choice_name, item.getName())
                .setImageResource(R.id.item_lib_cancel_choice_check,
                        item.isChoice() ? R.mipmap.icon_checked : R.mipmap.icon_check_able);
    }
}
