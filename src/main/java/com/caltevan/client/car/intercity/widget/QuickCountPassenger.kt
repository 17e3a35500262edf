/*
 * A compound view of three step counters for adults, children and carry, inflated into itself,
 * that keeps the counts within a seat cap held in block and a separate carry limit. refreshBlock
 * sets the cap, resets the counts and chooses which rows show. After that, each step callback
 * stores its count, recalculates the caps of the other steppers and pushes all three counts to the
 * OnContactListener.
 */
package com.caltevan.client.car.intercity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.StepProgressBinding
import com.caltevan.base.util.BaseLibUtil
import com.caltevan.car.client.R
import com.caltevan.lib.util.ToastUtil

class QuickCountPassenger @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var binding: StepProgressBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.model_car_lib_contack_list, this, true
    )

    private var listener: OnContactListener? = null

    private var carryLimit = 0

    /**
     * Starts at 1 and is set back to 1 in init and refreshBlock, so a fresh view reports one
     * passenger.
     */
    private var adultCount = 1
    private var childrenCount = 0
    private var carryCount = 0

    private var block = 0
    private var limitToast = "余票不足"

    fun getAdultCount(): Int {
        return adultCount
    }

    fun getChildrenCount(): Int {
        return childrenCount
    }

    fun getCarryCount(): Int {
        return carryCount
    }

    fun getContactCount(): Int {
        return adultCount + childrenCount
    }

    init {
        adultCount = 1
        setupViews()
    }

    private fun setupViews() {

        BaseLibUtil.setCustomBold(binding.sixthText)
        BaseLibUtil.setCustomBold(binding.firstText)
        BaseLibUtil.setCustomBold(binding.fourthText)
        BaseLibUtil.setCustomBold(binding.secondText)

        // The check runs before adultCount is overwritten: a callback with an unchanged count
        // while adults plus children already equal block shows limitToast.
        binding.firstStepView.setOnStepListener { count ->
            if (adultCount == count && adultCount + childrenCount == block) {
                ToastUtil.showShortToast(
                    context, limitToast
                )
            }
            adultCount = count

            // Carry may exceed neither the adult count nor carryLimit; e.g. 2 adults and
            // carryLimit 1 give carryMax 1, so a carryCount of 2 is cut to 1 before the carry
            // stepper is reset.
            val carryMax = Math.min(adultCount, carryLimit)
            if (carryCount > carryMax) {
                carryCount = carryMax
            }
            binding.secondStepView.setCount(carryMax, 0, carryCount)
            // Children may take only the seats adults leave: block 5 with 2 adults passes 3.
            binding.thirdStepView.resetMaxCount(block - adultCount)

            notifyListener()
        }

        binding.thirdStepView.setOnStepListener { count ->
            if (childrenCount == count && adultCount + childrenCount == block
            ) {
                ToastUtil.showShortToast(
                    context, limitToast
                )
            }
            childrenCount = count
            // Mirrors the adult callback so adults plus children stay within block; a change in
            // children does not touch the carry stepper.
            binding.firstStepView.resetMaxCount(block - childrenCount)
            notifyListener()
        }

        binding.secondStepView.setOnStepListener { count ->
            if (carryCount == count) {
                if (count == carryLimit) {
                    ToastUtil.showShortToast(context, "携童票数量不足")
                } else if (count == adultCount) {
                    ToastUtil.showShortToast(
                        context, "携童数量需小于成人数量"
                    )
                }
            }
            carryCount = count
            notifyListener()
        }

    }

    private fun notifyListener() {
        listener?.onMultiple(adultCount, childrenCount, carryCount)
    }

    @SuppressLint("SetTextI18n")
    fun refreshBlock(block: Int, tickets: Int, supportChild: Boolean, supportCarry: Boolean, carry: Int) {
        this.block = block

        // limitToast is only replaced here and is not set back when a later call has block at or
        // above tickets.
        if (block < tickets) {
            limitToast = "超过限购人数"
        }
        this.carryLimit = carry

        // Counts are reset before the steppers are reconfigured, so the setCount calls below use
        // an adult count of 1.
        adultCount = 1
        childrenCount = 0
        carryCount = 0

        // Without child or carry support, the child and carry rows keep whatever visibility they
        // had, and the adult stepper gets 1 instead of 0 as its second argument.
        if (!supportChild && carry <= 0) {
            binding.seventhText.text = "儿童（含婴幼儿）需购买全票"
            binding.seventhText.setTextColor(ContextCompat.getColor(context, R.color.base_orange_1))

            binding.firstStepView.setCount(block, 1, 1)
        } else {
            binding.seventhText.text = ""
            binding.seventhText.setTextColor(Color.parseColor("#95A0B6"))

            binding.firstStepView.setCount(block, 0, 1)

            if (supportChild) {
                binding.thirdStepLayout.visibility = View.VISIBLE
                binding.thirdStepView.setCount(block - adultCount, 0, 0)
            } else {
                binding.thirdStepLayout.visibility = View.GONE
            }

            if (supportCarry) {
                binding.seventhText.text = "携童票数量不超过核定载客人数的10%"
                binding.secondStepLayout.visibility = View.VISIBLE
                binding.secondStepView.setCount(Math.min(adultCount, carry), 0, 0)
            } else {
                binding.secondStepLayout.visibility = View.GONE
            }
        }
        notifyListener()
    }

    fun getBlock(): Int {
        return block
    }

    /**
     * Only stores the value; the steppers keep their earlier caps until refreshBlock or a step
     * callback recalculates them.
     */
    fun setBlock(block: Int) {
        this.block = block
    }

    fun setOnContactListener(listener: OnContactListener) {
        this.listener = listener
    }

    interface OnContactListener {
        fun onMultiple(adult: Int, child: Int, carry: Int)
    }

}
