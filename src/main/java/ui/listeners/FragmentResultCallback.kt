/*
 * Handles activity results for several screens, chosen by the action passed in with the target
 * fragment. Each branch casts the raw result to ActivityResult and acts only on RESULT_OK. It then
 * passes data back by setting a field, posting a fragment result on the parent fragment manager,
 * reloading a list, or restoring line items from the returned extras. Any action other than 0, 1
 * or 2 is treated as the line-item screen.
 */
package ui.listeners

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.zoho.invoice.address.fragment.NewAddressBottomSheetFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment

/**
 * result is typed Any? so one class can serve different launchers. Every branch still casts it to
 * ActivityResult and throws if a launcher delivers anything else.
 */
class FragmentResultCallback(val action:Int, val target:Fragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (action) {
            0 -> {
                val fragment = target as SearchFragment
                val activityResult =
                    result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A missing intent or missing extra both yield false. isChangesMade is
                    // therefore overwritten on every OK result, not only when changes were
                    // reported.
                    fragment.isChangesMade = activityResult.data?.getBooleanExtra(
                        "is_changes_made",
                        false
                    ) ?: false
                }
            }
            1 -> {
                val fragment = target as NewAddressBottomSheetFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // address_type is copied first so it travels with either action below. A
                    // missing extra is stored as null.
                    val bundle = Bundle()
                    bundle.putString(
                        "address_type",
                        activityResult.data?.getStringExtra("address_type")
                    )
                    activityResult.data?.extras?.let {
                        val addressAction = it.getString("address_action")
                        // Any other address_action, or no extras at all, posts nothing and leaves
                        // the sheet open.
                        when (addressAction) {
                            "address_added_or_updated" -> {
                                val selectedAddress = it.getString("selected_address")
                                bundle.putString("selected_address", selectedAddress)
                                bundle.putString("address_action", addressAction)
                                // Posting under address_result on the parent fragment manager and
                                // then dismissing hands the chosen address to whichever fragment
                                // listens for that key.
                                fragment.parentFragmentManager.setFragmentResult("address_result", bundle)
                                fragment.dismiss()
                            }

                            "address_deleted" -> {
                                val deletedAddressId = it.getString("deleted_address_id")
                                // A deletion with no id is not posted upward. Instead the sheet
                                // stays open and reloads the customer's addresses.
                                if (deletedAddressId != null) {
                                    bundle.putString("deleted_address_id", deletedAddressId)
                                    bundle.putString("address_action", addressAction)
                                    fragment.parentFragmentManager.setFragmentResult("address_result", bundle)
                                    fragment.dismiss()
                                } else {
                                    // Refresh addresses
                                    fragment.addressViewModel.loadAddresses(fragment.customerId)
                                }
                            }
                        }
                    }

                }
            }
            2 -> {
                val fragment = target as ListFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Comparing with == true treats a null intent like false, so the list reloads
                    // only when the extra is explicitly true.
                    if (activityResult.data?.getBooleanExtra("is_changes_made", false) == true) {
                        fragment.retryLoad()
                    }
                }
            }
            else -> {
                val fragment = target as AddLineItemFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Line items are restored from the returned extras under the storages key, and
                    // those extras may be null.
                    fragment.restoreLineItemFromBundle(activityResult.data?.extras, "storages")
                }
            }
        }

    }
}
