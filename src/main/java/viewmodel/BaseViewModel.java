/*
 * Base for screen view models: state starts as IdleState, and subclasses must supply loading and
 * state LiveData plus a refresh action.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import state.IdleState;

public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData stateHolder = new MutableLiveData(new IdleState());

    public abstract LiveData getLoadingLiveData();

    public abstract LiveData getLiveState();

    public abstract void refresh();
}
