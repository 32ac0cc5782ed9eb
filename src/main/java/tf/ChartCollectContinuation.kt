package tf

import androidx.compose.ui.platform.p_2
import com.braterio.karaoke.ui.screen.home.chart.ChartViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the chart flow from the song use case and collects it into the view model.
fun chartCollectContinuation(viewModel: ChartViewModel): suspend CoroutineScope.() -> Unit = {
    val chartFlow = viewModel.songUseCase.getChart(viewModel.karaokeApp)
    chartFlow.collect(p_2(viewModel, 3))
}
