package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.cardview.widget.CardView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.LineItemsSectionBinding;

/**
 * View binding for res/layout/transaction.xml.
 */
public final class TransactionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View contentView;

    @NonNull
    public final View irn;

    @NonNull
    public final FormBinding4 formBinding;

    /** The line items part of the form: res/layout/line_item3.xml included as line_item_binding. */
    @NonNull
    public final LineItemBinding3 lineItemBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final LinearLayout telriFenLayout;

    /** The reverse charge switch and the price list row. */
    @NonNull
    public final ReverseChargeBinding reverseChargeBinding;

    @NonNull
    public final LinearLayout footerLayout;

    /** The form's toolbar (res/layout/toolbar.xml included as toolbar_layout); null when absent. */
    @Nullable
    public final ToolbarBinding toolbarLayout;

    /** Optional section of the form; null when the layout in use has no such view. */
    @Nullable
    public final LinearLayout billingDetailsLayout;

    /** Optional section of the form; null when the layout in use has no such view. */
    @Nullable
    public final LinearLayout detailsContainer;

    /** Optional section of the form; null when the layout in use has no such view. */
    @Nullable
    public final LinearLayout menuContainer;

    /** Optional section of the form; null when the layout in use has no such view. */
    @Nullable
    public final LinearLayout optionalSection;

    /** Optional section of the form; null when the layout in use has no such view. */
    @Nullable
    public final LinearLayout paymentFormSection;

    /** Optional section of the form; null when the layout in use has no such view. */
    @Nullable
    public final LinearLayout paymentSection;

    /** Optional section of the form; null when the layout in use has no such view. */
    @Nullable
    public final LinearLayout paymentTermsView;

    /** Optional section of the form; null when the layout in use has no such view. */
    @Nullable
    public final LinearLayout statusActionLayout;

    /** The line items section of the form (its PMS bills toggle). */
    @Nullable
    public final LineItemsSectionBinding lineItemsSection;

    /** The payment terms spinner inside the payment terms section. */
    @Nullable
    public final Spinner paymentTermsSpinner;

    /** The India composition scheme note of a new invoice. */
    @Nullable
    public final CompositionSchemeLayout compositionSchemeLayout;

    /** The Mexico payment form (forma de pago) row. */
    @Nullable
    public final PaymentFormLayout paymentFormLayout;

    /** The card listing a credit note's shipped line items. */
    @Nullable
    public final CardItemBinding shippedItemsCard;

    /** The batch payment rows (payment mode, paid through account, reference) of the payment section. */
    @Nullable
    public final BatchPaymentLayout batchPaymentLayout;

    /** The CRM details row of the form (shown for a contact linked to CRM). */
    @Nullable
    public final LinearLayout crmContainer;

    /** The scrolling container of the form. */
    @Nullable
    public final ScrollView scrollView;

    /** The payment section's rows (mode, account, fields) and its split payment banner. */
    @Nullable
    public final TransactionTagBindings paymentDetails;

    /** The form's tracking section row (res/layout/included_row.xml included as section_binding); null when absent. */
    @Nullable
    public final IncludedRowBinding sectionBinding;

    public TransactionBinding(@NonNull LinearLayout rootView, @NonNull View contentView, @NonNull View irn, @NonNull FormBinding4 formBinding, @NonNull LineItemBinding3 lineItemBinding, @NonNull LinearLayout contentLayout, @NonNull View bottomBar, @NonNull LinearLayout telriFenLayout, @NonNull ReverseChargeBinding reverseChargeBinding, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.irn = irn;
        this.formBinding = formBinding;
        this.lineItemBinding = lineItemBinding;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
        this.telriFenLayout = telriFenLayout;
        this.reverseChargeBinding = reverseChargeBinding;
        this.footerLayout = footerLayout;
        this.crmContainer = rootView.findViewById(R.id.crm_container);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        View toolbarLayoutView = rootView.findViewById(R.id.toolbar_layout);
        this.toolbarLayout = toolbarLayoutView != null ? ToolbarBinding.bind(toolbarLayoutView) : null;
        this.billingDetailsLayout = rootView.findViewById(R.id.billing_details_layout);
        this.detailsContainer = rootView.findViewById(R.id.details_container);
        this.menuContainer = rootView.findViewById(R.id.menu_container);
        this.optionalSection = rootView.findViewById(R.id.optional_section);
        this.paymentFormSection = rootView.findViewById(R.id.payment_form_section);
        this.paymentSection = rootView.findViewById(R.id.payment_section);
        this.paymentTermsView = rootView.findViewById(R.id.payment_terms_view);
        this.statusActionLayout = rootView.findViewById(R.id.status_action_layout);
        View lineItemsSectionView = rootView.findViewById(R.id.line_items_section);
        this.lineItemsSection = lineItemsSectionView != null ? LineItemsSectionBinding.bind(lineItemsSectionView) : null;
        this.paymentTermsSpinner = rootView.findViewById(R.id.payment_terms_spinner);
        LinearLayout compositionSchemeView = rootView.findViewById(R.id.composition_scheme_layout);
        this.compositionSchemeLayout = compositionSchemeView != null ? new CompositionSchemeLayout(compositionSchemeView) : null;
        LinearLayout paymentFormView = rootView.findViewById(R.id.payment_form_layout);
        this.paymentFormLayout = paymentFormView != null
                ? new PaymentFormLayout(paymentFormView, paymentFormView.findViewById(R.id.payment_form_header), paymentFormView.findViewById(R.id.payment_form_spinner), paymentFormView.findViewById(R.id.clear_payment_form))
                : null;
        LinearLayout batchPaymentView = rootView.findViewById(R.id.batch_payment_layout);
        this.batchPaymentLayout = batchPaymentView != null
                ? new BatchPaymentLayout(batchPaymentView, batchPaymentView.findViewById(R.id.payment_mode_layout), batchPaymentView.findViewById(R.id.paid_through_layout), batchPaymentView.findViewById(R.id.payment_reference_layout))
                : null;
        LinearLayout paymentDetailsView = rootView.findViewById(R.id.payment_details);
        this.paymentDetails = paymentDetailsView != null
                ? new TransactionTagBindings(paymentDetailsView, paymentDetailsView.findViewById(R.id.payment_mode_layout), paymentDetailsView.findViewById(R.id.account_layout), paymentDetailsView.findViewById(R.id.payment_fields_layout), paymentDetailsView.findViewById(R.id.split_payment_banner_layout), paymentDetailsView.findViewById(R.id.split_payment_banner_text))
                : null;
        View sectionBindingView = rootView.findViewById(R.id.section_binding);
        this.sectionBinding = sectionBindingView != null ? IncludedRowBinding.bind(sectionBindingView) : null;
        CardView shippedItemsView = rootView.findViewById(R.id.shipped_items_card);
        this.shippedItemsCard = shippedItemsView != null
                ? new CardItemBinding(shippedItemsView, shippedItemsView.findViewById(R.id.title_text), shippedItemsView.findViewById(R.id.subtitle_text))
                : null;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_view;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.irn;
            View irn = ViewBindings.findChildViewById(rootView, id);
            if (irn == null) {
                break missingId;
            }
            id = R.id.form_binding;
            View formView = ViewBindings.findChildViewById(rootView, id);
            if (formView == null) {
                break missingId;
            }
            FormBinding4 formBinding = FormBinding4.bind(formView);
            id = R.id.line_item_binding;
            View lineItemBindingView = ViewBindings.findChildViewById(rootView, id);
            if (lineItemBindingView == null) {
                break missingId;
            }
            LineItemBinding3 lineItemBinding = LineItemBinding3.bind(lineItemBindingView);
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.telri_fen_layout;
            LinearLayout telriFenLayout = ViewBindings.findChildViewById(rootView, id);
            if (telriFenLayout == null) {
                break missingId;
            }
            id = R.id.reverse_charge_binding;
            View reverseChargeView = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeView == null) {
                break missingId;
            }
            ReverseChargeBinding reverseChargeBinding = ReverseChargeBinding.bind(reverseChargeView);
            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            return new TransactionBinding((LinearLayout) rootView, contentView, irn, formBinding, lineItemBinding, contentLayout, bottomBar, telriFenLayout, reverseChargeBinding, footerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The composition_scheme_layout group: its container is shown for India composition scheme invoices. */
    public static final class CompositionSchemeLayout {
        @NonNull
        public final LinearLayout container;

        CompositionSchemeLayout(@NonNull LinearLayout container) {
            this.container = container;
        }
    }

    /** The batch_payment_layout group: the payment mode, paid through and payment reference rows. */
    public static final class BatchPaymentLayout {
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final LinearLayout paymentModeLayout;

        @NonNull
        public final LinearLayout paidThroughLayout;

        @NonNull
        public final LinearLayout paymentReferenceLayout;

        BatchPaymentLayout(@NonNull LinearLayout root, @NonNull LinearLayout paymentModeLayout, @NonNull LinearLayout paidThroughLayout, @NonNull LinearLayout paymentReferenceLayout) {
            this.root = root;
            this.paymentModeLayout = paymentModeLayout;
            this.paidThroughLayout = paidThroughLayout;
            this.paymentReferenceLayout = paymentReferenceLayout;
        }
    }

    /** The payment_form_layout group: header, spinner of payment forms and its clear button. */
    public static final class PaymentFormLayout {
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final View paymentFormHeader;

        @NonNull
        public final Spinner paymentFormSpinner;

        @NonNull
        public final View clearPaymentForm;

        PaymentFormLayout(@NonNull LinearLayout root, @NonNull View paymentFormHeader, @NonNull Spinner paymentFormSpinner, @NonNull View clearPaymentForm) {
            this.root = root;
            this.paymentFormHeader = paymentFormHeader;
            this.paymentFormSpinner = paymentFormSpinner;
            this.clearPaymentForm = clearPaymentForm;
        }
    }
}
