package app.ui.chart;

/**
 * Marks the Hilt component that injects the chart screen classes; the Hilt bases cast the component to it.
 */
public interface ChartScreenInjector {
}
