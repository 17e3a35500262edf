/*
 * A custom LinearLayout for choosing riders for a booking: a horizontal strip of saved riders,
 * filtered by allowed ID card types, and a vertical list of chosen riders that can also hold
 * carried-child flags and added child entries. initContacts fills origins, updateShortcutList
 * filters them into filteredOrigins, and syncShortcutChoices marks which strip entries are already
 * in contacts. Taps on either list add, remove or flag riders, and each of these changes ends in
 * refreshUi, which sets visibility, notifies OnContactListener and redraws both adapters. A rider
 * chosen from the strip is the same object in both lists, so flags set through one show in the
 * other. Taps cannot add riders until a listener whose isCanAdd returns true is set.
 */
package com.caltevan.base.passenger

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.base.R
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.data.global.PassengerResultG
import com.caltevan.base.passenger.adapter.ContactCheckedAdapter
import com.caltevan.base.passenger.adapter.ShortcutsCheckedAdapter
import com.caltevan.base.passenger.adapter.StickyTopicItemLayoutManager
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import app.binding.AddContactBindingBase

import java.util.UUID

class HorizontalContact : LinearLayout {
    private val binding: AddContactBindingBase
    /**
     * Comma-separated allowed card type codes. A blank value turns the card filter off in
     * updateShortcutList.
     */
    private var allowIdCardTypes = ""
    /**
     * Purchase limit and remaining ticket count, both set by setTicketCount; arrowMaxCount uses
     * the smaller of the two.
     */
    private var maxSellNum = 5
    private var ticketBlock = 0

    /**
     * 携带儿童时是否支持弹窗操作
     */
    private var carryPopupEnabled = true
    private var contactListener: HorizontalContact.OnContactListener? = null
    @JvmField
    var origins: MutableList<PassengerResultG> = ArrayList()
    /**
     * Riders from origins that pass the card type filter; these feed the horizontal strip.
     */
    private var filteredOrigins: MutableList<PassengerResultG> = ArrayList<PassengerResultG>() // 过滤后的联系人列表
    @JvmField
    val contacts: MutableList<PassengerResultG> = ArrayList()
    private var contactAdapter: ContactCheckedAdapter? = null
    private var shortcutsAdapter: ShortcutsCheckedAdapter? = null
    private var busChildPopup: com.caltevan.base.passenger.widget.BusChildPopup? = null
    private var carryPopup: com.caltevan.base.passenger.widget.BaseCarryPopup? = null
    private var textPopup: TextPopup? = null
    /**
     * Total carry-child places; the places left are carryLimit minus carryCount.
     */
    private var carryLimit: Int = 0
    private var supportCarry: Boolean = false
    private var childTicketSell: Boolean = false
    private var childUsedAdultCard: Boolean = false

    /**
     * Inflates with attachToRoot true before initViews, so the binding's views exist when
     * listeners and adapters are attached.
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.widget_shift_detail_passenger,
            this,
            true
        )
        initViews()
    }

    /**
     * The XML constructor repeats the same inflate-then-init order.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.widget_shift_detail_passenger,
            this,
            true
        )
        initViews()
    }

    /**
     * 弹窗提示全价购票
     */
    private fun showFullPriceTicketPopup(index: Int) {
        // The left button buys a full-price ticket by running the normal toggle for the same strip
        // index.
        textPopup = TextPopup(context as Activity)
            .setText(
                "该班次不售卖儿童半价票，你可以选择全价购买",
                ContextCompat.getColor(context, R.color.black)
            )
            .setType(TextPopup.TEXT_TWO_BUTTON)
            .setButton("购买全价票", "取消")
            .setOnLeftListener { this.toggleShortcutChoice(index) }
            .showPopup()
    }

    /**
     * 展示乘车儿童弹窗
     */
    private fun showBusChildPopup() {
        // The popup gets the current contacts, and its callback adds the picked rider as a child
        // entry.
        busChildPopup = com.caltevan.base.passenger.widget.BusChildPopup(context as Activity)
            .setData(contacts) { temp: PassengerResultG -> this.setAddChild(temp) }
            .showPopup()
    }

