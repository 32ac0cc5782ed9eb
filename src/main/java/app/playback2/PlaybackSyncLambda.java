/*
 * Combines one value with a second DataState as a three-argument suspend function. invoke casts
 * its arguments and builds a fresh instance of the matching variant that holds them in first and
 * second. It then runs invokeSuspend at once, and that body returns without suspending. Variant 0
 * marks a successful Song as matched. Variants 1 and 5 append a successful list to a model's
 * items. Variants 2, 3 and 4 append to the primary, secondary or extra items of a SearchLists. Any
 * other variant builds a new SearchResults from both states.
 */
package app.playback2;

import app.karaoke.model.SearchKaraModel;
import app.search.SearchLists;
import app.search.SearchMusicModel;
import app.search.SearchResults;
import app.state.DataState;
import app.state.SuccessState;

import bridge.LibraryBridge;

import com.braterio.karaoke.model.local.Song;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/* Several merged suspend lambdas that combine two loaded states; variant picks the body. */
public final class PlaybackSyncLambda extends SuspendLambda implements Function3 {
    /**
     * Holds a DataState for variants 0, 2 and other unlisted variants, a SearchKaraModel for 1, a
     * SearchLists for 3 and 4, and a SearchMusicModel for 5.
     */
    public Object first;
    public DataState second;
    /**
     * Chooses both the casts in invoke and the body in invokeSuspend. Instances built by invoke
     * keep the caller's variant, except that an unlisted one such as 7 becomes 6.
     */
    public final int variant;

