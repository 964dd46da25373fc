package com.zoho.finance.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.finance.model.customfields.CustomField;

/**
 * Clears a picked value: the text is emptied, the clear icon is hidden and the arrow icon is shown
 * again.
 */
public final class ClearFieldClickListener2 implements View.OnClickListener {
    public final CustomField $customField;
    public final TextView $valueView;
    public final ImageView $clearIcon;
    public final ImageView $arrowIcon;

    public ClearFieldClickListener2(final ImageView clearIcon, final ImageView arrowIcon, final TextView valueView, final CustomField customField) {
        this.$valueView = valueView;
        this.$clearIcon = clearIcon;
        this.$arrowIcon = arrowIcon;
        this.$customField = customField;
    }

    @Override
    public final void onClick(View clickedView) {
        TextView valueView = this.$valueView;
        if (valueView != null) {
            valueView.setText("");
        }

        // Not null-checked like the other views, so the clear icon must always be given.
        this.$clearIcon.setVisibility(View.GONE);
        ImageView arrowIcon = this.$arrowIcon;
        if (arrowIcon != null) {
            arrowIcon.setVisibility(View.VISIBLE);
        }

        // Both the raw and the formatted value are blanked so they stay consistent.
        CustomField customField = this.$customField;
        customField.setValue("");
        customField.setValue_formatted("");
    }
}
