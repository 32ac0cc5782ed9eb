/*
 * Field-less marker message: any two instances are equal, all hash to 1, and toString always
 * prints isResumeActivity=true.
 */
package ce;

public final class RefreshDataMessage {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RefreshDataMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "RefreshDataMessage(isResumeActivity=" + true + ")";
    }
}
