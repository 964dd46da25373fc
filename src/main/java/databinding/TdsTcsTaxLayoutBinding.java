/*
 * Binds the tds_tcs_tax_layout form: a linear root with a title header, name and rate edit fields,
 * type and factor spinners, payable and receivable account rows each with an info icon, spinner,
 * label and loading view, and a progress bar. bind finds twenty children by id in alphabetical
 * order of their ids, wrapping the included loading, progress and header views in their own
 * bindings as it goes. It throws a NullPointerException naming the first absent id. The
 * constructor stores every found view and then exposes six of them again under second names that
 * refer to the same objects.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.DialogHeaderBinding;
import app.databinding.LoadingBinding;
import app.databinding.ProgressBarBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/tds_tcs_tax_layout.xml.
 */
public final class TdsTcsTaxLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout createTaxLayout;

    @NonNull
    public final ImageView payableAccountInfo;

    @NonNull
    public final LinearLayout payableAccountLayout;

    /**
     * Binding for the included loading view of the payable account row; bind creates it only after
     * payable_account_loading_layout is found.
     */
    @NonNull
    public final LoadingBinding payableAccountLoadingLayout;

    @NonNull
    public final Spinner payableAccountSpinner;

    @NonNull
    public final RobotoRegularTextView payableAccountText;

    /**
     * Wraps the included view found under the id progressbar.
     */
    @NonNull
    public final ProgressBarBinding progressbar;

    @NonNull
    public final ImageView receivableAccountInfo;

    @NonNull
    public final LinearLayout receivableAccountLayout;

    /**
     * Loading view binding for the receivable account row, built the same way as the payable one.
     */
    @NonNull
    public final LoadingBinding receivableAccountLoadingLayout;

    @NonNull
    public final Spinner receivableAccountSpinner;

    @NonNull
    public final RobotoRegularTextView receivableAccountText;

    /**
     * The spinner found under tax_factor; taxFactorSpinner refers to this same object.
     */
    @NonNull
    public final Spinner taxFactor;

    @NonNull
    public final LinearLayout taxFactorLayout;

    /**
     * taxNameInput refers to this same object, typed as EditText.
     */
    @NonNull
    public final RobotoRegularEditText taxName;

    /**
     * taxRateInput refers to this same object, typed as EditText.
     */
    @NonNull
    public final RobotoRegularEditText taxRate;

    /**
     * taxTypeSpinner refers to this same object.
     */
    @NonNull
    public final Spinner taxType;

    @NonNull
    public final LoadingBinding taxTypeLoadingLayout;

    @NonNull
    public final MandatoryRegularTextView taxTypeText;

    /**
     * Header binding for the included title view, the last child bind builds.
     */
    @NonNull
    public final DialogHeaderBinding titleLayout;

    /**
     * Set from the taxName argument, so writing through either name changes the same view.
     */
    @NonNull
    public final EditText taxNameInput;

    @NonNull
    public final EditText taxRateInput;

    @NonNull
    public final Spinner taxTypeSpinner;

    @NonNull
    public final Spinner taxFactorSpinner;

    /**
     * Set from the receivableAccountSpinner argument; it is the same spinner, not a separate view.
     */
    @NonNull
    public final Spinner leftAccountSpinner;

    /**
     * Set from the payableAccountSpinner argument; it is the same spinner, not a separate view.
     */
    @NonNull
    public final Spinner rightAccountSpinner;

    /**
     * Takes the root plus the twenty children in the same order bind looks them up; the six
     * second-name fields are derived from these arguments rather than passed in.
     */
    public TdsTcsTaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout createTaxLayout, @NonNull ImageView payableAccountInfo, @NonNull LinearLayout payableAccountLayout, @NonNull LoadingBinding payableAccountLoadingLayout, @NonNull Spinner payableAccountSpinner, @NonNull RobotoRegularTextView payableAccountText, @NonNull ProgressBarBinding progressbar, @NonNull ImageView receivableAccountInfo, @NonNull LinearLayout receivableAccountLayout, @NonNull LoadingBinding receivableAccountLoadingLayout, @NonNull Spinner receivableAccountSpinner, @NonNull RobotoRegularTextView receivableAccountText, @NonNull Spinner taxFactor, @NonNull LinearLayout taxFactorLayout, @NonNull RobotoRegularEditText taxName, @NonNull RobotoRegularEditText taxRate, @NonNull Spinner taxType, @NonNull LoadingBinding taxTypeLoadingLayout, @NonNull MandatoryRegularTextView taxTypeText, @NonNull DialogHeaderBinding titleLayout) {
        this.rootView = rootView;
        this.createTaxLayout = createTaxLayout;
        this.payableAccountInfo = payableAccountInfo;
        this.payableAccountLayout = payableAccountLayout;
        this.payableAccountLoadingLayout = payableAccountLoadingLayout;
        this.payableAccountSpinner = payableAccountSpinner;
        this.payableAccountText = payableAccountText;
        this.progressbar = progressbar;
        this.receivableAccountInfo = receivableAccountInfo;
        this.receivableAccountLayout = receivableAccountLayout;
        this.receivableAccountLoadingLayout = receivableAccountLoadingLayout;
        this.receivableAccountSpinner = receivableAccountSpinner;
        this.receivableAccountText = receivableAccountText;
        this.taxFactor = taxFactor;
        this.taxFactorLayout = taxFactorLayout;
        this.taxName = taxName;
        this.taxRate = taxRate;
        this.taxType = taxType;
        this.taxTypeLoadingLayout = taxTypeLoadingLayout;
        this.taxTypeText = taxTypeText;
        this.titleLayout = titleLayout;
        // Each of these copies a constructor argument, so it holds the very same view object as
        // the field set from that argument above.
        this.taxNameInput = taxName;
        this.taxRateInput = taxRate;
        this.taxTypeSpinner = taxType;
        this.taxFactorSpinner = taxFactor;
        // The receivable spinner becomes leftAccountSpinner and the payable spinner becomes
        // rightAccountSpinner.
        this.leftAccountSpinner = receivableAccountSpinner;
        this.rightAccountSpinner = payableAccountSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TdsTcsTaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TdsTcsTaxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the layout root as the return value; the parent, if any, only
        // supplies layout params until the manual addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tds_tcs_tax_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TdsTcsTaxLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first failure, so a layout missing both
        // tax_rate and title_layout is reported as missing tax_rate.
        missingId: {
            id = R.id.create_tax_layout;
            LinearLayout createTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTaxLayout == null) {
                break missingId;
            }
            id = R.id.payable_account_info;
            ImageView payableAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountInfo == null) {
                break missingId;
            }
            id = R.id.payable_account_layout;
            LinearLayout payableAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountLayout == null) {
                break missingId;
            }
            id = R.id.payable_account_loading_layout;
            View payableAccountLoadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountLoadingLayoutView == null) {
                break missingId;
            }
            // The include is wrapped only after its null check, so the nested bind always receives
            // a found view.
            LoadingBinding payableAccountLoadingLayout = LoadingBinding.bind(payableAccountLoadingLayoutView);
            id = R.id.payable_account_spinner;
            Spinner payableAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountSpinner == null) {
                break missingId;
            }
            id = R.id.payable_account_text;
            RobotoRegularTextView payableAccountText = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountText == null) {
                break missingId;
            }
            id = R.id.progressbar;
            View progressbarView = ViewBindings.findChildViewById(rootView, id);
            if (progressbarView == null) {
                break missingId;
            }
            // Same pattern for the progress bar include: found, null-checked, then wrapped.
            ProgressBarBinding progressbar = ProgressBarBinding.bind(progressbarView);
            id = R.id.receivable_account_info;
            ImageView receivableAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (receivableAccountInfo == null) {
                break missingId;
            }
            id = R.id.receivable_account_layout;
            LinearLayout receivableAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivableAccountLayout == null) {
                break missingId;
            }
            id = R.id.receivable_account_loading_layout;
            View receivableAccountLoadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (receivableAccountLoadingLayoutView == null) {
                break missingId;
            }
            LoadingBinding receivableAccountLoadingLayout = LoadingBinding.bind(receivableAccountLoadingLayoutView);
            id = R.id.receivable_account_spinner;
            Spinner receivableAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (receivableAccountSpinner == null) {
                break missingId;
            }
            id = R.id.receivable_account_text;
            RobotoRegularTextView receivableAccountText = ViewBindings.findChildViewById(rootView, id);
            if (receivableAccountText == null) {
                break missingId;
            }
            id = R.id.tax_factor;
            // Found under the id tax_factor and later stored a second time as taxFactorSpinner.
            Spinner taxFactor = ViewBindings.findChildViewById(rootView, id);
            if (taxFactor == null) {
                break missingId;
            }
            id = R.id.tax_factor_layout;
            LinearLayout taxFactorLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxFactorLayout == null) {
                break missingId;
            }
            id = R.id.tax_name;
            RobotoRegularEditText taxName = ViewBindings.findChildViewById(rootView, id);
            if (taxName == null) {
                break missingId;
            }
            id = R.id.tax_rate;
            RobotoRegularEditText taxRate = ViewBindings.findChildViewById(rootView, id);
            if (taxRate == null) {
                break missingId;
            }
            id = R.id.tax_type;
            Spinner taxType = ViewBindings.findChildViewById(rootView, id);
            if (taxType == null) {
                break missingId;
            }
            id = R.id.tax_type_loading_layout;
            View taxTypeLoadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxTypeLoadingLayoutView == null) {
                break missingId;
            }
            LoadingBinding taxTypeLoadingLayout = LoadingBinding.bind(taxTypeLoadingLayoutView);
            id = R.id.tax_type_text;
            MandatoryRegularTextView taxTypeText = ViewBindings.findChildViewById(rootView, id);
            if (taxTypeText == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // The last lookup; once it succeeds, every argument the constructor needs is present.
            DialogHeaderBinding titleLayout = DialogHeaderBinding.bind(titleLayoutView);
            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new TdsTcsTaxLayoutBinding((LinearLayout) rootView, createTaxLayout, payableAccountInfo, payableAccountLayout, payableAccountLoadingLayout, payableAccountSpinner, payableAccountText, progressbar, receivableAccountInfo, receivableAccountLayout, receivableAccountLoadingLayout, receivableAccountSpinner, receivableAccountText, taxFactor, taxFactorLayout, taxName, taxRate, taxType, taxTypeLoadingLayout, taxTypeText, titleLayout);
        }
        // Reached only by a break, with id holding the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
