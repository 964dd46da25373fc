package printer

/**
 * Tells a receipt printer from other devices by its name (Bluetooth name, USB manufacturer or
 * product name), given in lower case.
 */
object PrinterNameMatcher {
    /** Words that receipt printer names carry: the device kind or a common thermal printer maker. */
    private val printerWords = listOf(
        "printer", "print", "pos", "thermal", "receipt",
        "epson", "tm-", "star", "bixolon", "citizen", "xprinter", "sunmi", "rongta", "zjiang",
        "mpt", "mtp", "rpp", "sewoo", "woosim", "zebra", "hprt", "gprinter",
    )

    fun matches(name: String): Boolean = name.isNotBlank() && printerWords.any { name.contains(it) }
}
