/*
 * Stand-in for androidx.databinding.DataBindingUtil under the name R8 gave it (c_2), as far as
 * the generated code reads it: its field a is the app-level mapper (DataBindingUtil.sMapper).
 */
package androidx.databinding;

public final class c_2 {

    public static final DataBinderMapperImpl a = DataBindingUtil.sMapper;

    private c_2() {
    }
}
