/*
 * Binds each share target into a grid or list cell of the share dialog, showing the target's icon
 * resource and its display name.
 */
package com.caltevan.ticket.main.adapter;

import com.caltevan.ticket.data.entity.main.ShareInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareInfo,BaseViewHolder>{
    public ShareAdapter(List<ShareInfo> data) {
        super(R.layout.item_share_dialog,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareInfo item) {
        // Returns from convert with no click handling, so the owning dialog must attach item
        // clicks through the adapter's own listener.
        helper.setImageResource(R.id.item_share_image,item.getShareIcon())
                .setText(R.id.item_share_title,item.getShareName());
    }
}
