/*
 * Click listener whose action is chosen by type: 0 shows a list-filter bottom sheet, and any other
 * value opens a single-choice bottom sheet of origin countries. Country names come from the
 * presenter's code-to-name map, are sorted with Kenya moved to the front, and sent with the title,
 * entity key and data list. The item's current origin country code is looked up in the same map to
 * give the preselected name.
 */
package app.ui.tax;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import app.constants.AppConstants;
import com.zoho.erp.retail.R;
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;
import com.zoho.invoice.util.StringUtils;
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class OriginCountryClickListener implements View.OnClickListener {

	public final int type;

	public final ItemCreateFragment fragment;

	public OriginCountryClickListener(ItemCreateFragment itemCreateFragment, int i) {
		this.type = i;
		this.fragment = itemCreateFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				new ListFilterBottomSheet().show(this.fragment.getChildFragmentManager(), "common_spinner_bottomsheet");
				break;
			default:
				ItemCreateFragment itemCreateFragment = this.fragment;
				// The map is keyed by country code with country names as values, so the rows shown
				// are names and only the preselection goes back through a code.
				HashMap<String, String> originCountries = itemCreateFragment.getPresenter().getCountryNames();
				ArrayList arrayList = new ArrayList();
				Iterator<Map.Entry<String, String>> it = originCountries.entrySet().iterator();
				while (it.hasNext()) {
					String countryName = it.next().getValue();
					// A null name becomes an empty string, so each map entry gives exactly one
					// row. Duplicate names are kept.
					if (countryName == null) {
						countryName = "";
					}
					arrayList.add(countryName);
				}
				CollectionsKt.sort(arrayList);
				// Kenya is always listed first.
				arrayList.remove("Kenya");
				// remove drops only the first match, and add puts Kenya at index 0 even when the
				// map had none. For example, [Chad, Kenya, Peru] becomes [Kenya, Chad, Peru].
				arrayList.add(0, "Kenya");
				ItemDetails itemDetails = itemCreateFragment.getPresenter().itemDetails;
				String origin_country_code;
				String selectedCountry = null;
				// The preselection stays null unless an item exists with a non-empty origin
				// country code. A code that is absent from the map also gives null.
				if (itemDetails != null && (origin_country_code = itemDetails.getOrigin_country_code()) != null && StringUtils.isNotEmpty(origin_country_code)) {
					ItemDetails itemDetails2 = itemCreateFragment.getPresenter().itemDetails;
					selectedCountry = originCountries.get(itemDetails2 != null ? itemDetails2.getOrigin_country_code() : null);
				}
				Bundle bundle = BundleKt.bundleOf();
				bundle.putString("title", itemCreateFragment.getString(R.string.origin_country));
				bundle.putString("entity", "origin_countries");
				bundle.putString("selectedFilter", selectedCountry);
				bundle.putStringArrayList(AppConstants.dataKey, arrayList);
				CommonSpinnerBottomSheet commonSpinnerBottomSheet = new CommonSpinnerBottomSheet(null);
				commonSpinnerBottomSheet.setArguments(bundle);
				// The sheet is shown on the parent fragment manager, while the type-0 sheet uses
				// the child manager.
				commonSpinnerBottomSheet.show(itemCreateFragment.getParentFragmentManager(), "common_spinner_bottomsheet");
				break;
		}
	}
}
