/*
 * Binds the views of the other-details fragment layout to typed fields and turns each included
 * layout into its own binding object. A caller gets an instance in one of two ways: from inflate,
 * which inflates the layout and then delegates to bind, or from bind directly on an existing root.
 * bind resolves twenty required ids in a fixed order, wraps each result in its binding class and
 * passes them all to the implementation subclass's constructor. The constructor also looks up one
 * optional section, which may be absent without error. The Details shown by the layout is held in
 * mDetails and supplied through setDetails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import databinding.ContainerBinding;

/**
 * Data-binding base for res/layout/fragment_other_details.xml, the other-details tab of a
 * transaction. It is abstract: FragmentOtherDetailsBindingImpl supplies setDetails, and the
 * included layouts arrive already bound through the constructor.
 */
public abstract class FragmentOtherDetailsBinding extends ViewDataBinding {
  /**
   * Starts null and nothing in this class assigns it, so it holds a value only after a subclass
   * stores one.
   */
  @Bindable public Details mDetails;

  /**
   * The bindings from here through actionsLayout are set once in the constructor, in the same
   * order as the ids array in bind. A field's position, its constructor parameter and its views
   * index must stay aligned whenever one is added or moved.
   */
  @NonNull
  public final HeaderTitleBinding headerTitle;

  @NonNull
  public final OtherDetailsAcceptBinding errorText;

  @NonNull
  public final OtherDetailsEditedAfterSignBinding editedAfterSignLayout;

  @NonNull
  public final OtherDetailsWhatsNextBinding whatsNextLayout;

  @NonNull
  public final AddressSectionBinding addressLayout;

  @NonNull
  public final DispatchAddressBinding dispatchAddressLayout;

  @NonNull
  public final ContainerBinding lineItemsContainer;

  @NonNull
  public final OtherDetailsVatSummaryBinding vatSummaryLayout;

  @NonNull
  public final OtherDetailsSectionBinding inventoryDetailsLayout;

  @NonNull
  public final OtherDetailsSectionBinding salesReceiptPaymentLayout;

  @NonNull
  public final OtherDetailsSectionBinding customFieldsLayout;

  @NonNull
  public final OtherDetailsSectionBinding imageDataLayout;

  /**
   * This is a custom view rather than a binding. bind casts views[12] to this type directly, so
   * the view under that id must be this class or the cast fails.
   */
  @NonNull
  public final ViewApprovalHistoryLayout approvalHistoryLayout;

  /**
   * Kept as a plain View, because bind passes views[13] through without wrapping it.
   */
  @NonNull
  public final View moreDetailsView;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final OtherDetailsBlockBinding retainerInvoiceStatusLayout;

  @NonNull
  public final OtherDetailsBlockBinding taxSummaryLayout;

  @NonNull
  public final OtherDetailsBlockBinding footerLayout;

  @NonNull
  public final OtherDetailsSummaryBinding summaryLayout;

  @NonNull
  public final OtherDetailsActionsBinding actionsLayout;

  /** The collapsible other details section (its fields and arrow). */
  @Nullable
  public final OtherDetailsSectionBinding otherDetailsSection;

