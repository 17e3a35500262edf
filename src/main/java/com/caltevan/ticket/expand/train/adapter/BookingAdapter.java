/*
 * Binds BookingBean items into item_booking rows of a progress list, showing each title and
 * showing the progress view only when the item reports progress. When the last item of the data
 * list is bound, it calls the listener given to the constructor.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.caltevan.ticket.data.entity.train.BookingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

/**
 * Describe: 购票进度列表.
 */
public class BookingAdapter extends BaseQuickAdapter<BookingBean, BaseViewHolder> {

    public interface onDrawListener{
        void onDraw();
    }

    private onDrawListener drawListener;

    private List<BookingBean> bookings;


    public BookingAdapter(@Nullable List<BookingBean> data, onDrawListener onDrawListener) {
        super(R.layout.item_booking, data);
        this.drawListener = onDrawListener;
        this.bookings = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookingBean item) {
        // Tags are the item's index plus a suffix, e.g. index 2 gives "2progress" and "2hook", so
        // these views can be found by tag.
        helper.setText(R.id.item_booking_title, item.getTitle())
                .setTag(R.id.item_booking_progress, getData().indexOf(item) + "progress")
                .setTag(R.id.item_booking_hook, getData().indexOf(item) + "hook");
        helper.getView(R.id.item_booking_progress).setVisibility(item.isProgress() ? View.VISIBLE : View.GONE);
        // indexOf returns the first equal item, so with duplicate items the last row may not
        // match; the callback fires on every rebind of that row.
        if ((getData().indexOf(item)) == getData().size() - 1) {
            drawListener.onDraw();
        }
    }


}
