/*
 * Collects the app's shared constants: country code groupings, request, bundle and saved-state
 * keys, transaction module entity names, fragment tags, status tokens, month tables and business
 * ID-type codes. Every field is public static final, so each is read straight from the class
 * without an instance. The Kotlin List and Set fields are built with listOf and setOf, while the
 * String arrays are plain Java arrays. The static getters at the end return the very constants
 * named after them, so either form gives the same value.
 */
package app.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AppConstants {
    /**
     * Eight codes in the order written; besides the six in gccCountryCodeSet it also holds ZA and
     * KE, so a code can pass a check against this list and fail one against the set.
     */
    @NotNull
    public static final List<String> gccCountryCodes = CollectionsKt.listOf("BH", "KW", "OM", "QA", "SA", "AE", "ZA", "KE");
    /**
     * Forty-eight codes; contains() on this List walks it entry by entry, whereas the Set fields
     * below answer membership directly. It is a different value from the euCountries key string.
     */
    @NotNull
    public static final List<String> euCountryCodes = CollectionsKt.listOf("RS", "VA", "GB", "UA", "CH", "SE", "ES", "SI", "SK", "SM", "RU", "RO", "PT", "PL", "NO", "NL", "ME", "MC", "MD", "MT", "MK", "LU", "LT", "LI", "LV", "IT", "IM", "IE", "IS", "HU", "GR", "GI", "DE", "FR", "FI", "FO", "EE", "DK", "CZ", "CY", "HR", "BG", "BA", "BE", "BY", "AT", "AD", "AL");
    /**
     * Six codes; saCountryCode, aeCountryCode and bhCountryCode below are each members, and every
     * entry is also in gccCountryCodes.
     */
    @NotNull
    public static final Set<String> gccCountryCodeSet = SetsKt.setOf("BH", "KW", "AE", "SA", "QA", "OM");
    @NotNull
    public static final Set<String> americasCountryCodeSet = SetsKt.setOf("AR", "BZ", "BO", "BR", "CA", "CL", "CO", "CR", "CU", "DO", "EC", "SV", "GF", "GP", "GT", "GY", "HT", "HN", "MQ", "MX", "NI", "PA", "PY", "PE", "PR", "SR", "US", "UY", "VE");
    /**
     * KE and ZA appear both here and in gccCountryCodes, so one code can match two groupings.
     */
    @NotNull
    public static final Set<String> africaCountryCodeSet = SetsKt.setOf("KE", "NG", "ZA", "DZ", "AO", "BJ", "BW", "BF", "BI", "CM", "CV", "CF", "TD", "KM", "CG", "CD", "DJ", "GQ", "ER", "ET", "GA", "GM", "GH", "GN", "GW", "CI", "LS", "LR", "LY", "MG", "MW", "ML", "MR", "MU", "MA", "MZ", "NA", "NE", "RW", "ST", "SN", "SC", "SL", "SO", "SS", "SD", "SZ", "TZ", "TG", "TN", "UG", "ZM", "ZW");
    /**
     * "00" is in none of the country groupings above, so every membership check on it returns
     * false.
     */
    @NotNull
    public static final String defaultCode = "00";

    /** The stored sales tax type (tax applied on the whole transaction) under which the tax preference cannot be enabled. */
    @NotNull
    public static final String salesTaxTypeValue = "entity_level";

    /** Template group of the delivery challan module, as sent in "template_group". */
    @NotNull
    public static final String documentType = "deliverychallan";

    /** Entity names of the transaction modules, as reporting tags are grouped by them. */
    public static final String INVOICE = "invoices";
    /**
     * Same text as delivery_challan below, so the two compare equal; documentType is
     * "deliverychallan" without the underscore and equals neither.
     */
    public static final String CHALLANS = "delivery_challan";
    public static final String SALES_ORDER = "salesorder";
    public static final String PACKING_SLIP = "packages";
    public static final String VENDOR_CREDITS = "vendor_credits";
    public static final String CUSTOMER_PAYMENTS = "customerpayments";
    public static final String VENDOR_PAYMENTS = "vendorpayments";
    public static final String BILLS = "bills";
    public static final String PURCHASE_ORDER = "purchase_order";
    public static final String ESTIMATE = "estimates";
    public static final String RETAINER_INVOICE = "retainer_invoices";
    public static final String SALES_RETURNS = "sales_return";
    public static final String RECEIVE_PAYMENT = "payments_received";
    public static final String PURCHASE_RECEIVES = "purchase_receives";
    public static final String CREDIT_NOTES = "credit_notes";
    /** The check-in type of a generic expense; its lowercase form prefixes the module it is recorded against. */
    public static final String GENERIC_EXPENSE_TYPE_CHECKIN = "CHECKIN";

    /** Request parameter naming the kind of template asked for, and its value for the default template. */
    public static final String TEMPLATE_TYPE = "template_type";
    public static final String DEFAULT = "default";
    /** Event property carrying a failed request's message. */
    public static final String ERROR_MSG = "error_message";

    /** Saved-state key for the mobile number's country code of a form. */
    public static final String COUNTRY_CODE = "country_code";
    @NotNull
    public static final String raltaTraType = "raltatra";
    @NotNull
    public static final String lineItemKey = "lineItem";
    @NotNull
    public static final String englishLanguage = "English";
    @NotNull
    public static final String uaeVatReturnType = "uae_vat_return";
    @NotNull
    public static final String indiaGstReturnType = "in_gst_return";
    @NotNull
    public static final String saudiVatReturnType = "saudi_arabia_vat_return";
    @NotNull
    public static final String vatReturnType = "vat_return";
    @NotNull
    public static final String bahrainVatReturnType = "bahrain_vat_return";
    @NotNull
    public static final String meditPageResponseKey = "meditpage_response";
    @NotNull
    public static final String errorKey = "error";

    public static final String commentIdKey = "comment_id";

    public static final String delivery_challan = "delivery_challan";
    @NotNull
    public static final String selectedTelriFenKey = "selected_reporting_tags";
    @NotNull
    public static final String itemConfigurationKey = "item_configuration";
    @NotNull
    public static final String equityType = "equity";
    @NotNull
    public static final String nonMileageType = "non_mileage";
    @NotNull
    public static final String otherCurrentLiabilityType = "other_current_liability";
    @NotNull
    public static final String saCountryCode = "SA";
    @NotNull
    public static final String aeCountryCode = "AE";
    @NotNull
    public static final String bhCountryCode = "BH";
    @NotNull
    public static final String billingMethodKey = "billing_method";
    @NotNull
    public static final String indiaName = "India";
    @NotNull
    public static final String uaeShortName = "U.A.E";
    @NotNull
    public static final String uaeFullName = "United Arab Emirates";
    @NotNull
    public static final String usaShortName = "U.S.A";
    @NotNull
    public static final String mexicoName = "Mexico";
    /**
     * Same text as indiaName, just as mexicoLabel matches mexicoName, so either of each pair
     * compares equal to the other.
     */
    @NotNull
    public static final String indiaLabel = "India";
    @NotNull
    public static final String mexicoLabel = "Mexico";
    @NotNull
    public static final String countryCodeKey = "countryCode";
    @NotNull
    public static final String cashBasis = "cash";
    @NotNull
    public static final String accrualBasis = "accrual";
    /**
     * Lowercase three-letter names, so equals() against shortMonthNames entries such as "Mar" is
     * false; only a case-insensitive comparison matches.
     */
    @NotNull
    public static final String marMonth = "mar";
    @NotNull
    public static final String aprMonth = "apr";
    @NotNull
    public static final String mayMonth = "may";
    @NotNull
    public static final String sumColumnsKey = "sum_columns";
    @NotNull
    public static final String associatedTransactionListKey = "associated_transaction_list";
    @NotNull
    public static final String purchaseReceiveListKey = "purchase_receive_list";
    @NotNull
    public static final String showConvertToBillKey = "show_convert_to_bill";
    @NotNull
    public static final String inclusiveTaxType = "inclusive";
    @NotNull
    public static final String exclusiveTaxType = "exclusive";
    @NotNull
    public static final String organizationIdKey = "organization_id";
    /**
     * Begins with an underscore, unlike the other fragment tags in this class.
     */
    @NotNull
    public static final String detailsFragmentTag = "_details_fragment";
    @NotNull
    public static final String settingsFragmentTag = "settings_fragment";
    @NotNull
    public static final String organizationAddressSheetTag = "organization_address_bottomsheet_fragment";
    @NotNull
    public static final String subscribeFragmentTag = "subscribe_fragment";
    /**
     * Same text as the filter_by key in FilterConstants.defaultFilterParams.
     */
    @NotNull
    public static final String filterByKey = "filter_by";
    @NotNull
    public static final String searchQueryKey = "search_query";
    /** Keys of a contact person's mobile and phone numbers (ContactDetails.getPrimaryDetails). */
    @NotNull
    public static final String MOBILE = "mobile";
    @NotNull
    public static final String PHONE = "phone";
    @NotNull
    public static final String detailsKey = "details";
    @NotNull
    public static final String idKey = "id";
    /**
     * A key string, not the euCountryCodes list; getEuCountries returns this string.
     */
    @NotNull
    public static final String euCountries = "euCountries";
    @NotNull
    public static final String countryDetailsKey = "countryDetails";
    @NotNull
    public static final String contactDetailsKey = "contactDetails";
    @NotNull
    public static final String rootViewVisibleKey = "is_root_view_visible";
    @NotNull
    public static final String vendorPaymentsKey = "isVendorPayments";
    @NotNull
    public static final String contactTypeKey = "contact_type";
    @NotNull
    public static final String inventorySummaryKey = "inventorySummary";
    /**
     * phone_number and mobile_number differ from the PHONE and MOBILE keys above, so the two pairs
     * are not interchangeable.
     */
    @NotNull
    public static final String phoneNumberKey = "phone_number";
    @NotNull
    public static final String mobileNumberKey = "mobile_number";
    @NotNull
    public static final String transactionDetailsKey = "transactionDetails";
    @NotNull
    public static final String dataKey = "data";
    @NotNull
    public static final String contactPersonKey = "contact_person";
    @NotNull
    public static final String viewIdKey = "view_id";
    @NotNull
    public static final String imageFragmentVisibleKey = "is_image_fragment_visible";
    @NotNull
    public static final String downloadImagePositionKey = "download_image_position";
    @NotNull
    public static final String deletedKey = "isDeleted";
    @NotNull
    public static final String pendingStatus = "pending";
    /**
     * lowStockStatus and activeStatus equal entries of FilterConstants.itemStatusFilters, so a
     * selected filter token compares equal to them.
     */
    @NotNull
    public static final String lowStockStatus = "Status.Lowstock";
    @NotNull
    public static final String activeStatus = "Status.Active";
    /**
     * fullMonthNames, shortMonthNames and monthNumbers line up by index from January at 0: index 3
     * gives "april", "Apr" and "04". final fixes only the array reference, so a write to any
     * element would be seen by every reader; treat these arrays as read-only.
     */
    @NotNull
    public static final String[] fullMonthNames = {"january", "february", "march", "april", "may", "june", "july", "august", "september", "october", "november", "december"};
    @NotNull
    public static final String[] shortMonthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Zero-padded two digits, so index i holds month i + 1; index 0 is "01" and index 11 is "12".
     */
    @NotNull
    public static final String[] monthNumbers = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * BN and ORG also appear in taxIdTypes, so a code alone does not tell which list it came from.
     */
    @NotNull
    public static final String[] australianIdTypes = {"ACN", "BN", "CN", "CPR", "CVR", "DIW", "KT", "ORG", "SEC"};
    @NotNull
    public static final String[] secondaryIdTypes = {"CRN", "MOM", "MLS", "SAG", "OTH", "700"};
    @NotNull
    public static final String[] taxIdTypes = {"ABN", "BN", "CST", "ORG", "TAX", "VST"};
    @NotNull
    public static final String[] usTaxIdTypes = {"EIN"};
    /**
     * The six taxIdTypes in the same order, then BE and ES; it is a separate array, so a change to
     * taxIdTypes does not carry over here.
     */
    @NotNull
    public static final String[] combinedTaxIdTypes = {"ABN", "BN", "CST", "ORG", "TAX", "VST", "BE", "ES"};

    /**
     * This and the getters below each return the constant of the same name, so calling the getter
     * or reading the field gives the same value.
     */
    @NotNull
    public static String getEuCountries() {
        return euCountries;
    }

    @NotNull
    public static String getIdKey() {
        return idKey;
    }

    @NotNull
    public static String getItemConfigurationKey() {
        return itemConfigurationKey;
    }

    @NotNull
    public static String getMeditPageResponseKey() {
        return meditPageResponseKey;
    }

    @NotNull
    public static String getMayMonth() {
        return mayMonth;
    }

    @NotNull
    public static String getAccrualBasis() {
        return accrualBasis;
    }

    @NotNull
    public static String getCashBasis() {
        return cashBasis;
    }
}
