/*
 * Shows and edits the signed-in user's profile: real name, sex, ID type and number, birthday,
 * phone and avatar. On creation it fills the form from the local UserInfoDao cache and then from
 * the server. Both arrive as message 5 in handMessage, which calls showUserInfo. Edits are held in
 * fields (sex, idType, year/month/day, birthday) until checkInput validates them and
 * updateUserInfo posts them. Message 1, for success, copies them into the app-wide user info and
 * the cache and then closes the screen. The avatar goes from the popup through camera or gallery,
 * cropImage, onActivityResult, uploadHead and message 3, and network callbacks only post messages
 * for handMessage to act on.
 */
package com.zh.carbyticket.ui.ticket;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.bean.UserInfoResult;
import com.zh.carbyticket.data.db.UserInfoDao;
import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.data.enums.Sex;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.UploadThread;
import com.zh.carbyticket.service.interfaces.ChoiceCallBack;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.auth.ChangePhone;
import com.zh.carbyticket.ui.widget.ChoiceText;
import com.zh.carbyticket.ui.widget.DatePickerDialog;
import com.zh.carbyticket.ui.widget.GlideRoundTransform;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.CameraPopup;
import com.zh.carbyticket.ui.widget.popup.ChoiceItemPopup;
import com.zh.carbyticket.util.AndroidBug5497Workaround;
import com.zh.carbyticket.util.FileUtil;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePersonalInfo extends BaseActivity {

    @Bind(R.id.update_personal_info_title) Title title;
    @Bind(R.id.personal_head) ImageView head;
    @Bind(R.id.input_username) InputText inputName;
    /**
     * Holds the URI of the file that the camera or crop activity writes to. camera() points it at
     * the new photo file, and cropImage() points it at crop.jpg.
     */
    public Uri cameraUri;
    @Bind(R.id.input_true_name) InputText inputTrueName;
    @Bind(R.id.input_user_sex) ChoiceText inputSex;
    @Bind(R.id.input_user_card_type) ChoiceText inputCardType;
    @Bind(R.id.input_user_idcard_number) InputText inputCardNumber;
    @Bind(R.id.input_user_phone) ChoiceText inputPhone;
    @Bind(R.id.input_user_birthday) ChoiceText inputBirthday;
    @Bind(R.id.layout_user_birthday) LinearLayout birthdayLayout;

    private File cameraFile;
    private CameraPopup cameraPopup;
    private ChoiceItemPopup cardTypePopup;
    private ChoiceItemPopup sexPopup;
    /**
     * These request codes are matched in onActivityResult: 1 is the gallery pick, 2 the camera and
     * 3 the crop.
     */
    private int cropRequestCode = 3;
    private int pickRequestCode = 1;
    private int cameraRequestCode = 2;
    private File cropFile;
    /**
     * Read from the "type" extra in create. A value of 1 or 2 picks that result code in
     * finishWithResult. Any other value returns code 13, including 0 when the extra is absent and
     * -1 when it is present but not an int.
     */
    private int enterType;
    private LoadingDialog loadingDialog;
    /**
     * These are the values submitted if the user never chooses. showUserInfo replaces both from
     * the loaded profile.
     */
    private Sex sex = Sex.Null;
    private IdType idType = IdType.ID_CARD;
    /**
     * The date the birthday picker opens on. month is 1-based here (January is 1), so it is
     * lowered by one before it reaches the dialog and raised by one when it comes back.
     */
    private int year, month, day;
    /**
     * birthday is the yyyy-MM-dd string sent to the server. The other four are filled by
     * checkInput just before updateUserInfo and copied into the user info on success.
     */
    private String birthday = "", userName, realName, idNumber, phone;
    private DatePickerDialog birthdayDialog;
    /**
     * These are parallel lists: a popup shows the names, and the chosen position indexes the
     * matching value list. Each pair must therefore be filled in the same order.
     */
    private List<String> sexNames = new ArrayList<>();
    private List<String> idTypeNames = new ArrayList<>();
    private List<Sex> sexValues = new ArrayList<>();
    private List<IdType> idTypeValues = new ArrayList<>();
    /**
     * Set from the app-wide user info by showUserInfo or updateBirthday. updateUserInfo and
     * handMessage use it directly, so it must be set before a submit or an avatar result arrives.
     */
    private UserInfo userInfo;
    private UserInfoDao userInfoDao;


    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind looks up the annotated views in it. Every
        // later use of title, the input fields and head depends on that bind.
        setContentView(R.layout.update_personal_info);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        title.init(R.string.personal_info,this);
        initStatusBar(R.color.title);
        if (getIntent().hasExtra("type")) {
            enterType = getIntent().getIntExtra("type", -1);
        }
        findViewById(R.id.update_personal_head).setOnClickListener(this);
        findViewById(R.id.click_update_user_info).setOnClickListener(this);
        inputPhone.setOnClickListener(this);
        inputSex.setOnClickListener(this);
        inputCardType.setOnClickListener(this);
        inputBirthday.setOnClickListener(this);
        inputName.setEditAble(false,this);
        // The option lists are built before any popup can open. initDate gives the picker today's
        // date as a default, which showUserInfo overwrites when a stored birthday parses.
        initSexOptions();
        initIdTypeOptions();
        initDate();
        // loadUserInfo posts the cached profile and then the server copy. requestPermissions then
        // asks for whichever of storage, camera and calendar access is still missing.
        loadUserInfo();
        requestPermissions();
    }


    /**
     * Stores today's date with the month shifted to 1-based, matching what updateBirthday and
     * showUserInfo store.
     */
    private void initDate() {
        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH) + 1;
        day = ca.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Receives the picked date with a zero-based month, hides the keyboard and passes the values
     * on to updateBirthday.
     */
    DatePickerDialog.OnPickerDateSetListener onDateSetListener = new DatePickerDialog.OnPickerDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            SoftInput.hideSoftInput(UpdatePersonalInfo.this,inputName);
            updateBirthday(year, monthOfYear, dayOfMonth);
        }
    };

    /**
     * Builds birthday as yyyy-MM-dd with the month and day padded to two digits. For example, year
     * 1990, monthOfYear 2 and dayOfMonth 5 give month 3 and "1990-03-05". This string is both what
     * the form shows and what updateUserInfo sends.
     */
    private void updateBirthday(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.month = monthOfYear + 1;
        this.day = dayOfMonth;
        birthday = this.year + "-";
        if (month < 10) {
            birthday += "0" + month + "-";
        } else {
            birthday += month + "-";
        }
        if (day < 10) {
            birthday += "0" + day;
        } else {
            birthday += day;
        }
        inputBirthday.setHintText(birthday);
        // userInfo is taken from the app-wide user info if showUserInfo has not set it yet. The
        // picked date goes into the app-wide user info immediately, before the form is submitted.
        if (userInfo == null) {
            userInfo = MyApplication.getInstance().getUserInfo();
        }
        userInfo.setBirthday(birthday);
        MyApplication.getInstance().setUserInfo(userInfo);
    }

    /**
     * Starts the system crop activity on uri, asking for a 1:1 square scaled to a 200 by 200 JPEG.
     * The output goes to crop.jpg in FileUtil.getImagePath(), the same file every time, which is
     * created if it is absent. If creating it fails, a toast is shown and no crop starts;
     * otherwise onActivityResult uploads cropFile under cropRequestCode.
     */
    private void cropImage(Uri uri) {//裁切图片跳转系统
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        String cropPath = FileUtil.getImagePath();
        cropFile = new File(cropPath, "crop.jpg");
        if (!cropFile.exists()) {
            try {
                cropFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "照片创建失败!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        cameraUri = Uri.fromFile(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * Uploads the image at path for the openId of the app-wide user, and shows only a toast when
     * there is no openId. The loading dialog stays up until handMessage receives message 3 (the
     * upload result, used as the new head URL) or message -1 (the error text).
     */
    private void uploadHead(final String path) {
        final String openId = MyApplication.getInstance().getUserInfo().getOpenId();
        if (TextUtil.isEmptyString(openId)) {
            com.zh.carbyticket.util.Toast.showShortToast(this,"您必须先登录！");
            return;
        }
        loadingDialog = new LoadingDialog(this,"正在上传...");
        loadingDialog.showLoading();
        new UploadThread().uploadHead(path, openId, new RequestCallBack() {

            @Override
            public void onResult(Object obj, int resultCode, String error) {
                if (resultCode == 1) {
                    sendMessage(3, obj);
                } else {
                    sendMessage(-1, error);
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // The openId is read from the app-wide user info, so that object must exist before this
        // screen opens. A cached profile for that openId is shown first as message 5. The server
        // copy follows and is written to the cache, and it is posted as another message 5 only
        // when createOrUpdateUserInfo returns true. A failed request posts -1 with the error text.
        final String openId = MyApplication.getInstance().getUserInfo().getOpenId();
        userInfoDao = new UserInfoDao(this);
        UserInfoResult cacheUserInfo = userInfoDao.getUserInfo(openId);
        if (cacheUserInfo != null) {
            sendMessage(5, cacheUserInfo);
        }
        Map<String, String> map = new HashMap<>();
        map.put("openId", openId);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getUserInfo(map, new RequestCallBack() {
            @Override
            public void onResult(Object obj, int resultCode, String error) {
                if(resultCode== 1) {
                    UserInfoResult result = (UserInfoResult) obj;
                    if(userInfoDao.createOrUpdateUserInfo(openId,result)){
                        sendMessage(5, result);
                    }
                } else {
                    sendMessage(-1, error);
                }
            }
        });
    }


    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        // Fills the form from the app-wide user info rather than from the loaded result, and keeps
        // userInfo, idType, sex and birthday in step with it.
        userInfo = MyApplication.getInstance().getUserInfo();
        idType = userInfo.getIdTypeObj();
        sex = Sex.matchType(userInfo.getGender());
        inputCardType.setHintText(idType.getType());
        inputCardNumber.setText(userInfo.getIdNumber());
        // The account name field shows the phone if it is set, otherwise the email, otherwise the
        // user name.
        if (!TextUtil.isEmptyString(userInfo.getPhone())) {
            inputName.setText(userInfo.getPhone());
        } else if (!TextUtil.isEmptyString(userInfo.getEmail())) {
            inputName.setText(userInfo.getEmail());
        } else {
            inputName.setText(userInfo.getUserName());
        }
        inputTrueName.setText(userInfo.getRealName());
        inputPhone.setHintText(userInfo.getPhone());
        inputSex.setHintText(userInfo.getGenderName());
        Glide.with(this).load(userInfo.getAccessHeadUrl())
                .centerCrop().error(R.mipmap.head_default).placeholder(R.mipmap.head_default)
                .transform(new GlideRoundTransform(this))
                .into(head);
        birthday = userInfo.getBirthday();
        inputBirthday.setHintText(userInfo.getBirthday());

        // An empty ID type or the ID card alias hides the birthday row and allows 18 characters in
        // the number field. Any other type shows the row and allows 20. showIdTypePopup applies
        // the same rule when the user switches type.
        if(TextUtil.isEmptyString(userInfo.getIdType()) || userInfo.getIdType().equals(IdType.ID_CARD.getAlias())){
            birthdayLayout.setVisibility(View.GONE);
            inputCardNumber.setLimit(18);
        } else {
            birthdayLayout.setVisibility(View.VISIBLE);
            inputCardNumber.setLimit(20);
        }

        // Seeds the picker from the stored birthday. For example, "1990-03-05 00:00:00" splits on
        // "-" into "1990", "03" and "05 00:00:00", which gives year 1990, month 3 and day 5. A
        // birthday with fewer than three parts leaves the earlier date unchanged.
        if (!TextUtil.isEmptyString(birthday) && birthday.contains("-")) {
            String[] inputYears = birthday.split("-");
            if (inputYears.length > 2) {
                year = Integer.parseInt(inputYears[0]);
                month = Integer.parseInt(inputYears[1]);
                if(inputYears[2].length()>2){
                    // day part followed by a time part
                    day = Integer.parseInt(inputYears[2].substring(0,2).trim());
                }else{
                day = Integer.parseInt(inputYears[2]);
                }
            }
        }
    }

    /**
     * This order fixes the popup order: positions 0, 1 and 2 map to MAN, WOMAN and Null. Clearing
     * first keeps the lists from growing if this runs again.
     */
    private void initSexOptions() {
        sexNames.clear();
        sexNames.add(Sex.getType(Sex.MAN.getValue()));
        sexNames.add(Sex.getType(Sex.WOMAN.getValue()));
        sexNames.add(Sex.getType(Sex.Null.getValue()));

        sexValues.clear();
        sexValues.add(Sex.MAN);
        sexValues.add(Sex.WOMAN);
        sexValues.add(Sex.Null);
    }

    /**
     * Positions 0, 1 and 2 map to ID_CARD, PASSPORT and MILITARY_CARD, matching the order of the
     * names list.
     */
    private void initIdTypeOptions() {
        idTypeNames.clear();
        idTypeNames.add(IdType.getType(IdType.ID_CARD.getValue()));
        idTypeNames.add(IdType.getType(IdType.PASSPORT.getValue()));
        idTypeNames.add(IdType.getType(IdType.MILITARY_CARD.getValue()));

        idTypeValues.clear();
        idTypeValues.add(IdType.ID_CARD);
        idTypeValues.add(IdType.PASSPORT);
        idTypeValues.add(IdType.MILITARY_CARD);
    }

    /**
     * If calendar write permission is missing it is requested, but the dialog is still built and
     * shown right away either way. A grant does nothing extra, and a denial only shows a toast.
     */
    private void showBirthdayPicker() {
        if(!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.WRITE_CALENDAR)){
            String[] permission;
            permission = new String[1];
            permission[0] = Manifest.permission.WRITE_CALENDAR;
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission, new PermissionsResultAction() {
                @Override
                public void onGranted(String str) {

                }

                @Override
                public void onDenied(String permission) {
                    com.zh.carbyticket.util.Toast.showShortToast(UpdatePersonalInfo.this, R.string.toast_permission_denied);
                }
            });
        }
        // The dialog takes a zero-based month, hence month - 1. A new dialog is built on each
        // call, and its negative button only dismisses it.
        birthdayDialog = new DatePickerDialog(this, R.style.DatePicker, onDateSetListener, year, month - 1, day);
        birthdayDialog.setButton(Dialog.BUTTON_NEGATIVE, "取消", new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                birthdayDialog.dismiss();
            }
        });
        birthdayDialog.show();
    }

    /**
     * Runs only on API 23 and above. It collects whichever of read-storage, camera and
     * read-calendar permission is not yet granted and requests them in one call, and requests
     * nothing when none is missing. Only a camera denial is reported to the user.
     */
    private void requestPermissions() {
        String[] permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_CALENDAR)) {
                permissionList.add(Manifest.permission.READ_CALENDAR);
            }
            // The list is copied into an array of the same size. For example, with only camera
            // missing, the array holds one entry.
            permission = new String[permissionList.size()];
            if (permissionList.size() > 0) {
                int index = 0;
                for (String _permission : permissionList) {
                    permission[index] = _permission;
                    index++;
                }
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission, new PermissionsResultAction() {
                    @Override
                    public void onGranted(String str) {
                    }
                    @Override
                    public void onDenied(String permission) {
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            com.zh.carbyticket.util.Toast.showShortToast(UpdatePersonalInfo.this, R.string.toast_permission_denied);
                        }
                    }
                });
            }
        }
    }

    /**
     * On API 23 and above without read-storage permission, only a toast is shown. Otherwise a
     * CameraPopup is built on first use and then reused. Position 0 starts camera(), position 1
     * opens the gallery picker under pickRequestCode, and any other position does nothing. Calling
     * this while the popup is showing dismisses it.
     */
    private void showHeadPopup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            com.zh.carbyticket.util.Toast.showShortToast(this, R.string.toast_storage_permission_denied);
        } else {
            SoftInput.hideSoftInput(this,inputName);
            // A fresh view is inflated on each call, but only the first one is passed to the
            // popup's constructor. Later ones only serve as the anchor for showAtLocation.
            View contentView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
            if (cameraPopup == null) {
                cameraPopup = new CameraPopup(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cameraPopup.setCallBack(new ChoiceCallBack() {
                    @Override
                    public void choiceItem(int position) {
                        if (position == 0) {
                            camera();
                        } else if(position==1){
                            // 从相册中获取
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, pickRequestCode);
                        }
                    }
                });
            }
            if (cameraPopup.isShowing()) {
                cameraPopup.dismiss();
            } else {
                cameraPopup.showAtLocation(contentView, Gravity.TOP, 0, 0);
            }
        }
    }

    //照片的命名，目标文件夹下，以“IMG”+时间命名的方式命名
    private String createPhotoFileName() {
        // The quoted 'IMG' is literal text in the pattern, so the name is IMG_, then date digits,
        // an underscore, time digits to the second, and ".jpg". Two calls within the same second
        // give the same name, and camera() deletes any existing file of that name before reusing
        // it.
        String fileName = "";
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        fileName = dateFormat.format(date) + ".jpg";
        return fileName;
    }

    /**
     * Builds the popup on first use and toggles it like the other popups. The chosen position
     * indexes idTypeValues. ID card hides the birthday row and limits the number to 18 characters,
     * while the other types show the row with a limit of 20. Switching type leaves any number
     * already typed in place.
     */
    private void showIdTypePopup() {
        SoftInput.hideSoftInput(this,inputName);
        View contentView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (cardTypePopup == null) {
            cardTypePopup = new ChoiceItemPopup(this, contentView, idTypeNames, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cardTypePopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    idType=idTypeValues.get(position);
                    inputCardType.setHintText(idType.getType());
                    if(idType==IdType.ID_CARD){
                        birthdayLayout.setVisibility(View.GONE);
                        inputCardNumber.setLimit(18);
                    }else{
                        birthdayLayout.setVisibility(View.VISIBLE);
                        inputCardNumber.setLimit(20);
                    }
                }
            });
        }
        if (cardTypePopup.isShowing()) {
            cardTypePopup.dismiss();
        } else {
            cardTypePopup.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * The chosen position indexes sexValues, and the field shows that value's type. sex reaches
     * the server only when the form is submitted.
     */
    private void showSexPopup() {
        SoftInput.hideSoftInput(this,inputName);
        View contentView = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        if (sexPopup == null) {
            sexPopup = new ChoiceItemPopup(this, contentView, sexNames, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sexPopup.setCallBack(new ChoiceCallBack() {
                @Override
                public void choiceItem(int position) {
                    sex = sexValues.get(position);
                    inputSex.setHintText(sex.getType());
                }
            });
        }
        if (sexPopup.isShowing()) {
            sexPopup.dismiss();
        } else {
            sexPopup.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. First the real name:
     * empty, shorter than 2, or rejected by TextUtil.isName. Then the ID number: empty or not
     * valid for the chosen type. Then, for any type except ID card, an empty birthday. Only when
     * all pass does it call updateUserInfo, and userName comes from the app-wide user info, not
     * from the form.
     */
    private void checkInput() {
        userName = MyApplication.getInstance().getUserInfo().getUserName();
        realName = inputTrueName.getText().toString();
        if (TextUtil.isEmptyString(realName)) {
            com.zh.carbyticket.util.Toast.showShortToast(this, "真实姓名不能为空");
        } else if (realName.length() < 2) {
            com.zh.carbyticket.util.Toast.showShortToast(this, "姓名长度为2-20位");
        } else if (!TextUtil.isName(realName)) {
            com.zh.carbyticket.util.Toast.showShortToast(this, "姓名长度为2-20位中文或字母");
        } else {
            idNumber = inputCardNumber.getText().toString().trim();
            if (TextUtil.isEmptyString(idNumber)) {
                com.zh.carbyticket.util.Toast.showShortToast(this, "证件号码不能为空");
            } else if (idType == IdType.PASSPORT&&!TextUtil.isCardNumber(idNumber)) {
                com.zh.carbyticket.util.Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
            }else if(idType == IdType.MILITARY_CARD&&idNumber.length()<1) {
                com.zh.carbyticket.util.Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
            }else if(idType == IdType.ID_CARD&&(idNumber.length() != 18 || !TextUtil.isIdCardNumber(idNumber))) {
                com.zh.carbyticket.util.Toast.showShortToast(this, R.string.toast_card_number_is_wrong);
            } else if(idType!=IdType.ID_CARD&&TextUtil.isEmptyString(birthday)){
                com.zh.carbyticket.util.Toast.showShortToast(this, R.string.toast_birthday_is_null);
            } else {
                if(idType == IdType.ID_CARD){
                    // For an ID card, the birthday is taken from characters 6 to 13 of the number
                    // and replaces any picked date. For example, a number with "19900305" at those
                    // positions gives "1990-03-05". The 18-character check above keeps these
                    // substrings in range.
                    birthday = idNumber.substring(6, 10) + "-" + idNumber.substring(10, 12) + "-" + idNumber.substring(12, 14);
                }
                phone = inputPhone.getText();
                updateUserInfo();
            }
        }
    }

    /**
     * Sends the checked values together with the openId of userInfo, so userInfo must already be
     * set. The ID type and gender are sent as their aliases, and the birthday as yyyy-MM-dd.
     * Success posts message 1 with the returned UserInfo and failure posts -1 with the error;
     * either way handMessage dismisses the loading dialog.
     */
    private void updateUserInfo() {
        loadingDialog = new LoadingDialog(this,R.string.submit_doing);
        loadingDialog.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("openId", userInfo.getOpenId());
        map.put("username", userName);
        map.put("certificateType", idType.getAlias());
        map.put("certificateCode", idNumber);
        map.put("name", realName);
        map.put("gender", sex.getAlias());
        map.put("phone", phone);
        map.put("birthday", birthday);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.updateUserInfo(map, new RequestCallBack() {
            @Override
            public void onResult(Object obj, int resultCode, String error) {
                if (resultCode == 1) {
                    UserInfo info= (UserInfo) obj;
                    sendMessage(1, info);
                } else {
                    sendMessage(-1, error);
                }
            }
        });
    }


    /**
     * Hides the keyboard, sets the result according to enterType and then finishes. enterType 1
     * returns code 1, 2 returns code 2, and anything else returns code 13 with isUpdate set to
     * true. It runs on the back key, the back view and a successful save.
     */
    private void finishWithResult() {
        SoftInput.hideSoftInput(this,inputName);
        if (enterType == 1) {
            setResult(1, new Intent(this, ChoiceContact.class));
        }else if (enterType == 2) {
            setResult(2, new Intent(this, ContactList.class));
        }else {
            Intent resultIntent=new Intent(this,Main.class);
            resultIntent.putExtra("isUpdate",true);
            setResult(13,resultIntent);
        }
        finish();
    }

    /**
     * Gets the MediaStore path by running setFilePath and reading the shared filePath field, so it
     * returns whatever the last successful lookup left there.
     */
    public String getFilePath(Uri uri) {
        setFilePath(uri);
        return filePath;
    }

    private String filePath;

    /**
     * 把uri转换成file的路径
     *
     * @param uri
     */
    public void setFilePath(Uri uri) {
        // Asks the content resolver for the DATA column of uri and reads the first row. Any
        // exception is printed and leaves filePath as it was. The finally block closes the cursor
        // if the try did not.
        Cursor cursor = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        try {
            cursor = getContentResolver().query(uri, proj, null, null, null);
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(actual_image_column_index);
            cursor.close();
            cursor = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    /**
     * Needs mounted external storage. An existing file with the same timestamped name is deleted
     * and recreated empty, so the camera writes into a fresh file. Exceptions while starting the
     * camera are logged and shown as a toast.
     */
    public void camera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String pathName = FileUtil.getImagePath();
                cameraFile = new File(pathName, createPhotoFileName());
                cameraFile.delete();
                if (!cameraFile.exists()) {
                    try {
                        cameraFile.createNewFile();
                    } catch (IOException e) {
                        Toast.makeText(this, "照片创建失败!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The URI is kept in cameraUri and passed as EXTRA_OUTPUT, so the full photo is
                // written to cameraFile, which onActivityResult then hands to cropImage.
                cameraUri = Uri.fromFile(cameraFile);
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(imageCaptureIntent, cameraRequestCode);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "照片创建失败!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "存储权限未被允许或sdcard无效!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Branches are tested in this order. A camera result crops cameraFile on RESULT_OK and deletes
     * it otherwise. A gallery pick that carries data crops the picked URI. Next, any other result
     * with result code 3 refreshes the phone. A crop result uploads crop.jpg. The early returns
     * skip the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cameraRequestCode) {
            if (cameraFile != null) {
                if (resultCode == RESULT_OK) {
                    String path = cameraFile.getPath();
                    cropImage(Uri.fromFile(cameraFile));
                } else {
                    cameraFile.delete();
                    return;
                }
            } else {
                Toast.makeText(this, "照片创建失败!", Toast.LENGTH_SHORT).show();
                return;
            }
        }else if (requestCode == pickRequestCode && data != null) {
            cropImage(data.getData());
        }else if (resultCode == 3) {
            userInfo=MyApplication.getInstance().getUserInfo();
            inputPhone.setHintText(userInfo.getPhone());
            inputName.setText(userInfo.getPhone());
        } else if (requestCode == cropRequestCode) {
            if (data != null) {
                // The upload reads crop.jpg from disk, the file the crop activity was told to
                // write. The returned data is only checked for presence.
                String path = cropFile.getPath();
                if (TextUtil.isEmptyString(path)) {
                    com.zh.carbyticket.util.Toast.showShortToast(this, "裁剪出错！");
                    return;
                } else {
                    uploadHead(path);
                }
            } else {
                com.zh.carbyticket.util.Toast.showShortToast(this, "裁剪出错！");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before super handles the key.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatches on the clicked view's id. The phone field opens ChangePhone for a result, and
     * onActivityResult rereads the phone when a result with code 3 comes back.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.back){
            finishWithResult();
        }else if(v.getId()==R.id.click_update_user_info){
            checkInput();
        }else if(v.getId()==R.id.input_user_sex){
            showSexPopup();
        }else if(v.getId()==R.id.input_user_card_type){
            showIdTypePopup();
        }else if(v.getId()==R.id.update_personal_head){
            showHeadPopup();
        }else if(v.getId()==R.id.input_user_phone){
            IntentUtil.startActivityForResult(this, ChangePhone.class, 0, 0);
        }else if(v.getId()==R.id.input_user_birthday){
            showBirthdayPicker();
        }
    }

    /**
     * Dismisses any loading dialog first, whatever the message code. Code 1 copies the submitted
     * fields into userInfo, and into the cache when a cached profile exists, then finishes. Code 3
     * stores the new head URL the same way and reloads the avatar. Code -1 shows the error text,
     * and code 5 passes the loaded profile to setUserInfo and refills the form.
     */
    @Override
    protected void handMessage(int resultCode, Object message) {
        if(loadingDialog!=null){
            loadingDialog.dismissLoading();
        }
        if(resultCode==1){
            com.zh.carbyticket.util.Toast.showShortToast(this, "修改成功！");
            UserInfo info= (UserInfo) message;
            // The returned UserInfo is only checked for null; the stored values come from this
            // screen's own fields.
            if(info!=null){
                // Only the fields sent in updateUserInfo are copied. The phone is left as it was.
                userInfo.setIdNumber(idNumber);
                userInfo.setIdType(idType.getAlias());
                userInfo.setGender(sex.getAlias());
                userInfo.setRealName(realName);
                userInfo.setUserName(userName);
                userInfo.setBirthday(birthday);
                MyApplication.getInstance().setUserInfo(userInfo);
                String openId = MyApplication.getInstance().getUserInfo().getOpenId();
                UserInfoResult cacheUserInfo = userInfoDao.getUserInfo(openId);
                if (cacheUserInfo != null) {
                    cacheUserInfo.setIdNumber(idNumber);
                    cacheUserInfo.setIdType(idType.getAlias());
                    cacheUserInfo.setGender(sex.getAlias());
                    cacheUserInfo.setRealName(realName);
                    cacheUserInfo.setUserName(userName);
                    cacheUserInfo.setBirthday(birthday);
                    userInfoDao.createOrUpdateUserInfo(openId, cacheUserInfo);
                }
            }
            finishWithResult();
        }else if(resultCode==3){
            com.zh.carbyticket.util.Toast.showShortToast(this, "头像已修改！");
            // The upload result from uploadHead, as a string, becomes the head URL in both the
            // app-wide user info and the cache.
            userInfo.setAccessHeadUrl(message.toString());
            MyApplication.getInstance().setUserInfo(userInfo);
            Glide.with(this).load(userInfo.getAccessHeadUrl())
                    .centerCrop().error(R.mipmap.head_default).placeholder(R.mipmap.head_default)
                    .transform(new GlideRoundTransform(this))
                    .into(head);
            String openId = MyApplication.getInstance().getUserInfo().getOpenId();
            UserInfoResult cacheUserInfo = userInfoDao.getUserInfo(openId);
            if (cacheUserInfo != null) {
                cacheUserInfo.setAccessHeadUrl(message.toString());
                userInfoDao.createOrUpdateUserInfo(openId, cacheUserInfo);
            }
        }else if(resultCode==-1){
            com.zh.carbyticket.util.Toast.showShortToast(this, message.toString());
        }else if(resultCode==5){
            UserInfoResult result= (UserInfoResult) message;
            setUserInfo(result);
            showUserInfo();
        }
    }

    /**
     * Forwards each permission result to PermissionsManager, the object that the
     * PermissionsResultAction callbacks in this activity were registered with.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
