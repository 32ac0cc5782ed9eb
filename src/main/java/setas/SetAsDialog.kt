package setas

/**
 * The set-as sheet (R.array.set_as), under the name ServiceLambda (kind 11) gives it.
 */
typealias SetAsDialog = app.songaction.SongActionDialog
