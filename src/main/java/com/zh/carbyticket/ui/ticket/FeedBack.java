/*
 * Lets a signed-in user send feedback text, an optional phone and email, and up to five images
 * taken with the camera or picked from the gallery. create binds the views and wires a watcher
 * that caps the text at maxInputLength characters. It also adds the add-image button and, on API
 * 23 and above, asks for camera and storage permissions. Chosen image paths collect in imagePaths,
 * and every change rebuilds the thumbnail row through refreshImageViews. Submitting validates the
 * inputs and hands the paths and fields to an UploadThread; the outcome comes back through
 * handMessage, which closes the dialog and either finishes with result code 12 or shows the error.
 */
package com.zh.carbyticket.ui.ticket;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.service.UploadThread;
import com.zh.carbyticket.service.interfaces.ChoiceCallBack;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.CameraPopup;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.util.Dip;
import com.zh.carbyticket.util.FileUtil;
import com.zh.carbyticket.util.ImageUtil;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈
 * 
 */
public class FeedBack extends BaseActivity {
	
	/**
	 * These fields are filled by FeedBack$$ViewBinder when ButterKnife.bind runs in create, and
	 * they are null before that.
	 */
	@Bind(R.id.feed_back_title)
	Title title;

	@Bind(R.id.input_feed_back_content)
	EditText inputContent;
	
	@Bind(R.id.feed_back_image)
	LinearLayout imageLayout;
	
	@Bind(R.id.feed_back_limit)
	TextView inputLimit;
	
	@Bind(R.id.input_feed_back_phone)
	InputText inputPhone;
	
	@Bind(R.id.input_feed_back_email)
	InputText inputEmail;
	
	/**
	 * Holds the most recently resolved gallery path; getFilePath and setFilePath both overwrite
	 * it.
	 */
	private String filePath;
	
	private LoadingDialog loadingDialog;
	
	/**
	 * Paths of the attached images, in display order. A thumbnail's tag is its index in this list,
	 * and the add button refuses to add a sixth entry.
	 */
	private List<String> imagePaths = new ArrayList<>();
	
	/**
	 * The empty file that takePhoto creates for the camera to write into. onActivityResult reads
	 * it back, keeping it on success and deleting it on cancel.
	 */
	private File imageFile;
	
	private Uri imageUri;
	
	private CameraPopup cameraPopup;
	
	private DeletePopup deletePopup;
	
	/**
	 * Index in imagePaths of the thumbnail that was last long-pressed; the delete popup's confirm
	 * handler removes this entry.
	 */
	private int selectedImageIndex;
	
	/**
	 * 最大可输入字数
	 */
	private int maxInputLength = 180;
	
	/**
	 * 本地获取图片传输码
	 */
	private int requestPickImage = 1;
	
	/**
	 * 拍照获取图片传输码
	 */
	private int requestCaptureImage = 2;
	
