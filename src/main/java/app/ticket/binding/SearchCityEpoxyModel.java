/*
 * Wraps BusCityItemModel as an Epoxy model for one city row, adding chainable setters for the
 * city, the click callback, ids, layout and visibility, plus four optional lifecycle listeners.
 * Every setter that changes state calls onMutation first, and addTo records the model's state so
 * the pre- and post-bind checks can detect changes made after it was added to a controller. equals
 * and hashCode decide whether Epoxy's diffing sees a row as changed: the city is compared by
 * value, while listeners and the click callback count only by whether they are set. reset clears
 * all of this before the superclass resets its own state.
 */
package app.ticket.binding;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.expand.bus.adapter.search.SearchCityModelBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SearchCityEpoxyModel extends BusCityItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchCityModelBuilder {
    /**
     * Optional callback run from handlePostBind; like the other three listeners it is null until
     * set and is cleared by reset.
     */
    private OnModelBoundListener<SearchCityEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

    private OnModelUnboundListener<SearchCityEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

    private OnModelVisibilityStateChangedListener<SearchCityEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

    private OnModelVisibilityChangedListener<SearchCityEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Lets Epoxy remember the model's state at add time, which
        // validateStateHasNotChangedSinceAdded later checks against.
        addWithDebugValidation(epoxyController);
    }

    @Nullable
    public BusCityInfo city() {
        return super.getCity();
    }

    @Override
    public SearchCityEpoxyModel city(@Nullable BusCityInfo city) {
        // onMutation comes before the write so Epoxy can reject a change to a model that is
        // already part of a controller's built list.
        this.onMutation();
        super.setCity(city);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchCityEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchCityEpoxyModel that = (SearchCityEpoxyModel) o;
        // Listeners are compared only by presence, so two models holding different non-null
        // listeners still count as equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // The city is the only value compared by content; a null city equals only another null
        // city.
        if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
            return false;
        }
        // The click callback also counts only by presence: replacing one lambda with another
        // leaves the models equal, so diffing will not rebind the row for that change alone.
        return (getOnClick() == null) == (that.getOnClick() == null);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // The bound listener runs before this check, so a listener that mutates the model causes
        // the validation to fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Catches changes made between addTo and binding, before any view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each optional member adds 1 or 0 to keep hashCode consistent with equals; a model with a
        // bound listener adds 1 at this step, and one with no city adds 0 at the city step.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
        result = 31 * result + (getOnClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public SearchCityEpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public SearchCityEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchCityEpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchCityEpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchCityEpoxyModel id(@Nullable CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public SearchCityEpoxyModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SearchCityEpoxyModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchCityEpoxyModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchCityEpoxyModel onBind(OnModelBoundListener<SearchCityEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        // Storing a listener is a mutation too, since listener presence takes part in equals and
        // hashCode.
        this.onMutation();
        this.boundListener = listener;
        return this;
    }

    @Nullable
    public Function1<? super BusCityInfo, Unit> onClick() {
        return super.getOnClick();
    }

    @Override
    public SearchCityEpoxyModel onClick(@Nullable Function1<? super BusCityInfo, Unit> onClick) {
        this.onMutation();
        super.setOnClick(onClick);
        return this;
    }

    @Override
    public SearchCityEpoxyModel onUnbind(OnModelUnboundListener<SearchCityEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public SearchCityEpoxyModel onVisibilityChanged(OnModelVisibilityChangedListener<SearchCityEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        this.onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
        if (visibilityListener != null) {
            // The registered listener is told first, then the superclass handles the same event.
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SearchCityEpoxyModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchCityEpoxyModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        this.onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SearchCityEpoxyModel reset() {
        // Local listeners and the city and click values are cleared before super.reset, so the
        // whole model returns to its unset state.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        super.setCity(null);
        super.setOnClick(null);
        super.reset();
        return this;
    }

    @Override
    public SearchCityEpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public SearchCityEpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchCityEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public String toString() {
        // Only the city is printed here; the superclass string is appended after the closing
        // brace.
        return "SearchCityModel_{" +
                "city=" + getCity() +
                "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // Unlike binding, the superclass runs first and the unbound listener is notified
        // afterwards.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }
}
