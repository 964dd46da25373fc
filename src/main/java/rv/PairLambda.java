/*
 * Function0 holding two targets and a caseId. Case 0 unions an index's name keys with a scope's
 * extra names. Any other id builds a LazyModuleContext from a resolution context's components and
 * a Java element.
 */
package rv;

import context.ResolutionContext;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import app.reflect.lazy.LazyModuleContext;

import structure.JavaElement;

// Holds several lambda bodies; caseId selects the one to run.
public final class PairLambda implements Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public PairLambda(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                MemberScope.Index index = (MemberScope.Index) this.first;
                MemberScope scope = (MemberScope) this.second;
                // SetsKt.plus returns a new set, so names present in both sources appear once:
                // keys {a, b} plus extras [b, c] give {a, b, c}.
                return SetsKt.plus(index.byName.keySet(), (Iterable) scope.getExtraNames());
            default:
                // Every caseId other than 0 lands here, so first must be a ResolutionContext and
                // second a JavaElement.
                ResolutionContext resolutionContext = (ResolutionContext) this.first;
                JavaElement element = (JavaElement) this.second;
                return new LazyModuleContext(resolutionContext.components, element);
        }
    }
}
