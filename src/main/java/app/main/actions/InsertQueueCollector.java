/*
 * Flow collector that ignores each emitted value. For each one, it posts a LoadedState to the view
 * model's searchState, holding an InsertQueueModel built from its song and addToFront flag.
 */
package app.main.actions;

import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.activity.data.InsertQueueModel;
import com.braterio.karaoke.ui.activity.main.MainViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import state.LoadedState;

import util.UnitObject;

public final class InsertQueueCollector implements FlowCollector{

    public final MainViewModel model;
    public final Song song;
    public final boolean addToFront;

    public InsertQueueCollector(MainViewModel model, Song song, boolean addToFront) {
        this.model = model;
        this.song = song;
        this.addToFront = addToFront;
    }

    @Override
    public final Object emit(Object value, Continuation c) {
        // inform to listener, so the items can be added to queue
        model.searchState.setValue(new LoadedState(new InsertQueueModel(song, addToFront)));
        // Returns the Unit singleton right away, so collection never suspends here.
        return UnitObject.INSTANCE;
    }
}
