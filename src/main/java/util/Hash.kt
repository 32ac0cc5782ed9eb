package util

import java.security.MessageDigest

/**
 * MD5 of the UTF-8 bytes as 32 lower-case hex digits, or null when no digest can be made.
 */
fun String.toHash(): String? =
    try {
        MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
