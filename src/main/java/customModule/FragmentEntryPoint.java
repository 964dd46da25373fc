/*
 * Empty marker type that InjectableFragment casts its generated component to while attaching.
 */
package customModule;

public interface FragmentEntryPoint {
}