  /**
   * component may be null, as it is when called from bind. Every other argument is stored as
   * given, without checks.
   */
  public FragmentOtherDetailsBinding(DataBindingComponent component, View view,
      HeaderTitleBinding headerTitle, OtherDetailsAcceptBinding errorText,
      OtherDetailsEditedAfterSignBinding editedAfterSignLayout,
      OtherDetailsWhatsNextBinding whatsNextLayout, AddressSectionBinding addressLayout,
      DispatchAddressBinding dispatchAddressLayout, ContainerBinding lineItemsContainer,
      OtherDetailsVatSummaryBinding vatSummaryLayout,
      OtherDetailsSectionBinding inventoryDetailsLayout,
      OtherDetailsSectionBinding salesReceiptPaymentLayout,
      OtherDetailsSectionBinding customFieldsLayout, OtherDetailsSectionBinding imageDataLayout,
      ViewApprovalHistoryLayout approvalHistoryLayout, View moreDetailsView,
      ProgressBarBinding progressBar, OtherDetailsBlockBinding retainerInvoiceStatusLayout,
      OtherDetailsBlockBinding taxSummaryLayout, OtherDetailsBlockBinding footerLayout,
      OtherDetailsSummaryBinding summaryLayout, OtherDetailsActionsBinding actionsLayout) {
    // The layout has no observable local fields.
    super((Object) component, view, 0);
    this.headerTitle = headerTitle;
    this.errorText = errorText;
    this.editedAfterSignLayout = editedAfterSignLayout;
    this.whatsNextLayout = whatsNextLayout;
    this.addressLayout = addressLayout;
    this.dispatchAddressLayout = dispatchAddressLayout;
    this.lineItemsContainer = lineItemsContainer;
    this.vatSummaryLayout = vatSummaryLayout;
    this.inventoryDetailsLayout = inventoryDetailsLayout;
    this.salesReceiptPaymentLayout = salesReceiptPaymentLayout;
    this.customFieldsLayout = customFieldsLayout;
    this.imageDataLayout = imageDataLayout;
    this.approvalHistoryLayout = approvalHistoryLayout;
    this.moreDetailsView = moreDetailsView;
    this.progressBar = progressBar;
    this.retainerInvoiceStatusLayout = retainerInvoiceStatusLayout;
    this.taxSummaryLayout = taxSummaryLayout;
    this.footerLayout = footerLayout;
    this.summaryLayout = summaryLayout;
    this.actionsLayout = actionsLayout;
    // Unlike the twenty required views, this one is optional. findViewById yields null when the
    // layout lacks the id, and the field is then left null instead of bind throwing.
    View otherDetailsSectionView = view.findViewById(R.id.other_details_section);
    this.otherDetailsSection = otherDetailsSectionView != null ? OtherDetailsSectionBinding.bind(otherDetailsSectionView) : null;
  }

  public abstract void setDetails(@Nullable Details details);

  @NonNull
  public static FragmentOtherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The view is
    // then added by hand, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_other_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each included layout by id and binds it; the first missing one is reported by its
   * resource name.
   */
  @NonNull
  public static FragmentOtherDetailsBinding bind(@NonNull View root) {
    // Position i here must match views[i] in the constructor call below. For example, position 8
    // is inventory_details_layout and becomes the inventoryDetailsLayout argument.
    int[] ids = {
        R.id.header_title, R.id.error_text, R.id.edited_after_sign_layout, R.id.whats_next_layout,
        R.id.address_layout, R.id.dispatch_address_layout, R.id.line_items_container,
        R.id.vat_summary_layout, R.id.inventory_details_layout, R.id.sales_receipt_payment_layout,
        R.id.custom_fields_layout, R.id.image_data_layout, R.id.approval_history_layout,
        R.id.more_details_view, R.id.progress_bar, R.id.retainer_invoice_status_layout,
        R.id.tax_summary_layout, R.id.footer_layout, R.id.summary_layout,
        R.id.actions_layout
    };
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches the descendants of root, not root itself.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first absent id, so only that one is reported by its resource
        // name, even if several are missing.
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Every lookup has succeeded by this point. The four section ids at positions 8 to 11 all bind
    // as OtherDetailsSectionBinding, and the data-binding component is passed as null.
    return new FragmentOtherDetailsBindingImpl(null, root,
        HeaderTitleBinding.bind(views[0]), OtherDetailsAcceptBinding.bind(views[1]),
        OtherDetailsEditedAfterSignBinding.bind(views[2]),
        OtherDetailsWhatsNextBinding.bind(views[3]), AddressSectionBinding.bind(views[4]),
        DispatchAddressBinding.bind(views[5]), ContainerBinding.bind(views[6]),
        OtherDetailsVatSummaryBinding.bind(views[7]), OtherDetailsSectionBinding.bind(views[8]),
        OtherDetailsSectionBinding.bind(views[9]), OtherDetailsSectionBinding.bind(views[10]),
        OtherDetailsSectionBinding.bind(views[11]), (ViewApprovalHistoryLayout) views[12],
        views[13], ProgressBarBinding.bind(views[14]), OtherDetailsBlockBinding.bind(views[15]),
        OtherDetailsBlockBinding.bind(views[16]), OtherDetailsBlockBinding.bind(views[17]),
        OtherDetailsSummaryBinding.bind(views[18]), OtherDetailsActionsBinding.bind(views[19]));
  }
}
