package app.addresses

import android.view.View
import android.widget.PopupWindow
import com.zoho.invoice.address.fragment.NewAddressBottomSheetFragment

/** The address row menu's "Delete": closes the menu and asks to delete the row's address. */
class DeleteItemClickListener(val adapter: AddressListAdapter, val position: Int, val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
        (adapter.listener as? NewAddressBottomSheetFragment)?.deleteAddress(adapter.addresses?.getOrNull(position))
    }
}
