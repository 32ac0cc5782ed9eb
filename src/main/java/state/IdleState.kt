package state

/**
 * The state a view model's stateHolder starts in: nothing loaded yet and no load in flight (unlike
 * ResourceLoading, which the loads' guards read as a load already running).
 */
class IdleState : DataState(null)
