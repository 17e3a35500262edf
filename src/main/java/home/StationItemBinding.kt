package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerTitleBinding
import app.ticket.model.GlobalInfoModel
import com.caltevan.app.main.adapter.OrderAdapter
import com.caltevan.app.main.presenter.OrderPresenter
import com.caltevan.base.data.bean.CommonParam
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.caltevan.app.R
import ticket.jump.PushJumpActivity
import ticket.jump.PushJumpFragment

/**
 * The order page that ChangeToActivity shows for PushCustomType.ORDER: one row per business of
 * the home config's orderGrids; a row opens that business's orders through its CommonParam. It keeps
 * its own title: ChangeToActivity calls resetView before the view exists, and the base one does nothing.
 */
class StationItemBinding : PushJumpFragment<OrderPresenter<StationItemBinding>, RecyclerTitleBinding>(),
    OrderPresenter.OrderView {

    private var adapter: OrderAdapter? = null

    override fun initPresenter(): OrderPresenter<StationItemBinding> =
        OrderPresenter(mContext, this, GlobalInfoModel())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_order, container, false)
        mDataBinding.titleView.setTitle("我的订单")
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = OrderAdapter(mContext, mPresenter.orders)
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                (mContext as PushJumpActivity<*, *>).dispatchCommonParam(CommonParam(mPresenter.orders[position], null))
            }
        })
        mPresenter.loadHomeConfig()
        return mDataBinding.root
    }

    override fun notifyOrderGrids() {
        adapter?.notifyDataSetChanged()
    }
}
