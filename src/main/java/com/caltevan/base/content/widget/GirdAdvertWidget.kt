/*
 * Shows advertisements in a two-column grid inside a FrameLayout. Construction inflates the layout
 * and applies optional margins from the GridMenuView attributes. It then builds the RecyclerView
 * with a spacing decoration and an adapter bound to the adverts list. setMobileAds refills that
 * list in place, and clicks are forwarded to the presenter given through setPresenter; before that
 * call, clicks do nothing.
 */
package com.caltevan.base.content.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReflowConfigBase
import com.caltevan.base.R
import com.caltevan.base.content.adapter.GridAdvertAdapter
import com.caltevan.base.data.dao.AdvertisementResultG
import com.caltevan.base.mvp.BaseLibPresenter
import com.caltevan.base.mvp.IBaseModel
import com.caltevan.base.mvp.IBaseView
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter

class GirdAdvertWidget(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding:ReflowConfigBase
    var attrs: AttributeSet = attrs
    private var presenter: BaseLibPresenter<out IBaseView, out IBaseModel>? = null
    var adapter:GridAdvertAdapter? = null
    /**
     * The adapter holds this same list object, so it must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    var  adverts:MutableList<AdvertisementResultG> = mutableListOf()//广告数据

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.widget_lib_grid_advert,this,true)
        initView()
    }

    fun initView(){
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridMenuView, 0, 0)
        //边距
        val marginHorizontal = typedArray.getDimension(R.styleable.GridMenuView_gmv_marginHorizontal, 0f)
        val marginTop = typedArray.getDimension(R.styleable.GridMenuView_gmv_marginTop, 0f)
        val marginBottom = typedArray.getDimension(R.styleable.GridMenuView_gmv_marginBottom, 0f)
        // Container params are replaced only if some margin is positive; otherwise the inflated
        // layout keeps its own params.
        if (marginTop>0 || marginBottom>0 || marginHorizontal>0){
            //必须父容器为FrameLayout
            val layoutParams  = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(marginHorizontal.toInt(), marginTop.toInt(), marginHorizontal.toInt(), marginBottom.toInt())
            binding.advertContainer.layoutParams = layoutParams
        }
        typedArray.recycle()
        setupRecyclerView()
     }

    private fun setupRecyclerView() {
        binding.advertList.layoutManager = GridLayoutManager(context, 2)
        // Two columns, with 6dp total between columns and 10dp between rows, converted to pixels.
        binding.advertList.addItemDecoration(SpaceItemDecoration(2, Dip.dip2px(6), Dip.dip2px(10)))
        adapter = GridAdvertAdapter(context,adverts)
        adapter!!.setOnItemClickListener{adapter, view, position  -> onItemClick(adapter, view, position)}
        binding.advertList.adapter = adapter
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // getOrNull turns an out-of-range position into null, so such a click is ignored.
        val ad: AdvertisementResultG? = adverts.getOrNull(position)
        if(ad != null){
            presenter?.clickMobileAd(ad)
        }
    }

    fun setPresenter(presenter: BaseLibPresenter<out IBaseView, out IBaseModel>) {
        this.presenter = presenter
    }

    /**
     * 设置广告数据
     * @param list
     */
    @SuppressLint("NotifyDataSetChanged")
    public fun setMobileAds(list:List<AdvertisementResultG>){
        // An empty list only hides the grid, and the previous adverts stay in the list and the
        // adapter.
        if(list.isEmpty()){
            binding.advertList.visibility = View.GONE
        }else{
            binding.advertList.visibility = View.VISIBLE
            this.adverts.clear()
            this.adverts.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    class SpaceItemDecoration(
        private val spanCount: Int,
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            // Example: spanCount 2 and horizontalSpacing 12px give spacing 6. Column 0 gets left 0
            // and right 6, and column 1 gets left 6 and right 0, so the gap is 12px and the outer
            // edges stay flush. An odd value truncates, so 13 gives 6.
            val column = adapterPosition % spanCount

            // 计算当前列的水平间距
            val spacing = horizontalSpacing / spanCount
            outRect.left = column * spacing
            outRect.right = (spanCount - 1 - column) * spacing

            // 设置垂直间距
            if (adapterPosition >= spanCount) {
                outRect.top = verticalSpacing
            }
        }
    }
}
