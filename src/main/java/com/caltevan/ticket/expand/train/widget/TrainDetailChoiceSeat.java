/*
 * A two-row seat picker with ten seats: indices 0 to 4 are row 1 (A, B, C, D, F) and 5 to 9 are
 * row 2. Each seat index is the position in five parallel lists (images, frames, names, grey icons
 * and blue icons), so all of them must be filled in the same order. Clicking a seat goes from
 * onClick to toggleSeat, which keeps selectedIndexes in click order and never holds more than
 * ticketCount seats. setTicketCount and setSeatType remove selections that become invalid and grey
 * them out. getChoiceSeat joins the names of the selected seats in the order they were picked.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailChoiceSeat extends RelativeLayout implements View.OnClickListener {
    private LinearLayout secondRowLayout;
    private TextView choiceNowText, choiceAllText;
    /**
     * Stays 0 until setTicketCount is called; with 0, toggleSeat still allows one seat, because
     * the replace rule needs a selection that already exists.
     */
    private int ticketCount = 0;
    @SuppressLint("UseSparseArrays")
    private final List<Integer> selectedIndexes = new ArrayList<>();
    private final List<ImageView> seatImages = new ArrayList<>();
    private final List<String> seatNames = new ArrayList<>();
    private final List<FrameLayout> seatFrames = new ArrayList<>();
    private final List<Integer> greySeatIcons = new ArrayList<>();
    private final List<Integer> blueSeatIcons = new ArrayList<>();
    private Context context;

    public TrainDetailChoiceSeat(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailChoiceSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailChoiceSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_choice_seat, this, true);
        secondRowLayout = findViewById(R.id.train_seat_layout_2);
        choiceNowText = findViewById(R.id.choice_seat_now);
        choiceAllText = findViewById(R.id.choice_seat_all);
        initSeatImages();
        initFrames();
        initSeatNames();
        initGreyIcons();
        initBlueIcons();
    }

    /**
     * "AC-DF" hides seats 1B and 2B; "AC-F" also hides 1D and 2D, giving indices 1, 3, 6 and 8.
     * Any other value shows all four again. Selected seats that are now hidden are greyed and
     * removed, so getChoiceSeat never reports them.
     */
    public void setSeatType(final String seatType) {
        // AC-DF AC-F 会修改对应座位无法选
        final List<Integer> removeSeatIndexes = new ArrayList<>();
        if ("AC-DF".equals(seatType)) {
            seatFrames.get(1).setVisibility(View.GONE);
            removeSeatIndexes.add(1);
            seatFrames.get(6).setVisibility(View.GONE);
            removeSeatIndexes.add(6);
        } else if ("AC-F".equals(seatType)) {
            seatFrames.get(1).setVisibility(View.GONE);
            seatFrames.get(3).setVisibility(View.GONE);
            removeSeatIndexes.add(1);
            removeSeatIndexes.add(3);

            seatFrames.get(6).setVisibility(View.GONE);
            seatFrames.get(8).setVisibility(View.GONE);

            removeSeatIndexes.add(6);
            removeSeatIndexes.add(8);
        } else {
            seatFrames.get(1).setVisibility(View.VISIBLE);
            seatFrames.get(3).setVisibility(View.VISIBLE);
            seatFrames.get(6).setVisibility(View.VISIBLE);
            seatFrames.get(8).setVisibility(View.VISIBLE);
        }
        // For each hidden index, the match is removed and the inner loop stops at once, so no list
        // position is read after it has shifted.
        for (int i = 0; i < removeSeatIndexes.size(); i++) {
            for (int j = 0; j < selectedIndexes.size(); j++) {
                if (removeSeatIndexes.get(i).intValue() == selectedIndexes.get(j).intValue()) {
                    setSeatGrey(removeSeatIndexes.get(i));
                    selectedIndexes.remove(j);
                    break;
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setTicketCount(int count) {
        this.ticketCount = count;
        // A single ticket shows only row 1, so the second row is hidden for counts below 2.
        secondRowLayout.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        choiceAllText.setText("/" + count);
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        // When count is below 2, every row-2 seat (index 5 or more) is dropped.
        for (int i = selectedIndexes.size() - 1; i >= 0; i--) {
            if (count < 2 && selectedIndexes.get(i) >= 5) {
                setSeatGrey(selectedIndexes.get(i));
                selectedIndexes.remove(i);
            }
        }
        // Trims from the end, so the seats picked last are dropped first. For example, [0, 5, 2]
        // with count 1 first loses 5, leaving [0, 2], then loses 2, leaving [0].
        for (int i = selectedIndexes.size() - 1; i >= count; i--) {
            setSeatGrey(selectedIndexes.get(i));
            selectedIndexes.remove(i);
        }
        choiceNowText.setText("" + selectedIndexes.size());
        choiceNowText.setTextColor(ContextCompat.getColor(context,
                selectedIndexes.size() == 0 ? R.color.grey : R.color.red_3));
    }

    private void initGreyIcons() {
        greySeatIcons.clear();
        // The five letter icons are added twice so that icon i lines up with seat i in both rows;
        // initBlueIcons follows the same order.
        for (int i = 0; i < 2; i++) {
            greySeatIcons.add(R.mipmap.ticket_train_seat_a_grey);
            greySeatIcons.add(R.mipmap.ticket_train_seat_b_grey);
            greySeatIcons.add(R.mipmap.ticket_train_seat_c_grey);
            greySeatIcons.add(R.mipmap.ticket_train_seat_d_grey);
            greySeatIcons.add(R.mipmap.ticket_train_seat_f_grey);
        }
    }

    private void initBlueIcons() {
        blueSeatIcons.clear();
        for (int i = 0; i < 2; i++) {
            blueSeatIcons.add(R.mipmap.ticket_train_seat_a_blue);
            blueSeatIcons.add(R.mipmap.ticket_train_seat_b_blue);
            blueSeatIcons.add(R.mipmap.ticket_train_seat_c_blue);
            blueSeatIcons.add(R.mipmap.ticket_train_seat_d_blue);
            blueSeatIcons.add(R.mipmap.ticket_train_seat_f_blue);
        }
    }

    /**
     * The frames are added in the same row-then-letter order as seatImages, so that setSeatType
     * can hide a seat by its index.
     */
    private void initFrames() {
        FrameLayout frame1A = findViewById(R.id.train_seat_fa_1);
        FrameLayout frame1B = findViewById(R.id.train_seat_fb_1);
        FrameLayout frame1C = findViewById(R.id.train_seat_fc_1);
        FrameLayout frame1D = findViewById(R.id.train_seat_fd_1);
        FrameLayout frame1F = findViewById(R.id.train_seat_ff_1);
        FrameLayout frame2A = findViewById(R.id.train_seat_fa_2);
        FrameLayout frame2B = findViewById(R.id.train_seat_fb_2);
        FrameLayout frame2C = findViewById(R.id.train_seat_fc_2);
        FrameLayout frame2D = findViewById(R.id.train_seat_fd_2);
        FrameLayout frame2F = findViewById(R.id.train_seat_ff_2);
        seatFrames.clear();
        seatFrames.add(frame1A);
        seatFrames.add(frame1B);
        seatFrames.add(frame1C);
        seatFrames.add(frame1D);
        seatFrames.add(frame1F);
        seatFrames.add(frame2A);
        seatFrames.add(frame2B);
        seatFrames.add(frame2C);
        seatFrames.add(frame2D);
        seatFrames.add(frame2F);
    }

    private void initSeatNames() {
        seatNames.clear();
        seatNames.add("1A");
        seatNames.add("1B");
        seatNames.add("1C");
        seatNames.add("1D");
        seatNames.add("1F");

        seatNames.add("2A");
        seatNames.add("2B");
        seatNames.add("2C");
        seatNames.add("2D");
        seatNames.add("2F");
    }

    private void initSeatImages() {
        seatImages.clear();
        ImageView image1A = findViewById(R.id.train_seat_a_1);
        ImageView image1B = findViewById(R.id.train_seat_b_1);
        ImageView image1C = findViewById(R.id.train_seat_c_1);
        ImageView image1D = findViewById(R.id.train_seat_d_1);
        ImageView image1F = findViewById(R.id.train_seat_f_1);
        ImageView image2A = findViewById(R.id.train_seat_a_2);
        ImageView image2B = findViewById(R.id.train_seat_b_2);
        ImageView image2C = findViewById(R.id.train_seat_c_2);
        ImageView image2D = findViewById(R.id.train_seat_d_2);
        ImageView image2F = findViewById(R.id.train_seat_f_2);
        seatImages.add(image1A);
        seatImages.add(image1B);
        seatImages.add(image1C);
        seatImages.add(image1D);
        seatImages.add(image1F);
        seatImages.add(image2A);
        seatImages.add(image2B);
        seatImages.add(image2C);
        seatImages.add(image2D);
        seatImages.add(image2F);
        // Each image's tag is its index as a string, which onClick parses back into the index
        // toggleSeat expects.
        for (int i = 0; i < seatImages.size(); i++) {
            seatImages.get(i).setTag(i + "");
            seatImages.get(i).setOnClickListener(this);
        }
    }

    private void setSeatBlue(int index) {
        seatImages.get(index).setImageResource(blueSeatIcons.get(index));
    }

    private void setSeatGrey(int index) {
        seatImages.get(index).setImageResource(greySeatIcons.get(index));
    }

    /**
     * Joins the names with no separator in selection order: picking 1F and then 1A gives "1F1A",
     * and an empty selection gives "".
     */
    public String getChoiceSeat() {
        StringBuilder seat = new StringBuilder();
        for (int i = 0; i < selectedIndexes.size(); i++) {
            seat.append(seatNames.get(selectedIndexes.get(i)));
        }
        return seat.toString();
    }

    @SuppressLint("SetTextI18n")
    private void toggleSeat(int index) {
        int position = -1;
        for (int i = 0; i < selectedIndexes.size(); i++) {
            if (selectedIndexes.get(i) == index) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            setSeatGrey(index);
            selectedIndexes.remove(position);
        } else {
            if (ticketCount <= selectedIndexes.size() && selectedIndexes.size() > 0) {
                int remove = selectedIndexes.size() - 1;
                setSeatGrey(selectedIndexes.get(remove));
                selectedIndexes.remove(remove);
            }
            selectedIndexes.add(index);
            setSeatBlue(index);
        }
        choiceNowText.setText("" + selectedIndexes.size());
        choiceNowText.setTextColor(ContextCompat.getColor(context,
                selectedIndexes.size() == 0 ? R.color.grey : R.color.red_3));
    }

    @Override
    public void onClick(View v) {
        String seat = v.getTag() + "";
        if (!TextUtil.isEmptyString(seat)) {
            toggleSeat(Integer.parseInt(seat));
        }
    }
}
