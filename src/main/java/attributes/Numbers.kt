package attributes

import java.util.Random

private val random = Random()

/** A random Int from [from] to [to], both included. */
fun randomInRange(from: Int, to: Int): Int = from + random.nextInt(to - from + 1)

/** A random Int from [from] to [to], both included. */
fun randomInt(from: Int, to: Int): Int = randomInRange(from, to)

/** The unit, in ms, that device ids count time in: [factor] times [unit]. */
fun timeDivisor(factor: Int, unit: Int): Long = factor.toLong() * unit
