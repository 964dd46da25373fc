/*
 * Extracts the int rowId from a DiscountState; passing any other item type throws
 * ClassCastException.
 */
package tax.calculator;

import java.util.function.ToIntFunction;

import tax.calculator.entity.DiscountState;

public final class CalculatorRowIdMapper implements ToIntFunction {
    @Override
    public int applyAsInt(Object item) {
        return ((DiscountState) item).rowId;
    }
}
