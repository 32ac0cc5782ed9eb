package app.effects

/**
 * Background colours of the effect cards, one after another by row.
 */
object EffectColors {
    @JvmField
    val CARD_COLORS = arrayOf(
        "#FFE57373", "#FFF06292", "#FFBA68C8", "#FF9575CD", "#FF7986CB",
        "#FF64B5F6", "#FF4DB6AC", "#FF81C784", "#FFFFB74D", "#FFA1887F"
    )
}
