/*
 * Field-less marker message: any two instances are equal, all hash to 1, and toString always
 * prints isEmpty=true.
 */
package ce;

public final class EmptyQueueMessage {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmptyQueueMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "EmptyQueueMessage(isEmpty=" + true + ")";
    }
}
