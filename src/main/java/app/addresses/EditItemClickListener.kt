package app.addresses

import android.view.View
import android.widget.PopupWindow
import com.zoho.invoice.address.fragment.NewAddressBottomSheetFragment

/** The address row menu's "Edit": closes the menu and opens the row's address in the address form. */
class EditItemClickListener(val adapter: AddressListAdapter, val position: Int, val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
        (adapter.listener as? NewAddressBottomSheetFragment)?.editAddress(adapter.addresses?.getOrNull(position))
    }
}
