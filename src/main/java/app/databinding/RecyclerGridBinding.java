/*
 * Abstract binding holding final references to nine MostRecyclerView lists, four TextViews and a
 * LinearLayout container. The protected constructor forwards the first three arguments to
 * ViewDataBinding and stores each view once; the class holds no other state and computes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltevan.lib.layout.MostRecyclerView;

public abstract class RecyclerGridBinding extends ViewDataBinding {

    /**
     * The list names skip second; the nine lists are first and third through tenth.
     */
    @NonNull
    public final MostRecyclerView firstList;

    @NonNull
    public final MostRecyclerView thirdList;

    @NonNull
    public final MostRecyclerView fourthList;

    @NonNull
    public final MostRecyclerView sixthList;

    @NonNull
    public final MostRecyclerView ninthList;

    @NonNull
    public final MostRecyclerView tenthList;

    /**
     * firstTitle, secondTitle and eighthTitle arrive at view positions 2, 4 and 11.
     */
    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView eighthTitle;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final MostRecyclerView fifthList;

    @NonNull
    public final MostRecyclerView seventhList;

    @NonNull
    public final MostRecyclerView eighthList;

    /**
     * Arguments interleave lists and titles: firstList, firstTitle, listContainer, secondTitle,
     * then thirdList through eighthList, eighthTitle, ninthList, tenthList and footerText.
     * Neighbouring list slots share one type, so a misplaced list compiles but binds to the wrong
     * field.
     */
    protected RecyclerGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MostRecyclerView firstList, TextView firstTitle, LinearLayout listContainer
            , TextView secondTitle, MostRecyclerView thirdList, MostRecyclerView fourthList
            , MostRecyclerView fifthList, MostRecyclerView sixthList, MostRecyclerView seventhList
            , MostRecyclerView eighthList, TextView eighthTitle
            , MostRecyclerView ninthList, MostRecyclerView tenthList, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.sixthList = sixthList;
        this.ninthList = ninthList;
        this.tenthList = tenthList;
        this.firstTitle = firstTitle;
        this.listContainer = listContainer;
        this.secondTitle = secondTitle;
        this.eighthTitle = eighthTitle;
        this.footerText = footerText;
        this.fifthList = fifthList;
        this.seventhList = seventhList;
        this.eighthList = eighthList;
    }

}
