/*
 * Click handler that opens a preview dialog for one attachment custom field. It inflates the
 * preview layout through the helper's activity and shows the field's formatted value as the name.
 * It builds a download URL and starts an image load into a ContactDetailsView that also holds that
 * URL, the layout, the image and the button. The download button gets a ClickDispatcher for this
 * index, and the close view gets a MultiActionClickListener bound to the created dialog. The
 * dialog is then shown.
 */
package context;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import barcodeScan.MultiActionClickListener;

import checkout.ui.ClickDispatcher;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.erp.retail.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.imageLoader.CoilUtil;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.handler.common.BaseHandler;
import com.zoho.invoice.util.APIUtil;

public final class AttachmentPreviewClickListener implements View.OnClickListener {
    public final CustomFieldsHelper customFieldsHelper;
    public final CustomField customField;
    public final int index;

    public AttachmentPreviewClickListener(CustomFieldsHelper customFieldsHelper, CustomField customField, int index) {
        this.customFieldsHelper = customFieldsHelper;
        this.customField = customField;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The helper serves three roles: as a BaseHandler it supplies the activity and context,
        // and it is also the handler given to the download dispatcher.
        BaseHandler baseHandler = this.customFieldsHelper;
        Activity activity = baseHandler.getActivity();
        LayoutInflater layoutInflater;
        View inflate;
        // With no activity or inflater, inflate stays null. Every view lookup below then yields
        // null, and the dialog is built with a null view.
        if (activity != null && (layoutInflater = activity.getLayoutInflater()) != null) {
            inflate = layoutInflater.inflate(R.layout.attachment_cf_preview, null);
        } else {
            inflate = null;
        }
        ImageView imageView;
        if (inflate != null) {
            imageView = (ImageView) inflate.findViewById(R.id.attachment_cf_preview);
        } else {
            imageView = null;
        }
        Button button;
        if (inflate != null) {
            button = (Button) inflate.findViewById(R.id.download);
        } else {
            button = null;
        }
        CustomField customField = this.customField;
        if (inflate != null) {
            TextView textView = (TextView) inflate.findViewById(R.id.attachment_name);
            if (textView != null) {
                textView.setText(customField.getValue_formatted());
            }
        }
        // The builder takes the handler's context field, not the activity, so it is still created
        // when nothing was inflated.
        AlertDialog.Builder builder = new AlertDialog.Builder(baseHandler.context);
        builder.setView(inflate);
        // Not cancelable, so back presses and outside touches do not close it. Closing relies on
        // the listeners wired below.
        builder.setCancelable(false);
        try {
            String downloadUrl;
            // Temporary files are addressed through a file_id query parameter on the tempfiles
            // endpoint. Stored documents use the field value as the path part of the documents
            // endpoint.
            if (customField.is_temp_file()) {
                downloadUrl = APIUtil.buildApiUrlWithDefaults(120, "tempfiles", "", "&file_id=" + customField.getValue(), null);
            } else {
                downloadUrl = APIUtil.buildApiUrlWithDefaults(124, "documents", customField.getValue(), null, null);
            }
            CoilUtil.loadImage(imageView, new ContactDetailsView(downloadUrl, inflate, imageView, button));
        } catch (Exception e) {
            BaseAppDelegate baseAppDelegate = BaseAppDelegate.instance;
            if (baseAppDelegate == null) {
                baseAppDelegate = null;
            }
            if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null);
            }
        }
        if (button != null) {
            // The dispatcher receives the handler, this listener's index and the code 1.
            button.setOnClickListener(new ClickDispatcher(baseHandler, this.index, 1));
        }
        // Created before the close listener is set, because that listener needs this dialog
        // instance.
        final Dialog create = builder.create();
        if (inflate != null) {
            ImageView closeView = (ImageView) inflate.findViewById(R.id.close_attachment_cf);
            if (closeView != null) {
                closeView.setOnClickListener(new MultiActionClickListener(create, 14));
            }
        }
        try {
            // BadTokenException, thrown when the window token is no longer valid (for example
            // after the activity has finished), is swallowed, so the click then shows nothing.
            create.show();
        } catch (WindowManager.BadTokenException unused) {
        }
    }
}
