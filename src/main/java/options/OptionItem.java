/*
 * Mutable pair of a list position and its label, with public fields and no checks.
 */
package options;

public final class OptionItem {
    public int position;
    public String label;
}
