package app.save;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.braterio.karaoke.ui.screen.sing.sing.SingKaraSongViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import state.DataState;
import state.SuccessState;

import util.UnitObject;

public final class SingKaraSongStateCollector implements FlowCollector {
    // 0 forwards the saved file's uri, any other value forwards the event unchanged
    public final int action;
    public final SingKaraSongViewModel model;

    public SingKaraSongStateCollector(SingKaraSongViewModel singKaraSongViewModel, int i) {
        this.action = i;
        this.model = singKaraSongViewModel;
    }

    public final Object handle(DataState event, Continuation continuation2) {
        UnitObject unit = UnitObject.INSTANCE;
        SingKaraSongViewModel model = this.model;
        switch (this.action) {
            case 0: {
                MutableLiveData saveState = model.saveState;
                SuccessState result;
                if (event instanceof SuccessState) {
                    // songUri is stored before saveState changes, so observers reacting to
                    // saveState can read it.
                    Uri uri = model.songUri = (Uri) ((SuccessState) event).data;
                    result = new SuccessState(uri);
                } else {
                    // A failed save still publishes success, with a null uri. songUri keeps its
                    // previous value.
                    result = new SuccessState(null);
                }
                saveState.setValue(result);
                return unit;
            }
            default:
                // songState receives every event, including loading and error states.
                model.songState.setValue(event);
                return unit;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        // Whatever handle returns, emit always reports Unit.
        UnitObject unit = UnitObject.INSTANCE;
        switch (this.action) {
            case 0:
                handle((DataState) obj, continuation2);
                return unit;
            default:
                handle((DataState) obj, continuation2);
                return unit;
        }
    }
}
