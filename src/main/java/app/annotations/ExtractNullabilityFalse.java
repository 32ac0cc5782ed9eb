package app.annotations;

import sa.e_2;

public final class ExtractNullabilityFalse extends ei.k_2 implements di.k_2 {
    public static final ExtractNullabilityFalse INSTANCE = new ExtractNullabilityFalse();

    public ExtractNullabilityFalse() {
        super(1);
    }

    /**
     * Ignores its argument and always returns FALSE; use the shared INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        e_2.k(obj, "$this$extractNullability");
        return Boolean.FALSE;
    }
}
