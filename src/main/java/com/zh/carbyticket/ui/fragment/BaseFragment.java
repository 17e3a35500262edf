/*
 * Base for fragments that send network results back through a Handler. The send helpers wrap a
 * flag and an optional object in a Message and post it to the handler, which passes both to the
 * subclass's handMessage. onCreateView stores the host activity as the application context before
 * the subclass builds its view. setUserInfo copies profile fields from a UserInfoResult into the
 * application's shared user info.
 */
package com.zh.carbyticket.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.bean.UserInfoResult;
import com.zh.carbyticket.ui.MyApplication;

public abstract class BaseFragment extends Fragment {

	/**
	 * The no-argument Handler takes the Looper of the thread that builds the fragment, so
	 * handMessage runs on that thread.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The subclass sees msg.what as the flag and msg.obj as the payload, before the
			// default handling runs.
			handMessage(msg.what, msg.obj);
			super.handleMessage(msg);
		}
	};

	// 处理接口返回数据
	protected abstract void handMessage(int msgFlag, Object obj);
	protected abstract View createView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Runs before createView, so code inside the subclass's createView already sees this
		// activity as the application context.
		MyApplication.getInstance().setContext(getActivity());
		return createView(inflater,container,savedInstanceState);
	}

	/*
		信息发送控制方法
	 */

	protected void sendEmptyMessage(int what){
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	protected void sendMessage(int what,Object object){
		Message msg = new Message();
		msg.what = what;
		msg.obj = object;
		handler.sendMessage(msg);
	}

	protected void sendMessage(int what,String object){
		Message msg = new Message();
		msg.what = what;
		msg.obj = object;
		handler.sendMessage(msg);
	}

	/**
	 * what is left at its default of 0, so handMessage receives this message as flag 0.
	 */
	protected void sendMessage(String object){
		Message msg = new Message();
		msg.obj = object;
		handler.sendMessage(msg);
	}


	/**
	 * Copies eleven profile fields. Login state and openId are not touched, so they keep whatever
	 * values they already had.
	 */
	protected void setUserInfo(UserInfoResult userInfoResult){
		UserInfo info = MyApplication.getInstance().getUserInfo();
		info.setAccessHeadUrl(userInfoResult.getAccessHeadUrl());
		info.setBirthday(userInfoResult.getBirthday());
		info.setcServicePhoneTime(userInfoResult.getcServicePhoneTime());
		info.setEmail(userInfoResult.getEmail());
		info.setUserName(userInfoResult.getUserName());
		info.setGender(userInfoResult.getGender());
		info.setIdNumber(userInfoResult.getIdNumber());
		info.setMsgLastPublishTime(userInfoResult.getMsgLastPublishTime());
		info.setPhone(userInfoResult.getPhone());
		info.setRealName(userInfoResult.getRealName());
		info.setIdType(userInfoResult.getIdType());
		MyApplication.getInstance().setUserInfo(info);
	}
}
