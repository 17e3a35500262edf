/*
 * Runs the contact-customer-service screen: a pager of service centers and a list of common
 * problems, both filled from FeedbackPresenter data. On create it initializes the MQConfig chat
 * SDK, reads entry name, order number and business code from a JSON "param" extra, wires the
 * problem list and asks the presenter for config. The presenter answers through notifyProblemData
 * and notifyServiceTel, the second of which builds the pages. Choosing a center leads to online
 * chat, a phone-number popup or a popup offering both. Online chat ends in resetContactData, which
 * opens the chat screen with client info.
 */
package com.caltevan.app.main.feedback

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.binding2.PagerBindingBase
import com.caltevan.base.data.BaseHelper
import app.util.AppUtil2
import com.caltevan.app.main.feedback.adapter.FeedbackPageAdapter
import com.caltevan.app.main.feedback.adapter.FeedbackProblemAdapter
import com.caltevan.app.main.feedback.presenter.FeedbackPresenter
import com.caltevan.app.main.feedback.widget.FeedbackServicePopup
import com.caltevan.app.main.feedback.widget.FeedbackTelPopup
import com.caltevan.base.content.RichActivity
import com.caltevan.base.data.dao.CommonContents
import com.caltevan.base.data.dao.UserInfoResultG
import com.caltevan.base.data.global.ServiceTelG
import com.caltevan.base.data.global.SubTelG
import com.caltevan.base.mvp.OnReadyView
import com.caltevan.base.util.JasonParsons
import com.caltevan.base.util.log.LogF
import com.caltevan.lib.util.Dip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import ticket.jump.PushJumpActivity
import app.ticket.model.GlobalInfoModel

