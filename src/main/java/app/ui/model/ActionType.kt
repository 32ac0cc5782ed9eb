package app.ui.model

/**
 * The actions of a song's action sheet, in the order of R.array.song_action_titles.
 */
enum class ActionType {
    Favorite,
    PlayNext,
    AddToQueue,
    GoToAlbum,
    GoToArtist,
    SetAs,
    Delete,
    Share,
    Info
}
