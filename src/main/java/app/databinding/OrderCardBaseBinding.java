/*
 * Abstract binding base that holds eleven view references as public final fields: three
 * ImageViews, seven TextViews, a FrameLayout and a LinearLayout. A subclass sets them once through
 * the protected constructor, and this class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderCardBaseBinding extends ViewDataBinding
{
	@NonNull
	public final ImageView arrowImage;
	
	@NonNull
	public final TextView actionText;
	
	@NonNull
	public final FrameLayout contentFrame;
	
	@NonNull
	public final ImageView iconImage;
	
	@NonNull
	public final TextView subtitleText;
	
	@NonNull
	public final ImageView closeImage;
	
	@NonNull
	public final LinearLayout container;
	
	@NonNull
	public final TextView hintText;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final TextView valueText;
	
	@NonNull
	public final TextView footerText;
	
	/**
	 * Parameters run title, icon, arrow, frame, container, subtitle, value, hint, close, footer,
	 * action, which is not the field order, so subclasses must pass views in this sequence.
	 * localFieldCount goes to ViewDataBinding unchanged.
	 */
	protected OrderCardBaseBinding(Object bindingComponent, View root,
			int localFieldCount, TextView titleText, ImageView iconImage, ImageView arrowImage,
			FrameLayout contentFrame, LinearLayout container, TextView subtitleText,
			TextView valueText, TextView hintText, ImageView closeImage, TextView footerText,
			TextView actionText)
	{
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.arrowImage = arrowImage;
		this.contentFrame = contentFrame;
		this.container = container;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.hintText = hintText;
		this.closeImage = closeImage;
		this.footerText = footerText;
		this.actionText = actionText;
	}
}
