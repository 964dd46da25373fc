/*
 * Reads the value under the product_tax_category key of a Bundle, asking for a ProductCategory.
 */
package app.ui.tax;

import android.os.Bundle;

import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory;

import java.io.Serializable;

public final class ProductTaxCategoryBundles {

	public static Serializable getProductTaxCategory(Bundle bundle) {
		return bundle.getSerializable("product_tax_category", ProductCategory.class);
	}
}
