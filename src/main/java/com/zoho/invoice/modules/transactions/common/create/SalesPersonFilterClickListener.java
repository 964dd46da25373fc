/*
 * Opens a bottom sheet of sales person names when its view is clicked. Entries without a name are
 * dropped, the rest are sorted with TransactionSortComparator(0) and reduced to their names. The
 * sheet receives a title, the currently shown name as the selected filter, and that list. The
 * sheet is stored on the fragment as spinnerHandler and reports choices to an AddSalesPersonAction
 * bound to the fragment.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.os.Bundle;
import android.view.View;

import app.constants.AppConstants;
import databinding.SalesPersonLayoutBinding;

import com.zoho.erp.retail.R;
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet;
import com.zoho.invoice.model.settings.misc.SalesPerson;
import com.zoho.invoice.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SalesPersonFilterClickListener implements View.OnClickListener {
    public final BaseTransactionsFragment fragment;
    public final ArrayList salesPersons;

    public SalesPersonFilterClickListener(BaseTransactionsFragment fragment, ArrayList salesPersons) {
        this.fragment = fragment;
        this.salesPersons = salesPersons;
    }

    @Override
    public final void onClick(View view) {
        ArrayList namedSalesPersons = new ArrayList();

        for (Object item : this.salesPersons) {
            SalesPerson salesPerson = (SalesPerson) item;
            DecimalFormat decimalFormat = StringUtils.decimalFormat;
            // Only entries whose name passes StringUtils.isNotEmpty reach the sorted list.
            if (StringUtils.isNotEmpty(salesPerson.getSalesperson_name())) {
                namedSalesPersons.add(item);
            }
        }

        Iterable sortedSalesPersons = (Iterable) CollectionsKt.sortedWith(namedSalesPersons, new TransactionSortComparator(0));
        // collectionSizeOrDefault sizes the list from the collection up front, or uses 10 when the
        // iterable has no known size.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedSalesPersons, 10));

        for (SalesPerson salesPerson : (Iterable<SalesPerson>) sortedSalesPersons) {
            names.add(salesPerson.getSalesperson_name());
        }

        ArrayList<String> nameList = new ArrayList<>();
        CollectionsKt.toCollection(names, nameList);
        BaseTransactionsFragment fragment = this.fragment;
        SalesPersonLayoutBinding salesPersonBinding = fragment.getSalesPersonBinding();
        // With no binding, String.valueOf(null) gives the text "null", and that text becomes
        // selectedFilter.
        String selectedFilter = String.valueOf(salesPersonBinding != null ? salesPersonBinding.salesPersonText.getText() : null);
        Bundle bundle = new Bundle();
        bundle.putString("title", fragment.getString(R.string.zb_salespersons));
        bundle.putString("selectedFilter", selectedFilter);
        bundle.putStringArrayList(AppConstants.dataKey, nameList);
        bundle.putString("entity", "sales_person");
        AddSalesPersonAction onSelected = new AddSalesPersonAction(fragment);
        CommonSpinnerBottomSheet bottomSheet = new CommonSpinnerBottomSheet(onSelected);
        bottomSheet.setArguments(bundle);
        // The sheet is stored on the fragment before show is called.
        fragment.spinnerHandler = bottomSheet;
        bottomSheet.show(fragment.getParentFragmentManager(), "common_spinner_bottomsheet");
    }
}
