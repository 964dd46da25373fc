/*
 * Wraps an inflated TRN details layout: a checkbox, a text input and two nested date-field
 * bindings, held in final fields that the constructor sets once. inflate inflates the layout and
 * hands the root to bind. bind looks up the four children in a fixed order and binds each included
 * date view as it is found. It throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_trn_details.xml.
 */
public final class TaxSettingsTrnDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox trnRegistered;

    @NonNull
    public final EditText trnInput;

    /**
     * vatRegisteredDate and taxReturnDate share the TransactionFormDateBinding type and differ
     * only in the ids they were bound from, vat_registered_date and tax_return_date.
     */
    @NonNull
    public final TransactionFormDateBinding vatRegisteredDate;

    @NonNull
    public final TransactionFormDateBinding taxReturnDate;

    public TaxSettingsTrnDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox trnRegistered, @NonNull EditText trnInput, @NonNull TransactionFormDateBinding vatRegisteredDate, @NonNull TransactionFormDateBinding taxReturnDate) {
        this.rootView = rootView;
        this.trnRegistered = trnRegistered;
        this.trnInput = trnInput;
        this.vatRegisteredDate = vatRegisteredDate;
        this.taxReturnDate = taxReturnDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsTrnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsTrnDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. addView below attaches when requested and requires a
        // non-null parent in that case.
        View root = inflater.inflate(R.layout.tax_settings_trn_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsTrnDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it holds the missing child's id. For
        // example, a layout lacking trn_input stops here before either date view is searched.
        missingId: {
            id = R.id.trn_registered;
            CheckBox trnRegistered = ViewBindings.findChildViewById(rootView, id);
            if (trnRegistered == null) {
                break missingId;
            }
            id = R.id.trn_input;
            EditText trnInput = ViewBindings.findChildViewById(rootView, id);
            if (trnInput == null) {
                break missingId;
            }
            id = R.id.vat_registered_date;
            View vatRegisteredDateView = ViewBindings.findChildViewById(rootView, id);
            if (vatRegisteredDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding vatRegisteredDate = TransactionFormDateBinding.bind(vatRegisteredDateView);
            id = R.id.tax_return_date;
            View taxReturnDateView = ViewBindings.findChildViewById(rootView, id);
            if (taxReturnDateView == null) {
                break missingId;
            }
            TransactionFormDateBinding taxReturnDate = TransactionFormDateBinding.bind(taxReturnDateView);
            // Arguments must stay in constructor order; the two date bindings have the same type,
            // so swapping them would still compile.
            return new TaxSettingsTrnDetailsBinding((LinearLayout) rootView, trnRegistered, trnInput, vatRegisteredDate, taxReturnDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
