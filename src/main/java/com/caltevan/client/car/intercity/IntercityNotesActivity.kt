/*
 * Lets the user edit a free-text note, prefilled from the "notes" extra, and hands it back to the
 * caller. initCreate fills the editor, wires the listeners, then asks the presenter for tag
 * options. notifyNotesData turns the presenter's tabs into tags that append their names to the
 * note. Confirm returns the text as a result, while the title back button and the system back both
 * close without one.
 */
package com.caltevan.client.car.intercity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.caltevan.car.client.R
import com.caltevan.client.car.intercity.presenter.IntercityNotesPresenter
import com.caltevan.client.mvp.BaseCarActivity
import com.caltevan.client.util.RxViewUtils
import com.caltevan.lib.util.SoftInput
import app.databinding.TicketRequestClient
import app.databinding.TitleAlterBinding
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding.widget.RxTextView

class IntercityNotesActivity : BaseCarActivity<IntercityNotesPresenter, TitleAlterBinding>(), IntercityNotesPresenter.NotesView {

    override fun initPresenter(): IntercityNotesPresenter {
        return IntercityNotesPresenter(this, this, TicketRequestClient())
    }

    override fun initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_notes)

        // Prefilling before bindListeners means the text-change subscription starts from the
        // loaded note, so the counter shows its length from the first emission.
        loadNotes()
        bindListeners()
        // Requested last so that tag data reaching notifyNotesData finds the editor and listeners
        // already set up.
        mPresenter?.loadNotes()
    }

    private fun bindListeners() {
        // 保存笔记并返回
        RxViewUtils.clicks(mDataBinding?.textConfirm) {
            SoftInput.hideSoftInput(mContext, mDataBinding?.editNotes)

            val intent = Intent()
            intent.putExtra("notes", mDataBinding?.editNotes?.text.toString())
            // The result code is mPageType, not RESULT_OK, so the caller has to match on that
            // value and read the text under "notes".
            setResult(mPageType, intent)
            finish()
        }

        // 返回键不保存
        mDataBinding?.titleView?.setOnBackListener {
            // Finishes without setResult, so the caller receives no notes and the edit is
            // discarded.
            SoftInput.hideSoftInput(mContext, mDataBinding?.editNotes)
            finish()
        }

        // 监听输入变化，实时更新字数统计
        mDataBinding?.editNotes?.let { editText ->
            RxTextView.textChanges(editText)
                    .debounce(50, TimeUnit.MILLISECONDS)
                    .map(CharSequenceToString)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SearchTextSubscriber())
        }

        // 注册返回键回调
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // Gives the system back key or gesture the same discard-and-close behavior as the
            // title back button.
            override fun handleOnBackPressed() {
                SoftInput.hideSoftInput(mContext, mDataBinding?.editNotes)
                finish()
            }
        })
    }

    private fun loadNotes() {
        val bundle = intent.extras
        // The containsKey check skips an absent key, and a present but null value becomes an empty
        // string.
        if (bundle != null && bundle.containsKey("notes")) {
            val notes = bundle.getString("notes") ?: ""
            mDataBinding?.editNotes?.setText(notes)
        }
    }

    private object CharSequenceToString : (CharSequence) -> String {
        override fun invoke(text: CharSequence): String {
            return text.toString()
        }
    }

    /**
     * Ignores the emitted text and lets updateCount reread the editor's current length.
     */
    private inner class SearchTextSubscriber : (String) -> Unit {
        override fun invoke(text: String) {
            updateCount()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCount() {
        // A null binding counts as 0, and the label is the length over a fixed 50; for example, 12
        // characters show "12/50".
        val count = mDataBinding?.editNotes?.text?.length ?: 0
        mDataBinding?.textCount?.setText("$count/50")
    }

    override fun notifyNotesData() {
        // Returns early when either the presenter or its tabs are null.
        val tabs = mPresenter?.tabs ?: return

        mDataBinding?.tabAlter?.setAlterList(false, tabs) { position ->

            var more = mDataBinding?.editNotes?.text.toString()
            // The separator goes only between entries: empty text plus tag "A" gives "A", while
            // "A" plus tag "B" gives "A，B", using a full-width comma.
            if(more.isBlank()){
                more += tabs[position].name
            }else {
                more += "，" + tabs[position].name
            }

            mDataBinding?.editNotes?.setText(more)

            // Moves the cursor to the end so typing continues after the appended tag instead of at
            // the start, where setText leaves it.
            val length = mDataBinding?.editNotes?.text.toString().length
            mDataBinding?.editNotes?.setSelection(length)
        }
    }
}
