/*
 * Holds the two navigation arguments of the category detail screen, an int cateType and a non-null
 * String cateName. fromBundle reads them into a map, and the getters, equals, hashCode and
 * toString all read back from that map.
 */
package fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class KaraCategoryDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static KaraCategoryDetailFragmentArgs fromBundle(Bundle bundle) {
        KaraCategoryDetailFragmentArgs categoryDetailFragmentArgs = new KaraCategoryDetailFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(KaraCategoryDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("cateType")) {
            throw new IllegalArgumentException("Required argument \"cateType\" is missing and does not have an android:defaultValue");
        }
        // getInt is only reached after containsKey succeeds, so the 0 returned for absent keys
        // never stands in for a missing cateType.
        categoryDetailFragmentArgs.arguments.put("cateType", Integer.valueOf(bundle.getInt("cateType")));
        if (!bundle.containsKey("cateName")) {
            throw new IllegalArgumentException("Required argument \"cateName\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("cateName");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"cateName\" is marked as non-null but was passed a null value.");
        }
        categoryDetailFragmentArgs.arguments.put("cateName", string);
        return categoryDetailFragmentArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && KaraCategoryDetailFragmentArgs.class == obj.getClass()) {
            KaraCategoryDetailFragmentArgs categoryDetailFragmentArgs = (KaraCategoryDetailFragmentArgs) obj;
            HashMap map = this.arguments;
            // Equality requires the same keys to be present on both sides and equal values;
            // cateName uses a null-safe comparison.
            if (map.containsKey("cateType") == categoryDetailFragmentArgs.arguments.containsKey("cateType") && getCateType() == categoryDetailFragmentArgs.getCateType() && map.containsKey("cateName") == categoryDetailFragmentArgs.arguments.containsKey("cateName")) {
                return getCateName() == null ? categoryDetailFragmentArgs.getCateName() == null : getCateName().equals(categoryDetailFragmentArgs.getCateName());
            }
            return false;
        }
        return false;
    }

    public final int getCateType() {
        // Unboxing assumes the key is present, which fromBundle guarantees; a missing value would
        // throw NullPointerException.
        return ((Integer) this.arguments.get("cateType")).intValue();
    }

    @Override
    public final int hashCode() {
        // Example: cateType 2 with a null cateName gives (2 + 31) * 31 + 0 = 1023.
        return ((getCateType() + 31) * 31) + (getCateName() != null ? getCateName().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KaraCategoryDetailFragmentArgs{cateType=" + getCateType() + ", cateName=" + getCateName() + "}";
    }

    public final String getCateName() {
        return (String) this.arguments.get("cateName");
    }
}
