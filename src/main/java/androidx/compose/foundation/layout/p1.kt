/*
 * Runs one of five bodies picked by the integer selector, casting the stored target and the
 * incoming value to the types that body needs. Selectors 8, 10 and 12 pass the value on to a
 * view-model or a Compose state holder, and the catch-all branch triggers a back press. Selector 9
 * does most of the work: it fills a sub-module fragment's list from a result map or from the
 * entity details, sets up its recycler view once, and then populates the list, adds tabs or builds
 * a location spinner depending on the sub-module type. Every branch returns Unit, and any
 * mismatched cast throws ClassCastException.
 */
package androidx.compose.foundation.layout

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ArrayAdapter
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import com.zoho.modules.settings.preference.core.preferenceRepo.PreferenceRepo
import app.navigation.DefaultTaxPreferenceFragment

/**
 * Single-argument callback that runs one of several bodies, picked by [selector], against [target].
 */
class p1(val target: Any, val selector: Int) : (Any?) -> Any? {
    /**
     * Selectors other than 8, 9, 10 and 12 all reach the else branch, which casts the target to
     * the tax preference fragment.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            // The cast is non-null, so a null or non-ArrayList value throws before the view-model
            // is updated.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CustomModuleDetailViewModel).updateList(value as ArrayList<Any?>)
                return Unit
            }

            9 -> {
                val fragment = target as DetailsSubModuleFragment
                // A null value is accepted and makes the fragment fall back to the itemsByType map
                // in the entity details.
                @Suppress("UNCHECKED_CAST")
                val result = value as Map<Any?, Any?>?
                if (result != null && result.containsKey(fragment.subModuleType)) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.subModuleList = result[fragment.subModuleType] as ArrayList<Any?>?
                } else {
                    // When neither source has the sub-module type as a key, subModuleList keeps
                    // the value it already had.
                    if (fragment.getEntityDetails().itemsByType.containsKey(fragment.subModuleType)) {
                        @Suppress("UNCHECKED_CAST")
                        fragment.subModuleList = fragment.getEntityDetails().itemsByType[fragment.subModuleType] as ArrayList<Any?>?
                    }
                }
                // The layout manager is set only while none exists, so a repeat call skips this
                // setup and does not stack another item decoration.
                if (fragment.binding?.recyclerView?.layoutManager == null) {
                    fragment.binding?.recyclerView?.setHasFixedSize(true)
                    // Serial numbers wrap as rows in a flexbox whose item sizes vary, so fixed
                    // size is switched back off; every other type gets a vertical linear list with
                    // an EntityItemDecoration.
                    if (fragment.subModuleType == "item_serial_numbers") {
                        val flexboxLayoutManager =
                            FlexboxLayoutManager(fragment.mActivity)
                        flexboxLayoutManager.flexDirection = FlexDirection.ROW
                        fragment.binding?.recyclerView?.setHasFixedSize(false)
                        fragment.binding?.recyclerView?.layoutManager = flexboxLayoutManager
                    } else {
                        val linearLayoutManager = LinearLayoutManager(fragment.mActivity)
                        fragment.binding?.recyclerView?.layoutManager = linearLayoutManager
                        fragment.binding?.recyclerView?.addItemDecoration(
                            EntityItemDecoration(
                                // The call's default mask (14) left colour and margins at their
                                // defaults, so the dimension picked per list type is not applied.
                                fragment.mActivity,
                                false,
                            )
                        )
                    }
                }
                // Only batch details and serial numbers fall through to the location spinner setup
                // below; subscription invoices and bundles fetch a page straight away, and every
                // other type calls populateList and returns without fetching.
                when (fragment.subModuleType) {
                    "subscription_invoices" -> {
                        fragment.mDetailsSubModulePresenter.fetchPage()
                        fragment.updateUI()
                        return kotlin.Unit
                    }

                    "item_bundles" -> {
                        // A missing argument, or one that is not a Boolean, counts as false, so no
                        // tabs are added.
                        val z = fragment.arguments?.getSerializable("isBoxingExist") as? Boolean
                            ?: false
                        if (z) {
                            fragment.binding?.tabsLayout?.setVisibility(View.VISIBLE)
                            val tabLayout = fragment.binding?.tabLayout
                            if (tabLayout != null) {
                                // The first tab is added as selected; the second passes tabCount
                                // == 0, which is false once the first tab exists, so it is added
                                // unselected.
                                tabLayout.addTab(
                                    tabLayout.newTab().setText(fragment.getString(R.string.zb_assemblies)),
                                    true
                                )
                                tabLayout.addTab(
                                    tabLayout.newTab().setText(fragment.getString(R.string.zb_boxes)),
                                    tabLayout.tabCount == 0
                                )
                            }
                            // Tabs 0 and 1 then get the spinner item layout as their custom view
                            // and have their labels set again; a null tab layout skips every step.
                            val tabAt = tabLayout?.getTabAt(0)
                            tabAt?.setCustomView(R.layout.spinner_item_without_drawable)
                            tabAt?.setText(fragment.getString(R.string.zb_assemblies))
                            val tabAt2 = tabLayout?.getTabAt(1)
                            tabAt2?.setCustomView(R.layout.spinner_item_without_drawable)
                            tabAt2?.setText(fragment.getString(R.string.zb_boxes))
                            // The listener is attached after the tabs are added, so selecting the
                            // first tab does not reach it.
                            tabLayout?.addOnTabSelectedListener(fragment.tabSelectedListener)
                        }
                        fragment.mDetailsSubModulePresenter.fetchPage()
                        fragment.updateUI()
                        return kotlin.Unit
                    }

                    "item_batch_details", "item_serial_numbers" -> {}
                    else -> {
                        fragment.populateList()
                        fragment.updateUI()
                        return kotlin.Unit
                    }
                }
                val arrayList = fragment.locationList
                // With a null or empty location list the spinner is not built and the location
                // layout keeps its previous visibility.
                if (arrayList != null && arrayList.size > 0) {
                    fragment.binding?.locationLayout?.setVisibility(View.VISIBLE)
                    val textView = fragment.binding?.locationLabel
                    if (textView != null) {
                        val activity = fragment.mActivity
                        // The flag is computed once and cached for later calls; an unknown flag
                        // picks the plain warehouse label.
                        val label = if (LocationIdHelper.isLocationEnabled()) {
                            activity.getString(R.string.zohoinvoice_warehouse_location)
                        } else {
                            activity.getString(R.string.warehouse)
                        }
                        textView.setText(label)
                    }
                    // Spinner entries start with the "all" label at position 0, followed by the
                    // name of each WarehouseLocation; other elements and null names are skipped,
                    // so three locations with one unnamed give three entries.
                    val arrayList2 = ArrayList<String?>()
                    arrayList2.add(fragment.getString(R.string.zb_all))
                    val arrayList3 = fragment.locationList!!
                    val it = arrayList3.iterator()
                    while (it.hasNext()) {
                        val warehouseLocation = it.next() as? WarehouseLocation
                        if (warehouseLocation != null) {
                            warehouseLocation.locationName?.let(arrayList2::add)
                        }
                    }
                    val arrayAdapter = ArrayAdapter(
                        fragment.mActivity,
                        R.layout.spinner_item_without_drawable,
                        arrayList2
                    )
                    arrayAdapter.setDropDownViewResource(R.layout.zf_spinner_dropdown_item)
                    fragment.binding?.locationSpinner?.setAdapter(arrayAdapter)
                    // Position 0 is the "all" entry, and locationSelectionListener is attached
                    // only after this selection has been made.
                    fragment.binding?.locationSpinner?.setSelection(0, false)
                    (fragment.binding?.locationSpinnerLayout?.getBackground() as? GradientDrawable)?.setStroke(
                        3,
                        ContextCompat.getColor(
                            fragment.mActivity,
                            R.color.black
                        )
                    )
                    fragment.binding?.locationSpinner?.setOnItemSelectedListener(fragment.locationSelectionListener)
                }
                // Batch-detail and serial-number lists reach this fetch whether or not the spinner
                // was built.
                fragment.mDetailsSubModulePresenter.fetchPage()
                fragment.updateUI()
                return kotlin.Unit
            }

            10 -> {
                // The value must be a non-null String; it is sent with the show-in-PDF status
                // change.
                val customFieldPDFOption = value as String
                (target as ContactsPreferenceViewModel).updateCustomFieldStatus(
                    customFieldPDFOption,
                    PreferenceRepo.CustomFieldStatusChange.SHOW_IN_PDF
                )
                return Unit
            }

            12 -> {
                // The target must be a Compose MutableState of Float; writing its value notifies
                // the composables that read it.
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Float>).value = value as Float
                return Unit
            }

            else -> {
                (target as DefaultTaxPreferenceFragment).handleBackPress()
                return Unit
            }
        }
    }
}
