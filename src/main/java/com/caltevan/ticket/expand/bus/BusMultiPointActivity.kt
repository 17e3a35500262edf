/*
 * Lets the user pick one bus boarding or alighting point, from a map and a list that mirror each
 * other, and returns it to the caller. Intent extras fill pointBeans, boarding points first and
 * then alighting points; each list position is also written into the matching marker's snippet,
 * which ties markers to rows. A row tap or a marker tap goes through onPointClicked, which leaves
 * exactly one row checked, opens that marker's info window and restyles the confirm label. Tapping
 * the label returns the first checked point as "data" and finishes the activity.
 */
package com.caltevan.ticket.expand.bus

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ticket.binding.BusLineBinding
import com.caltevan.ticket.client.R
import com.caltevan.ticket.data.entity.bus.BusPointBean
import com.caltevan.ticket.data.entity.bus.PointEndBoard
import com.caltevan.ticket.data.entity.bus.PointStartBoard
import com.caltevan.ticket.expand.bus.adapter.MultiPointAdapter
import com.caltevan.ticket.expand.bus.presenter.BusMultiPointPresenter
import com.caltevan.ticket.expand.bus.widget.TxBusMap
import com.caltevan.ticket.mvp.BaseTicketActivity
import com.caltevan.ticket.mvp.model.BusModel
import com.caltevan.ticket.util.RxViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

