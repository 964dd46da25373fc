/*
 * Keeps direct references to the batch selection layout's root and its seven child views, so
 * callers can reach them without looking them up again. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated root to
 * bind. bind finds each child by id and builds the holder only when all seven are present.
 * Otherwise it throws, naming the first one it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/batch_selection_with_qty.xml: the batch selection sheet: the item's batches with a quantity each, the total and save
 */
public final class BatchSelectionWithQtyBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts whatever root it is given to LinearLayout, so a root of
     * another type fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView emptyText;

    /**
     * Only exposed here: this binding sets no adapter and no layout manager on the list.
     */
    @NonNull
    public final RecyclerView batchList;

    @NonNull
    public final TextView totalQuantity;

    @NonNull
    public final Button saveButton;

    /**
     * Stores the views exactly as given and checks nothing. Only the bind path guarantees that
     * each reference is non-null.
     */
    public BatchSelectionWithQtyBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageButton closeButton, @NonNull ProgressBar progressBar, @NonNull TextView emptyText, @NonNull RecyclerView batchList, @NonNull TextView totalQuantity, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.title = title;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.batchList = batchList;
        this.totalQuantity = totalQuantity;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchSelectionWithQtyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent until something adds it to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchSelectionWithQtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when a parent is given. The parent still supplies layout params, and
        // the explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.batch_selection_with_qty, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. A null parent here throws
            // NullPointerException, so callers that attach must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BatchSelectionWithQtyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup and breaks out of this block on null, so id
        // always names the view that failed. Example: if progress_bar is absent, title and
        // close_button are found, id holds R.id.progress_bar, and the remaining lookups are
        // skipped.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.batch_list;
            RecyclerView batchList = ViewBindings.findChildViewById(rootView, id);
            if (batchList == null) {
                break missingId;
            }
            id = R.id.total_quantity;
            TextView totalQuantity = ViewBindings.findChildViewById(rootView, id);
            if (totalQuantity == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            return new BatchSelectionWithQtyBinding((LinearLayout) rootView, title, closeButton, progressBar, emptyText, batchList, totalQuantity, saveButton);
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
