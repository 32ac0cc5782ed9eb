/*
 * Field-less marker message: any two instances are equal, all hash to 1, and toString always
 * prints a fixed isChanged=true text.
 */
package ce;

public final class FavoriteChangedMessage {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteChangedMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "FavoriteChangedMessage(isChanged=" + true + ")";
    }
}
