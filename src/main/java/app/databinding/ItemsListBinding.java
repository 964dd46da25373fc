/*
 * Declares the view fields of an items list screen and a bindable ItemsList variable, and leaves
 * the binding logic to a concrete subclass. That subclass finds the views and passes them to the
 * constructor, which only stores them in final fields. Changes to the items variable go through
 * setItems, which the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.invoice.model.list.ItemsList;

public abstract class ItemsListBinding extends ViewDataBinding {
    /**
     * Holds 0, assigned once in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final MaterialCardView cardView;
    /**
     * toolbarHost, searchHeader and filterBar are child bindings of included layouts, not views;
     * reach their views through them.
     */
    @NonNull
    public final ProgressBarBinding toolbarHost;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RobotoMediumTextView countText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final TrackingSearchResultsBinding searchHeader;
    @NonNull
    public final SummaryBinding3 filterBar;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CustomSearchLayout searchLayout;
    @NonNull
    public final AppCompatImageView sortIcon;
    @NonNull
    public final RobotoRegularTextView titleText;

    @Bindable
    public ItemsList items;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The argument order differs from the field order, and several parameter names differ from the
     * fields they fill: trEspense fills filterBar, layTimerTracking fills searchHeader,
     * listPropressBar fills toolbarHost, header fills rootLayout and expenseContainer fills
     * coordinatorLayout.
     */
    public ItemsListBinding(DataBindingComponent bindingComponent, final View root,
                               RecyclerView items, LinearLayout emptyLayout,
                               AppCompatImageView sort, SummaryBinding3 trEspense,
                               LinearLayout headerLayout, ImageView emptyIcon,
                               RobotoRegularTextView titleText,
                               TrackingSearchResultsBinding layTimerTracking,
                               ProgressBarBinding listPropressBar, RelativeLayout header,
                               CoordinatorLayout expenseContainer,
                               CustomSearchLayout searchLayout, RobotoMediumTextView countText, MaterialCardView cardView) {
        // The 2 is the number of local observable fields that the binding reserves listener slots
        // for.
        super((Object) bindingComponent, root, 2);
        this.itemsRecycler = items;
        this.emptyLayout = emptyLayout;
        this.sortIcon = sort;
        this.filterBar = trEspense;
        this.headerLayout = headerLayout;
        this.emptyIcon = emptyIcon;
        this.titleText = titleText;
        this.searchHeader = layTimerTracking;
        this.toolbarHost = listPropressBar;
        this.rootLayout = header;
        this.coordinatorLayout = expenseContainer;
        this.searchLayout = searchLayout;
        this.countText = countText;
        this.cardView = cardView;
    }

    /**
     * The subclass implements this; the nullable annotation allows clearing the bound list.
     */
    public abstract void setItems(@Nullable ItemsList items);

}
