/*
 * Binds a layout with no data-binding variables to the WebViewBindingBase fields. mapBindings
 * walks the tree once and fills three slots: the root LinearLayout at 0, lib_pdf_title at 1 and
 * lib_pdf_web_view at 2. The private constructor casts those into the base class. The dirty flag
 * only marks whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.R;
import com.caltevan.lib.widget.TitleView;

public class PdfBinding extends WebViewBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lib_pdf_title, 1);
        // The WebView takes slot 2 and the title slot 1. Slot 0 stays free for the root.
        viewsWithIds.put(R.id.lib_pdf_web_view, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;


    private long dirtyFlags = -1L;

    public PdfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root plus two IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private PdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title is passed before the WebView, the reverse of the base's other layouts.
        super(bindingComponent, root, 0
                , (TitleView) bindings[1]
                , (WebView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
