/*
 * Handles a click for one of three screens chosen by the action code, casting target and holder
 * differently in each branch. Action 0 hands an edited cart line to the cart adapter. Action 1
 * deletes a warehouse row from the item form: if it is the last row, it is reset in place to a
 * fresh location; otherwise the row and its list entry are both removed. In either case the first
 * row's stock views are shown again if row 0 was affected. Any other code toggles an expense
 * line's checkbox in selection mode, or opens the line otherwise.
 */
package cart.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.databinding.CheckBoxBinding;
import app.databinding.ItemSpinnerHolder;
import app.databinding.WarehouseSectionBinding;

import app.ui.tax.ItemFormViewModel;

import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.model.items.WarehouseLocation;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData;

import expense.lineitem.ExpenseLineItemAdapter;

import java.util.ArrayList;

public final class CartLineItemClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object holder;

    public CartLineItemClickListener(int action, Object target, Object holder) {
        this.action = action;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                LineItem lineItem = (LineItem) target;
                RetailCartItemAdapter.onItemEdited((RetailCartItemAdapter) holder, lineItem);
                break;
            case 1:
                ItemCreateFragment fragment = (ItemCreateFragment) target;
                ItemSpinnerHolder spinnerHolder = (ItemSpinnerHolder) holder;
                LinearLayout targetRow = spinnerHolder.getRoot();
                WarehouseSectionBinding taxRulesVm = fragment.getTaxRulesViewModel();
                if (taxRulesVm != null) {
                    // The number of children in this container decides between clearing the row
                    // and removing it.
                    ViewGroup parent = taxRulesVm.warehouseContainer;
                    WarehouseSectionBinding vm = fragment.getTaxRulesViewModel();
                    // The row's index in the container doubles as its index in the presenter's
                    // warehouse list, so the two must stay in the same order. For example, the
                    // third row maps to list entry 2.
                    int rgPosition = vm != null ? vm.warehouseContainer.indexOfChild(targetRow) : 0;
                    int childCount = parent.getChildCount();
                    if (childCount < 2) {
                        // The only remaining row is reset rather than removed
                        ArrayList<WarehouseLocation> rgList = fragment.getPresenter().warehouseLocations;
                        // If the warehouse list is null, the list update is skipped, but the row's
                        // fields are still cleared below.
                        if (rgList != null) {
                            fragment.getPresenter();
                            // A row added without a list entry (the add-warehouse button) has none to replace.
                            if (rgPosition < rgList.size()) rgList.set(rgPosition, ItemFormViewModel.createWarehouseLocation());
                            else rgList.add(ItemFormViewModel.createWarehouseLocation());
                        }
                        // Clears the visible row: the spinner goes to its first entry, opening
                        // stock and stock value are emptied, and the row view is refreshed with a
                        // null location.
                        spinnerHolder.spinner.setSelection(0);
                        spinnerHolder.openingStock.setText("");
                        spinnerHolder.openingStockValue.setText("");
                        fragment.updateWarehouseLocationView(rgPosition, null);
                    } else {
                        ArrayList<WarehouseLocation> rgList = fragment.getPresenter().warehouseLocations;
                        if (rgList != null) {
                            // rgPosition must be inside the list here, or remove throws
                            // IndexOutOfBoundsException.
                            rgList.remove(rgPosition);
                        }
                        WarehouseSectionBinding vm2 = fragment.getTaxRulesViewModel();
                        if (vm2 != null) {
                            vm2.warehouseContainer.removeView(targetRow);
                        }
                        // This runs only after both the list entry and the view have been removed.
                        fragment.updateWarehouseLocations();
                    }
                    // When the first row was cleared or removed, whichever row is now first gets
                    // its stock views shown. For example, removing row 0 of three makes the former
                    // row 1 show them.
                    if (rgPosition == 0) {
                        WarehouseSectionBinding vm3 = fragment.getTaxRulesViewModel();
                        fragment.setStockViewsVisible(vm3 != null ? vm3.warehouseContainer.getChildAt(0) : null, true);
                    }
                }
                break;
            default: {
                ExpenseLineItemAdapter.ExpenseLineItemViewHolder viewHolder = (ExpenseLineItemAdapter.ExpenseLineItemViewHolder) target;
                ExpenseLineItemData data = (ExpenseLineItemData) holder;
                Long lineItemId = data.getLineItemId();
                // Lines without an id are ignored, because the selection callback identifies lines
                // by id.
                if (lineItemId == null) break;
                ExpenseLineItemAdapter vmAdapter = viewHolder.getAdapter();
                if (vmAdapter.selectionEnabled) {
                    CheckBoxBinding binding = viewHolder.binding;
                    // The new state is read from the checkbox itself (an unchecked box gives true)
                    // and applied before the callback, so the view already matches the state being
                    // reported.
                    boolean isChecked = !binding.checkBox.isChecked();
                    binding.checkBox.setChecked(isChecked);
                    vmAdapter.onSelectionChanged.invoke(lineItemId, isChecked);
                } else {
                    vmAdapter.onItemClick.invoke(data);
                }
                break;
            }
        }
    }
}
