package calc;

import java.math.BigDecimal;

/**
 * An amount in the organisation's base currency and the same amount in the transaction's
 * (foreign) currency, as the tax calculation carries its totals.
 */
public class AmountPair {

    public BigDecimal amount = BigDecimal.ZERO;

    public BigDecimal amountFcy = BigDecimal.ZERO;

    /** The part of [amount] on the taxable base (before tax adjustment), where the two differ (a discount). */
    public BigDecimal baseAmount = BigDecimal.ZERO;

    public AmountPair() {
    }

    public AmountPair(BigDecimal amount, BigDecimal amountFcy) {
        this.amount = amount;
        this.amountFcy = amountFcy;
    }
}
