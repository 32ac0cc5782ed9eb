/*
 * Finds the first BuiltInsLoader registered with the Java ServiceLoader, using the class loader
 * that loaded BuiltInsLoader itself. It throws IllegalStateException when no implementation is
 * registered.
 */
package app.builtins;

import app.function.ArityFunction;
import app.init.InitializerFunction;
import app.util.CollectionUtils;

import java.util.ServiceLoader;

public final class ServiceLoaderBuiltInsProvider extends ArityFunction implements InitializerFunction {
    public static final ServiceLoaderBuiltInsProvider INSTANCE = new ServiceLoaderBuiltInsProvider();

    public ServiceLoaderBuiltInsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceLoader implementations = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
        sa.e_2.i(implementations, "implementations");
        // Only the first implementation in the loader's iteration order is used, and any others
        // are ignored.
        BuiltInsLoader it = (BuiltInsLoader) CollectionUtils.firstOrNull(implementations);
        if (it != null) {
            return it;
        }
        throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
    }
}
