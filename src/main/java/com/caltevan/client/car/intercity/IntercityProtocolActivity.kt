/*
 * Shows three tabbed fragments for one intercity shift: the car-use agreement, the booking notes
 * and the refund and change rules. It opens on a tab chosen by the caller. initCreate reads the
 * extras before building the tabs because the tabs need the shift and the departure coordinates.
 */
package com.caltevan.client.car.intercity

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.caltevan.car.client.R
import com.caltevan.client.data.entity.car.QuickShiftDetailResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BaseCarView
import com.caltevan.client.mvp.BlankPresenter
import app.databinding.TabFullBinding
import app.databinding.TicketRequestClient

class IntercityProtocolActivity : BaseCarActivity<BlankPresenter, TabFullBinding>(), BaseCarView {

    private var shiftDetail: QuickShiftDetailResult? = null
    private var position = 0
    private var fromLatitude: String? = null
    private var fromLongitude: String? = null

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(this, this, TicketRequestClient())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_protocol)

        loadExtras()

        initTabs()
    }

    private fun loadExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            shiftDetail = bundle.getParcelable("shiftDetail")
            // getInt returns 0 when "position" is absent, so the first tab opens by default.
            position = bundle.getInt("position")
            fromLatitude = bundle.getString("fromLatitude")
            fromLongitude = bundle.getString("fromLongitude")
        }
    }

    private fun initTabs() {
        // Without a shiftDetail extra, no fragments are created and no tabs are initialized.
        shiftDetail?.let { shift ->
            val fragments = arrayOf<Fragment>(
                    IntercityProtocolFragment.newInstance(shift, 0),
                    IntercityProtocolFragment.newInstance(shift, 1),
                    IntercityProtocolFragment.newInstance(shift, 2, fromLatitude, fromLongitude)
            )
            val list = arrayListOf(*fragments)
            // The titles must follow the fragment indices 0, 1 and 2, and only the rules fragment
            // at index 2 receives the departure coordinates.
            val titles = arrayOf("用车协议", "预订须知", "退改签规则")
            mDataBinding.tabFull.let { full ->
                full.initTab(this, list, *titles)
                // position indexes this three-tab list, so callers pass a value from 0 to 2.
                full.setCurrentItem(position)
                full.setTabSelectColor(ContextCompat.getColor(this, R.color.blue_8), ContextCompat.getColor(this, R.color.text_dim))
            }
        }
    }
}
