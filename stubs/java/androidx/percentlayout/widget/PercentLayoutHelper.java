/*
 * Stand-in for androidx.percentlayout's PercentLayoutHelper (the library is not served): only the
 * percent info that the app changes, the top margin as a share of the parent's height.
 */
package androidx.percentlayout.widget;

public class PercentLayoutHelper {
    public static class PercentLayoutInfo {
        /** Top margin as a fraction of the parent's height; negative: not set. */
        public float topMarginPercent = -1f;
    }
}
