/*
 * Supplies coroutine dispatchers for four executor pools through one shared provider per
 * qualifier: mode 0 app, 1 light, 2 blocking, 3 UI. A call to get hands the container to create.
 * create builds a key of the qualifier plus the Executor type and passes it to c.f. The returned
 * value is null-checked and wrapped in a new ExecutorDispatcher.
 */
package app.executor;

import androidx.appcompat.widget.y3_2;

import common.ComponentProvider;
import common.QualifiedKey;
import common.RuntimeSupport;

import coroutines.ExecutorDispatcher;

import java.util.concurrent.Executor;

import qualifiers.AppQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightQualifier;
import qualifiers.UiQualifier;

public final class ExecutorProvider implements ComponentProvider {

    public static final ExecutorProvider appExecutor = new ExecutorProvider(0);

    public static final ExecutorProvider lightExecutor = new ExecutorProvider(1);

    public static final ExecutorProvider blockingExecutor = new ExecutorProvider(2);

    public static final ExecutorProvider uiExecutor = new ExecutorProvider(3);

    // Selects which qualified executor this provider wraps.
    public final int mode;


    /**
     * Each call yields a fresh ExecutorDispatcher; any mode other than 0, 1 or 2, not only 3, uses
     * the UI qualifier.
     */
    public final ExecutorDispatcher create(y3_2 c) {
        switch (mode) {
            case 0:
                Object obj = c.f(new QualifiedKey(AppQualifier.class, Executor.class));
                // A null result from c.f throws here with this message, before the cast, so a
                // missing executor is reported at creation rather than on first dispatch.
                RuntimeSupport.checkNotNullValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return new ExecutorDispatcher(executor);
            case 1:
                Object obj2 = c.f(new QualifiedKey(LightQualifier.class, Executor.class));
                RuntimeSupport.checkNotNullValue(obj2, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor2 = (Executor) obj2;
                return new ExecutorDispatcher(executor2);
            case 2:
                Object obj3 = c.f(new QualifiedKey(BlockingQualifier.class, Executor.class));
                RuntimeSupport.checkNotNullValue(obj3, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor3 = (Executor) obj3;
                return new ExecutorDispatcher(executor3);
            default:
                Object obj4 = c.f(new QualifiedKey(UiQualifier.class, Executor.class));
                RuntimeSupport.checkNotNullValue(obj4, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor4 = (Executor) obj4;
                return new ExecutorDispatcher(executor4);
        }
    }

    @Override
    public final Object get(y3_2 container) {
        // Every branch calls create, which does the mode dispatch itself.
        switch (mode) {
            case 0:
                return create(container);
            case 1:
                return create(container);
            case 2:
                return create(container);
            default:
                return create(container);
        }
    }

    /**
     * Any int is accepted; values outside 0 to 2 fall to the UI case.
     */
    public ExecutorProvider(int i) {
        this.mode = i;
    }
}
