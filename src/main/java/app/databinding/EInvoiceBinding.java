/*
 * Data-binding class for a LinearLayout section with a title, an expand icon, a divider, a button
 * and an info icon. It can be built in two ways. bind looks up each child and calls the public
 * constructor, which then marks every binding dirty. The protected constructor takes any root and
 * finds the same views by id without checks. Three variables live in fields; each setter sets its
 * own bit in mDirtyFlags under the object lock and asks for a rebind, and executeBindings takes
 * and clears those bits.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/e_invoice.xml.
 */
public class EInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View TrackingHelper;

    /**
     * A plain View field. The type of sectionTitle is spelled out with its package below because
     * that class is not imported here and this field uses its simple name.
     */
    @NonNull
    public final View RobotoRegularTextView;

    @NonNull
    public final com.zoho.finance.views.RobotoRegularTextView sectionTitle;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final View pushDivider;

    @NonNull
    public final Button pushToEtimsButton;

    @NonNull
    public final ImageView eInvoiceInfoIcon;

    /**
     * The variables are kept as Object, so any value is accepted and nothing is cast.
     */
    @Nullable
    protected Object mEInvoiceDetails;

    @Nullable
    protected Object mModule;

    @Nullable
    protected String mPanNumber;

    /**
     * Bit set of pending changes: 0x1 for details, 0x2 for module, 0x4 for PAN number. The value
     * -1 sets every bit, so a new binding starts fully dirty.
     */
    private long mDirtyFlags = -1L;

    public EInvoiceBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull View TrackingHelper, @NonNull View RobotoRegularTextView, @NonNull com.zoho.finance.views.RobotoRegularTextView sectionTitle, @NonNull ImageView expandIcon, @NonNull View pushDivider, @NonNull Button pushToEtimsButton, @NonNull ImageView eInvoiceInfoIcon) {
        // The 0 passed on is the count of observable local fields, which agrees with onFieldChange
        // never reacting to any change.
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.TrackingHelper = TrackingHelper;
        this.RobotoRegularTextView = RobotoRegularTextView;
        this.sectionTitle = sectionTitle;
        this.expandIcon = expandIcon;
        this.pushDivider = pushDivider;
        this.pushToEtimsButton = pushToEtimsButton;
        this.eInvoiceInfoIcon = eInvoiceInfoIcon;
        // Tags the root with this binding so DataBindingUtil can find the binding from the view
        // later; invalidateAll then schedules the first pass.
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * For the binding the app's mapper builds for transaction_einvoice_details_layout (TransactionEinvoiceDetailsLayoutBinding),
     * the e-invoice section that the transaction, contact and invite-user layouts include: the same views, found by id in its root.
     */
    protected EInvoiceBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        // Unlike the public constructor, this one neither sets the root tag nor invalidates, and
        // findViewById yields null for any id the root lacks instead of throwing.
        super(bindingComponent, root, localFieldCount);
        this.rootView = (LinearLayout) root;
        this.TrackingHelper = root.findViewById(R.id.tracking_helper);
        this.RobotoRegularTextView = root.findViewById(R.id.roboto_regular_text_view);
        this.sectionTitle = root.findViewById(R.id.section_title);
        this.expandIcon = root.findViewById(R.id.expand_icon);
        this.pushDivider = root.findViewById(R.id.push_divider);
        this.pushToEtimsButton = root.findViewById(R.id.push_to_etims_button);
        this.eInvoiceInfoIcon = root.findViewById(R.id.e_invoice_info_icon);
    }

    public void setEInvoiceDetails(@Nullable Object eInvoiceDetails) {
        this.mEInvoiceDetails = eInvoiceDetails;
        // The flag update is locked so that a set cannot be lost between executeBindings reading
        // the flags and resetting them.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a binding pass rather than running one now, so several setters in a row can
        // share one pass.
        requestRebind();
    }

    @Nullable
    public Object getEInvoiceDetails() {
        return mEInvoiceDetails;
    }

    public void setModule(@Nullable Object module) {
        this.mModule = module;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public Object getModule() {
        return mModule;
    }

    /** The contact's PAN number, kept with the e-invoice details it goes with. */
    public void setPanNumber(@Nullable String panNumber) {
        this.mPanNumber = panNumber;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public String getPanNumber() {
        return mPanNumber;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 38 is handled, and it goes to setModule. Any other id returns false, so details
        // and PAN number can be set only through their own setters.
        if (variableId == 38) {
            setModule((Object) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change: no observable fields are registered, so nothing arriving
        // here triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets every bit, including ones that no variable uses, so hasPendingBindings stays
            // true until the next pass clears them.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a setter that runs after this
            // leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.e_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static EInvoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tracking_helper;
            View TrackingHelper = ViewBindings.findChildViewById(rootView, id);
            if (TrackingHelper == null) {
                break missingId;
            }
            id = R.id.roboto_regular_text_view;
            View RobotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
            if (RobotoRegularTextView == null) {
                break missingId;
            }
            id = R.id.section_title;
            com.zoho.finance.views.RobotoRegularTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }
            id = R.id.expand_icon;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }
            id = R.id.push_divider;
            View pushDivider = ViewBindings.findChildViewById(rootView, id);
            if (pushDivider == null) {
                break missingId;
            }
            id = R.id.push_to_etims_button;
            Button pushToEtimsButton = ViewBindings.findChildViewById(rootView, id);
            if (pushToEtimsButton == null) {
                break missingId;
            }
            id = R.id.e_invoice_info_icon;
            ImageView eInvoiceInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceInfoIcon == null) {
                break missingId;
            }
            // Passes DataBindingUtil's default component, since bind has no component of its own
            // to forward.
            return new EInvoiceBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, TrackingHelper, RobotoRegularTextView, sectionTitle, expandIcon, pushDivider, pushToEtimsButton, eInvoiceInfoIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
