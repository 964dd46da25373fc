/*
 * Binds item_other_details_opening_stock_alert to typed fields: a LinearLayout root, an action
 * view kept as plain View and the message TextView. The inflate overloads build the tree and
 * delegate to bind, which looks up alert_action and then alert_message, so when both are absent
 * the error names alert_action.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_other_details_opening_stock_alert.xml.
 */
public final class ItemOtherDetailsOpeningStockAlertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as plain View, so callers reach only View methods such as click listeners or visibility
     * without a cast.
     */
    @NonNull
    public final View alertAction;

    @NonNull
    public final TextView alertMessage;

    public ItemOtherDetailsOpeningStockAlertBinding(@NonNull LinearLayout rootView, @NonNull View alertAction, @NonNull TextView alertMessage) {
        this.rootView = rootView;
        this.alertAction = alertAction;
        this.alertMessage = alertMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDetailsOpeningStockAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherDetailsOpeningStockAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs;
        // attaching through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.item_other_details_opening_stock_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOtherDetailsOpeningStockAlertBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.alert_action;
            View alertAction = ViewBindings.findChildViewById(rootView, id);
            if (alertAction == null) {
                break missingId;
            }
            id = R.id.alert_message;
            TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
            if (alertMessage == null) {
                break missingId;
            }
            return new ItemOtherDetailsOpeningStockAlertBinding((LinearLayout) rootView, alertAction, alertMessage);
        }
        // Only reached through a break, so id holds the first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
