/*
 * Lets the app component fill the fields of a ZIAppDelegate.
 */
package app.di2;

import com.zoho.invoice.common.ZIAppDelegate;

public interface AppDelegateInjector {
    void inject(ZIAppDelegate appDelegate);
}
