package com.caltevan.base.data.bean

//分页界面
class GridPageBean<T>(
    var fidUrl: String,
    var title: String,
    var data: T
)
