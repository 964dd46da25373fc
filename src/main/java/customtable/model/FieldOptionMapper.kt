package customtable.model

import com.zoho.finance.core.custommodules.model.FieldOption

/** Turns a field's dropdown options from the API into the options its editors list. */
object FieldOptionMapper {
    /** Options in their given order, keyed by value id (the name when there is none); a null list gives none. */
    fun toFieldOptions(options: List<DropdownOption>?): List<FieldOption> =
        options.orEmpty().map { FieldOption(it.valueId ?: it.name.orEmpty(), it.name.orEmpty(), it.valueId) }
}
