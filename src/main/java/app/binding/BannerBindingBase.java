/*
 * Exposes a RoundFragment and a Banner from an inflated layout as final public fields, set once by
 * the constructor after ViewDataBinding receives the root and observed field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.RoundFragment;
import com.youth.banner.Banner;

public abstract class BannerBindingBase extends ViewDataBinding {

	@NonNull
	public final RoundFragment fragment;

	@NonNull
	public final Banner banner;

	protected BannerBindingBase(Object bindingComponent, View root, int localFieldCount
			, RoundFragment fragment
			, Banner banner
	) {
		super(bindingComponent, root, localFieldCount);
		this.fragment = fragment;
		this.banner = banner;
	}

}
