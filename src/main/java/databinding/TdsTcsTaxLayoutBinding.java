package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * View binding for res/layout/tds_tcs_tax_layout.xml.
 */
public final class TdsTcsTaxLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View createTaxLayout;

    @NonNull
    public final View payableAccountInfo;

    @NonNull
    public final View payableAccountLayout;

    @NonNull
    public final LoadingBinding payableAccountLoadingLayout;

    @NonNull
    public final View payableAccountSpinner;

    @NonNull
    public final View payableAccountText;

    @NonNull
    public final ProgressBarBinding progressbar;

    @NonNull
    public final View receivableAccountInfo;

    @NonNull
    public final View receivableAccountLayout;

    @NonNull
    public final LoadingBinding receivableAccountLoadingLayout;

    @NonNull
    public final View receivableAccountSpinner;

    @NonNull
    public final View receivableAccountText;

    @NonNull
    public final View taxFactor;

    @NonNull
    public final View taxFactorLayout;

    @NonNull
    public final View taxName;

    @NonNull
    public final View taxRate;

    @NonNull
    public final View taxType;

    @NonNull
    public final LoadingBinding taxTypeLoadingLayout;

    @NonNull
    public final View taxTypeText;

    @NonNull
    public final DialogHeaderBinding titleLayout;

    @NonNull
    public final EditText taxNameInput;

    @NonNull
    public final EditText taxRateInput;

    @NonNull
    public final Spinner taxTypeSpinner;

    @NonNull
    public final Spinner taxFactorSpinner;

    @NonNull
    public final Spinner leftAccountSpinner;

    @NonNull
    public final Spinner rightAccountSpinner;

    public TdsTcsTaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull View createTaxLayout, @NonNull View payableAccountInfo, @NonNull View payableAccountLayout, @NonNull LoadingBinding payableAccountLoadingLayout, @NonNull View payableAccountSpinner, @NonNull View payableAccountText, @NonNull ProgressBarBinding progressbar, @NonNull View receivableAccountInfo, @NonNull View receivableAccountLayout, @NonNull LoadingBinding receivableAccountLoadingLayout, @NonNull View receivableAccountSpinner, @NonNull View receivableAccountText, @NonNull View taxFactor, @NonNull View taxFactorLayout, @NonNull View taxName, @NonNull View taxRate, @NonNull View taxType, @NonNull LoadingBinding taxTypeLoadingLayout, @NonNull View taxTypeText, @NonNull DialogHeaderBinding titleLayout) {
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
        this.taxNameInput = rootView.findViewById(R.id.tax_name_input);
        this.taxRateInput = rootView.findViewById(R.id.tax_rate_input);
        this.taxTypeSpinner = rootView.findViewById(R.id.tax_type_spinner);
        this.taxFactorSpinner = rootView.findViewById(R.id.tax_factor_spinner);
        this.leftAccountSpinner = rootView.findViewById(R.id.left_account_spinner);
        this.rightAccountSpinner = rootView.findViewById(R.id.right_account_spinner);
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
        missingId: {
            id = R.id.create_tax_layout;
            View createTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTaxLayout == null) {
                break missingId;
            }
            id = R.id.payable_account_info;
            View payableAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountInfo == null) {
                break missingId;
            }
            id = R.id.payable_account_layout;
            View payableAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountLayout == null) {
                break missingId;
            }
            id = R.id.payable_account_loading_layout;
            View payableAccountLoadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountLoadingLayoutView == null) {
                break missingId;
            }
            LoadingBinding payableAccountLoadingLayout = LoadingBinding.bind(payableAccountLoadingLayoutView);
            id = R.id.payable_account_spinner;
            View payableAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountSpinner == null) {
                break missingId;
            }
            id = R.id.payable_account_text;
            View payableAccountText = ViewBindings.findChildViewById(rootView, id);
            if (payableAccountText == null) {
                break missingId;
            }
            id = R.id.progressbar;
            View progressbarView = ViewBindings.findChildViewById(rootView, id);
            if (progressbarView == null) {
                break missingId;
            }
            ProgressBarBinding progressbar = ProgressBarBinding.bind(progressbarView);
            id = R.id.receivable_account_info;
            View receivableAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (receivableAccountInfo == null) {
                break missingId;
            }
            id = R.id.receivable_account_layout;
            View receivableAccountLayout = ViewBindings.findChildViewById(rootView, id);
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
            View receivableAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (receivableAccountSpinner == null) {
                break missingId;
            }
            id = R.id.receivable_account_text;
            View receivableAccountText = ViewBindings.findChildViewById(rootView, id);
            if (receivableAccountText == null) {
                break missingId;
            }
            id = R.id.tax_factor;
            View taxFactor = ViewBindings.findChildViewById(rootView, id);
            if (taxFactor == null) {
                break missingId;
            }
            id = R.id.tax_factor_layout;
            View taxFactorLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxFactorLayout == null) {
                break missingId;
            }
            id = R.id.tax_name;
            View taxName = ViewBindings.findChildViewById(rootView, id);
            if (taxName == null) {
                break missingId;
            }
            id = R.id.tax_rate;
            View taxRate = ViewBindings.findChildViewById(rootView, id);
            if (taxRate == null) {
                break missingId;
            }
            id = R.id.tax_type;
            View taxType = ViewBindings.findChildViewById(rootView, id);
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
            View taxTypeText = ViewBindings.findChildViewById(rootView, id);
            if (taxTypeText == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            DialogHeaderBinding titleLayout = DialogHeaderBinding.bind(titleLayoutView);
            return new TdsTcsTaxLayoutBinding((LinearLayout) rootView, createTaxLayout, payableAccountInfo, payableAccountLayout, payableAccountLoadingLayout, payableAccountSpinner, payableAccountText, progressbar, receivableAccountInfo, receivableAccountLayout, receivableAccountLoadingLayout, receivableAccountSpinner, receivableAccountText, taxFactor, taxFactorLayout, taxName, taxRate, taxType, taxTypeLoadingLayout, taxTypeText, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
