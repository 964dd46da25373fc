/*
 * Keeps the vendor on the presenter's item in step with the vendor autocomplete field. A selection
 * stores the suggestion's id and text as vendor id and name, and a reset blanks both. A dismissal
 * launches CreateTransactionActivity with entity vendors through the fragment's vendorLauncher.
 */
package app.ui.tax;

import android.content.Intent;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.invoice.modules.common.create.CreateTransactionActivity;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;

public final class VendorAutocompleteListener implements AutocompleteFieldController.AutocompleteListener {

	public final ItemCreateFragment fragment;

	public VendorAutocompleteListener(ItemCreateFragment itemCreateFragment) {
		this.fragment = itemCreateFragment;
	}

	@Override
	public final void onReset() {
		// itemDetails is read again before each setter, and with no item loaded the reset changes
		// nothing.
		ItemDetails itemDetails = this.fragment.getPresenter().itemDetails;
		if (itemDetails != null) {
			itemDetails.setVendor_id("");
		}
		ItemDetails itemDetails2 = this.fragment.getPresenter().itemDetails;
		if (itemDetails2 != null) {
			itemDetails2.setVendor_name("");
		}
	}

	@Override
	public final void onDismiss() {
		ItemCreateFragment itemCreateFragment = this.fragment;
		// The launched activity's result returns to whatever callback vendorLauncher was
		// registered with, not to this listener.
		Intent intent = new Intent(itemCreateFragment.getMActivity(), CreateTransactionActivity.class);
		intent.putExtra("is_from_transaction", true);
		intent.putExtra("entity", "vendors");
		itemCreateFragment.vendorLauncher.launch(intent);
	}

	@Override
	public final void onItemSelected(AutocompleteObject autocompleteObject) {
		String text = autocompleteObject.getText();
		String id = autocompleteObject.getId();
		// The id and text are stored as they come, with no check, so an empty id from the
		// suggestion is kept.
		ItemDetails itemDetails = this.fragment.getPresenter().itemDetails;
		if (itemDetails != null) {
			itemDetails.setVendor_id(id);
		}
		ItemDetails itemDetails2 = this.fragment.getPresenter().itemDetails;
		if (itemDetails2 != null) {
			itemDetails2.setVendor_name(text);
		}
	}
}
