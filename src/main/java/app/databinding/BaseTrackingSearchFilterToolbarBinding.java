/*
 * Holds typed references to the filter toolbar section: a LinearLayout root, a hint text, a
 * storage container with its label and name texts, a serial selection text, a select-all view, a
 * save button and a card. inflate builds the view tree and hands it to bind. bind checks the eight
 * children in a fixed order and either returns a new binding with all nine references or throws,
 * naming the first child that is absent. No state outlives a call.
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
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/base_tracking_search_filter_toolbar.xml.
 */
public final class BaseTrackingSearchFilterToolbarBinding implements ViewBinding {
    /**
     * The root returned by getRoot; bind casts the given view to LinearLayout, so any other root
     * type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView selectHintText;

    @NonNull
    public final LinearLayout storageContainer;

    @NonNull
    public final TextView storageLabel;

    @NonNull
    public final TextView storageNameText;

    @NonNull
    public final TextView selectSerialText;

    @NonNull
    public final View selectAllView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Only assigns the references, with no checks; going through bind is what guarantees that
     * every view is non-null.
     */
    public BaseTrackingSearchFilterToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView selectHintText, @NonNull LinearLayout storageContainer, @NonNull TextView storageLabel, @NonNull TextView storageNameText, @NonNull TextView selectSerialText, @NonNull View selectAllView, @NonNull Button saveButton, @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.selectHintText = selectHintText;
        this.storageContainer = storageContainer;
        this.storageLabel = storageLabel;
        this.storageNameText = storageNameText;
        this.selectSerialText = selectSerialText;
        this.selectAllView = selectAllView;
        this.saveButton = saveButton;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTrackingSearchFilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTrackingSearchFilterToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and the root is added by hand, so the inflated root itself,
        // not the parent, goes to bind; a null parent with attachToParent true makes addView
        // throw.
        View root = inflater.inflate(R.layout.base_tracking_search_filter_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BaseTrackingSearchFilterToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before it searches, so at the break id names the failed child. If
        // storage_container is found and storage_label is not, the message reports storage_label
        // even though later children such as save_button were never checked.
        missingId: {
            id = R.id.select_hint_text;
            TextView selectHintText = ViewBindings.findChildViewById(rootView, id);
            if (selectHintText == null) {
                break missingId;
            }
            id = R.id.storage_container;
            LinearLayout storageContainer = ViewBindings.findChildViewById(rootView, id);
            if (storageContainer == null) {
                break missingId;
            }
            id = R.id.storage_label;
            TextView storageLabel = ViewBindings.findChildViewById(rootView, id);
            if (storageLabel == null) {
                break missingId;
            }
            id = R.id.storage_name_text;
            TextView storageNameText = ViewBindings.findChildViewById(rootView, id);
            if (storageNameText == null) {
                break missingId;
            }
            id = R.id.select_serial_text;
            TextView selectSerialText = ViewBindings.findChildViewById(rootView, id);
            if (selectSerialText == null) {
                break missingId;
            }
            id = R.id.select_all_view;
            View selectAllView = ViewBindings.findChildViewById(rootView, id);
            if (selectAllView == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            // Reached only when all eight lookups found a view; the root is cast only at this
            // point.
            return new BaseTrackingSearchFilterToolbarBinding((LinearLayout) rootView, selectHintText, storageContainer, storageLabel, storageNameText, selectSerialText, selectAllView, saveButton, cardView);
        }
        // Resolves the failing int id to its resource name for the message. The
        // NullPointerException carries no cause and stops the bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
