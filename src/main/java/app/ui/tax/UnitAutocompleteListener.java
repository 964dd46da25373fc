/*
 * Links an autocomplete field to the fragment's setTaxRule with the flag false. A chosen
 * suggestion's text and id are passed on, a reset passes two empty strings, and a dismissal is
 * ignored.
 */
package app.ui.tax;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;

public final class UnitAutocompleteListener implements AutocompleteFieldController.AutocompleteListener {

	public final ItemCreateFragment fragment;

	public UnitAutocompleteListener(ItemCreateFragment itemCreateFragment) {
		this.fragment = itemCreateFragment;
	}

	@Override // com.zoho.invoice.handler.common.AutocompleteFieldController.AutocompleteListener
	public final void onReset() {
		// No selection is sent as empty strings, not null.
		this.fragment.setTaxRule("", "", false);
	}

	@Override // com.zoho.invoice.handler.common.AutocompleteFieldController.AutocompleteListener
	public final void onDismiss() {
	}

	@Override // com.zoho.invoice.handler.common.AutocompleteFieldController.AutocompleteListener
	public final void onItemSelected(AutocompleteObject autocompleteObject) {
		String text = autocompleteObject.getText();
		String id = autocompleteObject.getId();
		// Whatever the class name says, the selection goes to setTaxRule. Only the false flag
		// separates these calls from TaxAutocompleteListener's.
		this.fragment.setTaxRule(text, id, false);
	}
}
