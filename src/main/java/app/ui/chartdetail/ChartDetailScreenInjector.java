package app.ui.chartdetail;

/**
 * Marks the Hilt component that injects the chart detail screen classes; the Hilt bases cast the component to it.
 */
public interface ChartDetailScreenInjector {
}
