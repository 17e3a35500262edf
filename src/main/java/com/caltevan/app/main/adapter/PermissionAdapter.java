/*
 * Lists permission descriptions, one string per row, shown in the title view.
 */
package com.caltevan.app.main.adapter;

import androidx.annotation.NonNull;

import com.caltevan.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc : 权限列表
 */

public class PermissionAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public PermissionAdapter(List<String> list) {
        super(R.layout.adapter_permission_item,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {

        // tv_content is toggled by whether the row sits at layout position 0, so only the first
        // row differs. Every row puts its text in tv_content_title.
        holder.setGone(R.id.tv_content,holder.getLayoutPosition()==0)
                .setText(R.id.tv_content_title,item);
    }
}
