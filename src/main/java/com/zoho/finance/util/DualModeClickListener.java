/*
 * Click handler with two behaviours chosen by kind, reusing three untyped fields. Kind 0 clears an
 * autocomplete custom field inside a container and then lets the helper clear the fields that
 * depend on its old value. Any other kind shows an origin country tooltip on an image view in a
 * line item fragment, provided there is a message.
 */
package com.zoho.finance.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment;

import app.ui.tax.OriginCountryTooltipListener;

import kotlin.text.StringsKt;

public final class DualModeClickListener implements View.OnClickListener {

    public final Object secondary;
    public final Object target;
    public final Object extra;

    public final int kind;

    public DualModeClickListener(Object target, Object secondary, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                CustomField customField = (CustomField) target;
                CustomFieldHelper controller = (CustomFieldHelper) secondary;
                LinearLayout container = (LinearLayout) extra;
                // The old value is captured before clearAutocomplete and passed with false as the
                // third argument, whereas ClearFieldClickListener passes true.
                String oldValue = customField.getValue();
                CustomFieldHelper.clearAutocomplete(container, customField);
                controller.clearDependentFields(oldValue, customField, false);
                break;
            default:
                AddLineItemFragment f = (AddLineItemFragment) target;
                ImageView v2 = (ImageView) secondary;
                String message = (String) extra;
                // A null, empty or whitespace-only message shows no tooltip.
                if (message != null && !StringsKt.isBlank(message)) {
                    OriginCountryTooltipListener.showTooltip(f.getMActivity(), f, v2, message);
                }
                break;
        }

    }
}
