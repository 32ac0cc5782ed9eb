package loading

/**
 * Why a chart sound list loads: the first page (served from the cache when there is one), a
 * pull-to-refresh that drops the cache, or the next page at the end of the list.
 */
enum class LoadState {
    Loading,
    Refresh,
    LoadMore
}
