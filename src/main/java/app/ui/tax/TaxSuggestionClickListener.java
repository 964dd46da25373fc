package app.ui.tax;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.finance.views.ZFAutocompleteTextview;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;

/**
 * A suggestion picked in one of the item form's attribute fields: the option becomes the
 * attribute's selected option and the field gives up its focus.
 */
public final class TaxSuggestionClickListener implements AdapterView.OnItemClickListener {

	public final ZFAutocompleteTextview field;

	public final ItemCreateFragment fragment;

	public TaxSuggestionClickListener(ZFAutocompleteTextview field, ItemCreateFragment fragment) {
		this.field = field;
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.saveAttributeOptions();
		field.clearFocus();
	}
}
