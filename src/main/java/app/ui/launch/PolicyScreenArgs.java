/*
 * Navigation arguments for the policy screen, holding a single required boolean "isTerms" in a
 * map. fromBundle fills the map from a Bundle and rejects bundles without the key. The accessor,
 * equals, toString and hashCode all read the value back from that map.
 */
package app.ui.launch;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class PolicyScreenArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static PolicyScreenArgs fromBundle(Bundle bundle) {
        PolicyScreenArgs policyScreenArgs = new PolicyScreenArgs();
        // Sets the class loader on the bundle before reading from it.
        bundle.setClassLoader(PolicyScreenArgs.class.getClassLoader());
        if (bundle.containsKey("isTerms")) {
            policyScreenArgs.arguments.put("isTerms", Boolean.valueOf(bundle.getBoolean("isTerms")));
            return policyScreenArgs;
        }
        // Missing key is an error rather than a default: a bundle without "isTerms" throws
        // IllegalArgumentException here.
        throw new IllegalArgumentException("Required argument \"isTerms\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PolicyScreenArgs.class != obj.getClass()) {
            return false;
        }
        PolicyScreenArgs policyScreenArgs = (PolicyScreenArgs) obj;
        // Compares presence of the key and then the value. Both sides call isTerms, so the key
        // must be present on both instances.
        return this.arguments.containsKey("isTerms") == policyScreenArgs.arguments.containsKey("isTerms") && isTerms() == policyScreenArgs.isTerms();
    }

    @Override
    public final String toString() {
        return "PolicyScreenArgs{isTerms=" + isTerms() + "}";
    }

    public final boolean isTerms() {
        // Unboxes the map entry, so this throws NullPointerException unless the key was stored, as
        // fromBundle does.
        return ((Boolean) this.arguments.get("isTerms")).booleanValue();
    }

    @Override
    public final int hashCode() {
        // false gives 31 and true gives 32, so equal arguments give equal hashes.
        return (isTerms() ? 1 : 0) + 31;
    }
}
