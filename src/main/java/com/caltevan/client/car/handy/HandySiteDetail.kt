/*
 * Shows one bus site on a map and sends the chosen site back to the screen that opened it.
 * initCreate reads the site, city, point and position from the intent extras into the presenter
 * and this activity. If the presenter already has a site, its name, marker and details are shown
 * at once. Otherwise the passed point fills the screen and the presenter is asked to load the site
 * by its number. The start text comes from the site address or from a nearest-POI request answered
 * through notifyNearPoi, and each lifecycle step is forwarded to the map view.
 */
package com.caltevan.client.car.handy

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.handy.presenter.HandySiteDetailPresenter
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.tmap.TxMapNearPoi
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.CarAppUtil
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.tmap.TxIntercityMap
import com.caltevan.lib.util.TextUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import app.databinding.TicketRequestClient
import app.databinding.TxMapPageBinding

class HandySiteDetail : BaseCarActivity<HandySiteDetailPresenter, TxMapPageBinding>(), HandySiteDetailPresenter.HandyView {

    companion object

    private var carCity: CarCityResult? = null

    /**
     * Stays -1 only when there are no extras; otherwise Bundle.getInt gives 0 for a missing key.
     * It is echoed back in returnResult only when a passingBean exists.
     */
    private var sitePosition = -1

    /**
     * Only coordinates that pass CarAppUtil.isValid move the camera and add a marker; otherwise
     * only a toast is shown and the map is left as it is.
     */
    private fun showCoordinates(lat: Double, lng: Double) {
        if (CarAppUtil.isValid(lat, lng)) {
            mDataBinding.intercityMap.run {
                this.moveCamera(lat, lng)
                this@HandySiteDetail.addMarker(this, lat, lng)
            }
        } else toast("经纬度异常")
    }

    private fun showCoordinates(lat: String?, lng: String?) {
        showCoordinates(TextUtil.strToDouble(lat), TextUtil.strToDouble(lng))
    }

    override fun initPresenter(): HandySiteDetailPresenter {
        return HandySiteDetailPresenter(mContext, this, TicketRequestClient())
    }

    override fun initCreate() {
        // The binding has to be set before bindClicks and the branches below, since they all read
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_handy_site_detail)

        //获取跳转信息
        val bundle = intent.extras
        // With no extras nothing is set here, so both branches below are skipped unless the
        // presenter already holds a site.
        bundle?.run {
            mPresenter.setSite(getParcelable("siteInfo"))
            carCity = getParcelable("carCity")
            mPresenter.passingBean = getParcelable("pointInfo")
            sitePosition = getInt("position")
        }

        bindClicks()

        // A full site takes precedence, and the passingBean branch runs only when getSite()
        // returns null.
        mPresenter.getSite()?.run {
            mDataBinding.run {
                endText.text = getCustomName()
                showCoordinates(lat, lng)
                notifySiteInfo()
            }
        } ?: mPresenter.passingBean?.run {
            mDataBinding.run {
                endText.text = siteName
                showCoordinates(lat, lng)
                // The name and marker come from the passed point straight away, while the full
                // site details are requested by siteNo.
                mPresenter.loadSiteInfo(siteNo)
            }
        }
    }

    override fun notifyNearPoi(poi: TxMapNearPoi.TxMapPoi?) {
        // A null POI or address clears the start text instead of leaving an old value.
        mDataBinding.startText.text = poi?.address ?: ""
    }

    override fun notifySiteInfo() {
        mDataBinding.run {
            // The scene picture view is shown only for a non-blank URL, and loadScenePicture hides
            // it again if the load fails.
            var showSceneImg = mPresenter.getSite()?.scenePicture?.isNotBlank() == true
            backImage.isVisible = showSceneImg
            if (showSceneImg) loadScenePicture()
            mPresenter.getSite()?.run {
                // Set only when siteAddress is non-blank; only in that case is the nearest-POI
                // lookup skipped.
                var sceneSetDone = false
                siteAddress?.let {
                    if (it.isNotBlank()) {
                        startText.text = it
                        sceneSetDone = true
                    }
                }
                // The passed point's coordinates win over the site's string coordinates. For
                // example, with no passingBean and a site at "30.5" and "114.3", the request is
                // loadNearestPoi("30.5,114.3"); invalid coordinates clear the start text instead.
                if (!sceneSetDone) {
                    (mPresenter.passingBean?.let { it.lat to it.lng }
                            ?: (TextUtil.strToDouble(lat) to TextUtil.strToDouble(lng))).run {
                        if (CarAppUtil.isValid(first, second)) {
                            mPresenter.loadNearestPoi("$first,$second")
                        } else startText.text = ""
                    }
                }
            }
        }
    }

    private fun bindClicks() {
        mDataBinding.run {
            BaseLibUtil.setCustomBold(endText)
            // Tapping the scene image opens it full screen, and tapping the tip text returns the
            // result and closes this screen.
            RxViewUtils.clicks(backImage) { openScenePicture() }
            RxViewUtils.clicks(tipText) { returnResult() }
        }
    }

    private fun openScenePicture() {
        mPresenter.getSite()?.run {
            // Re-checked on click so that a site without a picture opens nothing.
            if (scenePicture?.isNotBlank() == true) {
                Intent(this@HandySiteDetail, HandyImageActivity::class.java).apply {
                    putExtra("extra_image_url", mPresenter.getSite()?.scenePicture)
                    putExtra("extra_image_title", mPresenter.getSite()?.getCustomName())
                    transferStartActivity(this)
                }
            }
        }
    }

    /**
     * The city is added only when a site exists, and the position and pointInfo only when a
     * passingBean exists. The result code passed is 0.
     */
    private fun returnResult() {
        Intent().apply {
            mPresenter.getSite()?.let {
                putExtra("city", carCity)
            }
            mPresenter.passingBean?.run {
                putExtra("position", sitePosition)
                putExtra("pointInfo", this)
            }
            setResult(0, this)
        }
        finish()
    }

    private fun loadScenePicture() {
        // Both callbacks return false, so Glide still sets the image or its failure drawable; on
        // failure the view is hidden as well.
        Glide.with(this).load(mPresenter.getSite()?.scenePicture).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                mDataBinding.backImage.isVisible = false
                return false
            }
        }).into(mDataBinding.backImage)
    }

    /**
     * The anchor (0.5, 1) puts the icon's bottom centre on the coordinate. The marker is made
     * non-clickable, and the safe call covers a null return from addMarker.
     */
    fun addMarker(tencentMap: TxIntercityMap, lat: Double, lng: Double) {
        val bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.car_icon_up_1)
        val addMarker = tencentMap.tencentMap.addMarker(MarkerOptions(LatLng(lat, lng))
                .icon(bitmapDescriptor)
                .anchor(0.5f, 1f))
        addMarker?.isClickable = false
    }

    /**
     * Each lifecycle method calls super first and then forwards the same event to the map view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.intercityMap.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.intercityMap.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        mDataBinding.intercityMap.onRestart()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.intercityMap.onResume()
    }

    override fun onStart() {
        super.onStart()
        mDataBinding.intercityMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        mDataBinding.intercityMap.onStop()
    }

}
