/*
 * Shared interpolator instances for motion code, plus linear interpolation helpers for floats and
 * ints.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class MotionUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    /**
     * The accelerate and decelerate slots hold AndroidX fast-out-linear-in and linear-out-slow-in
     * curves, which MotionSpec substitutes for the platform ones.
     */
    public static final FastOutLinearInInterpolator accelerateInterpolator = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator decelerateInterpolator = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator defaultDecelerateInterpolator = new DecelerateInterpolator();

    public static float lerpClamped(float startValue, float endValue,
                                    float startFraction, float endFraction,
                                    float currentFraction) {
        // clamp
        if (currentFraction <= startFraction) {
            return startValue;
        }
        if (currentFraction >= endFraction) {
            return endValue;
        }
        // lerp
        float t = (currentFraction - startFraction) / (endFraction - startFraction);

        // For example, values 0 to 100 over fractions 0.2 to 0.6 at 0.4 give t = 0.5 and a result
        // of 50; when both fractions are equal, the clamps return first, so no division by zero
        // occurs.
        return startValue + t * (endValue - startValue);
    }

    public static int lerpInt(float t, int startValue, int endValue) {
        // Not clamped: t = 0.5 from 10 to 15 gives 10 + round(2.5) = 13, and a t above 1 goes past
        // endValue.
        return startValue + Math.round(t * (endValue - startValue));
    }
}
