package app.ui.base2

/** The tab whose activity the exit dialog closes once the exit is confirmed (ClickHandler 0). */
class ExitConfirmListener(@JvmField val host: ExitAppFragment<*>)