    /**
     * 是否携带儿童
     */
    private fun showCarryPopup(index: Int) {
        // The popup is told how many carry places remain. onCarry flags the contact and refreshes,
        // while onChild only closes the popup.
        carryPopup =
            com.caltevan.base.passenger.widget.BaseCarryPopup(context as Activity).setCarryBlock(carryLimit - carryCount)
                .setContactName(contacts[index].userName)
                .setOnCarryPopupListener(object : com.caltevan.base.passenger.widget.BaseCarryPopup.OnCarryPopupListener {
                    override fun onCarry() {
                        contacts[index].setCarryChild(true)
                        refreshUi()
                        if (null != carryPopup) carryPopup!!.dismiss()
                    }

                    override fun onChild() {
                        if (null != carryPopup) carryPopup!!.dismiss()
                    }
                }).showPopup()
    }

    /**
     * Counts child entries only while child tickets are sold. Otherwise it returns 0, so
     * arrowMaxCount subtracts nothing.
     */
    private fun getAsChildCount(): Int {
        var count = 0
        if (childTicketSell) {
            for (passenger in contacts) {
                if (passenger.isAsChild)  count++
            }
        }
        return count
    }

    /**
     * 分割字符串
     */
    private fun splitString(text: String, regex: String): List<String> {
        // Kotlin's split(String) treats its argument as a plain delimiter, so "a,b" gives
        // ["a","b"] and text without the delimiter gives one element.
        return text.split(regex)
    }

