/*
 * Generic holder contract whose getValue returns an untyped Object.
 */
package util.value;

public interface ValueHolder<T> {
    Object getValue();
}
