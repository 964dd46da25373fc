package app.weldetix;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A type use. getClassifier may return null; getArguments never does.
 */
public interface KotlinType extends KotlinAnnotated {
    @NotNull
    List<ClassMapping> getArguments();

    @Nullable
    KotlinClassifier getClassifier();

    boolean isMarkedNullable();
}
