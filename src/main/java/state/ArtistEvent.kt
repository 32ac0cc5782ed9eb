package state

/**
 * The state of one load, as the repositories emit it and the screens read it. The names are those
 * the callers use: ErrorState carries the loaded data, ArtistDismissed an empty or failed load
 * (its data may be the error), ResourceLoading a load in flight. SuccessState and FailureState are
 * the pair that the path lookups, the remote search and the save flows emit.
 */
sealed class ArtistEvent(@JvmField val data: Any?)

class ErrorState(data: Any?) : ArtistEvent(data)

class ArtistDismissed(data: Any?) : ArtistEvent(data)

class SuccessState(data: Any?) : ArtistEvent(data)

class FailureState(data: Any?) : ArtistEvent(data)

class ResourceLoading : ArtistEvent(null)
