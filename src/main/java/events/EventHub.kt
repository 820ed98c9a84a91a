/*
 * Holds one process-wide EventLiveData of Any, created on first access under a lock.
 */
package events

import com.talledor.common.livedata.EventLiveData
import kotlin.LazyThreadSafetyMode

class EventHub private constructor() {

    val eventLiveData = EventLiveData<Any>()

    companion object {
        val instance: EventHub by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventHub() }
    }
}
