package views;

/**
 * What the app lock's forgot-passcode dialog resets (held in TaxExceptionConstants.exceptionModel).
 */
public interface AddressView {
    void reset();
}
