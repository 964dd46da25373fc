/*
 * Binds one PaymentLinks object to the text views of the payment link details screen and keeps the
 * included toolbar binding in step. Setting the variable or invalidating marks dirty bits under
 * the instance lock and requests a rebind. executeBindings later takes and clears those bits,
 * rewrites eleven text views from the object's getters, and then runs the toolbar's pending
 * bindings. The static tables describe the layout to the data binding library: one include and
 * fifteen views mapped by id. Views not fed by the variable are looked up by id in the constructor
 * and left for callers to drive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.payments.PaymentLinks;

/**
 * Data binding for the default variant of res/layout/payment_links_details_layout.xml (root tag
 * "layout/payment_links_details_layout_0"), which the app's DataBinderMapperImpl builds in 29 slots and
 * PaymentLinkDetailsFragment inflates: slots 1 to 12 are bound from the paymentLinks variable, the
 * details toolbar (slot 14) is a contained data binding included in the root, the progress bar a view
 * binding bound from its root. The views only the fragment reaches (app bar, share button, optional
 * rows, photo, details group, actions) are found by id. The large-land variant is LargeLandPaymentLinksDetailsLayoutBinding.
 */
public class PaymentLinksDetailsLayoutBinding extends ViewDataBinding {

    /** The details toolbar, included in the app bar. */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /** Views found by id rather than by binding tag. */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 29 slots; every slot number used below must stay under it.
        sIncludes = new IncludedLayouts(29);
        // The include whose parent sits in slot 0 takes slot 14 and is inflated from
        // details_toolbar, which is why no id entry below uses 14.
        sIncludes.setIncludes(0, new String[]{"details_toolbar"}, new int[]{14}, new int[]{R.layout.details_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with the slot it fills when views are mapped by id; the slots
        // used are 13 and 15 to 28.
        sViewsWithIds.put(R.id.progress_bar_binding, 13);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.content_layout, 16);
        sViewsWithIds.put(R.id.customer_layout, 17);
        sViewsWithIds.put(R.id.status_label, 18);
        sViewsWithIds.put(R.id.status_layout, 19);
        sViewsWithIds.put(R.id.status_icon, 20);
        sViewsWithIds.put(R.id.expiry_layout, 21);
        sViewsWithIds.put(R.id.header_layout, 22);
        sViewsWithIds.put(R.id.amount_layout, 23);
        sViewsWithIds.put(R.id.payments_layout, 24);
        sViewsWithIds.put(R.id.notes_layout, 25);
        sViewsWithIds.put(R.id.reference_layout, 26);
        sViewsWithIds.put(R.id.description_layout, 27);
        sViewsWithIds.put(R.id.link_layout, 28);
    }

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final RobotoRegularTextView customerNameView;

    @NonNull
    public final RobotoRegularTextView issueDateView;

    @NonNull
    public final RobotoRegularTextView expiryDateView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RobotoRegularTextView referenceView;

    @NonNull
    public final RobotoRegularTextView descriptionView;

    /** The link the customer pays through. */
    @NonNull
    public final RobotoRegularTextView linkView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DetailsToolbarBinding detailsToolbar;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final RobotoBoldTextView amountView;

    @NonNull
    public final RobotoRegularTextView statusView;

    @NonNull
    public final RobotoRegularTextView balanceView;

    @NonNull
    public final LinearLayout paymentsLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RobotoSlabRegularTextView linkNumberView;

    @NonNull
    public final RobotoRegularTextView notesView;

    @NonNull
    public final LinearLayout notesLayout;

    @Nullable
    public final ProgressBarBinding progressBar;

    /** Absent in this variant: the mapper passes null. */
    @Nullable
    public final RobotoMediumTextView titleView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final View placeOfSupplyView;

    @NonNull
    public final View taxNameView;

    @NonNull
    public final View customerEmailView;

    @NonNull
    public final ImageView photoImageView;

    @NonNull
    public final LinearLayout detailsGroup;

    @NonNull
    public final LinearLayout actionsContainer;

    /**
     * The only variable. Null is allowed, and the next rebind then clears every bound text view.
     */
    @Nullable
    protected PaymentLinks mPaymentLinks;

    /** Bit 0x1: paymentLinks changed; bit 0x2: everything. Set to -1 by the mapper once built. */
    public long mDirtyFlags = -1L;

