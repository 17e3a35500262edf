/*
 * Shows a full-screen popup listing speed products in a vertical list, lets the user tick one, and
 * passes the ticked one to a listener on submit. setSpeedList must run before any row is clicked:
 * it stores the list that the click handler and submitChoice both read, and it creates or
 * refreshes the adapter. A row click rewrites that shared list so only the clicked entry is
 * checked. Submit sends the first checked entry to the listener and closes the popup.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetailResult.SpeedProductModel;
import com.caltevan.ticket.expand.grab.adapter.ChoiceGrabTicketSpeedAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class ChoiceGrabTicketSpeedPopup extends PopupPaul {

    private List<SpeedProductModel> speedList;
    private ChoiceGrabTicketSpeedAdapter adapter;
    private RecyclerView recyclerView;
    private OnChoiceGrabTicketSpeedListener listener;
    private final Context context;

    public ChoiceGrabTicketSpeedPopup(Context context, View view) {
        // A width and height of -1 equal ViewGroup.LayoutParams.MATCH_PARENT, so the popup fills
        // its parent in both directions.
        super(view, -1, -1);
        this.context = context;
        // initViews reads anchorView, which the superclass constructor has already set to the
        // given view.
        initViews();
    }

    private void initViews() {
        TextView submitTV = anchorView.findViewById(R.id.grab_ticket_choice_speed_submit);
        recyclerView = anchorView.findViewById(R.id.grab_ticket_choice_speed_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry is cleared first, so after a click at most the clicked entry is
                // checked; speedList must already be set by setSpeedList, or this loop fails on
                // null.
                int i = 0;
                for (SpeedProductModel model : speedList) {
                    model.setCheck(false);
                    speedList.set(i, model);
                    i++;
                }
                SpeedProductModel model = speedList.get(position);
                // The clicked entry is replaced with a clone instead of being changed in place;
                // since the loop above has just cleared its flag, the clone is set to the
                // opposite, which is checked.
                SpeedProductModel productModel = model.cloneInfo();
                productModel.setCheck(!model.isCheck());
                speedList.set(position, productModel);
                // Here adapter is the callback's parameter, the adapter the click came from, not
                // the popup's field of the same name.
                adapter.notifyDataSetChanged();
            }
        });
        submitTV.setOnClickListener(this::submitChoice);
        anchorView.findViewById(R.id.grab_ticket_choice_speed_back).setOnClickListener(this::onBackClick);
    }

    private void submitChoice(View view) {
        // Takes the first checked entry; with a null or empty list or nothing checked, model stays
        // null and the click does nothing.
        SpeedProductModel model = null;
        if (speedList != null && speedList.size() > 0) {
            for (SpeedProductModel productModel : speedList){
                if (productModel.isCheck()){
                    model = productModel;
                    break;
                }
            }
        }
        if (null != model){
            // Without a listener the choice is dropped and the popup stays open; with one, the
            // listener runs before the popup is dismissed.
            if (listener != null){
                listener.onSpeedChoice(model);
                dismiss();
            }
        }
    }

    private void onBackClick(View view) {
        dismiss();
    }

    public void setOnChoiceGrabTicketSpeedListener(OnChoiceGrabTicketSpeedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSpeedList(List<SpeedProductModel> speedList) {
        this.speedList = speedList;
        // The adapter is created on the first call only; later calls hand it the new list.
        if (null == adapter){
            adapter = new ChoiceGrabTicketSpeedAdapter(this.speedList);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setNewData(this.speedList);
        }
    }

    public interface OnChoiceGrabTicketSpeedListener{
        void onSpeedChoice(SpeedProductModel model);
    }
}
