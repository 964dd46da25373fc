/*
 * Wraps the payment details body as a data binding with no variables. Its constructor also builds
 * bindings for the header, retainer row, attachments row and footer from their roots in the body.
 * One dirty-flag field tracks whether a rebind is pending. The constructor sets it through
 * invalidateAll, which schedules a rebind, and executeBindings only clears it because there is
 * nothing to bind. inflate and bind both go through ViewDataBinding's static helpers with the
 * default component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/payment_details_body_layout.xml (root tag "layout/payment_details_body_layout_0"), which the app's mapper builds for that tag.
 * The layout binds no view from a variable: only its root is mapped.
 */
public class PaymentDetailsBodyLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    /** The associated invoices / bills header. */
    @NonNull
    public final PaymentDetailsHeaderLayoutBinding header;

    /** The retainer invoice row. */
    @NonNull
    public final PaymentRetainerLineItemBinding retainer;

    @NonNull
    public final LinearLayout customFieldsContainer;

    /** The associated invoices / bills section, holding the transaction_list container. */
    @NonNull
    public final LinearLayout invoicesSection;

    @NonNull
    public final PaymentDetailsAttachmentsBinding attachments;

    @NonNull
    public final PaymentDetailsFooterBinding footer;

    public PaymentDetailsBodyLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Maps a single slot because sViewsWithIds is null, and that slot holds the root, tagged
        // with index 0. The next line clears the root's layout tag, and setRootTag below re-tags
        // it with this binding.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Header and retainer are data bindings of their own, built on the found roots with the
        // same component, so each keeps its own dirty flags and rebinds.
        this.header = new PaymentDetailsHeaderLayoutBinding(root.findViewById(R.id.payment_details_header), bindingComponent);
        this.retainer = new PaymentRetainerLineItemBinding(root.findViewById(R.id.payment_retainer), bindingComponent);
        this.customFieldsContainer = root.findViewById(R.id.custom_fields_container);
        this.invoicesSection = root.findViewById(R.id.invoices_section);
        // These view bindings throw a NullPointerException naming attach_button or view_all if
        // their layouts lack that child.
        this.attachments = PaymentDetailsAttachmentsBinding.bind(root.findViewById(R.id.payment_attachments));
        this.footer = PaymentDetailsFooterBinding.bind(root.findViewById(R.id.payment_details_footer));
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs later and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every write and read of mDirtyFlags happens under this object's lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so nothing reaches this method to trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PaymentDetailsBodyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot works as in LayoutInflater.inflate.
        return ViewDataBinding.<PaymentDetailsBodyLayoutBinding>inflateInternal(inflater, R.layout.payment_details_body_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static PaymentDetailsBodyLayoutBinding bind(@NonNull View view) {
        // The cast relies on the view's tag matching payment_details_body_layout, which the static
        // bind uses to pick the binding class.
        return (PaymentDetailsBodyLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_details_body_layout);
    }
}
