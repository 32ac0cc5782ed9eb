/*
 * Supplies values to a container through the f_2 interface, choosing its behavior by the kind
 * fixed at construction. For kind 0 it takes the Context from the container and derives a version
 * string from device or package data. It then pairs that string with the label as a
 * LibraryVersion. For other kinds it hands the container to the factory held by the target, inside
 * a trace section named by the label.
 */
package app.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.y3_2;

import com.applovin.exoplayer2.d.z_2;
import com.google.firebase.FirebaseCommonRegistrar;

import sa.f_2;

public final class ContextVersionComponent implements f_2 {

    public final int kind;

    public final String label;
    /**
     * The cast depends on kind: a VersionSource for kind 0, otherwise an sa.b_2 whose f field is
     * the factory that is called.
     */
    public final Object target;

    public ContextVersionComponent(int kind, String label, Object target) {
        this.kind = kind;
        this.label = label;
        this.target = target;
    }

    @Override // sa.f_2
    public final Object f(y3_2 container) {
        ApplicationInfo applicationInfo;
        String version;
        // Kind 0 builds a library version from the context; any other kind runs the wrapped factory inside a trace section.
        switch (this.kind) {
            case 0:
                VersionSource source = (VersionSource) this.target;
                Context context = (Context) container.a(Context.class);
                String libraryName = this.label;
                // The source's c field chooses what is read: 22 gives the target SDK, 23 the
                // minimum SDK, 24 a form-factor name, and anything else the installer package.
                switch (((z_2) source).c) {
                    case 22:
                        // A null ApplicationInfo yields an empty string, so the non-null check in
                        // LibraryVersion is not tripped.
                        version = (applicationInfo = context.getApplicationInfo()) == null ? "" : String.valueOf(applicationInfo.targetSdkVersion);
                        break;
                    case 23:
                        version = (applicationInfo = context.getApplicationInfo()) == null ? "" : String.valueOf(applicationInfo.minSdkVersion);
                        break;
                    case 24:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in the order tv, watch, auto, embedded, and the
                        // first match wins; embedded is only tested from API 26, and a device
                        // matching none gives an empty string.
                        version = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // A null installer name becomes an empty string instead of reaching
                        // FirebaseCommonRegistrar.a.
                        version = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                }
                return new LibraryVersion(libraryName, version);
            default:
                sa.b_2 component = (sa.b_2) this.target;
                try {
                    Trace.beginSection(this.label);
                    return component.f.f(container);
                } finally {
                    // Running endSection in finally keeps begin and end balanced even when the
                    // factory throws.
                    Trace.endSection();
                }
        }
    }
}
