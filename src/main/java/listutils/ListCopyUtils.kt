package listutils

object ListCopyUtils {

    /** Appends the items of [source] from [fromIndex] on to [destination], in order. */
    @JvmStatic
    fun <T> copyItems(fromIndex: Int, source: List<T>, destination: MutableList<in T>) {
        for (index in fromIndex until source.size) {
            destination.add(source[index])
        }
    }
}
