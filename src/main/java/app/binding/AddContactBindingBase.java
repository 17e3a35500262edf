/*
 * Holds the thirteen views of the add-contact screen as final public fields, so callers reach them
 * without looking them up. A subclass resolves the views from the inflated layout and passes them
 * to the single constructor. That constructor forwards the binding component, the root and the
 * observed field count to ViewDataBinding and then stores each view once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class AddContactBindingBase extends ViewDataBinding {

	@NonNull
	public final LinearLayout contactRecyclerLayout;

	@NonNull
	public final TextView contactTitleTextView;

	@NonNull
	public final LinearLayout contactTipLayout;

	@NonNull
	public final TextView contactTipTextView;

	@NonNull
	public final TextView contactNoticeTextView;

	@NonNull
	public final MostRecyclerView contactRecyclerView;

	@NonNull
	public final LinearLayout childLayout;

	@NonNull
	public final TextView onlyChildTextView;

	@NonNull
	public final TextView shortcutsContactTextView;

	@NonNull
	public final TextView shortcutsTextView;

	@NonNull
	public final LinearLayout shortcutsLayout;

	@NonNull
	public final RelativeLayout shortcutsRecyclerLayout;

	@NonNull
	public final RecyclerView shortcutsRecyclerView;

	/**
	 * Parameter order is the contract with subclasses, because each argument lands in the field of
	 * the same name. Reordering parameters without changing every caller still compiles when the
	 * types match, as with the many TextView fields, and silently swaps those views.
	 */
	protected AddContactBindingBase(Object bindingComponent, View root, int localFieldCount
			, LinearLayout contactRecyclerLayout
			, TextView contactTitleTextView
			, LinearLayout contactTipLayout
			, TextView contactTipTextView
			, TextView contactNoticeTextView
			, MostRecyclerView contactRecyclerView
			, LinearLayout childLayout
			, TextView onlyChildTextView
			, TextView shortcutsContactTextView
			, TextView shortcutsTextView
			, LinearLayout shortcutsLayout
			, RelativeLayout shortcutsRecyclerLayout
			, RecyclerView shortcutsRecyclerView
	) {
		// localFieldCount is the number of observed fields handed to ViewDataBinding;
		// AddContactBinding passes 0.
		super(bindingComponent, root, localFieldCount);
		this.contactRecyclerLayout = contactRecyclerLayout;
		this.contactTitleTextView = contactTitleTextView;
		this.contactTipLayout = contactTipLayout;
		this.contactTipTextView = contactTipTextView;
		this.contactNoticeTextView = contactNoticeTextView;
		this.contactRecyclerView = contactRecyclerView;
		this.childLayout = childLayout;
		this.onlyChildTextView = onlyChildTextView;
		this.shortcutsContactTextView = shortcutsContactTextView;
		this.shortcutsTextView = shortcutsTextView;
		this.shortcutsLayout = shortcutsLayout;
		this.shortcutsRecyclerLayout = shortcutsRecyclerLayout;
		this.shortcutsRecyclerView = shortcutsRecyclerView;
	}

}
