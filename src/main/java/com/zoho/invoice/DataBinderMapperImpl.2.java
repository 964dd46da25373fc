package com.zoho.invoice;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.camera2.internal.f3_2;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import databinding.AcquisitionVatSummaryBinding;
import databinding.BillingShippingAddressLayoutBinding;
import databinding.DeliveryAddressCardBinding;
import databinding.DispatchFromAddressCardBinding;
import databinding.LineItemsListBinding;
import databinding.LineItemsSectionBinding;
import databinding.OtherDetailsExtraSectionBinding;
import databinding.OtherDetailsPrimarySectionBinding;
import databinding.OtherDetailsStatusSectionBinding;
import databinding.ReSignCardBinding;
import databinding.TransactionAddressCardBinding;
import app.databinding.TransactionAddressRedactedWarningLayoutBinding;
import databinding.TransactionDetailsHeaderLayoutBindingImpl;
import databinding.TransactionDetailsLayoutBindingImpl;
import databinding.TransactionDetailsLayoutBindingLargeLandImpl;
import databinding.TransactionDetailsLineItemBindingImpl;
import databinding.TransactionDetailsLineItemHeaderBindingImpl;
import databinding.TransactionDetailsLineItemQuantityStatusBindingImpl;
import databinding.TransactionDetailsLineItemSubtotalBindingImpl;
import databinding.TransactionDetailsLineItemsLayoutBinding;
import databinding.TransactionDetailsLineItemsLayoutBindingImpl;
import app.databinding.TransactionEinvoiceDetailsLayoutBinding;
import databinding.TransactionEinvoiceDetailsLayoutBindingImpl;
import app.databinding.TransactionEreportingLayoutBinding;
import databinding.TransactionEreportingLayoutBindingImpl;
import app.databinding.TransactionInvoiceBillDateLayoutBinding;
import databinding.TransactionInvoiceBillDateLayoutBindingImpl;
import app.databinding.TransactionLateFeeInvoiceDetailsBinding;
import databinding.TransactionLateFeeInvoiceDetailsBindingImpl;
import app.databinding.TransactionMoreInformationLayoutBinding;
import databinding.TransactionMoreInformationLayoutBindingImpl;
import databinding.TransactionOtherDetailsLayoutBindingImpl;
import app.databinding.TransactionPoAssociatedStatusLayoutBinding;
import databinding.TransactionPoAssociatedStatusLayoutBindingImpl;
import app.databinding.TransactionRecurringDateLayoutBinding;
import databinding.TransactionRecurringDateLayoutBindingImpl;
import app.databinding.TransactionSalesReceiptPaymentDetailsLayoutBinding;
import databinding.TransactionSalesReceiptPaymentDetailsLayoutBindingImpl;
import databinding.TransactionSoAsociatedStatusLayoutBinding;
import databinding.TransactionSoAsociatedStatusLayoutBindingImpl;
import databinding.TransactionTaxSummaryLayoutBinding;
import databinding.TransactionTaxSummaryLayoutBindingImpl;
import databinding.UnitConversionsLineItemLayoutBindingImpl;
import databinding.UserListItemBindingImpl;
import databinding.VendorAssociatedCreditsBindingImpl;
import databinding.VendorAssociatedJournalsBindingImpl;
import databinding.VendorAssociatedPurchaseOrdersBindingImpl;
import databinding.VendorCreditListItemBindingImpl;
import databinding.VendorCreditsLineItemBindingImpl;
import databinding.VendorInviteDetailsBindingImpl;
import databinding.VendorInviteDetailsBindingLargeLandImpl;
import databinding.VendorsListItemBindingImpl;
import databinding.VerticalLabelValueRedColorViewBindingImpl;
import app.databinding.VerticalLabelValueViewBinding;
import databinding.VerticalLabelValueViewBindingImpl;
import databinding.VerticalLabelValueViewWithInfoBindingImpl;
import databinding.WhatsNextLayoutBindingImpl;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;

