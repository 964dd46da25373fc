package androidx.webkit;

import android.content.Context;


/** Shared runnable body; {@code selector} picks which call runs. */
public final class DelegatingRunnable implements Runnable {
    public final Object firstArgument;
    public final Object secondArgument;
    public final int selector;
    public final Object target;

    /**
     * The selector is the third parameter, between the two arguments.
     */
    public DelegatingRunnable(Object target, Object firstArgument, int selector, Object secondArgument) {
        this.selector = selector;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 has a branch; any other selector does nothing (the profiler branch called a
        // library-internal method and was dropped).
        switch (this.selector) {
            case 0:
                // Fields are cast only when run, so a target or argument that does not match the
                // selector fails here with ClassCastException, not at construction.
                WebViewCompat.startUpWebView((Context) this.secondArgument, (WebViewStartUpConfig) this.target, (WebViewCompat.WebViewStartUpCallback) this.firstArgument);
                return;
        }
    }
}
