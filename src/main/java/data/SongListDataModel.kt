package data

/**
 * Names a Kara_pref cache entry by its simple name; MainActivity.onDestroy clears it. Nothing in
 * the app writes that entry.
 */
class SongListDataModel
