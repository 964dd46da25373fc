/*
 * Gives typed access to the expense toolbar layout, whose root is an InsetAwareToolbar holding an
 * itemize switch and a medium-weight label. The inflate overloads create the view tree and pass it
 * to bind. bind confirms the two children exist and then builds the binding from the root. Unlike
 * a plain child lookup, the toolbar field is the root itself, so callers touching either rootView
 * or toolbar work on one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3SwitchWithLabel;

/**
 * View binding for res/layout/expense_toolbar.xml.
 */
public final class ExpenseToolbarBinding implements ViewBinding {
    @NonNull
    public final InsetAwareToolbar rootView;

    @NonNull
    public final CustomMaterial3SwitchWithLabel itemizeToggle;

    @NonNull
    public final RobotoMediumTextView label;

    @NonNull
    public final InsetAwareToolbar toolbar;

    public ExpenseToolbarBinding(@NonNull InsetAwareToolbar rootView, @NonNull CustomMaterial3SwitchWithLabel itemizeToggle, @NonNull RobotoMediumTextView label, @NonNull InsetAwareToolbar toolbar) {
        this.rootView = rootView;
        this.itemizeToggle = itemizeToggle;
        this.label = label;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public InsetAwareToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses the parent for layout params; adding to it happens in the next
        // step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.expense_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only the switch and label are searched for. The root is cast after both checks, so a
            // missing child is reported before a root of the wrong type would fail the cast with a
            // ClassCastException.
            id = R.id.itemize_toggle;
            CustomMaterial3SwitchWithLabel itemizeToggle = ViewBindings.findChildViewById(rootView, id);
            if (itemizeToggle == null) {
                break missingId;
            }
            // The switch is checked before the label, so if both are missing the message names
            // itemize_toggle.
            id = R.id.label;
            RobotoMediumTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The root toolbar (id toolbar) fills both the root and the toolbar slots.
            InsetAwareToolbar toolbar = (InsetAwareToolbar) rootView;
            return new ExpenseToolbarBinding(toolbar, itemizeToggle, label, toolbar);
        }
        // Reached only by break; id holds whichever of the two lookups returned null, turned into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
