/*
 * Wraps the transaction type sheet header, a title and a close button, in a view binding. It can
 * be inflated on its own through inflate, or bound in place by TransactionTypeSheetBinding.bind,
 * which passes in the included header view. bind resolves title first and then close_button, and
 * throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/transaction_type_sheet_header.xml.
 */
public final class TransactionTypeSheetHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the header's title text.
     */
    @NonNull
    public final TextView title;

    /**
     * Holds the header's close control; callers attach the close action to it.
     */
    @NonNull
    public final Button closeButton;

    public TransactionTypeSheetHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.title = title;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionTypeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, giving a detached header root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionTypeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached means bind always sees the header's own root.
        View root = inflater.inflate(R.layout.transaction_type_sheet_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionTypeSheetHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            // Both lookups search under rootView by id. On failure, id still holds that lookup's
            // value, which the message uses.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The cast requires the header's root element to be a LinearLayout, which also holds
            // when the root is the included view passed in from the sheet binding.
            return new TransactionTypeSheetHeaderBinding((LinearLayout) rootView, title, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
