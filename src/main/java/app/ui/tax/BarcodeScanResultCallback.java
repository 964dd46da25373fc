/*
 * Hands the result of an activity launched for a barcode scan to the item form fragment's scan
 * handler, passing on only the returned data Intent.
 */
package app.ui.tax;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;

public final class BarcodeScanResultCallback implements ActivityResultCallback {

	public final ItemCreateFragment fragment;

	public BarcodeScanResultCallback(ItemCreateFragment itemCreateFragment) {
		this.fragment = itemCreateFragment;
	}

	@Override // androidx.activity.result.ActivityResultCallback
	public final void onActivityResult(Object obj) {
		// The callback is raw-typed, so the result arrives as Object and is cast. The result code
		// is ignored, and with no handler set the result is dropped.
		ActivityResult activityResult = (ActivityResult) obj;
		BarcodeScanHandler barcodeScanHandler = this.fragment.barcodeScanHandler;
		if (barcodeScanHandler != null) {
			barcodeScanHandler.handleScanResult(activityResult.getData());
		}
	}
}
