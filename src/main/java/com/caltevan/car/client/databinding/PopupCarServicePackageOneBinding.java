/*
 * Exposes fourteen typed view references for the service-package popup layout
 * popup_car_service_package_one, including a BstWebWidget and a MostRecyclerView. Subclasses pass
 * cast views into the protected constructor, which fills the final fields once. Callers obtain an
 * instance by inflating the layout through inflateInternal or by binding an existing view. The
 * short overloads forward to the deprecated ones with DataBindingUtil's default component. The
 * root RelativeLayout is itself exposed, as popupCarPackageRoot.
 */
package com.caltevan.car.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;

public abstract class PopupCarServicePackageOneBinding extends ViewDataBinding {
    @NonNull
    public final TextView popupCarPackageDec;
    @NonNull
    public final ImageView popupCarPackageDelete;
    @NonNull
    public final LinearLayout popupCarPackageDetail;
    @NonNull
    public final TextView popupCarPackageLabel;
    @NonNull
    public final FrameLayout popupCarPackageLayout;
    @NonNull
    public final TextView popupCarPackageName;
    @NonNull
    public final LinearLayout popupCarPackageProductLayout;
    @NonNull
    public final TextView popupCarPackageProductProtocol;
    @NonNull
    public final TextView popupCarPackageProductSubmit;
    @NonNull
    public final TextView popupCarPackageProductTitle;
    @NonNull
    public final BstWebWidget popupCarPackageProductWeb;
    @NonNull
    public final MostRecyclerView popupCarPackageRecycler;
    /**
     * The layout's root view. The subclass fills it from bindings[0] rather than from an id slot,
     * so it always refers to the view the binding was built on.
     */
    @NonNull
    public final RelativeLayout popupCarPackageRoot;
    @NonNull
    public final TextView popupCarPackageTip;
    /**
     * Seven TextView parameters appear here in field-name order, so a subclass that passes
     * arguments in a different order still compiles but binds the wrong views. Every argument is
     * marked non-null, because each field is read without checks.
     */
    protected PopupCarServicePackageOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView popupCarPackageDec
        , ImageView popupCarPackageDelete
        , LinearLayout popupCarPackageDetail
        , TextView popupCarPackageLabel
        , FrameLayout popupCarPackageLayout
        , TextView popupCarPackageName
        , LinearLayout popupCarPackageProductLayout
        , TextView popupCarPackageProductProtocol
        , TextView popupCarPackageProductSubmit
        , TextView popupCarPackageProductTitle
        , BstWebWidget popupCarPackageProductWeb
        , MostRecyclerView popupCarPackageRecycler
        , RelativeLayout popupCarPackageRoot
        , TextView popupCarPackageTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupCarPackageDec = popupCarPackageDec;
        this.popupCarPackageDelete = popupCarPackageDelete;
        this.popupCarPackageDetail = popupCarPackageDetail;
        this.popupCarPackageLabel = popupCarPackageLabel;
        this.popupCarPackageLayout = popupCarPackageLayout;
        this.popupCarPackageName = popupCarPackageName;
        this.popupCarPackageProductLayout = popupCarPackageProductLayout;
        this.popupCarPackageProductProtocol = popupCarPackageProductProtocol;
        this.popupCarPackageProductSubmit = popupCarPackageProductSubmit;
        this.popupCarPackageProductTitle = popupCarPackageProductTitle;
        this.popupCarPackageProductWeb = popupCarPackageProductWeb;
        this.popupCarPackageRecycler = popupCarPackageRecycler;
        this.popupCarPackageRoot = popupCarPackageRoot;
        this.popupCarPackageTip = popupCarPackageTip;
    }
    @NonNull
    public static PopupCarServicePackageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; either way, root provides
        // the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupCarServicePackageOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so it forwards to the two-argument overload that inflates unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupCarServicePackageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupCarServicePackageOneBinding>inflateInternal(inflater, R.layout.popup_car_service_package_one, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PopupCarServicePackageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ViewDataBinding.<PopupCarServicePackageOneBinding>inflateInternal(inflater, R.layout.popup_car_service_package_one, null, false, component);
    }
    public static PopupCarServicePackageOneBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupCarServicePackageOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from popup_car_service_package_one, since bind picks
        // the binding class by that layout id.
        return (PopupCarServicePackageOneBinding)bind(component, view, R.layout.popup_car_service_package_one);
    }
}
