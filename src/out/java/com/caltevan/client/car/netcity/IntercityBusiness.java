/*
 * A host fragment whose container shows one child fragment, picked from the first entry of a tab
 * list that its presenter builds from the business configuration. On view creation it asks the
 * presenter to load that configuration. The presenter calls back into notifyTab whenever the tab
 * list changes. The presenter holds the tab list and the child fragment instances; this fragment
 * reads them to fill the container and removes them again in onDestroy. Location updates go to
 * whatever fragment is in the container at that moment.
 */
package com.caltevan.client.car.netcity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarIntercityBusinessBinding;
import com.caltevan.client.car.netcity.presenter.IntercityBusinessPresenter;
import com.caltevan.client.data.enums.CarBizTab;
import com.caltevan.client.http.model.NetCityModel;
import com.caltevan.client.mvp.BaseCarFragment;
import com.caltevan.lib.bean.LocationBean;

import java.util.ArrayList;

public class IntercityBusiness extends BaseCarFragment<IntercityBusinessPresenter,FragmentCarIntercityBusinessBinding> implements IntercityBusinessPresenter.NetCityView{

    @Override
    protected IntercityBusinessPresenter initPresenter() {
        return new IntercityBusinessPresenter(mContext,this,new NetCityModel());
    }

    @Override
    public void notifyTab() {
        // An empty tab list leaves the container untouched, and only tab 0 decides the child. For
        // example, if tab 0 maps to MAP_HIRE, getFragment returns a NetCityFragment and getBizNo
        // gives CAR_HIRE's type as the bizNo argument.
        if (mPresenter.mTabBean.size() > 0) {
            CarBizTab carBizTab = CarBizTab.typeOf(mPresenter.mTabBean.get(0).getTabNo());
            BaseCarFragment<?, ?> mCurrentFragment = mPresenter.getFragment(carBizTab);
            FragmentManager fm = getFragmentManager();
            String bizNo = mPresenter.getBizNo(carBizTab).getType();
            if (fm != null && mCurrentFragment != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                // The tab's type string is the fragment tag, so each business kind gets a distinct
                // tag in the container.
                transaction.replace( R.id.car_intercity_business_layout, mCurrentFragment, carBizTab.getType());
                Bundle bundle = new Bundle();
                // The cast relies on the presenter always creating mTabBean as an ArrayList. The
                // arguments go onto an instance getFragment has just created, so it is not yet
                // attached.
                bundle.putParcelableArrayList("tabBeans", (ArrayList) mPresenter.mTabBean);
                bundle.putString("bizNo", bizNo);
                mCurrentFragment.setArguments(bundle);
                // commitAllowingStateLoss does not throw if this runs after state was saved, for
                // example from a late network callback, but the swap may then be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_car_intercity_business, container, false);
        // When cached configuration exists, this can call notifyTab and run a transaction
        // synchronously, before the inflated view is returned.
        mPresenter.getSystemConfig();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cleanup is skipped while the activity is finishing. Otherwise the children the presenter
        // created are removed, or destroyed directly when no FragmentManager is available.
        if (!mContext.isFinishing()) {
            if (mPresenter.intercityFragment != null) {
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    fm.beginTransaction()
                            .remove(mPresenter.intercityFragment).commitAllowingStateLoss();
                } else {
                    mPresenter.intercityFragment.onDestroy();
                }
            }
            if (mPresenter.netCityFragment != null) {
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    fm.beginTransaction()
                            .remove(mPresenter.netCityFragment).commitAllowingStateLoss();
                } else {
                    mPresenter.netCityFragment.onDestroy();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void reSetLocation(LocationBean locationBean) {
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager!=null){
            // The location is forwarded only if the container's current fragment is a
            // BaseCarFragment.
            Fragment baseFragment = fragmentManager.findFragmentById(R.id.car_intercity_business_layout);
            if(baseFragment!=null&&baseFragment instanceof BaseCarFragment){
                ((BaseCarFragment)baseFragment).reSetLocation(locationBean);
            }
        }
    }

}
