/*
 * Rebuilds a c0 value by zipping its c array with its b array and passing each pair through
 * substituteTypeProjection; any other n1_2 input is wrapped in gv.e_2 instead.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import bu.t0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import tv.c0;
import tv.e1_2;
import tv.k1_2;
import tv.m0_2;
import tv.m1_2;
import tv.n1_2;

public final class TypeSubstitution {
    public static final int NO_FLAG = 0;

    public static final k1_2 substituteTypeProjection(k1_2 typeProjection, t0_2 typeParameter) {
        // Returned unchanged when no parameter is paired with it or when the projection's b() is
        // Variance.INVARIANT.
        if (typeParameter == null || typeProjection.b() == Variance.INVARIANT) {
            return typeProjection;
        }
        // When the parameter's j() equals b(), a() picks the result: true wraps a gv.d built from
        // the projection, false wraps getType().
        if (typeParameter.j() == typeProjection.b()) {
            return typeProjection.a() ? new m1_2(new m0_2(LockBasedStorageManager.e, new gv.d(typeProjection, 0))) : new m1_2(typeProjection.getType());
        }
        gv.c_2 projectionWrapper = new gv.c_2(typeProjection);
        e1_2.b.getClass();
        return new m1_2(new gv.a_2(typeProjection, projectionWrapper, false, e1_2.c));
    }

    public static n1_2 substituteType(n1_2 substitutionType) {
        if (!(substitutionType instanceof c0)) {
            return new gv.e_2(substitutionType);
        }
        c0 parameterSubstitution = (c0) substitutionType;
        t0_2[] typeParameterArr = parameterSubstitution.b;
        // zip stops at the shorter array, so 3 projections against 2 parameters give 2 results.
        List pairs = ArraysKt.zip(parameterSubstitution.c, typeParameterArr);
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Pair pair : (List<Pair>) pairs) {
            arrayList.add(substituteTypeProjection((k1_2) pair.getFirst(), (t0_2) pair.getSecond()));
        }
        k1_2[] projections = (k1_2[]) arrayList.toArray(new k1_2[0]);
        // The parameter array is reused; only the projections are new.
        return new c0(typeParameterArr, projections, true);
    }
}
