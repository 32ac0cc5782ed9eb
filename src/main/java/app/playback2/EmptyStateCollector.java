package app.playback2;

import state.ArtistEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/* Collects states without acting on them. */
public final class EmptyStateCollector implements FlowCollector {
    public static final EmptyStateCollector INSTANCE = new EmptyStateCollector();

    /**
     * Each value is cast to ArtistEvent and dropped, so a value of another type throws
     * ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        ArtistEvent event = (ArtistEvent) value;
        return Unit.INSTANCE;
    }
}
