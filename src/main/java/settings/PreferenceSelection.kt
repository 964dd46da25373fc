package settings

/**
 * The value chosen for a preference with a set of options (the tax preference's option rows compare
 * each option's value with it); null while none is chosen.
 */
class PreferenceSelection(private val value: String?) {
    fun selectedValue(): String? = value
}
