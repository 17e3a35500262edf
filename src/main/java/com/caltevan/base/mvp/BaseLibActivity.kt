/*
 * Abstract MVP activity base that builds the presenter through initPresenter, shares it as
 * mBasePresenter, then runs the subclass's initCreate; onDestroy disposes and then detaches that
 * presenter.
 */
package com.caltevan.base.mvp

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * 基类，MVP
 */
abstract class BaseLibActivity<P : BaseLibPresenter<*, *>, D : ViewDataBinding> : IBaseActivity() {

    /**
     *  数据绑定对象
     */
     lateinit var mDataBinding: D

    /**
     * 业务 presenter
     */
     lateinit var mPresenter: P

    /**
     * 初始化绑定 presenter
     */
    protected abstract fun initPresenter(): P

    /**
     *  页面初始化逻辑
     */
    protected abstract fun initCreate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // The presenter is assigned before initCreate so subclasses can use mPresenter there.
        mPresenter = initPresenter()
        mBasePresenter = mPresenter
        initCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        //解绑
        mPresenter.dispose()
        //销毁 presenter
        mPresenter.detach()
    }

}
