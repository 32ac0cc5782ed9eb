package com.ixbevia.nextlibabc.data.model

/**
 * The ad sources the SDK picks from. Empty means no source. The order is relied on: native views
 * and AdTypeOrdinals switch on the ordinal.
 */
enum class AdType {
    Admob, Max, Owner, Empty
}
