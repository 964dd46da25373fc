/*
 * Spinner adapter over strings that sets each row's font and text color from color resource ids,
 * with position 0 treated as a hint row. Both constructors pass their options through configure,
 * where a null argument keeps the field default. getView styles the closed spinner.
 * getDropDownView styles the open list, where one row can get selectedColor and one a tinted
 * background.
 */
package app.di2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity

class ThemedSpinnerAdapter : ArrayAdapter<String> {
    var useHintColor: Boolean = true
    var hintTextColor: Int = R.color.zf_hint_color
    var firstItemColor: Int = R.color.zf_hint_color
    /**
     * -1 means no dropdown row gets selectedColor.
     */
    var selectedPosition: Int = -1
    var selectedColor: Int = R.color.common_value_color
    /**
     * Row whose dropdown background is tinted; -1 or any position outside the list tints none.
     */
    @JvmField var highlightPosition: Int = -1

    /**
     * Runs before either constructor body, so every instance gets this dropdown layout and
     * configure then overrides the defaults above.
     */
    init {
        setDropDownViewResource(R.layout.zf_spinner_dropdown_item)
    }

    constructor(context: BaseActivity, dropDownList: ArrayList<String>, useHintColor: Boolean = true) : super(context, R.layout.zf_spinner_item, dropDownList) {
        configure(
            useHintColor,
            null,
            null,
            null,
            null
        )
    }

    constructor(context: Context, dropDownList: Array<out String?>, useHintColor: Boolean = true, hintTextColor: Int? = null, firstItemColor: Int? = null, selectedPosition: Int? = null, selectedColor: Int? = null) : super(context, R.layout.zf_spinner_item, dropDownList) {
        configure(
            useHintColor,
            hintTextColor,
            firstItemColor,
            selectedPosition,
            selectedColor
        )
    }

    fun configure(
        useHintColor: Boolean,
        hintTextColor: Int?,
        firstItemColor: Int?,
        selectedPosition: Int?,
        selectedColor: Int?
    ) {
        this.useHintColor = useHintColor
        hintTextColor?.let { this.hintTextColor = it }
        firstItemColor?.let { this.firstItemColor = it }
        selectedPosition?.let { this.selectedPosition = it }
        selectedColor?.let { this.selectedColor = it }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = DensityUtils.getTypeface(context)

        if (useHintColor) {
            // With useHintColor and selectedPosition 2, row 0 takes firstItemColor and row 1 the
            // common value color. Row 2 is recolored with selectedColor by the check below, which
            // runs after this one.
            val localColor = if (position == 0) firstItemColor else R.color.common_value_color
            view.setTextColor(ContextCompat.getColor(context, localColor))
        }

        if (selectedPosition != -1 && selectedPosition == position) {
            view.setTextColor(ContextCompat.getColor(context, selectedColor))
        }

        if (position == highlightPosition) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.dashboard_background_color))
        } else {
            // Reused convertViews keep their old background, so other rows are reset to
            // transparent.
            view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = DensityUtils.getTypeface(context)

        // When the spinner is disabled this step is skipped and the text keeps whatever color the
        // view already has.
        if (useHintColor && parent.isEnabled) {
            val localColor = if (position == 0) hintTextColor else R.color.common_value_color
            view.setTextColor(ContextCompat.getColor(context, localColor))
        }

        return view
    }
}
