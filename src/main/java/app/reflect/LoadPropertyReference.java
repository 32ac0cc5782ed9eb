package app.reflect;

import functions.SuspendFunction;
import jvm.ArityReference;
import jvm.Reflection;
import deserialization.MemberDeserializer;
import reflection.KDeclarationContainer;
import metadata.TypeTable;
import intrinsic.Intrinsics;

/**
 * Two-argument function reference that forwards a MemberDeserializer and a property proto to
 * deserializeProperty. getName, getOwner and getSignature describe that target as loadProperty on
 * MemberDeserializer. Callers share the single INSTANCE, which holds no state.
 */
public final class LoadPropertyReference extends ArityReference implements SuspendFunction {
    public static final LoadPropertyReference INSTANCE = new LoadPropertyReference();

    @Override
    public final Object invoke(Object p0, Object p1) {
        MemberDeserializer deserializer = (MemberDeserializer) p0;
        TypeTable proto = (TypeTable) p1;
        // Both arguments must be non-null, and a null is reported under the name p0 or p1.
        Intrinsics.checkNotNullParameter(deserializer, "p0");
        Intrinsics.checkNotNullParameter(proto, "p1");
        return deserializer.deserializeProperty(proto);
    }

    public LoadPropertyReference() {
        // Arity 2 matches the two parameters that invoke unpacks.
        super(2);
    }

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.classOf(MemberDeserializer.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor with one protobuf Property parameter and a PropertyDescriptor result,
        // consistent with the name and owner given above.
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }
}
