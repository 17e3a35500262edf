/*
 * Shows the user's saved addresses in a list and lets them add, edit or delete entries. The
 * presenter owns the address list and does the loading and deleting, and this activity only draws
 * rows and routes clicks. The presenter reports back through notifyAddressList and
 * notifyDeleteSucceed. Editing opens SetAddress for a result, and a result code of 1 reloads the
 * list.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCommonAddressBinding;
import com.caltevan.client.car.online.adapter.CommonAddressAdapter;
import com.caltevan.client.car.online.presenter.CommonAddressPresenter;
import com.caltevan.client.data.enums.CarAddressType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;

/**
 * 常用地址设置页面
 */
public class CommonAddress extends BaseCarActivity<CommonAddressPresenter, ActivityCarCommonAddressBinding> implements CommonAddressPresenter.AddressView {

    /**
     * Built around the presenter's mAddressList, so changes the presenter makes to that list
     * appear only after one of the notify calls.
     */
    private CommonAddressAdapter adapter;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_common_address);
        // The presenter's initAddress runs before initRecyclerView, which hands
        // mPresenter.mAddressList to the adapter, and the list is fetched last.
        mPresenter.initAddress();
        initRecyclerView();
        mPresenter.getAddressList();
    }

    @Override
    protected CommonAddressPresenter initPresenter() {
        return new CommonAddressPresenter(this, this, new OnlineModel());
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.commonAddressRecycler.setLayoutManager(manager);
        adapter = new CommonAddressAdapter(mPresenter.mAddressList);
        mDataBinding.commonAddressRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id: the edit button opens the editor and the
                // delete button asks the presenter to delete that position.
                int id = view.getId();
                if (id == R.id.item_address_edit) {
                    startEditAddress(position);
                } else if (id == R.id.item_address_delete) {
                    mPresenter.deleteAddress(position);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the editor only for an entry that is not set yet; set
                // entries change through their edit button.
                if (!mPresenter.mAddressList.get(position).isSet()) {
                    startEditAddress(position);
                }
            }
        });
        mDataBinding.commonAddressRecycler.setAdapter(adapter);
    }

    /**
     * 跳转编辑地址
     *
     * @param position 地址索引
     */
    private void startEditAddress(int position) {
        startSetAddressActivity(position);
    }

    /**
     * 打开地址设置界面
     *
     * @param position 常用地址索引
     */
    private void startSetAddressActivity(int position) {
        Intent intent = new Intent(mContext, SetAddress.class);
        intent.putExtra("pageType", 1);
        // An entry is passed only when it is set, otherwise null; the cast throws
        // ClassCastException if the entry is not Serializable.
        intent.putExtra("addressInfo", mPresenter.mAddressList.get(position).isSet() ? (Serializable) mPresenter.mAddressList.get(position) : null);
        // Index 0 maps to HOME and any other index to WORK, so position 1 gives WORK.
        intent.putExtra("addressType", position == 0 ? CarAddressType.HOME.getType() : CarAddressType.WORK.getType());
        customStartActivity(intent, 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyAddressList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDeleteSucceed(int position) {
        ToastUtil.showShortToast(mContext, "常用地址已删除");
        // After a delete the presenter resets that entry, and only that row is redrawn.
        mPresenter.reSetAddress(position);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code of 1 used on launch is ignored.
        if (resultCode == 1) {
            ToastUtil.showShortToast(mContext, "常用地址设置成功");
            mPresenter.getAddressList();
        }
    }
}
