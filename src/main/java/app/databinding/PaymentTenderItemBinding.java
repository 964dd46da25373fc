/*
 * Wraps an inflated tender row whose root is a LinearLayout and holds direct references to its
 * icon, tender name, device name, terminal tender name, terminal id and terminal details
 * container. Each inflate overload inflates the layout and then calls bind, which is also usable
 * on a view inflated elsewhere. bind looks up all six children by id and builds the binding only
 * when every one is present; otherwise it throws, naming the first absent id. The binding keeps no
 * state beyond these final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payment_tender_item.xml.
 */
public final class PaymentTenderItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView tenderIcon;

    @NonNull
    public final TextView tenderName;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView terminalTenderName;

    @NonNull
    public final TextView terminalId;

    @NonNull
    public final LinearLayout terminalDetailsLayout;

    /**
     * Public, so a caller can also assemble the binding from views it already holds; nothing here
     * checks the arguments, unlike the path through bind.
     */
    public PaymentTenderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tenderIcon, @NonNull TextView tenderName, @NonNull TextView deviceName, @NonNull TextView terminalTenderName, @NonNull TextView terminalId, @NonNull LinearLayout terminalDetailsLayout) {
        this.rootView = rootView;
        this.tenderIcon = tenderIcon;
        this.tenderName = tenderName;
        this.deviceName = deviceName;
        this.terminalTenderName = terminalTenderName;
        this.terminalId = terminalId;
        this.terminalDetailsLayout = terminalDetailsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentTenderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated without parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentTenderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PaymentTenderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the inflater returns the layout's own root rather
        // than parent, which bind needs; parent still supplies layout params. When attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.payment_tender_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentTenderItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup so that, on any break, it still holds the id
            // that failed; the message built after the block depends on this.
            id = R.id.tender_icon;
            ImageView tenderIcon = ViewBindings.findChildViewById(rootView, id);
            if (tenderIcon == null) {
                break missingId;
            }
            id = R.id.tender_name;
            TextView tenderName = ViewBindings.findChildViewById(rootView, id);
            if (tenderName == null) {
                break missingId;
            }
            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }
            id = R.id.terminal_tender_name;
            TextView terminalTenderName = ViewBindings.findChildViewById(rootView, id);
            if (terminalTenderName == null) {
                break missingId;
            }
            id = R.id.terminal_id;
            TextView terminalId = ViewBindings.findChildViewById(rootView, id);
            if (terminalId == null) {
                break missingId;
            }
            id = R.id.terminal_details_layout;
            LinearLayout terminalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (terminalDetailsLayout == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; the cast requires the layout root to be
            // a LinearLayout.
            return new PaymentTenderItemBinding((LinearLayout) rootView, tenderIcon, tenderName, deviceName, terminalTenderName, terminalId, terminalDetailsLayout);
        }
        // getResourceName yields the full package:type/entry name; for example, a missing
        // terminal_id gives a name ending in id/terminal_id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
