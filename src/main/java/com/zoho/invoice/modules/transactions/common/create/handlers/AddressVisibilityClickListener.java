/*
 * Toggles the address section of a contact details dialog. If the section is showing, it collapses
 * it and sets the single-line drop-down arrow. Otherwise it first shows the billing and shipping
 * blocks only when their text is non-empty, then expands the section and sets the rotated arrow.
 * Each view lookup goes through the dialog's rootView and is null-checked, so a missing root or
 * view skips that step rather than throwing.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zoho.erp.retail.R;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.util.FabAnimationUtil;

public final class AddressVisibilityClickListener implements View.OnClickListener {
    public final ContactDetailsDialog helper;
    public final String billingAddress;
    public final String shippingAddress;

    public AddressVisibilityClickListener(ContactDetailsDialog helper, String billingAddress, String shippingAddress) {
        this.helper = helper;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
    }

    @Override
    public final void onClick(View view) {
        final ContactDetailsDialog dialog = helper;

        View view2 = dialog.rootView;
        BaseActivity activity = dialog.activity;
        FabAnimationUtil transitionUtil = FabAnimationUtil.INSTANCE;

        if (view2 != null) {
            LinearLayout mAddressValue = (LinearLayout) view2.findViewById(R.id.address_value);
            // Visibility decides the direction: VISIBLE means collapse, while GONE, INVISIBLE or a
            // missing view falls through to expand.
            if (mAddressValue != null && mAddressValue.getVisibility() == View.VISIBLE) {
                View view3 = dialog.rootView;
                transitionUtil.collapse(view3 != null ? (LinearLayout) view3.findViewById(R.id.address_value) : null, null);
                View view4 = dialog.rootView;
                if (view4 != null) {
                    ImageView imageView = (ImageView) view4.findViewById(R.id.address_drop_down_arrow);
                    if (imageView != null) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_drop_down_single_line));
                        // These returns end the collapse path so none of the expand steps below
                        // run.
                        return;
                    }
                    return;
                }
                return;
            }
        }

        View view5 = dialog.rootView;
        if (view5 != null) {
            LinearLayout linearLayout = (LinearLayout) view5.findViewById(R.id.billing_address_layout);
            if (linearLayout != null) {
                // The blocks are set before expanding, so the section opens with only the
                // non-empty ones. TextUtils.isEmpty treats null as empty, so a null shipping
                // address hides its block.
                linearLayout.setVisibility(TextUtils.isEmpty(billingAddress) ? View.GONE : View.VISIBLE);
            }
        }

        View view6 = dialog.rootView;
        if (view6 != null) {
            LinearLayout linearLayout2 = (LinearLayout) view6.findViewById(R.id.shipping_address_layout);
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(TextUtils.isEmpty(shippingAddress) ? View.GONE : View.VISIBLE);
            }
        }

        View view7 = dialog.rootView;
        // A null root passes null to expand.
        transitionUtil.expand(view7 != null ? (LinearLayout) view7.findViewById(R.id.address_value) : null, null, null);

        View view8 = dialog.rootView;
        if (view8 != null) {
            ImageView imageView2 = (ImageView) view8.findViewById(R.id.address_drop_down_arrow);
            if (imageView2 != null) {
                imageView2.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rotate_down_arrow_single_line));
            }
        }
    }
}
