package app.state;

/**
 * Callbacks shared across the app. ON_SCAN_COMPLETED is what ScanCompletionListener runs when the
 * media scanner finished a file; a caller that wants to know sets it before starting the scan, and
 * until then it does nothing.
 */
public final class Callbacks {
    public static Runnable ON_SCAN_COMPLETED = () -> {
    };

    private Callbacks() {
    }
}
