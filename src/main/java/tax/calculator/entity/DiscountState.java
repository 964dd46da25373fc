package tax.calculator.entity;

/**
 * A calculator row's discount state, keyed by the id of the row it belongs to.
 */
public final class DiscountState {
    /** Id of the calculator row this state belongs to. */
    public int rowId;
}
