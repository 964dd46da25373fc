/*
 * Dialog button handler in the attachment dialog that sends feedback whose text names the file
 * that failed to preview.
 */
package documents;

import android.content.Context;
import android.content.DialogInterface;

import com.zoho.erp.retail.R;
import com.zoho.invoice.util.InvoiceUtil;

import java.io.File;

public final class PreviewErrorClickListener implements DialogInterface.OnClickListener {

    public final AttachmentDialogFragment owner;

    public final File file;

    public PreviewErrorClickListener(AttachmentDialogFragment owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        Context context = owner.getContext();
        // This variant calls sendFeedback with a null third argument and catches no exception,
        // unlike the item form's handler.
        InvoiceUtil.sendFeedback(context, context.getString(R.string.zohofinance_preview_error_details, new Object[]{file.getName()}), null);
    }
}
