/*
 * Binds the tax_override_line_item layout, a linear root holding an editable tax amount field and
 * a tax amount text view. The inflate overloads inflate the layout and route its root into bind,
 * which looks up the edit field first and then the text view, and throws a NullPointerException
 * naming the first absent one. bind reaches the constructor only after both lookups succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/tax_override_line_item.xml.
 */
public final class TaxOverrideLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The editable amount; it is looked up before taxAmt, so it is the one named when both are
     * absent.
     */
    @NonNull
    public final RobotoRegularEditText taxAmtValue;

    @NonNull
    public final RobotoRegularTextView taxAmt;

    public TaxOverrideLineItemBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText taxAmtValue, @NonNull RobotoRegularTextView taxAmt) {
        this.rootView = rootView;
        this.taxAmtValue = taxAmtValue;
        this.taxAmt = taxAmt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxOverrideLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxOverrideLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root; the manual addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tax_override_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxOverrideLineItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so the error path can report whichever one failed;
        // for example, if only tax_amt is absent, id still equals R.id.tax_amt at the break.
        missingId: {
            id = R.id.tax_amt_value;
            RobotoRegularEditText taxAmtValue = ViewBindings.findChildViewById(rootView, id);
            if (taxAmtValue == null) {
                break missingId;
            }
            id = R.id.tax_amt;
            RobotoRegularTextView taxAmt = ViewBindings.findChildViewById(rootView, id);
            if (taxAmt == null) {
                break missingId;
            }
            return new TaxOverrideLineItemBinding((LinearLayout) rootView, taxAmtValue, taxAmt);
        }
        // getResourceName turns the id back into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
