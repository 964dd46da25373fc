package cyritra

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

// model for showing spinner item considering the item level
data class CyriTraListItem constructor(val listItem: SpinnerListItem, val level: Int)
