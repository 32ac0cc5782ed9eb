/*
 * Flow collector whose emit casts each value to DataState and passes it to handleEvent.
 * handleEvent posts the song, wrapped in a LoadedState, to the view model state chosen by kind.
 * For kinds 0 and 1, a SuccessState first marks the song loved and copies the id from the Song in
 * its data. Kinds 2 and 3 also post a FavoriteUpdateOrInsertMessage on the default EventBus. The
 * song is changed in place, so anyone holding it sees the new id and loved flag.
 */
package app.main.actions;

import com.braterio.karaoke.model.local.Song;
import com.braterio.karaoke.ui.activity.main.MainViewModel;

import kotlin.coroutines.Continuation;

import org.greenrobot.eventbus.EventBus;

import kotlinx.coroutines.flow.FlowCollector;

import ce.FavoriteUpdateOrInsertMessage;

import state.DataState;
import state.LoadedState;
import state.SuccessState;

import util.UnitObject;

/**
 * Collector that publishes its song wrapped in LoadedState; kind picks the target: 0 and 1 history,
 * 2 and 3 queue, anything else songs.
 */
public final class SongQueueAction implements FlowCollector{
    /**
     * Values above 5 and below 0 fall to the default branch and behave like kind 5.
     */
    public final int kind;
    public final Song song;
    public final MainViewModel model;

    public SongQueueAction(Song song, MainViewModel model, int kind) {
        this.kind = kind;
        this.song = song;
        this.model = model;
    }

    public final Object handleEvent(DataState it, Continuation c) {
        UnitObject x = UnitObject.INSTANCE;
        switch (kind) {
            case 0:
                if (it instanceof SuccessState) {
                    song.setLoved(true);
                    // SuccessState.data must be a Song here; any other type fails the cast.
                    song.setId(((Song)((SuccessState)it).data).getId());
                }
                // Posted even when the state is not a success, with the song left unchanged.
                model.historyState.setValue(new LoadedState(song));
                return x;
            case 1:
                if (it instanceof SuccessState) {
                    song.setLoved(true);
                    song.setId(((Song)((SuccessState)it).data).getId());
                }
                model.historyState.setValue(new LoadedState(song));
                return x;
            case 2:
                model.queueStateLiveData.setValue(new LoadedState(song));
                // The EventBus message is posted after the queue state is set, on the collecting
                // thread.
                EventBus.getDefault().post(new FavoriteUpdateOrInsertMessage());
                return x;
            case 3:
                model.queueStateLiveData.setValue(new LoadedState(song));
                EventBus.getDefault().post(new FavoriteUpdateOrInsertMessage());
                return x;
            case 4:
                model.songsState.setValue(new LoadedState(song));
                return x;
            case 5:
            default:
                model.songsState.setValue(new LoadedState(song));
                return x;
        }
    }

    @Override
    public final Object emit(Object value, Continuation c) {
        // Every kind goes through handleEvent; a value that is not a DataState fails the cast.
        switch (kind) {
            case 0:
                return handleEvent((DataState) value, c);
            case 1:
                return handleEvent((DataState) value, c);
            case 2:
                return handleEvent((DataState) value, c);
            case 3:
                return handleEvent((DataState) value, c);
            case 4:
                return handleEvent((DataState) value, c);
            case 5:
            default:
                return handleEvent((DataState) value, c);
        }
    }

    /**
     * Same result as the other constructor; only the order of model and song is swapped.
     */
    public SongQueueAction(MainViewModel model, Song song, int kind) {
        this.kind = kind;
        this.model = model;
        this.song = song;
    }
}
