package app.util.reflect;

import java.lang.reflect.Method;

import sa.e_2;

/**
 * Holds Throwable.addSuppressed(Throwable) when it is found among the public methods, and null
 * otherwise. Callers must check for null before invoking it.
 */
public abstract class SuppressedExceptions {
    public static final Method addSuppressedMethod;

    static {
        // looks up Throwable.addSuppressed(Throwable) reflectively
        Method[] throwableMethods = Throwable.class.getMethods();
        e_2.i(throwableMethods, "throwableMethods");
        int methodCount = throwableMethods.length;
        int index = 0;

        Method found;
        search: {
            Class[] parameterTypes;
            int parameterCount;
            for (; index < methodCount; ++index) {
                Method candidate = throwableMethods[index];
                boolean matches;
                // A match needs the exact name, exactly one parameter, and that parameter being
                // Throwable itself. Overloads with other signatures are skipped.
                if (e_2.a(candidate.getName(), "addSuppressed")) {
                    parameterTypes = candidate.getParameterTypes();
                    e_2.i(parameterTypes, "it.parameterTypes");
                    parameterCount = parameterTypes.length;
                    matches = false;
                    if (parameterCount == 1) {
                        matches = true;
                    }

                    if (matches) {
                        Object parameterType = parameterTypes[0];
                        matches = false;
                        if (e_2.a(parameterType, Throwable.class)) {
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
                    break search;
                }
            }

            // Reached only when the loop ends without a match.
            found = null;
        }

        addSuppressedMethod = found;

        // scans for getSuppressed; the result is not kept
        for (index = 0; index < methodCount && !e_2.a(throwableMethods[index].getName(), "getSuppressed"); ++index) {
        }

    }
}
