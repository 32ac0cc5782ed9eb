/*
 * Field-less marker message: any two instances are equal, every one hashes to 1, and toString
 * always prints the same isChanged=true text.
 */
package ce;

public final class FavoriteUpdateOrInsertMessage {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteUpdateOrInsertMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "FavoriteUpdateOrInsertMessage(isChanged=" + true + ")";
    }
}
