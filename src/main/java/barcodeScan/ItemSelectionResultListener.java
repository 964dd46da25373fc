/*
 * Click listener for the scanned item list that returns the chosen item to the parent fragment
 * manager as a fragment result and then closes the sheet.
 */
package barcodeScan;

import androidx.core.os.BundleKt;

import item.data.model.ItemListDetails;

import kotlin.TuplesKt;

public final class ItemSelectionResultListener implements ScannedItemListAdapter.ItemClickListener {
    public final ItemSelectionBottomSheet bottomSheet;

    public ItemSelectionResultListener(ItemSelectionBottomSheet itemSelectionBottomSheet) {
        this.bottomSheet = itemSelectionBottomSheet;
    }

    @Override
    public final void onItemClick(ItemListDetails itemListDetails) {
        ItemSelectionBottomSheet itemSelectionBottomSheet = this.bottomSheet;
        // Receivers must listen for the key item_selection_result and read the ItemListDetails
        // stored under item. The result is set before dismiss, so it is already stored when the
        // sheet closes.
        itemSelectionBottomSheet.getParentFragmentManager().setFragmentResult("item_selection_result", BundleKt.bundleOf(TuplesKt.to("item", itemListDetails)));
        itemSelectionBottomSheet.dismiss();
    }
}
