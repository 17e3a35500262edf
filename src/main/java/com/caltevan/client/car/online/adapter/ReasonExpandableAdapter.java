/*
 * Feeds a two-level ExpandableListView of cancellation reasons, where each reason is a group and
 * its sub-items are the children. Row views are inflated once and then reused through holder
 * objects kept in each view's tag. The check marks are read from each child's isCheck state and
 * the arrows from the expanded flag whenever a row is bound, so selection lives in the reason
 * objects and only shows once the list rebinds.
 */
package com.caltevan.client.car.online.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.CancelReasonResult;

import java.util.List;

/**
 * 线上车取消原因适配器
 */
public class ReasonExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Held by reference and may be null; only getGroupCount guards against null, and with a count
     * of zero the list asks for no rows, so the other methods, which index the list directly, are
     * not reached.
     */
    private final List<CancelReasonResult> reasons;

    public ReasonExpandableAdapter(Context context, List<CancelReasonResult> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the sub-item object itself, while getGroup returns only the reason number, so
        // callers must cast each one differently.
        return reasons.get(groupPosition).getSubItem().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so even though hasStableIds reports true, they stay stable only
        // while the group and child order does not change.
        return childPosition;
    }

    /**
     * 创建子项视图，即list的item视图，将其布局到该处
     *
     * @param groupPosition 所在一级项的索引
     * @param childPosition 所在二级项的索引
     * @param isLastChild   是否为最后一项
     * @param convertView   重用View
     * @param parent        ViewGroup
     * @return 二级项视图
     */
    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent drops any layout params set on the XML root, which is
            // the lint warning suppressed above.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_cancel_reason_child, null);
            holder = new ChildViewHolder();
            holder.title = convertView.findViewById(R.id.item_reason_child_title);
            holder.check = convertView.findViewById(R.id.item_reason_child_check);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The check icon reflects the child's own isCheck flag at bind time.
        holder.check.setImageResource(reasons.get(groupPosition).getSubItem()
                .get(childPosition).isCheck() ? R.mipmap.icon_checked : R.mipmap.icon_check_able);
        holder.title.setText(reasons.get(groupPosition).getSubItem().get(childPosition).getReasonDes());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return reasons.get(groupPosition).getSubItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's reason number rather than the reason object.
        return reasons.get(groupPosition).getReasonNo();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return reasons == null ? 0 : reasons.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 创建一级项视图，即list group的item视图，将其一级项布局到该视图处
     *
     * @param groupPosition 所在一级项的索引
     * @param isExpanded    一级项目是否被展开
     * @param convertView   重用View
     * @param parent        ViewGroup
     * @return 一级项视图
     */
    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_cancel_reason_parent, null);
            holder = new ParentViewHolder();
            holder.title = convertView.findViewById(R.id.item_reason_parent_title);
            holder.arrow = convertView.findViewById(R.id.item_reason_parent_next);
            holder.divider = convertView.findViewById(R.id.item_reason_parent_line);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        // Hides the divider only under the last group; with 4 groups, group 3 has no line beneath
        // it.
        holder.divider.setVisibility(groupPosition == reasons.size() - 1 ? View.GONE : View.VISIBLE);
        holder.title.setText(reasons.get(groupPosition).getReasonDes());
        // The arrow is rotated to 270 degrees when expanded and 90 degrees when collapsed, so the
        // same drawable serves both states.
        holder.arrow.setRotation(isExpanded ? 270 : 90);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable so child click events reach the list's listener.
        return true;
    }

    /**
     * Caches the child row's subviews so findViewById runs only when a row is first inflated.
     */
    static class ChildViewHolder {
        TextView title;
        ImageView check;
    }

    /**
     * Caches the group row's title, arrow and divider so reused rows skip the lookups.
     */
    static class ParentViewHolder {
        TextView title;
        ImageView arrow;
        View divider;
    }
}
