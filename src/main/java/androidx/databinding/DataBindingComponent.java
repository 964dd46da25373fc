package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler writes for each app; the app
 * declares no binding adapters, so it has no members. Written by hand like the other generated code.
 */
public interface DataBindingComponent {
}
