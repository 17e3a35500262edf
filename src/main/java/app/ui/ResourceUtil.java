/*
 * Static wrappers that load a color state list through ContextCompat and a drawable through
 * AppCompat's internal ResourceManagerInternal, so callers use one entry point for both.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Silences lint's restricted-API check, which would otherwise flag the call into
 * ResourceManagerInternal, a class internal to AppCompat.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceUtil {

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