/**
 * Maps a layout's registered index to the binding class that wraps an inflated view. Only the
 * fourth group of indices (151 to 181) is built inline here; lower groups go to the range helpers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A key that was never put reads back as 0, which is why callers treat only positive values as
     * registered. 181 is the initial capacity and matches the highest index handled below.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(181);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // An unregistered layout id yields 0, skips every branch and ends in the final null
        // return.
        int get = LAYOUT_IDS.get(i);
        if (get > 0) {
            Object tag = view.getTag();
            // The tag is checked once here, before any group is chosen, so every case below can
            // compare it with equals without a null guard.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50; the last group (151-181) is resolved here.
            int i1 = (get - 1) / 50;
            if (i1 == 0) {
                return bindFirstLayoutRange(component, view, get, tag);
            }
            if (i1 == 1) {
                return bindSecondLayoutRange(component, view, get, tag);
            }
            if (i1 == 2) {
                return bindThirdLayoutRange(component, view, get, tag);
            }
            if (i1 == 3) {
                // Each case accepts only the exact root tag string of its layout. Any other tag
                // throws IllegalArgumentException, so a view inflated from a different layout is
                // never wrapped by the wrong binding.
                switch (get) {
                    case 151:
                        if (!"layout/transaction_details_header_layout_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for transaction_details_header_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionDetailsHeaderLayoutBindingImpl(view, component);
                    case 152:
                        // Two tags are valid for this index. The large-land tag selects the
                        // landscape large-screen binding, the plain tag selects the default one,
                        // and anything else throws. The two strings are distinct, so the order of
                        // the checks does not change the result.
                        if ("layout-large-land/transaction_details_layout_0".equals(tag)) {
                            return new TransactionDetailsLayoutBindingLargeLandImpl(view, component);
                        }
                        if (!"layout/transaction_details_layout_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for transaction_details_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionDetailsLayoutBindingImpl(view, component);
                    case 153:
                        if (!"layout/transaction_details_line_item_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for transaction_details_line_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionDetailsLineItemBindingImpl(view, component);
                    case 154:
                        {
                            if (!"layout/transaction_details_line_item_header_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for transaction_details_line_item_header is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            // mapBindings fills a slot array sized to the layout's bound views.
                            // Here there are 2 slots: slot 0 is the root LinearLayout and slot 1
                            // is the header text view.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 2, null, null);
                            RobotoBoldTextView view1 = (RobotoBoldTextView) os[1];
                            TransactionDetailsLineItemHeaderBindingImpl binding =
                                    new TransactionDetailsLineItemHeaderBindingImpl(component, view, view1);
                            // -1L sets every dirty bit, so each bound expression counts as changed
                            // until the first rebind runs.
                            binding.mDirtyFlags = -1L;
                            // Tags on bound views are cleared after mapping so they no longer
                            // carry the markers mapBindings used to find them.
                            binding.headerText.setTag(null);
                            ((LinearLayout) os[0]).setTag(null);
                            // Links the binding to its root view, so the binding can later be
                            // looked up from that view.
                            binding.setRootTag(view);
                            // Schedules a full rebind so the views show the initial variable
                            // values.
                            binding.invalidateAll();
                            return binding;
                        }
                    case 155:
                        if (!"layout/transaction_details_line_item_quantity_status_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for transaction_details_line_item_quantity_status is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionDetailsLineItemQuantityStatusBindingImpl(view, component);
                    case 156:
                        {
                            if (!"layout/transaction_details_line_item_subtotal_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for transaction_details_line_item_subtotal is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            Object viewsWithIds = TransactionDetailsLineItemSubtotalBindingImpl.sViewsWithIds;
                            Object[] os = ViewDataBinding.mapBindings(component, view, 3, null,
                                    TransactionDetailsLineItemSubtotalBindingImpl.sViewsWithIds);
                            RobotoRegularTextView view1 = (RobotoRegularTextView) os[1];
                            RobotoRegularTextView view2 = (RobotoRegularTextView) os[2];
                            TransactionDetailsLineItemSubtotalBindingImpl binding =
                                    new TransactionDetailsLineItemSubtotalBindingImpl(component, view, view1);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) os[0]).setTag(null);
                            binding.subtotalText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    case 157:
                        {
                            if (!"layout/transaction_details_line_items_layout_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for transaction_details_line_items_layout is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            Object includes = TransactionDetailsLineItemsLayoutBindingImpl.sIncludes;
                            // 14 slots. The include and id tables come from the binding class, so
                            // slot positions here must stay in step with those tables.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 14,
                                    TransactionDetailsLineItemsLayoutBindingImpl.sIncludes,
                                    TransactionDetailsLineItemsLayoutBindingImpl.sViewsWithIds);
                            FrameLayout layout = (FrameLayout) os[9];
                            Object o1 = os[7];
                            // The included line items section may be absent from this layout
                            // variant. In that case the field is null, and callers must handle a
                            // null section.
                            LineItemsSectionBinding lineItemsSection = o1 != null ? LineItemsSectionBinding.bind((View) o1) : null;
                            RobotoRegularTextView view1 = (RobotoRegularTextView) os[4];
                            LinearLayout layout1 = (LinearLayout) os[3];
                            RobotoLightTextView view2 = (RobotoLightTextView) os[12];
                            // Slot 8 is already a binding object, not a View, because mapBindings
                            // binds includes that are listed in sIncludes.
                            LineItemsListBinding lineItemsList = (LineItemsListBinding) os[8];
                            RobotoRegularTextView view3 = (RobotoRegularTextView) os[6];
                            LinearLayout layout2 = (LinearLayout) os[5];
                            RobotoLightTextView view4 = (RobotoLightTextView) os[13];
                            LinearLayout layout3 = (LinearLayout) os[11];
                            View view5 = (View) os[10];
                            TransactionDetailsLineItemsLayoutBindingImpl binding =
                                    new TransactionDetailsLineItemsLayoutBindingImpl(component, view, lineItemsSection,
                                            view1, layout1, lineItemsList, view3, layout2, layout3, view5);
                            binding.mDirtyFlags = -1L;
                            ((CardView) os[0]).setTag(null);
                            ((LinearLayout) os[1]).setTag(null);
                            ((LinearLayout) os[2]).setTag(null);
                            binding.regularText.setTag(null);
                            binding.textLayout.setTag(null);
                            // Registers the included binding with its parent, so rebinds and
                            // lifecycle changes reach the included views.
                            binding.setContainedBinding(binding.lineItemsList);
                            binding.secondRegularText.setTag(null);
                            binding.secondTextLayout.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    case 158:
                        if (!"layout/transaction_einvoice_details_layout_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for transaction_einvoice_details_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionEinvoiceDetailsLayoutBindingImpl(view, component);
                    case 159:
                        {
                            if (!"layout/transaction_ereporting_layout_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for transaction_ereporting_layout is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            Object viewsWithIds = TransactionEreportingLayoutBindingImpl.sViewsWithIds;
                            // 9 slots. Slot 0 is the card and is passed to the constructor as the
                            // eReportingCard field.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 9, null,
                                    TransactionEreportingLayoutBindingImpl.sViewsWithIds);
                            CardView view1 = (CardView) os[0];
                            RobotoRegularTextView view2 = (RobotoRegularTextView) os[6];
                            LinearLayout layout = (LinearLayout) os[4];
                            AppCompatImageView view3 = (AppCompatImageView) os[1];
                            ImageView view4 = (ImageView) os[8];
                            RobotoSlabRegularTextView view5 = (RobotoSlabRegularTextView) os[3];
                            RobotoRegularTextView view6 = (RobotoRegularTextView) os[2];
                            RobotoRegularTextView view7 = (RobotoRegularTextView) os[7];
                            LinearLayout layout1 = (LinearLayout) os[5];
                            TransactionEreportingLayoutBindingImpl binding =
                                    new TransactionEreportingLayoutBindingImpl(component, view, view1, view2, layout,
                                            view3, view4, view5, view6, layout1);
                            binding.mDirtyFlags = -1L;
                            binding.eReportingCard.setTag(null);
                            binding.detailText.setTag(null);
                            binding.detailLayout.setTag(null);
                            binding.icon.setTag(null);
                            binding.slabText.setTag(null);
                            binding.headerText.setTag(null);
                            binding.footerLayout.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    case 160:
                        if (!"layout/transaction_invoice_bill_date_layout_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for transaction_invoice_bill_date_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionInvoiceBillDateLayoutBindingImpl(view, component);
                    case 161:
                        {
                            if (!"layout/transaction_late_fee_invoice_details_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for transaction_late_fee_invoice_details is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            // 2 slots. Slot 0 is the root card and slot 1 is the late-fee text.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 2, null, null);
                            RobotoRegularTextView view1 = (RobotoRegularTextView) os[1];
                            TransactionLateFeeInvoiceDetailsBindingImpl binding =
                                    new TransactionLateFeeInvoiceDetailsBindingImpl(component, view, view1);
                            binding.mDirtyFlags = -1L;
                            binding.lateFeeText.setTag(null);
                            ((CardView) os[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    case 162:
                        if (!"layout/transaction_more_information_layout_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for transaction_more_information_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionMoreInformationLayoutBindingImpl(view, component);
                    case 163:
                        {
                            if (!"layout/transaction_other_details_layout_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for transaction_other_details_layout is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            Object includes = TransactionOtherDetailsLayoutBindingImpl.sIncludes;
                            // 22 slots. Slots 2 to 6 hold raw include views that are bound below
                            // by child-id lookup. The remaining includes arrive from mapBindings
                            // as ready-made binding objects.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 22,
                                    TransactionOtherDetailsLayoutBindingImpl.sIncludes,
                                    TransactionOtherDetailsLayoutBindingImpl.sViewsWithIds);
                            Object o1 = os[6];
                            AcquisitionVatSummaryBinding acquisitionVatSummary;
                            // Same pattern for each raw include. If the include is absent, the
                            // field is null. If it is present, every required child must exist.
                            // The first missing child throws NullPointerException naming its
                            // resource id, so i2 is updated before each lookup to track which id
                            // is being looked for.
                            l2: {
                                if (o1 != null) {
                                    View view1 = (View) o1;
                                    int i2 = R.id.acquisition_vat_summary;
                                    LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view1,
                                            R.id.acquisition_vat_summary);
                                    if (layout != null) {
                                        i2 = R.id.vat_amount_text;
                                        RobotoRegularTextView view2 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                R.id.vat_amount_text);
                                        if (view2 != null) {
                                            i2 = R.id.vat_name_text;
                                            RobotoRegularTextView view3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                    R.id.vat_name_text);
                                            if (view3 != null) {
                                                i2 = R.id.vat_summary_title;
                                                RobotoRegularTextView view4 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                        R.id.vat_summary_title);
                                                if (view4 != null) {
                                                    // The include root is cast directly to CardView, so
                                                    // the included layout's root element must be a
                                                    // CardView.
                                                    CardView view5 = (CardView) view1;
                                                    acquisitionVatSummary = new AcquisitionVatSummaryBinding(view5, layout,
                                                            view2, view3, view4);
                                                    break l2;
                                                }
                                            }
                                        }
                                    }
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i2));
                                    throw new NullPointerException(s);
                                }
                                acquisitionVatSummary = null;
                            }
                            Object o2 = os[4];
                            // i2 starts at the label layout id. If the drop-down arrow is found
                            // but the label layout is missing, the error names the label layout
                            // without any further assignment.
                            int i2 = R.id.address_label_layout;
                            TransactionAddressCardBinding addressCard;
                            l3: {
                                if (o2 != null) {
                                    View view1 = (View) o2;
                                    ImageView view2 = (ImageView) ViewBindings.findChildViewById(view1,
                                            R.id.address_drop_down_arrow);
                                    if (view2 != null) {
                                        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view1,
                                                R.id.address_label_layout);
                                        if (layout != null) {
                                            // i3 tracks the deeper lookups inside the address
                                            // card. It is copied into i2 only on the failure path.
                                            int i3 = R.id.address_redacted_warning_layout;
                                            View view3 = ViewBindings.findChildViewById(view1,
                                                    R.id.address_redacted_warning_layout);
                                            if (view3 != null) {
                                                // This nested include is bound through data binding
                                                // with the default component, not the component
                                                // passed to this method, and its layout id is given
                                                // explicitly.
                                                TransactionAddressRedactedWarningLayoutBinding redactedWarning =
                                                        (TransactionAddressRedactedWarningLayoutBinding) ViewDataBinding.bind(
                                                                DataBindingUtil.getDefaultComponent(), view3,
                                                                R.layout.transaction_address_redacted_warning_layout);
                                                i3 = R.id.address_value;
                                                LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view1,
                                                        R.id.address_value);
                                                if (layout1 != null) {
                                                    i3 = R.id.billing_shipping_address_layout;
                                                    View view4 = ViewBindings.findChildViewById(view1,
                                                            R.id.billing_shipping_address_layout);
                                                    if (view4 != null) {
                                                        // i4 tracks ids inside the nested billing/shipping
                                                        // include. A failure there is reported against that
                                                        // nested view's resources, not the outer card's.
                                                        int i4 = R.id.billing_address;
                                                        RobotoRegularTextView view5 = (RobotoRegularTextView) ViewBindings.findChildViewById(view4,
                                                                R.id.billing_address);
                                                        if (view5 != null) {
                                                            i4 = R.id.billing_address_info;
                                                            ImageView view6 = (ImageView) ViewBindings.findChildViewById(view4,
                                                                    R.id.billing_address_info);
                                                            if (view6 != null) {
                                                                i4 = R.id.billing_address_layout;
                                                                LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(view4,
                                                                        R.id.billing_address_layout);
                                                                if (layout2 != null) {
                                                                    i4 = R.id.shipping_address;
                                                                    RobotoRegularTextView view7 = (RobotoRegularTextView) ViewBindings.findChildViewById(view4,
                                                                            R.id.shipping_address);
                                                                    if (view7 != null) {
                                                                        i4 = R.id.shipping_address_layout;
                                                                        LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(view4,
                                                                                R.id.shipping_address_layout);
                                                                        if (layout3 != null) {
                                                                            LinearLayout layout4 = (LinearLayout) view4;
                                                                            BillingShippingAddressLayoutBinding billingShippingAddress =
                                                                                    new BillingShippingAddressLayoutBinding(layout4, view5,
                                                                                            view6, layout2, view7, layout3);
                                                                            CardView view8 = (CardView) view1;
                                                                            addressCard = new TransactionAddressCardBinding(view8,
                                                                                    view2, layout, redactedWarning, layout1,
                                                                                    billingShippingAddress);
                                                                            break l3;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        String s = "Missing required view with ID: "
                                                                .concat(view4.getResources().getResourceName(i4));
                                                        throw new NullPointerException(s);
                                                    }
                                                }
                                            }
                                            // Reached when the redacted warning, the address value
                                            // or the billing/shipping include is missing. i3 still
                                            // holds the id of whichever was not found.
                                            i2 = i3;
                                        }
                                    } else {
                                        i2 = R.id.address_drop_down_arrow;
                                    }
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i2));
                                    throw new NullPointerException(s);
                                }
                                // This statement runs only when the include is absent. On every
                                // normal exit above, i2 still holds the label layout id, and the
                                // dispatch-from block below relies on that value.
                                addressCard = null;
                            }
                            OtherDetailsPrimarySectionBinding primarySection = (OtherDetailsPrimarySectionBinding) os[9];
                            ViewApprovalHistoryLayout layout = (ViewApprovalHistoryLayout) os[21];
                            Object o3 = os[5];
                            DeliveryAddressCardBinding deliveryAddressCard;
                            l4: {
                                if (o3 != null) {
                                    View view1 = (View) o3;
                                    // i3 is the delivery address id at first and moves to the
                                    // delivery text id only after the first lookup succeeds.
                                    int i3 = R.id.delivery_address;
                                    RobotoRegularTextView view2 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                            R.id.delivery_address);
                                    if (view2 != null) {
                                        RobotoRegularTextView view3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                R.id.delivery_address_text);
                                        if (view3 != null) {
                                            CardView view4 = (CardView) view1;
                                            deliveryAddressCard = new DeliveryAddressCardBinding(view4, view2, view3);
                                            break l4;
                                        }
                                        i3 = R.id.delivery_address_text;
                                    }
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i3));
                                    throw new NullPointerException(s);
                                }
                                deliveryAddressCard = null;
                            }
                            Object o4 = os[3];
                            DispatchFromAddressCardBinding dispatchFromAddressCard;
                            l5: {
                                if (o4 != null) {
                                    View view1 = (View) o4;
                                    ImageView view2 = (ImageView) ViewBindings.findChildViewById(view1,
                                            R.id.address_drop_down_arrow);
                                    if (view2 != null) {
                                        // No assignment precedes this lookup. If the label layout
                                        // is missing, the error uses the label layout id that i2
                                        // still holds from the address card block.
                                        LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view1,
                                                R.id.address_label_layout);
                                        if (layout1 != null) {
                                            // If the dispatch-from text is missing, this
                                            // assignment makes the error name it instead of the
                                            // label layout.
                                            i2 = R.id.dispatch_from_address_text;
                                            RobotoRegularTextView view3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                    R.id.dispatch_from_address_text);
                                            if (view3 != null) {
                                                CardView view4 = (CardView) view1;
                                                dispatchFromAddressCard = new DispatchFromAddressCardBinding(view4, view2,
                                                        layout1, view3);
                                                break l5;
                                            }
                                        }
                                    } else {
                                        i2 = R.id.address_drop_down_arrow;
                                    }
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i2));
                                    throw new NullPointerException(s);
                                }
                                dispatchFromAddressCard = null;
                            }
                            TransactionEinvoiceDetailsLayoutBinding einvoiceDetails = (TransactionEinvoiceDetailsLayoutBinding) os[10];
                            TransactionEreportingLayoutBinding ereporting = (TransactionEreportingLayoutBinding) os[11];
                            TransactionInvoiceBillDateLayoutBinding invoiceBillDate = (TransactionInvoiceBillDateLayoutBinding) os[14];
                            TransactionSoAsociatedStatusLayoutBinding soAssociatedStatus = (TransactionSoAsociatedStatusLayoutBinding) os[15];
                            TransactionDetailsLineItemsLayoutBinding lineItems = (TransactionDetailsLineItemsLayoutBinding) os[20];
                            TransactionSalesReceiptPaymentDetailsLayoutBinding salesReceiptPaymentDetails =
                                    (TransactionSalesReceiptPaymentDetailsLayoutBinding) os[17];
                            TransactionPoAssociatedStatusLayoutBinding poAssociatedStatus = (TransactionPoAssociatedStatusLayoutBinding) os[16];
                            TransactionRecurringDateLayoutBinding recurringDate = (TransactionRecurringDateLayoutBinding) os[12];
                            Object o5 = os[2];
                            ReSignCardBinding reSignCard;
                            l6: {
                                if (o5 != null) {
                                    View view1 = (View) o5;
                                    RobotoMediumTextView view2 = (RobotoMediumTextView) ViewBindings.findChildViewById(view1,
                                            R.id.re_sign_button);
                                    // i3 is definitely assigned on every path that reaches the
                                    // throw below. Each failing branch sets it to the id it was
                                    // looking for.
                                    int i3;
                                    if (view2 != null) {
                                        LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view1,
                                                R.id.resign_button_container);
                                        if (layout1 != null) {
                                            i3 = R.id.resign_info_container;
                                            // The info container and the two icons are checked for
                                            // presence only and are not stored in the binding. A
                                            // layout without them still throws.
                                            if ((LinearLayout) ViewBindings.findChildViewById(view1,
                                                    R.id.resign_info_container) != null) {
                                                i3 = R.id.resign_info_icon_details_screen;
                                                if ((AppCompatImageView) ViewBindings.findChildViewById(view1,
                                                        R.id.resign_info_icon_details_screen) != null) {
                                                    i3 = R.id.resign_right_arrow;
                                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view1,
                                                            R.id.resign_right_arrow) != null) {
                                                        RobotoRegularTextView view3 = (RobotoRegularTextView) ViewBindings.findChildViewById(view1,
                                                                R.id.resign_warning_message);
                                                        if (view3 != null) {
                                                            CardView view4 = (CardView) view1;
                                                            reSignCard = new ReSignCardBinding(view4, view2, layout1, view3);
                                                            break l6;
                                                        }
                                                        i3 = R.id.resign_warning_message;
                                                    }
                                                }
                                            }
                                        } else {
                                            i3 = R.id.resign_button_container;
                                        }
                                    } else {
                                        i3 = R.id.re_sign_button;
                                    }
                                    String s = "Missing required view with ID: "
                                            .concat(view1.getResources().getResourceName(i3));
                                    throw new NullPointerException(s);
                                }
                                reSignCard = null;
                            }
                            OtherDetailsStatusSectionBinding statusSection = (OtherDetailsStatusSectionBinding) os[8];
                            // Slot 0 is the root scroll view. It becomes the scrollView field,
                            // whose tag is cleared below.
                            NestedScrollView view1 = (NestedScrollView) os[0];
                            TransactionLateFeeInvoiceDetailsBinding lateFeeInvoiceDetails = (TransactionLateFeeInvoiceDetailsBinding) os[13];
                            TransactionMoreInformationLayoutBinding moreInformation = (TransactionMoreInformationLayoutBinding) os[18];
                            TransactionTaxSummaryLayoutBinding taxSummary = (TransactionTaxSummaryLayoutBinding) os[19];
                            OtherDetailsExtraSectionBinding extraSection = (OtherDetailsExtraSectionBinding) os[7];
                            TransactionOtherDetailsLayoutBindingImpl binding = new TransactionOtherDetailsLayoutBindingImpl(
                                    component, view, acquisitionVatSummary, addressCard, primarySection, layout,
                                    deliveryAddressCard, dispatchFromAddressCard, einvoiceDetails, ereporting,
                                    invoiceBillDate, soAssociatedStatus, lineItems, salesReceiptPaymentDetails,
                                    poAssociatedStatus, recurringDate, reSignCard, statusSection, view1,
                                    lateFeeInvoiceDetails, moreInformation, taxSummary, extraSection);
                            binding.mDirtyFlags = -1L;
                            // Every included binding is registered as contained. An include left
                            // out here would not rebind along with this parent.
                            binding.setContainedBinding(binding.primarySection);
                            binding.setContainedBinding(binding.einvoiceDetailsLayout);
                            binding.setContainedBinding(binding.ereportingLayout);
                            binding.setContainedBinding(binding.invoiceBillDateLayout);
                            binding.setContainedBinding(binding.soAssociatedStatusLayout);
                            binding.setContainedBinding(binding.lineItemsLayout);
                            ((LinearLayout) os[1]).setTag(null);
                            binding.setContainedBinding(binding.salesReceiptPaymentDetailsLayout);
                            binding.setContainedBinding(binding.poAssociatedStatusLayout);
                            binding.setContainedBinding(binding.recurringDateLayout);
                            binding.setContainedBinding(binding.statusSection);
                            binding.scrollView.setTag(null);
                            binding.setContainedBinding(binding.lateFeeInvoiceDetails);
                            binding.setContainedBinding(binding.moreInformationLayout);
                            binding.setContainedBinding(binding.taxSummaryLayout);
                            binding.setContainedBinding(binding.extraSection);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    case 164:
                        if (!"layout/transaction_po_associated_status_layout_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for transaction_po_associated_status_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionPoAssociatedStatusLayoutBindingImpl(view, component);
                    case 165:
                        if (!"layout/transaction_recurring_date_layout_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for transaction_recurring_date_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionRecurringDateLayoutBindingImpl(view, component);
                    case 166:
                        {
                            if (!"layout/transaction_sales_receipt_payment_details_layout_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for transaction_sales_receipt_payment_details_layout is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            Object includes = TransactionSalesReceiptPaymentDetailsLayoutBindingImpl.sIncludes;
                            // 6 slots. Slots 2 and 3 are two instances of the same included
                            // layout, bound as first and second label/value views.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 6,
                                    TransactionSalesReceiptPaymentDetailsLayoutBindingImpl.sIncludes,
                                    TransactionSalesReceiptPaymentDetailsLayoutBindingImpl.sViewsWithIds);
                            ImageView view1 = (ImageView) os[5];
                            LinearLayout layout = (LinearLayout) os[4];
                            CardView view2 = (CardView) os[0];
                            LinearLayout layout1 = (LinearLayout) os[1];
                            VerticalLabelValueViewBinding labelValue = (VerticalLabelValueViewBinding) os[2];
                            VerticalLabelValueViewBinding labelValue1 = (VerticalLabelValueViewBinding) os[3];
                            TransactionSalesReceiptPaymentDetailsLayoutBindingImpl binding =
                                    new TransactionSalesReceiptPaymentDetailsLayoutBindingImpl(component, view, view1,
                                            layout, view2, layout1, labelValue, labelValue1);
                            binding.mDirtyFlags = -1L;
                            binding.paymentDetailsCard.setTag(null);
                            binding.paymentDetailsLayout.setTag(null);
                            // Both included label/value bindings must be registered, or the second
                            // view would not follow the parent's rebinds.
                            binding.setContainedBinding(binding.firstLabelValueView);
                            binding.setContainedBinding(binding.secondLabelValueView);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    case 167:
                        if (!"layout/transaction_so_asociated_status_layout_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for transaction_so_asociated_status_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new TransactionSoAsociatedStatusLayoutBindingImpl(view, component);
                    case 168:
                        {
                            if (!"layout/transaction_tax_summary_layout_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for transaction_tax_summary_layout is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            Object viewsWithIds = TransactionTaxSummaryLayoutBindingImpl.sViewsWithIds;
                            // 3 slots, but only the root card in slot 0 is passed to the binding.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 3, null,
                                    TransactionTaxSummaryLayoutBindingImpl.sViewsWithIds);
                            ImageView view1 = (ImageView) os[2];
                            LinearLayout layout = (LinearLayout) os[1];
                            CardView view2 = (CardView) os[0];
                            TransactionTaxSummaryLayoutBindingImpl binding =
                                    new TransactionTaxSummaryLayoutBindingImpl(component, view, view2);
                            binding.mDirtyFlags = -1L;
                            binding.taxSummaryCard.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    case 169:
                        if (!"layout/unit_conversions_line_item_layout_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for unit_conversions_line_item_layout is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new UnitConversionsLineItemLayoutBindingImpl(view, component);
                    case 170:
                        if (!"layout/user_list_item_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for user_list_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new UserListItemBindingImpl(view, component);
                    case 171:
                        if (!"layout/vendor_associated_credits_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for vendor_associated_credits is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorAssociatedCreditsBindingImpl(view, component);
                    case 172:
                        if (!"layout/vendor_associated_journals_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for vendor_associated_journals is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorAssociatedJournalsBindingImpl(view, component);
                    case 173:
                        {
                            if (!"layout/vendor_associated_purchase_orders_0".equals(tag)) {
                                String s = f3_2.e(tag,
                                        "The tag for vendor_associated_purchase_orders is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            // 5 slots, with no includes and no id-only views. Slot 0 is the item
                            // layout.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, null);
                            RobotoMediumTextView view1 = (RobotoMediumTextView) os[2];
                            RobotoRegularTextView view2 = (RobotoRegularTextView) os[3];
                            LinearLayout layout = (LinearLayout) os[0];
                            RobotoMediumTextView view3 = (RobotoMediumTextView) os[1];
                            RobotoSlabRegularTextView view4 = (RobotoSlabRegularTextView) os[4];
                            VendorAssociatedPurchaseOrdersBindingImpl binding =
                                    new VendorAssociatedPurchaseOrdersBindingImpl(component, view, view1, view2, layout,
                                            view3, view4);
                            binding.mDirtyFlags = -1L;
                            binding.mediumText.setTag(null);
                            binding.regularText.setTag(null);
                            binding.itemLayout.setTag(null);
                            binding.headerText.setTag(null);
                            binding.slabText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    case 174:
                        if (!"layout/vendor_credit_list_item_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for vendor_credit_list_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorCreditListItemBindingImpl(view, component);
                    case 175:
                        if (!"layout/vendor_credits_line_item_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for vendor_credits_line_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorCreditsLineItemBindingImpl(view, component);
                    case 176:
                        // As with the details layout, both the large-land tag and the plain tag
                        // are valid, and only other tags throw.
                        if ("layout-large-land/vendor_invite_details_0".equals(tag)) {
                            return new VendorInviteDetailsBindingLargeLandImpl(view, component);
                        }
                        if (!"layout/vendor_invite_details_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for vendor_invite_details is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorInviteDetailsBindingImpl(view, component);
                    case 177:
                        if (!"layout/vendors_list_item_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for vendors_list_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VendorsListItemBindingImpl(view, component);
                    case 178:
                        if (!"layout/vertical_label_value_red_color_view_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for vertical_label_value_red_color_view is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VerticalLabelValueRedColorViewBindingImpl(view, component);
                    case 179:
                        if (!"layout/vertical_label_value_view_0".equals(tag)) {
                            String s = f3_2.e(tag, "The tag for vertical_label_value_view is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VerticalLabelValueViewBindingImpl(view, component);
                    case 180:
                        if (!"layout/vertical_label_value_view_with_info_0".equals(tag)) {
                            String s = f3_2.e(tag,
                                    "The tag for vertical_label_value_view_with_info is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        return new VerticalLabelValueViewWithInfoBindingImpl(view, component);
                    case 181:
                        {
                            if (!"layout/whats_next_layout_0".equals(tag)) {
                                String s = f3_2.e(tag, "The tag for whats_next_layout is invalid. Received: ");
                                throw new IllegalArgumentException(s);
                            }
                            Object viewsWithIds = WhatsNextLayoutBindingImpl.sViewsWithIds;
                            // 7 slots. Slot 0 is the root card, which gets its tag cleared but is
                            // not kept as a field. Slot 2 is read but is not passed to the
                            // constructor.
                            Object[] os = ViewDataBinding.mapBindings(component, view, 7, null,
                                    WhatsNextLayoutBindingImpl.sViewsWithIds);
                            ImageView view1 = (ImageView) os[2];
                            RobotoMediumTextView view2 = (RobotoMediumTextView) os[5];
                            RobotoRegularTextView view3 = (RobotoRegularTextView) os[4];
                            LinearLayout layout = (LinearLayout) os[1];
                            RobotoMediumTextView view4 = (RobotoMediumTextView) os[6];
                            LinearLayout layout1 = (LinearLayout) os[3];
                            WhatsNextLayoutBindingImpl binding =
                                    new WhatsNextLayoutBindingImpl(component, view, view2, view3, layout, view4, layout1);
                            binding.mDirtyFlags = -1L;
                            ((CardView) os[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                    default:
                        break;
                }
            }
        }
        // Reached for unregistered layout ids and for group 3 indices with no case. Callers
        // receive null instead of an exception.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // For the multi-root overload, only the first view's tag is checked. The method never
        // builds a binding and always returns null. The only way it signals a problem is the
        // exception for a registered layout whose first view has no tag. A null or empty array
        // skips the check entirely.
        if (views != null && views.length != 0 && LAYOUT_IDS.get(i) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
