/*
 * One click handler shared by four screens, with actionType choosing the branch and actionTarget
 * and actionArgument cast to the types that branch expects. Type 0 sets a line item's matching
 * type to "without_po" and reloads the fragment. Type 1 saves the chosen retail module, signals
 * the parent with a fragment result and pops back. Type 2 opens an edit/delete popup for an
 * address row. Any other type launches a module from the business dashboard and hides its FAB
 * menu. Passing objects of the wrong type for an actionType fails with ClassCastException at click
 * time.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.addresses.AddressListAdapter;
import app.addresses.DeleteItemClickListener;
import app.addresses.EditItemClickListener;

import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.util.FabAnimationUtil;

import common.data.repo.RetailPrefetchRepo;
import common.ui.ModuleSelectionFragment;
import common.ui.RetailPrefetchViewModel;

import dashboard.BusinessDashboardFragment;

import app.databinding.BottomSheetHolder;
import app.databinding.PopupMenuBinding;

import kotlin.Triple;

import analytics.ModuleNavigator;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object actionTarget;
    public final Object actionArgument;

    public MultiActionClickListener(int actionType, Object actionTarget, Object actionArgument) {
        this.actionType = actionType;
        this.actionTarget = actionTarget;
        this.actionArgument = actionArgument;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                LineItem lineItem = (LineItem) actionTarget;
                BaseTransactionsFragment f = (BaseTransactionsFragment) actionArgument;
                // The line item is changed in place before onDataLoaded, so the reload shows the
                // new matching type.
                lineItem.setItemMatchingType("without_po");
                f.onDataLoaded();
                break;
            }
            case 1: {
                ModuleSelectionFragment fragment = (ModuleSelectionFragment) actionTarget;
                String module = (String) actionArgument;
                RetailPrefetchRepo repo = fragment.getViewModel().prefetchRepo;
                repo.getClass();
                // The preference is written before the result is posted, so a listener for
                // "retail_module_result" can read the new module. The empty bundle carries no data
                // of its own.
                repo.appPreferences.setString("retail_preference_screen", module);
                fragment.getParentFragmentManager().setFragmentResult("retail_module_result", Bundle.EMPTY);
                fragment.getParentFragmentManager().popBackStack();
                break;
            }
            case 2: {
                AddressListAdapter adapter = (AddressListAdapter) actionTarget;
                // The position is read at click time, so it reflects any row moves since binding.
                // It can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                int position = ((AddressListAdapter.AddressViewHolder) actionArgument).getAbsoluteAdapterPosition();
                boolean showDeleteButton = adapter.deletable;
                boolean showEditButton = adapter.editable;

                PopupMenuBinding binding = PopupMenuBinding.inflate(LayoutInflater.from(view != null ? view.getContext() : null));
                // The popup is created as focusable (last argument true) and is handed to both
                // option listeners along with the row position.
                PopupWindow popupWindow = new PopupWindow(binding.getRoot(), LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, true);

                // Set up Edit
                View tvEdit = binding.editOption;
                // Hidden options get no listener. An adapter that is neither editable nor
                // deletable therefore shows a popup with both options gone.
                tvEdit.setVisibility(showEditButton ? View.VISIBLE : View.GONE);
                if (showEditButton) {
                    tvEdit.setOnClickListener(new EditItemClickListener(adapter, position, popupWindow));
                }
                // Set up Delete
                View tvDelete = binding.deleteOption;
                tvDelete.setVisibility(showDeleteButton ? View.VISIBLE : View.GONE);
                if (showDeleteButton) {
                    tvDelete.setOnClickListener(new DeleteItemClickListener(adapter, position, popupWindow));
                }
                popupWindow.showAsDropDown(view, 0, 0);
                break;
            }
            default: {
                BusinessDashboardFragment fragment = (BusinessDashboardFragment) actionTarget;
                String module = (String) ((Triple) actionArgument).getFirst();
                // A module key outside the three cases launches nothing but still reaches the FAB
                // hiding below.
                switch (module) {
                    case "bills":
                        ModuleNavigator.INSTANCE.launchModuleActivity(fragment, "bills", new Bundle(), 67, null);
                        break;
                    case "insta_vendor_payment":
                        fragment.startActivity(new Intent(fragment.requireContext(), VendorFundTransferActivity.class));
                        break;
                    case "invoices":
                        ModuleNavigator.INSTANCE.launchModuleActivity(fragment, "invoices", new Bundle(), 68, null);
                        break;
                }
                BaseActivity mActivity = fragment.getMActivity();
                BottomSheetHolder binding = fragment.binding;
                // The FAB menu is hidden after every dashboard tap. A null binding passes null for
                // the menu view.
                FabAnimationUtil.INSTANCE.hideFabMenu(mActivity, binding != null ? binding.fabMenu : null, true);
                break;
            }
        }
    }
}
