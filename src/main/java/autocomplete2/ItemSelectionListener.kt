/*
 * Reacts to a row being checked or unchecked in a CheckableListAdapter for AutocompleteFragment.
 * It resolves the row to an item, either from a given in-memory list or by loading the row's id
 * from the database table for the fragment's entity. In multi-select mode it adds or removes that
 * item in the fragment's selectedMap list for the entity and refreshes the selection count. In
 * single-select mode it stores the item as selectedItem, notifies the listeners and dismisses.
 * With neither items nor cursor given, the item is null.
 */
package autocomplete2

import adapters.CheckableListAdapter
import android.database.Cursor
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.database.ZFinanceDB

/**
 * When both are given, items takes precedence and cursor is ignored.
 */
class ItemSelectionListener(
    private val items: List<Any>? = null,
    private val fragment:  AutocompleteFragment,
    private val cursor: Cursor? = null
) : CheckableListAdapter.CheckedChangeListener {
    override fun onCheckedChanged(
        position: Int,
        isChecked: Boolean
    ) {
        // getOrNull turns an out-of-range position into a null item instead of an exception.
        val item = if (items != null) items.getOrNull(position)
            else run {
                // The cursor is stored on the fragment before getItemIdAt is called on the
                // fragment for this position.
                fragment.itemCursor = cursor
                // An empty or null cursor yields no item, so nothing is added or removed, and
                // single-select keeps the previous selectedItem.
                when {
                    (cursor?.count ?: 0) > 0 -> {
                        // The lookup depends on the entity; the default lookup also passes the
                        // entity name.
                        val db = ZFinanceDB.getInstance(fragment.requireContext())
                        when (fragment.entity) {
                            "user_autocomplete" -> db.autoCompleteDao().getUserById(fragment.getItemIdAt(position))
                            "customer_autocomplete" -> db.autoCompleteDao().getCustomerById(fragment.getItemIdAt(position))
                            else -> db.autoCompleteDao().getDefaultById(fragment.getItemIdAt(position), fragment.entity)
                        }
                    }

                    else -> null
                }
            }

        if (fragment.isMultiSelect) {
            item?.also { mVendorObj ->
                if (isChecked) {
                    // A checked item is added only when no entry with the same id is already in
                    // the entity's list, so re-checking a row never duplicates it. The casts need
                    // a list to exist under that key in selectedMap.
                    when (fragment.entity) {
                        "user_autocomplete" -> {
                            (fragment.selectedMap["user_autocomplete"] as ArrayList<UserAutoCompleteObj>)
                                .filter {
                                    it.id == (item as UserAutoCompleteObj).id
                                }.also {
                                    if (it.isEmpty())
                                    {
                                        fragment.selectedMap["user_autocomplete"]?.add(mVendorObj)
                                    }
                                }
                        }

                        "customer_autocomplete" -> {
                            (fragment.selectedMap["customer_autocomplete"] as ArrayList<CustomerAutoCompleteObj>)
                                .filter {
                                    it.id == (item as CustomerAutoCompleteObj).id
                                }.also {
                                    if (it.isEmpty())
                                    {
                                        fragment.selectedMap["customer_autocomplete"]?.add(mVendorObj)
                                    }
                                }
                        }

                        else -> {
                            (fragment.selectedMap[fragment.entity] as ArrayList<DefaultAutoCompleteObj>)
                                .filter {
                                    it.id == (item as DefaultAutoCompleteObj).id
                                }.also {
                                    if (it.isEmpty())
                                    {
                                        fragment.selectedMap[fragment.entity]?.add(mVendorObj)
                                    }
                                }

                        }
                    }
                } else {
                    // An unchecked item removes the first entry with the same id; that entry must
                    // already be in the list, since get(0) on an empty match throws.
                    when (fragment.entity) {
                        "user_autocomplete" -> {
                            (fragment.selectedMap["user_autocomplete"] as ArrayList<UserAutoCompleteObj>).also { selections ->
                                selections.remove((fragment.selectedMap["user_autocomplete"] as ArrayList<UserAutoCompleteObj>).filter {
                                    it.id == (item as UserAutoCompleteObj).id
                                }.get(0)
                                )
                            }
                        }
                        "customer_autocomplete" -> {
                            (fragment.selectedMap["customer_autocomplete"] as ArrayList<CustomerAutoCompleteObj>).also { selections ->
                                selections.remove((fragment.selectedMap["customer_autocomplete"] as ArrayList<CustomerAutoCompleteObj>).filter {
                                    it.id == (item as CustomerAutoCompleteObj).id
                                }.get(0)
                                )
                            }
                        }
                        else -> {
                        (fragment.selectedMap[fragment.entity] as ArrayList<DefaultAutoCompleteObj>).also { selections ->
                            selections.remove((fragment.selectedMap[fragment.entity] as ArrayList<DefaultAutoCompleteObj>).filter {
                                it.id == (item as DefaultAutoCompleteObj).id
                            }.get(0)
                            )
                        }
                    }
                    }
                }
            }
            // The count covers every entity list in selectedMap, e.g. 2 users and 3 customers show
            // "5".
            fragment.binding.multiselectCount.text = fragment.selectedMap.values.map { it.size }.sum().toString()
        } else {
            if (fragment.fromProjectDb) {
                if (fragment.adapterFactory != null) {
                    // A cursor must be present for project results
                    fragment.itemCursor!!
                }
            } else {
                // A null item leaves the previous selectedItem in place, and that value is still
                // reported below.
                item?.also {
                    fragment.selectedItem = it
                }

                // This runs only with a non-null adapterFactory, and selectedItem must be a
                // DefaultAutoCompleteObj or the cast throws. Both the single-item listener and the
                // list callback receive it before dismiss().
                fragment.adapterFactory?.run {
                    selectionListener?.onAutoCompleteSelected(
                        fragment.selectedItem as DefaultAutoCompleteObj
                    )
                    selectionCallback?.onItemsSelected(arrayListOf(fragment.selectedItem as DefaultAutoCompleteObj))
                    dismiss()
                }
            }
        }
    }
}
