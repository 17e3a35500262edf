/*
 * Feeds an expandable list from two fixed arrays: group titles, and for each group an array of
 * HTML rule texts that every child row renders in a WebView. Group rows reuse recycled views
 * through a holder kept in the view tag and turn an arrow icon by expanded state. The map
 * remembers the last state seen per group, so the arrow is animated only when that state changes.
 * Observers are never stored, so later edits to the arrays are not reported to the list.
 */
package com.caltevan.base.coupon.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.base.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用规则
 */
public class CouponRuleAdapter implements ExpandableListAdapter {
    private Context context;

    private String[] groupTitle;
    /**
     * Must have at least as many rows as groupTitle has entries; getChildrenCount indexes it by
     * group position.
     */
    private String[][] childDec;

    /**
     * 记录各组的展开状态
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public CouponRuleAdapter(Context context, String[] groupTitle, String[][] childDec) {
        this.groupTitle = groupTitle;
        this.childDec = childDec;
        this.context = context;
        for (int i = 0; i < groupTitle.length; i++) { //默认情况下都是不展开的
            map.put(i, false);
        }
    }

    /**
     * Observers are dropped, so the list is never told to refresh; the arrays are read as they
     * stand on each call.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return groupTitle.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childDec[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitle[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childDec[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, which stay stable only because the arrays never change size.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lib_coupon_expandable_groups, parent, false);
            holder = new GroupViewHolder();
            holder.title = convertView.findViewById(R.id.coupon_lib_rule_title_name);
            holder.icon = convertView.findViewById(R.id.coupon_lib_rule_title_icon);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.title.setText(groupTitle[groupPosition]);

        // The map entry is updated only on a change, so a rebind with the same state neither
        // animates nor writes.
        if (map.get(groupPosition) != isExpanded) {
            float rotation = holder.icon.getRotation();
            // 点击进行动画
            if (isExpanded && rotation != 180) { //展开，由下变上
                rotateArrow(holder.icon, isExpanded);
            } else if (!isExpanded && rotation != 0) { //收起，由上变下
                rotateArrow(holder.icon, !isExpanded);
            }
            map.put(groupPosition, isExpanded);
        }

        // Fixes the final angle directly, so a recycled view taken from another group also shows
        // the right arrow.
        holder.icon.setRotation(isExpanded ? 180 : 0);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view with its own WebView is inflated for every child
        // bind.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_lib_coupon_expandable_childs, parent, false);
        ChildViewHolder holder = new ChildViewHolder();

        holder.contentView = convertView.findViewById(R.id.coupon_lib_rule_content);
        convertView.setTag(holder);
        // The HTML string is loaded directly with an empty base URL and UTF-8 encoding.
        holder.contentView.loadDataWithBaseURL("", childDec[groupPosition][childPosition], "text/html", "UTF-8", "");

        holder.contentView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        holder.contentView.setWebChromeClient(null);
        holder.contentView.setWebViewClient(null);
        // Passing true clears disk cache files as well as the memory cache.
        holder.contentView.clearCache(true);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    /**
     * For group 2, child 3 this gives 0x8000000200000003; the group id keeps 31 bits and the child
     * id 32.
     */
    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Child ids set the top bit, with the group id above the child id.
        return 0x8000000000000000L | ((groupId & 0x7FFFFFFFL) << 32) | (childId & 0xFFFFFFFFL);
    }

    /**
     * Top bit clear, so a group id never equals a child id; group 2 yields 0x0000000200000000.
     */
    @Override
    public long getCombinedGroupId(long groupId) {
        return (groupId & 0x7FFFFFFFL) << 32;
    }

    /**
     * 箭头转过来转过去
     */
    public static void rotateArrow(ImageView iv, boolean isExpanded) {

        // Pivots at the icon's centre, so the arrow turns in place.
        float pivotX = iv.getWidth() / 2f;
        float pivotY = iv.getHeight() / 2f;

        float fromDegrees = 0f;
        float toDegrees = 0f;

        // true turns from 180 to 0 degrees, false from 0 to 180.
        if (isExpanded) {
            fromDegrees = 180f;
            toDegrees = 0f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        // Keeps the end angle after the 100 ms animation instead of snapping back.
        animation.setFillAfter(true);
        iv.startAnimation(animation);
    }


    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Empty when there are no groups.
        return getGroupCount() == 0;
    }

    static class GroupViewHolder {
        TextView title;
        ImageView icon;
    }

    static class ChildViewHolder {
        WebView contentView;
    }
}