	// 为返回授权结果准备动态数组
	private List<String> permissionsToRequest = new ArrayList<>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.feed_back);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		title.init(R.string.feed_back, this);  // 设置标题
		findViewById(R.id.click_feed_back).setOnClickListener(this);
		
		inputContent.addTextChangedListener(new TextWatcher() {
		     
		    public void onTextChanged(CharSequence s, int start, int before, int count) {

		    }
		     
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    
		    }
		     
		    // Recomputes the remaining count after each edit. Deleting from s here fires
		    // afterTextChanged again, so the trimmed text, now at 180 characters, takes the first
		    // branch and updates inputLimit.
		    public void afterTextChanged(Editable s) {
		        int length = s.length();
		        if(length <= maxInputLength) {
		        	inputLimit.setText("还可输入:" +  (maxInputLength - length) + "个字符");
		        } else {
		        	// Trims only what was just inserted before the cursor. Pasting 10 characters
		        	// at position 50 into 180 gives length 190 and p 60, so del is 130, length
		        	// becomes 60, and delete(50, 60) drops the paste. With the cursor at the end,
		        	// del stays 0 and the tail past 180 is cut.
		        	int p = inputContent.getSelectionEnd();// 这里记的光标位置
		        	int del = 0;
		        	if (p != 0) {
		        		//当输入超过字数后，续输时，防止光标跟着移动
		        		if(length > p) {    
			        		del = length - p; 
			        		length = p;
		        		}				
		        	}
		        	// 超过最大限制,截取超过位置前的字数，删除后面的字数
		            s.delete(maxInputLength - del, length);
		        }
		    }
		});
		
		// 添加截图按钮
		addAddImageButton();
		
		// 专门为高版本手机添加的动态请求权限
		if(Build.VERSION.SDK_INT >= 23) {
			// 判断相机权限
			if(!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {
				permissionsToRequest.add(Manifest.permission.CAMERA);
			}
			// 判断获取外部存储权限
			if(!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			// Copies the missing permissions into an array; nothing is requested when both are
			// already granted.
			String[] permissions = new String[permissionsToRequest.size()];
			if(permissionsToRequest.size() > 0) {
				int index = 0;
				for(String permission : permissionsToRequest) {
					permissions[index] = permission;
					index++;
				}
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
					@Override
					public void onGranted(String permission) {

					}

					@Override
					public void onDenied(String permission) {
						if(permission.equals(Manifest.permission.CAMERA)) {
							Toast.showShortToast(FeedBack.this, R.string.toast_permission_denied);
						}
					}
				});
			}
		}
		
	}
	
	/**
	 * 弹出图片选择框
	 */
	private void showImagePicker() {
		// 专门为高版本手机添加的动态请求权限
		if(Build.VERSION.SDK_INT >= 23) {
			// 判断读取本地图片权限
			if(!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				// Stops before the popup appears, so on API 23 and above neither camera nor
				// gallery can be chosen without storage read access.
				Toast.showShortToast(this, R.string.toast_storage_permission_denied);
				return;
			}
		}
		View popupItems = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
		// The popup and its callback are built once and then reused; later calls only toggle it.
		if(cameraPopup == null) {
			// 创建图片选择弹窗
			cameraPopup = new CameraPopup(this, popupItems, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置弹窗响应事件
			cameraPopup.setCallBack(new ChoiceCallBack() {
				@Override
				public void choiceItem(int index) {
					switch (index) {
					// 0:拍照
					case 0:
						takePhoto();
						break;
	                // 1:从相册选取
					case 1:
						// Opens the gallery picker on the external image store; the picked item's
						// Uri comes back in onActivityResult under requestPickImage.
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(intent, requestPickImage);
						break;
					default:
						break;
					}
				}
			});
		}
		// A second tap while the popup is open closes it instead of reopening it.
		if (cameraPopup.isShowing()) {
			cameraPopup.dismiss();
			return;
		} else {
			cameraPopup.showAtLocation(popupItems, Gravity.TOP, 0, 0);
		}
	}
	
	private void submitFeedback(String content, String phone, String email) {
		String openId = MyApplication.getInstance().getUserInfo().getOpenId();
		// Feedback without a login is refused: an empty openId stops here, before any dialog or
		// upload starts.
		if(TextUtil.isEmptyString(openId)) {
			Toast.showShortToast(this, "您必须先登录，才能提交反馈！");
			return;
		}
		Map<String, String> contents = new HashMap<String, String>();
		contents.put("openId", openId);
		contents.put("phone", phone);
		contents.put("email", email);
		contents.put("content", content);
		loadingDialog = new LoadingDialog(this, R.string.submit_doing);
		loadingDialog.showLoading();
		// 开启子线程上传反馈信息
		UploadThread uploadThread = new UploadThread();
		// The callback turns result code 1 into message 0 with the returned text, and any other
		// code into -1 with the callback's message. These are the two cases handMessage handles,
		// and it also dismisses loadingDialog.
		uploadThread.upload(imagePaths, contents, new RequestCallBack() {
			@Override
			public void onResult(Object result, int resultCode, String message) {
				String resultText = (String) result;
				if(resultCode == 1) {
					sendMessage(0, resultText);
				} else {
					sendMessage(-1, message);
				}
			}
		});
	}
	
	/**
	 * 拍照获取图片
	 */
	private void takePhoto() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				String imagePath = FileUtil.getImagePath();
				// The camera writes into this file through EXTRA_OUTPUT, so it is created empty
				// first. Any older file with the same name is deleted, and names repeat for photos
				// taken within the same second.
				imageFile = new File(imagePath, createImageFileName());
				imageFile.delete();
				if (!imageFile.exists()) {
					try {
						imageFile.createNewFile();
					} catch (IOException e) {
						android.widget.Toast.makeText(this, "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show();
						return;
					}
				}
				imageUri = Uri.fromFile(imageFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(intent, requestCaptureImage);
			} catch (Exception e) {
				e.printStackTrace();
				// Removes the placeholder only if it is still empty.
				if (imageFile != null && imageFile.length() == 0) {
					imageFile.delete();
				}
				android.widget.Toast.makeText(this, "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show();
				
			}
		} else {
			android.widget.Toast.makeText(this, "sdcard无效或没有插入!", android.widget.Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 命名图片文件
	 * 
	 * @return 图片文件名
	 */
	private String createImageFileName() {
		Date date = new Date(System.currentTimeMillis());
		// 'IMG' is a quoted literal, so names read IMG_, then the date, an underscore, the time to
		// the second, and .jpg.
		SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return format.format(date) + ".jpg";
	}
	
	/**
	 * 返回给上一个activity
	 */
	private void finishWithResult() {
		Intent intent = new Intent(this, Main.class);
		// Result code 12 goes back both after a successful submit and when the user backs out. The
		// keyboard is hidden first so it does not stay over the previous screen.
		setResult(12, intent);
		SoftInput.hideSoftInput(this, inputContent);
		finish();
	}
	
	/**
	 * 检查并提交反馈
	 */
	private void checkAndSubmit() {
		// 校验反馈内容，不能为空且内容和截图至少提交一个
		String content = inputContent.getText().toString();
		// Either text or at least one image is enough. Phone and email are optional, but when
		// filled in they must pass their format checks before anything is sent.
		if(!TextUtil.isEmptyString(content) || imagePaths.size() > 0) {
			String phone = inputPhone.getText().toString();
			// 校验手机号码格式，可允许为空
			if(!TextUtil.isEmptyString(phone) && !TextUtil.isMobileNum(phone)) {
				Toast.showShortToast(this, R.string.toast_input_phone_is_wrong);
				return;
			}
			String email = inputEmail.getText().toString();
			// 校验邮箱格式，可允许为空
			if(!TextUtil.isEmptyString(email) && !TextUtil.isEmail(email)) {
				Toast.showShortToast(this, R.string.toast_input_email_is_wrong);
				return;
			}
			submitFeedback(content, phone, email);
		} else {
			Toast.showShortToast(this, R.string.toast_input_content_is_null);
			return;
		}
	}
	
	/**
	 * 重新渲染截图预览数组
	 */
	private void refreshImageViews() {
		// Rebuilds the whole row from imagePaths rather than patching it, so views and list
		// indexes stay in step after a removal; the add button is appended last each time.
		imageLayout.removeAllViews();
		if(imagePaths.size() > 0) {
			int imageWidth = Dip.dip2px(this, 60);
			int margin = Dip.dip2px(this, 5);
			
			for(int i = 0;i < imagePaths.size();i ++) {
				String path = imagePaths.get(i);
				if(TextUtil.isEmptyString(path)) {
					continue;
				}
				ImageView imageView = new ImageView(this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
				layoutParams.setMargins(margin, 0, margin, 0);
				imageView.setLayoutParams(layoutParams);
				// Empty paths get no thumbnail, but the loop index is still used as the tag, so
				// tag i always refers to entry i of imagePaths.
				imageView.setTag(i);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// If decoding fails, the thumbnail stays blank but remains in the row and can
				// still be long-pressed for deletion.
				try {
					imageView.setImageBitmap(ImageUtil.revisionImageSize(path));
				} catch (Exception e) {
					e.printStackTrace();
				}
				imageView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						selectedImageIndex = (int) v.getTag();
						showDeletePopup();
						return true;
					}
				});
				imageLayout.addView(imageView);
			}
		}
		addAddImageButton();
	}
	
	/**
	 * 渲染添加截图按钮
	 */
	private void addAddImageButton() {
		int imageWidth = Dip.dip2px(this, 60);
		int margin = Dip.dip2px(this, 5);
		ImageView imageView = new ImageView(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
		layoutParams.setMargins(margin, 0, margin, 0);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(R.mipmap.add_image);
		imageView.setTag(5);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Five is the image limit; once five paths are present, the button only shows a
				// toast.
				if(imagePaths.size() >= 5) {
					Toast.showShortToast(FeedBack.this, "您最多可添加5张图片!");
				} else {
					showImagePicker();
				}
			}
		});
		imageLayout.addView(imageView);
	}
	
	/**
	 * 弹出删除图片弹窗
	 */
	private void showDeletePopup() {
		// Hides the keyboard before the full-screen popup appears.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);                   
		imm.hideSoftInputFromWindow(inputContent.getWindowToken(),0);
		View deleteItems = getLayoutInflater().inflate(R.layout.popup_delete, null);
		if(deletePopup == null) {
			deletePopup = new DeletePopup(deleteItems, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			deletePopup.setContent("是否删除该图片？");
			deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
				@Override
				public void onClickEnsure(View v) {
					// Guards against an index past the end of the list; the row is rebuilt either
					// way.
					if(selectedImageIndex < imagePaths.size()) {
						imagePaths.remove(selectedImageIndex);
					}
					refreshImageViews();
				}
			});
		}
		if(deletePopup.isShowing()) {
			deletePopup.dismiss();
			return;
		} else {
			deletePopup.showAtLocation(deleteItems, Gravity.TOP, 0, 0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key leaves through finishWithResult, so backing out reports the same result as
		// the view with id back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.click_feed_back:  // 提交反馈
			checkAndSubmit();
			break;
		case R.id.back:
			finishWithResult();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void handMessage(int msg, Object obj) {
		// Dismisses the dialog opened in submitFeedback before reporting. Message 0 thanks the
		// user and leaves the screen, -1 shows the text passed with it, and other codes are
		// ignored.
		if(loadingDialog != null) {
			loadingDialog.dismissLoading();
		}
		if(msg == 0) {
			Toast.showShortToast(this, "感谢您提出的宝贵意见");
			finishWithResult();
		} else if(msg == -1) {
			Toast.showShortToast(this, obj.toString());
		}
	}
	
	/***
	 * 回调获取地址
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 本地上传图片
		// 拍照和选取的图片条件判断
		if (requestCode == requestCaptureImage) {
			// Without the file created by takePhoto, there is nothing to read the capture from.
			if (null == imageFile) {
				android.widget.Toast.makeText(this, "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show();
				return;
			}
			// A cancelled capture deletes the empty placeholder so that it does not linger in the
			// image folder.
			if (resultCode != RESULT_OK) {
				imageFile.delete();
				return;
			} else {
				String path = imageFile.getPath();
				if(TextUtil.isEmptyString(path) || !imageFile.exists()) {
					return;
				}
				imagePaths.add(path);
				refreshImageViews();
			}
		} else if (requestCode == requestPickImage && data != null) {
			// A picked image arrives as a Uri, and getFilePath turns it into a file path; an
			// unresolved path is dropped without any message.
			Uri uri = data.getData();
			String imagePath = getFilePath(uri);
			if(TextUtil.isEmptyString(imagePath)) {
				return;
			}
			imagePaths.add(imagePath);
			refreshImageViews();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 获取照片
	 * 
	 */
	@SuppressWarnings("deprecation")
	public void setFilePath(Uri picUri) {
		// Reads the DATA column of the Uri's row to get a file path. Any failure, including a null
		// cursor, is printed and leaves filePath unchanged.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(picUri, proj, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(proj[0]);
			String path = cursor.getString(columnIndex);
			cursor.close();
			filePath = path;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	// 直接获取uri对应的图片path
	public String getFilePath(Uri uri) {
		filePath = ImageUtil.getRealFilePath(this, uri);
		return filePath;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		// Forwards the results to PermissionsManager so that it can call the
		// PermissionsResultAction registered in create.
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}

}
