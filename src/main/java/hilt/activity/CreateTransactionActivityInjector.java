package hilt.activity;

/**
 * Implemented by the activity component. The context listener only casts the component to this
 * type; CreateTransactionActivity has no injected members.
 */
public interface CreateTransactionActivityInjector {
}
