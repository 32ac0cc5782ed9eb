/*
 * Result subclass with no data; its constructor only calls super.
 */
package app.result;

public final class Loading extends Result {
    public Loading() {
        super();
    }
}
