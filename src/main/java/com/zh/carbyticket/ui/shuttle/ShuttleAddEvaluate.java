/*
 * Shows a finished shuttle order and lets the passenger rate it, or shows the rating already
 * given. create reads the order number, wires the star and tag listeners and starts
 * loadOrderDetail. Every network callback only posts a numbered message, and handMessage turns
 * each one into UI work in a single switch. If the order has no comment yet, the label
 * configuration is fetched and the editor is shown. Choosing a star swaps in the tags for that
 * level, and submitting sends the comment and then reloads the saved record to show it read-only.
 * The call button dials the driver when the order allows it and otherwise offers customer service.
 */
package com.zh.carbyticket.ui.shuttle;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.BookingOrderDetail;
import com.zh.carbyticket.data.bean.ShuttleCommentRecord;
import com.zh.carbyticket.data.bean.ShuttleLabelsResult;
import com.zh.carbyticket.data.enums.BooleanType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.AddressText;
import com.zh.carbyticket.ui.widget.EvaluateShuttleEdit;
import com.zh.carbyticket.ui.widget.EvaluateShuttleView;
import com.zh.carbyticket.ui.widget.GlideRoundTransform;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.caltevan.ticket.expand.evaluate.widget.mark.Mark;
import com.zh.carbyticket.ui.widget.mark.TagView;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班车评价
 */

public class ShuttleAddEvaluate extends BaseActivity {

    @Bind(R.id.shuttle_order_detail_head)
    ImageView contactHead;
    @Bind(R.id.shuttle_order_detail_name)
    TextView contactContent;
    @Bind(R.id.shuttle_evaluate_add_start_address)
    AddressText startAddress;
    @Bind(R.id.shuttle_evaluate_add_end_address)
    AddressText endAddress;
    @Bind(R.id.shuttle_evaluate_add_price)
    TextView priceText;
    @Bind(R.id.shuttle_evaluate_add_edit)
    EvaluateShuttleEdit editInput;
    @Bind(R.id.scroll_shuttle_evaluate_add)
    ScrollView scrollView;
    @Bind(R.id.shuttle_evaluate_edit_view)
    EvaluateShuttleView evaluateView;
    @Bind(R.id.shuttle_order_detail_call)
    ImageView detailCall;
    @Bind(R.id.click_shuttle_evaluate_add)
    TextView clickEvaluate;

    /**
     * Zero-based index of the last star tapped, as reported by the editor. Level strings are this
     * value plus one, so index 2 means level "3". It starts at 0 before any tap.
     */
    private int stars;
    /**
     * Order number taken from the starting intent. It is sent as productNum for the detail request
     * and as orderIds for the comment requests.
     */
    private String orderId;
    /**
     * Created in loadOrderDetail and dismissed at the top of handMessage, so the first message of
     * any kind closes it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tags offered for the current star level. They are rebuilt as new Mark objects on each level
     * change and handed to the editor.
     */
    private List<Mark> availableMarks = new ArrayList<>();
    /**
     * Tags the user has checked, kept in step by onMarkClick. submitComment joins their titles
     * into the labels field.
     */
    private List<Mark> selectedMarks = new ArrayList<>();
    private String driverPhone;
    /**
     * True only when the order detail allows calling. It decides between dialing driverPhone and
     * opening the customer-service popup.
     */
    private boolean canCallDriver = false;
    private DeletePopup deletePopup;
    /**
     * Hours value from the order detail, quoted in the popup text.
     */
    private String callPhoneTime;

    /**
     * Maps a level string such as "4" to its label titles, filled in message 7 from the label
     * configuration. Several levels may share one list.
     */
    private Map<String, List<String>> labelsByLevel=new HashMap<>();

