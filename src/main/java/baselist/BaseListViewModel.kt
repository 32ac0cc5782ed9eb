package baselist

import androidx.lifecycle.LiveData
import viewmodel.BaseViewModel

/**
 * View model of a screen that shows one loaded list: the list, whether it is empty (the screen's
 * live state) and whether it loads (what the layout's progress follows).
 */
abstract class BaseListViewModel : BaseViewModel() {

    abstract fun getListData(): LiveData<*>

    abstract fun getEmptyState(): LiveData<*>

    abstract fun getLoadingState(): LiveData<Boolean>

    /** Whether scrolling to the end loads more. */
    abstract fun canLoadMore(): Boolean

    override fun getLiveState(): LiveData<*> = getEmptyState()

    override fun getLoadingLiveData(): LiveData<*> = getLoadingState()

    override fun refresh() {
    }
}
