/*
 * Callback that receives one boolean, passed by the caller to onFinish.
 */
package cc;

public interface FinishCallback {

    void onFinish(boolean finished);
}
