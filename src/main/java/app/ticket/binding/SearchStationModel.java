/*
 * Epoxy model for a row that shows one StationInfo, built on BusStationModel, which stores the
 * station and the click callback. This class adds listener hooks, setters that return this class
 * for chaining, and mutation checks. A controller chains station, onClick and id calls; the
 * setters call onMutation first, and addTo then records the model's state. Around each bind,
 * handlePreBind and handlePostBind compare the model against that record, so a change made after
 * adding is caught. equals and hashCode decide when Epoxy treats the row as changed and rebinds
 * it.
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
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.expand.bus.adapter.search.SearchStationModelBuilder;

import kotlin.jvm.functions.Function1;

public class SearchStationModel extends BusStationModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>,
    SearchStationModelBuilder {

    /**
     * The four listener fields live in this class, not the parent. equals and hashCode look only
     * at whether each one is set, not at which instance it holds.
     */
    private OnModelBoundListener<SearchStationModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;
    private OnModelUnboundListener<SearchStationModel, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;
    private OnModelVisibilityStateChangedListener<SearchStationModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SearchStationModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model's state after it joins the controller; the validate calls in the two
        // bind hooks compare against this record.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchStationModel)) {
            return false;
        }
        // Parent state is compared first, then the four listeners, the station and the click
        // callback.
        if (!super.equals(o)) {
            return false;
        }
        SearchStationModel that = (SearchStationModel) o;
        // Listeners count only as set or unset, so two models whose handlers differ but are both
        // non-null compare equal, and Epoxy will not rebind for a new handler alone.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Uses StationInfo.equals, so that class's own definition decides whether a changed
        // station makes the row differ.
        if (getStation() != null ? !getStation().equals(that.getStation()) : that.getStation() != null) {
            return false;
        }
        // The click callback is also compared only by presence, so replacing one lambda with
        // another does not change equality.
        if ((getOnClick() == null) != (that.getOnClick() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (onBoundListener != null) {
            // The listener runs before the check, so any change it makes to the model is reported
            // on the same bind.
            onBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder bindingHolder, int position) {
        // Catches a change made between addTo and this bind, such as a station set on the model
        // after the controller added it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, mirroring equals. With only onClick set, a parent hash h and
        // a station hash s, the steps give 31 to the sixth times h, plus 31 times s, plus 1,
        // wrapping on int overflow.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getStation() != null ? getStation().hashCode() : 0);
        result = 31 * result + (getOnClick() != null ? 1 : 0);
        return result;
    }

    public SearchStationModel hide() {
        // Returns this typed as SearchStationModel so builder chains keep the subclass type; the
        // id, layout, show and spanSizeOverride methods below follow the same pattern.
        super.hide();
        return this;
    }

    public SearchStationModel id(long id) {
        super.id(id);
        return this;
    }

    public SearchStationModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public SearchStationModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public SearchStationModel id(@Nullable CharSequence key, long id1) {
        super.id(key, id1);
        return this;
    }

    public SearchStationModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SearchStationModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    public SearchStationModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public SearchStationModel onBind(OnModelBoundListener<SearchStationModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener) {
        // onMutation runs before the field changes, so Epoxy can refuse a change made after the
        // model was added to a controller.
        onMutation();
        this.onBoundListener = onBoundListener;
        return this;
    }

    /**
     * The result type kotlin.Unit is used as is.
     */
    public Function1<? super StationInfo, kotlin.Unit> onClick() {
        // A plain read of the parent's callback, so no mutation check is needed.
        return super.getOnClick();
    }

    @Override
    public SearchStationModel onClick(Function1<? super StationInfo, kotlin.Unit> onClick) {
        onMutation();
        // Stored through the parent's setter, so equals and hashCode see it through getOnClick.
        super.setOnClick(onClick);
        return this;
    }

    public SearchStationModel onUnbind(OnModelUnboundListener<SearchStationModel, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener) {
        onMutation();
        this.onUnboundListener = onUnboundListener;
        return this;
    }

    public SearchStationModel onVisibilityChanged(OnModelVisibilityChangedListener<SearchStationModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChanged) {
        onMutation();
        this.onVisibilityChangedListener = onVisibilityChanged;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth,
                                    DataBindingEpoxyModel.DataBindingHolder object) {
        if (onVisibilityChangedListener != null) {
            // The listener sees each change before the parent's own handling runs.
            onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeight,
                totalWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, object);
    }

    public SearchStationModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchStationModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChanged) {
        onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChanged;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        if (onVisibilityStateChangedListener != null) {
            // The same order applies to state changes: the listener first, then the parent.
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SearchStationModel reset() {
        // Clears everything this class adds, plus the station and click callback through the
        // parent's setters, before the parent resets its own state. Unlike the setters, this
        // method makes no onMutation call.
        onBoundListener = null;
        onUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        super.setStation(null);
        super.setOnClick(null);
        super.reset();
        return this;
    }

    public SearchStationModel show() {
        super.show();
        return this;
    }

    public SearchStationModel show(boolean show) {
        super.show(show);
        return this;
    }

    public SearchStationModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public StationInfo station() {
        // A read only, with no mutation check.
        return super.getStation();
    }

    @Override
    public SearchStationModel station(StationInfo station) {
        // The check comes first, then the parent stores the station, which equals and hashCode
        // later read.
        onMutation();
        super.setStation(station);
        return this;
    }

    @Override
    public String toString() {
        // Only the station appears in this part; the parent's text is appended after the closing
        // brace.
        return "SearchStationModel_{" +
            "station=" + getStation() +
            "}" + super.toString();
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The parent unbinds first, so the listener receives the holder after that work is done.
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }
}
