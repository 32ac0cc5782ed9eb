/*
 * Field-less marker message: any two instances are equal, all hash to 1, and toString always
 * prints isTimeChanged=true.
 */
package ce;

public final class TimerChangedMessage {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimerChangedMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "TimerChangedMessage(isTimeChanged=" + true + ")";
    }
}
