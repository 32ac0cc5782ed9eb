package app.chart.flow

class ChartCollectLambda(
    private val host: Host,
) {

    interface Host {
        val items: IntArray?
        val mask: Long
        val maskHigh: Long
        val base: Int
    }

    // Yields the stored items first, then every set bit of the low and high masks offset by base.
    fun values(): Sequence<Int> = sequence {
        // Items are read once, so the loop walks one array even if the host swaps it while the
        // sequence is consumed.
        val snapshot = host.items
        if (snapshot != null) {
            for (i in snapshot) {
                yield(i)
            }
        }
        if (host.mask != 0L) {
            for (bit in 0 until 64) {
                // For example, base 10 with mask 0b101 yields 10 and 12.
                if (host.mask and (1L shl bit) != 0L) {
                    yield(host.base + bit)
                }
            }
        }
        if (host.maskHigh != 0L) {
            for (bit in 0 until 64) {
                if (host.maskHigh and (1L shl bit) != 0L) {
                    // High-mask bit 0 maps to base + 64, continuing where the low mask ends.
                    yield(host.base + 64 + bit)
                }
            }
        }
    }

}
