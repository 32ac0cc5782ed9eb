/*
 * Builds a table from AdType ordinal to switch case number: Admob maps to 1 and Max to 2. Every
 * other ordinal stays 0. Each NoSuchFieldError catch lets the table build even when a named
 * constant is absent at run time.
 */
package app.ads;

import com.ixbevia.nextlibabc.data.model.AdType;

public abstract class AdTypeOrdinals {
    public static final int[] $SwitchMap$com$nextgen$nextlibabc$data$model$AdType;

    public AdTypeOrdinals() {
    }

    static {
        int[] iArr = new int[AdType.values().length];
        try {
            iArr[AdType.Admob.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AdType.Max.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$nextgen$nextlibabc$data$model$AdType = iArr;
    }
}
