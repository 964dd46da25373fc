/*
 * Binds the date_range layout and exposes its views as fields for a filter sheet. Callers get an
 * instance from inflate, which inflates the layout and then calls bind, or from bind on an
 * existing tree. bind requires eight child ids and throws on the first one missing. The
 * constructor then fills the remaining fields by findViewById on the whole root, which returns
 * null for an id the tree lacks. The close-save title binding is reused to build the e-way-bill
 * title binding, and customRange falls back to the date range layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/date_range.xml.
 */
public final class DateRangeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CloseSaveBinding titleLayout;

    @NonNull
    public final RobotoRegularTextView endDate;

    @NonNull
    public final RobotoRegularTextView startDate;

    @NonNull
    public final LinearLayout dateRangeLayout;

    @NonNull
    public final RobotoRegularTextView periodErrorMessage;

    @NonNull
    public final Spinner periodSpinner;

    @NonNull
    public final Spinner statusSpinner;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final Spinner transactionPeriodSpinner;

    @NonNull
    public final Spinner transactionTypeSpinner;

    @NonNull
    public final Spinner transactionStatusSpinner;

    @NonNull
    public final DateRangeEWayBillFilterTitleLayoutBinding eWayBillFilterTitleLayout;

    @NonNull
    public final TextView transactionPeriodErrorMessage;

    @NonNull
    public final Spinner dateRangeSpinner;

    @NonNull
    public final TextView fromDate;

    @NonNull
    public final TextView toDate;

    @NonNull
    public final View customRange;

    /**
     * The nine arguments are the views bind has already checked. The other fields are looked up
     * here afterwards, so a direct caller must pass a root that already holds those children.
     */
    public DateRangeBinding(@NonNull LinearLayout rootView, @NonNull CloseSaveBinding titleLayout, @NonNull RobotoRegularTextView endDate, @NonNull RobotoRegularTextView startDate, @NonNull LinearLayout dateRangeLayout, @NonNull RobotoRegularTextView periodErrorMessage, @NonNull Spinner periodSpinner, @NonNull Spinner statusSpinner, @NonNull Spinner typeSpinner) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.endDate = endDate;
        this.startDate = startDate;
        this.dateRangeLayout = dateRangeLayout;
        this.periodErrorMessage = periodErrorMessage;
        this.periodSpinner = periodSpinner;
        this.statusSpinner = statusSpinner;
        this.typeSpinner = typeSpinner;
        // Looked up by the id bind already checked for periodSpinner. The type and status spinners
        // below likewise repeat the ids of typeSpinner and statusSpinner.
        this.transactionPeriodSpinner = rootView.findViewById(R.id.transaction_period_spinner);
        this.transactionTypeSpinner = rootView.findViewById(R.id.transaction_type_spinner);
        this.transactionStatusSpinner = rootView.findViewById(R.id.transaction_status_spinner);
        // The sheet's title bar is the close_save bar it bound: its save text and close image are the save and close.
        this.eWayBillFilterTitleLayout = new DateRangeEWayBillFilterTitleLayoutBinding(titleLayout.rootLayout, titleLayout.saveText, titleLayout.closeImage);
        // Same id as periodErrorMessage, held here as a plain TextView.
        this.transactionPeriodErrorMessage = rootView.findViewById(R.id.transaction_period_error_message);
        // bind does not check date_range_spinner, from_date or to_date, so these fields are null
        // when the tree lacks them.
        this.dateRangeSpinner = rootView.findViewById(R.id.date_range_spinner);
        this.fromDate = rootView.findViewById(R.id.from_date);
        this.toDate = rootView.findViewById(R.id.to_date);
        // The custom range's fields: date_range's custom_range, or the filter sheet's date range layout (its start and end dates).
        View customRangeView = rootView.findViewById(R.id.custom_range);
        // Example: a tree with no custom_range view gets dateRangeLayout, the
        // transaction_date_range_layout that bind required, so after bind this field is not null.
        this.customRange = customRangeView != null ? customRangeView : dateRangeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params, then adds the
        // view itself. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.date_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DateRangeBinding bind(@NonNull View rootView) {
        // id holds the last id tried. Every break leaves it on the missing one, and the code after
        // the labeled block turns it into the error.
        int id;
        missingId: {
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // The title layout is bound before end_date is checked, so any failure inside
            // CloseSaveBinding.bind comes before the later checks.
            CloseSaveBinding titleLayout = CloseSaveBinding.bind(titleLayoutView);
            id = R.id.end_date;
            RobotoRegularTextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }
            id = R.id.start_date;
            RobotoRegularTextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }
            id = R.id.transaction_date_range_layout;
            LinearLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeLayout == null) {
                break missingId;
            }
            id = R.id.transaction_period_error_message;
            RobotoRegularTextView periodErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (periodErrorMessage == null) {
                break missingId;
            }
            id = R.id.transaction_period_spinner;
            Spinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (periodSpinner == null) {
                break missingId;
            }
            id = R.id.transaction_status_spinner;
            Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
            if (statusSpinner == null) {
                break missingId;
            }
            id = R.id.transaction_type_spinner;
            Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout. In the argument list statusSpinner
            // precedes typeSpinner.
            return new DateRangeBinding((LinearLayout) rootView, titleLayout, endDate, startDate, dateRangeLayout, periodErrorMessage, periodSpinner, statusSpinner, typeSpinner);
        }
        // Example: a tree lacking end_date leaves id at R.id.end_date, so the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
