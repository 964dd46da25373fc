/*
 * Declares the data operations behind the expense screens: lookups of employees, accounts, taxes,
 * currencies, locations and picker lists, line-item edits, and saving, syncing or resetting
 * expenses. Each data call returns a kotlinx Flow of Result2 wrappers, so callers collect the flow
 * to get a result. The plan checks that take a Version return plain ints, pairs or booleans at
 * once instead of a Flow. Writes such as updateLineItem, deleteLineItems and resetDraft emit Unit,
 * so any outcome detail lives in the Result2 wrapper.
 */
package expense.repository;

import com.zoho.finance.util.Version;
import com.zoho.invoice.model.organization.metaparams.LocationDetails;
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration;
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateEditResponse;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData;
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction;
import com.zoho.invoice.model.contact.ContactEditPage;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseAccount;
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData;
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxGroupDetailData;
import entity.TaxTreatment;
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.ReportingTagData;

import app.billing.model.ExpenseAccountEntity;
import app.expense.state.CreateExpenseFeatures;
import expense.visibility.ExpenseItemBase;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;
import supply.SupplyState;
import result.Result2;
import com.zoho.invoice.model.payments.PaymentMode;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository contract for expense data.
 */
public interface ExpenseRepository {

    @NotNull
    Flow<Result2<List<EmployeeData>>> getEmployees();

    @NotNull
    Flow<Result2<List<ExpenseAccount>>> getExpenseAccounts();

    @NotNull
    Flow<Result2<List<PlaceOfSupplyData>>> getPlacesOfSupply();

    @NotNull
    Flow<Result2<List<CurrencyData>>> getCurrencies();

    /**
     * Each list element pairs a String with its ReportingTagData.
     */
    @NotNull
    Flow<Result2<List<Pair<String, ReportingTagData>>>> getTelriFen();
    @NotNull
    Flow<Result2<List<LocationDetails>>> getLocations();

    /**
     * Both codes are plain Strings, so swapping the arguments still compiles but asks for the
     * opposite currency pair.
     */
    @NotNull
    Flow<Result2<ExchangeRateEditResponse>> getExchangeRate(
            @NotNull String fromCurrencyCode,
            @NotNull String toCurrencyCode
    );

    @NotNull
    Flow<Result2<List<TaxTreatment>>> getTaxTreatments();


    @NotNull
    Flow<Result2<List<PaymentMode>>> getPaymentModes();

    /**
     * contactId may be null while params must not be; the map carries extra String key-value pairs
     * for the request.
     */
    @NotNull
    Flow<Result2<ContactEditPage>> getContactEditPage(
            @Nullable String contactId,
            @NotNull Map<String, String> params
    );
    /**
     * Keyed by a location id, unlike most lookups here, which take no argument.
     */
    @NotNull
    Flow<Result2<ReverseChargeConfiguration>> getReverseChargeConfig(@NotNull String locationId);

    @NotNull
    Flow<Result2<List<ExpenseLineItemData>>> getExpenseLineItems();

    @NotNull
    Flow<Result2<Unit>> updateLineItem(@NotNull ExpenseLineItemData lineItem);

    /**
     * There are two delete forms: one takes whole line-item objects, the other takes a Set of Long
     * ids, which cannot hold the same id twice.
     */
    @NotNull
    Flow<Result2<Unit>> deleteLineItems(@NotNull List<ExpenseLineItemData> items);

    @NotNull
    Flow<Result2<Unit>> deleteLineItemsByIds(@NotNull Set<Long> ids);

    /**
     * Answers synchronously with two boxed Integers in a kotlin Pair rather than through a Flow.
     */
    @NotNull
    Pair<Integer, Integer> getSupportedVersionRange(@NotNull Version version);

    /**
     * Per-plan limits are plain ints returned at once, unlike the Flow-based lookups.
     */
    int getItemLimit(@NotNull Version version);
    int getLocationLimit(@NotNull  Version version);
    int getAccountLimit(@NotNull  Version version);

    /** The id of the organisation the app is signed in to; expenses are read and saved for it. */
    @NotNull
    String getSelectedOrganization();
    int getTaxLimit(@NotNull  Version version);
    boolean isDecimalSupported(@NotNull  Version version);
    boolean isTaxGroupSupported(@NotNull  Version version);
    /**
     * Besides the version it takes two adjacent booleans, sales access and then isAP, so callers
     * must keep their order.
     */
    boolean isReverseChargeEnabled(@NotNull  Version version, boolean isSalesAccessAllowed,boolean isAP);

