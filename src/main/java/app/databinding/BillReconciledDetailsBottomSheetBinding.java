package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/bill_reconciled_details_bottom_sheet.xml.
 */
public final class BillReconciledDetailsBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button closeBtn;

    @NonNull
    public final RecyclerView lineItemsRecyclerView;

    public BillReconciledDetailsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn, @NonNull RecyclerView lineItemsRecyclerView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.lineItemsRecyclerView = lineItemsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillReconciledDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillReconciledDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bill_reconciled_details_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BillReconciledDetailsBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_btn;
            Button closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.line_items_recycler_view;
            RecyclerView lineItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (lineItemsRecyclerView == null) {
                break missingId;
            }
            return new BillReconciledDetailsBottomSheetBinding((LinearLayout) rootView, closeBtn, lineItemsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
