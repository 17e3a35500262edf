/*
 * Shows one image, loaded from a URL passed in the launching intent, under a title taken from the
 * same extras. initCreate inflates the layout, reads the extras, and then either starts loadImage
 * or shows a toast and closes the screen. loadImage shows the progress bar while Glide fetches the
 * image into the bound image view, hides it in both listener callbacks, and closes the screen if
 * loading fails.
 */
package com.caltevan.client.car.handy

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TicketRequestClient
import app.databinding.ZoomImageBinding
import com.caltevan.car.client.R
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.mvp.BlankPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HandyImageActivity : BaseCarActivity<BlankPresenter, ZoomImageBinding>() {

    companion object

    /**
     * Stays an empty string when the intent has no extras; getString sets it to null when the key
     * is missing.
     */
    private var imageUrl: String? = ""

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView<ZoomImageBinding>(
            this,
            R.layout.activity_handy_image_viewer
        )
        // The default title is kept only when there are no extras; if extras exist but have no
        // title key, the title becomes an empty string.
        var imageTitle = "图片详情"
        intent.extras?.let {
            imageUrl = it.getString("extra_image_url")
            imageTitle = it.getString("extra_image_title") ?: ""
        }
        if (imageUrl != null) {
            loadImage(imageUrl!!)
        } else {
            toast("图片地址为空")
            finish()
        }
        // Runs on the finishing path too, because finish() does not return early from this method.
        mDataBinding.titleView.setTitle(imageTitle)
    }

    private fun loadImage(url: String) {
        mDataBinding.progressBar.visibility = View.VISIBLE
        Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                mDataBinding.progressBar.visibility = View.GONE
                toast("图片加载失败")
                finish()
                // Returning false lets Glide carry on with its normal failure handling on the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                mDataBinding.progressBar.visibility = View.GONE
                // Returning false lets Glide set the drawable on the image view itself.
                return false
            }

        }).into(mDataBinding.imageView)
    }


    /**
     * Required by BaseCarActivity; nothing on this screen calls the presenter.
     */
    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(mContext, this, TicketRequestClient())
    }
}
