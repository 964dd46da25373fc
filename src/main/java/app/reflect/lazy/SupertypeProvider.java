/*
 * Neighbor function for a Dfs walk, shared through INSTANCE. For a ClassDescriptor it takes the
 * supertypes of its type constructor, feeds them with ClassDescriptorCast.INSTANCE into
 * SequencesKt.n, and returns the result wrapped in kotlin.sequences.q.
 */
package app.reflect.lazy;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import dfs.Dfs;

public final class SupertypeProvider implements Dfs.Neighbors {
    public static final SupertypeProvider INSTANCE = new SupertypeProvider();


    @Override
    public final Iterable getNeighbors(Object obj) {

        ClassifierDescriptor classSubstituted = (ClassDescriptor) obj;
        int depth = SupertypeWalker.depth;

        // Direct supertypes that resolve to classes
        kotlin.sequences.e_2 allSupertypes = SequencesKt.n(CollectionsKt.p((Iterable) classSubstituted.getTypeConstructor().getSupertypes()), ClassDescriptorCast.INSTANCE);
        return new kotlin.sequences.q(allSupertypes);

    }
}
