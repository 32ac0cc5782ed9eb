/*
 * A stateless single-argument function object shared through INSTANCE, which returns false for
 * every non-null argument.
 */
package app.annotations;

import kotlin.jvm.internal.Intrinsics;

public final class ExtractNullabilityFalse extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ExtractNullabilityFalse INSTANCE = new ExtractNullabilityFalse();

    public ExtractNullabilityFalse() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails here with an exception instead of returning false.
        Intrinsics.checkNotNullParameter(obj, "$this$extractNullability");
        return Boolean.FALSE;
    }
}
