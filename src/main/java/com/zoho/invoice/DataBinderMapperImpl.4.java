package com.zoho.invoice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.f3_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.ItemBatchesLineItemBinding;
import app.databinding.ApprovalHistoryBinding;
import app.databinding.LargePaymentsDetailsLayoutBinding;
import app.databinding.ItemStockProcessingDetailsBinding;
import app.databinding.NotificationListItemBinding;
import app.databinding.PaymentDetailsBodyLayoutBinding;
import app.databinding.ItemCodeDetailsViewBinding;
import app.databinding.PaymentListItemBinding;
import app.databinding.FirstLvlAssociatedLineItemLayoutBinding;
import app.databinding.ManualJournalListItemBinding;
import app.databinding.PaymentDetailsHeaderLayoutBinding;
import app.databinding.ToolbarBinding;
import app.databinding.EstimateListItemBinding;
import app.databinding.InviteUserLayoutBinding;
import app.databinding.ContactBalanceIncludeBinding;
import app.databinding.DocumentsListItemBinding;
import app.databinding.FoldersListItemBinding;
import app.databinding.IncludedItemFormBinding;
import app.databinding.EInvoiceBinding;
import app.databinding.InvoiceClassicItemListBinding;
import app.databinding.ItemDetailsHeaderBinding;
import app.databinding.EwaybillListItemBinding;
import app.databinding.InvoiceListItemBinding;
import app.databinding.DebitNoteLineItemBinding;
import app.databinding.ItemDetailsLayoutBinding;
import app.databinding.ItemWarehouseOpeningStockLayoutBinding;
import app.databinding.DetailEntry;
import app.databinding.InvoicePaymentItemListBinding;
import app.databinding.LargeLandItemDetailsLayoutBinding;
import app.databinding.PaymentLinksDetailsLayoutBinding;
import app.databinding.IncludedBottomBarBinding;
import app.databinding.ItemWarehouseOpeningStockLineItemBinding;
import app.databinding.LargeLandPaymentLinksDetailsLayoutBinding;
import app.databinding.InvoicesLineItemBinding;
import app.databinding.RaltaTraListItemBinding;
import app.databinding.ItemNameWithKitChipLayoutBinding;
import app.databinding.ItemsListItemBinding;
import app.databinding.PaymentMadeListItemBinding;
import app.databinding.ItemAssociateRaltaTraListBinding;
import app.databinding.ItemOtherDetailsBinding2;
import app.databinding.InviteUserContactDetailsBinding;
import app.databinding.ItemAssociatedCnListBinding;
import app.databinding.ListFooterProgressbarBinding;
import app.databinding.ExpenseNormalListItemBinding;
import app.databinding.LateFeeInvoiceLineItemsBinding;
import app.databinding.ItemAssociatedInvoiceListBinding;
import app.databinding.PaymentReceivedListItemBinding;
import app.databinding.OrganizationListItemBinding;
import app.databinding.AssociatedLineItemBinding;
import app.databinding.ItemAssociatedRecurringInvListBinding;
import app.databinding.ItemSelectionLineItemLayoutBinding;
import app.databinding.PaymentRetainerLineItemBinding;
import app.databinding.DetailsToolbarBinding;
import app.databinding.ItemAssociatedSalesReceiptListBinding;
import app.databinding.SerialNumberItemBinding;
import app.databinding.PaymentDetailsBinding2;
import app.databinding.DetailsToolbarBinding2;
import app.databinding.ProgressBarBinding;
import app.databinding.ExpensesListItemBinding;
import app.databinding.ItemBatchStorageListLayoutBinding;
import app.databinding.ItemStockDetailLayoutBinding;
import app.databinding.StockItemBinding;
import app.databinding.BillListItemBinding;
import app.databinding.PaymentsDetailsLayoutBinding2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import com.zoho.invoice.views.CustomInfoNote;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

