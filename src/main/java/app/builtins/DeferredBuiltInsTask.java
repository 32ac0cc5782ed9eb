/*
 * Packs several deferred jobs into one InitializerFunction, and kind picks the job. Kind 0 sets a
 * built-ins module's descriptor module once. Kind 1 passes a holder's class descriptor to ji_2.L0
 * together with a lazily computed part. Kind 2 and every higher kind go through
 * collectDescriptors. Source and argument are untyped and are cast differently for each kind, so a
 * caller must pair each kind with matching objects, or the cast throws ClassCastException.
 */
package app.builtins;

import com.google.android.gms.internal.ads.ji_2;

import app.collections.SortedDescriptorSet;
import app.descriptors.DescriptorCollector;
import app.descriptors.DescriptorModule;
import app.descriptors.DescriptorSource;
import app.descriptors.Holder;
import app.descriptors.Supplier;
import app.init.InitializerFunction;
import app.names.Name;
import app.platform.Descriptor;
import util.Lazy;
import app.storage.LockType;
import app.types.Annotations;
import app.types.ClassDescriptor;
import app.types.TypeAttributeSet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DeferredBuiltInsTask implements InitializerFunction {
    /**
     * Kinds 0 and 1 are handled only in invoke. In collectDescriptors, kind 2 takes the collector
     * branch and every other kind falls to the default branch.
     */
    public final int kind;

    public final Object source;
    public final Object argument;

    public DeferredBuiltInsTask(
            final Object source,
            int kind, final Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            BuiltInsModule source = (BuiltInsModule) this.source;
            // Only the first call may set builtIns. Any later call throws AssertionError naming
            // the old and new modules, even when it passes the same module again.
            if (source.builtIns == null) {
                DescriptorModule o = (DescriptorModule) this.argument;
                source.builtIns = o;
                return null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Built-ins module is already set: ");
            sb.append(source.builtIns);
            sb.append(" (attempting to reset to ");
            sb.append((DescriptorModule) this.argument);
            sb.append(")");
            throw new AssertionError(sb.toString());
        } else if (i == 1) {
            TypeAttributeSet attributes = TypeAttributeSet.EMPTY;
            ClassDescriptor descriptor = ((Holder) this.source).get();
            List emptyList = Collections.emptyList();

            // The Lazy uses NO_LOCKS and wraps a Supplier built on this task, so that part is
            // computed only when first asked for, not here.
            return ji_2.L0(attributes, descriptor, emptyList, false, new Lazy(LockType.NO_LOCKS, new Supplier(this, 0)));

        } else if (i == 2) {
            return this.collectDescriptors();
        } else {

            return this.collectDescriptors();
        }
    }


    /**
     * Kind 2 takes every member name and adds the results of both lookups for it to one HashSet,
     * so entries found by both lookups appear once. Any other kind resolves each descriptor listed
     * by the DescriptorSource against argument as Annotations and gathers the results in a
     * SortedDescriptorSet.
     */
    public final Collection collectDescriptors() {
        switch (kind) {
            case 2:
                DescriptorCollector collector = (DescriptorCollector) this.source;
                Collection collection = new HashSet();
                for (Name name : (Set<Name>) collector.source.members.compute()) {
                    // A null name or a null lookup result is passed to reportNull with its own
                    // code, and then throw null raises NullPointerException, which abandons the
                    // whole collection.
                    if (name == null) {
                        DescriptorCollector.reportNull(5);
                        throw null;
                    }
                    Collection primary = (Collection) collector.primaryLookup.invoke(name);
                    if (primary == null) {
                        DescriptorCollector.reportNull(7);
                        throw null;
                    }
                    collection.addAll(primary);
                    Collection secondary = (Collection) collector.secondaryLookup.invoke(name);
                    if (secondary == null) {
                        DescriptorCollector.reportNull(3);
                        throw null;
                    }
                    collection.addAll(secondary);
                }
                return collection;
            default:

                SortedDescriptorSet descriptors = new SortedDescriptorSet();
                for (Descriptor descriptor : (Collection<Descriptor>) ((DescriptorSource) this.source).list()) {
                    descriptors.add(descriptor.resolve((Annotations) this.argument));
                }
                return descriptors;
        }
    }
}
