/*
 * Lets the user pick a cancellation reason for an order and submit it. initCreate reads orderNo
 * and isCoupon from the launching intent, builds the expandable list over the presenter's reasons,
 * and asks the presenter to load them; the presenter calls notifyReasonList once they arrive. Each
 * child click leaves at most the clicked sub-item checked, and that choice turns the submit button
 * on or off. Submitting sends that sub-item's description, or the free text from the last group's
 * field when it is showing and non-empty. Back, from the title bar or the hardware key, returns
 * isCoupon to the caller and closes the page.
 */
package com.caltevan.client.car.online;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.ReasonExpandableAdapter;
import com.caltevan.client.car.online.presenter.OnlineCancelReasonPresenter;
import com.caltevan.client.data.entity.online.CancelReasonResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;

import app.databinding.CarOrderApi;
import app.databinding.ExpandableListBinding;

public class OnlineCancelReason extends BaseCarActivity<OnlineCancelReasonPresenter, ExpandableListBinding> implements
        OnlineCancelReasonPresenter.ReasonView {

    private ReasonExpandableAdapter adapter;
    private String orderNo;
    private boolean isCoupon;

    /**
     * Runs when a group expands. The last group is the free-text reason, so expanding it shows the
     * input field and expanding any other group hides it. Every other group is then collapsed, so
     * only one stays open. Example: with 4 groups, expanding group 3 shows the field and collapses
     * groups 0 to 2.
     */
    private void collapseOtherGroups(int pPosition) {
        if (pPosition == mPresenter.reasons.size() - 1) {
            mDataBinding.editText.setVisibility(View.VISIBLE);
        } else {
            if (mDataBinding.editText.getVisibility() == View.VISIBLE) {
                mDataBinding.editText.setVisibility(View.GONE);
            }
        }
        int groupCount = mDataBinding.expandableListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (pPosition != i) {
                mDataBinding.expandableListView.collapseGroup(i);
            }
        }
    }

    /**
     * Click handler for the submit button; it does nothing while no sub-item is checked. Typed
     * text replaces the description only when the field is visible and not empty, so a blank field
     * falls back to the checked item's own text.
     */
    private void submitReason(Void aVoid) {
        CancelReasonResult.SubItem subItem = mPresenter.getCheckedSubItem();
        if (subItem != null) {
            String reason = subItem.getReasonDes();
            if (mDataBinding.editText.getVisibility() == View.VISIBLE) {
                String text = mDataBinding.editText.getText().toString();
                if (!TextUtil.isEmptyString(text)) {
                    reason = text;
                }
            }
            mPresenter.submitCancelReason(orderNo, reason);
        }
    }

    /**
     * Enabled uses the btn_blue_g_4 background and takes clicks; disabled swaps to the
     * pressed-style drawable and ignores clicks.
     */
    private void setSubmitEnabled(boolean isShow) {
        mDataBinding.textView.setBackgroundResource(isShow ? R.drawable.btn_blue_g_4 : R.drawable.shape_blue_press_4);
        mDataBinding.textView.setClickable(isShow);
    }

    private boolean onReasonChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition,
                                       long id) {
        // The new state is the opposite of the clicked item's current one. Clicking an item that
        // is already checked unchecks it and turns submit off.
        boolean isCheck = !mPresenter.reasons.get(groupPosition).getSubItem().get(childPosition).isCheck();
        setSubmitEnabled(isCheck);
        // Choosing a reason from any group but the last clears the text typed for the last group,
        // so that field is empty when it is opened again.
        if (groupPosition != (mPresenter.reasons.size() - 1)) {
            mDataBinding.editText.setText("");
        }
        // Walks every sub-item of every group, giving the clicked one the new state and unchecking
        // all the rest, so only one reason can be checked across all groups.
        for (int g = 0; g < mPresenter.reasons.size(); g++) {
            for (int c = 0; c < mPresenter.reasons.get(g).getSubItem().size(); c++) {
                if (g == groupPosition && c == childPosition) {
                    mPresenter.reasons.get(g).getSubItem().get(c).setCheck(isCheck);
                } else {
                    mPresenter.reasons.get(g).getSubItem().get(c).setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // Returning true tells the list the click was handled.
        return true;
    }

    /**
     * Only the last group owns the free-text field, so only its collapse hides it.
     */
    private void onGroupCollapsed(int groupPosition) {
        if (groupPosition == mPresenter.reasons.size() - 1) {
            if (mDataBinding.editText.getVisibility() == View.VISIBLE) {
                mDataBinding.editText.setVisibility(View.GONE);
            }
        }
    }

    private void initReasonList() {
        adapter = new ReasonExpandableAdapter(this, mPresenter.reasons);
        mDataBinding.expandableListView.setAdapter(adapter);
        mDataBinding.expandableListView.setOnGroupExpandListener(this::collapseOtherGroups);
        mDataBinding.expandableListView.setOnGroupCollapseListener(this::onGroupCollapsed);
        mDataBinding.expandableListView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> onReasonChildClick(parent, view, groupPosition, childPosition, id));
    }

    /**
     * Sends back the isCoupon value read at start, with mPageType as the result code, then closes
     * the page.
     */
    private void doBack() {
        Intent intent = new Intent();
        intent.putExtra("isCoupon", isCoupon);
        mContext.setResult(mPageType, intent);
        finish();
    }

    /**
     * Gives true only when v is an EditText and the touch falls outside its bounds in the window.
     * A null or non-EditText view gives false, so no keyboard is hidden for it. The comparisons
     * are strict, so a touch exactly on an edge counts as outside: a field at left 20 and 300 wide
     * treats x 20 and x 320 as outside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] loc = {0, 0};
            v.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected OnlineCancelReasonPresenter initPresenter() {
        return new OnlineCancelReasonPresenter(this, this, new CarOrderApi());
    }

    // Hides the soft keyboard when a touch lands outside the focused input field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, so a drag that begins in the field and moves out
        // does not hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_online_cancel_reason);
        // Without extras there is no order number, so the page closes right after its layout is
        // set.
        if (getIntent().getExtras() == null) {
            finish();
        } else {
            orderNo = getIntent().getExtras().getString("orderNo");
            isCoupon = getIntent().getExtras().getBoolean("isCoupon", false);
            // The adapter has to exist before loadReasons, because the presenter's callback
            // refreshes it.
            initReasonList();
            mPresenter.loadReasons();
            mDataBinding.titleView.setOnBackListener(this::doBack);
            RxViewUtils.clicks(mDataBinding.textView, this::submitReason);
            // Submit stays off until a reason is checked.
            setSubmitEnabled(false);
        }
    }

    @Override
    public void notifyReasonList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifySubmitSucceed() {
        // The popup's only button runs doBack, so the result goes back to the caller only after
        // the user confirms.
        new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText("提交成功！感谢您的反馈", ContextCompat.getColor(mContext, R.color.black))
                .setButton(getString(R.string.ensure))
                .setOnRightListener(this::doBack)
                .showPopup();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        // Returning false leaves the key unhandled here; keys other than back are ignored.
        return false;
    }
}
