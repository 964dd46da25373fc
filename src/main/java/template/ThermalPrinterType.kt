package template

/**
 * Roll width of the thermal receipt printer, chosen in the printer settings as 2, 3 or 4 inches.
 * [paperMm] is the roll width in millimetres (the print template's page size); [printerWidthPx]
 * is the printable width in dots at the usual 203 dpi, the width the receipt is rendered at.
 */
enum class ThermalPrinterType(val paperMm: Int, val printerWidthPx: Int) {
    INCH_2(58, 384),
    INCH_3(80, 576),
    INCH_4(112, 832),
}
