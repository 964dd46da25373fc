/*
 * Lazily computes one of two package-level results, chosen by kind. Kind 0 maps the package part
 * names of a LazyModuleContext's package to the Kotlin binary classes found for them. Any other
 * kind builds the MemberScope of a Kotlin file or multifile facade class held by the source. That
 * scope is cached per ClassId in the runtime module data's packagePartScopeCache, so each class is
 * scoped once and later lookups reuse the stored scope. Both branches treat part names as JVM
 * internal names and turn them into ClassIds the same way.
 */
package app.reflect.lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

import deserialized.PackagePartScope;
import javaresolve.ResolverContext;
import jvmmetadata.JvmMetadataVersion;
import jvmnames.JvmClassName;
import kotlinclasses.DeserializedDescriptorResolver;
import kotlinclasses.KotlinClassFinders;
import names.ClassId;
import names.FqName;
import packagefragments.EmptyPackageFragment;
import reflectclasses.PackagePartScopeCache;
import reflectclasses.ReflectKotlinClass;
import reflectclasses.ReflectKotlinClassFinder;
import reflectclasses.RuntimeModuleData;
import reflectutil.ReflectClassUtil;
import scopes.ChainedMemberScope;
import scopes.MemberScope;

public final class LazyPackageParts implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the part map, and any other value for the member scope.
     */
    public final int kind;
    /**
     * Source object whose type depends on kind: a LazyModuleContext for 0, otherwise an a0_2.a_2
     * instance.
     */
    public final Object source;

    public LazyPackageParts(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    LazyModuleContext lmc = (LazyModuleContext) source;

                    ResolverContext context = lmc.context;
                    Iterable<String> partNames = (Iterable) context.components.packagePartProvider.findPackageParts(lmc.fqName.unsafe.fqName);

                    ArrayList result = new ArrayList<>();

                    for (String partName : partNames) {
                        // Each internal name becomes a ClassId by swapping slashes for dots and
                        // splitting off the last segment, for example a/b/FooKt gives FqName
                        // a.b.FooKt, package a.b and short name FooKt.
                        JvmClassName partClassId = JvmClassName.byInternalName(partName);
                        FqName fqn = new FqName(partClassId.internalName.replace('/', '.'));
                        ClassId partClassDeclare = new ClassId(fqn.parent(), fqn.unsafe.shortName());

                        g_2 loadkotlinClass = KotlinClassFinders.findKotlinClass(context.components.kotlinClassFinder, partClassDeclare, lmc.metadataVersion);
                        Pair pair = null;
                        // Names with no matching Kotlin class under the context's metadata version
                        // are dropped rather than mapped to null.
                        if (loadkotlinClass != null) {
                            pair = TuplesKt.to(partName, loadkotlinClass);
                        }
                        if (pair != null) result.add(pair);
                    }

                    return MapsKt.toMap(result);
                }
            default:
                {
                    kotlin.reflect.jvm.internal.a0_2.a_2 laF0 = (kotlin.reflect.jvm.internal.a0_2.a_2) source;
                    kotlin.reflect.jvm.internal.l0_2.a_2 kotlinClassValue = laF0.d;
                    kotlin.reflect.d<Object> kotlinClassProperty = kotlin.reflect.jvm.internal.a0_2.a_2.g[0];
                    // The class comes from invoking the source's d field; a null result yields an
                    // empty scope below.
                    ReflectKotlinClass kotlinClass = (ReflectKotlinClass) kotlinClassValue.invoke();

                    MemberScope memberScope;

                    if (kotlinClass != null) {
                        kotlin.reflect.jvm.internal.l0_2.a_2 moduleDataValue = laF0.a;
                        kotlin.reflect.d<Object> moduleDataProperty = kotlin.reflect.jvm.internal.z.a_2.b[0];
                        PackagePartScopeCache resolveance = ((RuntimeModuleData) moduleDataValue.invoke()).packagePartScopeCache;
                        DeserializedDescriptorResolver packageFragmentProvider = resolveance.resolver;
                        ConcurrentHashMap<ClassId, MemberScope> concurrent = resolveance.cache;

                        Class annotationClass = kotlinClass.klass;
                        // The class's ClassId is the cache key, so every source wrapping the same
                        // class shares one scope.
                        ClassId hub = ReflectClassUtil.getClassId(annotationClass);

                        Object obj = concurrent.get(hub);
                        if (obj == null) {

                            // This package FqName names the fragment that owns each part scope.
                            FqName fqName = ReflectClassUtil.getClassId(annotationClass).packageFqName;

                            KotlinClassHeader kotlinClassHeader = kotlinClass.classHeader;
                            KotlinClassHeader.Kind headerKind = kotlinClassHeader.a;
                            KotlinClassHeader.Kind multifileKind = KotlinClassHeader.Kind.MULTIFILE_CLASS;
                            List parts;
                            // A multifile facade is scoped through each of its part classes
                            if (headerKind == multifileKind) {
                                String[] multifilePartNames = kotlinClassHeader.c;
                                List list1 = null;
                                if (headerKind != multifileKind) {
                                    multifilePartNames = null;
                                }
                                // Strings in the header's c array are taken as part internal
                                // names; a null array gives no parts, so the facade ends up with
                                // an empty chained scope.
                                if (multifilePartNames != null) {
                                    list1 = Arrays.asList(multifilePartNames);
                                }
                                Iterable partNames = (Iterable) (list1 == null ? CollectionsKt.emptyList() : list1);

                                ArrayList partsIterable = new ArrayList<>();
                                parts = partsIterable;

                                for (String partName : (Iterable<String>) partNames) {
                                    JvmClassName id = JvmClassName.byInternalName(partName);
                                    FqName pathName = new FqName(id.internalName.replace('/', '.'));
                                    ClassId old = new ClassId(pathName.parent(), pathName.unsafe.shortName());

                                    ReflectKotlinClassFinder classFinder = resolveance.kotlinClassFinder;
                                    packageFragmentProvider.getComponents().configuration.getClass();
                                    // Parts are looked up through the cache's own class finder
                                    // with JvmMetadataVersion.INSTANCE, and parts that are not
                                    // found are skipped.
                                    g_2 innerKotlinClass = KotlinClassFinders.findKotlinClass(classFinder, old, JvmMetadataVersion.INSTANCE);
                                    if (innerKotlinClass != null) {
                                        partsIterable.add(innerKotlinClass);
                                    }
                                }
                            } else {
                                // Any other header kind is scoped from the class itself as its
                                // only part.
                                parts = CollectionsKt.listOf(kotlinClass);
                            }

                            EmptyPackageFragment refreshJ = new EmptyPackageFragment(packageFragmentProvider.getComponents().module, fqName);
                            ArrayList listOf = new ArrayList<>();

                            for (g_2 kotlinJvmBinaryClass : (Iterable<g_2>) parts)
                            {
                                // Parts for which no scope can be created are left out.
                                PackagePartScope packageFragment = packageFragmentProvider.createPackagePartScope(refreshJ, kotlinJvmBinaryClass);
                                if (packageFragment != null) {
                                    listOf.add(packageFragment);
                                }
                            }

                            List list21 = CollectionsKt.toList(listOf);
                            // The chained scope's debug name reads "package", then the package
                            // name, then the class in parentheses, like package a.b (class text).
                            StringBuilder sb = new StringBuilder("package ");
                            sb.append(fqName);
                            sb.append(" (");
                            sb.append(kotlinClass);
                            sb.append(')');
                            MemberScope chainedScope = ChainedMemberScope.Creator.create((Iterable) list21, sb.toString());

                            // putIfAbsent settles a race between threads computing the same
                            // ClassId: if another thread stored its scope first, that stored scope
                            // is returned and the one just built is dropped, so all callers see a
                            // single scope per class.
                            obj = concurrent.putIfAbsent(hub, chainedScope);
                            if (obj == null) {
                                obj = chainedScope;
                            }
                        }
                        memberScope = (MemberScope) obj;
                    } else {
                        // The empty scope is not stored in the cache.
                        memberScope = MemberScope.Empty.INSTANCE;
                    }

                    return memberScope;
                }
        }
    }


}