import app.databinding.AutocompleteBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DEBITNOTELINEITEM = 51;

  private static final int LAYOUT_DELIVERYCHALLANLISTITEM = 52;

  private static final int LAYOUT_DETAILSTOOLBAR = 53;

  private static final int LAYOUT_DOCUMENTSLISTITEM = 54;

  private static final int LAYOUT_ESTIMATELISTITEM = 55;

  private static final int LAYOUT_EWAYBILLLISTITEM = 56;

  private static final int LAYOUT_EXPENSENORMALLISTITEM = 57;

  private static final int LAYOUT_EXPENSESLISTITEM = 58;

  private static final int LAYOUT_FIRSTLVLASSOCIATEDLINEITEMLAYOUT = 59;

  private static final int LAYOUT_FOLDERSLISTITEM = 60;

  private static final int LAYOUT_INVITEUSERLAYOUT = 61;

  private static final int LAYOUT_INVOICECLASSICITEMLIST = 62;

  private static final int LAYOUT_INVOICEPAYMENTITEMLIST = 63;

  private static final int LAYOUT_INVOICESLINEITEM = 64;

  private static final int LAYOUT_ITEMASSOCIATEDELIVERYCHALLANLIST = 65;

  private static final int LAYOUT_ITEMASSOCIATEDCNLIST = 66;

  private static final int LAYOUT_ITEMASSOCIATEDINVOICELIST = 67;

  private static final int LAYOUT_ITEMASSOCIATEDRECURRINGINVLIST = 68;

  private static final int LAYOUT_ITEMASSOCIATEDSALESRECEIPTLIST = 69;

  private static final int LAYOUT_ITEMBATCHSTORAGELISTLAYOUT = 70;

  private static final int LAYOUT_ITEMBATCHESLINEITEM = 71;

  private static final int LAYOUT_ITEMCODEDETAILSVIEW = 72;

  private static final int LAYOUT_ITEMDETAILSHEADER = 73;

  private static final int LAYOUT_ITEMDETAILSLAYOUT = 74;

  private static final int LAYOUT_ITEMNAMEWITHKITCHIPLAYOUT = 75;

  private static final int LAYOUT_ITEMOTHERDETAILS = 76;

  private static final int LAYOUT_ITEMSELECTIONLINEITEMLAYOUT = 77;

  private static final int LAYOUT_ITEMSERIALNUMBERSLINEITEM = 78;

  private static final int LAYOUT_ITEMSTOCKDETAILLAYOUT = 79;

  private static final int LAYOUT_ITEMSTOCKPROCESSINGDETAILS = 80;

  private static final int LAYOUT_ITEMWAREHOUSEOPENINGSTOCKLAYOUT = 81;

  private static final int LAYOUT_ITEMWAREHOUSEOPENINGSTOCKLINEITEM = 82;

  private static final int LAYOUT_ITEMSLISTITEM = 83;

  private static final int LAYOUT_LATEFEEINVOICELINEITEMS = 84;

  private static final int LAYOUT_LINEITEMDETAILSLAYOUT = 85;

  private static final int LAYOUT_LISTFOOTERPROGRESSBAR = 86;

  private static final int LAYOUT_MANUALJOURNALLISTITEM = 87;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 88;

  private static final int LAYOUT_ORGANIZATIONLISTITEM = 89;

  private static final int LAYOUT_PAYMENTBILLSLINEITEM = 90;

  private static final int LAYOUT_PAYMENTDETAILSBODYLAYOUT = 91;

  private static final int LAYOUT_PAYMENTDETAILSHEADERLAYOUT = 92;

  private static final int LAYOUT_PAYMENTINVOICESLINEITEM = 93;

  private static final int LAYOUT_PAYMENTLINKSDETAILSLAYOUT = 94;

  private static final int LAYOUT_PAYMENTMADELISTITEM = 95;

  private static final int LAYOUT_PAYMENTRECEIVEDLISTITEM = 96;

  private static final int LAYOUT_PAYMENTRETAINERLINEITEM = 97;

  private static final int LAYOUT_PAYMENTSUBDETAILS = 98;

  private static final int LAYOUT_PAYMENTSDETAILSLAYOUT = 99;

  private static final int LAYOUT_PAYMENTSLINEITEM = 100;

  /**
   * Creates the binding for the layout ids 51 to 100 after checking the view's tag;
   * returns null for any other id.
   */
  public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
    // For every id handled here, a tag other than the exact expected string throws
    // IllegalArgumentException, and only an unknown id returns null. Each accepted tag is the
    // resource folder, a slash, the layout name and the suffix "_0". A variant of the same layout
    // in another folder carries a different prefix and needs its own branch.
    switch(layoutId) {
      case  LAYOUT_DEBITNOTELINEITEM: {
        // equals is called on the literal, so a null tag only fails the match and ends in the
        // exception below rather than a NullPointerException.
        if ("layout/debit_note_line_item_0".equals(tag)) {
          // No views are mapped here. The binding is built from the root view and the component
          // alone.
          return new DebitNoteLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for debit_note_line_item is invalid. Received: "));
      }
      case  LAYOUT_DELIVERYCHALLANLISTITEM: {
        if ("layout/delivery_challan_list_item_0".equals(tag)) {
          return new RaltaTraListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for delivery_challan_list_item is invalid. Received: "));
      }
      case  LAYOUT_DETAILSTOOLBAR: {
        if ("layout/details_toolbar_0".equals(tag)) {
          // The count argument is the length of the returned array, so every index read below must
          // be smaller. Here the count is 2, so only indices 0 and 1 are valid. Null for both
          // tables means no included layouts and no id-only views are looked for.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          // Each slot is cast to the type the layout has at that index. A layout change that moves
          // or retypes a view makes these casts throw ClassCastException.
          RobotoMediumTextView titleView = (RobotoMediumTextView) bindings[1];
          Toolbar toolbar = (Toolbar) bindings[0];
          DetailsToolbarBinding2 binding = new DetailsToolbarBinding2(component, view, titleView, toolbar);
          // -1L has all 64 bits set, so on the first execution every binding expression counts as
          // changed.
          binding.mDirtyFlags = -1L;
          // mapBindings finds views through these tags, so they can only be cleared after mapping
          // has run.
          binding.titleView.setTag(null);
          binding.toolbar.setTag(null);
          // Stores this binding on the root view so it can later be retrieved from that view.
          binding.setRootTag(view);
          // Requests a rebind, so the expressions are evaluated against the flags set above.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for details_toolbar is invalid. Received: "));
      }
      case  LAYOUT_DOCUMENTSLISTITEM: {
        if ("layout/documents_list_item_0".equals(tag)) {
          Object viewsWithIds = DocumentsListItemBinding.sViewsWithIds;
          // Views listed in sViewsWithIds are found by id and share the 9-entry array with the
          // tagged views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, DocumentsListItemBinding.sViewsWithIds);
          AppCompatImageView iconView = (AppCompatImageView) bindings[3];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          RobotoMediumTextView titleView = (RobotoMediumTextView) bindings[1];
          AppCompatImageView previewIcon = (AppCompatImageView) bindings[7];
          LinearLayout detailsLayout = (LinearLayout) bindings[5];
          AppCompatImageView moreIcon = (AppCompatImageView) bindings[8];
          RobotoMediumTextView statusView = (RobotoMediumTextView) bindings[6];
          RobotoRegularTextView subtitleView = (RobotoRegularTextView) bindings[2];
          RobotoRegularTextView infoView = (RobotoRegularTextView) bindings[4];
          // The constructor takes views in its own order, not slot order. titleView and statusView
          // share a type, so swapping them still compiles but binds the wrong view.
          DocumentsListItemBinding binding = new DocumentsListItemBinding(component, view, iconView, rootLayout, titleView,
              detailsLayout, statusView, subtitleView, infoView);
          binding.mDirtyFlags = -1L;
          binding.iconView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.titleView.setTag(null);
          binding.detailsLayout.setTag(null);
          binding.statusView.setTag(null);
          binding.subtitleView.setTag(null);
          binding.infoView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for documents_list_item is invalid. Received: "));
      }
      case  LAYOUT_ESTIMATELISTITEM: {
        if ("layout/estimate_list_item_0".equals(tag)) {
          return new EstimateListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for estimate_list_item is invalid. Received: "));
      }
      case  LAYOUT_EWAYBILLLISTITEM: {
        if ("layout/ewaybill_list_item_0".equals(tag)) {
          Object viewsWithIds = EwaybillListItemBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, EwaybillListItemBinding.sViewsWithIds);
          RobotoMediumTextView titleView = (RobotoMediumTextView) bindings[1];
          RobotoRegularTextView subtitleView = (RobotoRegularTextView) bindings[2];
          AppCompatImageView moreIcon = (AppCompatImageView) bindings[8];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ImageView statusIcon = (ImageView) bindings[7];
          RobotoRegularTextView dateView = (RobotoRegularTextView) bindings[5];
          RobotoMediumTextView amountView = (RobotoMediumTextView) bindings[6];
          RobotoMediumTextView numberView = (RobotoMediumTextView) bindings[4];
          RobotoRegularTextView statusView = (RobotoRegularTextView) bindings[3];
          // titleView, amountView and numberView share a type. The argument order must follow the
          // constructor, because a swap compiles silently.
          EwaybillListItemBinding binding = new EwaybillListItemBinding(component, view, titleView, subtitleView, rootLayout,
              statusIcon, dateView, amountView, numberView, statusView);
          binding.mDirtyFlags = -1L;
          binding.titleView.setTag(null);
          binding.subtitleView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.statusIcon.setTag(null);
          binding.dateView.setTag(null);
          binding.amountView.setTag(null);
          binding.numberView.setTag(null);
          binding.statusView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for ewaybill_list_item is invalid. Received: "));
      }
      case  LAYOUT_EXPENSENORMALLISTITEM: {
        if ("layout/expense_normal_list_item_0".equals(tag)) {
          Object viewsWithIds = ExpenseNormalListItemBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ExpenseNormalListItemBinding.sViewsWithIds);
          RobotoBoldTextView titleView = (RobotoBoldTextView) bindings[1];
          RobotoRegularTextView statusView = (RobotoRegularTextView) bindings[5];
          RobotoRegularTextView dateView = (RobotoRegularTextView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ImageView attachmentIcon = (ImageView) bindings[6];
          RobotoMediumTextView nameView = (RobotoMediumTextView) bindings[3];
          RobotoBoldTextView amountView = (RobotoBoldTextView) bindings[4];
          ExpenseNormalListItemBinding binding = new ExpenseNormalListItemBinding(component, view, titleView, statusView,
              dateView, rootLayout, nameView, amountView);
          binding.mDirtyFlags = -1L;
          binding.titleView.setTag(null);
          binding.statusView.setTag(null);
          binding.dateView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.nameView.setTag(null);
          binding.amountView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for expense_normal_list_item is invalid. Received: "));
      }
      case  LAYOUT_EXPENSESLISTITEM: {
        if ("layout/expenses_list_item_0".equals(tag)) {
          // With no ids table, all six slots come from tagged views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ImageView attachmentIcon = (ImageView) bindings[5];
          RobotoMediumTextView amountView = (RobotoMediumTextView) bindings[2];
          RobotoMediumTextView titleView = (RobotoMediumTextView) bindings[1];
          RobotoRegularTextView dateView = (RobotoRegularTextView) bindings[3];
          RobotoSlabRegularTextView statusView = (RobotoSlabRegularTextView) bindings[4];
          ExpensesListItemBinding binding = new ExpensesListItemBinding(component, view, rootLayout, attachmentIcon,
              amountView, titleView, dateView, statusView);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.attachmentIcon.setTag(null);
          binding.amountView.setTag(null);
          binding.titleView.setTag(null);
          binding.dateView.setTag(null);
          binding.statusView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for expenses_list_item is invalid. Received: "));
      }
      case  LAYOUT_FIRSTLVLASSOCIATEDLINEITEMLAYOUT: {
        if ("layout/first_lvl_associated_line_item_layout_0".equals(tag)) {
          Object includes = FirstLvlAssociatedLineItemLayoutBinding.sIncludes;
          // sIncludes describes the included layouts. Slot 2 therefore receives the include's
          // binding object rather than a view, which is why it is cast to a binding class.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5,
              FirstLvlAssociatedLineItemLayoutBinding.sIncludes, FirstLvlAssociatedLineItemLayoutBinding.sViewsWithIds);
          RecyclerView lineItemsList = (RecyclerView) bindings[4];
          View divider = (View) bindings[3];
          AssociatedLineItemBinding associatedLineItem = (AssociatedLineItemBinding) bindings[2];
          CardView cardView = (CardView) bindings[0];
          FirstLvlAssociatedLineItemLayoutBinding binding = new FirstLvlAssociatedLineItemLayoutBinding(component, view,
              lineItemsList, divider, associatedLineItem, cardView);
          binding.mDirtyFlags = -1L;
          // The included binding is registered as a child so it is rebound together with this one.
          binding.setContainedBinding(binding.associatedLineItem);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for first_lvl_associated_line_item_layout is invalid. Received: "));
      }
      case  LAYOUT_FOLDERSLISTITEM: {
        if ("layout/folders_list_item_0".equals(tag)) {
          return new FoldersListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for folders_list_item is invalid. Received: "));
      }
      case  LAYOUT_INVITEUSERLAYOUT: {
        if ("layout/invite_user_layout_0".equals(tag)) {
          Object includes = InviteUserLayoutBinding.sIncludes;
          // Ten slots, indices 0 to 9. Slots 3, 4 and 5 hold included roots that are bound below
          // with static bind calls, while slot 6 already holds a binding object.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, InviteUserLayoutBinding.sIncludes,
              InviteUserLayoutBinding.sViewsWithIds);
          RobotoRegularTextView noteText = (RobotoRegularTextView) bindings[9];
          EInvoiceBinding eInvoiceLayout = (EInvoiceBinding) bindings[6];
          CustomInfoNote infoNote = (CustomInfoNote) bindings[8];
          InsetAwareScrollView scrollView = (InsetAwareScrollView) bindings[7];
          CardView cardView = (CardView) bindings[2];
          Object progressBarView = bindings[4];
          // An include missing from the inflated view leaves its slot null, and the field is then
          // null rather than an exception.
          ProgressBarBinding progressBar = progressBarView != null ? ProgressBarBinding.bind((View) progressBarView) : null;
          Object toolbarView = bindings[3];
          ToolbarBinding toolbar = toolbarView != null ? ToolbarBinding.bind((View) toolbarView) : null;
          Object contactDetailsView = bindings[5];
          InviteUserContactDetailsBinding contactDetails;
          // Two labeled blocks control the flow. Success breaks out of contactDetailsLookup, which
          // skips both the throw and the null assignment. A missing child breaks out of
          // missingView into the throw.
          contactDetailsLookup: {
            if (contactDetailsView != null) {
              View contactRoot = (View) contactDetailsView;
              // missingId is set before each lookup, so at any break it holds the id of the view
              // that was not found, and the message below names exactly that view.
              int missingId;
              // Every required child view is looked up in turn; the first one missing ends the lookup.
              missingView: {
                // Every id in this chain is required, including ids whose views never reach the
                // constructor. Removing any of them from the included layout makes binding throw,
                // and because the order is fixed, only the first absent one is reported.
                missingId = R.id.address_layout;
                LinearLayout addressLayout = ViewBindings.findChildViewById(contactRoot, R.id.address_layout);
                if (addressLayout == null) {
                  break missingView;
                }
                missingId = R.id.address_text;
                RobotoRegularTextView addressText = ViewBindings.findChildViewById(contactRoot, R.id.address_text);
                if (addressText == null) {
                  break missingView;
                }
                missingId = R.id.address_value;
                RobotoRegularEditText addressValue = ViewBindings.findChildViewById(contactRoot, R.id.address_value);
                if (addressValue == null) {
                  break missingView;
                }
                missingId = R.id.email_address_text;
                MandatoryRegularTextView emailAddressText = ViewBindings.findChildViewById(contactRoot,
                    R.id.email_address_text);
                if (emailAddressText == null) {
                  break missingView;
                }
                missingId = R.id.email_autocomplete_layout;
                View emailAutocompleteView = ViewBindings.findChildViewById(contactRoot, R.id.email_autocomplete_layout);
                if (emailAutocompleteView == null) {
                  break missingView;
                }
                // The null check runs before bind, so bind only ever receives a view that was
                // actually found.
                AutocompleteBinding emailAutocomplete = AutocompleteBinding.bind(emailAutocompleteView);
                missingId = R.id.email_divider;
                View emailDividerView = ViewBindings.findChildViewById(contactRoot, R.id.email_divider);
                if (emailDividerView == null) {
                  break missingView;
                }
                ContactBalanceIncludeBinding emailDivider = ContactBalanceIncludeBinding.bind(emailDividerView);
                missingId = R.id.email_helpText;
                ImageView emailHelpText = ViewBindings.findChildViewById(contactRoot, R.id.email_helpText);
                if (emailHelpText == null) {
                  break missingView;
                }
                missingId = R.id.email_value;
                RobotoRegularEditText emailValue = ViewBindings.findChildViewById(contactRoot, R.id.email_value);
                if (emailValue == null) {
                  break missingView;
                }
                missingId = R.id.etims_additional_details_layout;
                LinearLayout etimsAdditionalDetailsLayout = ViewBindings.findChildViewById(contactRoot,
                    R.id.etims_additional_details_layout);
                if (etimsAdditionalDetailsLayout == null) {
                  break missingView;
                }
                missingId = R.id.etims_address_additional_details_icon;
                ImageView etimsAddressAdditionalDetailsIcon = ViewBindings.findChildViewById(contactRoot,
                    R.id.etims_address_additional_details_icon);
                if (etimsAddressAdditionalDetailsIcon == null) {
                  break missingView;
                }
                missingId = R.id.etims_remarks_additional_details_icon;
                ImageView etimsRemarksAdditionalDetailsIcon = ViewBindings.findChildViewById(contactRoot,
                    R.id.etims_remarks_additional_details_icon);
                if (etimsRemarksAdditionalDetailsIcon == null) {
                  break missingView;
                }
                missingId = R.id.mobile_helpText;
                ImageView mobileHelpText = ViewBindings.findChildViewById(contactRoot, R.id.mobile_helpText);
                if (mobileHelpText == null) {
                  break missingView;
                }
                missingId = R.id.name_autocomplete_layout;
                View nameAutocompleteView = ViewBindings.findChildViewById(contactRoot, R.id.name_autocomplete_layout);
                if (nameAutocompleteView == null) {
                  break missingView;
                }
                AutocompleteBinding nameAutocomplete = AutocompleteBinding.bind(nameAutocompleteView);
                missingId = R.id.name_divider;
                View nameDividerView = ViewBindings.findChildViewById(contactRoot, R.id.name_divider);
                if (nameDividerView == null) {
                  break missingView;
                }
                ContactBalanceIncludeBinding nameDivider = ContactBalanceIncludeBinding.bind(nameDividerView);
                missingId = R.id.name_text;
                MandatoryRegularTextView nameText = ViewBindings.findChildViewById(contactRoot, R.id.name_text);
                if (nameText == null) {
                  break missingView;
                }
                missingId = R.id.name_value;
                RobotoRegularEditText nameValue = ViewBindings.findChildViewById(contactRoot, R.id.name_value);
                if (nameValue == null) {
                  break missingView;
                }
                missingId = R.id.phone_layout;
                LinearLayout phoneLayout = ViewBindings.findChildViewById(contactRoot, R.id.phone_layout);
                if (phoneLayout == null) {
                  break missingView;
                }
                missingId = R.id.phone_number_layout;
                MobileNumWithCountryCodeLayout phoneNumberLayout = ViewBindings.findChildViewById(contactRoot,
                    R.id.phone_number_layout);
                if (phoneNumberLayout == null) {
                  break missingView;
                }
                missingId = R.id.phone_text;
                RobotoRegularTextView phoneText = ViewBindings.findChildViewById(contactRoot, R.id.phone_text);
                if (phoneText == null) {
                  break missingView;
                }
                missingId = R.id.remarks_layout;
                LinearLayout remarksLayout = ViewBindings.findChildViewById(contactRoot, R.id.remarks_layout);
                if (remarksLayout == null) {
                  break missingView;
                }
                missingId = R.id.remarks_text;
                RobotoRegularTextView remarksText = ViewBindings.findChildViewById(contactRoot, R.id.remarks_text);
                if (remarksText == null) {
                  break missingView;
                }
                missingId = R.id.remarks_value;
                RobotoRegularEditText remarksValue = ViewBindings.findChildViewById(contactRoot, R.id.remarks_value);
                if (remarksValue == null) {
                  break missingView;
                }
                missingId = R.id.super_admin_user_role_text;
                RobotoMediumTextView superAdminUserRoleText = ViewBindings.findChildViewById(contactRoot,
                    R.id.super_admin_user_role_text);
                if (superAdminUserRoleText == null) {
                  break missingView;
                }
                missingId = R.id.user_badge;
                ImageView userBadge = ViewBindings.findChildViewById(contactRoot, R.id.user_badge);
                if (userBadge == null) {
                  break missingView;
                }
                // The included root must itself be a LinearLayout or this cast throws
                // ClassCastException. The cast sits in the middle of the chain, so a view missing
                // earlier in the order is reported first.
                LinearLayout contactRootLayout = (LinearLayout) contactRoot;
                missingId = R.id.user_mobile_description;
                RobotoRegularTextView userMobileDescription = ViewBindings.findChildViewById(contactRoot,
                    R.id.user_mobile_description);
                if (userMobileDescription == null) {
                  break missingView;
                }
                missingId = R.id.user_mobilenumber_spinner;
                Spinner userMobileNumberSpinner = ViewBindings.findChildViewById(contactRoot, R.id.user_mobilenumber_spinner);
                if (userMobileNumberSpinner == null) {
                  break missingView;
                }
                missingId = R.id.user_name_description;
                RobotoRegularTextView userNameDescription = ViewBindings.findChildViewById(contactRoot,
                    R.id.user_name_description);
                if (userNameDescription == null) {
                  break missingView;
                }
                missingId = R.id.user_role_description;
                RobotoRegularTextView userRoleDescription = ViewBindings.findChildViewById(contactRoot,
                    R.id.user_role_description);
                if (userRoleDescription == null) {
                  break missingView;
                }
                missingId = R.id.user_role_layout;
                LinearLayout userRoleLayout = ViewBindings.findChildViewById(contactRoot, R.id.user_role_layout);
                if (userRoleLayout == null) {
                  break missingView;
                }
                missingId = R.id.user_role_readonly_layout;
                LinearLayout userRoleReadonlyLayout = ViewBindings.findChildViewById(contactRoot,
                    R.id.user_role_readonly_layout);
                if (userRoleReadonlyLayout == null) {
                  break missingView;
                }
                missingId = R.id.user_role_spinner;
                Spinner userRoleSpinner = ViewBindings.findChildViewById(contactRoot, R.id.user_role_spinner);
                if (userRoleSpinner == null) {
                  break missingView;
                }
                missingId = R.id.user_role_text;
                RobotoRegularTextView userRoleText = ViewBindings.findChildViewById(contactRoot, R.id.user_role_text);
                if (userRoleText == null) {
                  break missingView;
                }
                missingId = R.id.user_role_value;
                RobotoRegularTextView userRoleValue = ViewBindings.findChildViewById(contactRoot, R.id.user_role_value);
                if (userRoleValue == null) {
                  break missingView;
                }
                contactDetails = new InviteUserContactDetailsBinding(contactRootLayout, addressValue, emailAutocomplete,
                    emailDivider, emailHelpText, emailValue, etimsAdditionalDetailsLayout,
                    etimsAddressAdditionalDetailsIcon, etimsRemarksAdditionalDetailsIcon, mobileHelpText,
                    nameAutocomplete, nameDivider, nameValue, phoneLayout, phoneNumberLayout, remarksValue,
                    userMobileDescription, userMobileNumberSpinner, userNameDescription, userRoleDescription,
                    userRoleReadonlyLayout, userRoleSpinner, userRoleValue);
                break contactDetailsLookup;
              }
              // getResourceName turns the int id into its full name for the message, for example
              // "<package>:id/user_role_value", so the failure names the view rather than a
              // number.
              String message = "Missing required view with ID: "
                  .concat(contactRoot.getResources().getResourceName(missingId));
              // A missing required child is reported as NullPointerException, not as the
              // IllegalArgumentException used for a bad tag; callers catching one will not see the
              // other.
              throw new NullPointerException(message);
            }
            // Reached only when slot 5 was null. An absent contact-details include gives a null
            // field instead of an exception.
            contactDetails = null;
          }
          // progressBar, toolbar and contactDetails may each be null at this point.
          InviteUserLayoutBinding binding = new InviteUserLayoutBinding(component, view, noteText, eInvoiceLayout, infoNote,
              scrollView, cardView, progressBar, toolbar, contactDetails);
          binding.mDirtyFlags = -1L;
          // Of the four includes, only slot 6 is registered as contained. The other three were
          // bound through static bind calls above.
          binding.setContainedBinding(binding.eInvoiceLayout);
          binding.cardView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for invite_user_layout is invalid. Received: "));
      }
      case  LAYOUT_INVOICECLASSICITEMLIST: {
        if ("layout/invoice_classic_item_list_0".equals(tag)) {
          return new InvoiceClassicItemListBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for invoice_classic_item_list is invalid. Received: "));
      }
      case  LAYOUT_INVOICEPAYMENTITEMLIST: {
        if ("layout/invoice_payment_item_list_0".equals(tag)) {
          Object viewsWithIds = InvoicePaymentItemListBinding.sViewsWithIds;
          // Sixteen slots, indices 0 to 15. The three edit fields share a type, as do most text
          // views, so the constructor arguments must keep the binding's declared order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, InvoicePaymentItemListBinding.sViewsWithIds);
          RobotoRegularEditText paymentInput = (RobotoRegularEditText) bindings[9];
          RobotoRegularEditText amountInput = (RobotoRegularEditText) bindings[8];
          RobotoRegularTextView balanceLabel = (RobotoRegularTextView) bindings[6];
          RobotoRegularTextView balanceValue = (RobotoRegularTextView) bindings[7];
          LinearLayout summaryLayout = (LinearLayout) bindings[13];
          RobotoRegularTextView summaryText = (RobotoRegularTextView) bindings[15];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          RobotoRegularTextView invoiceNumber = (RobotoRegularTextView) bindings[2];
          View divider = (View) bindings[1];
          RobotoRegularTextView invoiceDate = (RobotoRegularTextView) bindings[4];
          RobotoRegularTextView dueDateValue = (RobotoRegularTextView) bindings[12];
          LinearLayout footerLayout = (LinearLayout) bindings[14];
          RobotoRegularTextView invoiceAmount = (RobotoRegularTextView) bindings[5];
          RobotoRegularTextView dueDateLabel = (RobotoRegularTextView) bindings[3];
          RobotoRegularEditText discountInput = (RobotoRegularEditText) bindings[11];
          LinearLayout discountLayout = (LinearLayout) bindings[10];
          InvoicePaymentItemListBinding binding = new InvoicePaymentItemListBinding(component, view, paymentInput,
              amountInput, balanceLabel, balanceValue, rootLayout, invoiceNumber, divider, invoiceDate, dueDateValue,
              invoiceAmount, dueDateLabel, discountInput, discountLayout);
          binding.mDirtyFlags = -1L;
          binding.paymentInput.setTag(null);
          binding.amountInput.setTag(null);
          binding.balanceLabel.setTag(null);
          binding.balanceValue.setTag(null);
          binding.rootLayout.setTag(null);
          binding.invoiceNumber.setTag(null);
          binding.divider.setTag(null);
          binding.invoiceDate.setTag(null);
          binding.dueDateValue.setTag(null);
          binding.invoiceAmount.setTag(null);
          binding.dueDateLabel.setTag(null);
          binding.discountInput.setTag(null);
          binding.discountLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for invoice_payment_item_list is invalid. Received: "));
      }
      case  LAYOUT_INVOICESLINEITEM: {
        if ("layout/invoices_line_item_0".equals(tag)) {
          return new InvoicesLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for invoices_line_item is invalid. Received: "));
      }
      case  LAYOUT_ITEMASSOCIATEDELIVERYCHALLANLIST: {
        if ("layout/item_associate_raltatra_list_0".equals(tag)) {
          return new ItemAssociateRaltaTraListBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_associate_raltatra_list is invalid. Received: "));
      }
      case  LAYOUT_ITEMASSOCIATEDCNLIST: {
        if ("layout/item_associated_cn_list_0".equals(tag)) {
          return new ItemAssociatedCnListBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_associated_cn_list is invalid. Received: "));
      }
      case  LAYOUT_ITEMASSOCIATEDINVOICELIST: {
        if ("layout/item_associated_invoice_list_0".equals(tag)) {
          return new ItemAssociatedInvoiceListBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_associated_invoice_list is invalid. Received: "));
      }
      case  LAYOUT_ITEMASSOCIATEDRECURRINGINVLIST: {
        if ("layout/item_associated_recurring_inv_list_0".equals(tag)) {
          return new ItemAssociatedRecurringInvListBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_associated_recurring_inv_list is invalid. Received: "));
      }
      case  LAYOUT_ITEMASSOCIATEDSALESRECEIPTLIST: {
        if ("layout/item_associated_sales_receipt_list_0".equals(tag)) {
          return new ItemAssociatedSalesReceiptListBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_associated_sales_receipt_list is invalid. Received: "));
      }
      case  LAYOUT_ITEMBATCHSTORAGELISTLAYOUT: {
        if ("layout/item_batch_storage_list_layout_0".equals(tag)) {
          Object viewsWithIds = ItemBatchStorageListLayoutBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemBatchStorageListLayoutBinding.sViewsWithIds);
          RobotoRegularTextView titleView = (RobotoRegularTextView) bindings[1];
          RecyclerView storageList = (RecyclerView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ItemBatchStorageListLayoutBinding binding = new ItemBatchStorageListLayoutBinding(component, view, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_batch_storage_list_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMBATCHESLINEITEM: {
        if ("layout/item_batches_line_item_0".equals(tag)) {
          return new ItemBatchesLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_batches_line_item is invalid. Received: "));
      }
      case  LAYOUT_ITEMCODEDETAILSVIEW: {
        if ("layout/item_code_details_view_0".equals(tag)) {
          Object viewsWithIds = ItemCodeDetailsViewBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemCodeDetailsViewBinding.sViewsWithIds);
          RobotoRegularTextView codeValue = (RobotoRegularTextView) bindings[4];
          ImageView codeIcon = (ImageView) bindings[2];
          RobotoLightTextView codeLabel = (RobotoLightTextView) bindings[1];
          RobotoRegularTextView codeType = (RobotoRegularTextView) bindings[3];
          ItemCodeDetailsViewBinding binding = new ItemCodeDetailsViewBinding(component, view, codeValue, codeIcon,
              codeLabel, codeType);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_code_details_view is invalid. Received: "));
      }
      case  LAYOUT_ITEMDETAILSHEADER: {
        if ("layout/item_details_header_0".equals(tag)) {
          return new ItemDetailsHeaderBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_details_header is invalid. Received: "));
      }
      case  LAYOUT_ITEMDETAILSLAYOUT: {
        // Two variants of item_details_layout share this id. The large-land variant maps 10 slots
        // and has an empty-state view at slot 6, which pushes tabLayout, viewPager and the button
        // one slot later than in the default variant (button 9 instead of 8). Each branch must
        // keep its own indices. The two tags differ, so the order of the branches does not change
        // which one matches.
        if ("layout-large-land/item_details_layout_0".equals(tag)) {
          Object includes = LargeLandItemDetailsLayoutBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, LargeLandItemDetailsLayoutBinding.sIncludes,
              LargeLandItemDetailsLayoutBinding.sViewsWithIds);
          LinearLayout contentLayout = (LinearLayout) bindings[1];
          IncludedItemFormBinding itemForm = (IncludedItemFormBinding) bindings[5];
          FloatingActionButton actionButton = (FloatingActionButton) bindings[9];
          DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) bindings[4];
          // bottomBar and progressBar stay null when their include is absent from the inflated
          // view; nothing throws.
          IncludedBottomBarBinding bottomBar = null;
          Object bottomBarView = bindings[3];
          if (bottomBarView != null) {
            bottomBar = IncludedBottomBarBinding.bind((View) bottomBarView);
          }
          Object progressBarView = bindings[2];
          ProgressBarBinding progressBar;
          if (progressBarView != null) {
            progressBar = ProgressBarBinding.bind((View) progressBarView);
          } else {
            progressBar = null;
          }
          CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
          RobotoRegularTextView emptyView = (RobotoRegularTextView) bindings[6];
          TabLayout tabLayout = (TabLayout) bindings[7];
          ViewPager2 viewPager = (ViewPager2) bindings[8];
          LargeLandItemDetailsLayoutBinding binding = new LargeLandItemDetailsLayoutBinding(component, view, contentLayout,
              itemForm, actionButton, detailsToolbar, bottomBar, progressBar, rootLayout, emptyView, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          binding.setContainedBinding(binding.itemForm);
          binding.setContainedBinding(binding.detailsToolbar);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // The default variant maps 9 slots. It has no empty-state view, so null is passed in that
        // constructor position and the binding's field for it stays null.
        if ("layout/item_details_layout_0".equals(tag)) {
          Object includes = ItemDetailsLayoutBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ItemDetailsLayoutBinding.sIncludes,
              ItemDetailsLayoutBinding.sViewsWithIds);
          LinearLayout contentLayout = (LinearLayout) bindings[1];
          IncludedItemFormBinding itemForm = (IncludedItemFormBinding) bindings[5];
          FloatingActionButton actionButton = (FloatingActionButton) bindings[8];
          DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) bindings[4];
          Object bottomBarView = bindings[3];
          IncludedBottomBarBinding bottomBar;
          if (bottomBarView != null) {
            bottomBar = IncludedBottomBarBinding.bind((View) bottomBarView);
          } else {
            bottomBar = null;
          }
          Object progressBarView = bindings[2];
          ProgressBarBinding progressBar;
          if (progressBarView != null) {
            progressBar = ProgressBarBinding.bind((View) progressBarView);
          } else {
            progressBar = null;
          }
          CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
          TabLayout tabLayout = (TabLayout) bindings[6];
          ViewPager2 viewPager = (ViewPager2) bindings[7];
          ItemDetailsLayoutBinding binding = new ItemDetailsLayoutBinding(component, view, contentLayout, itemForm,
              actionButton, detailsToolbar, bottomBar, progressBar, rootLayout, null, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          binding.setContainedBinding(binding.itemForm);
          binding.setContainedBinding(binding.detailsToolbar);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_details_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMNAMEWITHKITCHIPLAYOUT: {
        if ("layout/item_name_with_kit_chip_layout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          RobotoRegularTextView itemName = (RobotoRegularTextView) bindings[1];
          RobotoMediumTextView kitChip = (RobotoMediumTextView) bindings[2];
          // This constructor takes the view before the component, unlike most bindings here, and
          // kitChip before itemName.
          ItemNameWithKitChipLayoutBinding binding = new ItemNameWithKitChipLayoutBinding(view, component, kitChip, itemName);
          binding.mDirtyFlags = -1L;
          binding.kitChip.setTag(null);
          binding.itemName.setTag(null);
          ((FlexboxLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_name_with_kit_chip_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMOTHERDETAILS: {
        if ("layout/item_other_details_0".equals(tag)) {
          return new ItemOtherDetailsBinding2(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_other_details is invalid. Received: "));
      }
      case  LAYOUT_ITEMSELECTIONLINEITEMLAYOUT: {
        if ("layout/item_selection_line_item_layout_0".equals(tag)) {
          Object viewsWithIds = ItemSelectionLineItemLayoutBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ItemSelectionLineItemLayoutBinding.sViewsWithIds);
          LinearLayout contentLayout = (LinearLayout) bindings[4];
          ImageView itemImage = (ImageView) bindings[1];
          RobotoMediumTextView itemName = (RobotoMediumTextView) bindings[2];
          RobotoRegularTextView itemDetails = (RobotoRegularTextView) bindings[3];
          RobotoRegularTextView stockView = (RobotoRegularTextView) bindings[5];
          ItemSelectionLineItemLayoutBinding binding = new ItemSelectionLineItemLayoutBinding(component, view, itemImage,
              itemName, itemDetails, stockView);
          binding.mDirtyFlags = -1L;
          binding.itemImage.setTag(null);
          binding.itemName.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.itemDetails.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_selection_line_item_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMSERIALNUMBERSLINEITEM: {
        if ("layout/item_serial_numbers_line_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          RobotoRegularTextView serialNumber = (RobotoRegularTextView) bindings[1];
          // The binding class for item_serial_numbers_line_item does not follow the layout's name;
          // the tag check is what ties them together.
          SerialNumberItemBinding binding = new SerialNumberItemBinding(component, view, serialNumber);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.serialNumber.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_serial_numbers_line_item is invalid. Received: "));
      }
      case  LAYOUT_ITEMSTOCKDETAILLAYOUT: {
        if ("layout/item_stock_detail_layout_0".equals(tag)) {
          Object viewsWithIds = ItemStockDetailLayoutBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ItemStockDetailLayoutBinding.sViewsWithIds);
          RobotoRegularTextView stockValue = (RobotoRegularTextView) bindings[4];
          LinearLayout stockLayout = (LinearLayout) bindings[1];
          RobotoRegularTextView committedValue = (RobotoRegularTextView) bindings[5];
          RobotoRegularTextView stockLabel = (RobotoRegularTextView) bindings[3];
          LinearLayout detailsLayout = (LinearLayout) bindings[2];
          ItemStockDetailLayoutBinding binding = new ItemStockDetailLayoutBinding(component, view, stockValue, stockLayout,
              stockLabel, detailsLayout);
          binding.mDirtyFlags = -1L;
          binding.stockValue.setTag(null);
          binding.stockLayout.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.stockLabel.setTag(null);
          binding.detailsLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_stock_detail_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMSTOCKPROCESSINGDETAILS: {
        if ("layout/item_stock_processing_details_0".equals(tag)) {
          return new ItemStockProcessingDetailsBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_stock_processing_details is invalid. Received: "));
      }
      case  LAYOUT_ITEMWAREHOUSEOPENINGSTOCKLAYOUT: {
        if ("layout/item_warehouse_opening_stock_layout_0".equals(tag)) {
          Object viewsWithIds = ItemWarehouseOpeningStockLayoutBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemWarehouseOpeningStockLayoutBinding.sViewsWithIds);
          CardView cardView = (CardView) bindings[0];
          ImageView expandIcon = (ImageView) bindings[3];
          LinearLayout lineItemsLayout = (LinearLayout) bindings[2];
          LinearLayout warehouseLayout = (LinearLayout) bindings[1];
          ItemWarehouseOpeningStockLayoutBinding binding = new ItemWarehouseOpeningStockLayoutBinding(component, view,
              cardView, expandIcon, lineItemsLayout, warehouseLayout);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          binding.warehouseLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_warehouse_opening_stock_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMWAREHOUSEOPENINGSTOCKLINEITEM: {
        if ("layout/item_warehouse_opening_stock_line_item_0".equals(tag)) {
          return new ItemWarehouseOpeningStockLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for item_warehouse_opening_stock_line_item is invalid. Received: "));
      }
      case  LAYOUT_ITEMSLISTITEM: {
        if ("layout/items_list_item_0".equals(tag)) {
          return new ItemsListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for items_list_item is invalid. Received: "));
      }
      case  LAYOUT_LATEFEEINVOICELINEITEMS: {
        if ("layout/late_fee_invoice_line_items_0".equals(tag)) {
          return new LateFeeInvoiceLineItemsBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for late_fee_invoice_line_items is invalid. Received: "));
      }
      case  LAYOUT_LINEITEMDETAILSLAYOUT: {
        if ("layout/line_item_details_layout_0".equals(tag)) {
          // The class built here is named differently from line_item_details_layout; only the tag
          // check links them.
          return new StockItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for line_item_details_layout is invalid. Received: "));
      }
      case  LAYOUT_LISTFOOTERPROGRESSBAR: {
        if ("layout/list_footer_progressbar_0".equals(tag)) {
          Object viewsWithIds = ListFooterProgressbarBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ListFooterProgressbarBinding.sViewsWithIds);
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          ProgressBar progressBar = (ProgressBar) bindings[1];
          ListFooterProgressbarBinding binding = new ListFooterProgressbarBinding(component, view, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for list_footer_progressbar is invalid. Received: "));
      }
      case  LAYOUT_MANUALJOURNALLISTITEM: {
        if ("layout/manual_journal_list_item_0".equals(tag)) {
          return new ManualJournalListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for manual_journal_list_item is invalid. Received: "));
      }
      case  LAYOUT_NOTIFICATIONLISTITEM: {
        if ("layout/notification_list_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          RobotoRegularTextView messageView = (RobotoRegularTextView) bindings[2];
          RobotoRegularTextView timeView = (RobotoRegularTextView) bindings[3];
          ImageView iconView = (ImageView) bindings[1];
          CardView cardView = (CardView) bindings[0];
          NotificationListItemBinding binding = new NotificationListItemBinding(component, view, messageView, timeView,
              iconView, cardView);
          binding.mDirtyFlags = -1L;
          binding.messageView.setTag(null);
          binding.timeView.setTag(null);
          binding.iconView.setTag(null);
          binding.cardView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for notification_list_item is invalid. Received: "));
      }
      case  LAYOUT_ORGANIZATIONLISTITEM: {
        if ("layout/organization_list_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          ImageView selectedIcon = (ImageView) bindings[2];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          RobotoRegularTextView organizationName = (RobotoRegularTextView) bindings[1];
          OrganizationListItemBinding binding = new OrganizationListItemBinding(component, view, selectedIcon, rootLayout,
              organizationName);
          binding.mDirtyFlags = -1L;
          binding.selectedIcon.setTag(null);
          binding.rootLayout.setTag(null);
          binding.organizationName.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for organization_list_item is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTBILLSLINEITEM: {
        if ("layout/payment_bills_line_item_0".equals(tag)) {
          // BillListItemBinding is what payment_bills_line_item maps to, despite the differing
          // name.
          return new BillListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_bills_line_item is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTDETAILSBODYLAYOUT: {
        if ("layout/payment_details_body_layout_0".equals(tag)) {
          return new PaymentDetailsBodyLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_details_body_layout is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTDETAILSHEADERLAYOUT: {
        if ("layout/payment_details_header_layout_0".equals(tag)) {
          return new PaymentDetailsHeaderLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_details_header_layout is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTINVOICESLINEITEM: {
        if ("layout/payment_invoices_line_item_0".equals(tag)) {
          // InvoiceListItemBinding is what payment_invoices_line_item maps to, despite the
          // differing name.
          return new InvoiceListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_invoices_line_item is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTLINKSDETAILSLAYOUT: {
        // The large-land variant maps 30 slots and has a title view at slot 15. Every view from
        // that slot on sits one higher than in the default variant, for example scrollView 16
        // instead of 15 and statusIcon 21 instead of 20. Slots 0 to 14 match in both variants.
        if ("layout-large-land/payment_links_details_layout_0".equals(tag)) {
          Object includes = LargeLandPaymentLinksDetailsLayoutBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 30,
              LargeLandPaymentLinksDetailsLayoutBinding.sIncludes, LargeLandPaymentLinksDetailsLayoutBinding.sViewsWithIds);
          ImageView statusIcon = (ImageView) bindings[21];
          RobotoRegularTextView customerNameView = (RobotoRegularTextView) bindings[2];
          RobotoRegularTextView issueDateView = (RobotoRegularTextView) bindings[4];
          RobotoRegularTextView expiryDateView = (RobotoRegularTextView) bindings[5];
          LinearLayout statusLayout = (LinearLayout) bindings[20];
          RelativeLayout headerLayout = (RelativeLayout) bindings[23];
          RobotoRegularTextView referenceView = (RobotoRegularTextView) bindings[10];
          LinearLayout referenceLayout = (LinearLayout) bindings[27];
          RobotoRegularTextView descriptionView = (RobotoRegularTextView) bindings[11];
          LinearLayout descriptionLayout = (LinearLayout) bindings[28];
          RobotoRegularTextView linkView = (RobotoRegularTextView) bindings[12];
          LinearLayout linkLayout = (LinearLayout) bindings[29];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[17];
          DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) bindings[14];
          LinearLayout summaryLayout = (LinearLayout) bindings[1];
          RobotoBoldTextView amountView = (RobotoBoldTextView) bindings[7];
          LinearLayout amountLayout = (LinearLayout) bindings[24];
          LinearLayout customerLayout = (LinearLayout) bindings[18];
          RobotoRegularTextView statusView = (RobotoRegularTextView) bindings[6];
          LinearLayout expiryLayout = (LinearLayout) bindings[22];
          RobotoRegularTextView balanceView = (RobotoRegularTextView) bindings[8];
          LinearLayout paymentsLayout = (LinearLayout) bindings[25];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ScrollView scrollView = (ScrollView) bindings[16];
          RobotoSlabRegularTextView linkNumberView = (RobotoSlabRegularTextView) bindings[3];
          RobotoRegularTextView notesView = (RobotoRegularTextView) bindings[9];
          LinearLayout notesLayout = (LinearLayout) bindings[26];
          RobotoRegularTextView statusLabel = (RobotoRegularTextView) bindings[19];
          Object progressBarView = bindings[13];
          // progressBar is null when its include is absent, and the binding accepts that.
          ProgressBarBinding progressBar = progressBarView != null ? ProgressBarBinding.bind((View) progressBarView) : null;
          RobotoMediumTextView titleView = (RobotoMediumTextView) bindings[15];
          LargeLandPaymentLinksDetailsLayoutBinding binding = new LargeLandPaymentLinksDetailsLayoutBinding(component, view,
              statusIcon, customerNameView, issueDateView, expiryDateView, headerLayout, referenceView, descriptionView,
              linkView, contentLayout, detailsToolbar, summaryLayout, amountView, statusView, balanceView,
              paymentsLayout, rootLayout, scrollView, linkNumberView, notesView, notesLayout, progressBar, titleView);
          binding.mDirtyFlags = -1L;
          binding.customerNameView.setTag(null);
          binding.issueDateView.setTag(null);
          binding.expiryDateView.setTag(null);
          binding.referenceView.setTag(null);
          binding.descriptionView.setTag(null);
          binding.linkView.setTag(null);
          // Slot 14 holds a binding object rather than a view. It is registered as contained
          // instead of having a tag cleared.
          binding.setContainedBinding(binding.detailsToolbar);
          binding.summaryLayout.setTag(null);
          binding.amountView.setTag(null);
          binding.statusView.setTag(null);
          binding.balanceView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.linkNumberView.setTag(null);
          binding.notesView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // The default variant has 29 slots and no title view, so null fills that constructor
        // position.
        if ("layout/payment_links_details_layout_0".equals(tag)) {
          Object includes = PaymentLinksDetailsLayoutBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, PaymentLinksDetailsLayoutBinding.sIncludes,
              PaymentLinksDetailsLayoutBinding.sViewsWithIds);
          ImageView statusIcon = (ImageView) bindings[20];
          RobotoRegularTextView customerNameView = (RobotoRegularTextView) bindings[2];
          RobotoRegularTextView issueDateView = (RobotoRegularTextView) bindings[4];
          RobotoRegularTextView expiryDateView = (RobotoRegularTextView) bindings[5];
          LinearLayout statusLayout = (LinearLayout) bindings[19];
          RelativeLayout headerLayout = (RelativeLayout) bindings[22];
          RobotoRegularTextView referenceView = (RobotoRegularTextView) bindings[10];
          LinearLayout referenceLayout = (LinearLayout) bindings[26];
          RobotoRegularTextView descriptionView = (RobotoRegularTextView) bindings[11];
          LinearLayout descriptionLayout = (LinearLayout) bindings[27];
          RobotoRegularTextView linkView = (RobotoRegularTextView) bindings[12];
          LinearLayout linkLayout = (LinearLayout) bindings[28];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[16];
          DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) bindings[14];
          LinearLayout summaryLayout = (LinearLayout) bindings[1];
          RobotoBoldTextView amountView = (RobotoBoldTextView) bindings[7];
          LinearLayout amountLayout = (LinearLayout) bindings[23];
          LinearLayout customerLayout = (LinearLayout) bindings[17];
          RobotoRegularTextView statusView = (RobotoRegularTextView) bindings[6];
          LinearLayout expiryLayout = (LinearLayout) bindings[21];
          RobotoRegularTextView balanceView = (RobotoRegularTextView) bindings[8];
          LinearLayout paymentsLayout = (LinearLayout) bindings[24];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          ScrollView scrollView = (ScrollView) bindings[15];
          RobotoSlabRegularTextView linkNumberView = (RobotoSlabRegularTextView) bindings[3];
          RobotoRegularTextView notesView = (RobotoRegularTextView) bindings[9];
          LinearLayout notesLayout = (LinearLayout) bindings[25];
          RobotoRegularTextView statusLabel = (RobotoRegularTextView) bindings[18];
          Object progressBarView = bindings[13];
          ProgressBarBinding progressBar = progressBarView != null ? ProgressBarBinding.bind((View) progressBarView) : null;
          PaymentLinksDetailsLayoutBinding binding = new PaymentLinksDetailsLayoutBinding(component, view, statusIcon,
              customerNameView, issueDateView, expiryDateView, headerLayout, referenceView, descriptionView, linkView,
              contentLayout, detailsToolbar, summaryLayout, amountView, statusView, balanceView, paymentsLayout,
              rootLayout, scrollView, linkNumberView, notesView, notesLayout, progressBar, null);
          binding.mDirtyFlags = -1L;
          binding.customerNameView.setTag(null);
          binding.issueDateView.setTag(null);
          binding.expiryDateView.setTag(null);
          binding.referenceView.setTag(null);
          binding.descriptionView.setTag(null);
          binding.linkView.setTag(null);
          binding.setContainedBinding(binding.detailsToolbar);
          binding.summaryLayout.setTag(null);
          binding.amountView.setTag(null);
          binding.statusView.setTag(null);
          binding.balanceView.setTag(null);
          binding.rootLayout.setTag(null);
          binding.linkNumberView.setTag(null);
          binding.notesView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_links_details_layout is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTMADELISTITEM: {
        if ("layout/payment_made_list_item_0".equals(tag)) {
          return new PaymentMadeListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_made_list_item is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTRECEIVEDLISTITEM: {
        if ("layout/payment_received_list_item_0".equals(tag)) {
          return new PaymentReceivedListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_received_list_item is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTRETAINERLINEITEM: {
        if ("layout/payment_retainer_line_item_0".equals(tag)) {
          return new PaymentRetainerLineItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_retainer_line_item is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTSUBDETAILS: {
        if ("layout/payment_sub_details_0".equals(tag)) {
          // Slots 2, 3 and 4 hold included bindings and each is registered below. Slot 5 is a
          // plain custom view.
          Object includes = PaymentDetailsBinding2.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, PaymentDetailsBinding2.sIncludes,
              PaymentDetailsBinding2.sViewsWithIds);
          ViewApprovalHistoryLayout approvalHistoryLayout = (ViewApprovalHistoryLayout) bindings[5];
          EInvoiceBinding eInvoiceLayout = (EInvoiceBinding) bindings[2];
          DetailEntry detailEntry = (DetailEntry) bindings[3];
          ApprovalHistoryBinding approvalHistory = (ApprovalHistoryBinding) bindings[4];
          LinearLayout contentLayout = (LinearLayout) bindings[1];
          NestedScrollView scrollView = (NestedScrollView) bindings[0];
          PaymentDetailsBinding2 binding = new PaymentDetailsBinding2(component, view, approvalHistoryLayout,
              eInvoiceLayout, detailEntry, approvalHistory, contentLayout, scrollView);
          binding.mDirtyFlags = -1L;
          binding.setContainedBinding(binding.eInvoiceLayout);
          binding.setContainedBinding(binding.detailEntry);
          binding.setContainedBinding(binding.approvalHistory);
          binding.contentLayout.setTag(null);
          binding.scrollView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payment_sub_details is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTSDETAILSLAYOUT: {
        if ("layout/payments_details_layout_0".equals(tag)) {
          return new PaymentsDetailsLayoutBinding2(view, component);
        }
        // The layout and layout-large variants build different binding classes. The tag alone
        // decides which one is created.
        if ("layout-large/payments_details_layout_0".equals(tag)) {
          return new LargePaymentsDetailsLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payments_details_layout is invalid. Received: "));
      }
      case  LAYOUT_PAYMENTSLINEITEM: {
        if ("layout/payments_line_item_0".equals(tag)) {
          return new PaymentListItemBinding(view, component);
        }
        throw new IllegalArgumentException(f3_2.e(tag, "The tag for payments_line_item is invalid. Received: "));
      }
      // Unlike a wrong tag on a known id, an unknown id does not throw.
      default:
        return null;
    }
  }
}
