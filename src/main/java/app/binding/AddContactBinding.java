/*
 * Binds the add-contact layout to thirteen views plus a root LinearLayout and hands them to
 * AddContactBindingBase, which exposes them as public fields. The constructor has mapBindings
 * collect the views into an array laid out by the viewIds table. It casts each slot to its view
 * type and passes the slots on in the order of the base constructor's parameters. A single
 * dirtyFlags value, read and written under the object's lock, holds all binding state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.lib.layout.MostRecyclerView;

public class AddContactBinding extends AddContactBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	/**
	 * Starts at -1, with every bit set, so hasPendingBindings() is already true before the
	 * constructor's invalidateAll() runs.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		// Each layout id maps to one array slot from 1 to 13; slot 0 is left out here because the
		// constructor reads the root LinearLayout from it.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.add_contact_recycler_layout, 1);
		viewIds.put(R.id.add_contact_title, 2);
		viewIds.put(R.id.add_contact_tip, 3);
		viewIds.put(R.id.add_shortcuts_layout, 4);
		viewIds.put(R.id.add_shortcuts_recycler, 5);
		viewIds.put(R.id.add_shortcuts_contact, 6);
		viewIds.put(R.id.add_contact_recycler, 7);
		viewIds.put(R.id.add_contact_layout, 8);
		viewIds.put(R.id.add_child_layout, 9);
		viewIds.put(R.id.add_contact_line, 10);
		viewIds.put(R.id.add_child_normal, 11);
		viewIds.put(R.id.add_only_child, 12);
		viewIds.put(R.id.add_contact_notice, 13);
	}

	public AddContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 14 is one more than the highest slot, 13, in viewIds; an id given a higher
		// slot needs this count raised to have room in the array.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
	}

	private AddContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go in the base parameter order, not by number: for example contactRecyclerLayout
		// receives slot 9 (add_child_layout) and contactTitleTextView receives slot 11
		// (add_child_normal).
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[9]
				, (TextView) bindings[11]
				, (LinearLayout) bindings[8]
				, (TextView) bindings[10]
				, (TextView) bindings[13]
				, (MostRecyclerView) bindings[7]
				, (LinearLayout) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[2]
				, (TextView) bindings[12]
				, (LinearLayout) bindings[6]
				, (RelativeLayout) bindings[4]
				, (RecyclerView) bindings[5]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs last so every field is assigned before a rebind is requested.
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Setting dirtyFlags to 1 makes hasPendingBindings() report pending work until executeBindings() clears it.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
