package tf

import com.braterio.karaoke.ui.screen.home.chart.ChartViewModel
import kotlinx.coroutines.CoroutineScope
import com.braterio.karaoke.model.remote.ChartAllDataModel
import state.NotLoadedState
import state.DataState
import state.LoadedState
import state.ResourceLoading

// Loads the chart flow from the song use case and collects it into the view model.
fun chartCollectContinuation(viewModel: ChartViewModel): suspend CoroutineScope.() -> Unit = {
    val chartFlow = viewModel.songUseCase.getChart(viewModel.karaokeApp)
    chartFlow.collect { state ->
        // A loaded configuration is kept on the view model and shown; any other end state shows
        // the error.
        val data = (state as? DataState)?.data
        if (state is ResourceLoading) return@collect
        if (data is ChartAllDataModel) {
            viewModel.chartAllDataModel = data
            viewModel.stateHolder.value = LoadedState(data)
        } else {
            viewModel.stateHolder.value = NotLoadedState(null)
        }
    }
}
