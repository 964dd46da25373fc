package com.zoho.invoice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

// Holds the shared layout id table and the nested BrIdLookup holder that maps binding
// variable ids to their variable names.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids. 181 is only an initial capacity: SparseIntArray grows past it,
     * so it sets a size, not a limit.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(181);

    /**
     * Because this is a static nested class, the table below is filled on first use of BrIdLookup,
     * not when the outer class loads.
     */
    public static final class BrIdLookup {
        /**
         * Capacity 67 matches the entries below, ids 0 through 66, so filling the table never
         * resizes its backing arrays.
         */
        public static final SparseArray<String> variableNames = new SparseArray<>(67);

        static {
            // Id 0 is the data binding "_all" id, meaning every property changed. Ids run without
            // gaps, and each must equal the BR constant of the same name. Inserting a name would
            // shift every later id. An id not listed here makes get return null.
            variableNames.put(0, "_all");
            variableNames.put(1, "availableStock");
            variableNames.put(2, "balanceType");
            variableNames.put(3, "batchDetails");
            variableNames.put(4, "comboType");
            variableNames.put(5, "comboTypeFormatted");
            variableNames.put(6, "communicationChannelData");
            variableNames.put(7, "contactBalance");
            variableNames.put(8, "contactDetails");
            variableNames.put(9, "contactPerson");
            variableNames.put(10, "contactPersonSelector");
            variableNames.put(11, "creditCard");
            variableNames.put(12, "customer");
            variableNames.put(13, "data");
            variableNames.put(14, "depth");
            variableNames.put(15, "detail");
            variableNames.put(16, "details");
            variableNames.put(17, "eInvoiceHandler");
            variableNames.put(18, "index");
            variableNames.put(19, "inventoryDetails");
            variableNames.put(20, "isEdit");
            variableNames.put(21, "isFirst");
            variableNames.put(22, "isFirstLine");
            variableNames.put(23, "isFromContactDetails");
            variableNames.put(24, "isLast");
            variableNames.put(25, "isListItemSelected");
            variableNames.put(26, "isLoading");
            variableNames.put(27, "isPhysicalValuationEnabled");
            variableNames.put(28, "isSelected");
            variableNames.put(29, "isSerialTracked");
            variableNames.put(30, "isShownInHeader");
            variableNames.put(31, "isStockOut");
            variableNames.put(32, "isTaxInclusive");
            variableNames.put(33, "isTotalQtyRestrictionNeeded");
            variableNames.put(34, "item");
            variableNames.put(35, "itemDetails");
            variableNames.put(36, "label");
            variableNames.put(37, "mType");
            variableNames.put(38, "module");
            variableNames.put(39, "mrp");
            variableNames.put(40, "name");
            variableNames.put(41, "paymentDetails");
            variableNames.put(42, "paymentLinkDetails");
            variableNames.put(43, "preferredBinID");
            variableNames.put(44, "primaryText");
            variableNames.put(45, "salesperson");
            variableNames.put(46, "secondaryText");
            variableNames.put(47, "selectableData");
            variableNames.put(48, "sellingPrice");
            variableNames.put(49, "serialNumberDetails");
            variableNames.put(50, "shouldDismissLoading");
            variableNames.put(51, "showBalancePickedQty");
            variableNames.put(52, "showReturnableQty");
            variableNames.put(53, "showWithholdingTaxLayout");
            variableNames.put(54, "stockLabel");
            variableNames.put(55, "stockValue");
            variableNames.put(56, "storage");
            variableNames.put(57, "templateName");
            variableNames.put(58, "title");
            variableNames.put(59, "topPadding");
            variableNames.put(60, "totalQuantity");
            variableNames.put(61, "unit");
            variableNames.put(62, "unitConversionObj");
            variableNames.put(63, "value");
            variableNames.put(64, "warehouse");
            variableNames.put(65, "warehouseDetails");
            variableNames.put(66, "warehouseList");
        }
    }
}
