/*
 * Groups a builder with an optional URI scheme, a file extension and a loose comparison regex,
 * compared by value. equals checks all four fields with e_2.a, and hashCode and toString cover the
 * same four fields. The constructor always leaves uriScheme null.
 */
package source;

import s6.a_2;

import sa.e_2;
import sa.i_2;

public final class SourceTypeBuilder {
    public final i_2 builder;
    public final String uriScheme;
    public final String extension;
    public final String looseComparisonRegex;

    public SourceTypeBuilder(a_2 builder, String extension, String looseComparisonRegex) {
        this.builder = builder;
        this.uriScheme = null;
        this.extension = extension;
        this.looseComparisonRegex = looseComparisonRegex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SourceTypeBuilder(builder=");
        sb.append(this.builder);
        sb.append(", uriScheme=");
        sb.append(this.uriScheme);
        sb.append(", extension=");
        sb.append(this.extension);
        sb.append(", looseComparisonRegex=");
        sb.append(this.looseComparisonRegex);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; an object of any other class never is.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceTypeBuilder)) {
            return false;
        }
        SourceTypeBuilder that = (SourceTypeBuilder) other;
        i_2 otherBuilder = that.builder;
        if (!e_2.a(this.builder, otherBuilder)) {
            return false;
        }
        if (!e_2.a(this.uriScheme, that.uriScheme)) {
            return false;
        }
        if (!e_2.a(this.extension, that.extension)) {
            return false;
        }
        if (!e_2.a(this.looseComparisonRegex, that.looseComparisonRegex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 and adds each field's hash, with null counting as 0. With a builder
        // hash of 1 and the other fields null, the result is 31, then 961, then 29791. builder is
        // used directly, so a null builder makes hashCode throw.
        int result = this.builder.hashCode() * 31;
        int result2 = (result + (this.uriScheme == null ? 0 : this.uriScheme.hashCode())) * 31;
        if (this.extension == null) {
            result2 *= 31;
        } else {
            int result3 = result2 + this.extension.hashCode();
            result2 = result3 * 31;
        }
        if (this.looseComparisonRegex == null) {
            return result2;
        }
        int i2 = this.looseComparisonRegex.hashCode();
        return result2 + i2;
    }
}
