package state

/**
 * The state a view model starts in (viewmodel.BaseViewModel's first value): nothing loaded yet and
 * no load in flight, so a first load (which is dropped only while ResourceLoading) may start.
 */
class LoadingState : ArtistEvent(null)
