/*
 * A form view for one adult passenger, made of a name field, a phone field and a list of ID cards
 * shown through AddAdultAdapter. cardList is the shared state: the delete and type-change row
 * clicks, setData, setCardInfo and resetData all edit it, then call notifyDataSetChanged.
 * refreshCardTypes derives which ID types are still unused, which drives the type picker and the
 * visibility of the add button (thirdText). In secret mode the phone field shows a masked number
 * and getPhone maps it back to the real one.
 */
package com.caltevan.base.passenger.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.base.R
import com.caltevan.base.data.enums.IdType
import com.caltevan.base.data.global.PassengerResultG
import com.caltevan.base.data.global.PassengerResultG.CardInfo
import com.caltevan.base.passenger.adapter.AddAdultAdapter
import com.caltevan.base.util.fliter.PassengerNameFilter
import com.caltevan.lib.layout.ClearEditText
import com.caltevan.lib.popup.ChoicePopup
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter

import app.binding.AbstractFormBinding

class AddAdult constructor(context: Context) : LinearLayout(context) {

    /**
     * Property initializers run in declaration order before init, so binding and the lists below
     * already exist when initViews runs.
     */
    private val binding: AbstractFormBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.include_lib_add_adult_view,this,true)

    /**
     * When true, the phone field holds TextUtil.getSecretPhone(phone) rather than the real number.
     */
    private var secretMode = false
    private var phone: String? = null
    /**
     * The fixed order here sets the order in which unused types appear in the picker.
     */
    private val idTypes = arrayOf(
        IdType.ID_CARD,IdType.PASSPORT, IdType.FOREIGNER_CARD, IdType.HKP, IdType.HKM, IdType.MTP)
    private var adapter: AddAdultAdapter? = null
    val cardList: MutableList<CardInfo> = ArrayList()
    private val allIdTypes: MutableList<IdType> = ArrayList()
    private val cardTypeNames: MutableList<String> = ArrayList()
    /**
     * Parallel to cardTypeNames: index i in both lists refers to the same IdType, so a picker
     * position maps straight back to a type.
     */
    private val availableIdTypes: MutableList<IdType> = ArrayList()

    init {
        initViews()
    }

    private fun hideKeyboard(){
        for(i in cardList.indices){
            // Each row's edit field is found by the tag built from its card number plus card type,
            // and rows without a match are skipped.
            val editText = binding.recycler.findViewWithTag<ClearEditText?>(cardList[i].cardNo+cardList[i].cardType) ?: continue
            SoftInput.hideSoftInput(context, editText)
        }
    }

    private fun showTextPopup(text:String){
        // Requires the view to be created with an Activity context, or the cast throws.
        val activity = context as Activity
        if (!activity.isFinishing) TextPopup(activity).setType(TextPopup.TEXT_ONE_BUTTON).setText(text,ContextCompat.getColor(activity,R.color.black)).setButton(activity.getString(R.string.know)).showPopup()
    }

    private fun initViews() {
        binding.firstEdit.editText.filters = arrayOf<InputFilter>(PassengerNameFilter())
        binding.secondEdit.editText.setOnFocusListener { _: View?, hasFocus: Boolean ->
            if (secretMode) {
                val text = binding.secondEdit.editText.text.toString()
                // Gaining focus clears the field only if it still shows the unedited mask. Losing
                // focus while empty puts the mask back, so getPhone can then return the stored
                // number.
                if (hasFocus) {
                    if (text == TextUtil.getSecretPhone(phone)) binding.secondEdit.setText("")
                } else {
                    if (TextUtil.isEmptyString(text)) binding.secondEdit.setText(TextUtil.getSecretPhone(phone))
                }
            }
        }
        initCardData()
        binding.thirdText.setOnClickListener { view: View? ->
            hideKeyboard()
            showChoiceCardType(-1)
        }
        initRecyclerView()
    }

    private fun initCardData(){
        cardList.clear()
        // The form always starts with one empty ID card row.
        cardList.add(CardInfo(IdType.ID_CARD, ""))
        allIdTypes.clear()
        allIdTypes.addAll(listOf(*idTypes))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView(){
        binding.recycler.layoutManager = LinearLayoutManager(context)
        adapter = AddAdultAdapter(context,cardList)
        binding.recycler.adapter = (adapter)
        adapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, i: Int ->
            if (view.id == R.id.item_add_adult_delete) {
                // The last remaining card cannot be removed; a tip popup is shown instead. A
                // successful removal frees one type, so the add button is shown again.
                if (cardList.size == 1) showTextPopup(context.getString(R.string.add_on_card_last)) else {
                    binding.thirdText.visibility = VISIBLE
                    cardList.removeAt(i)
                    adapter?.notifyDataSetChanged()
                }
            } else if (view.id == R.id.item_add_adult_type) showChoiceCardType(i)
        }
    }

    fun onDestroy() {
        SoftInput.hideSoftInput(context, binding.secondEdit.editText)
        hideKeyboard()
    }

    val name: String
        get() = binding.firstEdit.editString

    fun getPhone(): String? {
        val text = binding.secondEdit.editText.text.toString()
        // Example: phone "13800001111" shown masked and left untouched returns "13800001111". Any
        // edited text returns whatever the field now holds.
        return if (secretMode && text == TextUtil.getSecretPhone(phone)) {
            phone
        } else {
            binding.secondEdit.editString
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(contactInfo: PassengerResultG?, isSecret: Boolean) {
        // A null contact leaves the form unchanged.
        if (contactInfo == null) return
        secretMode = isSecret
        cardList.clear()
        binding.firstEdit.setText(contactInfo.userName)
        phone = contactInfo.phone
        binding.secondEdit.setText(if (isSecret) TextUtil.getSecretPhone(phone) else contactInfo.phone)
        // A contact without cards still gets one empty ID card row, so the list is never empty.
        if (contactInfo.cardInfo.size == 0) {
            cardList.add(CardInfo(IdType.ID_CARD, ""))
        } else {
            for (i in contactInfo.cardInfo.indices) {
                val info = contactInfo.cardInfo[i] as CardInfo
                // Each card's number is copied into cardSecret before the card is added to the
                // list.
                info.cardSecret = info.cardNo
                cardList.add(info)
            }
        }
        adapter?.setSecret(isSecret)
        adapter?.notifyDataSetChanged()
        refreshCardTypes()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        secretMode = false
        phone = null
        binding.firstEdit.editText.setText("")
        binding.secondEdit.editText.setText("")
        clearCardInfo()
        // initCardData clears again and re-adds the single default ID card row.
        initCardData()
        adapter?.notifyDataSetChanged()
    }

    fun showTipText(tipRes: Int, trainRes: Int) {
        // A value of 0 means no resource. A zero tipRes clears the tip text without hiding it, and
        // a zero trainRes falls back to buy_train_must_fill_phone.
        if (tipRes != 0) {
            binding.secondText.visibility = VISIBLE
            binding.secondText.text = context.getString(tipRes)
        } else binding.secondText.text = ""
        binding.firstText.text = if (trainRes != 0) context.getString(trainRes) else context.getString(
            R.string.buy_train_must_fill_phone)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCardInfo(name: String?, cardInfo: CardInfo) {
        binding.firstEdit.setText(name)
        var insert = false
        // Only the first ID card row gets the new number. If no ID card row exists, the given card
        // is appended as-is.
        for (i in cardList.indices) {
            if (cardList[i].isIdCard){
                insert = true
                cardList[i].cardNo = cardInfo.cardNo
                break
            }
        }
        if (!insert) cardList.add(cardInfo)
        adapter?.notifyDataSetChanged()
    }

    private fun refreshCardTypes(){
        cardTypeNames.clear()
        availableIdTypes.clear()
        // Example: cardList holding only ID_CARD leaves the five other types available, so the
        // button stays visible; once all six types are used, the button is hidden.
        for (i in allIdTypes.indices) {
            var canAdd = true
            for (j in cardList.indices) {
                if (allIdTypes[i] == cardList[j].cardTypeEnum) {
                    canAdd = false
                    break
                }
            }
            if (canAdd) availableIdTypes.add(allIdTypes[i])
        }
        for (i in availableIdTypes.indices) cardTypeNames.add(availableIdTypes[i].fullName)
        binding.thirdText.visibility = if (cardTypeNames.size > 0) VISIBLE else GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showChoiceCardType(index: Int){
        refreshCardTypes()
        // Nothing opens when every type is already used.
        if (cardTypeNames.size <= 0) return
        val activity = context as Activity
        if (!activity.isFinishing) ChoicePopup(activity).setChoiceList(cardTypeNames).setOnChoiceListener { position: Int ->
            val add = CardInfo(availableIdTypes[position], "")
            // index -1 (from the add button) appends a new card; any other index replaces that row
            // with an empty card of the chosen type.
            if (index < 0) cardList.add(add) else cardList[index] = add
            adapter?.notifyDataSetChanged()
            refreshCardTypes()
        }.showPopup()
    }

    fun clearCardInfo(){
        if (cardList.size > 0) cardList.clear()
    }

}
