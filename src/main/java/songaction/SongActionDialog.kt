package songaction

/**
 * The song action sheet, under the name ServiceLambda (kind 12) gives it.
 */
typealias SongActionDialog = app.songaction2.SongActionDialog
