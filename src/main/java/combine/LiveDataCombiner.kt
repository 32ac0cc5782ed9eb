package combine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Joins two LiveData into one: whenever either source changes, the combiner is given both current
 * values and its result is published.
 */
object LiveDataCombiner {
    fun interface Combiner {
        fun combine(value1: Any?, value2: Any?): Any?
    }

    @JvmStatic
    fun combine(first: LiveData<*>, second: LiveData<*>, combiner: Combiner): LiveData<Any> {
        val result = MediatorLiveData<Any>()
        val update = { _: Any? -> result.value = combiner.combine(first.value, second.value) }
        result.addSource(first, update)
        result.addSource(second, update)
        return result
    }
}
