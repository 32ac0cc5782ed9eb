package state

/**
 * The state of one load, as the repositories emit it and the screens read it: LoadedState carries
 * the loaded data, NotLoadedState an empty or failed load (its data may be the error),
 * ResourceLoading a load in flight. SuccessState and FailureState are the pair that the path
 * lookups, the remote search and the save flows emit.
 */
sealed class DataState(@JvmField val data: Any?)

class LoadedState(data: Any?) : DataState(data)

class NotLoadedState(data: Any?) : DataState(data)

class SuccessState(data: Any?) : DataState(data)

class FailureState(data: Any?) : DataState(data)

class ResourceLoading : DataState(null)
