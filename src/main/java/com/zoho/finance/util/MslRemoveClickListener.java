/*
 * Removes one multi-select lookup chip. It drops the matching entries from the field's lookup
 * value list, removes the chip view from the flexbox, and hides the container once no values are
 * left.
 */
package com.zoho.finance.util;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.MultiSelectLookupValues;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class MslRemoveClickListener implements View.OnClickListener {
    public final CustomField customField;
    public final FlexboxLayout flexboxLayout;
    public final View itemView;

    public final String fieldId;
    public final LinearLayout container;

    public MslRemoveClickListener(
            CustomField customField,
            FlexboxLayout flexboxLayout,
            View itemView,
            LinearLayout container,
            String fieldId
    ) {
        this.customField = customField;
        this.flexboxLayout = flexboxLayout;
        this.itemView = itemView;
        this.container = container;
        this.fieldId = fieldId;
    }

    @Override
    public void onClick(View v) {
        ArrayList<MultiSelectLookupValues> mslValues = customField.getMslValues();
        if (mslValues != null) {
            // Kotlin's removeAll deletes every element the predicate accepts, so several entries
            // can go at once; the predicate is a ListFilterFunction built from fieldId.
            CollectionsKt.removeAll(mslValues, (kotlin.jvm.functions.Function1) new ListFilterFunction(fieldId, 0));
        }
        flexboxLayout.removeView(itemView);
        // The list is read again after removal, and a null or empty list hides the container. With
        // two values, removing one keeps the container visible, while removing the last hides it.
        Collection<MultiSelectLookupValues> values = customField.getMslValues();
        container.setVisibility(values == null || values.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
