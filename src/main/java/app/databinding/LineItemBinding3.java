/*
 * Binds the line-items-and-totals view tree to typed references, so callers reach each row, total
 * and tax control through fields instead of id lookups. The static bind method walks the tree in a
 * fixed order and checks that each required id resolves. It builds nested bindings as it reaches
 * each included sub-layout, then passes everything to the constructor. The first id that does not
 * resolve aborts with a NullPointerException naming it. The constructor adds two optional lookups
 * whose fields may be null, and every reference is final once the instance exists.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.core.view.DragLinearLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;
import databinding.TaxOverrideBinding;

public final class LineItemBinding3 implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and the constructor's two optional lookups search
   * from it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView addLineItem;

  @NonNull
  public final View addLineItemActionsDivider;

  @NonNull
  public final LinearLayout addLineItemActionsLayout;

  @NonNull
  public final ImageView addLineItemDropdownTrigger;

  @NonNull
  public final LinearLayout addLineItemLayout;

  @NonNull
  public final LinearLayout addLineItemRow;

  @NonNull
  public final RobotoMediumTextView addNewItemButton;

  /**
   * Both adjustment and adjustmentText are RobotoRegularEditText, found under the separate ids
   * adjustment and adjustment_text.
   */
  @NonNull
  public final RobotoRegularEditText adjustment;

  @NonNull
  public final ImageView adjustmentInfo;

  @NonNull
  public final LinearLayout adjustmentLayout;

  @NonNull
  public final RobotoRegularEditText adjustmentText;

  /**
   * Wraps cis_deduction_layout; bind builds it from that layout's spinner, amount and label
   * children.
   */
  @NonNull
  public final SpinnerRowBinding cisDeduction;

  /**
   * Wraps discount_layout, built only after all nine of its required children resolve inside that
   * layout.
   */
  @NonNull
  public final DiscountLayoutBinding discountLayout;

  /**
   * Wraps indirect_tds_drop_down_layout together with its selector and tax-treatment text views.
   */
  @NonNull
  public final IndirectTdsBinding indirectTdsDropDown;

  /**
   * Found under the id line_item, which is separate from line_items_layout held in
   * lineItemsLayout; bind requires both.
   */
  @NonNull
  public final DragLinearLayout lineItem;

  @NonNull
  public final ScrollView lineItemScrollView;

  /**
   * Wraps line_items_header_layout, holding its amount and items header texts.
   */
  @NonNull
  public final LineItemsHeaderBinding lineItemsHeader;

  @NonNull
  public final LinearLayout lineItemsLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout pmsBillsLayout;

  /**
   * Wraps recalc_tax_layout, which must be a ConstraintLayout, together with its recalculate_taxes
   * text.
   */
  @NonNull
  public final RecalcTaxBinding recalcTax;

  @NonNull
  public final RobotoRegularTextView roundOff;

  @NonNull
  public final LinearLayout roundOffLayout;

  /**
   * The name matches the child id shipping_charges, but this field wraps the outer
   * shipping_charges_layout and its nineteen required children.
   */
  @NonNull
  public final ShippingLayoutBinding shippingCharges;

  @NonNull
  public final LinearLayout subLayouts;

  @NonNull
  public final RobotoMediumTextView subTotal;

  @NonNull
  public final LinearLayout taxAfterDiscount;

  @NonNull
  public final LinearLayout taxBeforeDiscount;

  @NonNull
  public final RobotoRegularTextView taxInclusiveText;

  /**
   * Two levels deep: wraps tax_mode_layout, a ConstraintLayout, which holds a ContactType binding
   * for tax_mode_chip_layout and its automated and manual entries.
   */
  @NonNull
  public final TaxModeBinding taxMode;

  /**
   * Bound by TaxOverrideBinding.bind on the view at tax_override_before_discount; bind here checks
   * only that this view exists.
   */
  @NonNull
  public final TaxOverrideBinding taxOverrideBeforeDiscount;

  /**
   * Same class as taxOverrideBeforeDiscount but a separate instance, bound on
   * tax_override_info_layout.
   */
  @NonNull
  public final TaxOverrideBinding taxOverrideInfo;

  @NonNull
  public final LinearLayout taxSplitInfoLayout;

  @NonNull
  public final RobotoMediumTextView taxSplitUpInfo;

  @NonNull
  public final LinearLayout tdsLabel;

  @NonNull
  public final LinearLayout tdsLineItemLevel;

  /**
   * total and totalText are both RobotoMediumTextView, found under the ids total and total_text.
   */
  @NonNull
  public final RobotoMediumTextView total;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final RobotoMediumTextView totalText;

  /**
   * Bound on transaction_tcs_layout through TdsTcsTaxBinding.bind; transactionTds uses the same
   * class on transaction_tds_layout.
   */
  @NonNull
  public final TdsTcsTaxBinding transactionTcs;

  @NonNull
  public final TdsTcsTaxBinding transactionTds;

  @NonNull
  public final RobotoRegularTextView unbilledBills;

  @NonNull
  public final RobotoRegularTextView unbilledExpenses;

  @NonNull
  public final RobotoRegularTextView unbilledProjects;

  @NonNull
  public final LinearLayout unbilledProjectsLayout;

  @NonNull
  public final LinearLayout unbilledTransactions;

  /**
   * The unbilled items section of the line items card; null when the layout in use has none.
   */
  @Nullable
  public final LinearLayout unbilledSection;

  /**
   * The early payment discount row of the totals; null when the layout in use has none.
   */
  @Nullable
  public final RobotoMediumTextView earlyPaymentDiscountAmount;

  /**
   * Wraps vat_basis_layout together with vat_basis_value.
   */
  @NonNull
  public final TaxBasisBinding vatBasis;

  @NonNull
  public final ImageView voiceLineItemActionButton;

  @NonNull
  public final ImageView voiceLineItemButton;

  /**
   * A plain View at tax_separator, passed as the constructor's final argument.
   */
  @NonNull
  public final View taxSeparator;

  /**
   * Stores each argument unchanged and does no null checks of its own, so the non-null guarantees
   * on these fields rest on whoever calls it, normally bind. Only unbilledSection and
   * earlyPaymentDiscountAmount are not parameters; they are looked up here instead.
   */
  public LineItemBinding3(@NonNull LinearLayout rootView,
      @NonNull RobotoMediumTextView addLineItem, @NonNull View addLineItemActionsDivider,
      @NonNull LinearLayout addLineItemActionsLayout,
      @NonNull ImageView addLineItemDropdownTrigger, @NonNull LinearLayout addLineItemLayout,
      @NonNull LinearLayout addLineItemRow, @NonNull RobotoMediumTextView addNewItemButton,
      @NonNull RobotoRegularEditText adjustment,
      @NonNull ImageView adjustmentInfo, @NonNull LinearLayout adjustmentLayout,
      @NonNull RobotoRegularEditText adjustmentText,
      @NonNull SpinnerRowBinding cisDeduction, @NonNull DiscountLayoutBinding discountLayout,
      @NonNull IndirectTdsBinding indirectTdsDropDown, @NonNull DragLinearLayout lineItem,
      @NonNull ScrollView lineItemScrollView, @NonNull LineItemsHeaderBinding lineItemsHeader,
      @NonNull LinearLayout lineItemsLayout, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout pmsBillsLayout,
      @NonNull RecalcTaxBinding recalcTax, @NonNull RobotoRegularTextView roundOff,
      @NonNull LinearLayout roundOffLayout,
      @NonNull ShippingLayoutBinding shippingCharges, @NonNull LinearLayout subLayouts,
      @NonNull RobotoMediumTextView subTotal,
      @NonNull LinearLayout taxAfterDiscount,
      @NonNull LinearLayout taxBeforeDiscount, @NonNull RobotoRegularTextView taxInclusiveText,
      @NonNull TaxModeBinding taxMode, @NonNull TaxOverrideBinding taxOverrideBeforeDiscount,
      @NonNull TaxOverrideBinding taxOverrideInfo, @NonNull LinearLayout taxSplitInfoLayout,
      @NonNull RobotoMediumTextView taxSplitUpInfo, @NonNull LinearLayout tdsLabel,
      @NonNull LinearLayout tdsLineItemLevel, @NonNull RobotoMediumTextView total,
      @NonNull LinearLayout totalLayout, @NonNull RobotoMediumTextView totalText,
      @NonNull TdsTcsTaxBinding transactionTcs, @NonNull TdsTcsTaxBinding transactionTds,
      @NonNull RobotoRegularTextView unbilledBills,
      @NonNull RobotoRegularTextView unbilledExpenses,
      @NonNull RobotoRegularTextView unbilledProjects,
      @NonNull LinearLayout unbilledProjectsLayout, @NonNull LinearLayout unbilledTransactions,
      @NonNull TaxBasisBinding vatBasis, @NonNull ImageView voiceLineItemActionButton,
      @NonNull ImageView voiceLineItemButton, @NonNull View taxSeparator) {
    this.rootView = rootView;
    this.addLineItem = addLineItem;
    this.addLineItemActionsDivider = addLineItemActionsDivider;
    this.addLineItemActionsLayout = addLineItemActionsLayout;
    this.addLineItemDropdownTrigger = addLineItemDropdownTrigger;
    this.addLineItemLayout = addLineItemLayout;
    this.addLineItemRow = addLineItemRow;
    this.addNewItemButton = addNewItemButton;
    this.adjustment = adjustment;
    this.adjustmentInfo = adjustmentInfo;
    this.adjustmentLayout = adjustmentLayout;
    this.adjustmentText = adjustmentText;
    this.cisDeduction = cisDeduction;
    this.discountLayout = discountLayout;
    this.indirectTdsDropDown = indirectTdsDropDown;
    this.lineItem = lineItem;
    this.lineItemScrollView = lineItemScrollView;
    this.lineItemsHeader = lineItemsHeader;
    this.lineItemsLayout = lineItemsLayout;
    this.loadingLayout = loadingLayout;
    this.pmsBillsLayout = pmsBillsLayout;
    this.recalcTax = recalcTax;
    this.roundOff = roundOff;
    this.roundOffLayout = roundOffLayout;
    this.shippingCharges = shippingCharges;
    this.subLayouts = subLayouts;
    this.subTotal = subTotal;
    this.taxAfterDiscount = taxAfterDiscount;
    this.taxBeforeDiscount = taxBeforeDiscount;
    this.taxInclusiveText = taxInclusiveText;
    this.taxMode = taxMode;
    this.taxOverrideBeforeDiscount = taxOverrideBeforeDiscount;
    this.taxOverrideInfo = taxOverrideInfo;
    this.taxSplitInfoLayout = taxSplitInfoLayout;
    this.taxSplitUpInfo = taxSplitUpInfo;
    this.tdsLabel = tdsLabel;
    this.tdsLineItemLevel = tdsLineItemLevel;
    this.total = total;
    this.totalLayout = totalLayout;
    this.totalText = totalText;
    this.transactionTcs = transactionTcs;
    this.transactionTds = transactionTds;
    this.unbilledBills = unbilledBills;
    this.unbilledExpenses = unbilledExpenses;
    this.unbilledProjects = unbilledProjects;
    this.unbilledProjectsLayout = unbilledProjectsLayout;
    this.unbilledTransactions = unbilledTransactions;
    // View.findViewById also matches the root itself and returns null when no view has the id,
    // which is what lets these two fields be absent; a view with the id but a different class
    // makes the assignment throw ClassCastException.
    this.unbilledSection = rootView.findViewById(R.id.unbilled_section);
    this.earlyPaymentDiscountAmount = rootView.findViewById(R.id.early_payment_discount_amount);
    this.vatBasis = vatBasis;
    this.voiceLineItemActionButton = voiceLineItemActionButton;
    this.voiceLineItemButton = voiceLineItemButton;
    this.taxSeparator = taxSeparator;
  }

  /**
   * Returns the same LinearLayout that bind received, so the caller can attach the whole bound
   * tree wherever it is needed.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Resolves every required id beneath rootView in a fixed order, building nested bindings as each
   * included layout is reached, then constructs the binding. Lookups use
   * ViewBindings.findChildViewById, which searches descendants but never rootView itself. Any null
   * result breaks out of the labelled block with id and parent still naming that lookup, so only
   * the first missing view is reported. A view of the wrong class, or a root that is not a
   * LinearLayout, throws ClassCastException instead.
   */
  @NonNull
  public static LineItemBinding3 bind(@NonNull View rootView) {
    // Set just before every lookup, so after a break it holds exactly the id that came back null.
    int id;
    // view whose resources name the missing id
    View parent = rootView;
    // The success path returns from inside this block, so control only falls out of it through a
    // break, and the code after it is the failure path.
    missingId: {
      // If the tree lacks add_line_item, the block exits here with id = R.id.add_line_item and
      // parent = rootView, and the message ends with the full resource name in
      // package:id/add_line_item form.
      id = R.id.add_line_item;
      RobotoMediumTextView addLineItem = ViewBindings.findChildViewById(rootView, id);
      if (addLineItem == null) {
        break missingId;
      }

      id = R.id.add_line_item_actions_divider;
      View addLineItemActionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (addLineItemActionsDivider == null) {
        break missingId;
      }

      id = R.id.add_line_item_actions_layout;
      LinearLayout addLineItemActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLineItemActionsLayout == null) {
        break missingId;
      }

      id = R.id.add_line_item_dropdown_trigger;
      ImageView addLineItemDropdownTrigger = ViewBindings.findChildViewById(rootView, id);
      if (addLineItemDropdownTrigger == null) {
        break missingId;
      }

      id = R.id.add_line_item_layout;
      LinearLayout addLineItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLineItemLayout == null) {
        break missingId;
      }

      id = R.id.add_line_item_row;
      LinearLayout addLineItemRow = ViewBindings.findChildViewById(rootView, id);
      if (addLineItemRow == null) {
        break missingId;
      }

      id = R.id.add_new_item_button;
      RobotoMediumTextView addNewItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewItemButton == null) {
        break missingId;
      }

      id = R.id.add_pms_bills;
      RobotoMediumTextView addPmsBills = ViewBindings.findChildViewById(rootView, id);
      if (addPmsBills == null) {
        break missingId;
      }

      id = R.id.adjustment;
      RobotoRegularEditText adjustment = ViewBindings.findChildViewById(rootView, id);
      if (adjustment == null) {
        break missingId;
      }

      id = R.id.adjustment_info;
      ImageView adjustmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentInfo == null) {
        break missingId;
      }

      id = R.id.adjustment_layout;
      LinearLayout adjustmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentLayout == null) {
        break missingId;
      }

      id = R.id.adjustment_text;
      RobotoRegularEditText adjustmentText = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentText == null) {
        break missingId;
      }

      id = R.id.auto_loading_indicator;
      ProgressBar autoLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (autoLoadingIndicator == null) {
        break missingId;
      }

      // cis_deduction_layout is fetched as a plain View because it is the root of an included
      // layout; its own children are then searched only inside it.
      id = R.id.cis_deduction_layout;
      View cisDeductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cisDeductionLayout == null) {
        break missingId;
      }

      // Until the reset before discount_layout, failures are named through cisDeductionLayout; a
      // missing cis_deduction_spinner, for example, leaves parent = cisDeductionLayout and id =
      // R.id.cis_deduction_spinner.
      parent = cisDeductionLayout;
      id = R.id.cis_deduction_amount;
      RobotoRegularTextView cisDeductionAmount = ViewBindings.findChildViewById(cisDeductionLayout, id);
      if (cisDeductionAmount == null) {
        break missingId;
      }

      id = R.id.cis_deduction_label;
      RobotoRegularTextView cisDeductionLabel = ViewBindings.findChildViewById(cisDeductionLayout, id);
      if (cisDeductionLabel == null) {
        break missingId;
      }

      // The cast sits between two lookups, so if cis_deduction_layout is not a LinearLayout,
      // ClassCastException is thrown before the spinner is checked, not the missing-id error.
      LinearLayout cisDeductionRoot = (LinearLayout) cisDeductionLayout;
      id = R.id.cis_deduction_spinner;
      Spinner cisDeductionSpinner = ViewBindings.findChildViewById(cisDeductionLayout, id);
      if (cisDeductionSpinner == null) {
        break missingId;
      }
      // The same LinearLayout is passed as both the first and the second argument.
      SpinnerRowBinding binding_cisDeduction = new SpinnerRowBinding(cisDeductionRoot, cisDeductionRoot,
          cisDeductionSpinner, cisDeductionAmount, cisDeductionLabel);

      // Each nested group ends by pointing parent back at rootView, so the next top-level miss is
      // reported through the outer tree.
      parent = rootView;
      id = R.id.discount_layout;
      View discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      // All nine discount children must exist inside discount_layout itself, including both radio
      // buttons of discount_type_group.
      parent = discountLayout;
      id = R.id.discount;
      RobotoRegularEditText discount = ViewBindings.findChildViewById(discountLayout, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_account_layout;
      LinearLayout discountAccountLayout = ViewBindings.findChildViewById(discountLayout, id);
      if (discountAccountLayout == null) {
        break missingId;
      }

      id = R.id.discount_account_spinner;
      Spinner discountAccountSpinner = ViewBindings.findChildViewById(discountLayout, id);
      if (discountAccountSpinner == null) {
        break missingId;
      }

      id = R.id.discount_account_text;
      RobotoRegularTextView discountAccountText = ViewBindings.findChildViewById(discountLayout, id);
      if (discountAccountText == null) {
        break missingId;
      }

      id = R.id.discount_before_tax;
      RobotoRegularTextView discountBeforeTax = ViewBindings.findChildViewById(discountLayout, id);
      if (discountBeforeTax == null) {
        break missingId;
      }

      id = R.id.discount_text;
      RobotoRegularTextView discountText = ViewBindings.findChildViewById(discountLayout, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discount_type_group;
      RadioGroup discountTypeGroup = ViewBindings.findChildViewById(discountLayout, id);
      if (discountTypeGroup == null) {
        break missingId;
      }

      id = R.id.flat_discount;
      RobotoRegularRadioButton flatDiscount = ViewBindings.findChildViewById(discountLayout, id);
      if (flatDiscount == null) {
        break missingId;
      }

      id = R.id.percent_discount;
      RobotoRegularRadioButton percentDiscount = ViewBindings.findChildViewById(discountLayout, id);
      if (percentDiscount == null) {
        break missingId;
      }

      LinearLayout discountRoot = (LinearLayout) discountLayout;
      // discountRoot goes in first and last; discountRoot and discountAccountLayout share a type,
      // as do flatDiscount and percentDiscount, so swapped arguments would still type-check and
      // the order must follow the DiscountLayoutBinding constructor exactly.
      DiscountLayoutBinding binding_discountLayout = new DiscountLayoutBinding(discountRoot, discount,
          discountAccountLayout, discountAccountSpinner, discountBeforeTax, discountTypeGroup,
          flatDiscount, percentDiscount, discountRoot);

      parent = rootView;
      id = R.id.indirect_tds_drop_down_layout;
      View indirectTdsDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (indirectTdsDropDownLayout == null) {
        break missingId;
      }

      parent = indirectTdsDropDownLayout;
      // Unlike the cis group, the cast comes before any child lookup, so a wrong root type here
      // throws ClassCastException even when both children are present.
      LinearLayout indirectTdsDropDownRoot = (LinearLayout) indirectTdsDropDownLayout;
      id = R.id.indirect_tds_selector;
      RobotoRegularTextView indirectTdsSelector = ViewBindings.findChildViewById(indirectTdsDropDownLayout, id);
      if (indirectTdsSelector == null) {
        break missingId;
      }

      id = R.id.indirect_tds_tax_treatment;
      RobotoRegularTextView indirectTdsTaxTreatment = ViewBindings.findChildViewById(indirectTdsDropDownLayout, id);
      if (indirectTdsTaxTreatment == null) {
        break missingId;
      }
      IndirectTdsBinding binding_indirectTdsDropDown = new IndirectTdsBinding(indirectTdsDropDownRoot,
          indirectTdsDropDownRoot, indirectTdsSelector, indirectTdsTaxTreatment);

      // parent is back at rootView, so line_item and line_items_layout are reported, if missing,
      // through the outer tree.
      parent = rootView;
      id = R.id.line_item;
      DragLinearLayout lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.line_item_scroll_view;
      ScrollView lineItemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemScrollView == null) {
        break missingId;
      }

      id = R.id.line_items_header_layout;
      View lineItemsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsHeaderLayout == null) {
        break missingId;
      }

      // Only amount_text and items_text are required inside the header layout.
      parent = lineItemsHeaderLayout;
      id = R.id.amount_text;
      RobotoRegularTextView amountText = ViewBindings.findChildViewById(lineItemsHeaderLayout, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.items_text;
      RobotoRegularTextView itemsText = ViewBindings.findChildViewById(lineItemsHeaderLayout, id);
      if (itemsText == null) {
        break missingId;
      }
      // The header root is cast inline, so it must be a LinearLayout.
      LineItemsHeaderBinding binding_lineItemsHeader = new LineItemsHeaderBinding(
          (LinearLayout) lineItemsHeaderLayout, amountText, itemsText);

      parent = rootView;
      id = R.id.line_items_layout;
      LinearLayout lineItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_text;
      RobotoRegularTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.pms_bills_layout;
      LinearLayout pmsBillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pmsBillsLayout == null) {
        break missingId;
      }

      id = R.id.recalc_tax_layout;
      View recalcTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (recalcTaxLayout == null) {
        break missingId;
      }

      // recalc_tax_layout must contain info_icon, recalculate_taxes and tv_info_message for bind
      // to continue.
      parent = recalcTaxLayout;
      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(recalcTaxLayout, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.recalculate_taxes;
      RobotoMediumTextView recalculateTaxes = ViewBindings.findChildViewById(recalcTaxLayout, id);
      if (recalculateTaxes == null) {
        break missingId;
      }

      id = R.id.tv_info_message;
      RobotoRegularTextView tvInfoMessage = ViewBindings.findChildViewById(recalcTaxLayout, id);
      if (tvInfoMessage == null) {
        break missingId;
      }
      // One of two included roots, with tax_mode_layout, that are cast to ConstraintLayout rather
      // than LinearLayout.
      RecalcTaxBinding binding_recalcTax = new RecalcTaxBinding((ConstraintLayout) recalcTaxLayout,
          recalculateTaxes);

      // Round-off value, layout and label are all required directly under the outer tree.
      parent = rootView;
      id = R.id.round_off;
      RobotoRegularTextView roundOff = ViewBindings.findChildViewById(rootView, id);
      if (roundOff == null) {
        break missingId;
      }

      id = R.id.round_off_layout;
      LinearLayout roundOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundOffLayout == null) {
        break missingId;
      }

      id = R.id.round_off_text;
      RobotoRegularTextView roundOffText = ViewBindings.findChildViewById(rootView, id);
      if (roundOffText == null) {
        break missingId;
      }

      id = R.id.shipping_charges_layout;
      View shippingChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingChargesLayout == null) {
        break missingId;
      }

      // Nineteen ids are resolved inside shipping_charges_layout, and a miss among them is named
      // through that layout's resources.
      parent = shippingChargesLayout;
      id = R.id.apply_shipping_charge;
      RobotoRegularTextView applyShippingCharge = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (applyShippingCharge == null) {
        break missingId;
      }

      id = R.id.apply_shipping_charge_tax_layout;
      LinearLayout applyShippingChargeTaxLayout = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (applyShippingChargeTaxLayout == null) {
        break missingId;
      }

      id = R.id.apply_shipping_charges_text;
      RobotoRegularTextView applyShippingChargesText = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (applyShippingChargesText == null) {
        break missingId;
      }

      id = R.id.sac_code;
      RobotoRegularTextView sacCode = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (sacCode == null) {
        break missingId;
      }

      id = R.id.sac_code_layout;
      LinearLayout sacCodeLayout = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (sacCodeLayout == null) {
        break missingId;
      }

      id = R.id.select_shipping_charge_tax;
      RobotoRegularTextView selectShippingChargeTax = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (selectShippingChargeTax == null) {
        break missingId;
      }

      id = R.id.shipping_charge_exempt_edit;
      AppCompatImageView shippingChargeExemptEdit = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargeExemptEdit == null) {
        break missingId;
      }

      id = R.id.shipping_charge_new_flow;
      LinearLayout shippingChargeNewFlow = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargeNewFlow == null) {
        break missingId;
      }

      id = R.id.shipping_charge_tax;
      RobotoRegularTextView shippingChargeTax = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargeTax == null) {
        break missingId;
      }

      id = R.id.shipping_charge_tax_apply_layout;
      LinearLayout shippingChargeTaxApplyLayout = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargeTaxApplyLayout == null) {
        break missingId;
      }

      id = R.id.shipping_charge_tax_checkbox;
      CheckBox shippingChargeTaxCheckbox = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargeTaxCheckbox == null) {
        break missingId;
      }

      id = R.id.shipping_charge_tax_layout;
      LinearLayout shippingChargeTaxLayout = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargeTaxLayout == null) {
        break missingId;
      }

      id = R.id.shipping_charge_tax_loading;
      ProgressBar shippingChargeTaxLoading = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargeTaxLoading == null) {
        break missingId;
      }

      id = R.id.shipping_charge_tax_value;
      RobotoRegularTextView shippingChargeTaxValue = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargeTaxValue == null) {
        break missingId;
      }

      // The child id shipping_charges is held as shippingChargesInput to keep it apart from the
      // outer layout that the shippingCharges field wraps.
      id = R.id.shipping_charges;
      RobotoRegularEditText shippingChargesInput = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargesInput == null) {
        break missingId;
      }

      id = R.id.shipping_charges_text;
      RobotoRegularTextView shippingChargesText = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingChargesText == null) {
        break missingId;
      }

      id = R.id.shipping_exempt;
      RobotoRegularTextView shippingExempt = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingExempt == null) {
        break missingId;
      }

      id = R.id.shipping_exemption_layout;
      LinearLayout shippingExemptionLayout = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (shippingExemptionLayout == null) {
        break missingId;
      }

      id = R.id.tax_category;
      RobotoRegularTextView taxCategory = ViewBindings.findChildViewById(shippingChargesLayout, id);
      if (taxCategory == null) {
        break missingId;
      }

      LinearLayout shippingChargesRoot = (LinearLayout) shippingChargesLayout;
      // shippingChargesRoot appears first and last. Most arguments are RobotoRegularTextView or
      // LinearLayout, so the order must match the ShippingLayoutBinding constructor parameter by
      // parameter; a swap would still compile.
      ShippingLayoutBinding binding_shippingCharges = new ShippingLayoutBinding(shippingChargesRoot,
          applyShippingCharge, applyShippingChargeTaxLayout, sacCode, sacCodeLayout,
          selectShippingChargeTax, shippingChargeExemptEdit, shippingChargeNewFlow, shippingChargeTax,
          shippingChargeTaxApplyLayout, shippingChargeTaxCheckbox, shippingChargeTaxLayout,
          shippingChargeTaxLoading, shippingChargeTaxValue, shippingChargesInput, shippingExempt,
          shippingExemptionLayout, taxCategory, shippingChargesRoot);

      parent = rootView;
      id = R.id.sub_layouts;
      LinearLayout subLayouts = ViewBindings.findChildViewById(rootView, id);
      if (subLayouts == null) {
        break missingId;
      }

      id = R.id.sub_total;
      RobotoMediumTextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.sub_total_layout;
      LinearLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout == null) {
        break missingId;
      }

      id = R.id.sub_total_text;
      RobotoMediumTextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }

      // tax_after_discount and tax_before_discount are both required, as separate LinearLayouts.
      id = R.id.tax_after_discount;
      LinearLayout taxAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (taxAfterDiscount == null) {
        break missingId;
      }

      id = R.id.tax_before_discount;
      LinearLayout taxBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (taxBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.tax_inclusive_text;
      RobotoRegularTextView taxInclusiveText = ViewBindings.findChildViewById(rootView, id);
      if (taxInclusiveText == null) {
        break missingId;
      }

      id = R.id.tax_mode_layout;
      View taxModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxModeLayout == null) {
        break missingId;
      }

      // tax_mode_layout nests a second include, so parent moves down here and again at
      // tax_mode_chip_layout, and a miss at either level is named through the innermost view being
      // searched.
      parent = taxModeLayout;
      id = R.id.tax_mode_chip_layout;
      View taxModeChipLayout = ViewBindings.findChildViewById(taxModeLayout, id);
      if (taxModeChipLayout == null) {
        break missingId;
      }

      // These four lookups run inside tax_mode_chip_layout, not tax_mode_layout, so the ids must
      // sit in that inner view.
      parent = taxModeChipLayout;
      id = R.id.tax_mode_automated;
      LinearLayout taxModeAutomated = ViewBindings.findChildViewById(taxModeChipLayout, id);
      if (taxModeAutomated == null) {
        break missingId;
      }

      id = R.id.tax_mode_automated_text;
      RobotoRegularTextView taxModeAutomatedText = ViewBindings.findChildViewById(taxModeChipLayout, id);
      if (taxModeAutomatedText == null) {
        break missingId;
      }

      id = R.id.tax_mode_manual;
      LinearLayout taxModeManual = ViewBindings.findChildViewById(taxModeChipLayout, id);
      if (taxModeManual == null) {
        break missingId;
      }

      id = R.id.tax_mode_manual_text;
      RobotoRegularTextView taxModeManualText = ViewBindings.findChildViewById(taxModeChipLayout, id);
      if (taxModeManualText == null) {
        break missingId;
      }

      // The chip row is bound first because TaxModeBinding takes it as an argument.
      ContactType binding_taxModeChipLayout = new ContactType((LinearLayout) taxModeChipLayout, taxModeAutomated,
          taxModeAutomatedText, taxModeManual, taxModeManualText);
      TaxModeBinding binding_taxModeLayout = new TaxModeBinding((ConstraintLayout) taxModeLayout,
          binding_taxModeChipLayout);

      // Resetting here matters after the two-level descent above; without it a later miss would be
      // named through taxModeChipLayout.
      parent = rootView;
      id = R.id.tax_override_before_discount;
      View taxOverrideBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (taxOverrideBeforeDiscount == null) {
        break missingId;
      }
      // Only the include's root is checked here; its children are resolved by
      // TaxOverrideBinding.bind on the found view, and anything that method throws propagates out
      // of this one unchanged.
      TaxOverrideBinding binding_taxOverrideBeforeDiscount = TaxOverrideBinding.bind(taxOverrideBeforeDiscount);

      id = R.id.tax_override_info_layout;
      View taxOverrideInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxOverrideInfoLayout == null) {
        break missingId;
      }
      // A second TaxOverrideBinding over tax_override_info_layout; the two share a class but not
      // views.
      TaxOverrideBinding binding_taxOverrideInfo = TaxOverrideBinding.bind(taxOverrideInfoLayout);

      id = R.id.tax_split_info_layout;
      LinearLayout taxSplitInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxSplitInfoLayout == null) {
        break missingId;
      }

      id = R.id.tax_split_up_info;
      RobotoMediumTextView taxSplitUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (taxSplitUpInfo == null) {
        break missingId;
      }

      id = R.id.tds_label;
      LinearLayout tdsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tdsLabel == null) {
        break missingId;
      }

      id = R.id.tds_line_item_level;
      LinearLayout tdsLineItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (tdsLineItemLevel == null) {
        break missingId;
      }

      id = R.id.total;
      RobotoMediumTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_text;
      RobotoMediumTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.transaction_tcs_layout;
      View transactionTcsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionTcsLayout == null) {
        break missingId;
      }
      // Same pattern as the tax override includes: presence is checked here, and the children are
      // bound by TdsTcsTaxBinding.bind.
      TdsTcsTaxBinding binding_transactionTcs = TdsTcsTaxBinding.bind(transactionTcsLayout);

      id = R.id.transaction_tds_layout;
      View transactionTdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionTdsLayout == null) {
        break missingId;
      }
      TdsTcsTaxBinding binding_transactionTds = TdsTcsTaxBinding.bind(transactionTdsLayout);

      // The three unbilled text views and their two layouts are all required directly under the
      // outer tree.
      id = R.id.unbilled_bills;
      RobotoRegularTextView unbilledBills = ViewBindings.findChildViewById(rootView, id);
      if (unbilledBills == null) {
        break missingId;
      }

      id = R.id.unbilled_expenses;
      RobotoRegularTextView unbilledExpenses = ViewBindings.findChildViewById(rootView, id);
      if (unbilledExpenses == null) {
        break missingId;
      }

      id = R.id.unbilled_projects;
      RobotoRegularTextView unbilledProjects = ViewBindings.findChildViewById(rootView, id);
      if (unbilledProjects == null) {
        break missingId;
      }

      id = R.id.unbilled_projects_layout;
      LinearLayout unbilledProjectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (unbilledProjectsLayout == null) {
        break missingId;
      }

      id = R.id.unbilled_transactions;
      LinearLayout unbilledTransactions = ViewBindings.findChildViewById(rootView, id);
      if (unbilledTransactions == null) {
        break missingId;
      }

      id = R.id.vat_basis_layout;
      View vatBasisLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatBasisLayout == null) {
        break missingId;
      }

      // vat_basis_layout must hold vat_basis_edit, vat_basis_label and vat_basis_value for bind to
      // continue.
      parent = vatBasisLayout;
      id = R.id.vat_basis_edit;
      ImageView vatBasisEdit = ViewBindings.findChildViewById(vatBasisLayout, id);
      if (vatBasisEdit == null) {
        break missingId;
      }

      id = R.id.vat_basis_label;
      RobotoRegularTextView vatBasisLabel = ViewBindings.findChildViewById(vatBasisLayout, id);
      if (vatBasisLabel == null) {
        break missingId;
      }

      id = R.id.vat_basis_value;
      RobotoMediumTextView vatBasisValue = ViewBindings.findChildViewById(vatBasisLayout, id);
      if (vatBasisValue == null) {
        break missingId;
      }

      // TaxBasisBinding receives the cast layout and vat_basis_value.
      TaxBasisBinding binding_vatBasis = new TaxBasisBinding((LinearLayout) vatBasisLayout, vatBasisValue);

      parent = rootView;
      id = R.id.voice_line_item_action_button;
      ImageView voiceLineItemActionButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceLineItemActionButton == null) {
        break missingId;
      }

      id = R.id.voice_line_item_button;
      ImageView voiceLineItemButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceLineItemButton == null) {
        break missingId;
      }

      // tax_separator is checked last, so its absence surfaces only when every earlier id
      // resolved.
      id = R.id.tax_separator;
      View taxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (taxSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout only now, so a
      // root of another class fails with ClassCastException after all children were found.
      // Argument order must mirror the constructor, since many neighbouring parameters share a
      // type.
      return new LineItemBinding3((LinearLayout) rootView, addLineItem, addLineItemActionsDivider,
          addLineItemActionsLayout, addLineItemDropdownTrigger, addLineItemLayout, addLineItemRow,
          addNewItemButton, adjustment, adjustmentInfo, adjustmentLayout,
          adjustmentText, binding_cisDeduction, binding_discountLayout,
          binding_indirectTdsDropDown, lineItem, lineItemScrollView, binding_lineItemsHeader,
          lineItemsLayout, loadingLayout, pmsBillsLayout, binding_recalcTax, roundOff,
          roundOffLayout, binding_shippingCharges, subLayouts, subTotal,
          taxAfterDiscount, taxBeforeDiscount, taxInclusiveText,
          binding_taxModeLayout, binding_taxOverrideBeforeDiscount, binding_taxOverrideInfo,
          taxSplitInfoLayout, taxSplitUpInfo, tdsLabel, tdsLineItemLevel, total, totalLayout,
          totalText, binding_transactionTcs, binding_transactionTds, unbilledBills, unbilledExpenses,
          unbilledProjects, unbilledProjectsLayout, unbilledTransactions, binding_vatBasis,
          voiceLineItemActionButton, voiceLineItemButton, taxSeparator);
    }
    // Resolves the name through parent, the view whose subtree was searched last; getResourceName
    // yields the full package:type/entry form.
    String missingId = parent.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException carrying the prefix and the resolved
    // name, for example one ending in id/tax_separator when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
