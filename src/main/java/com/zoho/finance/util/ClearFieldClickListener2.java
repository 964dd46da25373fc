package com.zoho.finance.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.finance.model.customfields.CustomField;

/**
 * Clears a picked value: the text is emptied, the container is hidden and the other icon is shown
 * again.
 */
public final class ClearFieldClickListener2 implements View.OnClickListener {
    public final CustomField $customField;
    public final TextView $valueView;
    public final ImageView $container;
    public final ImageView $view;

    public ClearFieldClickListener2(final ImageView container, final ImageView view, final TextView valueView, final CustomField customField) {
        this.$valueView = valueView;
        this.$container = container;
        this.$view = view;
        this.$customField = customField;
    }

    @Override
    public final void onClick(View clickedView) {
        TextView valueView = this.$valueView;
        if (valueView != null) {
            valueView.setText("");
        }

        // Not null-checked like the other views, so the container must always be given.
        this.$container.setVisibility(8);
        ImageView view = this.$view;
        if (view != null) {
            view.setVisibility(0);
        }

        // Both the raw and the formatted value are blanked so they stay consistent.
        CustomField customField = this.$customField;
        customField.setValue("");
        customField.setValue_formatted("");
    }
}
