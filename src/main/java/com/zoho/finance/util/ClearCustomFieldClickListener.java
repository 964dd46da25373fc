/*
 * Undoes a file chosen for a custom field. The upload button comes back, the file-name row inside
 * the given view is hidden, and the field's value, formatted value and temporary-file flag are all
 * reset.
 */
package com.zoho.finance.util;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zoho.finance.model.customfields.CustomField;

public final class ClearCustomFieldClickListener implements View.OnClickListener {
    public final CustomField $customField;
    public final int $customFileLayoutId;
    public final View $fileNameViewToClick;
    public final Button $fileUploadViewToClick;

    public ClearCustomFieldClickListener(final Button fileUploadViewToClick, final View fileNameViewToClick, final int customFileLayoutId, final CustomField customField) {
        this.$fileUploadViewToClick = fileUploadViewToClick;
        this.$fileNameViewToClick = fileNameViewToClick;
        this.$customFileLayoutId = customFileLayoutId;
        this.$customField = customField;
    }

    @Override
    public final void onClick(View view) {
        Button uploadButton = this.$fileUploadViewToClick;
        if (uploadButton != null) {
            // The upload button is shown again; the layout id below is hidden.
            uploadButton.setVisibility(View.VISIBLE);
        }

        ((RelativeLayout)this.$fileNameViewToClick.findViewById(this.$customFileLayoutId)).setVisibility(View.GONE);
        // The resets run only after the row is hidden. If customFileLayoutId finds no view, or the
        // view it finds is not a RelativeLayout, the click stops there and the field is left
        // unchanged.
        CustomField customField = this.$customField;
        customField.setValue("");
        customField.setValue_formatted("");
        customField.set_temp_file(false);
    }
}
