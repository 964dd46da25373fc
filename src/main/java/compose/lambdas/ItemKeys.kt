package compose.lambdas

/**
 * The content type of each row of the filter sheet's option list. The list gives its rows no
 * content type, so every index reports null, as a lazy list's items do by default.
 */
class ItemKeys(val list: List<Map.Entry<String, FilterOption>>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
