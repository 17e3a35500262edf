/*
 * Holds final references to five views, a count TextView, an EditText, a confirm TextView, a
 * TabAlter and a TitleView, that a subclass passes in once through the protected constructor after
 * ViewDataBinding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.widget.TabAlter;
import com.caltevan.lib.widget.TitleView;

public abstract class TitleAlterBinding extends ViewDataBinding {
    @NonNull
    public final TextView textCount;
    @NonNull
    public final EditText editNotes;
    @NonNull
    public final TextView textConfirm;
    @NonNull
    public final TabAlter tabAlter;
    @NonNull
    public final TitleView titleView;

    /**
     * textCount and textConfirm are both TextView. Swapping them at a call site compiles and binds
     * the wrong view.
     */
    protected TitleAlterBinding(Object _bindingComponent, View _root, int _localFieldCount
                , TextView textCount, EditText editNotes, TextView textConfirm
                , TabAlter tabAlter , TitleView titleView){
        // Assignments run only after the base binding exists. A null is stored unchecked despite
        // @NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.textCount = textCount;
        this.editNotes = editNotes;
        this.textConfirm = textConfirm;
        this.tabAlter = tabAlter;
        this.titleView = titleView;
    }
}