class FeedbackActivity : PushJumpActivity<FeedbackPresenter, PagerBindingBase>(),
    FeedbackPresenter.FeedbackView {

    /**
     * Empty until chooseService runs; it is never read from the intent.
     */
    private var bizName: String = ""//业务名
    private var orderNo: String = ""//业务订单号
    private var entryName: String = ""//对话入口
    /**
     * Business code from the "param" extra; setupPages matches it against each center's
     * bizTypeCodes to auto-select one.
     */
    private var bizNo: String = ""
    /**
     * Both popups are kept in fields only so onDestroy can dismiss whichever one is still open.
     */
    private var servicePopup: FeedbackServicePopup? = null
    private var telPopup: FeedbackTelPopup? = null
    private var pageAdapter: FeedbackPageAdapter? = null
    private var problemAdapter: FeedbackProblemAdapter? = null

    override fun initPresenter(): FeedbackPresenter {
        return FeedbackPresenter(this,this,GlobalInfoModel())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyProblemData() {
        // With no problems the whole tab area is hidden instead of showing an empty list.
        if (mPresenter.problems.isEmpty()){
            mDataBinding.tabRoot.visibility = View.GONE
        }else{
            mDataBinding.tabRoot.visibility = View.VISIBLE
            problemAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 处理生命周期
     */
    override fun onDestroy() {
        super.onDestroy()
        servicePopup?.dismiss()
        telPopup?.dismiss()
    }

    /**
     * 页面初始化
     */
    override fun initCreate() {
        // The layout must be bound first, because every later step reads views through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this@FeedbackActivity,
            R.layout.activity_connect_main
        )
        setDefaultStatusBar(false)
        mDataBinding.titleBar.setStatusBar(mContext)
        //初始化美洽
        initMqConfig()
        //解析业务
        parseIntentParams()//处理入参
        //处理常见问题
        setupProblemList()
        //请求常见问题
        mPresenter.fetchHomeConfig()
    }

    /**
     * 返回服务电话-通知处理
     */
    override fun notifyServiceTel(height:Int) {
        // The presenter supplies the pager height in pixels, and it is applied before the pages
        // are attached.
        mDataBinding.viewPager.layoutParams = mDataBinding.viewPager.layoutParams.also {
            it.height = height
        }
        //处理服务电话
        setupPages()
    }

    /**
     * 解析入参
     */
    private fun parseIntentParams(){
        val mBundle = intent.extras
        mBundle?.apply {
            // A missing or blank "param" leaves all three fields as empty strings.
            val param = getString("param") ?: ""
            if (param.isNotBlank()) {
                LogF.e("FeedbackActivity",param)
                val map = JasonParsons.parseToMapString(param)
                // Keys missing from the parsed map also fall back to "", so later isNotBlank
                // checks treat them as absent.
                entryName = map["entryName"]?:""//入口
                orderNo = map["orderNo"]?:""//订单号
                bizNo = map["bizNo"]?:""//业务
            }
        }
    }

    /**
     * 展示[联系客服]页面
     */
    private fun setupPages(){
        // The adapter shares the presenter's servicePages list, so it shows whatever that list
        // holds now.
        val adapter = FeedbackPageAdapter(this@FeedbackActivity,mPresenter.servicePages)
        pageAdapter = adapter
        mDataBinding.viewPager.adapter = adapter
        adapter.setOnFeedbackPageListener(
            object : FeedbackPageAdapter.OnFeedbackPageListener{
                override fun onChoice(biz: ServiceTelG) {
                    chooseService(biz)
                }
            }
        )
        mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(p0: Int) {

            }
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }
            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
            }
        })
        // One page or none needs no position indicator, so the bar is hidden.
        if (mPresenter.servicePages.size <= 1){
            mDataBinding.iconImage.visibility = View.GONE
        }else{
            mDataBinding.iconImage.visibility = View.VISIBLE
            // Track width is a 14dp thumb plus 6dp per extra page; with 3 pages that is 14 + 2*6 =
            // 26dp, converted to pixels.
            val mWidth = Dip.dip2px(14) + (mPresenter.servicePages.size - 1)*Dip.dip2px(6)
            mDataBinding.iconImage.layoutParams = LinearLayout.LayoutParams(mWidth,Dip.dip2px(3))
            updatePageIndicator(0)
        }
        // This runs after pages are built, so bizNo must already be parsed. Only the first service
        // listing bizNo gets chosen.
        if (bizNo.isNotBlank()) {//有选择业务
            // Centers with null bizTypeCodes are skipped, and codes are compared by exact string
            // equality.
            for (biz in mPresenter.serviceTels) {
                val codes = biz.bizTypeCodes
                if (codes != null)
                    for (code in codes)
                        if (code == bizNo) {
                            chooseService(biz)
                            return
                        }
            }
        }
    }

    /**
     * 选择服务中心
     */
    private fun chooseService(biz:ServiceTelG){
        bizName = biz.getBizName()
        LogF.e("choiceBiz",bizName)
        // Online chat is offered only when hasOnlineService is the string "1"; phone support needs
        // at least one entry in subTels.
        val isContainOnline = biz.hasOnlineService == "1"
        val isContainTel = !biz.subTels.isNullOrEmpty()
        when {
            isContainOnline && isContainTel -> {
                //同时存在在线客服和客服电话
                showServicePopup(biz)
            }
            isContainOnline -> {
                //仅有在线客服
                mPresenter.loadContactData(biz.isContainBiz(bizNo))
            }
            isContainTel -> {
                //仅有客服电话
                showTelPopup(biz)
            }
            else -> {
                //无在线客服和客服电话
                toast("未配置")
            }
        }
    }

    /**
     * 提供[联系客服]页面页码签更新
     */
    private fun updatePageIndicator(index:Int){
        // The indicator is a padded image in which the padding positions a 14dp visible segment.
        // With 3 pages (26dp) and index 1, left padding is 6dp and right is 26 - 6 - 14 = 6dp; at
        // index 2 they become 12dp and 0.
        val mMaxWidth = Dip.dip2px(14) + (mPresenter.servicePages.size - 1)*Dip.dip2px(6)
        val firstWidth = Dip.dip2px(6)*index
        val lastWidth = mMaxWidth - firstWidth - Dip.dip2px(14)
        mDataBinding.iconImage.setPadding(firstWidth,0,lastWidth,0)
    }

    /**
     * 处理常见问题列表
     */
    private fun setupProblemList(){
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter wraps the presenter's problems list, so notifyProblemData only needs to
        // refresh it.
        problemAdapter = FeedbackProblemAdapter(mPresenter.problems)
        mDataBinding.recyclerView.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    openProblemDetail(position)
                }
            }
        )
        mDataBinding.recyclerView.adapter = problemAdapter
        // A blank 10dp-tall footer view adds space after the last problem.
        val footer = View(mContext)
        footer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dip.dip2px(10))
        problemAdapter?.setFooterView(footer)
    }

    /**
     * 返回我的页面的用户数据
     */
    override fun resetContactData(result: UserInfoResultG?, isShowOrderNo:Boolean) {
        LogF.e("FeedbackActivity",JasonParsons.parseToString(result))
        //系统客服会话
        val info = HashMap<String, String>()
        // A null user result still opens chat, with name, tel and gender sent as empty strings.
        if (result != null){
            info["name"] = result.name?:""
            info["tel"] = result.phone?:""
            // Gender is sent as the enum constant's name.
            info["gender"] = result.gender.name
        }else{
            info["name"] = ""
            info["tel"] = ""
            info["gender"] = ""
        }
        // The channel label is the app_name meta-data value followed by a fixed suffix.
        info["channelName"] = AppUtil2.getMetaDataString("app_name")+"APP渠道"//自定义渠道
        info["entranceName"] = entryName//自定义入口
        info["businessName"] = if (bizName.isBlank()) "" else bizName//业务
        // The order number is sent only when it is non-blank and isShowOrderNo is true; otherwise
        // it is sent as an empty string.
        info["orderNo"] = if (orderNo.isBlank()||!isShowOrderNo) "" else orderNo//订单号

        LogF.e("FeedbackActivity",JasonParsons.parseToString(info))
        // The same map is passed to both setClientInfo and updateClientInfo before the chat intent
        // is built and started.
        val intent = MQIntentBuilder(this@FeedbackActivity)
            .setClientInfo(info)
            .updateClientInfo(info)
            .build()
        startActivity(intent)
    }

    /**
     * 初始化美洽
     */
    private fun initMqConfig(){
        MQConfig.init(mContext, "YOUR_MEIQIA_APP_KEY", object : OnInitCallback {
            override fun onFailure(code: Int, message: String) {
                // Initialization failure only shows a toast; the screen carries on loading.
                Toast.makeText(mContext, "init failure", Toast.LENGTH_SHORT).show()
            }
            override fun onSuccess(clientId: String) {

            }
        })
    }

    /**
     * 打开[常见问题]详情
     */
    private fun openProblemDetail(index: Int){
        val mIntent = Intent(mContext, RichActivity::class.java)
        mIntent.putExtra(BaseHelper.KEY_TITLE,"问题详情")
        // The clicked position indexes straight into the presenter's problems list, and each entry
        // is cast to CommonContents.
        val contents = mPresenter.problems[index] as CommonContents
        mIntent.putExtra(BaseHelper.KEY_TITLE, contents.title)
        // contentType "2" means content is a URL; any other value sends it as HTML.
        if (contents.contentType == "2"){
            mIntent.putExtra(BaseHelper.KEY_URL, contents.content)
        }else{
            mIntent.putExtra(BaseHelper.KEY_HTML, contents.content)
        }
        customStartSingleActivity(mIntent)
    }

    /**
     * 电话和在线客服同时存在时的弹窗监听器
     */
    class FeedbackServiceListener(private val activity: FeedbackActivity) : FeedbackServicePopup.OnFeedbackServiceListener{
        /**
         * Handles the two choices in the popup shown when a center has both online chat and phone
         * numbers.
         */
        override fun onLine(biz: ServiceTelG?) {
           // A null center yields false, so no order number is attached to the chat.
           activity.mPresenter.loadContactData(biz?.isContainBiz(activity.bizNo) ?: false)
        }
        override fun onCall(biz: ServiceTelG?) {
            // Exactly one phone number is dialed directly, and nothing happens if its telNo is
            // null; with several or none, the phone list popup opens instead.
            if (biz?.subTels != null && biz.subTels!!.size == 1){
                val phoneNo = biz.subTels!![0].telNo
                phoneNo?.also { activity.doCall(it) }
            }else{
                activity.showTelPopup(biz)
            }
        }
    }

    /**
     * 电话列表弹窗监听器
     */
    class FeedbackTelListener(private val activity: FeedbackActivity) : FeedbackTelPopup.OnFeedbackTelListener{
        override fun onCall(tel: SubTelG) {
            // A null telNo is passed on to doCall as an empty string.
            val phoneNo = tel.telNo?:""
            activity.doCall(phoneNo)
        }
    }

    /**
     * 显示[客服电话]弹窗
     */
    private fun showTelPopup(biz: ServiceTelG?){
        // The popup is created only when the onViewReady callback fires, not at call time; the new
        // instance replaces the reference kept for onDestroy.
        setOnReadyViewListener(object : OnReadyView{
            override fun onViewReady() {
                telPopup = FeedbackTelPopup(this@FeedbackActivity)
                    .setFeedbackTelData(biz)
                    .setOnFeedbackTelListener(FeedbackTelListener(this@FeedbackActivity))
                    .showPopup()
            }
        })
    }

    /**
     * 显示[客服选择]弹窗
     */
    private fun showServicePopup(biz:ServiceTelG){
        // Same deferred pattern as showTelPopup; the stored reference lets onDestroy dismiss this
        // popup.
        setOnReadyViewListener(object : OnReadyView{
            override fun onViewReady() {
                servicePopup = FeedbackServicePopup(this@FeedbackActivity)//显示服务电话选择弹窗
                    .setFeedbackServiceData(biz)
                    .setOnFeedbackServiceListener(FeedbackServiceListener(this@FeedbackActivity))
                    .showPopup()
            }
        })
    }
}
