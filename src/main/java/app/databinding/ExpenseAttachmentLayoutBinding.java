/*
 * Binds the attachment panel's close button and attachment container, either from a freshly
 * inflated layout or from an existing root. Only the three-argument inflate is offered, so callers
 * always state the parent and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/expense_attachment_layout.xml.
 */
public final class ExpenseAttachmentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout expenseAttachmentsContainer;

    public ExpenseAttachmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
                                          @NonNull FrameLayout expenseAttachmentsContainer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.expenseAttachmentsContainer = expenseAttachmentsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching at inflate time lets the code add the root itself and still bind it; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.expense_attachment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseAttachmentLayoutBinding bind(@NonNull View rootView) {
        // Nested checks take the place of a labeled block. id is updated before each lookup, so a
        // missing container makes the message name expense_attachments_container, and a missing
        // close button makes it name close_button.
        int id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.expense_attachments_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                return new ExpenseAttachmentLayoutBinding((LinearLayout) rootView, closeButton, container);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
