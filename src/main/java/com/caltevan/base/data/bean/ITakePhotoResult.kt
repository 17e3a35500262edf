/*
 * Photo capture callback whose three methods default to no-ops, so implementers override only what
 * they need.
 */
package com.caltevan.base.data.bean

import android.net.Uri

interface ITakePhotoResult {
    /**
     * 成功
     */
    fun takeSuccess(uri: Uri?){

    }
    /**
     * 失败
     */
    fun takeFailure(ex: String){

    }
    /**
     *  取消
     */
    fun takeCancel(){

    }
}
