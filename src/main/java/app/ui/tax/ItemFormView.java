/*
 * Callbacks the item create and edit screen receives from the code that drives it. They cover the
 * loaded item, its package details, attachments and lists, tax and unit choices, progress and
 * save-button state, and messages and errors. Most payloads are marked nullable, so an
 * implementation must accept null for them.
 */
package app.ui.tax;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.invoice.model.items.ItemPackageDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemFormView {
	void onPackageLoaded(@Nullable ItemPackageDetails packageDetails);

	void setVisible(boolean isVisible);

	void showProgressBar(boolean isShow);

	void setLoading(boolean isLoading);

	void hideProgress();

	void onTaxSelected(@NotNull String errorMessage, @NotNull String taxId);

	void setSaveEnabled(boolean isEnabled);

	/**
	 * The list is a raw ArrayList, so the caller and the implementation must agree on its element
	 * type.
	 */
	void onListLoaded(@Nullable ArrayList list);

	void onAttachmentsLoaded(@Nullable ArrayList<AttachmentDetails> detailsArrayList);

	void handleNetworkError(int errorCode, @Nullable String errorMessage);

	void onItemLoaded(@Nullable ItemDetails itemDetails);

	/** The price-list row's loading state while the organisation's price lists are fetched. */
	void showPriceListLoading(boolean isLoading);

	void onMessage(@Nullable String message);

	void onUnitSelected(@Nullable Integer selectedUnitType);
	void onItemUpdated(@Nullable ItemDetails details);

	void onItemSaved();

	void showError(@NotNull String message);
}
