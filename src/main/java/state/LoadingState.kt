package state

/** The state before any load has started (the first value of the view models' state holders). */
class LoadingState : ArtistEvent(null)
