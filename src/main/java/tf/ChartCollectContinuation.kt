package tf

import com.braterio.karaoke.ui.screen.home.chart.ChartViewModel
import kotlinx.coroutines.CoroutineScope
import com.braterio.karaoke.model.remote.ChartAllDataModel
import state.ArtistDismissed
import state.ArtistEvent
import state.ErrorState
import state.ResourceLoading

// Loads the chart flow from the song use case and collects it into the view model.
fun chartCollectContinuation(viewModel: ChartViewModel): suspend CoroutineScope.() -> Unit = {
    val chartFlow = viewModel.songUseCase.getChart(viewModel.karaokeApp)
    chartFlow.collect { state ->
        // A loaded configuration is kept on the view model and shown; any other end state shows
        // the error.
        val data = (state as? ArtistEvent)?.data
        if (state is ResourceLoading) return@collect
        if (data is ChartAllDataModel) {
            viewModel.chartAllDataModel = data
            viewModel.stateHolder.value = ErrorState(data)
        } else {
            viewModel.stateHolder.value = ArtistDismissed(null)
        }
    }
}
