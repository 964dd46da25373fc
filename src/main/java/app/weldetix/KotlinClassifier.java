package app.weldetix;

/**
 * What a type use names: a class or a type parameter (KotlinTypeParameter). KotlinType#getClassifier
 * returns one.
 */
public interface KotlinClassifier {
}
