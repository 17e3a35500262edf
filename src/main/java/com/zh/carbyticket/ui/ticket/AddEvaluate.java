/*
 * Collects ratings for an order. An overall section is always rated, and the give and pick shuttle
 * sections join it only when the order carries shuttles of those types. create reads the order
 * from the intent, gives each section a star and tag listener, fills in the order details and then
 * requests the tag lists for all three services. Star clicks record a rating for each section, and
 * the submit button shows only once every active section has one. Submitting posts one feedback
 * entry per active section, and both network replies come back as numbered messages that
 * handMessage turns into tag lists, a toast or a finished screen.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Label;
import com.zh.carbyticket.data.bean.MarkResult;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.enums.ShuttleType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.EvaluateEdit;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.zh.carbyticket.ui.widget.mark.TagView;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEvaluate extends BaseActivity {
    @Bind(R.id.evaluate_title)
    Title title;
    @Bind(R.id.evaluate_start_city)
    TextView startCity;
    @Bind(R.id.evaluate_start_station)
    TextView startStation;
    @Bind(R.id.evaluate_end_city)
    TextView endCity;
    @Bind(R.id.evaluate_end_station)
    TextView endStation;
    @Bind(R.id.evaluate_date)
    TextView date;
    @Bind(R.id.evaluate_start)
    LinearLayout shuttleStartLayout;
    @Bind(R.id.evaluate_start_info)
    TextView shuttleStartInfo;
    @Bind(R.id.evaluate_end)
    LinearLayout shuttleEndLayout;
    @Bind(R.id.evaluate_end_info)
    TextView shuttleEndInfo;
    @Bind(R.id.evaluate_all)
    EvaluateEdit evaluateAll;
    @Bind(R.id.evaluate_give)
    EvaluateEdit evaluateGive;
    @Bind(R.id.evaluate_pick)
    EvaluateEdit evaluatePick;
    @Bind(R.id.evaluate_submit)
    TextView submitButton;
    /**
     * The order passed in the intent under "result". The screen text, the shuttle sections and the
     * submitted ids all come from it, so it must be set before initOrderInfo runs.
     */
    private OrderDetailResult orderDetail;
    /**
     * These flags mark which sections take part. initOrderInfo sets hasAll for every order and the
     * other two only for matching shuttles, and both getEvaluates and setSubmitVisiable read them.
     */
    private boolean hasGive, hasPick, hasAll;
    /**
     * Ratings from star clicks, 0 until a star is clicked. They only decide whether submit shows,
     * because the level that is submitted is read back from each widget.
     */
    private int giveStars, pickStars, allStars;
    private LoadingDialog loadingDialog;

    /**
     * The tag lists for each section. handMessage fills them, and the tag listeners swap entries
     * in place so that getChooseMarks sees each tag's checked state.
     */
    private List<Mark> allMarks, pickMarks, giveMarks;

    /**
     * The lists start empty so that tag clicks and getChooseMarks still work, yielding no labels,
     * if the tag request fails or returns nothing.
     */
    public AddEvaluate() {
        allMarks = new ArrayList<>();
        pickMarks = new ArrayList<>();
        giveMarks = new ArrayList<>();
    }


    /**
     * 拿到已经选中的标签
     */
    private String getChooseMarks(List<Mark> list) {
        // Prefixes each checked title with a bar and then strips the first bar. With A and C
        // checked this builds "|A|C" and returns "A|C"; with nothing checked it returns an empty
        // string.
        String result = "";
        for (Mark mark : list) {
            if (mark.isChecked()) {
                result += ("|" + mark.getTitle());
            }
        }
        if (result.length() > 1) {
            result = result.substring(1, result.length());
        }
        return result;
    }

    /**
     * 根据是否可见和星级控制提交可见性
     */
    private void setSubmitVisiable() {
        // Hides submit while any active section still has 0 stars, and ignores inactive sections
        // even at 0. For example, with only a pick shuttle, allStars 4 and pickStars 0 keep submit
        // hidden until a pick star is clicked.
        if ((hasAll && allStars == 0) || (hasPick && pickStars == 0) || (hasGive && giveStars == 0)) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    private void findLabels() {
        // 调用查询标签接口
        Map<String, String> map = new HashMap<>();
        // Requests the tags for services 1, 2 and 3 in one call; these are the server codes
        // getEvaluates sends for the overall, pick and give sections.
        map.put("servers", "1|2|3");
        new HttpRequest().getLabels(map, new RequestCallBack() {
            @Override
            public void onResult(Object obj, int resultCode, String msg) {
                handleLabelResult((Label.LabelResult) obj, resultCode, msg);
            }

            public void handleLabelResult(Label.LabelResult obj, int resultCode, String msg) {
                // A result code of 1 means success. Message 0 carries the label result to
                // handMessage, and message -1 carries the error text for a toast.
                if (resultCode == 1) {
                    sendMessage(0, obj);
                } else {
                    sendMessage(-1, msg);
                }
            }
        });
    }

    /**
     * 订单详情
     */
    private void initOrderInfo() {
        startCity.setText(orderDetail.getCity());
        startStation.setText(orderDetail.getCarryStaName());
        endCity.setText(orderDetail.getStopName());
        endStation.setText(orderDetail.getStopStaName());
        date.setText(orderDetail.getDrvDate());
        hasAll = true;

        List<OrderDetailResult.OrderShuttle> list = orderDetail.getShuttles();
        if (list != null && list.size() > 0) {
            for (OrderDetailResult.OrderShuttle osh : list) {
                // Shuttles are matched by type value. A type that is neither give nor pick is
                // skipped, and a second shuttle of the same type overwrites the first one's text.
                if (osh.getType().getValue().equals(ShuttleType.GIVE.getValue())) {
                    shuttleStartLayout.setVisibility(View.VISIBLE);
                    evaluateGive.setVisibility(View.VISIBLE);
                    hasGive = true;
                    shuttleStartInfo.setText("出发地：" + osh.getStart() + "\n起点站：" + osh.getEnd());
                } else if (osh.getType().getValue().equals(ShuttleType.PICK.getValue())) {
                    hasPick = true;
                    shuttleEndLayout.setVisibility(View.VISIBLE);
                    evaluatePick.setVisibility(View.VISIBLE);
                    shuttleEndInfo.setText("终点站：" + osh.getStart() + "\n到达地：" + osh.getEnd());
                }
            }
        }
    }

    /**
     * 提交评价
     */
    private void submitEval() {
        // The dialog is shown before the request so that handMessage can dismiss it when the reply
        // arrives.
        loadingDialog = new LoadingDialog(this, "正在提交...");
        loadingDialog.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("payOrderId", orderDetail.getId());
        // orderNum is the first shuttle's order number when there are shuttles; otherwise it is
        // the order id, which is also sent as payOrderId.
        if (orderDetail.getShuttles() != null && orderDetail.getShuttles().size() > 0) {
            map.put("orderNum", orderDetail.getShuttles().get(0).getOrderNum());
        } else {
            map.put("orderNum", orderDetail.getId());
        }
        map.put("feedback", getEvaluates());
        new HttpRequest().feedback(map, new RequestCallBack<Object>() {
            @Override
            public void onResult(Object obj, int resultCode, String msg) {
                // Success posts 2, which makes handMessage close the screen; failure posts -1 with
                // the error text.
                if (resultCode == 1) {
                    sendEmptyMessage(2);
                } else {
                    sendMessage(-1, msg);
                }
            }
        });
    }

    /**
     * 获取服务评价列表
     */
    private List<Map<String, String>> getEvaluates() {
        // Builds one map per active section, in the order overall, pick, give. Each level comes
        // from the widget's own star count and each set of labels from that section's tag list.
        List<Map<String, String>> list = new ArrayList<>();
        if (hasAll) {
            Map<String, String> mapAll = new HashMap<>();
            mapAll.put("server", "1");
            mapAll.put("level", String.valueOf(evaluateAll.getStar()));
            mapAll.put("labels", getChooseMarks(allMarks));
            mapAll.put("content", evaluateAll.getContent());
            list.add(mapAll);
        }
        if (hasPick) {
            Map<String, String> mapPick = new HashMap<>();
            mapPick.put("server", "2");
            mapPick.put("level", String.valueOf(evaluatePick.getStar()));
            mapPick.put("labels", getChooseMarks(pickMarks));
            mapPick.put("content", evaluatePick.getContent());
            list.add(mapPick);
        }
        if (hasGive) {
            Map<String, String> mapGive = new HashMap<>();
            mapGive.put("server", "3");
            mapGive.put("level", String.valueOf(evaluateGive.getStar()));
            mapGive.put("labels", getChooseMarks(giveMarks));
            mapGive.put("content", evaluateGive.getContent());
            list.add(mapGive);
        }
        return list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.evaluate_add);
        ButterKnife.bind(this);
        title.init("订单评价", this);
        orderDetail = (OrderDetailResult) getIntent().getSerializableExtra("result");
        findViewById(R.id.evaluate_submit).setOnClickListener(this);
        evaluateAll.setListener(new EvaluateEdit.OnEvaluateClickListener() {
            @Override
            public void onStarClick(int position) {
                // position counts from 0, so the stored rating is one more: clicking the third
                // star gives allStars 3.
                allStars = position + 1;
                evaluateAll.setStars(position);
                setSubmitVisiable();
                // Positions 0 to 2, which are ratings of 1 to 3 stars, show the edit area; 4 stars
                // and above hide it.
                if (position < 3) {
                    evaluateAll.setEditVisiable(View.VISIBLE);
                } else {
                    evaluateAll.setEditVisiable(View.GONE);
                }
            }

            // 标签点击。
            @Override
            public void onMarkClick(TagView tagView, Mark mark, int position) {
                // This listener flips the checked state, then reads isChecked() to choose the
                // style. The give and pick listeners flip the checked state themselves.
                mark.setChecked(!mark.isChecked());
                if (!mark.isChecked()) {
                    mark.setBackgroundResId(R.drawable.shape_tag_normal);
                    mark.setTextColor(ContextCompat.getColor(AddEvaluate.this, R.color.text_gray));
                } else {
                    mark.setBackgroundResId(R.drawable.shape_tag_checked);
                    mark.setTextColor(Color.WHITE);
                }
                // Puts the changed tag back at its index so that getChooseMarks reads the new
                // state. A position past the end of the list, for example before any tags have
                // loaded, is ignored.
                if (position < allMarks.size()) {
                    allMarks.remove(position);
                    allMarks.add(position, mark);
                }
            }
        });

        evaluateGive.setListener(new EvaluateEdit.OnEvaluateClickListener() {
            @Override
            public void onStarClick(int position) {
                giveStars = position + 1;
                evaluateGive.setStars(position);
                setSubmitVisiable();
                if (position < 3) {
                    evaluateGive.setEditVisiable(View.VISIBLE);
                } else {
                    evaluateGive.setEditVisiable(View.GONE);
                }
            }

            // 标签点击。
            @Override
            public void onMarkClick(TagView tagView, Mark mark, int position) {
                // Only the background changes here; the text colour is left as it is.
                if (mark.isChecked()) {
                    mark.setChecked(false);
                    mark.setBackgroundResId(R.drawable.shape_tag_normal);
                } else {
                    mark.setChecked(true);
                    mark.setBackgroundResId(R.drawable.shape_tag_checked);
                }
                if (position < giveMarks.size()) {
                    giveMarks.remove(position);
                    giveMarks.add(position, mark);
                }
            }
        });

        evaluatePick.setListener(new EvaluateEdit.OnEvaluateClickListener() {
            @Override
            public void onStarClick(int position) {
                pickStars = position + 1;
                evaluatePick.setStars(position);
                setSubmitVisiable();
                if (position < 3) {
                    evaluatePick.setEditVisiable(View.VISIBLE);
                } else {
                    evaluatePick.setEditVisiable(View.GONE);
                }
            }

            // 标签点击。
            @Override
            public void onMarkClick(TagView tagView, Mark mark, int position) {
                if (mark.isChecked()) {
                    mark.setChecked(false);
                    mark.setBackgroundResId(R.drawable.shape_tag_normal);
                } else {
                    mark.setChecked(true);
                    mark.setBackgroundResId(R.drawable.shape_tag_checked);
                }
                if (position < pickMarks.size()) {
                    pickMarks.remove(position);
                    pickMarks.add(position, mark);
                }
            }
        });

        // initOrderInfo sets the section flags before the tags are requested. The tag reply fills
        // all three widgets whether or not their sections are shown.
        initOrderInfo();
        findLabels();
    }

    @Override
    protected void handMessage(int what, Object object) {
        // Every message closes an open loading dialog, including the tag reply that arrives before
        // any submit.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (what == 0) {
            Label.LabelResult labels = (Label.LabelResult) object;
            MarkResult result = labels.getMarkResult();
            // A section's tags are replaced only when the reply holds a non-empty list for it;
            // otherwise its earlier list, empty at first, stays.
            if (result.getTicketMarks() != null && result.getTicketMarks().size() > 0) {
                allMarks.clear();
                allMarks.addAll(result.getTicketMarks());
                evaluateAll.setMarks(result.getTicketMarks(), true);
            }
            if (result.getPickMarks() != null && result.getPickMarks().size() > 0) {
                pickMarks.clear();
                pickMarks.addAll(result.getPickMarks());
                evaluatePick.setMarks(result.getPickMarks(), true);
            }
            if (result.getGiveMarks() != null && result.getGiveMarks().size() > 0) {
                giveMarks.clear();
                giveMarks.addAll(result.getGiveMarks());
                evaluateGive.setMarks(result.getGiveMarks(), true);
            }
        } else if (what == 2) {
            // 评价成功：返回订单页
            setResult(11, new Intent(this, OrderDetail.class));
            // Result code 11 is already set for the caller; the keyboard is hidden from the
            // overall section's input before the screen finishes.
            SoftInput.hideSoftInput(this, evaluateAll.getInputContent());
            finish();
        } else if (what == -1) {
            Toast.showShortToast(this, object.toString());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for any click BaseActivity handles, and only the submit id goes
        // on to submitEval.
        if (v.getId() == R.id.evaluate_submit) {
            submitEval();
        }
    }
}
