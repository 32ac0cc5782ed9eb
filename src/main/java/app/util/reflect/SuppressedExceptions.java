/*
 * Resolves Throwable.addSuppressed once, in a static initializer, by scanning Throwable's public
 * methods for one named addSuppressed taking exactly one Throwable parameter. The first match goes
 * into addSuppressedMethod; with no match the field is null, so callers must check it before
 * invoking.
 */
package app.util.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedExceptions {
    public static final Method addSuppressedMethod;

    static {
        // looks up Throwable.addSuppressed(Throwable) reflectively
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        int methodCount = throwableMethods.length;
        int index = 0;

        Method found;
        search: {
            Class[] parameterTypes;
            int parameterCount;
            // A candidate matches only when its name, a parameter count of one and that
            // parameter's type all agree; the type is read only after the count check, so index 0
            // is never read from an empty array.
            for (; index < methodCount; ++index) {
                Method candidate = throwableMethods[index];
                boolean matches;
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    parameterCount = parameterTypes.length;
                    matches = false;
                    if (parameterCount == 1) {
                        matches = true;
                    }

                    if (matches) {
                        Object parameterType = parameterTypes[0];
                        matches = false;
                        if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                            matches = true;
                        }
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }

                if (matches) {
                    found = candidate;
                    // Leaving the labeled block skips the null assignment below, which runs only
                    // when the loop ends without a match.
                    break search;
                }
            }

            found = null;
        }

        addSuppressedMethod = found;

        // scans for getSuppressed; the result is not kept
        for (index = 0; index < methodCount && !Intrinsics.areEqual(throwableMethods[index].getName(), "getSuppressed"); ++index) {
        }

    }
}
