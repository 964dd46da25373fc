/*
 * Type parameter seen as a classifier, exposing its name, its upper bound types and its variance.
 */
package app.weldetix;

import java.util.List;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KVariance;

import org.jetbrains.annotations.NotNull;

public interface KotlinTypeParameter extends KClassifier {
    @NotNull
    String getName();

    @NotNull
    List<KotlinType> getUpperBounds();

    @NotNull
    KVariance getVariance();
}
