/*
 * Renders each benefit category as its title plus a grid of MemberRightsInfoView cells, three per
 * row. A tapped cell is reported through OnRightClick as a pair of indices: its category and its
 * item within that category. The indices travel in each cell's tag as "rights##category##item" and
 * are split out again on click, so the listener can look the item up in the list the adapter was
 * given.
 */
package com.caltevan.base.member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.member.widget.MemberRightsInfoView;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.widget.TextImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberInfoAdapter extends BaseQuickAdapter<MemberCardResultG.BenefitsInfo, BaseViewHolder> {

    private final Context context;
    private OnRightClick rightClickListener;

    public MemberInfoAdapter(Context context, List<MemberCardResultG.BenefitsInfo> data) {
        super(R.layout.item_lib_member_card_info, data);
        this.context = context;
    }

    private RelativeLayout createRightsView(MemberCardResultG.BenefitsItem item,int position, int child){
      MemberRightsInfoView rightsInfoView =  new MemberRightsInfoView(context);
      rightsInfoView.setBenefitData(item);
      // The tag is the only link from a cell back to its data; onRightsViewClick expects exactly
      // three parts from this format.
      rightsInfoView.setTag("rights##"+position+"##"+child);
      rightsInfoView.setPadding(0,0,0, Dip.dip2px(12));
      rightsInfoView.setOnClickListener(this::onRightsViewClick);
      return rightsInfoView;
    }

    private void onRightsViewClick(View v){
        String[] tagS = v.getTag().toString().split("##");
        // A tag that does not split into three parts is ignored, as is any click when no listener
        // is set.
        if(rightClickListener!=null&&tagS.length==3){
            rightClickListener.onRightClick(Integer.parseInt(tagS[1]),Integer.parseInt(tagS[2]));
        }
    }

    /**
     * 点击权益
     */
    public interface OnRightClick{
        void onRightClick(int position, int child);
    }

    public void setOnRightClick(OnRightClick listener){
        this.rightClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCardResultG.BenefitsInfo item) {
        TextImage text = helper.getView(R.id.item_member_info_name);
        text.setText(item.getContent());
        LinearLayout layout = helper.getView(R.id.item_member_info_layout);
        // Holders are reused, so the cells from a previously bound category must be removed before
        // the grid is rebuilt.
        layout.removeAllViews();
        List<MemberCardResultG.BenefitsItem> benefits = item.getBenefitItems();
        if(benefits != null && !benefits.isEmpty()){
            int count = benefits.size();
            // Ceiling division by three: 7 items give (7 + 2) / 3 = 3 rows.
            int rowCount = (count + 3 - 1) / 3;
            for(int i = 0; i < rowCount; i++) {
                LinearLayout rowLayout = new LinearLayout(context);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                // The last row takes whatever remains, so 7 items are laid out in rows of 3, 3 and
                // 1.
                int rowItemCount = Math.min(3, count - i * 3);
                for (int j = i * 3; j < i * 3 + rowItemCount; j++) {
                    // The layout position is reduced by one because MemberCardPopup adds a header
                    // view at position 0, which turns the value into an index into the data list.
                    rowLayout.addView(createRightsView(benefits.get(j), helper.getLayoutPosition() - 1, j));
                }
                layout.addView(rowLayout);
            }
        }
    }
}
