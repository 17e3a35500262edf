/*
 * Lists an order's passengers in a collapsible RecyclerView and reports QR-code and seat taps to
 * an OnChangeClickListener. setPassengerList refills the passengers list that the adapter was
 * built around and then notifies the adapter, so the adapter always shows that same list object.
 * Non-real-name lists get default names for unnamed passengers. Real-name lists label each child
 * whose card number matches an adult's.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MostListBinding
import com.caltevan.base.data.enums.PassengerType
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.adapter.OrderPassengerAdapter
import com.caltevan.client.data.entity.car.TicketInfo
import com.caltevan.client.data.enums.CarTicketState
import com.chad.library.adapter.base.BaseQuickAdapter

class OrderPassenger: LinearLayout {

   private val binding: MostListBinding
   private var adapter: OrderPassengerAdapter ?= null
   /**
    * Shared with the adapter by reference; it is cleared and refilled in place, never replaced.
    */
   private val passengers = ArrayList<TicketInfo>()
   private var changeClickListener: OnChangeClickListener ?= null

   constructor(context: Context) : super(context) {
      binding = DataBindingUtil.inflate<MostListBinding>(
         LayoutInflater.from(context), R.layout.include_car_intercity_passenger, this, true)
      initView(context)
   }

   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
      binding = DataBindingUtil.inflate<MostListBinding>(
         LayoutInflater.from(context), R.layout.include_car_intercity_passenger, this, true)
      initView(context)
   }

   private fun setupRecycler(context: Context){
      binding.mostList.layoutManager = LinearLayoutManager(context)
      adapter = OrderPassengerAdapter(passengers)
      adapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
         if (view.id == R.id.item_passenger_qr ) {
            // The adapter position is passed as it is and indexes passengers, because the adapter
            // holds that list.
            changeClickListener?.onElectronic(position)
         } else if (view.id == R.id.item_passenger_seat) {
            // A seat tap is forwarded only for a ticket that is not refunded, allows seat choice
            // and has a dispatch bill number; any other seat tap is ignored.
            val bean = passengers.get(position)
            if (!bean.isState(CarTicketState.REFUNDED)) {
               if (bean.isChooseSeat()) {
                  bean.getShiftDispatchBillNo()?.let {
                     changeClickListener?.onSeat(it)
                  }
               }
            }
         }
      })
      binding.mostList.isNestedScrollingEnabled = false
      binding.mostList.adapter = adapter
   }

   private fun initView(context: Context) {
      setupRecycler(context)
      binding.frameContainer.setOnClickListener{
         // The toggle reads container's current visibility, so the initial open or closed state
         // comes from the layout.
         if(binding.container.visibility == View.GONE){
            binding.container.visibility = View.VISIBLE
            binding.logo.setImageResource(R.mipmap.car_icon_up_black)
         }else{
            binding.container.visibility = View.GONE
            binding.logo.setImageResource(R.mipmap.car_icon_down_black)
         }
      }
      BaseLibUtil.setCustomBold(findViewById<TextView>(R.id.intercity_passenger_real_title))
   }

   fun setChangeClick(onChangeClick: OnChangeClickListener?){
      changeClickListener = onChangeClick
   }

   @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
   fun setPassengerList(list: List<TicketInfo>?,
                        isReal: Boolean,
                        supportShowSeatNo:String?) {
      // A null list returns early and keeps the previous passengers and count on screen.
      if (list == null)return
      // The count covers every ticket in the list, refunded ones included, so three tickets show 3
      // followed by the person unit.
      binding.titleText.text = list.size.toString() + "人"
      // 重置乘车人数据
      passengers.clear()

      // 非实名：按乘客类型和退票状态排序后为无姓名乘客补默认名称
      if (!isReal) {
         passengers.addAll(list)
         // The sorted copy sets the numbering: type 2 first, then type 0, then the rest, with
         // unrefunded before refunded within each type. For types 1, 2 and 0, an unnamed type-2
         // ticket becomes passenger 1. passengers keeps the input order, but the ticket objects
         // are shared, so the names and supportShowSeatNo end up on them.
         passengers.sortedWith(
            compareBy<TicketInfo>({ if (it.passengerType == "2") 0 else(if (it.passengerType == "0") 1 else 2)},
               { if (it.state != CarTicketState.REFUNDED) 0 else 1  })
         ).forEachIndexed { index, bean ->
            if (bean.passengerName.isNullOrBlank()) {
               bean.passengerName = "乘客${index + 1}"
            }
            bean.supportShowSeatNo = supportShowSeatNo
            }
      }else{  // 实名：儿童关联同证件号的成人
         // Keys are the card numbers of non-child tickets; if two such tickets share a number, the
         // later one wins.
         val map = HashMap<String, TicketInfo>(list.size)
         for (i in list.indices) {
            if(list[i].passengerType != PassengerType.CHILD.type){
               map[list[i].passengerCardNo] =  list[i]
            }
            list[i].supportShowSeatNo = supportShowSeatNo
            passengers.add(list[i])
         }
         for (j:Int in passengers.indices) {
            // A child gets the matching ticket holder's name only when its card number belongs to
            // a non-child ticket.
            if(passengers[j].passengerType == PassengerType.CHILD.type && map[passengers[j].passengerCardNo]!= null){
               passengers[j].setChildUseAdultCard("使用" + map[passengers[j].passengerCardNo]?.passengerName +"的证件")
            }
         }
      }
      adapter?.notifyDataSetChanged()
   }

   interface OnChangeClickListener{
      fun onElectronic(index:Int)
      fun onSeat(dispatchBillNo: String)
   }
}
