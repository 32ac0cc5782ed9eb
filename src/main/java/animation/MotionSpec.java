/*
 * Turns an animator resource, or a list of ObjectAnimators, into per-property motion data keyed by
 * property name: a MotionTiming holding delay, duration, interpolator and repeat settings, plus
 * the animator's PropertyValuesHolder values. createFromResource inflates the resource, unwraps
 * one AnimatorSet level and delegates to createFromAnimators, returning null on any failure.
 * Equality and hashing use only the timings.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import collection.SimpleMap;

import java.util.ArrayList;

public final class MotionSpec {
    public final SimpleMap timings = new SimpleMap();
    public final SimpleMap propertyValues = new SimpleMap();

    public static MotionSpec createFromResource(Context context, int id) {
        try {
            Animator anim = AnimatorInflater.loadAnimator(context, id);
            // Only the set's direct children are passed on; a nested AnimatorSet among them is not
            // an ObjectAnimator, so createFromAnimators throws and the catch below returns null.
            if (anim instanceof AnimatorSet) {
                return createFromAnimators(((AnimatorSet) anim).getChildAnimations());
            }
            if (anim != null) {
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(anim);
                return createFromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            // Logs the id in hex (for example, 255 as #0xff) and returns null instead of
            // rethrowing.
            Log.w("MotionSpec", "Can't load animation resource ID #0x" +
                    Integer.toHexString(id), e);
            return null;
        }
    }

    public static MotionSpec createFromAnimators(ArrayList<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        for (int i = 0, size = animators.size(); i < size; i++) {
            Animator animator = animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: "
                        + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            // The values and the timing share the same property-name key.
            motionSpec.propertyValues.put(objectAnimator.getPropertyName(),
                    objectAnimator.getValues());
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // A missing interpolator or the platform accelerate-decelerate one becomes
            // fast-out-slow-in, accelerate and decelerate map to their AndroidX curves, and any
            // other interpolator is kept.
            if (interpolator instanceof AccelerateDecelerateInterpolator
                    || interpolator == null) {
                interpolator = MotionUtils.fastOutSlowInInterpolator;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = MotionUtils.accelerateInterpolator;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = MotionUtils.decelerateInterpolator;
            }
            MotionTiming motionTiming = new MotionTiming(startDelay, duration, interpolator);
            // Repeat settings are copied after construction, since the constructor used here takes
            // only delay, duration and interpolator.
            motionTiming.repeatCount = objectAnimator.getRepeatCount();
            motionTiming.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, motionTiming);
        }

        return motionSpec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MotionSpec)) return false;

        final MotionSpec spec = (MotionSpec) o;

        // propertyValues is ignored, so specs with the same timings compare equal even when their
        // values differ.
        return this.timings.equals(spec.timings);
    }

    @Override
    public String toString() {
        return '\n' + MotionSpec.class.getName() +
                '{' + Integer.toHexString(System.identityHashCode(this)) +
                " timings: " +
                timings +
                "}\n";
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the timings alone.
        return timings.hashCode();
    }
}
