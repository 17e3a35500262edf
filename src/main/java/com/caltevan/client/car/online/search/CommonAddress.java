/*
 * Activity that lists common addresses and lets the user set, edit or delete them. The adapter is
 * built on the presenter's own addresses list, so presenter changes show only after the presenter
 * calls back notifyAddressList or notifyDeleteSucceed. Startup must fill default entries first,
 * then build the list view, then load the saved addresses. Editing opens SetAddress for a result,
 * and a result code of 1 reloads the list.
 */
package com.caltevan.client.car.online.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.CommonAddressAdapter;
import com.caltevan.client.car.online.presenter.CommonAddressPresenter;
import com.caltevan.client.data.enums.CarAddressType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.databinding.CarOrderApi;
import app.databinding.TitleListBinding2;

public class CommonAddress
        extends BaseCarActivity<CommonAddressPresenter,TitleListBinding2>
        implements CommonAddressPresenter.AddressView{

    private CommonAddressAdapter addressAdapter;
    /**
     * The adapter shares mPresenter.addresses rather than a copy, so the list must already exist
     * when this runs.
     */
    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.itemList.setLayoutManager(manager);
        addressAdapter = new CommonAddressAdapter(mPresenter.addresses);
        mDataBinding.itemList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap on a whole row opens the editor only for an unset entry; set entries are
                // edited through the row's edit button.
                if(!mPresenter.addresses.get(i).isSet()){
                    openAddressEditor(i);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();
                if(id == R.id.item_address_edit){
                    openAddressEditor(i);
                }else if(id == R.id.item_address_delete){
                    mPresenter.deleteAddress(i);
                }
            }
        });
        mDataBinding.itemList.setAdapter(addressAdapter);
    }

    private void openAddressEditor(int position){
        Intent intent = new Intent(mContext,SetAddress.class);
        intent.putExtra("pageType",1);
        // an unset address is passed as a null extra
        intent.putExtra("addressInfo",mPresenter.addresses.get(position).isSet()
                ? (Parcelable) mPresenter.addresses.get(position) : (Parcelable) null);
        // Row 0 maps to HOME and every other row to WORK, so the list order is taken to be home
        // first, then work.
        CarAddressType addressType = position == 0 ? CarAddressType.HOME : CarAddressType.WORK;
        intent.putExtra("addressType",addressType.getType());
        // Request code 1 is passed here, but onActivityResult checks only the result code.
        customStartActivity(intent,1);
    }

    @Override
    protected CommonAddressPresenter initPresenter() {
        return new CommonAddressPresenter(this,this,new CarOrderApi());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext,R.layout.activity_car_common_address);
        // This must run before initRecyclerView, because the adapter is constructed on this list.
        mPresenter.initDefaultAddresses();
        initRecyclerView();
        mPresenter.loadAddressList();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyAddressList() {
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDeleteSucceed(int i) {
        ToastUtil.showShortToast(mContext,"常用地址已删除");
        // The entry is cleared before notifyItemChanged so the redrawn row shows as unset rather
        // than the deleted address.
        mPresenter.resetAddressSet(i);
        addressAdapter.notifyItemChanged(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 1, such as a cancelled editor, leaves the list as it is
        // without reloading.
        if(resultCode == 1){
            ToastUtil.showShortToast(mContext,"常用地址设置成功");
            mPresenter.loadAddressList();
        }
    }
}