    /**
     * The third argument is the caller's continuation. The receiving instance acts only as a
     * factory, and its own first and second are not read here.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                return createForStates((DataState) o, (DataState) o1, (Continuation) o2);
            case 1:
                {
                    SearchKaraModel model = (SearchKaraModel) o;
                    DataState state = (DataState) o1;
                    Continuation continuation = (Continuation) o2;
                    PlaybackSyncLambda lambda = new PlaybackSyncLambda(1, continuation);
                    lambda.first = model;
                    lambda.second = state;
                    return lambda.invokeSuspend(unit);
                }
            case 2:
                return createForStates((DataState) o, (DataState) o1, (Continuation) o2);
            case 3:
                return createForLists((SearchLists) o, (DataState) o1, (Continuation) o2);
            case 4:
                return createForLists((SearchLists) o, (DataState) o1, (Continuation) o2);
            case 5:
                {
                    SearchMusicModel model = (SearchMusicModel) o;
                    DataState state = (DataState) o1;
                    Continuation continuation = (Continuation) o2;
                    PlaybackSyncLambda lambda = new PlaybackSyncLambda(5, continuation);
                    lambda.first = model;
                    lambda.second = state;
                    return lambda.invokeSuspend(unit);
                }
            default:
                return createForStates((DataState) o, (DataState) o1, (Continuation) o2);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int variant = this.variant;
        Object result = null;
        switch (variant) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    LibraryBridge.throwOnFailure(o);
                    DataState current = (DataState) this.first;
                    DataState other = this.second;
                    // Returns null unless the first state is a success. On success the same Song
                    // object is changed and returned: it is marked matched with the other song's
                    // match value when the other state succeeded, and unmatched otherwise.
                    if (current instanceof SuccessState) {
                        Song song = (Song) ((SuccessState) current).data;
                        result = song;
                        if (other instanceof SuccessState) {
                            song.setMatched(true);
                            song.setMatchedValue(((Song) ((SuccessState) other).data).getMatchValue());
                        } else {
                            song.setMatched(false);
                        }
                    }
                    return result;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    LibraryBridge.throwOnFailure(o);
                    SearchKaraModel model = (SearchKaraModel) this.first;
                    DataState other = this.second;
                    if (other instanceof SuccessState) {
                        // The model is changed in place and returned even when the other state
                        // failed, so a failed load yields the model as it was.
                        model.items.addAll((Collection) ((SuccessState) other).data);
                    }
                    return model;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    LibraryBridge.throwOnFailure(o);
                    DataState current = (DataState) this.first;
                    DataState other = this.second;
                    // Null is returned unless both states are successes. An empty second list
                    // leaves primaryItems as loaded.
                    if (current instanceof SuccessState && other instanceof SuccessState) {
                        SearchLists lists = (SearchLists) ((SuccessState) current).data;
                        result = lists;
                        SuccessState success = (SuccessState) other;
                        if (!((Collection) success.data).isEmpty()) {
                            lists.primaryItems.addAll((Collection) success.data);
                        }
                    }
                    return result;
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    LibraryBridge.throwOnFailure(o);
                    SearchLists lists = (SearchLists) this.first;
                    DataState other = this.second;
                    // A null lists yields null. A failed or empty other state returns lists
                    // unchanged, otherwise its items are appended to secondaryItems.
                    if (lists != null) {
                        if (other instanceof SuccessState) {
                            SuccessState success = (SuccessState) other;
                            if (!((Collection) success.data).isEmpty()) {
                                lists.secondaryItems.addAll((Collection) success.data);
                            }
                        }
                        result = lists;
                    }
                    return result;
                }
            case 4:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    LibraryBridge.throwOnFailure(o);
                    SearchLists lists = (SearchLists) this.first;
                    DataState other = this.second;
                    // Same rules as variant 3, but the items go to extraItems.
                    if (lists != null) {
                        if (other instanceof SuccessState) {
                            SuccessState success = (SuccessState) other;
                            if (!((Collection) success.data).isEmpty()) {
                                lists.extraItems.addAll((Collection) success.data);
                            }
                        }
                        result = lists;
                    }
                    return result;
                }
            case 5:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    LibraryBridge.throwOnFailure(o);
                    SearchMusicModel model = (SearchMusicModel) this.first;
                    DataState other = this.second;
                    if (other instanceof SuccessState) {
                        model.items.addAll((Collection) ((SuccessState) other).data);
                    }
                    return model;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    LibraryBridge.throwOnFailure(o);
                    DataState current = (DataState) this.first;
                    DataState other = this.second;
                    // Unlike the other bodies this builds a new object. For example, a first state
                    // with three items and a failed second state give three primaryItems and no
                    // secondaryItems.
                    SearchResults results = new SearchResults();
                    if (other instanceof SuccessState) {
                        SuccessState success = (SuccessState) other;
                        if (!((Collection) success.data).isEmpty()) {
                            results.secondaryItems.addAll((Collection) success.data);
                        }
                    }
                    if (current instanceof SuccessState) {
                        SuccessState success = (SuccessState) current;
                        if (!((Collection) success.data).isEmpty()) {
                            results.primaryItems.addAll((Collection) success.data);
                        }
                    }
                    return results;
                }
        }
    }

    /**
     * Maps variant 3 to itself and any other variant to 4. invoke calls it only for variants 3 and
     * 4.
     */
    public final Object createForLists(SearchLists lists, DataState state, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 3:
                {
                    PlaybackSyncLambda lambda = new PlaybackSyncLambda(3, continuation);
                    lambda.first = lists;
                    lambda.second = state;
                    return lambda.invokeSuspend(unit);
                }
            default:
                {
                    PlaybackSyncLambda lambda = new PlaybackSyncLambda(4, continuation);
                    lambda.first = lists;
                    lambda.second = state;
                    return lambda.invokeSuspend(unit);
                }
        }
    }

    /**
     * Keeps variants 0 and 2 and turns any other into 6, which invokeSuspend's default body
     * handles by building a new SearchResults.
     */
    public final Object createForStates(DataState firstState, DataState secondState, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    PlaybackSyncLambda lambda = new PlaybackSyncLambda(0, continuation);
                    lambda.first = firstState;
                    lambda.second = secondState;
                    return lambda.invokeSuspend(unit);
                }
            case 2:
                {
                    PlaybackSyncLambda lambda = new PlaybackSyncLambda(2, continuation);
                    lambda.first = firstState;
                    lambda.second = secondState;
                    return lambda.invokeSuspend(unit);
                }
            default:
                {
                    PlaybackSyncLambda lambda = new PlaybackSyncLambda(6, continuation);
                    lambda.first = firstState;
                    lambda.second = secondState;
                    return lambda.invokeSuspend(unit);
                }
        }
    }

    /**
     * Arity 3 matches the three invoke arguments, and the continuation is the caller's.
     */
    public PlaybackSyncLambda(int variant, Continuation continuation) {
        super(3, continuation);
        this.variant = variant;
    }
}
