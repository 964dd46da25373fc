/*
 * Builds the tab's views in code, with no layout file: each shown field adds a label view and a
 * value view to one vertical list, which is wrapped in a scroll view. If the arguments hold no
 * record or the record has no fields, the tab shows an empty padded list.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.constants.AppConstants
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.StringUtils
import records.CMRecordDetails

/**
 * The details tab of a custom module record (the record under [AppConstants.detailsKey]): one
 * row per field of the record that has a value, its label above the formatted value.
 */
class TransactionMoreDetailsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = resources.getDimensionPixelSize(R.dimen.zf_size_16dp)
        val gap = resources.getDimensionPixelSize(R.dimen.zf_size_8dp)
        val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // A missing argument, or one of another type, gives null here, so no rows are added.
        val record = arguments?.getSerializable(AppConstants.detailsKey) as? CMRecordDetails
        record?.custom_fields?.forEach { field ->
            val value = field.value_formatted?.takeIf { StringUtils.isNotEmpty(it) } ?: field.value
            /**
             * A field with neither value adds no rows, so a label never shows alone.
             */
            if (!StringUtils.isNotEmpty(value)) return@forEach
            rows.addView(TextView(context).apply {
                text = field.label
                setTextColor(ContextCompat.getColor(context, R.color.zb_secondary_text))
                textSize = 13f
            })
            rows.addView(TextView(context).apply {
                text = value
                setTextColor(ContextCompat.getColor(context, R.color.zb_primary_text))
                textSize = 15f
                // Only the value row gets the bottom gap, which keeps each label close to its
                // value and separates the pairs.
                setPadding(0, 0, 0, gap)
            })
        }
        return ScrollView(context).apply { addView(rows) }
    }
}