    /**
     * Receives the bound views already resolved; only the views assigned from findViewById below
     * are looked up here.
     */
    public PaymentLinksDetailsLayoutBinding(Object bindingComponent, View root, ImageView statusIcon,
            RobotoRegularTextView customerNameView, RobotoRegularTextView issueDateView,
            RobotoRegularTextView expiryDateView, RelativeLayout headerLayout, RobotoRegularTextView referenceView,
            RobotoRegularTextView descriptionView, RobotoRegularTextView linkView, ConstraintLayout contentLayout,
            DetailsToolbarBinding detailsToolbar, LinearLayout summaryLayout, RobotoBoldTextView amountView,
            RobotoRegularTextView statusView, RobotoRegularTextView balanceView, LinearLayout paymentsLayout,
            LinearLayout rootLayout, ScrollView scrollView, RobotoSlabRegularTextView linkNumberView,
            RobotoRegularTextView notesView, LinearLayout notesLayout, ProgressBarBinding progressBar,
            RobotoMediumTextView titleView) {
        // The 0 means no observable fields are tracked, so onFieldChange never has a field to
        // react to.
        super(bindingComponent, root, 0);
        this.statusIcon = statusIcon;
        this.customerNameView = customerNameView;
        this.issueDateView = issueDateView;
        this.expiryDateView = expiryDateView;
        this.headerLayout = headerLayout;
        this.referenceView = referenceView;
        this.descriptionView = descriptionView;
        this.linkView = linkView;
        this.contentLayout = contentLayout;
        this.detailsToolbar = detailsToolbar;
        this.summaryLayout = summaryLayout;
        this.amountView = amountView;
        this.statusView = statusView;
        this.balanceView = balanceView;
        this.paymentsLayout = paymentsLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.linkNumberView = linkNumberView;
        this.notesView = notesView;
        this.notesLayout = notesLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        // findViewById searches root and everything below it, so these views can sit at any depth
        // in the tree.
        this.appBar = root.findViewById(R.id.app_bar);
        this.shareButton = root.findViewById(R.id.share_button);
        this.placeOfSupplyView = root.findViewById(R.id.place_of_supply_view);
        this.taxNameView = root.findViewById(R.id.tax_name_view);
        this.customerEmailView = root.findViewById(R.id.customer_email_view);
        this.photoImageView = root.findViewById(R.id.photo_image_view);
        this.detailsGroup = root.findViewById(R.id.details_group);
        this.actionsContainer = root.findViewById(R.id.actions_container);
    }

    public void setPaymentLinks(@Nullable PaymentLinks paymentLinks) {
        // The field is written before the flag is set and the rebind requested, so the pass this
        // schedules reads the new object.
        this.mPaymentLinks = paymentLinks;
        synchronized (this) {
            // OR keeps any bit already pending; e.g. if invalidateAll left 0x2, this makes 0x3 and
            // the next pass still rewrites everything.
            mDirtyFlags |= 0x1L;
        }
        // Only schedules executeBindings; the views change later, not inside this call.
        requestRebind();
    }

    @Nullable
    public PaymentLinks getPaymentLinks() {
        return mPaymentLinks;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, but any nonzero value passes the 0x3 test in
            // executeBindings, so a pending 0x1 still leads to a full rewrite.
            mDirtyFlags = 0x2L;
        }
        // Cascades so the toolbar rebinds in the same pass, since executeBindings hands off to it
        // at the end.
        detailsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; only when they are all clear does the answer depend on
            // the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return detailsToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Shows the link's customer, expiry date, status, amount, url, issue date, reference, description,
     * balance, number and notes in their views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setPaymentLinks that arrives while the
            // views are updating sets a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all eleven views come from the same object even if the field
        // is replaced midway.
        PaymentLinks paymentLinks = mPaymentLinks;
        // Both bits lead to the same full rewrite; e.g. the initial -1 masked with 0x3 gives 0x3,
        // so the first pass always binds.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null object each view is given null, which TextView shows as empty text.
            customerNameView.setText(paymentLinks != null ? paymentLinks.getCustomer_name() : null);
            expiryDateView.setText(paymentLinks != null ? paymentLinks.getExpiry_time_formatted() : null);
            statusView.setText(paymentLinks != null ? paymentLinks.getStatus_formatted() : null);
            amountView.setText(paymentLinks != null ? paymentLinks.getPayment_amount() : null);
            linkView.setText(paymentLinks != null ? paymentLinks.getUrl() : null);
            issueDateView.setText(paymentLinks != null ? paymentLinks.getCreated_time_formatted() : null);
            referenceView.setText(paymentLinks != null ? paymentLinks.getReference_number() : null);
            descriptionView.setText(paymentLinks != null ? paymentLinks.getDescription() : null);
            balanceView.setText(paymentLinks != null ? paymentLinks.getBalance_formatted() : null);
            linkNumberView.setText(paymentLinks != null ? paymentLinks.getPayment_link_number() : null);
            notesView.setText(paymentLinks != null ? paymentLinks.getNotes() : null);
        }
        // Runs after the own views whatever the flags were, so the toolbar's pending changes are
        // applied even when nothing here was dirty.
        executeBindingsOn(detailsToolbar);
    }

    @NonNull
    public static PaymentLinksDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the data binding library with the default binding component. The
        // library picks the binding class from the inflated root's tag, and the result is cast to
        // this type.
        return ViewDataBinding.<PaymentLinksDetailsLayoutBinding>inflateInternal(inflater, R.layout.payment_links_details_layout, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