    /**
     * Switches to the read-only view before the request returns. The editor and submit button are
     * hidden, the stars, text and checked tags are copied into evaluateView, and then
     * submitComment sends them. A failed submit (message 10) brings the editor back.
     */
    private void submitEvaluate() {
        editInput.setVisibility(View.GONE);
        findViewById(R.id.click_shuttle_evaluate_add).setVisibility(View.GONE);
        evaluateView.setVisibility(View.VISIBLE);
        // The displayed tags are taken from availableMarks by their checked flag, whereas the
        // request's labels come from selectedMarks.
        List<Mark> marks = new ArrayList<>();
        for (Mark mark : availableMarks) {
            if (mark.isChecked()) {
                marks.add(mark);
            }
        }
        evaluateView.setMarks(marks);
        evaluateView.setContentText(editInput.getInputText());
        evaluateView.setStars(stars);
        submitComment();
    }

    /**
     * Fills the driver line, addresses, price and avatar from the order detail, and records
     * whether the driver can be called. The comment state then chooses the mode. An uncommented
     * order fetches the labels for the editor; otherwise the first stored comment is shown
     * read-only and the editor stays hidden.
     */
    private void showOrderDetail(BookingOrderDetail orderDetail) {
        BookingOrderDetail.OrderInfo info = orderDetail.getOrderInfo();
        BookingOrderDetail.ShuttleAddr shuttleAddr = info.getShuttleAddr();
        startAddress.setAddress(shuttleAddr.getStartPlace());
        endAddress.setAddress(shuttleAddr.getEndPlace());
        // Two lines: driver name and car number separated by spaces, then the car name.
        contactContent.setText(info.getDriverName() + "    " + info.getCarNo() + "\n" + info.getCarName());
        if (BooleanType.getType(info.getIsCallPhone())) {
            driverPhone = info.getDriverPhone();
            canCallDriver = true;
            detailCall.setImageResource(R.drawable.selector_shuttle_call);
        } else {
            canCallDriver = false;
            detailCall.setImageResource(R.drawable.selector_shuttle_no_call);
        }
        // Stored for the customer-service popup text, which is only built on the first call-button
        // press after calling is refused.
        callPhoneTime = info.getCallPhoneTime();
        priceText.setText(info.getPayAmount());
        // Glide loads the user image centre-cropped and rounded, showing head_default while
        // loading and on error.
        Glide.with(this)
                .load(info.getUserImageUrl())
                .centerCrop()
                .error(R.mipmap.head_default)
                .placeholder(R.mipmap.head_default)
                .transform(new GlideRoundTransform(this))
                .into(contactHead);

        // A comment state equal to the FALSE value means no comment exists yet, so the editor path
        // is taken.
        if (orderDetail.getCommentState().equals(BooleanType.FALSE.getValue())) {
            getShuttleLabels();
        } else {
            editInput.setVisibility(View.GONE);
            evaluateView.setVisibility(View.VISIBLE);
            clickEvaluate.setVisibility(View.GONE);
            List<BookingOrderDetail.CommentInfo> list = orderDetail.getCommentInfo();
            if (list != null && list.size() > 0) {
                BookingOrderDetail.CommentInfo commentInfo = list.get(0);
                // Stored levels start at 1 while stars start at 0, so level "5" becomes
                // setStars(4).
                evaluateView.setStars(Integer.parseInt(commentInfo.getLevel()) - 1);
                if (!TextUtil.isEmptyString(commentInfo.getContent())) {
                    evaluateView.setContentText(commentInfo.getContent());
                } else {
                    evaluateView.setContentTextVisible(View.GONE);
                }
                if (!TextUtil.isEmptyString(commentInfo.getLabels())) {
                    // Saved labels are one "|"-separated string, so "A|B" gives two tags. split
                    // takes a regex, which is why the bar is escaped.
                    String[] labelsNames = commentInfo.getLabels().split("\\|");
                    List<Mark> marks = new ArrayList<>();
                    for (String name : labelsNames) {
                        Mark mark = new Mark();
                        mark.setTitle(name);
                        marks.add(mark);
                    }
                    evaluateView.setMarks(marks);
                } else {
                    // Empty labels hide the tag row, just as empty content hides the text above.
                    evaluateView.setMarkVisiable(View.GONE);
                }
            }
        }

    }

