/*
 * Result subclass with no data; its constructor only calls super.
 */
package app.result;

public final class Idle extends Result {
    public Idle() {
        super();
    }
}
