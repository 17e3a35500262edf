/*
 * Shows the charter screen as a tabbed slider holding two child fragments, one for day charters
 * and one for classic routes. Both children exist from construction, so reSetLocation can pass a
 * location to them through the shared fields. onCreateView inflates the binding before building
 * the slider.
 */
package com.caltevan.client.car.charter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarCharterBinding;
import com.caltevan.client.car.charter.presenter.CharterPresenter;
import com.caltevan.client.data.bean.CarCharterBean;
import com.caltevan.client.http.model.CharterModel;
import com.caltevan.client.mvp.CarBaseFragment;
import com.caltevan.lib.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desciption 包车
 */
public class CharterFragment extends CarBaseFragment<CharterPresenter,FragmentCarCharterBinding> implements CharterPresenter.CharterView {

    /**
     * Created with this fragment rather than in onCreateView, so the same instances go to the
     * slider and later receive locations.
     */
    private CharterDayFragment dayFragment = new CharterDayFragment();
    private CharterLineFragment lineFragment = new CharterLineFragment();

    private void initSlider(){
        // Tab icons and labels, listed in the same order as the fragments added below.
        CarCharterBean [] fragmentBeans = new CarCharterBean[]{
                new CarCharterBean(R.mipmap.car_charter_day_icon, "按天包车"),
                new CarCharterBean(R.mipmap.car_charter_line_icon, "经典线路"),
        };
        List fragmentList = new ArrayList<>();
        fragmentList.add(dayFragment);
        fragmentList.add(lineFragment);
        mDataBinding.charterSlider
                .initTab(getChildFragmentManager(), fragmentList, fragmentBeans);
    }


    @Override
    protected void initWifi() { }

    @Override
    protected CharterPresenter initPresenter() {
        // Gives the presenter this fragment as its view and a new CharterModel.
        return new CharterPresenter(mContext,this,new CharterModel());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_charter, container, false);
        // Must follow the inflate above, because initSlider reads mDataBinding.
        initSlider();
        return mDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void reSetLocation(LocationBean location) {
        // Passes the same location to each child fragment in turn.
        if(dayFragment != null){
            dayFragment.reSetLocation(location);
        }
        if(lineFragment !=null){
            lineFragment.reSetLocation(location);
        }
    }
}
