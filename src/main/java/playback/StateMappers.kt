package playback

/** The maps MainViewModel derives its panel flags with. */
object StateMappers {
    /** The mini player's own views show while the queue list is hidden. */
    @JvmField
    val VISIBILITY_LABEL: (Boolean?) -> Any = { queueShown -> queueShown != true }

    /** The sleep countdown shows while minutes remain. */
    @JvmField
    val COUNTDOWN_LABEL: (Int?) -> Any = { minutes -> (minutes ?: 0) > 0 }
}
