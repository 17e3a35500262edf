/*
 * Keeps a two-slot list of saved addresses, home in slot 0 and work in slot 1, and fills those
 * slots from the server's address list. initDefaultAddresses must run before loadAddressList or
 * deleteAddress, because both index slots 0 and 1 directly. The view is shown a loading state for
 * each request and is told by position when the list or a deletion changes. resetAddressSet
 * changes only the local flag and makes no request.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.enums.CarAddressType;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi;

public class CommonAddressPresenter extends BaseCarPresenter<CommonAddressPresenter.AddressView,CarOrderApi> {

    /**
     * Read by position: index 0 is home and index 1 is work once initDefaultAddresses has run, and
     * the view's positions must follow the same order.
     */
    public List<CommonAddressResultG> addresses = new ArrayList<>();

    public CommonAddressPresenter(Context context, AddressView view, CarOrderApi model) {
        super(context, view, model);
    }

    public void  loadAddressList(){

        Map<String,String> params = new HashMap<>(1);
        // The address list is requested for the current user by sending the application's user
        // token under the key userNo.
        params.put("userNo", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.listAddress(params, new SingleCallBack<BaseResult<List<CommonAddressResultG>>>() {
            @Override
            public void onResult(BaseResult<List<CommonAddressResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    List<CommonAddressResultG> result_addresses = result.getBody();
                    if (result_addresses != null){
                        for (int i =0; i < result_addresses.size() ; i++){
                            // Server entries are routed by type, and entries of any other type are
                            // skipped. If two home entries arrive, the later one's data ends up in
                            // slot 0.
                            if (result_addresses.get(i).getType().equals(CarAddressType.HOME.getType())){
                                addresses.get(0).setData(result_addresses.get(i));
                            }else if (result_addresses.get(i).getType().equals(CarAddressType.WORK.getType())){
                                addresses.get(1).setData(result_addresses.get(i));
                            }
                        }
                        // The view is notified only on success with a non-null body; otherwise it
                        // gets stopLoading alone and the slots keep their previous data.
                        mView.notifyAddressList();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void deleteAddress(final int position){
        List<String> list_addressNo = new ArrayList<>();
        // The delete API takes a batch, so the single address number at this slot is wrapped in a
        // one-element list.
        list_addressNo.add(addresses.get(position).getAddressNo());

        Map<String,Object> params = new HashMap<>(1);
        params.put("addressNoList",list_addressNo);

        mView.loading();
        mModel.deleteBatchAddress(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // The local list is not changed here; the view receives the position and
                    // updates its own display.
                    mView.notifyDeleteSucceed(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Appends rather than replaces, so a second call leaves four entries, and loadAddressList
     * still fills only the first two. Both placeholders start with set = false until server data
     * arrives.
     */
    public void initDefaultAddresses(){
        CommonAddressResultG home = new CommonAddressResultG();
        home.setType(CarAddressType.HOME.getType());
        home.setSet(false);
        addresses.add(home);

        CommonAddressResultG work = new CommonAddressResultG();
        work.setType(CarAddressType.WORK.getType());
        work.setSet(false);
        addresses.add(work);
    }

    public void resetAddressSet(int position){
        addresses.get(position).setSet(false);
    }

    public interface AddressView extends BaseCarView{


        void notifyAddressList();

        void notifyDeleteSucceed(int position);
    }
}
