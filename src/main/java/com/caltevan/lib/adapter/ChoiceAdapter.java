/*
 * Shows a list of strings, inflating item_lib_widget_choice for each row and writing that row's
 * string into its item_choice_name text view.
 */
package com.caltevan.lib.adapter;

import androidx.annotation.Nullable;

import com.caltevan.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public ChoiceAdapter(@Nullable List<String> data) {
        super(R.layout.item_lib_widget_choice, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_choice_name,item);
    }
}
