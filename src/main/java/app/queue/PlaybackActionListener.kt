package app.queue

/**
 * The owner of a song list's header buttons (shuffle, play all), which QueueActionClickListener
 * plays the list for.
 */
interface PlaybackActionListener
