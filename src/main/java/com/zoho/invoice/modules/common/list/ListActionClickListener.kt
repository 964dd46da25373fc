/*
 * A single View.OnClickListener runs one of several unrelated click actions, chosen by the integer
 * kind, and casts target and payload to the objects that action needs. The actions open a customer
 * picker or a status spinner for a list filter, apply a contact details selection, toggle a
 * details section, remove a serial number chip, pass on opening stock text, and toggle a contact
 * person selection. Each action reads and changes state held by its target or payload, not by this
 * listener.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.zoho.erp.retail.R
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.model.list.ListMoreFilter
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ContactDetailsDialog
import com.zoho.invoice.util.FabAnimationUtil
import app.communication.ContactPersonAdapter
import app.constants.AppConstants
import app.entity.mapping.EntityConfig
import serialnumber.ui.SerialNumberChipsAdapter
import util.NavigationUtil

// Shared click listener; [kind] selects the action, [target] and [payload] carry its objects.
class ListActionClickListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {
    /**
     * Every cast is unchecked, so pairing a kind with the wrong objects throws ClassCastException
     * on click. Any kind other than 0 to 4 falls through to the contact person branch.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val listFragment = target as ListFragment
                val filter = payload as ListMoreFilter

                // The customer filter opens its own selection sheet through NavigationUtil instead
                // of the generic spinner, and that sheet may not create customers.
                if (filter.id == "customer_id") {
                    val bundle = bundleOf("can_create_customer" to false)
                    val selectCustomerTag = "customer_selection_bs"
                    val existingBS =
                        listFragment.childFragmentManager.findFragmentByTag(selectCustomerTag)
                    // No new sheet is shown while one with the same tag is visible, so repeated
                    // taps don't stack sheets. A sheet that exists but is hidden still gets a new
                    // one shown.
                    if (existingBS?.isVisible != true) {
                        (NavigationUtil.createRequestFragment(
                            bundle,
                            "selectCustomerFragment"
                        )?.first as? AppCompatDialogFragment)?.also { bottomSheet ->
                            bottomSheet.show(listFragment.childFragmentManager, selectCustomerTag)
                        }
                    }
                } else {
                    // selection_by_id together with selectedFilter makes the spinner mark the
                    // current choice by id. Its items come from EntityConfig for the presenter's
                    // entity and this filter id.
                    val bundle = Bundle().apply {
                        putString("title", filter.title)
                        putString("entity", filter.id)
                        putString("selectedFilter", filter.selectedID)
                        putInt("toolbar_color_res", R.color.zb_list_header_bg)
                        putBoolean("selection_by_id", true)
                        putSerializable(AppConstants.dataKey,
                            EntityConfig.getStatusSpinnerItems(listFragment.mActivity, listFragment.mListPresenter.entity, filter.id)
                        )
                    }
                    // This branch has no visibility check, so each tap shows a new spinner sheet.
                    val spinnerBottomSheet = CommonSpinnerBottomSheet(null)
                    spinnerBottomSheet.arguments = bundle
                    spinnerBottomSheet.show(
                        listFragment.childFragmentManager,
                        "common_spinner_bottomsheet"
                    )
                }
            }

            1 -> {
                val fragment = target as ContactDetailsFragment
                val result = payload as Triple<*, *, *>
                // Only the first element of the Triple is used, and it must be a String.
                fragment.setSelectedValue(result.first as String)
                FabAnimationUtil.hideFabMenu(
                    fragment.mActivity,
                    fragment.binding?.coordinatorLayout,
                    true
                )
            }

            2 -> {
                val view = target as View
                val payload = payload as ContactDetailsDialog
                FabAnimationUtil.toggleArrow(
                    view.findViewById<View>(R.id.other_details_value),
                    view.findViewById<ImageView>(R.id.other_details_drop_down_arrow),
                    payload.activity
                )
            }

            3 -> {
                val adapter = target as SerialNumberChipsAdapter
                val holder = payload as SerialNumberChipsAdapter.SerialNumberViewHolder
                val fragment = adapter.selectionListener ?: return
                // The same index is used to read the serial id and, later, to remove it, so both
                // refer to one position in serialNumbers.
                val index = holder.adapterPosition
                val serialId = fragment.serialNumbers?.get(index)

                // The serial is removed only from the first storage that lists it. A storage left
                // with no other serial is dropped: a storage holding [A] is removed, while one
                // holding [A, B] becomes [B].
                if (fragment.isStorageLocationEnabled) {
                    val storages = fragment.storages
                    val storageToUpdate = storages?.firstOrNull { storage ->
                        storage?.serial_numbers?.contains(serialId) == true
                    }

                    if (storageToUpdate != null) {
                        val serialList = storageToUpdate.serial_numbers
                        if (serialList?.size == 1) {
                            storages?.remove(storageToUpdate)
                        } else {
                            storageToUpdate.serial_numbers?.remove(serialId)
                        }
                    }
                }

                // This removal happens whether or not storage locations are enabled, and the UI is
                // then refreshed.
                fragment.serialNumbers?.removeAt(index)
                fragment.updateSelectionUi()
            }

            4 -> {
                // The current opening stock text is passed on with its field id, as if the text
                // had changed.
                val view = target as View
                (payload as ItemCreateFragment).onFieldTextChanged(
                    R.id.opening_stock_value,
                    view.findViewById<EditText>(R.id.opening_stock_value).text.toString()
                )
            }

            else -> {
                val adapter = target as ContactPersonAdapter
                val holder = payload as ContactPersonAdapter.ContactPersonViewHolder
                // absoluteAdapterPosition indexes filteredPersons, not the full list.
                val mailModel = adapter.filteredPersons[holder.absoluteAdapterPosition]
                mailModel.changeSelection()
                v?.isSelected = mailModel.isSelected
                holder.binding.root.visibility =
                    if (mailModel.isSelected) View.VISIBLE else View.GONE
                // The count moves by one on each toggle and is left unchanged when there is no
                // filterListener. The drawer locks once the count is at most 1, for example when
                // it goes from 2 to 1.
                adapter.filterListener?.let { listener ->
                    if (mailModel.isSelected) listener.fragment.selectedCount++
                    else listener.fragment.selectedCount--
                    if (listener.fragment.selectedCount <= 1) {
                        listener.fragment.lockDrawer()
                    }
                }
            }
        }
    }
}
