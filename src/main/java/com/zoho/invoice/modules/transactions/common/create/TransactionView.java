/*
 * Callback contract for a transaction editing screen. Implementations receive loaded details, line
 * items, totals, tax, currency and exchange rate data, along with progress, error and success
 * states. They also answer queries about the form, such as validity, decimal places, location and
 * formatted date. isRecurringEnabled is the only method with a default body, and the static helper
 * fills in fetchTransactionData arguments from a bit mask.
 */
package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.invoice.model.common.ExchangeRate;
import com.zoho.invoice.model.creditNote.SalesReturnItems;
import com.zoho.invoice.model.items.FIFOPriceDetails;
import com.zoho.invoice.model.items.ItemDetails;
import com.zoho.invoice.model.organization.metaparams.LocationDetails;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.taxes.model.TaxAuthority;
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemDomainChange;
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemDomainItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransactionView {
   void clearAttachments();

   void clearItems();

   /**
    * params may be null; the static helper passes null for it and sets the flag from its mask.
    */
   void fetchTransactionData(@Nullable HashMap<String, Object> params, boolean showLoading);

   void finishActivity();

   int getDecimalPlaces();

   @NotNull
   String getEntityTitle(boolean isEdit);

   /**
    * Nullable, so callers must handle an implementation that has no location details.
    */
   @Nullable
   LocationDetails getLocationDetails();

   void hideProgress();

   boolean isFormValid();

   /**
    * Returns false unless an implementation overrides it.
    */
   default boolean isRecurringEnabled() {
      return false;
   }

   void onDataLoaded();

   void onDiscountChanged();

   void onFormLoaded();

   void onLineItemsChanged();

   void onNetworkRetry();

   void onRefreshRequested();

   void onSaveSuccess();

   void onSuccess();

   void refreshLayout();

   void resetFields();

   void resetForm();

   void setAmountText(@Nullable String amount, @Nullable String currencyCode);

   void setCurrency(@NotNull String currency);

   void setCustomerEditable(boolean editable);

   void setDiscountVisible(boolean visible, boolean animate);

   void setEditMode(boolean isEdit, boolean isClone);

   void setExchangeRate(@Nullable ExchangeRate exchangeRate, boolean updateRate, boolean notify);

   /**
    * The list may be null, and show is a separate flag, so a null list can arrive with either flag
    * value.
    */
   void setFifoPriceDetails(@Nullable ArrayList<FIFOPriceDetails> fifoPriceDetails, boolean show);

   void setItemDetails(@NotNull ArrayList<ItemDetails> itemDetails, boolean append);

   void setLineItems(@NotNull ArrayList<LineItemDomainItem> lineItems, @NotNull LineItemDomainChange state);

   void setLoadingVisible(boolean visible);

   void setSalesReturnItems(@NotNull ArrayList<SalesReturnItems> salesReturnItems);

   /**
    * Accepts a null list, unlike setItemDetails and setSalesReturnItems, which require non-null
    * lists.
    */
   void setTaxAuthorities(@Nullable ArrayList<TaxAuthority> taxAuthorities);

   void setTaxEnabled(boolean enabled);

   void setTaxInclusive(boolean inclusive);

   void setTitle(@Nullable String title);

   void setTransactionDetails(@Nullable Details details);

   void showAddressChooser();

   void showConfirmation(@Nullable String title, @Nullable String message);

   void showDiscardDialog();

   void showEmptyState();

   void showError(@NotNull String message);

   void showErrorDialog(@Nullable String title, @Nullable String message);

   /**
    * errorMessage may be null, so an implementation may have only errorCode to work with.
    */
   void handleNetworkError(int errorCode, @Nullable String errorMessage);

   void showPaymentTerms();

   void showProgress();

   void showSuccess(@NotNull String message);

   void showSupplyDate();

   void updateTotals();

   void updateViews();

   /**
    * The first flag shows or hides the progress bar; the second says whether the form underneath
    * is kept visible while it shows.
    */
   void showProgressBar(boolean show, boolean keepContent);

   /**
    * The result is nullable, so callers must handle a missing date.
    */
   @Nullable
   String getFormattedDate(boolean standardFormat);

   boolean shouldShowLockedFeature();

   void refreshDetails();

   void updateNonRecurringViews();

   void onFileReady(@Nullable String filePath, @Nullable String fileUri);

   void onEditPageLoaded();

   void refreshEditPage();

   void updateRegionList(@Nullable HashMap<String, Object> dataHash);

   void updateInvoiceList();

   /**
    * The saved transaction passed in may be null.
    */
   void onTransactionSaved(@Nullable Details transaction);

   void updatePaymentTerm(@Nullable String paymentTermsLabel);

   void updateSalesPersons();

   void updateIndirectTdsList();

   void updateMerchants();

   void refreshLineItems();

   void onShippingChargeTaxUpdated(boolean isUpdated);

   void onCurrenciesLoaded();

   void updateTaxTreatment(@Nullable String taxTreatment, @Nullable String taxRegNo);

   void handleUpdateSuccess();

   void setupPriceBookField();

   void updateBillsVisibility(boolean hasBills);

   void updateBankAccounts(boolean refresh);

   void onSelectItemClicked(int position);

   // Bit 1 of the mask drops the params, bit 2 passes false for the flag.
   static void fetchTransactionDataWithDefaults(TransactionView view, HashMap params, int defaultsMask) {
      // Example: mask 3 fetches with null params and false, mask 1 with null params and true, and
      // mask 0 passes params unchanged with true.
      view.fetchTransactionData((defaultsMask & 1) != 0 ? null : params, (defaultsMask & 2) == 0);
   }
}
