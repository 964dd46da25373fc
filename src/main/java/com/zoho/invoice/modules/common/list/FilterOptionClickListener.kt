/*
 * Handles a tap on one filter option in the list screen's filter header. In the invoice app it
 * first scrolls the header to the tapped option and shows or hides the empty-state message. Then,
 * in every app, it applies the filter only when it differs from the fragment's current filter
 * pair.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.TextView
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import app.entity.mapping.EntityConfig

class FilterOptionClickListener(private val fragment: ListFragment, private val textView: TextView, private val filterType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the invoice app scrolls to the option and updates the empty filter view
        if(BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
            fragment.binding?.filterHeader?.filterScrollView?.smoothScrollTo(textView.left, 0)
            val defaultFilter = EntityConfig.getDefaultFilterOption(fragment.mActivity, filterType, fragment.mListPresenter.entity)
            // For the two all-items defaults, the empty state shows the select-filters prompt
            // without its action button. It is visible only when hasMissingFilters is true for
            // this filter type; any other default hides it.
            if (defaultFilter?.second == "Status.All" || defaultFilter?.second == "PaymentType.All") {
                fragment.binding?.emptyState?.let { emptyFilterUi ->
                    emptyFilterUi.root.visibility = if (fragment.hasMissingFilters(filterType)) View.VISIBLE else View.GONE
                    emptyFilterUi.messageText.text = fragment.getText(R.string.zi_select_filters)
                    emptyFilterUi.emptyAction?.visibility = View.GONE
                }
            } else {
                fragment.binding?.emptyState?.root?.visibility = View.GONE
            }
        }
        // Comparing with the current pair skips a repeated tap on the active option. The default
        // option's second value, or an empty string when there is none, goes to buildFilterParams.
        if (fragment.getFilterPair() != EntityConfig.getDefaultFilterOption(fragment.mActivity, filterType, fragment.mListPresenter.entity)) {
            fragment.onFilterSelected(filterType)
            ListHelper.buildFilterParams(fragment.mListPresenter.entity, EntityConfig.getDefaultFilterOption(fragment.mActivity, filterType, fragment.mListPresenter.entity)?.second ?: "")
        }
    }

}
