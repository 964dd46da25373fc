package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.views.CustomInfoNote;

/**
 * Data binding for res/layout/invite_user_layout.xml (root tag "layout/invite_user_layout_0"). The
 * app's DataBinderMapperImpl maps its ten slots and builds it: the e-invoice include (slot 6) is a
 * contained data binding, the toolbar, progress bar and contact-details includes are view bindings
 * bound from their roots (null when absent). The layout binds no view from a variable. It is the
 * {@link DialogBinding} that InviteUserFragment inflates the layout as.
 */
public class InviteUserLayoutBinding extends DialogBinding {

    /** The e-invoice section (transaction_einvoice_details_layout, an EInvoiceBinding) included in the content (slot 1) is bound as slot 6. */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /** Views found by id rather than by binding tag: the scroll view, info note and note text. */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"transaction_einvoice_details_layout"}, new int[]{6},
                new int[]{R.layout.transaction_einvoice_details_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.info_note, 8);
        sViewsWithIds.put(R.id.note_text, 9);
    }

    @NonNull
    public final RobotoRegularTextView noteText;

    @NonNull
    public final InsetAwareScrollView scrollView;

    @NonNull
    public final CardView cardView;

    @Nullable
    public final ProgressBarBinding progressBar;

    @Nullable
    public final ToolbarBinding toolbar;

    @Nullable
    public final InviteUserContactDetailsBinding contactDetails;

    /** Set by the mapper once the binding is built, so the first executeBindings runs everything. */
    public long mDirtyFlags = -1L;

    public InviteUserLayoutBinding(Object bindingComponent, View root, RobotoRegularTextView noteText,
            EInvoiceBinding eInvoiceLayout, CustomInfoNote infoNote, InsetAwareScrollView scrollView, CardView cardView,
            ProgressBarBinding progressBar, ToolbarBinding toolbar, InviteUserContactDetailsBinding contactDetails) {
        super(bindingComponent, root, 0, eInvoiceLayout, infoNote);
        this.noteText = noteText;
        this.scrollView = scrollView;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.contactDetails = contactDetails;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        eInvoiceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return eInvoiceLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(eInvoiceLayout);
    }

    @NonNull
    public static InviteUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InviteUserLayoutBinding>inflateInternal(inflater, R.layout.invite_user_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static InviteUserLayoutBinding bind(@NonNull View view) {
        return (InviteUserLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.invite_user_layout);
    }
}
