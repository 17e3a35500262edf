/*
 * Binds each notice record into an item_lib_notice row, filling the title, the content abstract
 * and a combined author-and-time line; BaseQuickAdapter calls convert once for each row it binds.
 */
package com.caltevan.base.content.adapter;

import com.caltevan.base.R;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>消息通知适配文件</p>
 */
public class NoticeAdapter extends BaseQuickAdapter<ProtocolResultG, BaseViewHolder> {

    public NoticeAdapter(List<ProtocolResultG> list) {
        super(R.layout.item_lib_notice, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolResultG item) {
        // A title that TextUtil reports as empty is shown as "". The author and update time share
        // one view, joined by three spaces, so author A and time T give "A   T".
        helper.setText(R.id.item_lib_notice_title, TextUtil.isEmptyString(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.item_lib_notice_content, item.getContentAbstract())
                .setText(R.id.item_lib_notice_time, item.getAuthor() + "   " + item.getUpdatedTime());
    }
}