class BusMultiPointActivity : BaseTicketActivity<BusMultiPointPresenter, BusLineBinding>(),
    BusMultiPointPresenter.BusMultiPointView {

    /**
     * Whichever of these lists is present decides the mode; the code does not stop both from being
     * present.
     */
    private var boardings: ArrayList<PointStartBoard>? = null
    private var alightings: ArrayList<PointEndBoard>? = null
    /**
     * Points already chosen by the caller, matched by id to pre-check a row and open its info
     * window.
     */
    private var choiceStart:PointStartBoard? = null
    private var choiceEnd:PointEndBoard? = null
    /**
     * Row order here is the index space shared with marker snippets, so it must not be reordered
     * after markers are drawn.
     */
    private val pointBeans = ArrayList<BusPointBean>()
    private var adapter: MultiPointAdapter? = null
    /**
     * Builds the info window from the marker's title alone, so it shows whatever name drawMarkers
     * stored there.
     */
    private val infoWindowAdapter: TencentMap.InfoWindowAdapter = object : TencentMap.InfoWindowAdapter{
        private var infoView:View? = null
        override fun getInfoWindow(marker: Marker?): View? {
            if (marker != null) {
                // A new view is inflated on every call; the field holds only the last one.
                infoView = View.inflate(mContext, R.layout.item_ticket_map_address, null)
                infoView?.findViewById<TextView>(R.id.tv_address)?.text = marker.title
                return infoView
            }
            return null
        }
        // Returning null here leaves getInfoWindow's view as the only content.
        override fun getInfoContents(marker: Marker?): View? {
            return null
        }
    }

    override fun initPresenter(): BusMultiPointPresenter {
        return BusMultiPointPresenter(this, this, BusModel())
    }

    /**
     * Order matters: drawMarkers reads the lists and pointBeans filled by loadIntentData, and
     * initViews' button state depends on those check flags.
     */
    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_bus_multi_point)
        loadIntentData()
        initMap()
        initList()
        initViews()
    }

    private fun initViews() {
        if (boardings != null) {
            mDataBinding.label.text = "请选择上车点"
            mDataBinding.titleView.setTitle("选择上车站点")
        }
        // If both lists were passed, this block runs second, so the alighting texts win.
        if (alightings != null) {
            mDataBinding.label.text = "请选择下车点"
            mDataBinding.titleView.setTitle("选择下车站点")
        }
        RxViewUtils.clicks(mDataBinding.label){
            confirmSelection()
        }

        updateConfirmButton()
    }

    private fun initMap() {
        mDataBinding.map.showLocationMark()
        // Puts the camera centre at the middle horizontally and 35% down from the top of the map
        // view.
        mDataBinding.map.tencentMap?.setCameraCenterProportion(0.5f,0.35f)
        drawMarkers()
    }

    private fun loadIntentData() {
        intent.extras?.let {
            boardings = it.getParcelableArrayList("boardings")
            alightings = it.getParcelableArrayList("alightings")
            choiceStart = it.getParcelable("choiceStart")
            choiceEnd = it.getParcelable("choiceEnd")

            // Several rows can start checked, for example one boarding and one alighting match;
            // confirmSelection then takes the first.
            boardings?.forEach { point ->
                pointBeans.add(BusPointBean(startBoard = point, isCheck = (point.id == choiceStart?.id)))
            }

            alightings?.forEach { point ->
                pointBeans.add(BusPointBean(endBoard = point, isCheck = (point.id == choiceEnd?.id)))
            }
        }
    }

    private fun initList(){
        mDataBinding.list.layoutManager = LinearLayoutManager(this)
        adapter = MultiPointAdapter(pointBeans)
        mDataBinding.list.adapter = adapter
        mDataBinding.list.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                onPointClicked(position)
            }
        })
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun onPointClicked(position: Int) {
        // Clearing every other flag is what keeps a single selection after the initial, possibly
        // multiple, pre-checks.
        pointBeans.forEachIndexed { index, pointBean ->
            pointBean.isCheck = (position == index)
        }

        // Every row's check state may change, so the whole list is refreshed.
        adapter?.notifyDataSetChanged()

        showInfoWindow(position)
    }

    private fun showInfoWindow(position: Int) {
        // With 3 boardings and 2 alightings, position 3 finds the first alighting marker (snippet
        // "3"); a point without a location has no marker, so nothing opens, but the button is
        // still updated.
        val marker = mDataBinding.map.marks.firstOrNull {
            it.snippet.toInt() == position
        }

        if (marker != null) {
            mDataBinding.map.addCustomInfoWindow(marker,infoWindowAdapter)
        }
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // The label looks active as soon as any row is checked, pre-checked rows included.
        val hasConfirm = pointBeans.any {
            it.isCheck
        }
        mDataBinding.label.setBackgroundResource(
            if (hasConfirm) {
                R.drawable.shape_blue_gradient_8
            } else {
                R.drawable.ticket_shape_blue_8
            }
        )
    }

    private fun confirmSelection() {
        val intent = Intent()

        // Nothing is returned while no row is checked; a toast is shown instead.
        val point = pointBeans.firstOrNull { it.isCheck }
        if ( point != null ) {
            point.startBoard?.let {
                intent.putExtra("data",it)
            }
            // Both use the key "data", so if a bean held both boards the end board would replace
            // the start board.
            point.endBoard?.let {
                intent.putExtra("data",it)
            }

            setResult(RESULT_OK, intent)
            finish()
        }else{
            if ( boardings != null )
                toast("请选择上车站点")
            if ( alightings != null )
                toast("请选择下车站点")
        }
    }


    /**
     * Markers get the same positions as pointBeans rows: boardings use their own index, alightings
     * continue from the boarding count.
     */
    fun drawMarkers(){
        val map = mDataBinding.map
        val markerPoints = ArrayList<LatLng>()
        // Starting value for alighting indices, e.g. 3 when there are 3 boardings.
        var index = boardings?.size ?: 0
        boardings?.forEachIndexed { tempindex, beans ->
            beans.getLocationLatLng()?.let {
                markerPoints.add(it)
                val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_up)
                val marker = map.tencentMap?.addMarker(
                    MarkerOptions(it)
                        .icon(bitmap)
                        .anchor(0.5F,1F)
                        .infoWindowEnable(true))
                if ( marker != null ) {
                    marker.isClickable = true
                    // the snippet holds the point's list index so the marker can be found again
                    marker.snippet = tempindex.toString()
                    marker.title = beans.boardingName
                    map.marks.add(marker)
                }
            }
            // This check runs even when the point has no location; showInfoWindow then finds no
            // marker and only refreshes the button.
            if ( choiceStart?.id == beans.id ){
                showInfoWindow(tempindex)
            }
        }
        alightings?.forEach { beans ->
            beans.getLocationLatLng()?.let {
                markerPoints.add(it)
                val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ticket_ic_down)
                val marker = map.tencentMap?.addMarker(
                    MarkerOptions(it)
                        .icon(bitmap)
                        .anchor(0.5F,1F)
                        .infoWindowEnable(true))
                if ( marker != null ) {
                    marker.isClickable = true
                    // This index continues after the boarding points. It advances even
                    // when a point has no location, so it stays aligned with the list order.
                    marker.snippet = index.toString()
                    marker.title = beans.alightingName
                    map.marks.add(marker)
                }
                // Unlike the boarding loop, the pre-selected alighting point is only handled when
                // it has a location.
                if ( choiceEnd?.id == beans.id ){
                    showInfoWindow(index)
                }
            }
            index ++
        }
        // Fits all placed markers now, and fits them again once the map reports it has loaded.
        map.zoomToSpan(markerPoints, null)
        map.tencentMap?.setOnMapLoadedCallback { zoomToRoute(map, markerPoints) }

        map.setOnMarkerClickListener {
            // A marker whose snippet is null falls back to row 0.
            val currentIndex = it?.snippet?.toInt() ?: 0
            onPointClicked(currentIndex)
            // True reports the marker click as handled here.
            return@setOnMarkerClickListener true
        }
    }

    private fun zoomToRoute(map: TxBusMap, markerPoints: ArrayList<LatLng>) {
        map.zoomToSpan(markerPoints,null)
    }

    /**
     * The map view is driven by the activity's lifecycle; each callback forwards to the map after
     * calling super.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.map.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        mDataBinding.map.onPause()
    }
    override fun onRestart() {
        super.onRestart()
        mDataBinding.map.onRestart()
    }
    override fun onResume() {
        super.onResume()
        mDataBinding.map.onResume()
    }
    override fun onStart() {
        super.onStart()
        mDataBinding.map.onStart()
    }
    override fun onStop() {
        super.onStop()
        mDataBinding.map.onStop()
    }
}
