/*
 * Gives the expense line item form typed access to its child views and nested bindings: amount,
 * account, tax, tax category, exemption, HSN/SAC, input tax credit, tags, notes, totals, toolbar
 * and save buttons. inflate builds the root from expense_line_item_fragment and passes it to bind.
 * bind looks up every required child in a fixed order, fails on the first absent one, and calls
 * the constructor only when all are found. The constructor stores the parts and adds one more
 * view, amountInput, that bind does not check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularMandatoryTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;

/**
 * View binding for res/layout/expense_line_item.xml.
 */
public final class ExpenseLineItemBinding implements ViewBinding {
    /**
     * The inflated root, a RelativeLayout; rootLayout below is a different view found inside it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RobotoRegularTextView amountError;

    /**
     * A nested binding for the tags block; the block's own children are reached through it rather
     * than through this class.
     */
    @NonNull
    public final AssociateTagsBinding associateTags;

    @NonNull
    public final RobotoRegularCheckBox capitalAssetCheckbox;

    /**
     * Each spinner with a matching layout field, such as this one and
     * exemptionReasonSpinnerLayout, is looked up separately by bind, so both ids must exist.
     */
    @NonNull
    public final CustomSpinnerInputLayout exemptionReasonSpinner;

    @NonNull
    public final LinearLayout exemptionReasonSpinnerLayout;

    @NonNull
    public final RobotoRegularTextView expenseAccountError;

    /**
     * Typed as RobotoRegularMandatoryTextView; bind's lookup casts to this class, so the view
     * under expense_account_label must be of that class.
     */
    @NonNull
    public final RobotoRegularMandatoryTextView expenseAccountLabel;

    @NonNull
    public final CustomSpinnerInputLayout expenseAccountSpinner;

    @NonNull
    public final RobotoRegularEditText expenseAmount;

    @NonNull
    public final RobotoRegularTextView expenseItems;

    @NonNull
    public final LinearLayout expenseItemsTotalLayout;

    @NonNull
    public final LinearLayout expenseTypeLayout;

    @NonNull
    public final ExpenseRadioGroup expenseTypeRadio;

    @NonNull
    public final RobotoRegularTextView hsnSacCodeLabel;

    @NonNull
    public final LinearLayout hsnSacLayout;

    @NonNull
    public final RobotoRegularEditText hsnSacNumber;

    @NonNull
    public final LinearLayout inputTaxCreditLayout;

    @NonNull
    public final RobotoRegularTextView itcEligibility;

    @NonNull
    public final RobotoRegularEditText notes;

    /**
     * A nested binding, set by ProgressBarBinding.bind on the view found under progress_bar.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    /**
     * Holds the view found under the reporting_tags_layout id.
     */
    @NonNull
    public final LinearLayout telriFenLayout;

    @NonNull
    public final RobotoRegularTextView reverseChargeInfo;

    /**
     * A LinearLayout found inside rootView under root_layout; it is not the root returned by
     * getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView saveAndNewButton;

    @NonNull
    public final RobotoRegularTextView saveButton;

    @NonNull
    public final InsetAwareLinearLayout saveButtonLayout;

    @NonNull
    public final InsetAwareScrollView scrollView;

    @NonNull
    public final FlexboxLayout tagsFlexBox;

    @NonNull
    public final RobotoRegularTextView taxCategoryError;

    @NonNull
    public final CustomSpinnerInputLayout taxCategorySpinner;

    @NonNull
    public final LinearLayout taxCategorySpinnerLayout;

    @NonNull
    public final RobotoRegularTextView taxError;

    @NonNull
    public final RobotoRegularTextView taxLabel;

    @NonNull
    public final LinearLayout taxLayout;

    @NonNull
    public final CustomSpinnerInputLayout taxSpinner;

    /**
     * A nested binding of type ToolbarBinding4, built from the view found under toolbar_layout.
     */
    @NonNull
    public final ToolbarBinding4 toolbarLayout;

    @NonNull
    public final RobotoMediumTextView totalAmount;

