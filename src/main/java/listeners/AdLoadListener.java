package listeners;

/**
 * Hears how an app open ad request ended: onPolicyChecked when an ad is ready, onFinished when
 * there is none. Kept by AppOpenManager.listener and NextGenApp.adManager.
 */
public interface AdLoadListener {
    void onFinished();

    void onPolicyChecked();
}
