/*
 * Gives the preview screen its own view model type, built from the app and the repository holder.
 */
package com.braterio.karaoke.ui.screen.sing.preview

import com.braterio.karaoke.app.KaraokeApp
import previewmodel.BasePreviewViewModel
import repository.RepositoryHolder

class PreviewKaraSongViewModel(
    app: KaraokeApp,
    useCase: RepositoryHolder
) : BasePreviewViewModel(app, useCase)
