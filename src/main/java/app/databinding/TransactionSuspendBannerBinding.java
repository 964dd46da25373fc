/*
 * Wraps the suspend banner layout in a view binding. inflate always inflates detached and then
 * adds the root to the parent itself, so bind always receives the banner's root. bind checks three
 * children in a fixed order (desc, line_item_save, title) but keeps only line_item_save. A missing
 * child ends binding with an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/transaction_suspend_banner.xml. Only the save action is kept; the
 * description and title are checked for presence.
 */
public final class TransactionSuspendBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView lineItemSave;

    public TransactionSuspendBannerBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView lineItemSave) {
        this.rootView = rootView;
        this.lineItemSave = lineItemSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionSuspendBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the banner's own root rather than the parent, which
        // bind needs for its lookups and for the LinearLayout cast.
        View root = inflater.inflate(R.layout.transaction_suspend_banner, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionSuspendBannerBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out of this block, and id still holds the lookup that failed.
        // For example, if desc is present but line_item_save is absent, id is R.id.line_item_save
        // and the message names that resource.
        missingId: {
            id = R.id.desc;
            if (ViewBindings.<RobotoRegularTextView>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.line_item_save;
            RobotoRegularTextView lineItemSave = ViewBindings.findChildViewById(rootView, id);
            if (lineItemSave == null) {
                break missingId;
            }
            id = R.id.title;
            if (ViewBindings.<RobotoMediumTextView>findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The cast requires the banner's root element to be a LinearLayout.
            return new TransactionSuspendBannerBinding((LinearLayout) rootView, lineItemSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
