/*
 * Shows one entry of the main page's icon grid and routes a tap on it. handleData stores the
 * MainIcon and its type and fills the name and a Glide image, using icon_default as both
 * placeholder and error image. setViews installs a click listener that reads those stored fields
 * at tap time, so bindViews must run first and handleData before any tap. A tap picks its action
 * by the entry's name and then reports the entry's code for click counting. Failed URL fetches are
 * passed to the supplied Handler as message what 3.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.MainIcon;
import com.zh.carbyticket.data.bean.TourismResult;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.shuttle.ShuttleAppointment;
import com.zh.carbyticket.ui.ticket.Charter;
import com.zh.carbyticket.ui.ticket.TrainWeb;
import com.zh.carbyticket.ui.ticket.Web;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.util.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainIconItem implements  AdapterItem<MainIcon>{

    private TextView nameText;
    private ImageView iconImage;
    private LinearLayout layoutIcon;
    private Context context;
    private Handler handler;
    /**
     * Last bound entry and its type; the click listener reads both, so a reused view acts on
     * whatever handleData stored most recently.
     */
    private MainIcon icon;
    /**
     * Created on the first tap of a type 1 or 3 entry and reused after that; the fetch callbacks
     * dismiss it when it exists.
     */
    private LoadingDialog loadingDialog;
    private int dataType;

    public MainIconItem(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void bindViews(View view) {
        iconImage = view.findViewById(R.id.main_icons_image);
        nameText = view.findViewById(R.id.main_icons_name);
        layoutIcon = view.findViewById(R.id.layout_main_icons);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_icons;
    }

    @Override
    public void handleData(MainIcon icon,int type) {
        this.icon = icon;
        dataType = type;
        nameText.setText(icon.getEntryName());

        Glide.with(context)
                .load(icon.getTempImage())
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into(iconImage);
    }

    @Override
    public void handleData(List<MainIcon> list, int flag) {

    }

    @Override
    public void setViews() {
        layoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entries of type 1 or 3 show the spinner before handleIconClick runs.
                if (dataType == 1 || dataType == 3){
                    if (loadingDialog == null)
                        loadingDialog = new LoadingDialog(context);
                    loadingDialog.showLoading();
                }
                handleIconClick(icon);
            }
        });
    }

    /**
     * 点击主页面图标事件
     */
    private void handleIconClick(MainIcon entry) {
        // Dispatch compares the displayed name with four fixed strings, and a name matching none
        // goes straight to the click report below. The direct launches also set slide animations,
        // which needs context to be an Activity.
        if ("包车".equals(entry.getEntryName())) {
            MobclickAgent.onEvent(context, Count.Count_Charter);
            context.startActivity(new Intent(context, Charter.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
        } else if ("旅游".equals(entry.getEntryName())) {
            MobclickAgent.onEvent(context, Count.Count_Main_Travel);
            // Unlike 包车 and 特惠, 旅游 opens nothing yet; its screen starts later, in the fetch
            // callback.
            loadTourismProducts();
        } else if ("特惠".equals(entry.getEntryName())) {
            MobclickAgent.onEvent(context, Count.Count_Main_odds);
            context.startActivity(new Intent(context, ShuttleAppointment.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
        } else if ("火车票".equals(entry.getEntryName())) {
            MobclickAgent.onEvent(context, Count.Count_Main_train);
            loadTrainTickets();
        }

        // Runs for every tap, whatever branch matched, sending the entry's code as clickType.
        Map<String, String> params = new HashMap<>();
        params.put("clickType", entry.getCode());
        new HttpRequest().getClickCounts(params);
    }

    /**
     * 加载旅游产品ＵＲＬ
     */
    private void loadTourismProducts() {
        // Asks the server config for the key tourism_product_list_url; the answer arrives in the
        // RequestCallBack below.
        Map<String, String> params = new HashMap<>();
        params.put("configKey", "tourism_product_list_url");
        new HttpRequest().getConfig(params, new RequestCallBack() {

            @Override
            public void onResult(Object object, int action, String responseInfo) {
                // The callback delivers a plain Object, so it is cast to TourismResult before the
                // URL is read from its value.
                handleResult((TourismResult) object, action, responseInfo);
            }

            public void handleResult(TourismResult result, int action, String responseInfo) {
                // The null check covers entries of other types, where no dialog was ever created.
                if (loadingDialog != null)
                loadingDialog.dismissLoading();

                // Action 1 is the success path. A non-empty value opens Web with title 旅游, that
                // URL and type 1 through Main.startActivityForResult with request code 0, so
                // context must be a Main. An empty value only closes the spinner.
                if (action == 1) {
                    if (!TextUtil.isEmptyString(result.getValue())) {
                        Intent intent = new Intent(context, Web.class);
                        intent.putExtra("title", "旅游");
                        intent.putExtra("url", result.getValue());
                        intent.putExtra("type", 1);
                        ((Main)context).startActivityForResult(intent, 0);
                    }
                } else {
                    // Any other action forwards responseInfo to the Handler as message what 3.
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = responseInfo;
                    handler.sendMessage(msg);
                }
            }

        });
    }

    /**
     * 加载火车票ＵＲＬ
     */
    private void loadTrainTickets() {
        Map<String, String> params = new HashMap<>();
        // Same flow as loadTourismProducts but with key train_tickets_url; on success it opens
        // TrainWeb titled 火车票 with type 3.
        params.put("configKey", "train_tickets_url");
        new HttpRequest().getConfig(params, new RequestCallBack() {

            @Override
            public void onResult(Object object, int action, String responseInfo) {
                handleResult((TourismResult)object, action, responseInfo);
            }

            public void handleResult(TourismResult result, int action, String responseInfo) {
                if (loadingDialog != null)
                    loadingDialog.dismissLoading();

                if (action == 1) {
                    if (!TextUtil.isEmptyString(result.getValue())) {
                        Intent intent = new Intent(context, TrainWeb.class);
                        intent.putExtra("title", "火车票");
                        intent.putExtra("url", result.getValue());
                        intent.putExtra("type", 3);
                        ((Main)context).startActivityForResult(intent, 0);
                    }
                } else {
                    // Uses the same what 3 message as the tourism fetch, so the Handler cannot
                    // tell the two failures apart.
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = responseInfo;
                    handler.sendMessage(msg);
                }
            }

        });
    }
}
