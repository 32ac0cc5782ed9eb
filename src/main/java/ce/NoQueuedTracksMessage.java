/*
 * Field-less marker message: any two instances are equal, all hash to 1, and toString always
 * prints a fixed isEmpty=true text.
 */
package ce;

public final class NoQueuedTracksMessage {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoQueuedTracksMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "NoQueuedTracksMessage(isEmpty=" + true + ")";
    }
}
