/*
 * Binds TabBean items to a grid cell layout through BaseQuickAdapter. convert fills the icon,
 * title and an optional mark badge for each bean.
 */
package com.caltevan.lib.widget.tabmore;

import android.content.Context;

import androidx.annotation.NonNull;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoreTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
    private final Context context;

    public MoreTabAdapter(Context context, List<TabBean> dataList) {
        super(R.layout.item_lib_tab_more_list, dataList);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TabBean s) {
        // When the icon value is empty, the grey placeholder is set directly with no image
        // request. Otherwise the URL is loaded with the same drawable as its placeholder.
        if (TextUtil.isEmptyString(s.getIcon())) {
            baseViewHolder.setImageResource(R.id.item_lib_tab_icon, R.drawable.shape_grey_icon);
        } else {
            PicassoUtil.picasso(context, s.getIcon(), R.drawable.shape_grey_icon, baseViewHolder.getView(R.id.item_lib_tab_icon));
        }
        // The badge is hidden when the mark is empty, but the text is still set to that empty
        // value.
        baseViewHolder.setText(R.id.item_lib_tab_title, s.getName())
                .setVisible(R.id.item_lib_tab_mark, !TextUtil.isEmptyString(s.getMark()))
                .setText(R.id.item_lib_tab_mark, s.getMark());
    }
}
