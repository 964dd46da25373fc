/*
 * Handles results posted through the fragment result API by reading boolean flags and typed values
 * from the bundle. requestKey is ignored, so the place where the listener is registered decides
 * which results arrive. The contact branch refreshes through the view model, opens a write-off
 * dialog for an opening balance, or reopens the opening-balance sheet. The batch branch merges
 * returned batch details into the fragment's adapter. The card branch passes a result on to the
 * parent fragment manager or dismisses the fragment.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Build
import app.click.handlers.GalleLiaAdapter
import android.os.Bundle
import androidx.compose.foundation.contextmenu.t
import androidx.compose.foundation.text.input.internal.s
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.gallelia.GalleLiaFragment
import app.listeners4.ChargeNewCardFragment
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import app.constants.AppConstants
import app.writeoff.WriteOffFragment
import java.io.Serializable

/**
 * One listener serves several fragments, chosen by type: 0 needs ContactOtherDetailsFragment, 1
 * needs GalleLiaFragment, and any other value needs ChargeNewCardFragment. A mismatch throws
 * ClassCastException.
 */
class FragmentResultHandler(val type: Int, val fragment: Fragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                val contactOtherDetailsFragment = fragment as ContactOtherDetailsFragment
                // Only the first true flag acts, so a bundle with both opening_balance_updated and
                // opening_balance_write_off only triggers the refresh.
                when {
                    bundle.getBoolean("opening_balance_updated") -> contactOtherDetailsFragment.viewModel.value.sendEvent("refresh_details", "")
                    bundle.getBoolean("opening_balance_write_off") -> {
                        // The write-off dialog gets the opening balance id and the presenter's
                        // entity as module, and is shown in the child fragment manager with an
                        // empty tag.
                        val args = t.a("entity_id", bundle.getString("opening_balance_id"))
                        args.putString("module", contactOtherDetailsFragment.mPresenter.entity)
                        val writeOffFragment = WriteOffFragment()
                        writeOffFragment.arguments = args
                        writeOffFragment.show(contactOtherDetailsFragment.childFragmentManager, "")
                    }
                    bundle.getBoolean("view_opening_balance_bottom_sheet") -> contactOtherDetailsFragment.openOpeningBalanceSheet(bundle.getBoolean("refresh_details"))
                }
            }

            1 -> {
                val galleLiaFragment = fragment as GalleLiaFragment
                // The typed getSerializable overload is only available from API 33
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    s.b(bundle)
                } else {
                    bundle.getSerializable("batch_details") as? BatchDetails
                }
                // Both paths end in a nullable BatchDetails; a missing value, or one of another
                // type, makes this branch do nothing.
                val batchDetails = serializable as? BatchDetails
                val viewId = bundle.getInt(AppConstants.viewIdKey)
                // Nothing changes unless both the batch details and the adapter exist; viewId from
                // the bundle is passed on to upsertBatch with them.
                batchDetails?.let { b -> galleLiaFragment.batchAdapter?.let { GalleLiaAdapter.upsertBatch(it, viewId, b) } }
            }

            else -> {
                val fragment = fragment as ChargeNewCardFragment
                // Both flags post under the same key: the first passes this bundle on, the second
                // an empty one. With neither flag set, the fragment dismisses itself.
                if (bundle.getBoolean("refresh_and_show_details")) {
                    fragment.parentFragmentManager.setFragmentResult("is_charge_using_new_card_fragment_dismissed", bundle)
                } else if (bundle.getBoolean("close_charge_customer")) {
                    fragment.parentFragmentManager.setFragmentResult("is_charge_using_new_card_fragment_dismissed", bundleOf())
                } else {
                    fragment.dismiss()
                }
            }
        }
    }
}
