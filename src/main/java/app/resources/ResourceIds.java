/*
 * Holds a shared static array of two integer resource identifiers.
 */
package app.resources;

public abstract class ResourceIds {

    public static final int ids[] = {2130969664, 2130969665};
}
