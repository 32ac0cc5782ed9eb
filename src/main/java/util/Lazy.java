/*
 * Contract for holders whose getValue returns a possibly deferred value.
 */
package util;

public interface Lazy {
    Object getValue();
}
