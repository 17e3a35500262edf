/*
 * Horizontal member-card list that lets the user pick one entry. setData keeps only the entries
 * that are not normal shifts, and the adapter renders that shared items list. A tap on a row
 * toggles the selection through setCheck, leaving at most one entry checked. A tap on the rights
 * child view asks the listener to show that card's rights. Every selection change goes to
 * OnMemberListener.onChangeCheck, which gets null when nothing stays selected.
 */
package com.caltevan.base.member.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.member.adapter.MemberShiftDetailAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益选择
 */

public class MemberShiftDetailView extends LinearLayout {

    private OnMemberListener memberListener;
    private RecyclerView listView;
    /**
     * The adapter is given this same list instance, so it is only changed in place and each change
     * is followed by notifyDataSetChanged. Replacing the list would disconnect it from the
     * adapter.
     */
    private final List<MemberLineResultG> items = new ArrayList<>();
    private MemberShiftDetailAdapter adapter;
    private Context context;

    public MemberShiftDetailView(Context context) {
        super(context);
        initView(context);
    }


    public MemberShiftDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_lib_member_shift_detail, this, true);
        listView = findViewById(R.id.member_shift_list);

        initRecyclerView();
    }


    /**
     * 初始化权益列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutManager);
        adapter = new MemberShiftDetailAdapter(items);
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_member_list_rights) {
                    OnMemberListener listener = memberListener;
                    if (listener != null)
                        memberListener.onShowRight(items.get(position).getMemberCardId(), position);

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选中和没有选中的时候，都触发
                setCheck(position);
            }
        });
    }


    /**
     * 设置勾选
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCheck(int position) {
        MemberLineResultG info = null;
        // Toggle rule: tapping the checked entry unchecks it and reports null, and tapping any
        // other entry checks only that one. With three items and item 1 checked, setCheck(1)
        // leaves all three unchecked and reports null, while setCheck(2) marks only item 2 and
        // reports it. An index outside items throws IndexOutOfBoundsException.
        if (items.get(position).isCheck()) {
            items.get(position).setCheck(false);
        } else {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheck(i == position);
            }
            info = items.get(position);
        }
        adapter.notifyDataSetChanged();
        if (this.memberListener != null) {
            this.memberListener.onChangeCheck(info);
        }
    }


    /**
     * 初始化数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<MemberLineResultG> list) {
        // Entries marked as normal shifts are dropped, so the positions used by setCheck and
        // setUseRight refer to the filtered list. The check flags of the kept entries stay as
        // supplied.
        items.clear();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isNormalShift())
                items.add(list.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    public void setUseRight(int rightState) {
        // This method only selects and never deselects. If the entry is already checked, nothing
        // happens and the listener is not called.
        if (!items.get(rightState).isCheck()) {
            // 调用重新勾选方法来设置选中状态
            setCheck(rightState);
        }
    }

    public void setMemberListener(OnMemberListener listener) {
        this.memberListener = listener;
    }

    public interface OnMemberListener {

        void onChangeCheck(MemberLineResultG memberLineResultG);

        void onShowRight(String memberCardId, int position);

    }

}