    /**
     * The only field not set from a constructor parameter. It is looked up under amount_input when
     * the binding is constructed, and bind does not require that id.
     */
    @NonNull
    public final EditText amountInput;

    /**
     * Only assigns and checks nothing, so code that builds the binding directly must supply every
     * view itself; bind is the path that makes sure each required view exists.
     */
    public ExpenseLineItemBinding(@NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView amountError, @NonNull AssociateTagsBinding associateTags, @NonNull RobotoRegularCheckBox capitalAssetCheckbox, @NonNull CustomSpinnerInputLayout exemptionReasonSpinner, @NonNull LinearLayout exemptionReasonSpinnerLayout, @NonNull RobotoRegularTextView expenseAccountError, @NonNull RobotoRegularMandatoryTextView expenseAccountLabel, @NonNull CustomSpinnerInputLayout expenseAccountSpinner, @NonNull RobotoRegularEditText expenseAmount, @NonNull RobotoRegularTextView expenseItems, @NonNull LinearLayout expenseItemsTotalLayout, @NonNull LinearLayout expenseTypeLayout, @NonNull ExpenseRadioGroup expenseTypeRadio, @NonNull RobotoRegularTextView hsnSacCodeLabel, @NonNull LinearLayout hsnSacLayout, @NonNull RobotoRegularEditText hsnSacNumber, @NonNull LinearLayout inputTaxCreditLayout, @NonNull RobotoRegularTextView itcEligibility, @NonNull RobotoRegularEditText notes, @NonNull ProgressBarBinding progressBar, @NonNull LinearLayout telriFenLayout, @NonNull RobotoRegularTextView reverseChargeInfo, @NonNull LinearLayout rootLayout, @NonNull RobotoRegularTextView saveAndNewButton, @NonNull RobotoRegularTextView saveButton, @NonNull InsetAwareLinearLayout saveButtonLayout, @NonNull InsetAwareScrollView scrollView, @NonNull FlexboxLayout tagsFlexBox, @NonNull RobotoRegularTextView taxCategoryError, @NonNull CustomSpinnerInputLayout taxCategorySpinner, @NonNull LinearLayout taxCategorySpinnerLayout, @NonNull RobotoRegularTextView taxError, @NonNull RobotoRegularTextView taxLabel, @NonNull LinearLayout taxLayout, @NonNull CustomSpinnerInputLayout taxSpinner, @NonNull ToolbarBinding4 toolbarLayout, @NonNull RobotoMediumTextView totalAmount) {
        this.rootView = rootView;
        this.amountError = amountError;
        this.associateTags = associateTags;
        this.capitalAssetCheckbox = capitalAssetCheckbox;
        this.exemptionReasonSpinner = exemptionReasonSpinner;
        this.exemptionReasonSpinnerLayout = exemptionReasonSpinnerLayout;
        this.expenseAccountError = expenseAccountError;
        this.expenseAccountLabel = expenseAccountLabel;
        this.expenseAccountSpinner = expenseAccountSpinner;
        this.expenseAmount = expenseAmount;
        this.expenseItems = expenseItems;
        this.expenseItemsTotalLayout = expenseItemsTotalLayout;
        this.expenseTypeLayout = expenseTypeLayout;
        this.expenseTypeRadio = expenseTypeRadio;
        this.hsnSacCodeLabel = hsnSacCodeLabel;
        this.hsnSacLayout = hsnSacLayout;
        this.hsnSacNumber = hsnSacNumber;
        this.inputTaxCreditLayout = inputTaxCreditLayout;
        this.itcEligibility = itcEligibility;
        this.notes = notes;
        this.progressBar = progressBar;
        this.telriFenLayout = telriFenLayout;
        this.reverseChargeInfo = reverseChargeInfo;
        this.rootLayout = rootLayout;
        this.saveAndNewButton = saveAndNewButton;
        this.saveButton = saveButton;
        this.saveButtonLayout = saveButtonLayout;
        this.scrollView = scrollView;
        this.tagsFlexBox = tagsFlexBox;
        this.taxCategoryError = taxCategoryError;
        this.taxCategorySpinner = taxCategorySpinner;
        this.taxCategorySpinnerLayout = taxCategorySpinnerLayout;
        this.taxError = taxError;
        this.taxLabel = taxLabel;
        this.taxLayout = taxLayout;
        this.taxSpinner = taxSpinner;
        this.toolbarLayout = toolbarLayout;
        this.totalAmount = totalAmount;
        // findViewById searches rootView and all its descendants, unlike bind's lookups, which
        // skip the root itself.
        this.amountInput = rootView.findViewById(R.id.amount_input);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that inflate produced or that bind was given.
        return rootView;
    }

