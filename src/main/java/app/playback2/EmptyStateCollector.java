package app.playback2;

import state.DataState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/* Collects states without acting on them. */
public final class EmptyStateCollector implements FlowCollector {
    public static final EmptyStateCollector INSTANCE = new EmptyStateCollector();

    /**
     * Each value is cast to DataState and dropped, so a value of another type throws
     * ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        DataState event = (DataState) value;
        return Unit.INSTANCE;
    }
}
