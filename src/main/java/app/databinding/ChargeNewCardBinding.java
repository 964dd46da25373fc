/*
 * Holds typed references to the charge_new_card layout: a close image, an info text, a proceed
 * text view, and two RelativeLayout rows, req_pay_layout and share_inv_layout, under a
 * LinearLayout root. inflate either returns a detached tree (the single-argument form, with a null
 * parent) or attaches it to parent on request, and in both cases finishes in bind. bind resolves
 * five children in order and throws NullPointerException with the first missing id's resource
 * name, so a returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/charge_new_card.xml.
 */
public final class ChargeNewCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final RobotoRegularTextView info;

    /**
     * A text view rather than a Button; bind fails with ClassCastException if proceed_button is
     * some other type.
     */
    @NonNull
    public final RobotoMediumTextView proceedButton;

    /**
     * Typed as RelativeLayout, as is shareInvLayout; a layout that changes either row's container
     * type breaks the cast in bind.
     */
    @NonNull
    public final RelativeLayout reqPayLayout;

    @NonNull
    public final RelativeLayout shareInvLayout;

    public ChargeNewCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull RobotoRegularTextView info, @NonNull RobotoMediumTextView proceedButton, @NonNull RelativeLayout reqPayLayout, @NonNull RelativeLayout shareInvLayout) {
        this.rootView = rootView;
        this.close = close;
        this.info = info;
        this.proceedButton = proceedButton;
        this.reqPayLayout = reqPayLayout;
        this.shareInvLayout = shareInvLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargeNewCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_* attributes, so the sheet
        // keeps default params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChargeNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.charge_new_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ChargeNewCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to the shared error report with id
        // still set to the missing view.
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.info;
            RobotoRegularTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            id = R.id.proceed_button;
            RobotoMediumTextView proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }
            id = R.id.req_pay_layout;
            RelativeLayout reqPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (reqPayLayout == null) {
                break missingId;
            }
            id = R.id.share_inv_layout;
            RelativeLayout shareInvLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareInvLayout == null) {
                break missingId;
            }
            // The root cast assumes the layout's top element is a LinearLayout.
            return new ChargeNewCardBinding((LinearLayout) rootView, close, info, proceedButton, reqPayLayout, shareInvLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing req_pay_layout yields a message ending in id/req_pay_layout, and
        // share_inv_layout is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
