package app.listener

/**
 * A screen that can bring its banner state up to date.
 */
interface ViewEventsListener {
    fun refreshBannerState()
}
