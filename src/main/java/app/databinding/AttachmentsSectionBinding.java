/*
 * Binds a layout made of two includes, a payment form and a toolbar, and wraps each one in its own
 * binding. bind finds each include's root by id and delegates to that child binding's bind. The
 * first include id it cannot find is reported by name in a NullPointerException.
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

/**
 * View binding for res/layout/attachments_section.xml.
 */
public final class AttachmentsSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PaymentFormBinding3 paymentForm;

    /** The form's toolbar, which carries the save action. */
    @NonNull
    public final ToolbarBinding toolbar;

    public AttachmentsSectionBinding(@NonNull LinearLayout rootView, @NonNull PaymentFormBinding3 paymentForm, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.paymentForm = paymentForm;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives this layout's root. Attaching is done by hand
        // when asked for.
        View root = inflater.inflate(R.layout.attachments_section, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AttachmentsSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.payment_form;
            View paymentFormView = ViewBindings.findChildViewById(rootView, id);
            if (paymentFormView == null) {
                break missingId;
            }
            // The payment form is bound before the toolbar is looked up, so any exception from
            // PaymentFormBinding3.bind is raised before toolbar_layout is checked.
            PaymentFormBinding3 paymentForm = PaymentFormBinding3.bind(paymentFormView);
            // The include's id is toolbar_layout, while the field it fills is named toolbar.
            id = R.id.toolbar_layout;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new AttachmentsSectionBinding((LinearLayout) rootView, paymentForm, ToolbarBinding.bind(toolbarView));
        }
        // The id that broke the block is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
