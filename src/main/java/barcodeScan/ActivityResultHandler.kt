/*
 * Routes an activity result to one of three screens, chosen by the integer type set at
 * construction. Type 0 feeds the result extras into the scan screen's selection handling. Type 1
 * resumes or ends a Bluetooth permission request. Any other type stores a picked category on the
 * item form. Each branch casts the target without checking, so the target's class must match the
 * type.
 */
package barcodeScan

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.items.Category
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import permission.BluetoothPermissionHandler

/**
 * [ActivityResultCallback] shared by several screens. [type] decides which
 * object [target] is and how the activity result is applied.
 */
class ActivityResultHandler(
    val target: Any,
    val type: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                val fragment = target as NativeScanItemSelFragment
                // A result with no intent or no extras leaves the cart and the screen untouched.
                val bundle = (result as ActivityResult).data?.extras ?: return
                fragment.viewModel.handleSelectionResult(bundle)
                fragment.updateItemDetails()
            }

            1 -> {
                // Continues the permission flow once Bluetooth was turned on.
                val handler = target as BluetoothPermissionHandler
                // A missing result is treated like a cancelled one, so the listener hears a denial
                // for the Bluetooth-on step.
                val activityResult = result as ActivityResult?
                if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
                    handler.requestPermission(handler.requestedPermission)
                } else {
                    handler.listener.onPermissionDenied(BluetoothPermissionHandler.PermissionType.BLUETOOTH_ON)
                }
            }

            else -> {
                // A category was picked for the item being edited.
                val fragment = target as ItemCreateFragment
                // A null result, a missing intent or a non-OK code all return before the item is
                // changed.
                val activityResult = result as ActivityResult?
                if (activityResult == null) return
                val data = activityResult.data ?: return
                if (activityResult.resultCode != Activity.RESULT_OK) return

                val entityId = data.getStringExtra("entity_id")
                fragment.presenter?.itemDetails?.category_id = entityId
                // When no stored category has the returned id, the id is still kept, but the name
                // and the field text become null.
                val categoryName = fragment.presenter?.mDataBaseAccessor?.getObjectArrayFromDB("categories")
                    ?.firstOrNull { (it as Category).category_id == entityId }
                    ?.let { (it as Category).name }
                fragment.presenter?.itemDetails?.category_name = categoryName
                fragment.getMexicoBinding()?.categoryText?.setText(categoryName)
                fragment.updateClearIcon()
            }
        }
    }
}
