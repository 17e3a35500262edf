/*
 * Base activity for the MVP screens: onCreate stores itself as the context, asks the subclass for
 * a presenter, then calls the subclass setup hook, so setup can already use mPresenter.
 */
package com.caltevan.base.mvp;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public abstract class LibBaseActivity<P extends LibBasePresenter,D extends ViewDataBinding> extends IBaseActivity {

    protected P mPresenter;

    protected D mDataBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = initPresenter();
        initCreate();
    }

    protected abstract void initCreate();

    protected abstract P initPresenter();
}
