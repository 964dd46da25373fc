/*
 * Holds typed references to the views of the expense entry form under a CoordinatorLayout root:
 * plain views, custom spinner inputs, radio groups, and several included sections wrapped in their
 * own binding types. inflate inflates the layout unattached, optionally adds it to the parent, and
 * passes the root to bind. bind resolves a long fixed sequence of required children sorted by id
 * name, wrapping each include as soon as it is found, and throws naming the first id it cannot
 * find. The constructor stores those views, then looks up a further set of views and three more
 * nested bindings straight from the root, so bind never searches for them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularMandatoryTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;

/**
 * View binding for res/layout/expense_fragment.xml.
 */
public final class ExpenseFragmentBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout, so bind casts the root it receives. That cast throws
     * ClassCastException if the layout's root is any other class.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Wraps the included associate_tags view. It is the first thing bind resolves, so a layout
     * missing it reports associate_tags whatever else is absent.
     */
    @NonNull
    public final AssociateTagsLayoutBinding associateTags;

    @NonNull
    public final RobotoRegularTextView attachmentsLabel;

    @NonNull
    public final RobotoRegularCheckBox billableCheckbox;

    /**
     * Typed as RobotoRegularCheckBox, so the view with id capital_asset_layout must be that class
     * or a subclass. Otherwise bind throws ClassCastException on the typed lookup.
     */
    @NonNull
    public final RobotoRegularCheckBox capitalAssetLayout;

    @NonNull
    public final LinearLayout customFieldsGroup;

    @NonNull
    public final LinearLayout customFieldsRoot;

    /**
     * CustomSpinnerInputLayout fields like this one are found with the same typed lookup as plain
     * widgets. bind does not wrap them in a binding of their own.
     */
    @NonNull
    public final CustomSpinnerInputLayout customerSpinner;

    /**
     * Each supply section comes as a LinearLayout holder plus a CustomSpinnerInputLayout, and bind
     * requires both ids separately. A layout keeping the spinner but dropping its holder id still
     * fails bind.
     */
    @NonNull
    public final LinearLayout destinationOfSupplyLayout;

    @NonNull
    public final CustomSpinnerInputLayout destinationOfSupplySpinner;

    @NonNull
    public final LinearLayout employeeLayout;

    @NonNull
    public final CustomSpinnerInputLayout employeeSpinner;

    @NonNull
    public final RobotoRegularTextView exchangeRateEffectiveDate;

    @NonNull
    public final RobotoRegularTextView exchangeRateInfo;

    /**
     * exchangeRateLayout groups with exchangeRateEffectiveDate, exchangeRateInfo and
     * exchangeRateValue only by name. bind resolves each of them from rootView on its own, so none
     * has to sit inside this layout view to be found.
     */
    @NonNull
    public final LinearLayout exchangeRateLayout;

    @NonNull
    public final RobotoRegularTextView exchangeRateValue;

    @NonNull
    public final CustomSpinnerInputLayout exemptionReasonSpinner;

    @NonNull
    public final LinearLayout exemptionReasonSpinnerLayout;

    @NonNull
    public final RobotoRegularTextView expenseAccountError;

    /**
     * RobotoRegularMandatoryTextView is a different class from RobotoRegularTextView. A plain
     * RobotoRegularTextView at expense_account_label fails the typed lookup with
     * ClassCastException.
     */
    @NonNull
    public final RobotoRegularMandatoryTextView expenseAccountLabel;

    @NonNull
    public final CustomSpinnerInputLayout expenseAccountSpinner;

    /**
     * Nested binding built by ExpenseCurrencyAmountLayoutBinding.bind, which checks its own four
     * children. A child missing there throws from inside this class's bind, naming that inner id.
     */
    @NonNull
    public final ExpenseCurrencyAmountLayoutBinding expenseCurrencyAmountLayout;

    @NonNull
    public final LinearLayout expenseTypeLayout;

    /**
     * ExpenseRadioGroup is looked up directly, like the plain widgets. isTaxInclusive uses the
     * same class and the same kind of lookup.
     */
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
    public final ExpenseRadioGroup isTaxInclusive;

    @NonNull
    public final RobotoRegularTextView isTaxInclusiveLabel;

    @NonNull
    public final LinearLayout isTaxInclusiveLayout;

    @NonNull
    public final RobotoRegularTextView itcEligibility;

    /**
     * A separate loader from singleExchangeRateLoader inside expenseCurrencyAmountLayout. Both are
     * LinearLayouts, but they are found under different ids and from different roots.
     */
    @NonNull
    public final LinearLayout itemizeExchangeRateLoader;

    @NonNull
    public final CustomSpinnerInputLayout itemizedCurrencySpinner;

    @NonNull
    public final LinearLayout itemizedCurrencySpinnerLayout;

    /**
     * Nested binding for the included itemized_expense_layout. Its bind runs right after the view
     * is found, between the itemized currency spinner layout and the location divider lookups.
     */
    @NonNull
    public final ItemizedExpenseLayoutBinding itemizedExpenseLayout;

    /**
     * Plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View locationEmployeeDivider;

    @NonNull
    public final RobotoRegularTextView locationLabel;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final CustomSpinnerInputLayout locationSpinner;

    @NonNull
    public final AppCompatImageView markupInfo;

    @NonNull
    public final RobotoRegularTextView markupLabel;

    @NonNull
    public final LinearLayout markupLayout;

    @NonNull
    public final RobotoRegularEditText markupPercent;

    @NonNull
    public final RobotoRegularEditText notes;

    @NonNull
    public final RobotoRegularTextView paidThroughAccountError;

    @NonNull
    public final LinearLayout paidThroughAccountLayout;

    /**
     * Typed as RobotoRegularTextView, not CustomSpinnerInputLayout like the other selector fields
     * here. The view with id paid_through_account_spinner must therefore be a
     * RobotoRegularTextView or a subclass.
     */
    @NonNull
    public final RobotoRegularTextView paidThroughAccountSpinner;

    @NonNull
    public final LinearLayout placeOfSupplyLayout;

    @NonNull
    public final CustomSpinnerInputLayout placeOfSupplySpinner;

    @NonNull
    public final RobotoRegularTextView primaryDateError;

    @NonNull
    public final LinearLayout primaryDateLayout;

    @NonNull
    public final RobotoRegularTextView primaryExpenseDate;

    /**
     * ProgressBarLayoutBinding, wrapping the include found under progress_bar. EmailContactBinding
     * wraps its progress_bar view as ProgressBarBinding instead, so the two screens hold different
     * binding types for the same id name.
     */
    @NonNull
    public final ProgressBarLayoutBinding progressBar;

    @NonNull
    public final CustomSpinnerInputLayout projectSpinner;

    @NonNull
    public final LinearLayout projectsLayout;

    @NonNull
    public final RobotoRegularEditText reference;

    @NonNull
    public final RobotoRegularTextView referenceLabel;

    @NonNull
    public final RobotoRegularTextView referenceNumberError;

    @NonNull
    public final RobotoRegularCheckBox reverseChargeCheckbox;

    @NonNull
    public final RobotoRegularTextView reverseChargeInfo;

    @NonNull
    public final RobotoRegularTextView reverseChargeLabel;

    @NonNull
    public final LinearLayout reverseChargeLayout;

    /**
     * rootAmountLayout and saveButtonLayout are InsetAwareLinearLayout, so both ids must resolve
     * to that class or a subclass.
     */
    @NonNull
    public final InsetAwareLinearLayout rootAmountLayout;

    /**
     * A LinearLayout found below the CoordinatorLayout root. It is distinct from rootView, which
     * is what getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView saveButton;

    @NonNull
    public final InsetAwareLinearLayout saveButtonLayout;

    /**
     * The search in bind descends through every child ViewGroup. Views nested inside this scroll
     * view are therefore still found from rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RobotoRegularTextView secondaryDateError;

    @NonNull
    public final LinearLayout secondaryDateLayout;

    @NonNull
    public final RobotoRegularTextView secondaryExpenseDate;

    @NonNull
    public final LinearLayout singleExpenseLayout;

    @NonNull
    public final LinearLayout singleNotesLayout;

    /**
     * Filled from the id single_reporting_tags_layout. The field name does not match that id.
     */
    @NonNull
    public final LinearLayout singleTelriFenLayout;

    @NonNull
    public final LinearLayout singleTaxLayout;

    @NonNull
    public final LinearLayout sourceOfSupplyLayout;

    @NonNull
    public final CustomSpinnerInputLayout sourceOfSupplySpinner;

    /**
     * FlexboxLayout from the flexbox library, looked up directly. It is separate from the
     * associateTags nested binding.
     */
    @NonNull
    public final FlexboxLayout tagsFlexBox;

    @NonNull
    public final RobotoRegularTextView taxAmount;

    @NonNull
    public final AppCompatImageView taxAmountEditIcon;

    @NonNull
    public final LinearLayout taxAmountLayout;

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
    public final RobotoRegularMandatoryTextView taxMandatoryLabel;

    @NonNull
    public final CustomSpinnerInputLayout taxSpinner;

    @NonNull
    public final TransactionAttachmentLayoutBinding transactionAttachmentLayout;

    @NonNull
    public final UploadAttachmentsLayoutBinding uploadAttachmentsLayout;

    @NonNull
    public final RobotoRegularEditText vatRegNumber;

    @NonNull
    public final RobotoRegularTextView vatRegNumberError;

    @NonNull
    public final RobotoRegularMandatoryTextView vatRegNumberLabel;

    @NonNull
    public final LinearLayout vatRegNumberLayout;

    /**
     * A LinearLayout that shares its base name with vatTreatmentError, vatTreatmentLabel and
     * vatTreatmentSpinner. bind resolves vat_treatment first of the four.
     */
    @NonNull
    public final LinearLayout vatTreatment;

    @NonNull
    public final RobotoRegularTextView vatTreatmentError;

    @NonNull
    public final RobotoRegularMandatoryTextView vatTreatmentLabel;

    @NonNull
    public final CustomSpinnerInputLayout vatTreatmentSpinner;

    @NonNull
    public final LinearLayout vendorLayout;

    @NonNull
    public final CustomSpinnerInputLayout vendorSpinner;

    /**
     * accountNameBooks through taxExemptionMissingIcon are not constructor parameters. The
     * constructor fills them with rootView.findViewById after storing the passed-in views.
     */
    @NonNull
    public final RobotoRegularTextView accountNameBooks;

    @NonNull
    public final RobotoRegularTextView accountNameTextview;

    @NonNull
    public final RobotoRegularTextView expenseAccountValue;

    @NonNull
    public final AppCompatImageView expenseAccountMissingIcon;

    @NonNull
    public final AppCompatImageView taxCategoryInfoView;

    @NonNull
    public final RobotoRegularTextView taxExemptionLabel;

    @NonNull
    public final AppCompatImageView taxExemptionMissingIcon;

    /**
     * Uses the fully qualified app.databinding type rather than the databinding package this class
     * is in. It is built in the constructor from the itemized_amount_layout view.
     */
    @NonNull
    public final app.databinding.ItemizedAmountLayoutBinding itemizedAmountLayout;

    /**
     * Built in the constructor by passing the content_layout view to
     * ExpenseFragmentContentLayoutBinding.bind, not by this class's bind.
     */
    @NonNull
    public final ExpenseFragmentContentLayoutBinding contentLayout;

    /** The custom-expense check of the category section (view expense_category_recycler). */
    @NonNull
    public final RobotoRegularCheckBox expenseCategoryRecycler;

    /**
     * Looked up in the constructor under preview_layout, after contentLayout is built.
     */
    @NonNull
    public final LinearLayout previewLayout;

    /**
     * Declared last, but filled from the toolbarBinding parameter. That parameter sits between
     * taxSpinner and transactionAttachmentLayout in the constructor's argument order.
     */
    @NonNull
    public final ExpenseToolbarBinding toolbar;

    /**
     * Arguments follow bind's lookup order, which is sorted by id name. Many neighbouring
     * parameters share a type, so a caller other than bind must keep exactly this order: a swapped
     * pair still compiles but binds the wrong views.
     */
    public ExpenseFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AssociateTagsLayoutBinding associateTags, @NonNull RobotoRegularTextView attachmentsLabel, @NonNull RobotoRegularCheckBox billableCheckbox, @NonNull RobotoRegularCheckBox capitalAssetLayout, @NonNull LinearLayout customFieldsGroup, @NonNull LinearLayout customFieldsRoot, @NonNull CustomSpinnerInputLayout customerSpinner, @NonNull LinearLayout destinationOfSupplyLayout, @NonNull CustomSpinnerInputLayout destinationOfSupplySpinner, @NonNull LinearLayout employeeLayout, @NonNull CustomSpinnerInputLayout employeeSpinner, @NonNull RobotoRegularTextView exchangeRateEffectiveDate, @NonNull RobotoRegularTextView exchangeRateInfo, @NonNull LinearLayout exchangeRateLayout, @NonNull RobotoRegularTextView exchangeRateValue, @NonNull CustomSpinnerInputLayout exemptionReasonSpinner, @NonNull LinearLayout exemptionReasonSpinnerLayout, @NonNull RobotoRegularTextView expenseAccountError, @NonNull RobotoRegularMandatoryTextView expenseAccountLabel, @NonNull CustomSpinnerInputLayout expenseAccountSpinner, @NonNull ExpenseCurrencyAmountLayoutBinding expenseCurrencyAmountLayout, @NonNull LinearLayout expenseTypeLayout, @NonNull ExpenseRadioGroup expenseTypeRadio, @NonNull RobotoRegularTextView hsnSacCodeLabel, @NonNull LinearLayout hsnSacLayout, @NonNull RobotoRegularEditText hsnSacNumber, @NonNull LinearLayout inputTaxCreditLayout, @NonNull ExpenseRadioGroup isTaxInclusive, @NonNull RobotoRegularTextView isTaxInclusiveLabel, @NonNull LinearLayout isTaxInclusiveLayout, @NonNull RobotoRegularTextView itcEligibility, @NonNull LinearLayout itemizeExchangeRateLoader, @NonNull CustomSpinnerInputLayout itemizedCurrencySpinner, @NonNull LinearLayout itemizedCurrencySpinnerLayout, @NonNull ItemizedExpenseLayoutBinding itemizedExpenseLayout, @NonNull View locationEmployeeDivider, @NonNull RobotoRegularTextView locationLabel, @NonNull LinearLayout locationLayout, @NonNull CustomSpinnerInputLayout locationSpinner, @NonNull AppCompatImageView markupInfo, @NonNull RobotoRegularTextView markupLabel, @NonNull LinearLayout markupLayout, @NonNull RobotoRegularEditText markupPercent, @NonNull RobotoRegularEditText notes, @NonNull RobotoRegularTextView paidThroughAccountError, @NonNull LinearLayout paidThroughAccountLayout, @NonNull RobotoRegularTextView paidThroughAccountSpinner, @NonNull LinearLayout placeOfSupplyLayout, @NonNull CustomSpinnerInputLayout placeOfSupplySpinner, @NonNull RobotoRegularTextView primaryDateError, @NonNull LinearLayout primaryDateLayout, @NonNull RobotoRegularTextView primaryExpenseDate, @NonNull ProgressBarLayoutBinding progressBar, @NonNull CustomSpinnerInputLayout projectSpinner, @NonNull LinearLayout projectsLayout, @NonNull RobotoRegularEditText reference, @NonNull RobotoRegularTextView referenceLabel, @NonNull RobotoRegularTextView referenceNumberError, @NonNull RobotoRegularCheckBox reverseChargeCheckbox, @NonNull RobotoRegularTextView reverseChargeInfo, @NonNull RobotoRegularTextView reverseChargeLabel, @NonNull LinearLayout reverseChargeLayout, @NonNull InsetAwareLinearLayout rootAmountLayout, @NonNull LinearLayout rootLayout, @NonNull RobotoRegularTextView saveButton, @NonNull InsetAwareLinearLayout saveButtonLayout, @NonNull NestedScrollView scrollView, @NonNull RobotoRegularTextView secondaryDateError, @NonNull LinearLayout secondaryDateLayout, @NonNull RobotoRegularTextView secondaryExpenseDate, @NonNull LinearLayout singleExpenseLayout, @NonNull LinearLayout singleNotesLayout, @NonNull LinearLayout singleTelriFenLayout, @NonNull LinearLayout singleTaxLayout, @NonNull LinearLayout sourceOfSupplyLayout, @NonNull CustomSpinnerInputLayout sourceOfSupplySpinner, @NonNull FlexboxLayout tagsFlexBox, @NonNull RobotoRegularTextView taxAmount, @NonNull AppCompatImageView taxAmountEditIcon, @NonNull LinearLayout taxAmountLayout, @NonNull RobotoRegularTextView taxCategoryError, @NonNull CustomSpinnerInputLayout taxCategorySpinner, @NonNull LinearLayout taxCategorySpinnerLayout, @NonNull RobotoRegularTextView taxError, @NonNull RobotoRegularTextView taxLabel, @NonNull RobotoRegularMandatoryTextView taxMandatoryLabel, @NonNull CustomSpinnerInputLayout taxSpinner, @NonNull ExpenseToolbarBinding toolbarBinding, @NonNull TransactionAttachmentLayoutBinding transactionAttachmentLayout, @NonNull UploadAttachmentsLayoutBinding uploadAttachmentsLayout, @NonNull RobotoRegularEditText vatRegNumber, @NonNull RobotoRegularTextView vatRegNumberError, @NonNull RobotoRegularMandatoryTextView vatRegNumberLabel, @NonNull LinearLayout vatRegNumberLayout, @NonNull LinearLayout vatTreatment, @NonNull RobotoRegularTextView vatTreatmentError, @NonNull RobotoRegularMandatoryTextView vatTreatmentLabel, @NonNull CustomSpinnerInputLayout vatTreatmentSpinner, @NonNull LinearLayout vendorLayout, @NonNull CustomSpinnerInputLayout vendorSpinner) {
        this.rootView = rootView;
        this.associateTags = associateTags;
        this.attachmentsLabel = attachmentsLabel;
        this.billableCheckbox = billableCheckbox;
        this.capitalAssetLayout = capitalAssetLayout;
        this.customFieldsGroup = customFieldsGroup;
        this.customFieldsRoot = customFieldsRoot;
        this.customerSpinner = customerSpinner;
        this.destinationOfSupplyLayout = destinationOfSupplyLayout;
        this.destinationOfSupplySpinner = destinationOfSupplySpinner;
        this.employeeLayout = employeeLayout;
        this.employeeSpinner = employeeSpinner;
        this.exchangeRateEffectiveDate = exchangeRateEffectiveDate;
        this.exchangeRateInfo = exchangeRateInfo;
        this.exchangeRateLayout = exchangeRateLayout;
        this.exchangeRateValue = exchangeRateValue;
        this.exemptionReasonSpinner = exemptionReasonSpinner;
        this.exemptionReasonSpinnerLayout = exemptionReasonSpinnerLayout;
        this.expenseAccountError = expenseAccountError;
        this.expenseAccountLabel = expenseAccountLabel;
        this.expenseAccountSpinner = expenseAccountSpinner;
        this.expenseCurrencyAmountLayout = expenseCurrencyAmountLayout;
        this.expenseTypeLayout = expenseTypeLayout;
        this.expenseTypeRadio = expenseTypeRadio;
        this.hsnSacCodeLabel = hsnSacCodeLabel;
        this.hsnSacLayout = hsnSacLayout;
        this.hsnSacNumber = hsnSacNumber;
        this.inputTaxCreditLayout = inputTaxCreditLayout;
        this.isTaxInclusive = isTaxInclusive;
        this.isTaxInclusiveLabel = isTaxInclusiveLabel;
        this.isTaxInclusiveLayout = isTaxInclusiveLayout;
        this.itcEligibility = itcEligibility;
        this.itemizeExchangeRateLoader = itemizeExchangeRateLoader;
        this.itemizedCurrencySpinner = itemizedCurrencySpinner;
        this.itemizedCurrencySpinnerLayout = itemizedCurrencySpinnerLayout;
        this.itemizedExpenseLayout = itemizedExpenseLayout;
        this.locationEmployeeDivider = locationEmployeeDivider;
        this.locationLabel = locationLabel;
        this.locationLayout = locationLayout;
        this.locationSpinner = locationSpinner;
        this.markupInfo = markupInfo;
        this.markupLabel = markupLabel;
        this.markupLayout = markupLayout;
        this.markupPercent = markupPercent;
        this.notes = notes;
        this.paidThroughAccountError = paidThroughAccountError;
        this.paidThroughAccountLayout = paidThroughAccountLayout;
        this.paidThroughAccountSpinner = paidThroughAccountSpinner;
        this.placeOfSupplyLayout = placeOfSupplyLayout;
        this.placeOfSupplySpinner = placeOfSupplySpinner;
        this.primaryDateError = primaryDateError;
        this.primaryDateLayout = primaryDateLayout;
        this.primaryExpenseDate = primaryExpenseDate;
        this.progressBar = progressBar;
        this.projectSpinner = projectSpinner;
        this.projectsLayout = projectsLayout;
        this.reference = reference;
        this.referenceLabel = referenceLabel;
        this.referenceNumberError = referenceNumberError;
        this.reverseChargeCheckbox = reverseChargeCheckbox;
        this.reverseChargeInfo = reverseChargeInfo;
        this.reverseChargeLabel = reverseChargeLabel;
        this.reverseChargeLayout = reverseChargeLayout;
        this.rootAmountLayout = rootAmountLayout;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.saveButtonLayout = saveButtonLayout;
        this.scrollView = scrollView;
        this.secondaryDateError = secondaryDateError;
        this.secondaryDateLayout = secondaryDateLayout;
        this.secondaryExpenseDate = secondaryExpenseDate;
        this.singleExpenseLayout = singleExpenseLayout;
        this.singleNotesLayout = singleNotesLayout;
        this.singleTelriFenLayout = singleTelriFenLayout;
        this.singleTaxLayout = singleTaxLayout;
        this.sourceOfSupplyLayout = sourceOfSupplyLayout;
        this.sourceOfSupplySpinner = sourceOfSupplySpinner;
        this.tagsFlexBox = tagsFlexBox;
        this.taxAmount = taxAmount;
        this.taxAmountEditIcon = taxAmountEditIcon;
        this.taxAmountLayout = taxAmountLayout;
        this.taxCategoryError = taxCategoryError;
        this.taxCategorySpinner = taxCategorySpinner;
        this.taxCategorySpinnerLayout = taxCategorySpinnerLayout;
        this.taxError = taxError;
        this.taxLabel = taxLabel;
        this.taxMandatoryLabel = taxMandatoryLabel;
        this.taxSpinner = taxSpinner;
        this.toolbar = toolbarBinding;
        this.transactionAttachmentLayout = transactionAttachmentLayout;
        this.uploadAttachmentsLayout = uploadAttachmentsLayout;
        this.vatRegNumber = vatRegNumber;
        this.vatRegNumberError = vatRegNumberError;
        this.vatRegNumberLabel = vatRegNumberLabel;
        this.vatRegNumberLayout = vatRegNumberLayout;
        this.vatTreatment = vatTreatment;
        this.vatTreatmentError = vatTreatmentError;
        this.vatTreatmentLabel = vatTreatmentLabel;
        this.vatTreatmentSpinner = vatTreatmentSpinner;
        this.vendorLayout = vendorLayout;
        this.vendorSpinner = vendorSpinner;
        // These lookups run after every passed-in field is stored, and they use View.findViewById,
        // which can also match the root itself. contentLayout is built first and
        // itemizedAmountLayout third. An exception from either nested bind leaves the constructor
        // before the remaining plain lookups run.
        this.contentLayout = ExpenseFragmentContentLayoutBinding.bind(rootView.findViewById(R.id.content_layout));
        this.previewLayout = rootView.findViewById(R.id.preview_layout);
        this.itemizedAmountLayout = app.databinding.ItemizedAmountLayoutBinding.bind(rootView.findViewById(R.id.itemized_amount_layout));
        this.accountNameBooks = rootView.findViewById(R.id.account_name_books);
        this.accountNameTextview = rootView.findViewById(R.id.account_name_textview);
        this.expenseAccountValue = rootView.findViewById(R.id.expense_account_value);
        this.expenseAccountMissingIcon = rootView.findViewById(R.id.expense_account_missing_icon);
        this.taxCategoryInfoView = rootView.findViewById(R.id.tax_category_info_view);
        this.taxExemptionLabel = rootView.findViewById(R.id.tax_exemption_label);
        this.taxExemptionMissingIcon = rootView.findViewById(R.id.tax_exemption_missing_icon);
        this.expenseCategoryRecycler = rootView.findViewById(R.id.expense_category_recycler);
    }

    /**
     * Returns the same CoordinatorLayout that bind received, already narrowed from View by the
     * cast in bind.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; parent only supplies layout parameters.
        // addView below does the attaching when requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.expense_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseFragmentBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Each break leaves it set to the id that returned null,
        // which the code after the block turns into a resource name.
        int id;
        missingId: {
            id = R.id.associate_tags;
            // findChildViewById searches the views below rootView, so the root's own id is never
            // matched. The first match found in the depth-first search is the one bound.
            View associateTagsView = ViewBindings.findChildViewById(rootView, id);
            if (associateTagsView == null) {
                break missingId;
            }
            // Each include is wrapped as soon as it is found. A failure inside
            // AssociateTagsLayoutBinding.bind is therefore thrown before attachments_label is even
            // searched.
            AssociateTagsLayoutBinding associateTags = AssociateTagsLayoutBinding.bind(associateTagsView);
            id = R.id.attachments_label;
            RobotoRegularTextView attachmentsLabel = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsLabel == null) {
                break missingId;
            }
            id = R.id.billable_checkbox;
            RobotoRegularCheckBox billableCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (billableCheckbox == null) {
                break missingId;
            }
            id = R.id.capital_asset_layout;
            // The typed lookup casts on assignment. A view with this id of another class throws
            // ClassCastException rather than the missing-view message.
            RobotoRegularCheckBox capitalAssetLayout = ViewBindings.findChildViewById(rootView, id);
            if (capitalAssetLayout == null) {
                break missingId;
            }
            id = R.id.custom_fields_group;
            LinearLayout customFieldsGroup = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsGroup == null) {
                break missingId;
            }
            id = R.id.custom_fields_root;
            LinearLayout customFieldsRoot = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsRoot == null) {
                break missingId;
            }
            id = R.id.customer_spinner;
            // customer_spinner is searched after custom_fields_root because the lookups follow the
            // sorted id names, in which the underscore sorts before letters.
            CustomSpinnerInputLayout customerSpinner = ViewBindings.findChildViewById(rootView, id);
            if (customerSpinner == null) {
                break missingId;
            }
            id = R.id.destination_of_supply_layout;
            LinearLayout destinationOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (destinationOfSupplyLayout == null) {
                break missingId;
            }
            id = R.id.destination_of_supply_spinner;
            CustomSpinnerInputLayout destinationOfSupplySpinner = ViewBindings.findChildViewById(rootView, id);
            if (destinationOfSupplySpinner == null) {
                break missingId;
            }
            id = R.id.employee_layout;
            LinearLayout employeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (employeeLayout == null) {
                break missingId;
            }
            id = R.id.employee_spinner;
            CustomSpinnerInputLayout employeeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (employeeSpinner == null) {
                break missingId;
            }
            id = R.id.exchange_rate_effective_date;
            RobotoRegularTextView exchangeRateEffectiveDate = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateEffectiveDate == null) {
                break missingId;
            }
            id = R.id.exchange_rate_info;
            RobotoRegularTextView exchangeRateInfo = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateInfo == null) {
                break missingId;
            }
            id = R.id.exchange_rate_layout;
            LinearLayout exchangeRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateLayout == null) {
                break missingId;
            }
            id = R.id.exchange_rate_value;
            RobotoRegularTextView exchangeRateValue = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRateValue == null) {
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
            id = R.id.expense_currency_amount_layout;
            View expenseCurrencyAmountLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (expenseCurrencyAmountLayoutView == null) {
                break missingId;
            }
            // ExpenseCurrencyAmountLayoutBinding.bind checks its four children inside the include.
            // For example, an include without currency_code throws from here naming currency_code,
            // and expense_type_layout is never searched.
            ExpenseCurrencyAmountLayoutBinding expenseCurrencyAmountLayout = ExpenseCurrencyAmountLayoutBinding.bind(expenseCurrencyAmountLayoutView);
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
            id = R.id.is_tax_inclusive;
            ExpenseRadioGroup isTaxInclusive = ViewBindings.findChildViewById(rootView, id);
            if (isTaxInclusive == null) {
                break missingId;
            }
            id = R.id.is_tax_inclusive_label;
            RobotoRegularTextView isTaxInclusiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (isTaxInclusiveLabel == null) {
                break missingId;
            }
            id = R.id.is_tax_inclusive_layout;
            LinearLayout isTaxInclusiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (isTaxInclusiveLayout == null) {
                break missingId;
            }
            id = R.id.itc_eligibility;
            RobotoRegularTextView itcEligibility = ViewBindings.findChildViewById(rootView, id);
            if (itcEligibility == null) {
                break missingId;
            }
            id = R.id.itemize_exchange_rate_loader;
            LinearLayout itemizeExchangeRateLoader = ViewBindings.findChildViewById(rootView, id);
            if (itemizeExchangeRateLoader == null) {
                break missingId;
            }
            id = R.id.itemized_currency_spinner;
            CustomSpinnerInputLayout itemizedCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
            if (itemizedCurrencySpinner == null) {
                break missingId;
            }
            id = R.id.itemized_currency_spinner_layout;
            LinearLayout itemizedCurrencySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemizedCurrencySpinnerLayout == null) {
                break missingId;
            }
            id = R.id.itemized_expense_layout;
            View itemizedExpenseLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (itemizedExpenseLayoutView == null) {
                break missingId;
            }
            // Wrapped immediately like the other includes, so ItemizedExpenseLayoutBinding.bind
            // runs before location_employee_divider is searched.
            ItemizedExpenseLayoutBinding itemizedExpenseLayout = ItemizedExpenseLayoutBinding.bind(itemizedExpenseLayoutView);
            id = R.id.location_employee_divider;
            // Declared as a plain View, so only the view's presence is checked here, not its
            // class.
            View locationEmployeeDivider = ViewBindings.findChildViewById(rootView, id);
            if (locationEmployeeDivider == null) {
                break missingId;
            }
            id = R.id.location_label;
            RobotoRegularTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
            if (locationLabel == null) {
                break missingId;
            }
            id = R.id.location_layout;
            LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }
            id = R.id.location_spinner;
            CustomSpinnerInputLayout locationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (locationSpinner == null) {
                break missingId;
            }
            id = R.id.markup_info;
            AppCompatImageView markupInfo = ViewBindings.findChildViewById(rootView, id);
            if (markupInfo == null) {
                break missingId;
            }
            id = R.id.markup_label;
            RobotoRegularTextView markupLabel = ViewBindings.findChildViewById(rootView, id);
            if (markupLabel == null) {
                break missingId;
            }
            id = R.id.markup_layout;
            LinearLayout markupLayout = ViewBindings.findChildViewById(rootView, id);
            if (markupLayout == null) {
                break missingId;
            }
            id = R.id.markup_percent;
            RobotoRegularEditText markupPercent = ViewBindings.findChildViewById(rootView, id);
            if (markupPercent == null) {
                break missingId;
            }
            id = R.id.notes;
            RobotoRegularEditText notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }
            id = R.id.paid_through_account_error;
            RobotoRegularTextView paidThroughAccountError = ViewBindings.findChildViewById(rootView, id);
            if (paidThroughAccountError == null) {
                break missingId;
            }
            id = R.id.paid_through_account_layout;
            LinearLayout paidThroughAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (paidThroughAccountLayout == null) {
                break missingId;
            }
            id = R.id.paid_through_account_spinner;
            RobotoRegularTextView paidThroughAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (paidThroughAccountSpinner == null) {
                break missingId;
            }
            id = R.id.place_of_supply_layout;
            LinearLayout placeOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeOfSupplyLayout == null) {
                break missingId;
            }
            id = R.id.place_of_supply_spinner;
            CustomSpinnerInputLayout placeOfSupplySpinner = ViewBindings.findChildViewById(rootView, id);
            if (placeOfSupplySpinner == null) {
                break missingId;
            }
            id = R.id.primary_date_error;
            RobotoRegularTextView primaryDateError = ViewBindings.findChildViewById(rootView, id);
            if (primaryDateError == null) {
                break missingId;
            }
            id = R.id.primary_date_layout;
            LinearLayout primaryDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (primaryDateLayout == null) {
                break missingId;
            }
            id = R.id.primary_expense_date;
            RobotoRegularTextView primaryExpenseDate = ViewBindings.findChildViewById(rootView, id);
            if (primaryExpenseDate == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            // The progress bar include is searched as a plain View and then wrapped as
            // ProgressBarLayoutBinding. The search stays within this root, so a progress_bar view
            // elsewhere in the app is never picked up.
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarLayoutBinding progressBar = ProgressBarLayoutBinding.bind(progressBarView);
            id = R.id.project_spinner;
            CustomSpinnerInputLayout projectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (projectSpinner == null) {
                break missingId;
            }
            id = R.id.projects_layout;
            LinearLayout projectsLayout = ViewBindings.findChildViewById(rootView, id);
            if (projectsLayout == null) {
                break missingId;
            }
            id = R.id.reference;
            RobotoRegularEditText reference = ViewBindings.findChildViewById(rootView, id);
            if (reference == null) {
                break missingId;
            }
            id = R.id.reference_label;
            RobotoRegularTextView referenceLabel = ViewBindings.findChildViewById(rootView, id);
            if (referenceLabel == null) {
                break missingId;
            }
            id = R.id.reference_number_error;
            RobotoRegularTextView referenceNumberError = ViewBindings.findChildViewById(rootView, id);
            if (referenceNumberError == null) {
                break missingId;
            }
            id = R.id.reverse_charge_checkbox;
            RobotoRegularCheckBox reverseChargeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeCheckbox == null) {
                break missingId;
            }
            id = R.id.reverse_charge_info;
            RobotoRegularTextView reverseChargeInfo = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeInfo == null) {
                break missingId;
            }
            id = R.id.reverse_charge_label;
            RobotoRegularTextView reverseChargeLabel = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeLabel == null) {
                break missingId;
            }
            id = R.id.reverse_charge_layout;
            LinearLayout reverseChargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeLayout == null) {
                break missingId;
            }
            id = R.id.root_amount_layout;
            // rootAmountLayout is searched before rootLayout, so when both are absent the message
            // names root_amount_layout.
            InsetAwareLinearLayout rootAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootAmountLayout == null) {
                break missingId;
            }
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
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
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.secondary_date_error;
            RobotoRegularTextView secondaryDateError = ViewBindings.findChildViewById(rootView, id);
            if (secondaryDateError == null) {
                break missingId;
            }
            id = R.id.secondary_date_layout;
            LinearLayout secondaryDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryDateLayout == null) {
                break missingId;
            }
            id = R.id.secondary_expense_date;
            RobotoRegularTextView secondaryExpenseDate = ViewBindings.findChildViewById(rootView, id);
            if (secondaryExpenseDate == null) {
                break missingId;
            }
            id = R.id.single_expense_layout;
            LinearLayout singleExpenseLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleExpenseLayout == null) {
                break missingId;
            }
            id = R.id.single_notes_layout;
            LinearLayout singleNotesLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleNotesLayout == null) {
                break missingId;
            }
            id = R.id.single_reporting_tags_layout;
            // The local and the field are both called singleTelriFenLayout, but the id searched is
            // single_reporting_tags_layout. A missing view is therefore reported under
            // single_reporting_tags_layout.
            LinearLayout singleTelriFenLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleTelriFenLayout == null) {
                break missingId;
            }
            id = R.id.single_tax_layout;
            LinearLayout singleTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleTaxLayout == null) {
                break missingId;
            }
            id = R.id.source_of_supply_layout;
            LinearLayout sourceOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (sourceOfSupplyLayout == null) {
                break missingId;
            }
            id = R.id.source_of_supply_spinner;
            CustomSpinnerInputLayout sourceOfSupplySpinner = ViewBindings.findChildViewById(rootView, id);
            if (sourceOfSupplySpinner == null) {
                break missingId;
            }
            id = R.id.tags_flex_box;
            FlexboxLayout tagsFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (tagsFlexBox == null) {
                break missingId;
            }
            id = R.id.tax_amount;
            RobotoRegularTextView taxAmount = ViewBindings.findChildViewById(rootView, id);
            if (taxAmount == null) {
                break missingId;
            }
            id = R.id.tax_amount_edit_icon;
            AppCompatImageView taxAmountEditIcon = ViewBindings.findChildViewById(rootView, id);
            if (taxAmountEditIcon == null) {
                break missingId;
            }
            id = R.id.tax_amount_layout;
            LinearLayout taxAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxAmountLayout == null) {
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
            id = R.id.tax_mandatory_label;
            RobotoRegularMandatoryTextView taxMandatoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxMandatoryLabel == null) {
                break missingId;
            }
            id = R.id.tax_spinner;
            CustomSpinnerInputLayout taxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (taxSpinner == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Searched as R.id.toolbar and wrapped as ExpenseToolbarBinding. It is held in the
            // local toolbarBinding and ends up in the toolbar field.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ExpenseToolbarBinding toolbarBinding = ExpenseToolbarBinding.bind(toolbarView);
            id = R.id.transaction_attachment_layout;
            View transactionAttachmentLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (transactionAttachmentLayoutView == null) {
                break missingId;
            }
            // The two attachment includes are wrapped in order, transaction then upload, each
            // right after its own lookup.
            TransactionAttachmentLayoutBinding transactionAttachmentLayout = TransactionAttachmentLayoutBinding.bind(transactionAttachmentLayoutView);
            id = R.id.upload_attachments_layout;
            View uploadAttachmentsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (uploadAttachmentsLayoutView == null) {
                break missingId;
            }
            UploadAttachmentsLayoutBinding uploadAttachmentsLayout = UploadAttachmentsLayoutBinding.bind(uploadAttachmentsLayoutView);
            id = R.id.vat_reg_number;
            RobotoRegularEditText vatRegNumber = ViewBindings.findChildViewById(rootView, id);
            if (vatRegNumber == null) {
                break missingId;
            }
            id = R.id.vat_reg_number_error;
            RobotoRegularTextView vatRegNumberError = ViewBindings.findChildViewById(rootView, id);
            if (vatRegNumberError == null) {
                break missingId;
            }
            id = R.id.vat_reg_number_label;
            RobotoRegularMandatoryTextView vatRegNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (vatRegNumberLabel == null) {
                break missingId;
            }
            id = R.id.vat_reg_number_layout;
            LinearLayout vatRegNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (vatRegNumberLayout == null) {
                break missingId;
            }
            id = R.id.vat_treatment;
            LinearLayout vatTreatment = ViewBindings.findChildViewById(rootView, id);
            if (vatTreatment == null) {
                break missingId;
            }
            id = R.id.vat_treatment_error;
            RobotoRegularTextView vatTreatmentError = ViewBindings.findChildViewById(rootView, id);
            if (vatTreatmentError == null) {
                break missingId;
            }
            id = R.id.vat_treatment_label;
            RobotoRegularMandatoryTextView vatTreatmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (vatTreatmentLabel == null) {
                break missingId;
            }
            id = R.id.vat_treatment_spinner;
            CustomSpinnerInputLayout vatTreatmentSpinner = ViewBindings.findChildViewById(rootView, id);
            if (vatTreatmentSpinner == null) {
                break missingId;
            }
            id = R.id.vendor_layout;
            LinearLayout vendorLayout = ViewBindings.findChildViewById(rootView, id);
            if (vendorLayout == null) {
                break missingId;
            }
            id = R.id.vendor_spinner;
            CustomSpinnerInputLayout vendorSpinner = ViewBindings.findChildViewById(rootView, id);
            if (vendorSpinner == null) {
                break missingId;
            }
            // Arguments are passed in the constructor's declared order, with toolbarBinding
            // between taxSpinner and transactionAttachmentLayout. The cast requires a
            // CoordinatorLayout root, and the constructor then makes its own further lookups on
            // that root.
            return new ExpenseFragmentBinding((CoordinatorLayout) rootView, associateTags, attachmentsLabel, billableCheckbox, capitalAssetLayout, customFieldsGroup, customFieldsRoot, customerSpinner, destinationOfSupplyLayout, destinationOfSupplySpinner, employeeLayout, employeeSpinner, exchangeRateEffectiveDate, exchangeRateInfo, exchangeRateLayout, exchangeRateValue, exemptionReasonSpinner, exemptionReasonSpinnerLayout, expenseAccountError, expenseAccountLabel, expenseAccountSpinner, expenseCurrencyAmountLayout, expenseTypeLayout, expenseTypeRadio, hsnSacCodeLabel, hsnSacLayout, hsnSacNumber, inputTaxCreditLayout, isTaxInclusive, isTaxInclusiveLabel, isTaxInclusiveLayout, itcEligibility, itemizeExchangeRateLoader, itemizedCurrencySpinner, itemizedCurrencySpinnerLayout, itemizedExpenseLayout, locationEmployeeDivider, locationLabel, locationLayout, locationSpinner, markupInfo, markupLabel, markupLayout, markupPercent, notes, paidThroughAccountError, paidThroughAccountLayout, paidThroughAccountSpinner, placeOfSupplyLayout, placeOfSupplySpinner, primaryDateError, primaryDateLayout, primaryExpenseDate, progressBar, projectSpinner, projectsLayout, reference, referenceLabel, referenceNumberError, reverseChargeCheckbox, reverseChargeInfo, reverseChargeLabel, reverseChargeLayout, rootAmountLayout, rootLayout, saveButton, saveButtonLayout, scrollView, secondaryDateError, secondaryDateLayout, secondaryExpenseDate, singleExpenseLayout, singleNotesLayout, singleTelriFenLayout, singleTaxLayout, sourceOfSupplyLayout, sourceOfSupplySpinner, tagsFlexBox, taxAmount, taxAmountEditIcon, taxAmountLayout, taxCategoryError, taxCategorySpinner, taxCategorySpinnerLayout, taxError, taxLabel, taxMandatoryLabel, taxSpinner, toolbarBinding, transactionAttachmentLayout, uploadAttachmentsLayout, vatRegNumber, vatRegNumberError, vatRegNumberLabel, vatRegNumberLayout, vatTreatment, vatTreatmentError, vatTreatmentLabel, vatTreatmentSpinner, vendorLayout, vendorSpinner);
        }
        // Example: with every view present except vat_treatment_error, the block breaks there with
        // id equal to R.id.vat_treatment_error. The message is the fixed prefix followed by that
        // id's package:id/vat_treatment_error name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
