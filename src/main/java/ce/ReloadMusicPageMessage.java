/*
 * Immutable message carrying one boolean flag; equality, hash and text depend only on that flag,
 * so there are exactly two distinct values.
 */
package ce;

public final class ReloadMusicPageMessage {
    public final boolean isUpdateGridSize;
    public ReloadMusicPageMessage(boolean isUpdateGridSize) {
        this.isUpdateGridSize = isUpdateGridSize;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReloadMusicPageMessage)) return false;
        ReloadMusicPageMessage other = (ReloadMusicPageMessage) o;
        if (this.isUpdateGridSize != other.isUpdateGridSize) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        boolean updateGridSize = this.isUpdateGridSize;
        // The if block leaves the flag unchanged; the hash is 1 for true and 0 for false, matching
        // equals, which compares only this flag.
        if (updateGridSize) {
            updateGridSize = true;
        }
        return updateGridSize ? 1 : 0;
    }
    @Override
    public final String toString() {
        return "ReloadMusicPageMessage(isUpdateGridSize=" + this.isUpdateGridSize + ")";
    }
}
