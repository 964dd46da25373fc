package app.weldetix;

/**
 * One type argument of a type use (KotlinType#getArguments): a variance with an argument type, or
 * a star projection.
 */
public interface ClassMapping {
}
