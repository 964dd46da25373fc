/*
 * Immutable single-value box. The value is set once in the constructor and may be any object,
 * including null.
 */
package barcodeScan;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
