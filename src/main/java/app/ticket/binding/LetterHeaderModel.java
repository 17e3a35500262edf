/*
 * Epoxy model for a letter header that adds builder-style setters, four optional listeners and
 * mutation checks on top of BusCityHeaderModel, which holds the letter and header text. Each
 * setter calls onMutation before changing state and returns this for chaining. equals and hashCode
 * cover the inherited fields, the letter, the header text and whether each listener is set. The
 * debug validation in addTo, handlePreBind and handlePostBind compares that state to detect
 * changes made after the model was added.
 */
package app.ticket.binding;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.expand.bus.adapter.city.LetterHeaderModelBuilder;

public class LetterHeaderModel extends BusCityHeaderModel implements GeneratedModel<DataBindingHolder>,LetterHeaderModelBuilder {
    /**
     * Each listener is invoked only when non-null, and its setter replaces any earlier one rather
     * than combining them.
     */
    private OnModelBoundListener<LetterHeaderModel, DataBindingHolder> onBindListener;
    private OnModelUnboundListener<LetterHeaderModel, DataBindingHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<LetterHeaderModel, DataBindingHolder> onVisibilityStateListener;
    private OnModelVisibilityChangedListener<LetterHeaderModel, DataBindingHolder> onVisibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state when it joins the controller, so later validation calls can
        // detect mutation.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LetterHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LetterHeaderModel that = (LetterHeaderModel) o;
        // Listeners are compared only by whether they are set, so swapping one non-null listener
        // for another leaves the models equal.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
            return false;
        }
        if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
            return false;
        }
        // Null-safe comparison: two null letters match, but a null and a non-null letter do not.
        if (getLetter() != null ? !getLetter().equals(that.getLetter()) : that.getLetter() != null) {
            return false;
        }
        if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(final DataBindingHolder holder, int position) {
        // The listener runs before validation, so a listener that changes the model during bind is
        // caught.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder dataBindingHolder, int position) {
        // Checks, before binding, that the state still matches what addTo recorded.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, matching equals. Example: with
        // super.hashCode() of 1 and every listener, letter and header null, the result is 31^6 =
        // 887503681.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityListener != null ? 1 : 0);
        result = 31 * result + (getLetter() != null ? getLetter().hashCode() : 0);
        result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
        return result;
    }

    /**
     * Plain getter; unlike the setter, it does not call onMutation.
     */
    public String headerText() {
        return super.getHeaderText();
    }

    @Override
    public LetterHeaderModel headerText(String headerText) {
        // onMutation lets Epoxy flag a change to a model already added to a controller, and it
        // runs before the state changes.
        onMutation();
        super.setHeaderText(headerText);
        return this;
    }

    @Override
    public LetterHeaderModel hide() {
        super.hide();
        return this;
    }

    @Override
    public LetterHeaderModel id(long id) {
        // The id, layout, show, hide and spanSizeOverride overrides only forward to EpoxyModel and
        // return this typed as LetterHeaderModel, so chained calls keep this type.
        super.id(id);
        return this;
    }

    @Override
    public LetterHeaderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LetterHeaderModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LetterHeaderModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LetterHeaderModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public LetterHeaderModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LetterHeaderModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public String letter() {
        return super.getLetter();
    }

    @Override
    public LetterHeaderModel letter(String letter) {
        onMutation();
        super.setLetter(letter);
        return this;
    }

    @Override
    public LetterHeaderModel onBind(OnModelBoundListener<LetterHeaderModel, DataBindingHolder> listener) {
        // Setting a listener counts as a mutation too, since equals and hashCode depend on whether
        // it is set.
        onMutation();
        this.onBindListener = listener;
        return this;
    }

    @Override
    public LetterHeaderModel onUnbind(OnModelUnboundListener<LetterHeaderModel, DataBindingHolder> listener) {
        onMutation();
        this.onUnbindListener = listener;
        return this;
    }

    @Override
    public LetterHeaderModel onVisibilityChanged(OnModelVisibilityChangedListener<LetterHeaderModel, DataBindingHolder> listener) {
        onMutation();
        this.onVisibilityListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        // The listener sees the change before the superclass handles it; unbind below uses the
        // opposite order.
        if (onVisibilityListener != null) {
            onVisibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public LetterHeaderModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LetterHeaderModel, DataBindingHolder> listener) {
        onMutation();
        this.onVisibilityStateListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        if (onVisibilityStateListener != null) {
            // Same order as onVisibilityChanged: the listener first, then the superclass.
            onVisibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public LetterHeaderModel reset() {
        // Fields are cleared through the superclass setters directly, skipping onMutation, before
        // super.reset() restores the base state.
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateListener = null;
        onVisibilityListener = null;
        super.setLetter(null);
        super.setHeaderText(null);
        super.reset();
        return this;
    }

    @Override
    public LetterHeaderModel show() {
        super.show();
        return this;
    }

    @Override
    public LetterHeaderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LetterHeaderModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public String toString() {
        // Shows the letter and header text, then appends the superclass description.
        return "LetterHeaderModel_{" +
                "letter=" + getLetter() +
                ", headerText=" + getHeaderText() +
                "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The superclass unbinds first, so the listener sees a holder that is already unbound.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }
}
