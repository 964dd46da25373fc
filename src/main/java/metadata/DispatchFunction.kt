/*
 * One Function1 that runs one of three behaviours chosen by kind, and casts target and the
 * argument to the types that branch needs. Kind 0 builds a hidden deprecation annotation for a
 * List member, and kind 1 loads a built-ins package fragment for a package name. Any other kind
 * declares a function taking two parameters of the type named by target and returning that type. A
 * kind paired with the wrong target or argument fails with a ClassCastException at the first cast.
 */
package metadata

import builtins.BuiltInResourceLoader
import builtins.BuiltInSerializerProtocol
import deserialization.PackageFragmentProvider
import enhancement.FunctionBuilder
import enhancement.TypeQualifierDefaults
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.b_2
import model.annotations.AnnotationFactory
import model.annotations.Annotations
import model.annotations.ListAnnotations
import names.FqName
import platform.PlatformTypes

class DispatchFunction(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Hides a redundant List member behind a deprecation pointing to the stdlib extension
                val customizer = target as JvmBuiltInsCustomizer
                // Expects a Pair of (member name, replacement extension name), and uses both in
                // the message and in the replacement expression.
                val (memberName, extensionName) = p1 as Pair<String, String>
                val annotations = listOf(
                    AnnotationFactory.createDeprecatedAnnotation(
                        customizer.a.f(),
                        "'" + memberName + "()' member of List is redundant in Kotlin and might be removed soon. Please use '" +
                            extensionName + "()' stdlib extension instead",
                        extensionName + "()",
                        "HIDDEN"
                    )
                )
                if (annotations.isEmpty()) Annotations.Companion.EMPTY else ListAnnotations(annotations)
            }
            1 -> {
                val provider = target as PackageFragmentProvider
                val fqName = p1 as FqName
                // Only packages under the built-ins root have a bundled resource to load
                val stream: InputStream? = if (fqName.fqNameUnsafe.startsWith(PlatformTypes.BUILT_INS_PACKAGE_NAME)) {
                    BuiltInResourceLoader.loadResource(BuiltInSerializerProtocol.getBuiltInsFilePath(fqName))
                } else {
                    null
                }
                // With no stream there is no fragment, so callers receive null for packages
                // outside the built-ins root or without a bundled resource.
                val fragment = if (stream != null) {
                    b_2.a_2.a(fqName, provider.storageManager, provider.moduleDescriptor, stream)
                } else {
                    null
                }
                // B0 is called with the provider's components only when a fragment was created.
                fragment?.B0(provider.components)
                fragment
            }
            else -> {
                val type = target as String
                val scope = p1 as FunctionBuilder.ClassScope.FunctionScope
                // The two parameter calls and the returns call run in order on the same scope,
                // giving the signature (type, type) -> type with default qualifiers.
                scope.parameter(type, TypeQualifierDefaults.DEFAULT)
                scope.parameter(type, TypeQualifierDefaults.DEFAULT)
                scope.returns(type, TypeQualifierDefaults.DEFAULT)
                Unit
            }
        }
    }
}