    /**
     * 已购票乘客列表
     */
    private fun initContactRecyclerView() {
        // Turns off vertical scrolling, so the chosen list never scrolls by itself.
        binding.contactRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        contactAdapter = ContactCheckedAdapter(context, contacts)
        contactAdapter!!.setCarryChild(supportCarry)
        binding.contactRecyclerView.setAdapter(contactAdapter)
        // The delete icon removes the row, and the child area toggles carrying a child for that
        // row.
        contactAdapter?.setOnItemChildClickListener { _, view, position ->
            val id = view.getId()
            if (id == R.id.contact_checked_delete) {
                removeContact(position)
            } else if (id == R.id.layout_contact_checked_child) {
                onCarryChildClick(position)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onCarryChildClick(position: Int) {
        // Unticking always succeeds. Ticking goes through the popup or the remaining-places check.
        if (contacts[position].isCarryChild) {
            contacts[position].setCarryChild(false)
        } else {
            if (carryPopupEnabled) {
                showCarryPopup(position)
                return
            } else if ((carryLimit - carryCount) <= 0) {
                ToastUtil.showShortToast(context, "携童余票不足")
                return
            } else {
                contacts[position].setCarryChild(true)
            }
        }
        refreshUi()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAddChild(temp: PassengerResultG) {
        // A random UUID gives each added child entry its own customChildNo.
        temp.setCustomChildNo(UUID.randomUUID().toString())
        temp.setAsChild(true)
        contacts.add(temp)
        refreshUi()
    }

    private fun initViews() {
        BaseLibUtil.setCustomBold(binding.shortcutsContactTextView)
        BaseLibUtil.setCustomBold(binding.contactTitleTextView)
        BaseLibUtil.setCustomBold(binding.shortcutsTextView)
        // The title, the tip and the strip layout all take the normal add path; only
        // shortcutsTextView takes the child path.
        binding.contactTitleTextView.setOnClickListener(OnClickListener { v: View? ->
            handleAddClick(
                false
            )
        })
        binding.contactTipLayout.setOnClickListener(OnClickListener { v: View? ->
            handleAddClick(
                false
            )
        })
        binding.shortcutsLayout.setOnClickListener(OnClickListener { v: View? ->
            handleAddClick(
                false
            )
        })
        binding.shortcutsTextView.setOnClickListener(OnClickListener { v: View? ->
            handleAddClick(
                true
            )
        })
        // Both adapters are created here, before any rider lists are filled.
        initContactRecyclerView()
        initShortcutRecyclerView()
    }

    /**
     * 移除联系人
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun removeContact(index: Int) {
        val temp = contacts[index]
        //从原始数据中获取，更新ui
        if (!temp.isAsChild) {
            for (passenger in filteredOrigins) {
                if (passenger.riderNo == temp.riderNo) {
                    passenger.setChoice(false)
                    passenger.setAsAdult(false)
                    passenger.setCarryChild(false)
                    passenger.setAsChild(false)
                    passenger.setCustomChildNo("")
                }
            }
        }
        // When the removed contact could take a child, every contact sharing its riderNo is
        // removed as well.
        if (contacts[index].isCanAsChild) {
            val deleted: MutableList<PassengerResultG> = ArrayList()
            for (passenger in contacts) {
                if (passenger.riderNo == contacts[index].riderNo) deleted.add(passenger) //added to delete list
            }
            for (passenger in deleted) {
                contacts.remove(passenger)
            }
            deleted.clear()
        }
        contacts.remove(temp)
        refreshUi()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshUi() {
        // The add-child button shows only when riders are chosen and both childTicketSell and
        // childUsedAdultCard are true.
        if (getContactCount() > 0) {
            binding.contactRecyclerLayout.setVisibility(View.VISIBLE)
            if (childTicketSell && childUsedAdultCard) binding.shortcutsTextView.setVisibility(View.VISIBLE)
            else binding.shortcutsTextView.setVisibility(View.GONE)
            if (null != contactAdapter)
                contactAdapter!!.setChildTicketSell(childTicketSell)
        } else
            binding.contactRecyclerLayout.setVisibility(View.GONE)

        // The listener hears about the change before the adapters redraw.
        if (null != contactListener) contactListener!!.onChange()
        if (null != contactAdapter)
            contactAdapter!!.notifyDataSetChanged()
        if (null != shortcutsAdapter)
            shortcutsAdapter!!.notifyDataSetChanged()
        // The empty-state tip shows when no saved rider passes the filter.
        binding.contactTipLayout.setVisibility(if (filteredOrigins.isEmpty()) View.VISIBLE else View.GONE)
    }

    /**
     * 已添加常用乘车人列表
     */
    private fun initShortcutRecyclerView() {
        val layoutManager: LinearLayoutManager = StickyTopicItemLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.shortcutsRecyclerView.layoutManager = layoutManager
        // The adapter is built over filteredOrigins. That list is only cleared and refilled in
        // place, never reassigned.
        shortcutsAdapter = ShortcutsCheckedAdapter(context, filteredOrigins)
        binding.shortcutsRecyclerView.setAdapter(shortcutsAdapter)
        binding.shortcutsRecyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                onShortcutClick(position)
            }
        })
    }

    /**
     * 点击乘车人处理逻辑
     */
    private fun toggleShortcutChoice(position: Int) {
        val temp = filteredOrigins[position]
        // A rider already chosen takes the removal path; otherwise the rider is added.
        val choice = temp.isChoice
        if (choice) {
            var index = -1
            for (i in 0 until contacts.size) {
                val user = contacts[i]
                if (temp.riderNo == user.riderNo) {
                    index = i
                    break
                }
            }
            // The contact is found by riderNo; the index stays -1 if it is not present.
            if (index >= 0) removeContact(index)
        } else {
            // Returns before flipping choice, so a refused add leaves the strip unchanged.
            if (null == contactListener || !contactListener!!.isCanAdd()) return
            binding.shortcutsRecyclerView.smoothScrollToPosition(position)
            // The strip object itself is added, not a copy.
            contacts.add(temp)
        }
        // After removeContact the choice is already false, and !true keeps it false.
        filteredOrigins[position].setChoice(!choice)
        refreshUi()
    }

    private fun handleAddClick(isChild: Boolean) {
        // No action is taken unless a listener exists and allows adding.
        if (null == contactListener || !contactListener!!.isCanAdd()) return
        if (!isChild) {
            if (null != contactListener) contactListener!!.onContact()
        } else {
            //儿童处理
            val asChildList: MutableList<PassengerResultG> = ArrayList()
            var childCount = 0
            // Counts contacts that can take a child and child entries already added.
            for (passenger in contacts) {
                if (passenger.isCanAsChild) asChildList.add(passenger)
                if (passenger.isAsChild) childCount++
            }

            val message: String
            // With no adult able to take a child, a child cannot be added.
            if (asChildList.size == 0) {
                message = "儿童不能单独乘车，为保证出行安全，儿童需要与成人同行。"
            } else {
                // For example, two eligible adults with two children gives the one-child-per-adult
                // toast; with one child it falls through to add.
                if (childCount >= asChildList.size) {
                    message = "一位成人仅能添加一位随行儿童"
                } else {
                    // A single eligible adult is cloned straight into a child entry, with no
                    // popup.
                    if (asChildList.size == 1) {
                        setAddChild(asChildList[0].clone())
                        return
                    }
                    showBusChildPopup()
                    return
                }
            }
            ToastUtil.showShortToast(context, message)
        }
    }

    /**
     * 全价票处理
     */
    private fun onShortcutClick(position: Int) {
        val passenger = filteredOrigins[position]
        // The popup appears only for an unchosen CHILD-type rider on a trip that sells no child
        // tickets; all other taps toggle directly.
        if (!childTicketSell && passenger.passengerType == PassengerType.CHILD.type && !passenger.isChoice) {
            showFullPriceTicketPopup(position)
        } else {
            toggleShortcutChoice(position)
        }
    }

    private fun updateShortcutList() {
        // Returns early on empty origins, leaving filteredOrigins and the view as they are.
        if (origins.isEmpty()) return

        filteredOrigins.clear()
        val idCardTypeMap = HashMap<String, String>() // 使用HashMap存储允许的身份证类型
        val limitTicketing = allowIdCardTypes.isNotBlank()
        if (limitTicketing) {
            // 解析字符串，识别类型并存入HashMap
            if (allowIdCardTypes.contains(",")) {
                // 处理多种身份证类型
                val types = splitString(allowIdCardTypes, ",")
                if (types.isNotEmpty()) {
                    for (type in types) {
                        idCardTypeMap[type] = "1"
                    }
                }
            } else {
                // 处理单一身份证类型
                idCardTypeMap[allowIdCardTypes] = "1"
            }

            for (passenger in origins) {
                val userName = passenger.userName
                // Riders with a null or blank name never appear in the strip.
                if (userName == null || userName.isBlank()) continue
                val isChild = passenger.passengerType == PassengerType.CHILD.type
                val currentChild = passenger.isAsAdult
                // Adult-typed riders, riders marked as adults and child-typed riders pass; any
                // other type is skipped.
                val isNotAdult = !(passenger.passengerType == PassengerType.ADULT.type || currentChild)
                if (!isChild && isNotAdult) continue

                val cardInfos = passenger.cardInfo
                var cardContain = false
                // A rider is kept only if at least one card has an allowed type and a non-blank
                // number.
                for (info in cardInfos) {
                    val type = info.cardTypeEnum.type
                    // 检查是否允许该身份证类型
                    if (idCardTypeMap[type] != null) {
                        val cardNo = info.cardNo
                        if (cardNo != null && cardNo.isNotBlank()) {
                            cardContain = true
                            break
                        }
                    }
                }
                if (cardContain) filteredOrigins.add(passenger)
            }
        } else {
            // 如果没有限制身份证类型，使用原始数据
            filteredOrigins.addAll(origins)
        }
        // An empty lastRiderNo syncs the choices without scrolling the strip.
        syncShortcutChoices("")
        refreshUi()
        binding.shortcutsRecyclerLayout.setVisibility(if (filteredOrigins.isEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * 是否使用弹窗携童
     */
    fun isCarryPopup(): Boolean {
        return carryPopupEnabled
    }

    /**
     * 是否使用弹窗携童
     */
    fun setCarryPopup(enabled: Boolean) {
        carryPopupEnabled = enabled
    }

    /**
     * 单独销毁
     */
    fun onDestroy() {
        if (null != busChildPopup) busChildPopup!!.dismiss()
        if (null != carryPopup) carryPopup!!.dismiss()
        if (null != textPopup) textPopup!!.dismiss()
    }

    /**
     * 设置售票身份证类型
     */
    fun setAllowTicket(allowIdCardType: String) {
        // Refilters the strip at once, using the current origins.
        this.allowIdCardTypes = allowIdCardType
        updateShortcutList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCarryChild(carryChild: Int, isSupportCarry: Boolean) {
        this.supportCarry = isSupportCarry
        carryLimit = carryChild
        if (null != contactAdapter) {
            contactAdapter!!.setCarryChild(isSupportCarry)
            contactAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 是否支持儿童票，是否允许儿童使用成人票
     */
    fun setChildInfo(isChildTicketSell: Boolean, isChildUsedAdultCard: Boolean) {
        // Has no effect on the view until the next refreshUi.
        this.childTicketSell = isChildTicketSell
        this.childUsedAdultCard = isChildUsedAdultCard
    }

    /**
     * 设置已选联系人
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setContacts(list: List<PassengerResultG>?) {
        var lastRiderNo = ""
        if (!list.isNullOrEmpty()) {
            // 将passengers转换为Map<String, PassengerResultG>
            val passengerMap = HashMap<String, PassengerResultG>()
            // If two incoming riders share a riderNo, the later one wins in the map.
            for (passenger in list) {
                passengerMap[passenger.riderNo] = passenger
            }

            val contactsMap = HashMap<String, PassengerResultG>()
            val removeIds: MutableList<Int> = ArrayList()

            // 将this.contacts转换为Map<String, PassengerResultG>，同时找出需要删除的项
            for (i in this.contacts.indices) {
                val contact = this.contacts[i]
                contactsMap[contact.riderNo] = contact
                val corresponding = passengerMap[contact.riderNo]
                // Existing contacts still present take the incoming values through resetValue; the
                // rest are queued for removal.
                if (corresponding == null) removeIds.add(i)
                else contact.resetValue(corresponding)
            }

            // 执行删除操作
            for (i in removeIds.size - 1 downTo 0)
                // Removes from the highest index down, so each removal leaves the lower queued
                // indexes unchanged.
                removeContact(removeIds[i])

            // 添加新项
            for (passenger in list) {
                // Incoming riders not already chosen are appended, so existing contacts keep their
                // order.
                if (contactsMap[passenger.riderNo] == null)  this.contacts.add(passenger)
            }
            // The last contact's riderNo is used so the strip scrolls to it.
            lastRiderNo = this.contacts[this.contacts.size - 1].riderNo
        } else {
            // A null or empty list clears every chosen rider.
            this.contacts.clear()
        }
        syncShortcutChoices(lastRiderNo)
        refreshUi()
    }

    /**
     * 同步choice选择状态
     */
    private fun syncShortcutChoices(lastRiderNo: String) {
        // All strip flags are cleared first, then set again from contacts.
        for (passenger in filteredOrigins) {
            passenger.setChoice(false)
        }
        //根据已存数据前提条件判断手动填充
        var lastIndex = 0
        if (filteredOrigins.size > 0) {
            for (index in filteredOrigins.indices) {
                val passenger = filteredOrigins[index]
                if (contacts.isNotEmpty()) for (contacter in contacts) {
                    if (passenger.riderNo == contacter.riderNo) {
                        // For a matching rider, the strip entry's values are copied into the
                        // contact.
                        contacter.resetValue(passenger)
                        passenger.setChoice(true)
                    }
                    // lastIndex is set only while contacts is non-empty and defaults to 0.
                    if (passenger.riderNo == lastRiderNo) {
                        lastIndex = index
                    }
                }
            }
            if (lastRiderNo.isNotBlank()) {
                binding.shortcutsRecyclerView.smoothScrollToPosition(lastIndex)
            }
        } else {
            // With no strip entries, the chosen list is cleared too.
            contacts.clear()
        }
    }
    fun initContacts(passengers: List<PassengerResultG>) {
        val originList: MutableList<PassengerResultG> = ArrayList()
        for (passenger in passengers) {
            // Compares enum references; the matching riders are then treated as adults by the
            // filter.
            if (passenger.riderType === PassengerType.DISABLED || passenger.riderType === PassengerType.STUDENT)
                passenger.setAsAdult(true)
            originList.add(passenger)
        }
        origins.clear()
        origins.addAll(originList)
        updateShortcutList()
    }

    /**
     * 限制最大乘车人数
     */
    fun setTicketCount(maxSellNum: Int, block: Int, tip: String = "") {
        // Example: maxSellNum 5 with block 12 shows the grey limit text; block 3 shows the orange
        // remaining count.
        this.maxSellNum = maxSellNum
        ticketBlock = block
        if (tip.isBlank()) {
            val styleBuilder: SpannableStringBuilder
            if (block >= maxSellNum) {
                val foregroundColorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.base_grey_2
                    )
                )
                // The span starts after the two-character prefix and covers the digits: "限购5张"
                // colours range [2,3).
                styleBuilder = SpannableStringBuilder("限购" + maxSellNum + "张")
                styleBuilder.setSpan(
                    foregroundColorSpan,
                    2,
                    ("" + maxSellNum).length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val foregroundColorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.base_orange_1
                    )
                )
                // For example, block 12 gives "仅剩12张" with the colour over [2,4).
                styleBuilder = SpannableStringBuilder("仅剩" + block + "张")
                styleBuilder.setSpan(
                    foregroundColorSpan,
                    2,
                    ("" + block).length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.onlyChildTextView.setText(styleBuilder)
        } else {
            // A custom tip replaces the generated text and is coloured orange as a whole.
            binding.onlyChildTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.base_orange_1
                )
            )
            binding.onlyChildTextView.setText(tip)
        }
    }

    val arrowMaxCount: Int
        /**
         * 计算携童人数限制数
         */
        get() = minOf( ticketBlock, maxSellNum) - getAsChildCount()

    val carryCount: Int
        /**
         * 获取携童数量
         */
        get() {
            // Counts chosen riders flagged as carrying a child.
            var count = 0
            for (passenger in contacts) {
                if (passenger.isCarryChild) count++
            }
            return count
        }

    val childrenCount: Int
        /**
         * 获取成人儿童数量
         */
        get() {
            // Returns 0 when child tickets are not sold, whatever the contacts hold.
            var count = 0
            if (childTicketSell) {
                for (passenger in contacts) {
                    if (passenger.isChildType)
                        count++
                }
            }
            return count
        }

    fun getContactCount(): Int {
        return contacts.size
    }

    val originPassengers: List<PassengerResultG>
        /**
         * 获取原始乘车人列表
         */
        get() {
            for (passenger in origins) {
                passenger.setChoice(false)
            }
            if (origins.size > 0) {
                //根据已存数据前提条件判断手动填充
                for (passenger in origins) {
                    if (contacts.isNotEmpty()) for (contacter in contacts) {
                        if (passenger.riderNo == contacter.riderNo) {
                            contacter.resetValue(passenger)
                            passenger.setChoice(true)
                        }
                    }
                }
            } else {
                contacts.clear()
            }
            return origins
        }

    fun getTypeCount(types: List<PassengerType>): Int {
        var count = 0
        for (passenger in contacts) {
            for (type in types) {
                // Each listed type is checked separately, so a type listed twice counts twice.
                if (passenger.riderType === type) count++
            }
        }
        return count
    }

    val totalCount: Int
        get() = carryCount + getContactCount()

    /**
     * 添加联系人点击监听事件封装
     */
    interface OnContactListener {
        // Called at the end of refreshUi, after every change to the selection.
        fun onChange()

        // Checked before a tap adds a rider; returning false blocks the add.
        fun isCanAdd(): Boolean
        // Called when a non-child add control is tapped.
        fun onContact()
    }

    /**
     * 是否使用弹窗携童
     */
    fun setUsedCarryPopup(isPopup: Boolean) {
        // Sets the same flag as setCarryPopup.
        carryPopupEnabled = isPopup
    }

    fun setOnContactListener(onContactChange: HorizontalContact.OnContactListener?) {
        // Passing null stops notifications and blocks adding by tap.
        contactListener = onContactChange
    }
}
