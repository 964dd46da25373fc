/*
 * Removing a line runs a fixed sequence: the view model's list shrinks, totals are recalculated,
 * the selected-items view is told to update, the fragment refreshes its list, and the adapter is
 * told the row was removed. Implementing Function0 as well lets the same object serve where a
 * Kotlin callback is expected.
 */
package cart.ui;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vellaTor.viewmodel.VellaTorViewModel;

/**
 * Removes one cart line. position must still be a valid index, or remove throws. Also the
 * positive button of the remove confirmation.
 */
public final class RemoveLineItemAction implements Function0, DialogInterface.OnClickListener {

    public final RetailCartFragment owner;
    public final int position;

    public RemoveLineItemAction(int position, RetailCartFragment owner) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public Object invoke() {
        VellaTorViewModel vm = owner.getViewModel();
        vm.getLineItems().remove(position);
        vm.recalculateTotals(-1, false);
        vm.emitEvent("update_selected_items_view");
        owner.notifyItemListRefresh();

        RecyclerView.Adapter<?> adapter = owner.itemAdapter;
        if (adapter != null) {
            // The adapter is notified last, after the data is already gone, so its item count
            // agrees with the removal.
            adapter.notifyItemRemoved(position);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        invoke();
    }
}
