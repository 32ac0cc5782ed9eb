package app.reflect;

import app.factory.ServiceLambda;

import jvm.PropertyReference1Impl;
import jvm.Reflection;

import checks.Preconditions;

import reflection.KProperty;

/**
 * Base that carries runtime module data produced through a soft lazy wrapper around a
 * ServiceLambda for the given container.
 */
public abstract class ModuleDataOwner {
    public final RuntimeModuleData moduleData;
    /**
     * Reflected reference to the moduleData property, identified by its getter's JVM signature.
     */
    public static final KProperty[] delegates = new KProperty[]{
            Reflection.propertyOf(new PropertyReference1Impl(Reflection.classOf(ModuleDataOwner.class), "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;"))
    };

    public ModuleDataOwner(DeclarationContainer container) {
        this.moduleData = Preconditions.lazySoft(new ServiceLambda(container, 25));
    }
}
