/*
 * Holds the login screen's views as final public fields: a ClearEditText, two TextViews, a
 * TitleView and a ProtocolSecret. The constructor sets each one once, after ViewDataBinding
 * receives the root and observed field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.account.widget.ProtocolSecret;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.TitleView;

public abstract class LoginBindingBase extends ViewDataBinding {

	// 输入框
	@NonNull
	public final ClearEditText editText;
	@NonNull
	public final TextView titleTextView;
	// 标题
	@NonNull
	public final TitleView titleView;
	@NonNull
	public final TextView secretTextView;
	// 用户协议
	@NonNull
	public final ProtocolSecret secretView;

	/**
	 * titleTextView and secretTextView are both TextViews, so a caller that swaps them still
	 * compiles but binds the wrong views.
	 */
	protected LoginBindingBase(Object bindingComponent, View root, int localFieldCount
			, ClearEditText editText
			, TextView titleTextView
			, TitleView titleView
			, TextView secretTextView
			, ProtocolSecret secretView
	) {
		super(bindingComponent, root, localFieldCount);
		this.editText = editText;
		this.titleTextView = titleTextView;
		this.titleView = titleView;
		this.secretTextView = secretTextView;
		this.secretView = secretView;
	}

}
