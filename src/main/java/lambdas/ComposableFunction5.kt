package lambdas

/**
 * A five-argument content lambda in its compiled shape: three arguments, then the composer and the
 * changed flags (a dialog's texts and two button actions, a table's header / footer cell).
 * Java implementers override `invoke(Object, Object, Object, Object, Object)`.
 */
interface ComposableFunction5 : Function5<Any, Any, Any, Any, Any, Any>
