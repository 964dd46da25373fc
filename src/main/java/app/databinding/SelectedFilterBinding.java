/*
 * Binds a filter chip layout and exposes it through two constructors that fill the same three main
 * fields differently. bind, and the inflate methods that call it, use the first form: chip_view,
 * filter_label and filter_icon must each be found, and the first absent one is named in a
 * NullPointerException. The second form treats the root as the chip and stores its two views under
 * both the general names and the closeIcon and selectedFilter names. A maintainer reading
 * filterLabel or filterIcon must know which constructor built the instance.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import com.zoho.finance.views.RobotoMediumTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/selected_filter.xml.
 */
public final class SelectedFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View chipView;

    @NonNull
    public final TextView filterLabel;

    @NonNull
    public final ImageView filterIcon;

    /**
     * Non-final and left null by the first constructor; only the second constructor assigns it.
     */
    @Nullable
    public AppCompatImageView closeIcon;

    /**
     * Set only by the second constructor, where it is the same object as filterLabel.
     */
    @Nullable
    public RobotoMediumTextView selectedFilter;

    /**
     * Used by bind; closeIcon and selectedFilter stay null in this form.
     */
    public SelectedFilterBinding(@NonNull LinearLayout rootView, @NonNull View chipView, @NonNull TextView filterLabel, @NonNull ImageView filterIcon) {
        this.rootView = rootView;
        this.chipView = chipView;
        this.filterLabel = filterLabel;
        this.filterIcon = filterIcon;
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public SelectedFilterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeIcon, @NonNull RobotoMediumTextView selectedFilter) {
        this.rootView = rootView;
        // The mapper's form: the root layout is the chip, the selected-filter text its label and
        // the close icon its icon.
        this.chipView = rootView;
        this.filterLabel = selectedFilter;
        this.filterIcon = closeIcon;
        // Here filterIcon and closeIcon refer to one view, and filterLabel and selectedFilter to
        // another, so a change through either name affects the same widget.
        this.closeIcon = closeIcon;
        this.selectedFilter = selectedFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root for bind; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.selected_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SelectedFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // In this path chipView is a child found by id, unlike the second constructor, which
            // uses the root itself.
            id = R.id.chip_view;
            View chipView = ViewBindings.findChildViewById(rootView, id);
            if (chipView == null) {
                break missingId;
            }
            id = R.id.filter_label;
            TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
            if (filterLabel == null) {
                break missingId;
            }
            id = R.id.filter_icon;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }
            // The root must be a LinearLayout; all three children were confirmed before the cast.
            return new SelectedFilterBinding((LinearLayout) rootView, chipView, filterLabel, filterIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
