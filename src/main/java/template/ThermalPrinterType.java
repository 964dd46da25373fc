package template;

/**
 * Roll width of the thermal receipt printer, chosen in the printer settings as 2, 3 or 4 inches.
 */
public enum ThermalPrinterType {
    INCH_2(58),
    INCH_3(80),
    INCH_4(112);

    /** Width of the paper roll in millimetres; the print template's page size. */
    private final int paperMm;

    ThermalPrinterType(int paperMm) {
        this.paperMm = paperMm;
    }

    public int getPaperMm() {
        return paperMm;
    }
}
