/*
 * Binds the filter layout: three check boxes, a header text, a search field, a sort spinner, a
 * footer, a loading include and three label texts under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind resolves all eleven children in a fixed order, and only the
 * loading view is wrapped in its own nested binding. The first id not found stops the sequence,
 * and its resource name goes into the exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/filter.xml.
 */
public final class FilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View footer;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final View searchField;

    @NonNull
    public final Spinner sortSpinner;

    /**
     * Nested binding for the loading include, so its children are reached through this field
     * rather than through the root.
     */
    @NonNull
    public final LoadingBinding loadingBinding;

    /** The e-way bill period filter's label. */
    @NonNull
    public final TextView dateRangeText;

    /** The e-way bill transaction type filter's label. */
    @NonNull
    public final TextView transactionTypeText;

    /** The e-way bill status filter's label. */
    @NonNull
    public final TextView statusText;

    /**
     * The check boxes come in first, third, second order, and the labels come after
     * loadingBinding. Because many arguments share the type CheckBox or TextView, a swapped order
     * in the call at the end of bind would compile and bind the wrong views silently.
     */
    public FilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox firstCheckBox, @NonNull CheckBox thirdCheckBox, @NonNull View footer, @NonNull CheckBox secondCheckBox, @NonNull TextView headerText, @NonNull View searchField, @NonNull Spinner sortSpinner, @NonNull LoadingBinding loadingBinding, @NonNull TextView dateRangeText, @NonNull TextView transactionTypeText, @NonNull TextView statusText) {
        this.statusText = statusText;
        this.transactionTypeText = transactionTypeText;
        this.dateRangeText = dateRangeText;
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.footer = footer;
        this.secondCheckBox = secondCheckBox;
        this.headerText = headerText;
        this.searchField = searchField;
        this.sortSpinner = sortSpinner;
        this.loadingBinding = loadingBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching is done separately and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FilterBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check breaks here with id naming the view just sought. For example, if the
        // loading include is absent, seven lookups succeed first and the exception names
        // R.id.loading_binding.
        missingId: {
            id = R.id.first_check_box;
            // The result type is taken from the variable, so a view with this id but of the wrong
            // class would throw a ClassCastException at the assignment rather than reach the null
            // check.
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }
            id = R.id.third_check_box;
            CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckBox == null) {
                break missingId;
            }
            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.second_check_box;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.search_field;
            // Like footer, this is kept as a plain View with no narrower type.
            View searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }
            id = R.id.sort_spinner;
            Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sortSpinner == null) {
                break missingId;
            }
            id = R.id.loading_binding;
            View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingBindingView == null) {
                break missingId;
            }
            // The include is bound before the label lookups, so a fault inside it surfaces from
            // LoadingBinding.bind ahead of any missing label.
            LoadingBinding loadingBinding = LoadingBinding.bind(loadingBindingView);
            id = R.id.date_range_text;
            TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeText == null) {
                break missingId;
            }
            id = R.id.transaction_type_text;
            TextView transactionTypeText = ViewBindings.findChildViewById(rootView, id);
            if (transactionTypeText == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed; the root must be a LinearLayout for
            // this cast.
            return new FilterBinding((LinearLayout) rootView, firstCheckBox, thirdCheckBox, footer, secondCheckBox, headerText, searchField, sortSpinner, loadingBinding, dateRangeText, transactionTypeText, statusText);
        }
        // Converts the last id tried into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
