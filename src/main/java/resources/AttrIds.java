/*
 * Holds one attribute resource id in an int array.
 */
package resources;

public abstract class AttrIds {

    public static final int[] attrIds = {2130969724};

}
