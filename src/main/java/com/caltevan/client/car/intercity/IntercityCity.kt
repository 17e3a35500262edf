/*
 * Lets the user pick a departure city (type 0) or a destination city (type 1) for intercity
 * travel. The screen shows an indexed city list, a search overlay, and a header with the located
 * city and history. initCreate reads the intent extras, works out the history bucket, asks the
 * presenter to load cities, and then builds the views. The presenter reports back through the
 * notify callbacks. selectCity saves the pick to history and then either forwards to the site
 * picker or returns the city to the caller.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PageBinding
import app.databinding.TicketRequestClient
import com.caltevan.base.widget.tmap.OnSimplifyListener
import com.caltevan.car.client.R
import com.caltevan.client.car.handy.HandySiteActivity
import com.caltevan.client.car.intercity.adapter.IntercityCityAdapter
import com.caltevan.client.car.intercity.adapter.IntercitySearchAdapter
import com.caltevan.client.car.intercity.presenter.IntercityCityPresenter
import com.caltevan.client.car.intercity.widget.IntercityHeadView
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.enums.CarPageType
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.SoftInput
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 城际出行 - 选择出发城市/目的城市
 */
class IntercityCity : BaseCarActivity<IntercityCityPresenter, PageBinding>(),
    IntercityCityPresenter.CityView {
    private var cityAdapter: IntercityCityAdapter? = null
    private var searchAdapter: IntercitySearchAdapter? = null
    private var headView: IntercityHeadView? = null//头部控件

    /**
     * 位置信息
     */
    private var location: LocationBean? = null

    /**
     * 0-city 1-destination
     */
    private var type = 0

    /**
     * 列表管理
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Departure city passed in by the caller; it is used to load destinations, in the empty-search
     * text and when forwarding to HandySiteActivity.
     */
    private var startCity: CarCityResult? = null
    /**
     * History bucket: 2/3 for normal departure/destination, 4/5 in handy-bus mode, and 0 when
     * extras are missing or the type is unknown.
     */
    private var pageMode: Int = 0
    private var bizTabCode: String = ""

    /**
     * The presenter holds this activity as its CityView, so its loads end in the notify callbacks
     * below.
     */
    override fun initPresenter(): IntercityCityPresenter {
        return IntercityCityPresenter(mContext, this, TicketRequestClient())
    }


    /**
     * 返回城市
     */
    private fun selectCity(result: CarCityResult) {
        // Closes the soft keyboard before the screen finishes, whichever path is taken below.
        hideKeyboard()

        // 根据当前城市类型决定保存到哪个 pageMode 的历史记录
        // type=0 是出发城市，type=1 是目的城市
        val newPageMode = if (mPresenter!!.isHandyBusMode()) {
            if (type == 0) 4 else 5
        } else {
            if (type == 0) 2 else 3
        }
        mPresenter!!.saveHistory(result, newPageMode, bizTabCode)
        //出发城市跳转站点选择界面(如果从站点进来,直接返回城市选择界面的结果)
        val pageType = mPageType != CarPageType.INTERCITY_SITE.type
        // A handy-bus departure chosen outside the site page goes on to HandySiteActivity.
        // FLAG_ACTIVITY_FORWARD_RESULT passes that screen's result straight to this activity's
        // caller.
        if (mPresenter!!.isHandyBusMode() && type == 0 && pageType) {
            val intent = Intent(this, HandySiteActivity::class.java)
            intent.putExtra("bizTabCode", bizTabCode)
            intent.putExtra("location", result)
            intent.putExtra("startCity", startCity)
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("city", result)
            // The result code is the type, so the caller can tell a departure result (0) from a
            // destination result (1).
            setResult(type, intent)
        }
        finish()
    }

    /**
     * 定位
     * @param isLoadCity isLoadCity
     */
    private fun locate(isLoadCity: Boolean) {
        // On failure the header shows a failure text. On success the raw location is kept for
        // notifyLocationCity and the presenter resolves a city from the coordinates.
        doLocation(isLoadCity,
            "授权位置权限，将用于帮助您便捷查找当前出发城市",
            object : OnSimplifyListener {
                override fun onFailed(msg: String) {
                    if (headView != null) headView!!.setLocation("定位失败", false)
                }

                override fun onSuccess(bean: LocationBean) {
                    location = bean
                    mPresenter!!.locateCity(bean.latitude, bean.longitude)
                }
            })
    }

    /**
     * 收起键盘
     */
    private fun hideKeyboard() {
        SoftInput.hideSoftInput(
            mContext,
            mDataBinding!!.searchWidget.editView
        )
    }

    /**
     * 显示清空Popup
     */
    private fun showClearPopup() {
        textPopup = TextPopup(this)
            .setType(TextPopup.TEXT_TWO_BUTTON)
            .setText("历史记录清除后不可恢复，确认要清空吗？")
            .setButton("取消", "确认")
            .setOnRightListener {
                // Clears only the history of the current pageMode and bizTabCode.
                mPresenter!!.clearHistory(pageMode, bizTabCode)
            }.showPopup()
    }

    /**
     * 初始化头部
     */
    private fun initHeadView() {
        // The boolean tells the header whether this is the departure screen.
        headView = IntercityHeadView(this, type == 0)
        headView!!.setOnHeadListener(object : IntercityHeadView.OnHeadListener {
            override fun onCity() {
                val result = mPresenter!!.getLocationCity()
                // The located city stays null until the presenter resolves one, so a tap before
                // that does nothing.
                if (result != null)
                    selectCity(CarCityResult(result))
            }

            override fun onClear() {
                showClearPopup()
            }

            override fun onHistory(result: CarCityResult) {
                selectCity(result)
            }

            override fun onLocation() {
                locate(true)
            }
        })
        // Needs cityAdapter to exist, which is why initCityList creates the adapter before calling
        // initHeadView.
        cityAdapter?.addHeaderView(headView)
        // Only the departure screen locates on open; tapping location later calls locate(true).
        if (type == 0) {
            locate(false)
        }
        mPresenter!!.loadHistoryCities(pageMode, bizTabCode)
    }

    /**
     * 初始化城市列表
     */
    private fun initCityList() {
        layoutManager = LinearLayoutManager(mContext)
        mDataBinding!!.listRecycler.setLayoutManager(layoutManager)
        // The adapter is given the presenter's city list, so notifyCity only has to refresh it.
        cityAdapter = IntercityCityAdapter(this, mPresenter!!.getCityList())
        mDataBinding!!.listRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selectCity(mPresenter!!.getCityList()[position]!!)
            }
        })
        // Runs after the adapter exists but before it is attached to the RecyclerView.
        initHeadView()
        mDataBinding!!.listRecycler.setAdapter(cityAdapter)
    }

    /**
     * 初始化搜索列表
     */
    private fun initSearchList() {
        val searchLayoutManager = LinearLayoutManager(mContext)
        mDataBinding!!.secondaryRecycler.setLayoutManager(searchLayoutManager)
        searchAdapter = IntercitySearchAdapter(this, mPresenter!!.getSearchResultList())
        mDataBinding!!.secondaryRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selectCity(mPresenter!!.getSearchResultList()[position]!!)
            }
        })
        mDataBinding!!.secondaryRecycler.setAdapter(searchAdapter)
        // Searching hides the main list behind the overlay; results arrive through notifySearch.
        mDataBinding!!.searchWidget.setOnSearchCallBack { key ->
            mDataBinding!!.overlayFrame.visibility = View.VISIBLE
            mDataBinding!!.contentFrame.visibility = View.GONE
            mPresenter!!.search(key)
        }
        // Deleting the query restores the main list.
        mDataBinding!!.searchWidget.setOnDeleteCallBack {
            mDataBinding!!.overlayFrame.visibility = View.GONE
            mDataBinding!!.contentFrame.visibility = View.VISIBLE
            hideKeyboard()
        }
        mDataBinding!!.searchWidget.setSearchCancel {
            exit()
        }
    }

    /**
     * 初始化控件
     */
    private fun initViews() {
        initCityList()
        initSearchList()
        //设置滑动条监听
        mDataBinding!!.indexSideBar.setOnTouchingLetterChangedListener { indexStr: String ->
            val position = mPresenter!!.indexOfLetter(indexStr[0])
            if (position != -1) {
                //从position定位到可视区域
                mDataBinding!!.listRecycler.scrollToPosition(position)
                //移动到最上面的位置
                if (layoutManager != null) {
                    // Puts the item at position + 1 at the top edge with offset 0; the adapter
                    // carries the header view ahead of the city rows.
                    layoutManager!!.scrollToPositionWithOffset(position + 1, 0)
                }
                if (layoutManager != null) {
                    layoutManager!!.stackFromEnd = false
                }
            }
        }
        mDataBinding!!.headerTitle.setOnBackListener {
            exit()
        }
    }

    private fun exit() {
        hideKeyboard()
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyCity() {
        cityAdapter?.notifyDataSetChanged()
        // The side bar letters are refreshed together with the list so that they match the loaded
        // sections.
        mDataBinding!!.indexSideBar.setBar(mPresenter!!.sectionLetters)
    }

    override fun notifyHistoryCity() {
        headView?.setHistory(mPresenter!!.getHistoryList())
    }

    override fun notifyLocationCity() {
        // Prefers the presenter's customName and falls back to the raw located city name. Service
        // counts as available only when open equals "1", so a null city gives false.
        val displayName = mPresenter!!.getLocationCity()?.customName ?: location?.city
        val isAvailable = mPresenter!!.getLocationCity()?.open == "1"
        headView?.setLocation(displayName, isService = isAvailable)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifySearch() {
        // The adapter is notified in both branches so old rows are cleared. For type 0 the empty
        // text names only the query; for type 1 it names the start city and the query.
        if (mPresenter!!.getSearchResultList().isNotEmpty()) {
            mDataBinding!!.emptyPage.visibility = View.GONE
            searchAdapter?.notifyDataSetChanged()
        } else {
            mDataBinding!!.emptyPage.visibility = View.VISIBLE
            searchAdapter?.notifyDataSetChanged()
            val emptyStr =
                if (type == 0) "暂无“${mDataBinding!!.searchWidget.text}”出发的线路"
                else "暂无“${startCity?.displayCurName}-${mDataBinding!!.searchWidget.text}”的线路"
            mDataBinding!!.emptyPage.setText(emptyStr)
        }
    }

    override fun initCreate() {
        // The binding must be set before any view below is touched.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_city)
        //解析数据
        val bundle = intent.extras
        // Without extras, type and pageMode stay 0 and no cities are loaded, yet the views are
        // still built.
        if (bundle != null) {
            type = bundle.getInt("type")
            bizTabCode = bundle.getString("bizTabCode") ?: ""
            // 计算 pageMode 用于历史记录隔离
            pageMode = when (type) {
                0 -> if (mPresenter!!.isHandyBusMode()) 4 else 2
                1 -> if (mPresenter!!.isHandyBusMode()) 5 else 3
                else -> 0
            }
            // Read before the loads below, because destination loading depends on it.
            startCity = bundle.getParcelable<CarCityResult>("startCity")
            mDataBinding!!.headerTitle.title = getString(if (type == 0) R.string.select_departure else R.string.select_destination)
            mDataBinding!!.searchWidget.setHint(if (mPresenter!!.isHandyBusMode()) "请输入城市，支持中文/拼音/首字母" else "请输入城市/站点，支持中文/拼音/首字母")
            // Departure loads cities by the presenter's mode; destination loads cities for the
            // given start city.
            if (type == 0) {
                mPresenter!!.loadCitiesByMode()
            } else {
                mPresenter!!.loadCitiesForStation(startCity)
            }
        }
        // Views are built after the loads are requested; filled lists arrive later through
        // notifyCity.
        initViews()
    }
}
