package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabAlter;
import com.caltevan.lib.widget.TitleView;

/**
 * Holds five view references for subclasses, all final and assigned only in the constructor.
 */
public abstract class TitleAlterBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TabAlter tabAlter;
    @NonNull
    public final TitleView titleView;

    /**
     * titleText and unitText are both TextView. Swapping them at a call site compiles and binds
     * the wrong view.
     */
    protected TitleAlterBinding(Object _bindingComponent, View _root, int _localFieldCount
                , TextView titleText, EditText inputEdit, TextView unitText
                , TabAlter tabAlter , TitleView titleView){
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.unitText = unitText;
        this.tabAlter = tabAlter;
        this.titleView = titleView;
    }
}
