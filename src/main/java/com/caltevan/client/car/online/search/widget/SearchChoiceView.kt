/*
 * Search header for choosing a city and typing a place query: an input field, a cancel control, a
 * toggle that opens a letter-indexed city list, and an optional head row showing the located city.
 * Typed text and search actions go to OnSearchChoiceListener. City picks, from either a list row
 * or the head row, go to OnCityChoiceListener and then close the list. setCityList must run before
 * setCityLocation, because the located city is looked up in cityList, and the side bar's letters
 * and jump targets are both derived from that same list.
 */
package com.caltevan.client.car.online.search.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ContactListBinding
import com.caltevan.car.client.R
import com.caltevan.client.car.online.presenter.OnlineHelper
import com.caltevan.client.car.online.search.adapter.HailingCityAdapter
import com.caltevan.client.data.entity.online.TargetModel
import com.caltevan.client.util.RxViewUtils
import com.caltevan.client.widget.CityHeadView
import com.caltevan.lib.bean.LocationBean
import com.caltevan.lib.util.Dip
import com.caltevan.lib.util.PinyinComparator
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.util.Collections
import java.util.HashSet
import java.util.Locale

class SearchChoiceView constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    //绑定view
    private lateinit var binding: ContactListBinding

    //无遗漏列表
    private val cityList: MutableList<TargetModel> = ArrayList()

    //无遗漏适配器
    private var cityAdapter: HailingCityAdapter? = null

    //无遗漏列表头部
    private var headView: CityHeadView? = null

    //取城市列表监听
    var cityListener: OnCityChoiceListener? = null

    //取消搜索监听
    private var cancelListener: OnSearchChoiceListener? = null

    //当前上车点
    private var currentCity: TargetModel? = null

    //定位上车点
    private var headCity: TargetModel? = null

    //是否显示城市列表
    private var cityListShown: Boolean = false

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.widget_car_search_choice_view, this, true
        )
        // Listeners are wired right after inflation, so the city list starts hidden and the
        // adapter exists before any public setter runs.
        initListener()
    }

    /**
     * 发现第一个匹配字母位置
     * @param c Char
     * @return Int
     */
    private fun findLetterIndex(c: Char): Int {
        // Returns the cityList index of the first entry whose upper-cased first letter equals c,
        // or -1 if none matches. An empty or non-English short name counts as "#".
        val len = cityList.size
        for (i in 0 until len) {
            val targetModel: TargetModel = cityList[i]
            var selectStr = targetModel.shortNameUpper
            if (TextUtils.isEmpty(selectStr) || !TextUtil.isEnglish(selectStr[0].toString())) {
                selectStr = "#"
            }
            // Lower-case names still match, because shortNameUpper "bj" yields 'B' here, so
            // touching "B" on the side bar returns this index.
            val firstChar: Char = selectStr.uppercase(Locale.getDefault())[0]
            if (firstChar == c) {
                return i
            }
        }
        return -1
    }

    /**
     * 初始化城市列表
     */
    private fun initCityList() {
        val manager = LinearLayoutManager(context)
        binding.contactList.layoutManager = manager
        cityAdapter = HailingCityAdapter(cityList)
        // Taps are read through a touch listener on the RecyclerView, and the position is used
        // directly as an index into cityList.
        binding.contactList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View, position: Int
            ) {
                selectCity(cityList[position])
            }
        })
        binding.sideBar.setOnTouchingLetterChangedListener { s ->
            val char = s[0]
            // Only the first character of the touched side bar entry is matched; a letter with no
            // city leaves the list where it is.
            var position = findLetterIndex(char)
            if (position != -1) {
                binding.contactList.scrollToPosition(position)
                // The found index is shifted by one, then scrolled to 80dp below the top. A city
                // at index 3 is brought to position 4.
                position += 1
                manager.scrollToPositionWithOffset(position, Dip.dip2px(80))
                manager.stackFromEnd = false
            }
        }
        binding.contactList.adapter = cityAdapter
    }

    /**
     * 获取全部列表标识字母
     * @return Array<String>
     */
    private fun getBars(): Array<String> {
        val pinyinComparator = PinyinComparator()
        // A set keeps one entry per letter, however many cities share it.
        val list = HashSet<String>()
        var isSign = false
        for (model in cityList) {
            // Empty short names map to "#". Any first letter that TextUtil.isEnglish rejects sets
            // isSign instead of being added.
            val letter = model.shortNameUpper.uppercase(Locale.getDefault()).ifEmpty { "#" }[0].toString()
            if (TextUtil.isEnglish(letter)) {
                list.add(letter)
            } else {
                isSign = true
            }
        }
        val sortList: MutableList<String> = ArrayList(list.toList().asReversed())
        // Letters are ordered by PinyinComparator, and "#" is appended after them at most once.
        // For example, cities starting with B, A and B plus one non-English name give A and B in
        // comparator order, followed by "#".
        Collections.sort(sortList, pinyinComparator)
        val letters = ArrayList(sortList)
        if (isSign) letters.add("#")
        return letters.toTypedArray()
    }

    /**
     * 选择城市
     * @param model TargetModel
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectCity(model: TargetModel) {
        // Clearing the input fires onTextChanged with empty text, so the search listener receives
        // onDelete(true) when text was present, before the city callback runs.
        binding.searchInput.setText("")
        cityListener?.onChoiceCity(model)
        hideCityList()
    }

    /**
     * 设置定位头部
     * @param text String
     * @param color Int
     */
    private fun setHeadLocation(text: String, color: Int) {
        // Both calls do nothing until a head view has been created.
        headView?.setLocation(text, color)
        headView?.refreshLocationIcon()
    }

    /**
     * 初始化输入框监听
     */
    private fun initInputListener() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Non-empty text is sent untrimmed on every change. Empty text reports onDelete
                // with true unless start, before and count are all zero. Deleting "a" to leave ""
                // (before 1) gives true, while setting an already empty field gives false.
                if (s.toString().isNotEmpty()) cancelListener?.onSearch(s.toString())
                else cancelListener?.onDelete(start != 0 || before != 0 || count != 0)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // A search action, or an unspecified action that carries a key event, is handled.
                // These are consumed even without a listener. The text is trimmed of characters up
                // to and including space.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    val listener = cancelListener ?: return true
                    val sequence = binding.searchInput.text.toString().trim { it <= ' ' }
                    listener.onSearch(sequence)
                    return true
                }
                return false
            }
        })
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        RxViewUtils.clicks(binding.letterOne) { cancelListener?.onCancel() }
        // The city button only toggles visibility; its label is set separately by setCityModel.
        RxViewUtils.clicks(binding.letterTwo) {
            cityListShown = !cityListShown
            refreshCityListState()
        }
        // Forces a known starting state, with the list hidden and the down arrow drawn.
        cityListShown = false
        refreshCityListState()

        // The adapter is created here, so initHeardView, which adds a header to it, works only
        // after construction.
        initCityList()
        initInputListener()
    }

    /**
     * 按当前状态显示或隐藏城市列表并刷新箭头图标
     */
    private fun refreshCityListState() {
        // Visibility is changed as a side effect inside each branch; the drawable is only the
        // arrow that matches the new state.
        val drawable = if (cityListShown) {
            val upDrawable = ContextCompat.getDrawable(context, R.mipmap.base_grey_up)
            showCityList()
            upDrawable
        } else {
            val downDrawable = ContextCompat.getDrawable(context, R.mipmap.base_grey_down)
            hideCityList()
            downDrawable
        }
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds as given, so a 10dp square is set first.
            // A missing drawable leaves the previous icon and padding in place.
            drawable.setBounds(0,0,Dip.dip2px(10),Dip.dip2px(10))

            binding.letterTwo.compoundDrawablePadding = Dip.dip2px(6)
            binding.letterTwo.setCompoundDrawables(null,null,drawable,null)
        }
    }

    /**
     * 隐藏城市列表
     */
    fun hideCityList() {
        // Only the container's visibility changes; cityListShown and the arrow icon are not
        // touched here.
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * 隐藏软件盘
     */
    fun hideSoftInput() {
        SoftInput.hideSoftInput(context, binding.searchInput)
    }

    /**
     * 初始化城市头部
     */
    fun initHeardView(activity: Activity) {
        // Each call builds a new head view and adds it as an adapter header. The head row's city
        // tap does something only after setCityLocation has set headCity.
        headView = CityHeadView(activity)
        headView?.setOnHeadListener(object : CityHeadView.OnHeadListener {
            override fun onCity() {
                headCity?.let { selectCity(it) }
            }

            override fun onLocation() {
                cityListener?.onLocation()
            }
        })
        cityAdapter?.addHeaderView(headView as CityHeadView)
    }

    /**
     * 设置无遗漏列表
     * @param list ArrayList<TargetModel>
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCityList(list: ArrayList<TargetModel>) {
        cityList.clear()
        val newList = ArrayList<TargetModel>()
        for (index in list.indices) {
            val model = list[index]
            // Input must already be grouped by letter. The first entry, and every entry whose
            // letter differs from the one before it, is flagged as a letter heading. For example,
            // Anqing, Anshan, Beijing flags Anqing and Beijing, and entries matching their
            // predecessor are added unchanged.
            if (index != 0 && model.isSameLetter(list[index - 1])) {
                newList.add(model)
            } else {
                model.setIsLetter(true)
                newList.add(model)
            }
        }
        cityList.addAll(newList)
        // The side bar letters are rebuilt from the new list before the adapter refresh.
        binding.sideBar.setBar(getBars())
        cityAdapter?.notifyDataSetChanged()
    }

    /**
     * 绑定定位城市
     * @param locationBean LocationBean?
     */
    fun setCityLocation(locationBean: LocationBean?) {
        // Without a location, the head row shows a fixed grey message and headCity keeps its
        // previous value.
        if (null == locationBean) {
            setHeadLocation("未获取到定位", R.color.grey)
            return
        }
        // The location's adCode is matched against the loaded cityList, so an empty list always
        // takes the no-match branch.
        val model = OnlineHelper.getCityModel(locationBean.adCode, cityList)
        // A match becomes headCity and is shown in the dim colour with setServiceView(false). No
        // match shows the location's own city name in grey with setServiceView(true) and leaves
        // headCity unchanged.
        if (null != model) {
            headCity = model
            setHeadLocation(model.cityName ?: "", R.color.dim)
            headView?.setServiceView(false)
        }
        if (null == model) {
            headView?.setServiceView(true)
            setHeadLocation(locationBean.city ?: "", R.color.grey)
        }
    }

    /**
     * 初始化当前选择城市
     * @param currentCity TargetModel?
     */
    fun setCityModel(currentCity: TargetModel?) {
        this.currentCity = currentCity
        // A null city shows a fixed placeholder label on the toggle button.
        val showStr: String = currentCity?.cityName ?: "请选择"
        binding.letterTwo.text = showStr
    }

    /**
     * 设置hint
     * @param hint String?
     */
    fun setHint(hint: String?) {
        binding.searchInput.hint = hint
    }

    /**
     * 设置取城市列表监听
     * @param listener OnCityChoiceListener?
     */
    fun setOnCityChoiceListener(listener: OnCityChoiceListener?) {
        this.cityListener = listener
    }

    /**
     * 设置取消搜索监听
     * @param listener OnSearchChoiceListener?
     */
    fun setOnSearchChoiceListener(listener: OnSearchChoiceListener?) {
        this.cancelListener = listener
    }

    /**
     * 设置类型
     * @param type Int
     */
    fun setType(type: Int) {
        // Type 0 uses the where_up hint and adds the location head row, so the context must then
        // be an Activity or the cast throws. Any other value uses the where_down hint with no head
        // row.
        if (type == 0) {
            binding.searchInput.hint = resources.getString(R.string.where_up)
            initHeardView(context as Activity)
        } else {
            binding.searchInput.hint = resources.getString(R.string.where_down)
        }
    }

    /**
     * 显示城市列表
     */
    fun showCityList() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * 开启软件盘
     */
    fun showSoftInput() {
        SoftInput.showSoftInput(context, binding.searchInput)
    }

    /**
     * @desc ：取消搜索监听
     */
    interface OnSearchChoiceListener {

        /**
         * 取消
         */
        fun onCancel()

        /**
         * 搜索
         * @param value String
         */
        fun onSearch(value: String)

        /**
         * 删除
         * @param isChange Boolean
         */
        fun onDelete(isChange: Boolean)

        fun onCity()
    }

    /**
     * @desc ：城市列表监听
     */
    interface OnCityChoiceListener {

        /**
         * 选择城市
         * @param targetModel TargetModel
         */
        fun onChoiceCity(targetModel: TargetModel?)

        /**
         * 定位
         */
        fun onLocation()
    }
}
