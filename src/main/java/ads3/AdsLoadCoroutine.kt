/*
 * Publishes cached ads as success; otherwise loads them from the data source and publishes Failure
 * when the result is null.
 */
package ads3

import app.result.DataSuccess
import app.result.Failure

internal suspend fun AdsViewModel.loadAds() {
    if (ads != null) {
        adsState.value = DataSuccess(ads!!)
        return
    }
    ads = dataSource.loadAdModel(app)
    if (ads == null) {
        adsState.value = Failure()
        return
    }
    adsState.value = DataSuccess(ads!!)
}
