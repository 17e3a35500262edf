/*
 * Abstract ImageSpan whose only constructor loads its drawable from a resource id.
 */
package app.ticket.binding;

import android.content.Context;
import android.text.style.ImageSpan;

public abstract class ResourceImageSpan extends ImageSpan {
    public ResourceImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }
}
