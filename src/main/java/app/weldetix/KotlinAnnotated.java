package app.weldetix;

/**
 * An element that can carry annotations (a type use, KotlinType, is one).
 */
public interface KotlinAnnotated {
}
