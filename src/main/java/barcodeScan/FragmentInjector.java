/*
 * Injection entry point that the scan fragment base casts its generated component to on first
 * attach.
 */
package barcodeScan;

public interface FragmentInjector {
    void inject(NativeScanItemSelFragment itemSelectionFragment);
}
