/*
 * Groups a category list with new and hot game lists, and any of the three may be null.
 */
package com.braterio.karaoke.data.source.remote.model.game

import app.annotation.LocalizedText

data class GameRootModelRemote(
    @field:LocalizedText("category")
    val category: GameCategoryListRemote?,
    @field:LocalizedText("new_game")
    val newGame: GameItemListRemote?,
    @field:LocalizedText("hot_game")
    val hotGame: GameItemListRemote?,
)
