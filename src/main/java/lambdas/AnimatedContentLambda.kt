package lambdas

/**
 * A four-argument content lambda in its compiled shape: a lazy-list item (scope, index, composer,
 * changed flags) or a navigation destination (AnimatedContentScope, back-stack entry, composer,
 * changed flags). Java implementers take it raw and override `invoke(Object, Object, Object, Object)`.
 */
interface AnimatedContentLambda<in P1, in P2, in P3, in P4, out R> : Function4<P1, P2, P3, P4, R>
