/*
 * Binds address search results into one of three row layouts, chosen by each SearchBean's
 * itemType: 0 for address rows, 1 for tip rows and 2 for report rows. Address rows highlight the
 * query's characters in the title and show the snippet and distance. They also list sub-POIs as
 * tabs, and a tab click goes through onSubPoiClicked to the listener. The host supplies the query
 * through setHighLight and the listener through setListener; setTextSize overrides the title size
 * and rebinds every row.
 */
package com.caltevan.client.car.online.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.caltevan.car.client.R
import com.caltevan.client.car.online.search.widget.SearchAddressView
import com.caltevan.client.data.dao.SearchBean
import com.caltevan.lib.bean.TabBean
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.widget.TabAlter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HailingAddressAdapter(var context:Context, data:List<SearchBean>?): BaseMultiItemQuickAdapter<SearchBean, BaseViewHolder>(data) {

    private var textSize = 0

    private var listener: SearchAddressView.OnSearchAddressListener? = null

    /**
     * Query text whose characters are marked in titles; it stays empty until setHighLight is
     * called.
     */
    private var highLight = ""

    init {
        addItemType(0, R.layout.item_car_online_address)
        addItemType(1, R.layout.item_car_online_search_tip)
        addItemType(2, R.layout.item_car_online_search_report)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: SearchBean
    ) {
        // Type 1 rows have no branch here, so they keep the layout as inflated.
        if (item.itemType==0) {
            helper.setImageResource(R.id.online_address_icon,
                if (item.isSelfed) R.mipmap.ic_settings_outlined_ext else R.mipmap.ic_settings_outlined)

            // If the span result is blank, for example when the title is empty, the raw title is
            // shown instead.
            var string = highlightText(highLight, item.getTitle())
            if (string.isBlank()) {
                helper.setText(R.id.online_address_name, item.getTitle())
            } else {
                helper.setText(R.id.online_address_name, string)
            }
            helper.setText(R.id.online_address_des, item.getSnippet())
                .setGone(R.id.online_address_des,
                    !(item.getSnippet()==null || item.getSnippet().isBlank()))
                .setText(R.id.online_address_distance, item.getDistanceStr())
                .addOnClickListener(R.id.online_address_layout)
                .addOnClickListener(R.id.online_address_tab_alter)

            val tab = helper.getView<TabAlter>(R.id.online_address_tab_alter)
            // Tabs are built in subPoiList order, so the tapped position indexes straight back
            // into the same list.
            if (item.subPoiList.size>0) {
                tab.visibility = View.VISIBLE
                tab.setAlterList(
                    false, toTabBeans(item.subPoiList)
                ) { pos -> onSubPoiClicked(this, item, pos) }
            } else {
                tab.visibility = View.GONE
            }

            // A size of zero keeps the layout's size; a positive value is applied as pixels.
            if (textSize>0) helper.getView<TextView>(R.id.online_address_name).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        } else if (item.itemType==2) {
            //搜索报障
            helper.setText(R.id.car_online_report_title, "找不到${item.getTitle()}车点？")
                .addOnClickListener(R.id.car_online_report_report)
        }
    }

    /**
     * This does not refresh the list; only rows bound afterwards use the new text.
     */
    fun setHighLight(searchText: String) {
        highLight = searchText
    }

    fun setListener(listener: SearchAddressView.OnSearchAddressListener?) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTextSize(textSize: Int) {
        this.textSize = textSize
        notifyDataSetChanged()
    }

    private fun highlightText(highLight: String, text: String): SpannableString {
        // Splits the query into one-character strings, so "ab" becomes ["a", "b"] and each
        // character is passed separately rather than the whole phrase.
        val chars = highLight.toCharArray()
        val charList: MutableList<String> = mutableListOf()
        for (char in chars) {
            charList.add("" + char)
        }
        return TextUtil.getSpannableStrings(context, text, charList, R.color.blue_text_8)
    }

    private fun toTabBeans(subPoiList: MutableList<SearchBean>): MutableList<TabBean> {
        val list: MutableList<TabBean> = mutableListOf()
        for (i in 0 until subPoiList.size) {
            list.add(TabBean(subPoiList.get(i).getSubName()))
        }
        return list
    }

    private fun onSubPoiClicked(adapter: HailingAddressAdapter, item: SearchBean, position: Int) {
        // With no listener set, sub-POI taps do nothing.
        if (null!=adapter.listener) {
            val subBean = item.getSubPoiList().get(position)
            adapter.listener!!.onAddress(subBean)
        }
    }
}