    /**
     * 更新对应评价标签
     *
     * @param star
     */
    private void updateMarksForLevel(String star) {
        // The selections are cleared first because the new level's tags are fresh Mark objects.
        // Without this, old selections that are no longer shown would still be sent by
        // submitComment.
        selectedMarks.clear();
        // A level that has no configured labels, including every level before message 7 arrives,
        // leaves the editor with an empty tag list.
        if (labelsByLevel.get(star) == null) {
            availableMarks.clear();
            editInput.setMarks(availableMarks, true);
        } else {
            availableMarks.clear();
            for (int i = 0; i < labelsByLevel.get(star).size(); i++) {
                Mark mark = new Mark();
                mark.setTitle(labelsByLevel.get(star).get(i));
                availableMarks.add(mark);
            }
            editInput.setMarks(availableMarks, true);
        }
    }

    /**
     * Builds the body {commentInfo: [{orderIds, server, level, labels, content}]}, which is a list
     * holding one comment, and posts it. level is the editor's star value as text.
     */
    private void submitComment() {
        Map<String, Object> map = new HashMap<>();
        List<Map<String, String>> commentInfo = new ArrayList<>();
        Map<String, String> comment = new HashMap<>();
        comment.put("orderIds", orderId);
        comment.put("server", "SHUTTLE_PASSENGER");
        comment.put("level", editInput.getStar() + "");
        String markLabel = "";
        // Joins the selected titles with "|", with none after the last: A, B, C gives "A|B|C", one
        // tag gives "A", and no tags give "".
        for (int i = 0; i < selectedMarks.size(); i++) {
            markLabel += selectedMarks.get(i).getTitle();
            if (i != selectedMarks.size() - 1) {
                markLabel += "|";
            }
        }
        comment.put("labels", markLabel);
        comment.put("content", editInput.getInputText());
        commentInfo.add(comment);
        map.put("commentInfo", commentInfo);
        HttpRequest request = new HttpRequest();
        request.shuttleExecComment(map, new RequestCallBack<String>() {
            @Override
            public void onResult(String result, int code, String msgText) {
                // Code 1 means success throughout this class. Any other code sends msgText to the
                // 10 branch, which shows the editor again with a toast.
                if (code == 1) {
                    sendMessage(8, "");
                } else {
                    sendMessage(10, msgText);
                }
            }
        });
    }

    /**
     * First request of the screen, started from create. It shows the loading dialog; success posts
     * 6 with the detail, and failure posts -1 with the server text.
     */
    private void loadOrderDetail() {
        loadingDialog = new LoadingDialog(this, "加载中...");
        loadingDialog.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("productNum", orderId);
        map.put("server", "SHUTTLE_PASSENGER");
        HttpRequest request = new HttpRequest();
        request.getBookingOrderDetail(map, new RequestCallBack<BookingOrderDetail>() {
            @Override
            public void onResult(BookingOrderDetail result, int code, String msgText) {
                if (code == 1) {
                    sendMessage(6, result);
                } else {
                    sendMessage(-1, msgText);
                }
            }
        });
    }

