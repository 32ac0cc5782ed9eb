package mymusic;

import com.braterio.karaoke.ui.screen.home.mymusic.MyMusicViewModel;

import java.util.Collection;

import app.search.SearchResults;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import util.UnitObject;

import state.NotLoadedState;
import state.DataState;
import state.LoadedState;

/**
 * index selects the flow. 0 handles search results, and any other value handles DataState
 * updates.
 */
public final class MyMusicCollector implements FlowCollector<Object> {
    public final int index;
    public final MyMusicViewModel viewModel;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UnitObject unitInstance = UnitObject.INSTANCE;
        int index = this.index;
        MyMusicViewModel viewModel = this.viewModel;
        switch (index) {
            case 0:
                SearchResults resultsItem = (SearchResults) obj;
                // A null result posts NotLoadedState(null) and leaves queue unchanged. A non-null
                // result is stored in queue before its LoadedState is posted.
                if (resultsItem != null) {
                    viewModel.getClass();
                    viewModel.queue = resultsItem;
                    viewModel.stateHolder.setValue(new LoadedState(resultsItem));
                }
                else {
                    viewModel.stateHolder.setValue(new NotLoadedState(null));
                }
                return unitInstance;
            default:
                DataState event = (DataState) obj;
                if (event instanceof LoadedState) {
                    // Relies on viewModel.queue being non-null; the index 0 branch is where this
                    // class assigns it. Contents are replaced rather than appended, and
                    // favoritesLoaded is set to true only for LoadedState events.
                    viewModel.queue.videos.clear();
                    viewModel.queue.videos.addAll((Collection) ((LoadedState) event).data);
                    viewModel.favoritesLoaded.setValue(true);
                }
                return unitInstance;
        }
    }

    public MyMusicCollector(MyMusicViewModel myMusicViewModel, int index) {
        this.index = index;
        viewModel = myMusicViewModel;
    }
}
