/*
 * Renders each Notice as a row showing its title. Tapping the title opens the notice's HTML page
 * through IntentUtil.startWeb. The divider under the row is hidden only on the last row, so the
 * list ends without a trailing line.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.util.IntentUtil;

import java.util.List;

public class AgreementItem extends CommonListViewAdapter<Notice> {

    private TextView agreementText;
    private View agreementLine;

    public AgreementItem(Context context, List<Notice> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
    }

    @Override
    public void convert(final ViewHolder holder, final Notice notice, int position) {
        agreementText = holder.getView(R.id.agreement_text);
        agreementLine = holder.getView(R.id.agreement_line);
        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startWeb(context, notice.getTitle(), notice.getHtmlUrl());
            }
        });
        agreementText.setText(notice.getTitle());
        // Both branches set visibility because recycled row views keep the previous row's state.
        // For a 3-item list, position 2 hides the line and positions 0 and 1 show it.
        if (position == getCount() - 1)
            agreementLine.setVisibility(View.GONE);
        else
            agreementLine.setVisibility(View.VISIBLE);
    }
}
