/*
 * A FrameLayout that inflates widget_address_guide_mark_view into itself through data binding and
 * offers setters for the texts and visibility of the bound views. Each update method writes one
 * binding view and returns this, so callers can chain several updates in one expression. The right
 * icon is handed out directly for callers that need the image view itself.
 */
package com.caltevan.client.car.online.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil

import com.caltevan.car.client.R

import app.databinding.TopBarBinding

/**
 * 地图addressView
 */
class AddressGuideMarkView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout's root is added as this view's child
     * during construction, and the binding stays valid for the view's lifetime.
     */
    private var binding: TopBarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_address_guide_mark_view, this, true)
    /**
     * 获取右侧导航按钮imageView
     * @return 右侧
     */
    fun getGuideImageView(): AppCompatImageView {
        return binding.rightIcon
    }

    /**
     * 更新导航按钮是否隐藏
     * @param gone 是否
     * @return AddressGuideMarkView
     */
    fun updateActionTagGone(gone: Boolean): AddressGuideMarkView {
        // Only backIcon is changed here, and GONE takes it out of the layout rather than leaving
        // an empty space.
        binding.backIcon.visibility = if (gone) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 更新地址
     * @param text 地址
     * @return AddressGuideMarkView
     */
    fun updateAddressView(text: CharSequence?): AddressGuideMarkView {
        binding.titleText.text = text
        return this
    }

    /**
     * 更新导航信息是否隐藏
     * @param gone 是否
     * @return AddressGuideMarkView
     */
    fun updateGuideBoxGone(gone: Boolean): AddressGuideMarkView {
        binding.container.visibility= if (gone) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 更新导航数据
     * @param text 导航信息
     * @return AddressGuideMarkView
     */
    fun updateGuideTextView(text: CharSequence?): AddressGuideMarkView {
        binding.subtitleText.text = text
        return this
    }

    /**
     * 更新头部是否隐藏
     * @param gone 是否
     * @return AddressGuideMarkView
     */
    fun updateTopTagGone(gone: Boolean): AddressGuideMarkView {
        // updateTopTagTextView writes this same actionText, so text set there is kept while the
        // view is hidden and shows again when it is made visible.
        binding.actionText.visibility = if (gone) View.GONE else View.VISIBLE
        return this
    }

    /**
     * 更新头部标题
     * @param text 标题
     * @return AddressGuideMarkView
     */
    fun updateTopTagTextView(text: CharSequence?): AddressGuideMarkView {
        binding.actionText.text = text
        return this
    }
}
