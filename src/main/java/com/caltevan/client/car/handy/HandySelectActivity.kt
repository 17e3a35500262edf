/*
 * Lets the user pick one boarding (up) station and one alighting (down) station, either on a
 * Tencent map or in two bottom-sheet lists, then forwards both, with the extras it received, to
 * CreateQuickActivity. initCreate reads the extras, wires the views and asks the presenter to load
 * sites. notifyPointInfo preselects stations, and notifyRoutePlan or notifySkipRoutePlan lead to
 * applyRouteResult, which creates every station marker and sets routeDrawn. A selection made
 * before routeDrawn only stores a key in the presenter, and applyRouteResult later replays it as a
 * highlighted label marker. All marker code shares markerMap, keyed "siteNo_areaNo", and bitmaps
 * are cached per site, type and focus state.
 */
package com.caltevan.client.car.handy

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HandyMapBinding
import app.databinding.TicketRequestClient
import com.caltevan.base.data.global.MemberLineResultG
import com.caltevan.base.data.global.ServicePackageInfo
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.handy.adapter.HandyStationAdapter
import com.caltevan.client.car.handy.presenter.HandySelectPresenter
import com.caltevan.client.car.intercity.CreateQuickActivity
import com.caltevan.client.data.bean.PointBean
import com.caltevan.client.data.entity.car.CustomPointType
import com.caltevan.client.data.entity.car.HandyBusSiteResult
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.tmap.TxIntercityMap
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.ImageUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.lbssearch.`object`.result.DrivingResultObject
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions

/**
 * 上下车站点地图选择
 */
class HandySelectActivity : BaseCarActivity<HandySelectPresenter,HandyMapBinding>(), HandySelectPresenter.HandyView{
    /**
     * Assigned in initCreate before any setup call; every marker, polyline and camera call goes
     * through its tencentMap.
     */
    private lateinit var mapWidget:TxIntercityMap
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var upStationAdapter:HandyStationAdapter
    private lateinit var downStationAdapter:HandyStationAdapter
    /**
     * Highlighted label markers (zIndex 3) for the chosen stations; null when nothing is chosen or
     * before routeDrawn. The refresh loops skip these so that their label is never replaced by a
     * plain station icon.
     */
    private var selectedUpMarker:Marker? = null
    private var selectedDownMarker:Marker? = null
    /**
     * False until applyRouteResult has placed the station markers; the select methods check it to
     * decide between swapping markers now and storing a key for later.
     */
    private var routeDrawn = false
    /**
     * Zoom at or above which every station counts as focused and shows its name; crossing this
     * value in either direction triggers refreshMarkerIcons.
     */
    private val minZoom = 10.0f
    /**
     * Last zoom seen by the camera listener, compared with each new zoom to detect a crossing of
     * minZoom.
     */
    private var zoomLevel = 0.0f
    private var selectedMode = 0   // 地图聚焦模式 0:全览 1:下车点 2:上车点
    /**
     * Polyline of the last non-empty route drawn, used by mode 0 to fit the whole line; it stays
     * null when route planning is skipped, and mode 0 then leaves the camera alone.
     */
    private var routePoints: List<LatLng>? = null
    /**
     * This field and the ones below it up to servicePackages are copied from the incoming extras
     * in initCreate and forwarded unchanged in navigateToCreateQuick.
     */
    private var productNo: String? = null
    private var extraPosition = 0
    private var displayPriority = 0
    private var departureCityName: String? = null
    private var arrivalCityName: String? = null
    private var isShowDialog = false
    private var startAreaNo: String? = null
    private var endAreaNo: String? = null
    private var startSiteNo: String? = null
    private var startSiteName: String? = null
    private var lineNo: String? = null
    private var memberCards: ArrayList<MemberLineResultG>? = null
    private var servicePackages: ArrayList<ServicePackageInfo>? = null

    /**
     * The key is the buildMarkerKey string, which is also stored as the marker title; a site
     * present in both lists gets a single entry.
     */
    private val markerMap = mutableMapOf<String,Marker>()
    /**
     * Icon keys add the type and a focus flag to the site key, while label keys add only the type;
     * both caches are cleared in onDestroy.
     */
    private val iconCache = mutableMapOf<String,Bitmap>()
    private val labelCache = mutableMapOf<String,Bitmap>()

