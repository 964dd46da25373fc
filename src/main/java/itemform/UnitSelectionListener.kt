package itemform

import android.view.View
import android.widget.AdapterView
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/** The item form's unit spinner: the unit at the chosen position becomes the item's unit. */
class UnitSelectionListener(private val fragment: BaseItemFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.onUnitSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
