package ads

import android.content.Context

/**
 * Whether house (Owner) ads can be shown: they need the top-app campaigns that the start-up task
 * stored under key_Ads_TopApp. One instance per process, made through [provider].
 */
class AdsConfig(context: Context) {
    private val prefs = AdsHelper.getPrefs(context)

    fun isEnabled(): Boolean = !prefs.getString("key_Ads_TopApp").isNullOrEmpty()

    /**
     * Makes the instance on first use with [factory] and gives the same one afterwards.
     */
    class Provider(private val factory: (Context) -> Any?) {
        @Volatile
        private var instance: AdsConfig? = null

        fun d(context: Context): AdsConfig =
            instance ?: synchronized(this) {
                instance ?: (factory(context.applicationContext) as AdsConfig).also { instance = it }
            }
    }

    companion object {
        @JvmField
        val provider = Provider(ClientFactory.instance)

        fun d(context: Context): AdsConfig = provider.d(context)
    }
}
