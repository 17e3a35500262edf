/*
 * Shows a list of coupon rules whose check flag can be toggled on tap. The presenter owns ruleList
 * and fills it in loadRules, then calls back notifyRule. The adapter and the click handler both
 * work on that same list, so a toggle changes the presenter's data directly. Setup in initCreate
 * must run in order: content view, status bar, recycler, then loading.
 */
package com.caltevan.base.coupon;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.coupon.adapter.CouponRuleNewAdapter;
import com.caltevan.base.coupon.presenter.CouponRulePresenter;
import com.caltevan.base.databinding.ActivityLibCouponRuleBinding;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class CouponRule  extends BaseLibActivity<CouponRulePresenter, ActivityLibCouponRuleBinding>
        implements CouponRulePresenter.CouponView {

    /**
     * Null until initRecyclerView runs; choiceTab and notifyRule both use it.
     */
    private CouponRuleNewAdapter adapter;

    /**
     * Flips the check flag of the item at position, so false becomes true and true becomes false,
     * then redraws every row. Position must be a valid index into ruleList.
     */
    private void choiceTab(int position) {
        boolean checked = mPresenter.ruleList.get(position).isCheck();
        mPresenter.ruleList.get(position).setCheck(!checked);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.couponLibRuleRecycler.setLayoutManager(linearLayoutManager);
        // The adapter wraps the presenter's ruleList, so notifyRule only has to refresh
        // it.
        adapter = new CouponRuleNewAdapter(mPresenter.ruleList);
        // Simple item taps do nothing; only child-view clicks are handled.
        mDataBinding.couponLibRuleRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Clicks on any other child view are ignored.
                if (view.getId() == R.id.coupon_lib_rule_title_layout) {
                    choiceTab(position);
                }
            }
        });
        mDataBinding.couponLibRuleRecycler.setAdapter(adapter);
    }

    @Override
    protected void initCreate() {
        // The binding is assigned here, so initRecyclerView must come after this line.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_coupon_rule);
        StatusBarUtils.initStatusBar(mContext, R.color.white);
        // The adapter must exist before loadRules is called, because notifyRule uses it.
        initRecyclerView();
        mPresenter.loadRules();
    }

    @Override
    protected CouponRulePresenter initPresenter() {
        return new CouponRulePresenter(this,this,new CouponModel());
    }

    @Override
    public void notifyRule() {
        adapter.notifyDataSetChanged();
    }
}
