/*
 * Dialog button handler used after a file preview fails. It opens a feedback intent whose text
 * names the file, formatted from the preview-error string resource.
 */
package app.ui.tax;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import com.zoho.apptics.crash.AppticsNonFatals;

import com.zoho.erp.retail.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;
import com.zoho.invoice.util.InvoiceUtil;

import java.io.File;

public final class PreviewErrorDialogListener implements DialogInterface.OnClickListener {

	public final ItemCreateFragment fragment;

	public final File file;

	public PreviewErrorDialogListener(ItemCreateFragment itemCreateFragment, File file) {
		this.fragment = itemCreateFragment;
		this.file = file;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		ItemCreateFragment itemCreateFragment = this.fragment;
		try {
			InvoiceUtil.sendFeedbackIntent(itemCreateFragment.getMActivity(), itemCreateFragment.getString(R.string.zohofinance_preview_error_details, new Object[]{this.file.getName()}));
		} catch (PackageManager.NameNotFoundException e) {
			BaseAppDelegate delegate = BaseAppDelegate.instance;
			if (delegate != null && delegate.isAppticsEnabled) {
				AppticsNonFatals.recordNonFatalException(e, null);
			}
		}
	}
}
