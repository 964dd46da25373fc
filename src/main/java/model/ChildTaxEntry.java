package model;

import java.math.BigDecimal;

/** A child tax group of a line item with the amount it is charged on. */
public class ChildTaxEntry {
    public String name;
    public BigDecimal amount = BigDecimal.ZERO;
}
