/*
 * A key and value pair that compares and hashes by both strings. Its toString builds
 * "CustomAttribute{key=…, value=…}" through a string helper.
 */
package attributes;

import strings.StringBuilderHelper;

public final class CustomAttribute extends AttributeBase {
    public final String key;
    public final String value;

    public CustomAttribute(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final String toString() {
        String str = this.key;
        String str2 = this.value;
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAttribute{key=");
        sb.append(str);
        sb.append(", value=");
        return StringBuilderHelper.appendToString(sb, str2, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AttributeBase)) {
            return false;
        }
        AttributeBase attributeBase = (AttributeBase) obj;
        // Any other AttributeBase is cast to CustomAttribute, and it is equal only when both key
        // and value match.
        if (!this.key.equals(((CustomAttribute) attributeBase).key) || !this.value.equals(((CustomAttribute) attributeBase).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003, so equal key and value pairs always
        // hash alike, as equals requires.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }
}
