/*
 * Base annotation descriptor that fixes its name at construction, resolves its source eagerly and
 * computes its type lazily through the storage manager. Subclasses can change only
 * allValueArguments, which is empty by default, because the other members are final.
 */
package annotations

import app.reflect.descriptor.Annotations

import declarations.SourceElement

import names.FqName
import names.ItemRule

import constants.ConstantValue

import context.LazyJavaResolverContext

import types.SimpleType

import structure.JavaAnnotation
import structure.JavaAnnotationArgument

public open class LazyAnnotationDescriptor(
    c: LazyJavaResolverContext,
    annotation: JavaAnnotation?,
    final override val fqName: FqName) : Annotations {

    final override val source: SourceElement

    init {
        // A null annotation, which ArrayValueAnnotationDescriptor accepts, gets NO_SOURCE instead
        // of a factory call.
        source = if (annotation != null)
            c.components.sourceElementFactory.source(annotation)
        else
            SourceElement.NO_SOURCE
    }

    private val lazyType = c.components.storageManager.createLazyValue(LazyTypeComputation(c, this))

    final override val type: SimpleType
        get() = lazyType()

    override val allValueArguments: Map<ItemRule, ConstantValue<*>> get() = mapOf()

    /**
     * Null when the annotation is null or has no arguments.
     */
    val firstArgument: JavaAnnotationArgument? = annotation?.arguments?.firstOrNull()

    final override fun isIdeOnly(): Boolean = false
}
