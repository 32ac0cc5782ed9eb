/*
 * Collects DataState values from a flow into a KaraokeViewModel. The data of a LoadedState is
 * stored as the model's song lists and republished as a new LoadedState, and any other state is
 * replaced by a NotLoadedState holding null. The kind field selects a switch branch in both emit
 * and onEvent, but both branches run the same steps.
 */
package app.fragment;

import com.braterio.karaoke.ui.screen.home.karaoke.KaraokeViewModel;

import app.karaoke.model.SongLists;

import kotlin.coroutines.Continuation;

import state.NotLoadedState;
import state.DataState;
import state.LoadedState;

import util.UnitObject;

import kotlinx.coroutines.flow.FlowCollector;

public final class KaraokeStateCollector implements FlowCollector<Object> {
   /**
    * Chooses the switch branch: 0 takes the first case, and any other value takes the default.
    */
   public final int kind;
   public final KaraokeViewModel viewModel;

   public KaraokeStateCollector(KaraokeViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   public final Object onEvent(DataState event, Continuation continuation) {
      UnitObject unit = UnitObject.INSTANCE;
      int kind = this.kind;
      KaraokeViewModel model = this.viewModel;
      switch (kind) {
         case 0:
            // Loaded data is cached in songLists and republished as a fresh LoadedState. Any other
            // event resets the state to NotLoadedState with no data.
            if (event instanceof LoadedState) {
               LoadedState loaded = (LoadedState)event;
               SongLists lists = (SongLists)loaded.data;
               // The lists are passed to setSongLists before stateHolder changes, so a reaction to
               // the new state comes after that call.
               model.setSongLists(lists);
               model.stateHolder.setValue(new LoadedState(loaded.data));
            } else {
               model.stateHolder.setValue(new NotLoadedState(null));
            }
            return unit;
         default:
            if (event instanceof LoadedState) {
               LoadedState loaded = (LoadedState)event;
               SongLists lists = (SongLists)loaded.data;
               model.setSongLists(lists);
               model.stateHolder.setValue(new LoadedState(loaded.data));
            } else {
               model.stateHolder.setValue(new NotLoadedState(null));
            }
            return unit;
      }
   }

   /**
    * Each emitted value is cast to DataState, so a value of any other type throws
    * ClassCastException. The result of onEvent is dropped and Unit is returned without suspending.
    */
   @Override
   public final Object emit(Object value, Continuation continuation) {
      int kind = this.kind;
      UnitObject unit = UnitObject.INSTANCE;
      switch (kind) {
         case 0:
            this.onEvent((DataState)value, continuation);
            return unit;
         default:
            this.onEvent((DataState)value, continuation);
            return unit;
      }
   }
}
