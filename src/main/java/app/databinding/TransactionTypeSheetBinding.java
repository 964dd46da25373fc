/*
 * Wraps the transaction type sheet in a view binding: a header from an included layout, then a
 * RecyclerView. The three inflate overloads all end in the three-argument form, which inflates
 * detached and then calls bind. bind finds the header view, binds it through
 * TransactionTypeSheetHeaderBinding.bind, and then finds the list. So a sheet binding exists only
 * once its header binding has succeeded.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/transaction_type_sheet.xml.
 */
public final class TransactionTypeSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TransactionTypeSheetHeaderBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    public TransactionTypeSheetBinding(@NonNull LinearLayout rootView, @NonNull TransactionTypeSheetHeaderBinding header, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionTypeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionTypeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent supplies layout parameters only; the root is not added to it.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TransactionTypeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_type_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionTypeSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            // The header is the root of an included layout, found here by the include's id.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // This nested bind throws its own exception if title or close_button is missing. That
            // message names the header's child id, not R.id.header, and it is thrown before the
            // recycler_view check runs.
            TransactionTypeSheetHeaderBinding header = TransactionTypeSheetHeaderBinding.bind(headerView);
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast requires the sheet's root element to be a LinearLayout.
            return new TransactionTypeSheetBinding((LinearLayout) rootView, header, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
