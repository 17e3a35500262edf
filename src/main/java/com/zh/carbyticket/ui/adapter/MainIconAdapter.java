/*
 * Binds home-screen entry icons to grid rows and turns a tap on a row into navigation. getViews
 * inflates or reuses a row, fills the name, image and an optional active label from the MainIcon
 * at that position, and installs a click listener that branches first on redirect type and then on
 * the icon code. Depending on the branch it opens an activity, reports the click, logs an
 * analytics event, shows a toast or posts a message to the handler passed in. Web entries cast the
 * context to Main, so the adapter must be built with that activity.
 */
package com.zh.carbyticket.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.MainIcon;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.auth.Login;
import com.zh.carbyticket.ui.shuttle.ShuttleAppointment;
import com.zh.carbyticket.ui.ticket.Charter;
import com.zh.carbyticket.ui.ticket.TrainWeb;
import com.zh.carbyticket.ui.ticket.Web;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页图标
 */
public class MainIconAdapter extends BaseAdapter<MainIcon> {
    /**
     * Receives a message from the native shuttle branch when the user isn't logged in; the adapter
     * never reads from it.
     */
    private Handler handler;

    public MainIconAdapter(Context context, List<MainIcon> list, Handler handler) {
        super(context, list);
        this.handler = handler;
    }

    /**
     * 点击上报
     */
    private void reportClick(String clickType) {
        // Wraps the icon code as the single clickType entry and hands it to a new HttpRequest;
        // only the native shuttle and charter taps call this.
        Map<String, String> params = new HashMap<String, String>();
        params.put("clickType", clickType);
        new HttpRequest().getClickCounts(params);
    }

    @Override
    public View getViews(final int position, View convertView, ViewGroup parent) {
        // Row views are reused: a fresh one is inflated once and its child views are cached in a
        // ViewHolder tag, so later binds skip findViewById and must reset every field they touch.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_icons, null);
            holder.image = (ImageView) convertView.findViewById(R.id.main_icons_image);
            holder.name = (TextView) convertView.findViewById(R.id.main_icons_name);
            holder.active = (TextView) convertView.findViewById(R.id.main_icons_active);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MainIcon icon = list.get(position);

        // Binding the shuttle row, not clicking it, stores that icon on the application singleton,
        // so the stored icon is replaced each time that row is drawn.
        if ("shuttle".equals(icon.getCode())){
            MyApplication.getInstance().setMainIcon(icon);
        }

        holder.name.setText(icon.getEntryName());

        // Type 3 entries are drawn in grey and only show a toast on tap; both colors are set
        // because the row may be a recycled one.
        if (icon.getRedirectType() == 3) {
            holder.name.setTextColor(context.getResources().getColor(R.color.text_gray));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.BLACK));
        }

        // Glide shows the default icon while loading and in place of a failed load.
        Glide.with(context).load(icon.getTempImage()).error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default).into(holder.image);

        // The active label is removed from layout when its title is empty, so rows without one
        // take no space for it.
        if (TextUtil.isEmptyString(icon.getActiveTitle())) {
            holder.active.setVisibility(View.GONE);
        } else {
            holder.active.setVisibility(View.VISIBLE);
            holder.active.setText(icon.getActiveTitle());
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The item is read again from the list at tap time, using the position captured
                // when the row was bound.
                final MainIcon icon = list.get(position);
                if (icon.getRedirectType() == 1) {//原生
                    // For the shuttle code the click is reported and logged before any check, so
                    // it counts even when the user is then stopped by missing location permission
                    // or login.
                    if ("shuttle".equals(icon.getCode())) {
                        reportClick(icon.getCode());
                        MobclickAgent.onEvent(context, Count.Count_Main_Shuttle);
                        // Fine location permission is checked first; with it, a logged-in user
                        // goes to the appointment screen with a slide animation and anyone else
                        // causes handler message 4; without it the permission toast string is
                        // shown.
                        if (PermissionsManager.getInstance()
                                .hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            if (MyApplication.getInstance().getUserInfo().isLogin()) {
                                context.startActivity(new Intent(context, ShuttleAppointment.class));
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
                            } else {
                                handler.sendEmptyMessage(4);
                            }
                        } else {
                            Toast.showShortToast(context, context.getResources().getString(R.string.toast_click_granted_permission));
                        }
                    }
                    else if ("charter".equals(icon.getCode())) {
                        reportClick(icon.getCode());
                        MobclickAgent.onEvent(context, Count.Count_Charter);
                        context.startActivity(new Intent(context, Charter.class));
                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
                    }
                }
                //H5网页点击
                else if (icon.getRedirectType() == 2) {
                    // Web entries with empty redirect content do nothing on tap; otherwise that
                    // content is passed as the url extra.
                    if (!TextUtil.isEmptyString(icon.getRedirectTypeContent())) {
                        Intent intent;
                        // Travel and train use fixed titles and the type extras 1 and 3 on Web and
                        // TrainWeb; each web launch goes through startActivityForResult with
                        // request code 0 on the Main cast.
                        if ("travel".equals(icon.getCode())) {
                            MobclickAgent.onEvent(context, Count.Count_Main_Travel);
                            intent = new Intent(context, Web.class);
                            intent.putExtra("title", "旅游");
                            intent.putExtra("url", icon.getRedirectTypeContent());
                            intent.putExtra("type", 1);
                            ((Main) context).startActivityForResult(intent, 0);
                        } else if ("train".equals(icon.getCode())) {
                            MobclickAgent.onEvent(context, Count.Count_Main_train);
                            intent = new Intent(context, TrainWeb.class);
                            intent.putExtra("title", "火车票");
                            intent.putExtra("url", icon.getRedirectTypeContent());
                            intent.putExtra("type", 3);
                            ((Main) context).startActivityForResult(intent, 0);
                        }else if ("shuttle".equals(icon.getCode())){
                            // A logged-out user on the web shuttle entry goes to Login with type 7
                            // plus the title and url, so the page details go along with the login
                            // screen; logged-in users open Web with type 4 like the default case.
                            if (!MyApplication.getInstance().getUserInfo().isLogin()) {
                                intent = new Intent(context, Login.class);
                                intent.putExtra("type", 7);
                                intent.putExtra("title", icon.getEntryName());
                                intent.putExtra("url", icon.getRedirectTypeContent());
                                ((Main) context).startActivityForResult(intent, 0);
                            } else {
                                intent = new Intent(context, Web.class);
                                intent.putExtra("title", icon.getEntryName());
                                intent.putExtra("url", icon.getRedirectTypeContent());
                                intent.putExtra("type", 4);
                                ((Main) context).startActivityForResult(intent, 0);
                            }
                        }
                        else {
                            // Any other code opens Web with the entry name as its title.
                            intent = new Intent(context, Web.class);
                            intent.putExtra("title", icon.getEntryName());
                            intent.putExtra("url", icon.getRedirectTypeContent());
                            intent.putExtra("type", 4);
                            ((Main) context).startActivityForResult(intent, 0);
                        }
                    }
                } else if (icon.getRedirectType() == 3) {
                    // Type 3 shows its redirect content as a toast instead of navigating.
                    if (!TextUtil.isEmptyString(icon.getRedirectTypeContent())) {
                        Toast.showShortToast(context, icon.getRedirectTypeContent());
                    }
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView active;
    }
}
