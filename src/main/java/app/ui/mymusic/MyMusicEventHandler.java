/*
 * Collects a flow on behalf of DetailMyMusicViewModel. Each emitted DataState is stored in the
 * view model's stateHolder, and the Unit singleton is returned so emit completes directly.
 */
package app.ui.mymusic;

import com.braterio.karaoke.ui.screen.home.profile.detail.DetailMyMusicViewModel;

import kotlin.coroutines.Continuation;

import state.DataState;

import util.UnitObject;

import kotlinx.coroutines.flow.FlowCollector;

public final class MyMusicEventHandler implements FlowCollector<Object> {
    /**
     * This is the target of every emitted value; beyond this reference and kind, the handler keeps
     * no state of its own.
     */
    public final DetailMyMusicViewModel viewModel;
    public final int kind;
    public MyMusicEventHandler(DetailMyMusicViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    @Override
    public final Object emit(Object event, Continuation continuation) {
        UnitObject unitObject = UnitObject.INSTANCE;
        // Every value of kind takes the same path. The event is cast to DataState, so any other
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        this.viewModel.stateHolder.setValue((DataState) event);
                        break;
                    default:
                        this.viewModel.stateHolder.setValue((DataState) event);
                        break;
                }
                // The same UnitObject instance is returned for every event, whichever branch ran.
                return unitObject;

            default:
                switch (kind) {
                    case 0:
                        this.viewModel.stateHolder.setValue((DataState) event);
                        break;
                    default:
                        this.viewModel.stateHolder.setValue((DataState) event);
                        break;
                }
                return unitObject;

        }
    }
}
