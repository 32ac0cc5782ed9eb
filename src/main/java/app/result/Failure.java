/*
 * Result subclass with no data; its constructor only calls super.
 */
package app.result;

public final class Failure extends Result {
    public Failure() {
        super();
    }
}
