package app.ads2

class AdsLoadJob(private val target: NativeAdView2) {

    suspend fun run() {
        target.adsModel = target.karaRepository.getAdsConfig(target.context)
        // handleLoadResult learns only whether a config was loaded; the config itself is read from
        // target.adsModel.
        target.handleLoadResult(target.adsModel != null)
    }
}
