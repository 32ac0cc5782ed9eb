/*
 * Holds a snapshot-aware state value. Reads go through the current snapshot to find the visible
 * record in the chain that starts at firstStateRecord.
 */
package app.state

import app.chart.flow.StateObject
import app.chart.flow.currentSnapshotInfo
import app.chart.flow.newestRecord
import app.chart.flow.readableRecord
import app.chart.flow.snapshotLock

abstract class MutableStateBase<T>(
    value: T,
    val policy: SnapshotMutationPolicy<T>
) : StateObject {
    var firstStateRecord = ValueRecord(value)

    val value: T
        get() {
            val snapshot = currentSnapshotInfo()
            // The lock-free read is tried first, so only a miss pays for the lock and a fresh
            // snapshot lookup.
            val record = readableRecord(firstStateRecord, snapshot.id, snapshot.invalid)
                // Retry under the lock before treating the state as unreadable
                ?: synchronized(snapshotLock) {
                    val lockedSnapshot = currentSnapshotInfo()
                    readableRecord(firstStateRecord, lockedSnapshot.id, lockedSnapshot.invalid)
                        ?: error("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied")
                }
            return record.value
        }

    /**
     * Shows the newest record rather than the snapshot-visible one, so it may print a value the
     * current snapshot cannot read.
     */
    override fun toString(): String =
        "MutableState(value=${newestRecord(firstStateRecord).value})@${hashCode()}"
}
