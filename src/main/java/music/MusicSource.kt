package music

/**
 * Where a song comes from. The order is stored: the DAOs write Local, Online and Cloud by ordinal.
 */
enum class MusicSource {
    Local,
    Online,
    Cloud
}
