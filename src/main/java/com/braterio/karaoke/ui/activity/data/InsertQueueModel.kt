/*
 * A Parcelable pair of a Song and an isNext flag that can be passed through Intents or Bundles.
 */
package com.braterio.karaoke.ui.activity.data

import android.os.Parcelable
import com.braterio.karaoke.model.local.Song
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsertQueueModel(@JvmField val song:Song, @JvmField val isNext:Boolean):Parcelable
