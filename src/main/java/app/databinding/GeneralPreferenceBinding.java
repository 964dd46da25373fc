/*
 * Gives typed access to the general preference screen: thirteen LinearLayout rows, two text
 * labels, a switch and a nested toolbar binding. inflate builds the tree detached, attaches it
 * only on request, and passes the root to bind. bind looks up the children in a fixed order and
 * throws for the first it cannot find, so a returned binding holds no null field. The toolbar is
 * found as a plain view and wrapped in its own ToolbarBinding before the remaining rows are looked
 * up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/general_preference.xml.
 */
public final class GeneralPreferenceBinding implements ViewBinding {
    /**
     * Public copy of what getRoot returns, set from the root cast in bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bills;

    @NonNull
    public final LinearLayout contact;

    @NonNull
    public final RobotoRegularTextView contactPreferenceLabel;

    @NonNull
    public final LinearLayout creditNote;

    /**
     * A LinearLayout held in its own field; the switch widget itself is einvoiceSwitchLabel below.
     */
    @NonNull
    public final LinearLayout einvoiceSwitch;

    @NonNull
    public final RobotoRegularSwitchCompat einvoiceSwitchLabel;

    @NonNull
    public final LinearLayout estimate;

    @NonNull
    public final RobotoRegularTextView estimateLabel;

    @NonNull
    public final LinearLayout expense;

    @NonNull
    public final LinearLayout general;

    @NonNull
    public final LinearLayout invoice;

    @NonNull
    public final LinearLayout item;

    /**
     * A nested binding rather than a view; its views are reached through it, and its root is the
     * view bind found.
     */
    @NonNull
    public final ToolbarBinding preferenceToolbar;

    @NonNull
    public final LinearLayout purchaseOrder;

    @NonNull
    public final LinearLayout retainerInvoice;

    @NonNull
    public final LinearLayout salesOrder;

    /**
     * Holds the view whose id is vendor_portal.
     */
    @NonNull
    public final LinearLayout zenmeRa;

    /**
     * Public and unchecked: unlike bind, it does not confirm that any view exists or is non-null.
     */
    public GeneralPreferenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bills, @NonNull LinearLayout contact, @NonNull RobotoRegularTextView contactPreferenceLabel, @NonNull LinearLayout creditNote, @NonNull LinearLayout einvoiceSwitch, @NonNull RobotoRegularSwitchCompat einvoiceSwitchLabel, @NonNull LinearLayout estimate, @NonNull RobotoRegularTextView estimateLabel, @NonNull LinearLayout expense, @NonNull LinearLayout general, @NonNull LinearLayout invoice, @NonNull LinearLayout item, @NonNull ToolbarBinding preferenceToolbar, @NonNull LinearLayout purchaseOrder, @NonNull LinearLayout retainerInvoice, @NonNull LinearLayout salesOrder, @NonNull LinearLayout zenmeRa) {
        this.rootView = rootView;
        this.bills = bills;
        this.contact = contact;
        this.contactPreferenceLabel = contactPreferenceLabel;
        this.creditNote = creditNote;
        this.einvoiceSwitch = einvoiceSwitch;
        this.einvoiceSwitchLabel = einvoiceSwitchLabel;
        this.estimate = estimate;
        this.estimateLabel = estimateLabel;
        this.expense = expense;
        this.general = general;
        this.invoice = invoice;
        this.item = item;
        this.preferenceToolbar = preferenceToolbar;
        this.purchaseOrder = purchaseOrder;
        this.retainerInvoice = retainerInvoice;
        this.salesOrder = salesOrder;
        this.zenmeRa = zenmeRa;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the view gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without adding the view; the addView
        // below runs only when attachToParent is true, and fails with a NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.general_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static GeneralPreferenceBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.bills;
            // findChildViewById searches below the root and returns null when nothing matches; a
            // match of another type throws ClassCastException at this assignment.
            LinearLayout bills = ViewBindings.findChildViewById(rootView, id);
            if (bills == null) {
                break missingId;
            }
            id = R.id.contact;
            LinearLayout contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }
            id = R.id.contact_preference_label;
            RobotoRegularTextView contactPreferenceLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactPreferenceLabel == null) {
                break missingId;
            }
            id = R.id.credit_note;
            LinearLayout creditNote = ViewBindings.findChildViewById(rootView, id);
            if (creditNote == null) {
                break missingId;
            }
            id = R.id.einvoice_switch;
            LinearLayout einvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (einvoiceSwitch == null) {
                break missingId;
            }
            id = R.id.einvoice_switch_label;
            RobotoRegularSwitchCompat einvoiceSwitchLabel = ViewBindings.findChildViewById(rootView, id);
            if (einvoiceSwitchLabel == null) {
                break missingId;
            }
            id = R.id.estimate;
            LinearLayout estimate = ViewBindings.findChildViewById(rootView, id);
            if (estimate == null) {
                break missingId;
            }
            id = R.id.estimate_label;
            RobotoRegularTextView estimateLabel = ViewBindings.findChildViewById(rootView, id);
            if (estimateLabel == null) {
                break missingId;
            }
            id = R.id.expense;
            LinearLayout expense = ViewBindings.findChildViewById(rootView, id);
            if (expense == null) {
                break missingId;
            }
            id = R.id.general;
            LinearLayout general = ViewBindings.findChildViewById(rootView, id);
            if (general == null) {
                break missingId;
            }
            id = R.id.invoice;
            LinearLayout invoice = ViewBindings.findChildViewById(rootView, id);
            if (invoice == null) {
                break missingId;
            }
            id = R.id.item;
            LinearLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }
            id = R.id.purchase_order;
            // Fetched as a plain View because the include's root is handed to ToolbarBinding
            // rather than stored directly.
            View preferenceToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (preferenceToolbarView == null) {
                break missingId;
            }
            // ToolbarBinding.bind may throw its own missing-view exception, which nothing here
            // catches, so a broken toolbar include aborts the whole bind.
            ToolbarBinding preferenceToolbar = ToolbarBinding.bind(preferenceToolbarView);
            id = R.id.purchase_order;
            LinearLayout purchaseOrder = ViewBindings.findChildViewById(rootView, id);
            if (purchaseOrder == null) {
                break missingId;
            }
            id = R.id.retainer_invoice;
            LinearLayout retainerInvoice = ViewBindings.findChildViewById(rootView, id);
            if (retainerInvoice == null) {
                break missingId;
            }
            id = R.id.sales_order;
            LinearLayout salesOrder = ViewBindings.findChildViewById(rootView, id);
            if (salesOrder == null) {
                break missingId;
            }
            id = R.id.vendor_portal;
            LinearLayout zenmeRa = ViewBindings.findChildViewById(rootView, id);
            if (zenmeRa == null) {
                break missingId;
            }
            // Reached only after every lookup succeeded; casting the root throws
            // ClassCastException if the root is not a LinearLayout.
            return new GeneralPreferenceBinding((LinearLayout) rootView, bills, contact, contactPreferenceLabel, creditNote, einvoiceSwitch, einvoiceSwitchLabel, estimate, estimateLabel, expense, general, invoice, item, preferenceToolbar, purchaseOrder, retainerInvoice, salesOrder, zenmeRa);
        }
        // Example: if bills and contact are found but contact_preference_label is not, id is still
        // R.id.contact_preference_label, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