    /**
     * 刷新地图内全部站点 Marker 图标
     * <p>遍历 markerMap 跳过当前选中的上下车点，重新生成每个站点的图标并替换</p>
     * <p>触发时机：缩放到/离开 minZoom 临界值时</p>
     */
    private fun refreshMarkerIcons(){
        // Focus depends on the current zoom, so each plain marker is redrawn with the focus state
        // for that zoom. The type comes from the tag set at creation and defaults to 0 when the
        // tag is not an Int; markers whose title matches no site in either list are left as they
        // are.
        markerMap.values.forEach{ marker->
            if(marker == selectedUpMarker || marker == selectedDownMarker) return@forEach
            val key = marker.title ?: return@forEach
            val pair = splitMarkerKey(key) ?: return@forEach
            val result = findStation(pair.first,pair.second) ?: return@forEach
            val type = marker.tag as? Int
            val icon = createStationIcon(result,type?:0,isFocusStation(result))
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateUpExpansion(){
        // Treats a visible up "more" label as "up list narrowed to the chosen item" and passes
        // that flag to the presenter; the up adapter is redrawn only when the list is showing all
        // sites.
        val binding = mDataBinding
        val shouldDisable = binding.tvHandySelectUpMore.visibility == View.VISIBLE
        mPresenter.updateUpDisabled(shouldDisable)
        if(!shouldDisable) upStationAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDownExpansion(){
        val binding = mDataBinding
        val shouldDisable = binding.tvHandySelectDownMore.visibility == View.VISIBLE
        mPresenter.updateDownDisabled(shouldDisable)
        if(!shouldDisable) downStationAdapter.notifyDataSetChanged()
    }

    private fun fitRouteCamera(points:List<LatLng>){
        val binding = mDataBinding
        // Left and right padding are always 50dp. The first and last branches give the same
        // result: center at 40% of the height, 100dp top and 240dp bottom. The center moves to
        // 20%, with 170dp top and 220dp bottom, only when the sheet is expanded and at least one
        // list shows all its sites. Example: both lists narrowed with the sheet expanded still
        // uses 0.4.
        val (t,b) = if(binding.tvHandySelectUpMore.visibility == View.VISIBLE && binding.tvHandySelectDownMore.visibility == View.VISIBLE){
            mapWidget.tencentMap.setCameraCenterProportion(0.5f,0.4f); Pair(Dip.dip2px(100),Dip.dip2px(240))
        }else if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED){
            mapWidget.tencentMap.setCameraCenterProportion(0.5f,0.2f); Pair(Dip.dip2px(170),Dip.dip2px(220))
        }else{
            mapWidget.tencentMap.setCameraCenterProportion(0.5f,0.4f); Pair(Dip.dip2px(100),Dip.dip2px(240))
        }
        mapWidget.fitsWithRoute(points,Dip.dip2px(50),t,Dip.dip2px(50),b)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateStationList(
        allSites: List<HandyBusSiteResult>,
        chosen:MutableList<HandyBusSiteResult>,
        position: Int,
        adapter: HandyStationAdapter
    ){
        // chosen is the adapter's backing list (see setupStationLists), so clearing it and adding
        // only the matched site shrinks the visible list to that item. Example: position 2 of 5
        // marks only index 2 as chosen and leaves chosen = [site 2]. A position outside the range
        // leaves chosen empty and nothing marked.
        chosen.clear()
        allSites.forEachIndexed{index,point->
            point.isChoice = position == index
            if(position == index) chosen.add(point)
        }
        adapter.notifyDataSetChanged()
    }

    private fun isFocusStation(result: HandyBusSiteResult):Boolean{
        // While nothing is selected, the first up site and the last down site are always focused.
        // Otherwise focus depends only on zoom: at zoom 9 with an up station selected, a site gets
        // the plain icon without a name. A null camera position yields false.
        val isUpEdge = mPresenter.upSites.indexOf(result) == 0
        val isDownEdge = mPresenter.downSites.indexOf(result) == mPresenter.downSites.size - 1
        if((isUpEdge || isDownEdge) && selectedUpMarker == null && selectedDownMarker == null) return true
        val cp = mapWidget.tencentMap.cameraPosition ?: return false
        return cp.zoom >= minZoom
    }

    private fun splitMarkerKey(key:String):Pair<String,String>?{
        // Example: "S1_A2" gives ("S1","A2"), and "_A2" (null siteNo) gives ("","A2"). A key
        // without an underscore gives null, and callers then skip the marker.
        val parts = key.split("_")
        if(parts.size >= 2) return Pair(parts[0],parts[1])
        return null
    }

    private fun createMarker(result:HandyBusSiteResult,type:Int): Marker?{
        // Builds the selected label marker. The bottom-center anchor puts the label's lower edge
        // on the coordinate, and zIndex 3 keeps it above the plain markers (2) and the route (0).
        val latLng = LatLng(result.getLatitudeValue(),result.getLongitudeValue())
        val bitmap = createLabelBitmap(result,type)
        var marker:Marker? = null
        val option = MarkerOptions(latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .anchor(0.5f,1.0f)
            .zIndex(3f)
        option.infoWindowEnable(false)
        // An exception or a null marker returns null without touching markerMap, so the caller's
        // selected reference becomes null.
        try {
            marker = mapWidget.tencentMap.addMarker(option)
        }catch (_:Exception){ return null }
        if(marker == null) return null
        // The tag carries the type (0 up, 1 down) that collectRoutePoints, onMarkerSelected and
        // refreshMarkers read back; the title carries the key that splitMarkerKey parses.
        marker.tag = type
        val key = buildMarkerKey(result.siteNo,result.areaNo)
        marker.title = key
        marker.isClickable = true
        markerMap[key] = marker
        return marker
    }

    /**
     * 收集指定类型站点的地图坐标，用于路线聚焦
     * @param type 0:上车点 1:下车点
     */
    private fun collectRoutePoints(type:Int):List<LatLng>{
        // The tag goes through toString and toIntOrNull, so an Int tag 1 matches type 1. Selected
        // label markers are included because createMarker tags them as well.
        return markerMap.values
            .filter{it.tag?.toString()?.toIntOrNull() == type}
            .map{ LatLng(it.position.latitude,it.position.longitude) }
    }

    /**
     * 检查地图点击目标是否为可选站点，并触发选中
     */
    private fun onMarkerSelected(markerId: String) {
        // The click listener passes only the id, so the marker is found by id. Tapping a selected
        // label returns early, which means a marker tap never deselects a station.
        val marker = markerMap.values.find { it.id == markerId } ?: return
        if (marker.id == selectedUpMarker?.id || marker.id == selectedDownMarker?.id)
            return
        val key = marker.title ?: return
        val pair = splitMarkerKey(key) ?: return
        // The tag may have been rewritten by refreshMarkers from calcSiteOffset, so the current
        // tag decides which list is searched.
        val type = marker.tag as? Int ?: 0
        if (type == 0) {
            // 上车点
            val site = mPresenter.upSites.find { it.siteNo == pair.first && it.areaNo == pair.second } ?: return
            // Disabled sites ignore taps, the same way selectUpStation rejects them from the list.
            if (site.isDisabled) return
            selectUpStation(mPresenter.upSites.indexOf(site), true)
        } else {
            // 下车点
            val site = mPresenter.downSites.find { it.siteNo == pair.first && it.areaNo == pair.second } ?: return
            if (site.isDisabled) return
            selectDownStation(mPresenter.downSites.indexOf(site), true)
        }
    }

    /**
     * 选择上车站点
     * @param index 目标上车站点在 upSites 中的索引
     * @param byMarker true: 由地图 Marker 点击触发;
     */
    fun selectUpStation(index:Int,byMarker:Boolean,init:Boolean = false){
        // Returns silently for an index outside upSites, which includes the -1 that indexOf gives
        // for a missing station.
        val binding = mDataBinding
        val station = mPresenter.upSites.getOrNull(index) ?: return
        if(station.isDisabled) return
        // 本次点击针对的站点 是否是当前已选中的
        val current = mPresenter.upSites.find { it.isChoice}
        // A list tap on the up station that is already chosen clears the selection instead;
        // stations are compared by siteNo and areaNo, not by reference. Initial preselection and
        // marker taps never take this path.
        if(!init && !byMarker && current != null && station.siteNo == current.siteNo && station.areaNo == current.areaNo){
            resetUpSelection()
            return
        }

        mPresenter.setSortMode(1)
        // Narrows the list before updateDownExpansion runs.
        updateStationList(mPresenter.upSites,mPresenter.upChosenSites,index,upStationAdapter)
        updateDownExpansion()

        // Once markers exist, refreshMarkers first re-types the plain markers, then the old label
        // turns back into a plain marker and the new site gets the label. Before that point the up
        // station's key is stored with setEndKey, and applyRouteResult reads it back as endKey and
        // matches it against upSites.
        if(routeDrawn) {
            refreshMarkers()
            selectedUpMarker = replaceSelectedMarker(selectedUpMarker,mPresenter.upChosenSites,mPresenter.upSites,0)
        }else{
            mPresenter.setEndKey(station.siteNo,station.areaNo)
        }
        // With only an up station chosen this switches to mode 2 and fits the camera to the up
        // markers.
        updateSelectionState()

        // "more" appears only when there are other sites to expand to, so the single-site
        // auto-selection in notifyPointInfo never shows it.
        val show = mPresenter.upSites.size > 1
        if(binding.tvHandySelectUpMore.visibility != View.VISIBLE && show){
            binding.tvHandySelectUpMore.visibility = View.VISIBLE
        }
    }

    /**
     * 重置上车范围选择
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetUpSelection(){
        val binding = mDataBinding
        // Clears every up choice, re-enables every down site and restores the full up list into
        // the adapter's backing list.
        mPresenter.upSites.forEach { it.isChoice = false }
        mPresenter.downSites.forEach { it.isDisabled = false }
        mPresenter.updateDownDisabled(binding.tvHandySelectUpMore.visibility == View.VISIBLE)

        mPresenter.upChosenSites.clear()
        mPresenter.upChosenSites.addAll(mPresenter.upSites)

        upStationAdapter.notifyDataSetChanged()
        downStationAdapter.notifyDataSetChanged()
        binding.tvHandySelectUpMore.visibility = View.GONE
        // Turns the label back into a plain station marker before the reference is dropped, so
        // that the refreshMarkers call below no longer skips it.
        resetMarker(selectedUpMarker,0)
        selectedUpMarker = null
        updateDownExpansion()

        refreshMarkers()
        updateSelectionState()
    }

    /**
     * 重置下车范围选择
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetDownSelection(){
        // Mirrors resetUpSelection for the down side, but re-fits the camera for the current mode
        // before the selection is cleared; updateSelectionState at the end fits it again for the
        // new mode.
        val binding = mDataBinding
        // 按当前聚焦模式刷新镜头
        updateRouteForMode(selectedMode)
        // 清空所有选中标记
        mPresenter.downSites.forEach { it.isChoice = false }
        // 取消所有上车站的禁用状态
        mPresenter.upSites.forEach { it.isDisabled = false }
        mPresenter.updateUpDisabled(binding.tvHandySelectDownMore.visibility == View.VISIBLE)

        mPresenter.downChosenSites.clear()
        mPresenter.downChosenSites.addAll(mPresenter.downSites)

        downStationAdapter.notifyDataSetChanged()
        upStationAdapter.notifyDataSetChanged()
        binding.tvHandySelectDownMore.visibility = View.GONE

        resetMarker(selectedDownMarker,1)
        selectedDownMarker = null
        updateUpExpansion()
        refreshMarkers()

        updateSelectionState()
    }

    /**
     * 选择下车站点
     * @param index 目标下车站点在 downSites 中的索引
     * @param byMarker true: 由地图 Marker 点击触发;
     */
    fun selectDownStation(index:Int,byMarker:Boolean,init:Boolean = false){
        val binding = mDataBinding
        // Same flow as selectUpStation with the roles swapped; here the down station's key is
        // stored with setStartKey and replayed as startKey in applyRouteResult.
        val station = mPresenter.downSites.getOrNull(index) ?: return
        if(station.isDisabled) return
        // 本次点击针对的站点 是否是当前已选中的
        val current = mPresenter.downSites.find { it.isChoice}
        if(!init && !byMarker && current != null && station.siteNo == current.siteNo && station.areaNo == current.areaNo){
            resetDownSelection()
            return
        }

        mPresenter.setSortMode(2)
        updateStationList(mPresenter.downSites,mPresenter.downChosenSites,index,downStationAdapter)
        updateUpExpansion()

        if(routeDrawn){
            refreshMarkers()
            selectedDownMarker = replaceSelectedMarker(selectedDownMarker,mPresenter.downChosenSites,mPresenter.downSites,1)
        }else{
            mPresenter.setStartKey(station.siteNo,station.areaNo)
        }
        updateSelectionState()

        val show = mPresenter.downSites.size > 1
        if(binding.tvHandySelectDownMore.visibility != View.VISIBLE && show){
            binding.tvHandySelectDownMore.visibility = View.VISIBLE
        }
    }

    /**
     * 替换选中 Marker
     * @param oldSelected 旧选中 Marker（可为 null，表示首次选择）
     * @param newList 新的（缩小的）站点列表
     * @param fullList 该类型的完整站点列表（用于重建旧 Marker）
     * @param itemType 标识类型 0:上车站点 1:下车站点
     * @return 新创建的选中 Marker（可能为 null）
     */
    private fun replaceSelectedMarker(
        oldSelected:Marker?,
        newList:List<HandyBusSiteResult>,
        fullList:List<HandyBusSiteResult>,
        itemType:Int
    ):Marker?{
        // Example: old label S1_A2 and new list [S3_A2]. The S1 label is removed and a plain S1 is
        // re-added with its calcSiteOffset type; then the plain S3 is removed and an S3 label is
        // created, which createMarker stores under "S3_A2".
        var newMarker:Marker? = null

        if(oldSelected != null){
            // 1. 从本地缓存移除旧 Marker
            val oldKey = oldSelected.title
            // The old label leaves both the map and markerMap before the plain marker is re-added
            // under the same key.
            markerMap.remove(oldKey)
            oldSelected.remove()
            // 2. 重新创建旧 Marker 图标切换（散点态）
            val oldPair = splitMarkerKey(oldKey)
            if(oldPair != null){
                val found = fullList.find { it.siteNo == oldPair.first && it.areaNo == oldPair.second}
                if(found != null){
                    addStationMarker(found,mPresenter.calcSiteOffset(oldPair.first,itemType))
                }
            }
        }

        // 3. 从新列表（缩小的）中取唯一选中项，移除散点并创建选中 Marker
        val newSite = newList.firstOrNull()
        if(newSite != null){
            val newKey = buildMarkerKey(newSite.siteNo,newSite.areaNo)
            // Removing the plain marker first keeps one marker per key on the map before
            // createMarker reuses that key.
            val existing = markerMap[newKey]
            if(existing != null){
                existing.remove()
                markerMap.remove(newKey)
            }
            newMarker = createMarker(newSite,itemType)
        }
        return newMarker
    }

    private fun validateAndProceed(){
        // The up check comes first, so with nothing chosen the toast asks for the up station. Only
        // with both chosen does it navigate, returning from inside the when to skip the toast.
        val hasUp = mPresenter.upSites.any { it.isChoice }
        val hasDown = mPresenter.downSites.any { it.isChoice }
        val msg = when {
            !hasUp -> "请选择上车点"
            !hasDown -> "请选择下车点"
            else -> { navigateToCreateQuick(); return }
        }
        toast(msg)
    }

    /**
     * 下一步，跳转到快捷包车详情填写页面
     */
    private fun navigateToCreateQuick(){
        // The chosen sites are wrapped in PointBean under "startPoint" and "endPoint"; the two
        // lists are added only when they are non-null.
        val intent = Intent(this,CreateQuickActivity::class.java)
        val chosenUp = mPresenter.upSites.find { it.isChoice }
        val chosenDown = mPresenter.downSites.find { it.isChoice }
        if(chosenUp != null){
            intent.putExtra("startPoint", PointBean(chosenUp))
        }
        if(chosenDown != null){
            intent.putExtra("endPoint", PointBean(chosenDown))
        }
        intent.putExtra("productNo",productNo)
        intent.putExtra("extraPosition",extraPosition)
        intent.putExtra("displayPriority",displayPriority)
        intent.putExtra("departureCityName",departureCityName)
        intent.putExtra("arrivalCityName",arrivalCityName)
        intent.putExtra("isShowDialog",isShowDialog)
        intent.putExtra("startAreaNo",startAreaNo)
        intent.putExtra("endAreaNo",endAreaNo)
        intent.putExtra("startSiteNo",startSiteNo)
        intent.putExtra("startSiteName",startSiteName)
        intent.putExtra("lineNo",lineNo)
        memberCards?.let { intent.putParcelableArrayListExtra("memberCards", it) }
        servicePackages?.let { intent.putParcelableArrayListExtra("servicePackages", it) }
        transferStartActivity(intent)
    }

    /**
     * 更新地图顶部按钮文案标签
     * <p>根据选择模式动态切换 startMapSelect / endMapSelect 按钮的图标和文字</p>
     * @param mode 0:全览 1:下车点聚焦 2:上车点聚焦
     */
    private fun updateMapButtons(mode:Int){
        val binding = mDataBinding
        // In mode 0 both buttons get the location icon. In modes 1 and 2 the end button gets the
        // outlined icon with "全览", and the start button text names the side being focused. Any
        // other mode changes nothing.
        when(mode){
            0 -> {
                binding.startMapSelect.setIconResource(R.mipmap.car_map_location)
                binding.startMapSelect.setText("上车点")
                binding.endMapSelect.setIconResource(R.mipmap.car_map_location)
                binding.endMapSelect.setText("下车点")
            }
            1 -> {
                binding.startMapSelect.setIconResource(R.mipmap.car_map_location)
                binding.startMapSelect.setText("下车点")
                binding.endMapSelect.setIconResource(R.mipmap.car_map_outlined)
                binding.endMapSelect.setText("全览")
            }
            2 -> {
                binding.startMapSelect.setIconResource(R.mipmap.car_map_location)
                binding.startMapSelect.setText("上车点")
                binding.endMapSelect.setIconResource(R.mipmap.car_map_outlined)
                binding.endMapSelect.setText("全览")
            }
        }
    }

    /**
     * 根据当前模式更新路线显示
     * <p>模式 0：全览 → 调整地图中心比例环绕全线；
     * 模式 1：下车点聚焦 → 收集 type=1 的站点并适配镜头；
     * 模式 2：上车点聚焦 → 收集 type=0 的站点并适配镜头</p>
     */
    private fun updateRouteForMode(mode:Int){
        // Mode 1 fits the down markers (type 1) and mode 2 the up markers (type 0). Empty point
        // lists, a null routePoints or any other mode leave the camera unchanged.
        when(mode){
            0 -> routePoints?.let{fitRouteCamera(it)}
            1 -> {
                val pts = collectRoutePoints(1)
                if(pts.isNotEmpty()) fitRouteCamera(pts)
            }
            2 -> {
                val pts = collectRoutePoints(0)
                if(pts.isNotEmpty()) fitRouteCamera(pts)
            }
        }
    }

    /**
     * 加载选中之后的地图Marker
     * @param result 地图点位数据
     * @param itemType 标识类型0:上车站点,1:下车站点
     */
    fun createSelectMarkerView(result: HandyBusSiteResult?,itemType:Int): View? {
        // Type 0 gets a green "上" badge and any other type an orange "下" badge; a null site shows
        // an empty name. createLabelBitmap turns the view into a bitmap.
        val inflater = LayoutInflater.from(this)
        val markerView = inflater.inflate(R.layout.view_select_mark_view, null)
        val tvMarkLabel = markerView.findViewById<TextView>(R.id.tv_mark_label)!!
        tvMarkLabel.text = if(itemType == 0) "上" else "下"
        tvMarkLabel.setBackgroundResource(
            if(itemType == 0) R.drawable.shape_mark_green_bg else R.drawable.shape_mark_orange_bg
        )
        markerView.findViewById<TextView>(R.id.tv_station_name)!!.text = result?.siteName ?: ""
        return markerView
    }

    /**
     * 加载未选中的地图Marker
     * @param result 地图点位数据
     * @param icon 站点图标资源
     */
    fun createStationMarkerView(result: HandyBusSiteResult?,icon:Int): View? {
        // Used for focused plain stations, showing the icon together with the site name.
        val inflater = LayoutInflater.from(this)
        val markerView = inflater.inflate(R.layout.view_normal_mark_view,null)
        markerView.findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(icon)
        val tvStationName = markerView.findViewById<TextView>(R.id.tv_station_name)!!
        tvStationName.text = result?.siteName ?: ""
        return markerView
    }

    /**
     * 加载不带站点名称的地图Marker
     */
    fun createPlainIcon(icon:Int):View?{
        // Used for unfocused stations: the icon only, without a name.
        val inflater = LayoutInflater.from(this)
        val markerView = inflater.inflate(R.layout.view_normal_mark_no_text,null)
        markerView.findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(icon)
        return markerView
    }

    private fun buildMarkerKey(siteNo:String?,areaNo:String?):String{
        // Null parts become empty strings, e.g. (null,"A2") gives "_A2". The same format is used
        // for marker titles, markerMap keys and the presenter's start and end keys.
        return "${siteNo ?: ""}_${areaNo ?: ""}"
    }

    private fun findStation(siteNo:String,areaNo:String):HandyBusSiteResult?{
        // The up list is searched first, so a site present in both lists resolves to its up entry.
        return mPresenter.upSites.find { it.siteNo == siteNo && it.areaNo == areaNo}
            ?: mPresenter.downSites.find { it.siteNo == siteNo && it.areaNo == areaNo}
    }

    private fun createStationIcon(result: HandyBusSiteResult,type:Int,isFocus:Boolean):Bitmap{
        // Example key: "S1_A2_0_t" for a focused up icon. Views are inflated and rendered only on
        // a cache miss.
        val cKey = "${result.siteNo?:""}_${result.areaNo?:""}_${type}_${if(isFocus) "t" else "n"}"
        val cached = iconCache[cKey]
        if(cached != null) return cached
        val iconResId = if(type==0) R.mipmap.car_icon_up_1 else R.mipmap.car_icon_down_1
        val bitmap = if(isFocus) createStationMarkerView(result,iconResId) else createPlainIcon(iconResId)
        val processedBitmap = ImageUtil.convertViewToBitmap(bitmap)
        iconCache[cKey] = processedBitmap
        return processedBitmap
    }

    private fun createLabelBitmap(result: HandyBusSiteResult,type:Int):Bitmap{
        // Labels do not change with zoom, so the key holds only the site and the type.
        val cKey = "${result.siteNo?:""}_${result.areaNo?:""}_${type}"
        val cached = labelCache[cKey]
        if(cached != null) return cached
        val labelBitmap = createSelectMarkerView(result,type)
        val processedBitmap = ImageUtil.convertViewToBitmap(labelBitmap)
        labelCache[cKey] = processedBitmap
        return processedBitmap
    }

    /**
     * 为一个站点创建并添加地图Marker
     * @param result 站点数据
     */
    private fun addStationMarker(result:HandyBusSiteResult,type:Int){
        // A plain station marker is centered on the site at zIndex 2, with its title and tag set
        // so that the refresh code can parse it back.
        val isFocus = isFocusStation(result)
        val bitmap = createStationIcon(result,type,isFocus)
        val markerKey = buildMarkerKey(result.siteNo,result.areaNo)
        val marker: Marker?
        val option = MarkerOptions(LatLng(result.getLatitudeValue(),result.getLongitudeValue()))
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .rotation(0f)
            .title(markerKey)
            .tag(type)
            .infoWindowEnable(false)
            .anchor(0.5f,0.5f)
            .zIndex(2f)
        // On an exception or a null result the marker is skipped and markerMap is left unchanged;
        // on success it overwrites any entry under the same key.
        marker = try {
            mapWidget.tencentMap.addMarker(option) ?: return
        }catch (_:Exception){return}
        marker.isClickable = true
        markerMap[markerKey] = marker
    }

    /**
     * 重置地图Marker
     * @param type 标识类型0:上车站点,1:下车站点
     */
    private fun resetMarker(marker:Marker?,type:Int){
        // The markerMap entry of the removed marker is replaced only if addStationMarker succeeds.
        // The new marker's type comes from calcSiteOffset rather than from type.
        if(marker == null) return
        val key = marker.title
        marker.remove()
        val pair = splitMarkerKey(key) ?: return
        val result = findStation(pair.first,pair.second) ?: return
        addStationMarker(result,mPresenter.calcSiteOffset(pair.first,type))
    }

    /**
     * 刷新站点 Marker
     * <p>遍历 markerMap，站点类型与 calcSiteOffset 结果不一致时重新创建地图上的 Marker</p>
     */
    private fun refreshMarkers(){
        // Iterates over a copy of the keys because the loop removes and re-adds markerMap entries,
        // and iterating the live key set would throw ConcurrentModificationException.
        val keys = markerMap.keys.toList()
        keys.forEach { key->
            val marker = markerMap[key] ?: return@forEach
            //跳过当前已选中的icon
            if(marker == selectedUpMarker || marker == selectedDownMarker) return@forEach
            val pair = splitMarkerKey(marker.title ?: return@forEach) ?: return@forEach
            val type = marker.tag as? Int ?: 0
            val offsetIndex = mPresenter.calcSiteOffset(pair.first,type)
            // Only markers whose tag differs from calcSiteOffset are rebuilt. Example: tag 0 with
            // offset 1 is removed and re-added as type 1, which uses the down icon.
            if(offsetIndex != type){
                val result = findStation(pair.first,pair.second) ?: return@forEach
                markerMap.remove(key)
                marker.remove()
                addStationMarker(result,offsetIndex)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun expandUpStations(){
        val binding = mDataBinding
        // The sheet is expanded and the camera re-fitted only when the down list also shows all
        // its sites; otherwise one list is still narrowed.
        mPresenter.upChosenSites.clear()
        mPresenter.upChosenSites.addAll(mPresenter.upSites)
        upStationAdapter.notifyDataSetChanged()
        binding.tvHandySelectUpMore.visibility = View.GONE
        if(binding.tvHandySelectDownMore.visibility != View.VISIBLE){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            updateRouteForMode(selectedMode)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun expandDownStations(){
        val binding = mDataBinding
        mPresenter.downChosenSites.clear()
        mPresenter.downChosenSites.addAll(mPresenter.downSites)
        downStationAdapter.notifyDataSetChanged()
        binding.tvHandySelectDownMore.visibility = View.GONE
        if(binding.tvHandySelectUpMore.visibility != View.VISIBLE){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            updateRouteForMode(selectedMode)
        }
    }

    /**
     * Dragging, settling and hidden states are ignored, so the camera is re-fitted only once the
     * sheet rests; fitRouteCamera reads that state to pick its padding.
     */
    private fun handleSheetState(state:Int){
        if(state == BottomSheetBehavior.STATE_EXPANDED ||
            state == BottomSheetBehavior.STATE_COLLAPSED ||
            state == BottomSheetBehavior.STATE_HALF_EXPANDED ){
            updateRouteForMode(selectedMode)
        }
    }

    private fun setupBottomSheet(){
        val binding = mDataBinding
        // The sheet cannot be hidden and keeps a collapsed state; every state change goes to
        // handleSheetState.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomLayout)
        bottomSheetBehavior.setFitToContents(true)
        bottomSheetBehavior.setDraggable(true)
        bottomSheetBehavior.setSkipCollapsed(false)
        bottomSheetBehavior.setHideable(false)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback(){
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    handleSheetState(newState)
                }
            }
        )
    }

    /**
     * 注册地图事件监听与底部面板按钮点击
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindMapListeners(){
        val binding = mDataBinding
        mapWidget.tencentMap.setOnMarkerClickListener { marker: Marker ->
            val markerId = marker.id
            onMarkerSelected(markerId)
            false
        }
        // 上/下车点全览切换
        binding.startMapSelect.setOnClickListener {
            // Start button cycle: modes 0 and 2 go to 1, and mode 1 goes to 2. Example: from 0,
            // start gives 1, start again gives 2, and end then returns to 0.
            when(selectedMode){
                0 -> {
                    selectedMode = 1
                    updateMapButtons(1)
                    updateRouteForMode(1)
                }
                2 -> {
                    selectedMode = 1
                    updateMapButtons(1)
                    updateRouteForMode(1)
                }
                1 -> {
                    selectedMode = 2
                    updateMapButtons(2)
                    updateRouteForMode(2)
                }
            }
        }
        binding.endMapSelect.setOnClickListener {
            // End button: mode 0 goes to up focus (2), and either focused mode returns to the
            // overview.
            when (selectedMode) {
                0 -> {
                    selectedMode = 2
                    updateMapButtons(2)
                    updateRouteForMode(2)
                }
                1, 2 -> {
                    selectedMode = 0
                    updateMapButtons(0)
                    updateRouteForMode(0)
                }
            }
        }
        // The title text doubles as the proceed button; the two "more" labels expand their lists.
        RxViewUtils.clicks(binding.titleText){ validateAndProceed() }
        RxViewUtils.clicks(binding.tvHandySelectUpMore){ expandUpStations() }
        RxViewUtils.clicks(binding.tvHandySelectDownMore){ expandDownStations()}
    }

    /**
     * 注册地图缩放变化监听，缩放跨越 minZoom 时刷新站点图标
     *
     */
    private fun setupCameraListener(){
        // Called from applyRouteResult, so icon refresh starts only once markers exist; the
        // baseline zoom is 0 when the camera position is null.
        val cp = mapWidget.tencentMap.cameraPosition
        zoomLevel = cp?.zoom ?: 0f
        mapWidget.tencentMap.setOnCameraChangeListener(object: TencentMap.OnCameraChangeListener{
            override fun onCameraChange(p0: CameraPosition?) {}
            override fun onCameraChangeFinished(p0: CameraPosition) {
                val nz = p0.zoom
                // Refreshes only when the new zoom lands on the other side of minZoom. Example:
                // 9.5 to 10.2 refreshes, while 10.2 to 12 does not.
                val ws = zoomLevel >= minZoom
                val ns = nz >= minZoom
                if(ws != ns) refreshMarkerIcons()
                zoomLevel = nz
            }
        })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupDrawables(){
        val binding = mDataBinding
        BaseLibUtil.setCustomBold(binding.priceText)
        BaseLibUtil.setCustomBold(binding.endText)
        // Each "more" label gets its own Drawable with 9dp bounds, because
        // setCompoundDrawablesRelative uses the bounds already set on the drawable.
        val moreDrawable = getDrawable(R.mipmap.car_icon_more)
        moreDrawable?.setBounds(0,0,Dip.dip2px(9),Dip.dip2px(9))
        binding.tvHandySelectUpMore.setCompoundDrawablesRelative(null,null,moreDrawable,null)
        binding.tvHandySelectUpMore.compoundDrawablePadding = Dip.dip2px(3)
        val moreDrawable1 = getDrawable(R.mipmap.car_icon_more)
        moreDrawable1?.setBounds(0,0,Dip.dip2px(9),Dip.dip2px(9))
        binding.tvHandySelectDownMore.setCompoundDrawablesRelative(null,null,moreDrawable1,null)
        binding.tvHandySelectDownMore.compoundDrawablePadding = Dip.dip2px(3)
    }

    private fun setupStationLists(){
        val binding = mDataBinding
        // endList shows up stations and startList shows down stations, each adapter backed by its
        // chosen list.
        upStationAdapter = HandyStationAdapter(mPresenter.upChosenSites)
        binding.endList.layoutManager = LinearLayoutManager(mContext)
        binding.endList.adapter = upStationAdapter
        upStationAdapter.type = 0
        binding.endList.addOnItemTouchListener(object: OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*,*>?,
                view: View?,position: Int) {
                // The visible list may be narrowed, so the tapped position is mapped back to an
                // index in the full list. Example: narrowed to [site 3], position 0 gives index 3.
                val station = mPresenter.upChosenSites.getOrNull(position) ?: return
                val index = mPresenter.upSites.indexOf(station)
                selectUpStation(index ,false)
            }
        })
        // 下车端列表
        downStationAdapter = HandyStationAdapter(mPresenter.downChosenSites)
        binding.startList.layoutManager = LinearLayoutManager(mContext)
        binding.startList.adapter = downStationAdapter
        // Type 1 here matches the down list, as type 0 does above for the up list.
        downStationAdapter.type = 1
        binding.startList.addOnItemTouchListener(object: OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*,*>?,
                view: View?,position: Int) {
                val station = mPresenter.downChosenSites.getOrNull(position) ?: return
                val index = mPresenter.downSites.indexOf(station)
                selectDownStation(index ,false)
            }
        })
    }
    /**
     * 重置按钮文本标签+主标题文本
     */
    private fun updateSelectionState(){
        val binding = mDataBinding
        // Neither chosen, or both chosen, sets mode 0 and falls through to fit the whole route. A
        // single chosen side sets the mode focusing that side, fits it and returns.
        val hasUp = mPresenter.upSites.any { it.isChoice }
        val hasDown = mPresenter.downSites.any { it.isChoice }
        binding.priceText.text = if(hasUp) "已选择上车点" else "选择上车站点"
        binding.endText.text = if(hasDown) "已选择下车点" else "选择下车站点"
        when{
            !hasUp && !hasDown -> {
                binding.titleText.text = "请选择上车站点"
                binding.titleText.setBackgroundResource(R.drawable.car_shape_blue_8_2)
                selectedMode = 0
                updateMapButtons(0)
            }
            hasUp && !hasDown -> {
                binding.titleText.text = "请选择下车站点"
                binding.titleText.setBackgroundResource(R.drawable.car_shape_blue_8_2)
                selectedMode = 2
                updateMapButtons(2)
                updateRouteForMode(2)
                return
            }
            !hasUp && hasDown -> {
                binding.titleText.text = "请选择上车站点"
                binding.titleText.setBackgroundResource(R.drawable.car_shape_blue_8_2)
                selectedMode = 1
                updateMapButtons(1)
                updateRouteForMode(1)
                return
            }
            hasUp && hasDown -> {
                binding.titleText.text = "去购票"
                binding.titleText.setBackgroundResource(R.drawable.car_shape_blue_8_9)
                selectedMode = 0
                updateMapButtons(0)
                // With both chosen the sheet collapses, exposing more of the map.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
        updateRouteForMode(0)
    }

    /**
     * Order matters: the binding comes before the views, mapWidget is set before the setup calls
     * that use it, and the bottom sheet exists before updateSelectionState may read it. Loading
     * comes last so that the presenter callbacks find the adapters in place; a missing product
     * number is passed as an empty string.
     */
    override fun initCreate() {
        val binding = DataBindingUtil.setContentView<HandyMapBinding>(this,
            R.layout.activity_handy_select)
        mDataBinding = binding
        intent.extras?.let {
            productNo = it.getString("productNo")
            mPresenter.startCity = it.getParcelable("startPoint")
            mPresenter.endCity = it.getParcelable("endPoint")
            extraPosition = it.getInt("extraPosition",0)
            displayPriority = it.getInt("displayPriority",0)
            departureCityName = it.getString("departureCityName")
            arrivalCityName = it.getString("arrivalCityName")
            isShowDialog = it.getBoolean("isShowDialog",false)
            startAreaNo = it.getString("startAreaNo")
            endAreaNo = it.getString("endAreaNo")
            startSiteNo = it.getString("startSiteNo")
            startSiteName = it.getString("startSiteName")
            lineNo = it.getString("lineNo")
            // The typed getParcelableArrayList exists only from API 33; older versions use the
            // deprecated untyped form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                memberCards = it.getParcelableArrayList("memberCards", MemberLineResultG::class.java)
                servicePackages = it.getParcelableArrayList("servicePackages", ServicePackageInfo::class.java)
            }else{
                @Suppress("DEPRECATION")
                memberCards = it.getParcelableArrayList("memberCards")
                @Suppress("DEPRECATION")
                servicePackages = it.getParcelableArrayList("servicePackages")
            }
        }
        mapWidget = binding.vHandySelectMap
        setupDrawables()
        setupStationLists()
        setupBottomSheet()
        updateMapButtons(0)
        bindMapListeners()
        updateSelectionState()
        mPresenter.loadSitesByProduct(productNo ?: "")
    }

    /**
     * 站点数据加载后刷新列表并预选站点
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun notifyPointInfo() {
        // init=true skips the toggle-off check. Before the route is drawn these selections only
        // store keys.
        upStationAdapter.notifyDataSetChanged()
        downStationAdapter.notifyDataSetChanged()
        //只有一个上车站点时直接选中
        if(mPresenter.upSites.size == 1) {
            selectUpStation(0,false,true)
        }else{
            //起点为站点类型时预选对应站点
            if(mPresenter.startCity?.customTypeEnum == CustomPointType.SITE) {
                // The local startAreaNo shadows the field of the same name and holds startCity's
                // siteNo, which is compared with both areaNo and siteNo; the first match is
                // preselected.
                val startAreaNo: String? = mPresenter.startCity?.siteNo
                val isPresetIndex: Int = mPresenter.upSites.indexOfFirst {
                    it.areaNo == startAreaNo || it.siteNo == startAreaNo
                }
                if(isPresetIndex >= 0) {
                    selectUpStation(isPresetIndex,false,true)
                }
            }
        }
        //只有一个下车站点时直接选中
        if(mPresenter.downSites.size == 1) {
            selectDownStation(0,false,true)
        }else {
            //终点为站点类型时预选对应站点
            if(mPresenter.endCity?.customTypeEnum == CustomPointType.SITE) {
                val endAreaNo: String? = mPresenter.endCity?.siteNo
                val isPresetIndex: Int = mPresenter.downSites.indexOfFirst {
                    it.areaNo == endAreaNo || it.siteNo == endAreaNo
                }
                if(isPresetIndex >= 0) {
                    selectDownStation(isPresetIndex,false,true)
                }
            }
        }
    }

    @SuppressLint("UseKtx")
    override fun notifyRoutePlan(routes: List<DrivingResultObject.Route>) {
        // An empty route list returns here without calling applyRouteResult, so no station markers
        // are added.
        if(routes.isEmpty()) return
        for(route in routes){
            val points = route.polyline
            if(points.isEmpty()) continue
            val list = points.toList()
            if(list.isEmpty()) continue
            // Each non-empty route is drawn in green, 5dp wide, at zIndex 0 below the markers.
            // routePoints and the camera both end on the last route, and a route whose polyline
            // fails keeps routePoints but skips its camera fit.
            routePoints = list
            val options = PolylineOptions()
                .addAll(list)
                .lineType(0)
                .zIndex(0)
                .level(2)
                .color(Color.parseColor("#FF2AC255"))
                .width(Dip.dip2px(5))
            try {
                mapWidget.addPolyline(options)
            }catch (_:Exception){
                continue
            }
            fitRouteCamera(list)
        }
        applyRouteResult()
    }

    override fun notifySkipRoutePlan() {
        applyRouteResult()
    }

    private fun applyRouteResult(){
        val binding = mDataBinding
        // Up sites are added first, so a site in both lists gets one marker typed as up.
        mPresenter.upSites.forEach {
            addStationMarker(it,0)
        }
        mPresenter.downSites.forEach {
            val key = buildMarkerKey(it.siteNo,it.areaNo)
            if (!markerMap.containsKey(key)) addStationMarker(it, 1)
        }
        routeDrawn = true
        // The camera listener is registered only now that markers exist.
        setupCameraListener()
        //预选站点处理
        val hasUp = mPresenter.upSites.any { it.isChoice }
        val hasDown = mPresenter.downSites.any { it.isChoice }
        val endKey = mPresenter.endKey
        val startKey = mPresenter.startKey
        // Replays a selection stored before routeDrawn (up uses endKey), but only if that site is
        // still chosen.
        if(endKey != null && hasUp){
            val pair = splitMarkerKey(endKey)
            if(pair != null){
                val site = mPresenter.upSites.find{
                    it.isChoice && it.siteNo == pair.first && it.areaNo == pair.second
                }
                if(site != null){
                    mPresenter.upChosenSites.clear()
                    mPresenter.upChosenSites.add(site)
                    upStationAdapter.notifyDataSetChanged()
                    refreshMarkers()
                    selectedUpMarker = replaceSelectedMarker(selectedUpMarker,mPresenter.upChosenSites,mPresenter.upSites,0)
                    if(mPresenter.upSites.size > 1){
                        binding.tvHandySelectUpMore.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Same replay for the down side, which uses startKey.
        if(startKey != null && hasDown){
            val pair = splitMarkerKey(startKey)
            if(pair != null){
                val site = mPresenter.downSites.find{ it.isChoice
                        && it.siteNo == pair.first && it.areaNo == pair.second
                }
                if(site != null){
                    mPresenter.downChosenSites.clear()
                    mPresenter.downChosenSites.add(site)
                    downStationAdapter.notifyDataSetChanged()
                    refreshMarkers()
                    selectedDownMarker = replaceSelectedMarker(selectedDownMarker,mPresenter.downChosenSites,mPresenter.downSites,1)
                    if(mPresenter.downSites.size > 1){
                        binding.tvHandySelectDownMore.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Clears the keys so that later selections are not replayed.
        mPresenter.clearKeys()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards destruction to the map widget, then drops the references held in markerMap and
        // the bitmap caches.
        mapWidget.onDestroy()
        markerMap.clear()
        iconCache.clear()
        labelCache.clear()
    }

    override fun onPause() {
        super.onPause()
        // Each lifecycle callback is forwarded to the map widget after the superclass call.
        mapWidget.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        mapWidget.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mapWidget.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapWidget.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapWidget.onStop()
    }

    /**
     * Each presenter gets its own new TicketRequestClient.
     */
    override fun initPresenter(): HandySelectPresenter
        = HandySelectPresenter(mContext,this, TicketRequestClient())
}
