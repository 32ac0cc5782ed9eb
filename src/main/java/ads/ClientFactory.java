/*
 * Acts as a one-argument function reference to the AdsConfig constructor: given a Context, it
 * builds a new AdsConfig. The single static instance can be handed wherever a Function1 from
 * Context is expected.
 */
package ads;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ClientFactory extends FunctionReferenceImpl implements Function1 {
    public static final ClientFactory instance = new ClientFactory();

    public ClientFactory() {
        // Reference metadata: arity 1, owner AdsConfig, and its constructor's JVM signature.
        super(1, AdsConfig.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "p0");
        return new AdsConfig(context);
    }
}