    boolean isEmployeeFieldEnabled(@NotNull  Version planVersion,boolean canCreateTransaction);
    boolean isPlaceOfSupplyEnabled(@NotNull  Version version);
    boolean isCustomFieldSupported(@NotNull  Version version);
    boolean isReportingTagSupported(@NotNull  Version version);
    boolean isMultiCurrencySupported(@NotNull  Version version);

    /**
     * Takes the ExpenseAction to perform and a map of property names to values to modify, and
     * emits the resulting ExpenseUIState.
     */
    @NotNull
    Flow<Result2<ExpenseUIState>> saveExpense(
            @NotNull Version planVersion,
            @NotNull ExpenseAction action,
            @NotNull ExpenseData expenseData,
            @NotNull HashMap<String,Object> propertiesToModify
    );

    @NotNull
    Flow<Result2<Unit>> syncExpenses();

    /** The expense opened for edit, from its edit page. */
    @NotNull
    Flow<Result2<ExpenseData>> getExpenseForEdit(@NotNull String expenseId);

    @NotNull
    Flow<Result2<Unit>> resetDraft();

    /**
     * planFeatureKey names the feature to check; the two booleans that follow describe the
     * onboarding and signup context and must be passed in this order.
     */
    boolean isFeatureEnabled(@NotNull Version version, @NotNull String planFeatureKey, boolean isOnboarding,boolean isSignup);

    boolean isAttachmentAllowed(@NotNull Version version ,boolean canModuleCreate);
    @NotNull
    Flow<Result2<Unit>> deleteExpenseReceipt(@NotNull ExpenseAccountEntity expenseAccountEntity);

    int getFileSizeLimit(@NotNull Version version);
    @NotNull
    Flow<Result2<List<TaxData>>> getTaxes();

    @NotNull
    Flow<Result2<List<TaxGroupDetailData>>> getTaxGroups();
    @NotNull
    Flow<Result2<List<ExpenseItemBase>>> getBillingItems();

    @NotNull
    Flow<Result2<ItemTaxDetailsObj>> getItemTaxDetails(@NotNull Map<String,String> params);

    @NotNull
    Flow<Result2<List<SupplyState>>> getCustomers();

    /**
     * Unlike the other data calls it returns a raw Flow and takes a raw ArrayList, so element
     * types are not checked at compile time and callers must cast what they collect.
     */
    @NotNull
    Flow saveExpenseWithAttachments(
            @NotNull ExpenseAction action,
            @NotNull ExpenseData expenseData,
            @NotNull ArrayList attachmentsList,
            boolean isDraft,
            @NotNull String createAndNewVal,
            @NotNull Version planVersion,
            @NotNull CreateExpenseFeatures createExpenseFeatures
    );

    /* Picker lists of the expense screens: each row's first label is the record's id. */

    /** Expense accounts of the given account type ("" for all), sorted by the given column. */
    @NotNull
    Flow<Result2<List<ExpenseItemBase>>> getCategories(@NotNull String categoryType, @NotNull String sortBy);

    /** The paid-through accounts. */
    @NotNull
    Flow<Result2<List<ExpenseItemBase>>> getUserAccounts();

    @NotNull
    Flow<Result2<List<ExpenseItemBase>>> getTaxExemptions();

    /** The taxes with a "Non-Taxable" row first. */
    @NotNull
    Flow<Result2<List<ExpenseItemBase>>> getTaxesWithNonTaxable();

    /** States for the source and destination of supply. */
    @NotNull
    Flow<Result2<List<ExpenseItemBase>>> getSupplyStates();

    /** States for the place of supply. */
    @NotNull
    Flow<Result2<List<ExpenseItemBase>>> getStates();

    /** Line item screen: the tax of the given tax category as a picker entry. */
    @NotNull
    Flow<Result2<SpinnerListItem.Entry>> getItemTaxRates(@NotNull String taxCategoryCode);

    /**
     * Besides the line item, the only input is isSaveAndNew.
     */
    @NotNull
    Flow<Result2<Unit>> saveExpenseLineItem(@NotNull ExpenseLineItemData lineItem, boolean isSaveAndNew);

    boolean isLabourTaxTreatmentSupported(@NotNull Version version, boolean isSLREnabled);
    boolean isProductTypeSupported(@NotNull Version version, boolean isSLREnabled);
    boolean isExpenseAccountTaxSupported(@NotNull Version version);
    boolean isTaxExemptionSupported(@NotNull Version version);
    /**
     * Four inputs decide whether a tax treatment is shown: the version, the treatment String, and
     * two booleans whose order must be kept.
     */
    boolean canShowTaxTreatment(@NotNull Version version, @NotNull String taxTreatment, boolean isReverseChargeApplied,
            boolean isNonTaxableAccount);
}
