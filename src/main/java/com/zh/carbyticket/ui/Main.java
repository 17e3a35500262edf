/*
 * Hosts the four-tab home screen, a pager of home, map, order and personal fragments switched by
 * four bottom buttons, and runs start-up work for permissions, messages, home icons, the
 * advertisement and upgrades. Message, icon and version callbacks post to uiHandler with a what
 * code, so tabs, caches and popups change on the main thread. An upgrade flows from checkUpgrade
 * to showUpgradePopup, then on confirm to showProgressPopup and a download reporting through
 * downloadHandler. Returning screens steer tabs through onActivityResult result codes, and each
 * switch keeps the pager position and currentPage in step.
 */
package com.zh.carbyticket.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.AdvertiseConfigResult;
import com.zh.carbyticket.data.bean.ConfigResult;
import com.zh.carbyticket.data.bean.MainIcon;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.db.AdvertiseDao;
import com.caltevan.ticket.data.enums.UpgradeType;
import com.zh.carbyticket.service.DownLoadImpl;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.adapter.MainIconAdapter;
import com.zh.carbyticket.ui.auth.Login;
import com.zh.carbyticket.ui.fragment.TabMain;
import com.zh.carbyticket.ui.fragment.TabMap;
import com.zh.carbyticket.ui.fragment.TabOrder;
import com.zh.carbyticket.ui.fragment.TabOwn;
import com.zh.carbyticket.ui.shuttle.ShuttleAppointment;
import com.zh.carbyticket.ui.ticket.Web;
import com.zh.carbyticket.ui.widget.Button;
import com.zh.carbyticket.ui.widget.NoScrollViewPager;
import com.zh.carbyticket.ui.widget.popup.UpdateGradePopup;
import com.zh.carbyticket.ui.widget.popup.UpdateProgressPopup;
import com.zh.carbyticket.util.AppUtil;
import com.zh.carbyticket.util.FileSizeUtil;
import com.zh.carbyticket.util.FileUtil;
import com.caltevan.base.util.JasonParsons;
import com.zh.carbyticket.util.LocalCache;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main extends FragmentActivity {

    @Bind(R.id.main_viewpager)
    NoScrollViewPager viewPager;

    @Bind(R.id.main_first)
    Button firstButton;

    @Bind(R.id.main_map)
    Button mapButton;

    @Bind(R.id.main_order)
    Button orderButton;

    @Bind(R.id.main_own)
    Button ownButton;

    /**
     * Pages in pager order; a fragment's position here is the tab index used by mainIndex, MAP,
     * orderIndex and ownIndex, so initFragments must add them as home, map, order, personal.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    private TabMain mainTab;

    private TabOwn ownTab;

    private TabOrder orderTab;

    private TabMap mapTab;

    private int mainIndex = 0;// tab index

    private int orderIndex = 2;// tab index

    private int ownIndex = 3;// tab index

    /**
     * Back-press exit flag: 1 after a first back press, returned to 0 by exitResetThread one
     * second later or by the second press that exits.
     */
    private int exitArmed = 0;// exit

    private UpdateGradePopup upgradePopup;// upgrade dialog

    private UpdateProgressPopup progressPopup;// upgrade progress dialog

    /**
     * Set by uiHandler code 2 and read by checkUpgrade, both popups, onKeyDown and
     * getUpgradeFileName.
     */
    private ConfigResult configResult;// the result of upgrade config

    /**
     * Parsed from the config's size string in checkUpgrade; passed to the download and formatted
     * for the progress popup.
     */
    private long fileSize;// the size of the compressed package

    private AdvertiseDao advertiseDao;

    /**
     * Public mirror of the pager position; every setCurrentItem call in this class is followed by
     * setting it.
     */
    public int currentPage;// current tab index

    public int MAP = 1;
    /**
     * The stored advertisement when unchanged, or the fetched one while its image downloads;
     * ShareTask saves whatever this holds once the download ends.
     */
    AdvertiseConfigResult advertiseConfig;

    /**
     * Runtime permissions still missing, collected by checkPermissions and requested in one batch.
     */
    private List<String> pendingPermissions = new ArrayList<String>();

    /**
     * handler
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {

        // Applies results posted by sendToHandler: -1 shows an error text, 0 handles the newest
        // message, 1 replaces home icons, 2 starts the upgrade check.
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == -1) {
                Toast.showShortToast(Main.this, msg.obj.toString());
            } else if (msg.what == 0) {

                // The per-user keys openId_msgId and openId_newMsgId hold the last seen message id
                // and a 1 or 0 new-message flag.
                String openId = MyApplication.getInstance().getUserInfo().getOpenId();
                List<com.zh.carbyticket.data.bean.Message> messages =
                        (List<com.zh.carbyticket.data.bean.Message>) msg.obj;
                if (messages != null && messages.size() > 0) {
                    // Only the first entry matters, since queryMessages asks for one message per
                    // page.
                    String id = messages.get(0).getMsgId();
                    String recordId = LocalCache.getSimpleString(Main.this, openId + "_msgId");
                    // First record for this user: the id is stored and marked new, without
                    // changing the badge.
                    if (TextUtil.isEmptyString(recordId)) {
                        LocalCache.writeSimpleString(Main.this, openId + "_msgId", id);
                        LocalCache.writeSimpleInt(Main.this, openId + "_newMsgId", 1);
                    } else {
                        // Ids are compared as integers, so both must be numeric strings; stored 5
                        // and fetched 7 gives 7 > 5, storing 7 and showing the badge, while
                        // fetched 5 clears the flag and hides it.
                        int newId = Integer.parseInt(id);
                        int recordID = Integer.parseInt(recordId);
                        if (newId > recordID) {
                            LocalCache.writeSimpleString(Main.this, openId + "_msgId", id);
                            LocalCache.writeSimpleInt(Main.this, openId + "_newMsgId", 1);
                            ownTab.setNewMsgVisible(View.VISIBLE);
                        } else {
                            LocalCache.writeSimpleInt(Main.this, openId + "_newMsgId", 0);
                            ownTab.setNewMsgVisible(View.GONE);
                        }
                    }
                }
            } else if (msg.what == 2) {
                configResult = (ConfigResult) msg.obj;// check upgrade
                checkUpgrade();

            } else if (msg.what == 1) {// get main tab icons

                MainIcon.MainIconResult iconResult = (MainIcon.MainIconResult) msg.obj;

                if (iconResult != null) {
                    if (iconResult.getConfigList() != null) {
                        // The list shared with gridAdapter is replaced in place and then the
                        // adapter is notified, so it sees the new icons.
                        iconList.clear();
                        iconList.addAll(iconResult.getConfigList());
                        gridAdapter.notifyDataSetChanged();

                        // The tab's grid views may not exist yet, so visibility changes only when
                        // both are present; an empty list hides both.
                        if (mainTab.lineGrid != null && mainTab.otherIcons != null) {

                            if (iconList.size() <= 0) {
                                mainTab.lineGrid.setVisibility(View.GONE);
                                mainTab.otherIcons.setVisibility(View.GONE);
                            } else {
                                mainTab.lineGrid.setVisibility(View.VISIBLE);
                                mainTab.otherIcons.setVisibility(View.VISIBLE);
                            }
                        }

                        // Caches the whole result as JSON under main_icon, which initIconList
                        // reads on the next start to show icons before the request returns.
                        String string = JasonParsons.parseToString(iconResult);
                        LocalCache.writeSimpleString(Main.this, "main_icon", string);
                    }
                }
            }

        }
    };

    /**
     * Posting to uiHandler, created on the main thread with the activity, moves callback results
     * onto that thread before any view is touched.
     */
    private void sendToHandler(int flag, Object obj) {
        Message msg = new Message();
        msg.what = flag;
        msg.obj = obj;
        uiHandler.sendMessage(msg);
    }

    /**
     * Compares the fetched advertisement with the stored one on url, showSecond and clickUrl; if
     * none is stored or any of them differs, the stored record is deleted and the new one is kept
     * in advertiseConfig while ShareTask downloads its image. When all three match, nothing
     * changes.
     */
    private void refreshAdvertise(AdvertiseConfigResult advertise) {
        advertiseConfig = advertiseDao.getAdvertise();
        if (advertiseConfig == null ||
                !advertiseConfig.getUrl().equals(advertise.getUrl()) ||
                !advertiseConfig.getShowSecond().equals(advertise.getShowSecond()) ||
                !advertiseConfig.getClickUrl().equals(advertise.getClickUrl())) {
            advertiseDao.deleteAdvertise();
            advertiseConfig = advertise;
            new ShareTask(this).execute(advertise.getUrl());
        }
    }

    /**
     * check update
     */
    private void checkUpgrade() {

        // No config or no version code means there is nothing to compare.
        if (configResult == null ||
                TextUtil.isEmptyString(configResult.getVersionCode())) {
            return;
        }

        // Installed code 12 and server code "13" gives 12 >= 13 false, so a popup follows; an
        // equal or higher installed code returns here.
        if (AppUtil.getVersionCode(this) >= Integer.parseInt(configResult.getVersionCode())) {
            return;
        }

        // The size must be a numeric string; it is kept for the download and the progress popup.
        fileSize = Long.parseLong(configResult.getSize());

        // An upgrade type other than these two shows nothing.
        if (configResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT) { // 强制升级
            showUpgradePopup(true);

        } else if (configResult.getUpgradeType() == UpgradeType.UPGRADE_CHOICE) {// 比选升级
            showUpgradePopup(false);
        }
    }

    private void showUpgradePopup(final boolean mustUpgrade) {

        // A fresh content view is inflated on every call, but the popup itself is built once and
        // reused; only its texts, listener and mandatory flag are set again.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_update_for_main, null);
        if (upgradePopup == null) {
            upgradePopup = new UpdateGradePopup(this, contentView, true, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Semicolons in the remark become line breaks, so "a;b" shows as two lines.
        String contentStr = configResult.getRemark().replace(";", "\n");
        upgradePopup.setContent(contentStr);
        upgradePopup.setTitle("版本更新提示");
        upgradePopup.setCode("版本号：" + configResult.getVersionNo());
        // Confirm passes downloadHandler to the download, which reports progress, completion and
        // failure back to MyHandler.
        upgradePopup.setOnDialogListener(new UpdateGradePopup.OnDialogListener() {
            @Override
            public void cancel() {
                upgradePopup.dismiss();
            }

            @Override
            public void confirm() {
                upgradePopup.dismiss();
                showProgressPopup(mustUpgrade);
                DownLoadImpl.downLoadFile(configResult.getUrl(),
                        getUpgradeFileName(), fileSize, downloadHandler);
            }
        });
        upgradePopup.isMustUpgrade(mustUpgrade);

        // Calling this while the popup is visible closes it instead of showing it again.
        if (upgradePopup.isShowing()) {
            upgradePopup.dismiss();
        } else {
            upgradePopup.showAtLocation(contentView, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    /**
     * Keeps only the last path part, so "dir/app.apk" gives "app.apk", and returns null when the
     * config has no file name; the same name is given to the download and used when MyHandler
     * opens the file under FileUtil.getFilePath().
     */
    private String getUpgradeFileName() {
        String fileName = configResult.getFileName();
        if (fileName == null) {
            return null;
        }
        return new File(fileName).getName();
    }

    private void checkPermissions() {

        // Below API 23 permissions are granted at install, so directories are created at once and
        // nothing is requested.
        if (Build.VERSION.SDK_INT < 23) {
            createDirectories();
            return;
        }

        if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_CALENDAR)) {
            pendingPermissions.add(Manifest.permission.READ_CALENDAR);
        }
        if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            pendingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        // Directories need storage access: created now if it is held, otherwise in onGranted once
        // the user allows it.
        if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            createDirectories();
        }

        // Copies the list into an array for the request; an empty list requests nothing.
        String[] permissions = new String[pendingPermissions.size()];

        if (pendingPermissions.size() > 0) {
            int index = 0;
            for (String permission : pendingPermissions) {
                permissions[index] = permission;
                index++;
            }

            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted(String permission) {
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        createDirectories();
                    }
                }

                @Override
                public void onDenied(String permission) {
                    // Only a denied location permission is reported to the user; other denials
                    // pass silently.
                    if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        Toast.showShortToast(Main.this, R.string.toast_location_permission_denied);
                    }
                }
            });
        }
    }

    private void showProgressPopup(boolean isMustUpgrades) {

        LayoutInflater layoutInflater = LayoutInflater
                .from(this);
        View contentView = layoutInflater.inflate(R.layout.popup_update_progress, null);
        // Built once with the mustUpgrade value of its first call and reused after that; its
        // cancel stops the running download before closing.
        if (progressPopup == null) {
            progressPopup = new UpdateProgressPopup(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, isMustUpgrades);
            progressPopup.setOnCancelListener(new UpdateProgressPopup.OnCancelListener() {
                @Override
                public void cancel() {
                    DownLoadImpl.stopDownLoadFile();

                    progressPopup.dismiss();
                }
            });
        }

        // Shows the total size formatted from fileSize.
        progressPopup.setAll(FileSizeUtil.getFolderSize(fileSize));

        // Same toggle as the upgrade popup: calling this while it is visible closes it.
        if (progressPopup.isShowing()) {
            progressPopup.dismiss();
        } else {
            progressPopup.showAtLocation(contentView, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    /**
     * 创建本地文件目录
     */
    private void createDirectories() {
        // Without external storage no folders are made and a toast says the storage card is
        // unavailable; mkdirs also creates missing parent folders.
        if (FileUtil.isExternalSdCardExist()) {
            String[] folderPath = new String[]{
                    FileUtil.getFilePath(),
                    FileUtil.getImagePath(),
            };
            for (String path : folderPath) {
                File folder = new File(path);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            }
        } else {
            Toast.showShortToast(this, "存储卡不可用！");
        }
    }

    private void queryMessages() {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Messages are per user, so nothing is fetched without a login and an openId.
        if (!userInfo.isLogin() || TextUtil.isEmptyString(userInfo.getOpenId())) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openId", userInfo.getOpenId());
        // Page 1 with size 1 asks only for the newest message; a failed request is ignored.
        data.put("pageNo", "1");
        data.put("pageSize", "1");
        new HttpRequest().queryMesgInfos(data, new RequestCallBack() {
            @Override
            public void onResult(Object result, int flag, String message) {
                com.zh.carbyticket.data.bean.Message.MessageResult messageResult =
                        (com.zh.carbyticket.data.bean.Message.MessageResult) result;
                if (flag == 1) {
                    sendToHandler(0, messageResult.getMessages());
                }
            }
        });
    }

    /**
     * Public so other code can switch to the order tab; here it serves result codes 10, 14 and 16.
     */
    public void checkOrder() {
        resetTabs();
        viewPager.setCurrentItem(orderIndex);
        currentPage = orderIndex;
        orderButton.setResource(R.mipmap.order_checked, R.string.order, R.color.title);
    }

    /**
     * Also reloads personal info on the tab; serves result code 15.
     */
    public void checkOwn() {
        resetTabs();
        viewPager.setCurrentItem(ownIndex);
        currentPage = ownIndex;
        ownButton.setResource(R.mipmap.own_checked, R.string.own, R.color.title);
        ownTab.initPersonalInfo();
    }

    /**
     * Puts all four buttons in their normal look; tab switches call this first and then highlight
     * the chosen button.
     */
    private void resetTabs() {

        firstButton.setResource(R.mipmap.main_normal, R.string.tab_main, R.color.main_button);
        mapButton.setResource(R.mipmap.map_normal, R.string.map_point, R.color.main_button);
        orderButton.setResource(R.mipmap.order_normal, R.string.order, R.color.main_button);
        ownButton.setResource(R.mipmap.own_normal, R.string.own, R.color.main_button);
    }

    private View.OnClickListener mainTabClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            MobclickAgent.onEvent(Main.this, Count.Count_Tab_Main);

            resetTabs();
            viewPager.setCurrentItem(mainIndex);
            currentPage = mainIndex;
            firstButton.setResource(R.mipmap.main_checked, R.string.tab_main, R.color.title);
        }
    };

    private View.OnClickListener mapTabClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            MobclickAgent.onEvent(Main.this, Count.Count_Tab_Map);

            resetTabs();
            viewPager.setCurrentItem(MAP);
            currentPage = MAP;
            mapButton.setResource(R.mipmap.map_checked, R.string.map_point, R.color.title);
            // The map tab also gets initGrantMap on every selection.
            mapTab.initGrantMap();
        }
    };

    private View.OnClickListener orderTabClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Orders need a signed-in user: otherwise Login opens with type 2 and request code 1,
            // the tab stays as it is, and the outcome comes back through onActivityResult.
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            if (!userInfo.isLogin() ||
                    TextUtil.isEmptyString(userInfo.getOpenId())) {
                Intent intent = new Intent(Main.this, Login.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
                return;
            }

            MobclickAgent.onEvent(Main.this, Count.Count_Tab_Order);

            resetTabs();
            viewPager.setCurrentItem(orderIndex);
            currentPage = orderIndex;
            orderButton.setResource(R.mipmap.order_checked, R.string.order, R.color.title);
        }
    };

    private View.OnClickListener ownTabClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            MobclickAgent.onEvent(Main.this, Count.Count_Tab_Own);

            resetTabs();
            viewPager.setCurrentItem(ownIndex);
            currentPage = ownIndex;
            ownButton.setResource(R.mipmap.own_checked, R.string.own, R.color.title);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Dispatches on the result code set by the returning screen, not on requestCode: 10 and 14
        // open the order list, 11 to 13 show the personal tab, 15 goes through checkOwn, 16 opens
        // orders only after a successful login, 18 and 21 continue to shuttle booking or a web
        // page when logged in, and 20 returns home.
        if (resultCode == 10) {
            checkOrder();
            orderTab.startOrderList();
        } else if (resultCode == 11) {
            // Codes 11 to 13 move only the pager and currentPage; the button highlights are left
            // as they were, and 11 also hides the new-message badge.
            viewPager.setCurrentItem(ownIndex);
            currentPage = ownIndex;
            ownTab.setNewMsgVisible(View.GONE);
        } else if (resultCode == 12) {
            viewPager.setCurrentItem(ownIndex);
            currentPage = ownIndex;
        } else if (resultCode == 13) {
            viewPager.setCurrentItem(ownIndex);
            currentPage = ownIndex;
        } else if (resultCode == 14) {
            checkOrder();
            orderTab.startOrderList();
        } else if (resultCode == 15) {
            checkOwn();
        } else if (resultCode == 16) {

            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            if (userInfo.isLogin() && !TextUtil.isEmptyString(userInfo.getOpenId())) {
                checkOrder();
            }
        } else if (resultCode == 18) {
            if (MyApplication.getInstance().getUserInfo().isLogin()) {
                Intent intent = new Intent(Main.this, ShuttleAppointment.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
            }
        } else if (resultCode == 20) {// 显示主页
            showMain();
        } else if (resultCode == 21) {
            if (MyApplication.getInstance().getUserInfo().isLogin()) {
                Intent intent = new Intent(Main.this, Web.class);
                // Code 21 needs returned data carrying title and url extras; the page opens with
                // type 4.
                intent.putExtra("title", data.getStringExtra("title"));
                intent.putExtra("url", data.getStringExtra("url"));
                intent.putExtra("type", 4);
                startActivityForResult(intent, 0);
            }
        }

        // Runs after every result code, including unlisted ones.
        ownTab.initPersonalInfo();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the four tabs in pager order and then builds the pager; mainTab, mapTab, orderTab
     * and ownTab stay as direct handles for the rest of the activity.
     */
    private void initFragments() {
        mainTab = new TabMain();
        fragments.add(mainTab);

        mapTab = new TabMap();
        fragments.add(mapTab);

        orderTab = new TabOrder();
        fragments.add(orderTab);

        ownTab = new TabOwn();
        fragments.add(ownTab);

        initViewPager();
    }

    private void initViewPager() {
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Left empty, so the adapter never detaches a fragment that leaves the offscreen
            // range.
            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so the pages shown are the same objects held in
                // mainTab and the other tab fields.
                return fragments.get(position);
            }
        });

        viewPager.setCurrentItem(mainIndex);
        currentPage = mainIndex;
    }

    /**
     * Login with type 5, reached when gridAdapter posts code 4 to handler.
     */
    private void goLogin() {
        Intent intent = new Intent(this, Login.class);
        intent.putExtra("type", 5);
        startActivityForResult(intent, 0);
    }

    /**
     * 启动第一页
     */
    public void showMain() {
        // Same steps as a home tab click, without the analytics event; serves result code 20.
        resetTabs();
        viewPager.setCurrentItem(mainIndex);
        currentPage = mainIndex;
        firstButton.setResource(R.mipmap.main_checked, R.string.tab_main, R.color.title);
    }

    // download file
    @SuppressWarnings("HandlerLeak")
    private class MyHandler extends Handler {

        /**
         * A weak reference does not keep the activity reachable; get() supplies the context for
         * the toast and for opening the file.
         */
        private final WeakReference<Activity> activityRef;

        MyHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes: 0 finished, 1 failed, 2 progress with arg1 a percentage and obj a speed text.
            switch (msg.what) {
                case 0:// download finish

                    progressPopup.dismiss();
                    // Opens the downloaded file under FileUtil.getFilePath() with the name from
                    // getUpgradeFileName.
                    DownLoadImpl.openFile(activityRef.get(), new File(
                            FileUtil.getFilePath(), getUpgradeFileName()));
                    break;
                case 2:// downloading

                    progressPopup.setProgress(msg.arg1);
                    progressPopup.setSpeed((String) msg.obj);
                    // Reaching 100 queues code 0 to this same handler, so the finish step runs
                    // after this progress update.
                    if (msg.arg1 == 100) {
                        this.sendEmptyMessage(0);
                    }
                    break;
                case 1:// download failed

                    progressPopup.dismiss();
                    Toast.showShortToast(activityRef.get(), "更新失败");
                    break;
            }
        }
    }

    /**
     * Handed to DownLoadImpl.downLoadFile in the upgrade popup's confirm.
     */
    private Handler downloadHandler = new MyHandler(this);

    /**
     * Used as a Runnable: handler.postDelayed runs it on the main thread one second after a first
     * back press, disarming exit so a later press counts as a new first press.
     */
    private Thread exitResetThread = new Thread() {

        @Override
        public void run() {
            exitArmed = 0;
            this.interrupt();
        }
    };

    /**
     * Handler given to gridAdapter: code 3 shows its text as a toast, code 4 opens login.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 3) {
                Toast.showShortToast(Main.this, (String) msg.obj);
            } else if (msg.what == 4) {
                goLogin();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Passed to gridAdapter at construction; changes are made in place and followed by
     * notifyDataSetChanged.
     */
    public List<MainIcon> iconList = new ArrayList<MainIcon>();

    public MainIconAdapter gridAdapter = new MainIconAdapter(this, iconList, handler);

    /**
     * 获取版本信息
     */
    public void getVersionInfo() {
        // Sends the platform, the installed version code and name, and project code 01; success
        // posts code 2 to run checkUpgrade, failure posts code -1 with the server message.
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "android");
        params.put("versionCode", "" + AppUtil.getVersionCode(this));
        params.put("projectCode", "01");
        params.put("versionNo", AppUtil.getVersionName(this));

        new HttpRequest().getVersionInfo(params, new RequestCallBack() {
            @Override
            public void onResult(Object result, int flag, String message) {
                ConfigResult configResult = (ConfigResult) result;
                if (flag == 1) {
                    sendToHandler(2, configResult);
                } else {
                    sendToHandler(-1, message);
                }
            }
        });
    }

    /**
     * 获取首页图标列表
     */
    public void initIconList() {
        // Shows cached icons first, only when the cache holds a non-empty list, then always asks
        // the server; its answer arrives as code 1 and replaces both list and cache, while a
        // failure toasts the message.
        String iconData = LocalCache.getSimpleString(this, "main_icon");
        if (!TextUtil.isEmptyString(iconData)) {
            MainIcon.MainIconResult iconResult = JasonParsons.parseToObject(iconData, MainIcon.MainIconResult.class);
            if (iconResult != null) {
                if (iconResult.getConfigList() != null) {
                    if (iconResult.getConfigList().size() > 0) {
                        iconList.clear();
                        iconList.addAll(iconResult.getConfigList());
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        new HttpRequest().getHomepageImageConfig(new RequestCallBack() {
            @Override
            public void onResult(Object result, int flag, String message) {
                MainIcon.MainIconResult mainIconResult = (MainIcon.MainIconResult) result;
                if (flag == 1) {
                    sendToHandler(1, mainIconResult);
                } else {
                    sendToHandler(-1, message);
                }
            }
        });
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        // Views must be bound before listeners, the pager or any tab button code use them.
        ButterKnife.bind(this);

        MyApplication.getInstance().setContext(this);

        // Results of this and the later requests reach uiHandler only after onCreate returns,
        // since its messages are handled on the main thread, so mainTab and ownTab exist by then.
        initIconList();

        checkPermissions();

        firstButton.setOnClickListener(mainTabClick);
        mapButton.setOnClickListener(mapTabClick);
        orderButton.setOnClickListener(orderTabClick);
        ownButton.setOnClickListener(ownTabClick);

        initFragments();

        resetTabs();
        viewPager.setCurrentItem(mainIndex);
        currentPage = mainIndex;
        firstButton.setResource(R.mipmap.main_checked, R.string.tab_main, R.color.title);

        queryMessages();
        fetchAdvertise();

        advertiseDao = new AdvertiseDao(this);
    }

    /**
     * Asks for the APP advertisement; a valid result goes to refreshAdvertise, while a failure or
     * empty result deletes the stored one.
     */
    private void fetchAdvertise() {
        Map<String, String> params = new HashMap<>();
        params.put("scene", "APP");
        new HttpRequest().getAdvertiseConfig(params, new RequestCallBack() {
            @Override
            public void onResult(Object result, int flag, String message) {
                AdvertiseConfigResult advertise = (AdvertiseConfigResult) result;
                if (flag == 1 && advertise != null) {
                    refreshAdvertise(advertise);
                } else {
                    advertiseDao.deleteAdvertise();
                }
            }
        });
    }

    /**
     * Downloads an advertisement image off the main thread with Glide and saves advertiseConfig
     * only when a file arrives.
     */
    class ShareTask extends AsyncTask<String, Void, File> {

        private final Context context;

        public ShareTask(final Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            // Only the first url is used.
            String url = params[0];
            try {
                FutureTarget<File> future =
                        Glide.with(context)
                                .load(url)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                // Blocks this background thread until Glide finishes; any exception is caught and
                // the result is null.
                return future.get();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(File result) {
            saveAdvertise(result);
        }

        protected void saveAdvertise(final File image) {

            // A null or missing file means the download failed, so nothing is stored and the
            // earlier deletion stands.
            if (image == null || !image.exists()) {
                return;
            }
            advertiseDao.createOrUpdateAdvertise(advertiseConfig);
        }
    }

    /**
     * Skips saving instance state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super is not called, so the default finish never runs; other keys go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // While a mandatory upgrade popup or its progress popup is showing, back is ignored.
            if ((upgradePopup != null && upgradePopup.isShowing() && configResult != null
                    && configResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT)
                    || (progressPopup != null && progressPopup.isShowing() && configResult != null
                    && configResult.getUpgradeType() == UpgradeType.UPGRADE_DIRECT)) {
                return false;
            }

            // Second press within one second: go to the home screen, then kill the process.
            if (exitArmed == 1) {
                exitArmed = 0;

                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                Process.killProcess(Process.myPid());
            } else {
                // First press arms exit, shows the press-again toast and schedules the disarm.
                exitArmed = 1;
                Toast.showShortToast(this, "再按一次退出应用！");
                handler.postDelayed(exitResetThread, 1000);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map tab's view and location client are destroyed here; the null checks cover a tab
        // that never created them.
        if (mapTab != null && mapTab.mapView != null) {
            mapTab.mapView.onDestroy();
            if (mapTab.mlocationClient != null) {
                mapTab.mlocationClient.onDestroy();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause to report the activity's session to the analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the grant results to PermissionsManager, the object that issued the request in
        // checkPermissions.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
