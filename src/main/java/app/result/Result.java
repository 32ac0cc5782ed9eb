package app.result;

/**
 * State of a house-ad load: Idle, Loading, DataSuccess with the ad, or Failure.
 */
public abstract class Result {
    public Result() {
    }
}
