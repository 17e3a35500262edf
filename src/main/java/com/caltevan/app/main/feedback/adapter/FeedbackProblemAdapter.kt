/*
 * Lists common problem entries, putting a bullet before each title and setting the divider's
 * visibility by whether the row is the last in the list.
 */
package com.caltevan.app.main.feedback.adapter

import com.caltevan.app.main.R
import com.caltevan.base.data.dao.CommonContents
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackProblemAdapter(var list: MutableList<CommonContents>) :
    BaseQuickAdapter<CommonContents, BaseViewHolder>(R.layout.main_item_feedback_problem, list) {
    override fun convert(viewHolder: BaseViewHolder, item: CommonContents) {
        val isLast = viewHolder.layoutPosition == list.size - 1
        viewHolder.setText(R.id.tv_feedback_problem_title, "•" + item.title)
            .setGone(R.id.iv_feedback_problem_line, !isLast)
    }
}