    /**
     * Runs after a successful submit (message 8) to fetch the stored comment. Success posts 9,
     * which redraws evaluateView from the server's copy.
     */
    private void loadCommentRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("orderIds", orderId);
        map.put("server", "SHUTTLE_PASSENGER");
        HttpRequest request = new HttpRequest();
        request.getCommentRecord(map, new RequestCallBack<ShuttleCommentRecord>() {
            @Override
            public void onResult(ShuttleCommentRecord result, int code, String msgText) {
                if (code == 1) {
                    sendMessage(9, result);
                } else {
                    sendMessage(-1, msgText);
                }
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the driver's number filled in rather than placing the
     * call. When calling is not allowed, the customer-service popup opens instead.
     */
    private void dialDriver() {
        if (canCallDriver) {
            Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        } else {
            showCustomerServicePopup();
        }
    }

    /**
     * The popup text takes callPhoneTime as it is when the popup is first built. Its confirm
     * button opens the dialer on a fixed customer-service number, and a second press on the call
     * button closes the popup.
     */
    private void showCustomerServicePopup() {
        // The popup's content is inflated once, with the popup; the popup is anchored on the call
        // button.
        if (deletePopup == null) {
            View content = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
            deletePopup = new DeletePopup(content, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            deletePopup.setContent("为了保障您和乘客的隐私，行程结束" + callPhoneTime + "小时后若需联系对方请告知客服转达。");
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                }
            });
            deletePopup.setEnsureButtonText(getResources().getString(R.string.ask_customer_service));
        }
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(detailCall, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * On API 23 and later without CALL_PHONE, the permission is requested and dialDriver runs only
     * after it is granted; a denial shows a toast pointing to the settings. On older APIs, or when
     * the permission is already held, it dials straight away.
     */
    protected void callPermission() {
        if (Build.VERSION.SDK_INT >= 23 && !PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                    new PermissionsResultAction() {

                        @Override
                        public void onGranted(String permission) {
                            dialDriver();
                        }

                        @Override
                        public void onDenied(String permission) {
                            Toast.showShortToast(ShuttleAddEvaluate.this, "请先将设置--应用权限中的电话权限开启");
                        }

                    });

        } else {
            dialDriver();
        }
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound ids are found in this
        // layout.
        setContentView(R.layout.shuttle_evaluate_add);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The intent must carry a "bundle" extra holding "productNum"; if the bundle is missing,
        // getString throws a NullPointerException.
        orderId = bundle.getString("productNum");

        // Both buttons send their clicks to this activity's onClick, which dispatches on the view
        // id.
        detailCall.setOnClickListener(this);
        findViewById(R.id.click_shuttle_evaluate_add).setOnClickListener(this);

        editInput.setListener(new EvaluateShuttleEdit.OnEvaluateClickListener() {
            @Override
            public void onStarClick(int star) {

                // Traced: the first tap on index 2 finds 0 != 2, so the tags for "3" load. Tapping
                // 2 again reloads nothing and keeps the checks. Tapping 0 loads "1", and tapping 0
                // once more reloads again because stars == 0, which clears the checks.
                if (stars != star || stars == 0) {
                    updateMarksForLevel((star + 1) + "");
                    stars = star;
                }
                editInput.setStars(star);

                // A negative index from the editor hides the submit button.
                if (star >= 0) {
                    clickEvaluate.setVisibility(View.VISIBLE);
                } else {
                    clickEvaluate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMarkClick(TagView tagView, Mark mark, int position) {
                // The mark's checked flag, read after the tap, decides both its style and whether
                // it is in selectedMarks. The contains checks keep at most one entry per mark.
                if (mark.isChecked()) {
                    mark.setBackgroundResId(R.drawable.shape_tag_checked);
                    mark.setTextColor(Color.WHITE);
                    if (!selectedMarks.contains(mark)) {
                        selectedMarks.add(mark);
                    }
                } else {
                    mark.setBackgroundResId(R.drawable.shape_tag_normal);
                    mark.setTextColor(ContextCompat.getColor(ShuttleAddEvaluate.this, R.color.text_gray));
                    if (selectedMarks.contains(mark)) {
                        selectedMarks.remove(mark);
                    }
                }
            }
        });
        loadOrderDetail();
        // Resets the scroll position so the screen opens at the top.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Fetches the label configuration; showOrderDetail calls it only for an uncommented order.
     * Success posts 7.
     */
    public void getShuttleLabels() {
        Map<String, String> map = new HashMap<>();
        map.put("server", "SHUTTLE_PASSENGER");
        HttpRequest request = new HttpRequest();
        request.getShuttleLabels(map, new RequestCallBack<ShuttleLabelsResult>() {
            @Override
            public void onResult(ShuttleLabelsResult result, int code, String msgText) {
                if (code == 1) {
                    sendMessage(7, result);
                } else {
                    sendMessage(-1, msgText);
                }
            }
        });
    }

    @Override
    protected void handMessage(int what, Object obj) {

        // Every message, including errors, closes the loading dialog before its case runs.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        // Message codes: 6 is the order detail, 7 the label configuration, 8 a successful submit,
        // 9 the saved comment, 10 a failed submit, and -1 an error text to toast.
        switch (what) {
            case 6:
                showOrderDetail((BookingOrderDetail) obj);// 显示详情
                break;
            case 7:
                // The editor is shown even when the result carries no label info, in which case no
                // levels get tags.
                editInput.setVisibility(View.VISIBLE);
                ShuttleLabelsResult result = (ShuttleLabelsResult) obj;
                if (result != null && result.getLabelInfo() != null) {
                    // The isMsg flag decides whether the free-text input is shown inside the
                    // editor.
                    if (result.getIsMsg().equals(BooleanType.TRUE.getValue())) {
                        editInput.setInputVisible(View.VISIBLE);
                    } else {
                        editInput.setInputVisible(View.GONE);
                    }
                    List<ShuttleLabelsResult.LabelsDtos> labelsDtos = result.getLabelInfo()
                            .getLabelsDtos();
                    for (int j = 0; j < labelsDtos.size(); j++) {
                        ShuttleLabelsResult.LabelsDtos dtos = labelsDtos.get(j);
                        List<String> levels = new ArrayList<>();
                        // Entries with level "0" are skipped. A level such as "4|5" is split, so
                        // both "4" and "5" map to the same label list, while a plain "3" is stored
                        // under itself. A later entry for the same level overwrites an earlier
                        // one.
                        if (!dtos.getLevel().equals("0")) {
                            List<String> labels = Arrays.asList(dtos.getLabels().split("\\|"));
                            if (dtos.getLevel().contains("|")) {
                                String[] s = dtos
                                        .getLevel().split("\\|");
                                levels = Arrays.asList(s);
                            }
                            if (levels.size() > 0) {
                                for (int k = 0; k < levels.size(); k++) {
                                    labelsByLevel.put(levels.get(k) + "", labels);
                                }
                            } else {
                                labelsByLevel.put(dtos.getLevel() + "", labels);
                            }
                        }
                    }
                }
                break;
            case 8:
                // The success toast is followed by a reload of the record, although evaluateView
                // already shows the local copy set by submitEvaluate.
                com.zh.carbyticket.util.Toast.showShortToast(this, "评价成功！");
                loadCommentRecord();
                break;
            case 9:
                // Same display as the commented branch of showOrderDetail, but read from the
                // comment record. When the record has no data, evaluateView keeps what
                // submitEvaluate put there.
                editInput.setVisibility(View.GONE);
                evaluateView.setVisibility(View.VISIBLE);
                clickEvaluate.setVisibility(View.GONE);
                ShuttleCommentRecord record = (ShuttleCommentRecord) obj;
                if (record != null && record.getData() != null && record.getData().size() > 0) {
                    ShuttleCommentRecord.Data data = record.getData().get(0);
                    evaluateView.setStars(Integer.parseInt(data.getLevel()) - 1);
                    if (!TextUtil.isEmptyString(data.getContent())) {
                        evaluateView.setContentText(data.getContent());
                    } else {
                        evaluateView.setContentTextVisible(View.GONE);
                    }
                    if (!TextUtil.isEmptyString(data.getLabels())) {
                        String[] labelsNames = data.getLabels().split("\\|");
                        List<Mark> marks = new ArrayList<>();
                        for (String name : labelsNames) {
                            Mark mark = new Mark();
                            mark.setTitle(name);
                            marks.add(mark);
                        }
                        evaluateView.setMarks(marks);
                    } else {
                        evaluateView.setMarkVisiable(View.GONE);
                    }
                }

                break;
            case 10:
                // Undoes the switch made in submitEvaluate. The editor was only hidden, so its
                // text, stars and checks are still there for a retry.
                editInput.setVisibility(View.VISIBLE);
                clickEvaluate.setVisibility(View.VISIBLE);
                evaluateView.setVisibility(View.GONE);
                Toast.showShortToast(this, obj.toString());
                break;
            case -1:
                // Posted by every request on a failure code; it only shows the server text.
                Toast.showShortToast(this, obj.toString());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the two ids of this screen are dispatched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.shuttle_order_detail_call:
                callPermission();
                break;
            case R.id.click_shuttle_evaluate_add:
                submitEvaluate();
                break;
            default:
                break;
        }
    }
}
