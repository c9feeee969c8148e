/*
 * Holds one indicator name as a string that LoadingView.setLoadingType can forward to
 * setIndicator.
 */
package app.loading;

public class IndicatorType {
    public static final String indicatorName = "BallSpinFadeLoaderIndicator";
}
