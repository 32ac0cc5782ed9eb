/*
 * Coroutine lambda that merges two search DataStates into one result model for the query. The left
 * state supplies songs and the right supplies artists. Kind 0 builds a SearchKaraModel and any
 * other kind builds a SearchMusicModel. invoke hands the arguments to start, using the third as
 * the continuation. start builds a fresh merger with the same query, stores both states on it and
 * runs invokeSuspend directly, so the model is returned without suspending.
 */
package app.ui.search;

import kotlin.ResultKt;

import app.karaoke.model.SearchKaraModel;

import app.search.SearchMusicModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import java.util.Collection;

import state.DataState;
import state.LoadedState;

import util.UnitObject;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SearchResultsMerger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only by start on the fresh copy; the instance that receives invoke keeps these fields
     * null.
     */
    public DataState left;
    public DataState right;
    public final int kind;
    public final String query;

    public SearchResultsMerger(String query, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        // Both branches make the same call; the kind only matters inside start and invokeSuspend.
        switch(this.kind) {
            case 0:
                result = this.start((DataState) first, (DataState) second, (Continuation) third);
                break;
            default:
                result = this.start((DataState) first, (DataState) second, (Continuation) third);
        }

        return result;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        switch(this.kind) {
            case 0: {
                // Rethrows if the outcome is a failed Result; start always passes the Unit
                // instance, so this passes on that path.
                ResultKt.throwOnFailure(outcome);
                DataState left = this.left;
                DataState right = this.right;
                // Each run builds a new model. For example, left loaded with three songs and right
                // not loaded gives three songs added, with artists left as the constructor made
                // them.
                SearchKaraModel model = new SearchKaraModel(query);
                // Events other than LoadedState add nothing, leaving that list as the model created
                // it.
                if (left instanceof LoadedState) {
                    // The LoadedState value must be a Collection, or this cast throws.
                    model.songs.addAll((Collection) ((LoadedState) left).data);
                }

                if (right instanceof LoadedState) {
                    model.artists.addAll((Collection) ((LoadedState) right).data);
                }

                return model;
            }
            default: {
                ResultKt.throwOnFailure(outcome);
                DataState left = this.left;
                DataState right = this.right;
                SearchMusicModel model = new SearchMusicModel(query);
                // Same rule as kind 0: only a LoadedState contributes, and its value must be a
                // Collection or the cast throws.
                if (left instanceof LoadedState) {
                    model.songs.addAll((Collection) ((LoadedState) left).data);
                }

                if (right instanceof LoadedState) {
                    model.artists.addAll((Collection) ((LoadedState) right).data);
                }

                return model;
            }
        }
    }

    public final Object start(DataState left, DataState right, Continuation continuation) {
        SearchResultsMerger merger;
        switch(this.kind) {
            case 0:
                // Kind 0 maps to 0 and every other kind maps to 1, so a copy of a non-zero merger
                // always runs the default branch.
                merger = new SearchResultsMerger(query, continuation, 0);
                break;
            default:
                merger = new SearchResultsMerger(query, continuation, 1);
        }
        merger.left = left;
        merger.right = right;
        return merger.invokeSuspend(UnitObject.INSTANCE);
    }
}