    @NonNull
    public static ExpenseLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.expense_line_item_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseLineItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, and any null result breaks to the throw with that id
        // still set, so the message names the first absent child in this order. For example, if
        // save_button is missing, every earlier lookup has succeeded, and save_button_layout and
        // the lookups after it are never tried.
        missingId: {
            id = R.id.amount_error;
            // ViewBindings.findChildViewById searches below the root, not the root itself. Its
            // generic result is cast to the declared type, so a view of another class under the id
            // throws a ClassCastException.
            RobotoRegularTextView amountError = ViewBindings.findChildViewById(rootView, id);
            if (amountError == null) {
                break missingId;
            }
            id = R.id.associate_tags;
            // Included layouts are found as plain Views and then bound by their own binding class.
            View associateTagsView = ViewBindings.findChildViewById(rootView, id);
            if (associateTagsView == null) {
                break missingId;
            }
            // AssociateTagsBinding.bind may throw its own missing-view exception for children
            // inside the tags block, before this method's later lookups run.
            AssociateTagsBinding associateTags = AssociateTagsBinding.bind(associateTagsView);
            id = R.id.capital_asset_checkbox;
            RobotoRegularCheckBox capitalAssetCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (capitalAssetCheckbox == null) {
                break missingId;
            }
            id = R.id.exemption_reason_spinner;
            CustomSpinnerInputLayout exemptionReasonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (exemptionReasonSpinner == null) {
                break missingId;
            }
            id = R.id.exemption_reason_spinner_layout;
            LinearLayout exemptionReasonSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (exemptionReasonSpinnerLayout == null) {
                break missingId;
            }
            id = R.id.expense_account_error;
            RobotoRegularTextView expenseAccountError = ViewBindings.findChildViewById(rootView, id);
            if (expenseAccountError == null) {
                break missingId;
            }
            id = R.id.expense_account_label;
            RobotoRegularMandatoryTextView expenseAccountLabel = ViewBindings.findChildViewById(rootView, id);
            if (expenseAccountLabel == null) {
                break missingId;
            }
            id = R.id.expense_account_spinner;
            CustomSpinnerInputLayout expenseAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (expenseAccountSpinner == null) {
                break missingId;
            }
            id = R.id.expense_amount;
            RobotoRegularEditText expenseAmount = ViewBindings.findChildViewById(rootView, id);
            if (expenseAmount == null) {
                break missingId;
            }
            id = R.id.expense_items;
            RobotoRegularTextView expenseItems = ViewBindings.findChildViewById(rootView, id);
            if (expenseItems == null) {
                break missingId;
            }
            id = R.id.expense_items_total_layout;
            LinearLayout expenseItemsTotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (expenseItemsTotalLayout == null) {
                break missingId;
            }
            id = R.id.expense_type_layout;
            LinearLayout expenseTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (expenseTypeLayout == null) {
                break missingId;
            }
            id = R.id.expense_type_radio;
            ExpenseRadioGroup expenseTypeRadio = ViewBindings.findChildViewById(rootView, id);
            if (expenseTypeRadio == null) {
                break missingId;
            }
            id = R.id.hsn_sac_code_label;
            RobotoRegularTextView hsnSacCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (hsnSacCodeLabel == null) {
                break missingId;
            }
            id = R.id.hsn_sac_layout;
            LinearLayout hsnSacLayout = ViewBindings.findChildViewById(rootView, id);
            if (hsnSacLayout == null) {
                break missingId;
            }
            id = R.id.hsn_sac_number;
            RobotoRegularEditText hsnSacNumber = ViewBindings.findChildViewById(rootView, id);
            if (hsnSacNumber == null) {
                break missingId;
            }
            id = R.id.input_tax_credit_layout;
            LinearLayout inputTaxCreditLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputTaxCreditLayout == null) {
                break missingId;
            }
            id = R.id.itc_eligibility;
            RobotoRegularTextView itcEligibility = ViewBindings.findChildViewById(rootView, id);
            if (itcEligibility == null) {
                break missingId;
            }
            id = R.id.notes;
            RobotoRegularEditText notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // Follows the same pattern as the tags block: the progress view is bound through its
            // own binding once its root is found.
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.reporting_tags_layout;
            // The reporting_tags_layout id is stored in the field named telriFenLayout, so a
            // search for one name will not find the other.
            LinearLayout telriFenLayout = ViewBindings.findChildViewById(rootView, id);
            if (telriFenLayout == null) {
                break missingId;
            }
            id = R.id.reverse_charge_info;
            RobotoRegularTextView reverseChargeInfo = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeInfo == null) {
                break missingId;
            }
            id = R.id.root_layout;
            // root_layout is a child LinearLayout; it must exist even though getRoot returns the
            // RelativeLayout passed in.
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.save_and_new_button;
            RobotoRegularTextView saveAndNewButton = ViewBindings.findChildViewById(rootView, id);
            if (saveAndNewButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            RobotoRegularTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.save_button_layout;
            InsetAwareLinearLayout saveButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveButtonLayout == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            InsetAwareScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.tags_flex_box;
            FlexboxLayout tagsFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (tagsFlexBox == null) {
                break missingId;
            }
            id = R.id.tax_category_error;
            RobotoRegularTextView taxCategoryError = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryError == null) {
                break missingId;
            }
            id = R.id.tax_category_spinner;
            CustomSpinnerInputLayout taxCategorySpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxCategorySpinner == null) {
                break missingId;
            }
            id = R.id.tax_category_spinner_layout;
            LinearLayout taxCategorySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxCategorySpinnerLayout == null) {
                break missingId;
            }
            id = R.id.tax_error;
            RobotoRegularTextView taxError = ViewBindings.findChildViewById(rootView, id);
            if (taxError == null) {
                break missingId;
            }
            id = R.id.tax_label;
            RobotoRegularTextView taxLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxLabel == null) {
                break missingId;
            }
            id = R.id.tax_layout;
            LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxLayout == null) {
                break missingId;
            }
            id = R.id.tax_spinner;
            CustomSpinnerInputLayout taxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinner == null) {
                break missingId;
            }
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // ToolbarBinding4.bind can fail on its own children, so a toolbar missing one of them
            // throws from there rather than from this method.
            ToolbarBinding4 toolbarLayout = ToolbarBinding4.bind(toolbarLayoutView);
            id = R.id.total_amount;
            RobotoMediumTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            // The arguments must follow the constructor's parameter order exactly, because many
            // share a type and a swap would still compile. The root must be a RelativeLayout, or
            // the cast throws.
            return new ExpenseLineItemBinding((RelativeLayout) rootView, amountError, associateTags, capitalAssetCheckbox, exemptionReasonSpinner, exemptionReasonSpinnerLayout, expenseAccountError, expenseAccountLabel, expenseAccountSpinner, expenseAmount, expenseItems, expenseItemsTotalLayout, expenseTypeLayout, expenseTypeRadio, hsnSacCodeLabel, hsnSacLayout, hsnSacNumber, inputTaxCreditLayout, itcEligibility, notes, progressBar, telriFenLayout, reverseChargeInfo, rootLayout, saveAndNewButton, saveButton, saveButtonLayout, scrollView, tagsFlexBox, taxCategoryError, taxCategorySpinner, taxCategorySpinnerLayout, taxError, taxLabel, taxLayout, taxSpinner, toolbarLayout, totalAmount);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
