/*
 * Wraps an inflated pending_check_sheet layout, whose root is a FrameLayout, and exposes its
 * cancel button and message text as typed fields. Both inflate overloads end in bind, and a view
 * that was already inflated can also be passed to bind directly. bind resolves each child before
 * the constructor runs, so any instance that bind returns holds non-null references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/pending_check_sheet.xml.
 */
public final class PendingCheckSheetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RobotoMediumTextView btnCancel;

    @NonNull
    public final RobotoRegularTextView tvMessage;

    public PendingCheckSheetBinding(@NonNull FrameLayout rootView, @NonNull RobotoMediumTextView btnCancel, @NonNull RobotoRegularTextView tvMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PendingCheckSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and no container supplies
        // layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PendingCheckSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the inflated layout itself and not
        // the parent; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.pending_check_sheet, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PendingCheckSheetBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the shared error path while id still
        // holds the resource that was not found; e.g. if tv_message is absent, id equals
        // R.id.tv_message when the break happens.
        missingId: {
            id = R.id.btn_cancel;
            RobotoMediumTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.tv_message;
            RobotoRegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            // The cast throws ClassCastException if bind is handed a root that is not a
            // FrameLayout.
            return new PendingCheckSheetBinding((FrameLayout) rootView, btnCancel, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
