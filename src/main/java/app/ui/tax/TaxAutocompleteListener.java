/*
 * Links the item form's tax autocomplete field to the fragment. A chosen suggestion's text and id
 * become the tax rule, a reset clears both, and a dismissal does nothing.
 */
package app.ui.tax;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;

public final class TaxAutocompleteListener implements AutocompleteFieldController.AutocompleteListener {

	public final ItemCreateFragment fragment;

	public TaxAutocompleteListener(ItemCreateFragment itemCreateFragment) {
		this.fragment = itemCreateFragment;
	}

	@Override
	public final void onReset() {
		// setTaxRule is shared with UnitAutocompleteListener, which passes false where this passes
		// true.
		this.fragment.setTaxRule("", "", true);
	}

	@Override
	public final void onDismiss() {
	}

	@Override
	public final void onItemSelected(AutocompleteObject autocompleteObject) {
		String text = autocompleteObject.getText();
		String id = autocompleteObject.getId();
		this.fragment.setTaxRule(text, id, true);
	}
}
