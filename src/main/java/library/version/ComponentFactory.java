/*
 * Produces components from a lookup. Kind 0 builds a LibraryVersion from app or device facts, and
 * any other kind runs a ComponentDefinition's factory inside a trace section. name serves as the
 * library name for kind 0 and as the trace label otherwise.
 */
package library.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentCreator;
import components.ComponentDefinition;
import components.ComponentLookup;

public final class ComponentFactory implements ComponentCreator {
    public final String name;
    public final Object target;
    public final int kind;

    @Override
    public final Object create(ComponentLookup container) {
        int kind = this.kind;
        String name = this.name;
        Object target = this.target;
        switch (kind) {
            case 0:
                VersionSource versionSource = (VersionSource) target;
                Context context = (Context) container.get(Context.class);
                // Field a picks the fact: 2 gives the target SDK, 3 the min SDK, 4 the device
                // type, and anything else the installer package. Every branch returns, so control
                // never falls into the outer default.
                switch (((com.applovin.exoplayer2.m.t_2) versionSource).a) {
                    case 2:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Empty rather than null when application info is missing, since
                        // LibraryVersion rejects null.
                        String targetSdk = "";
                        if (applicationInfo != null) {
                            targetSdk = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new LibraryVersion(name, targetSdk);
                    case 3:
                        ApplicationInfo info = context.getApplicationInfo();
                        String minSdk = "";
                        // minSdkVersion is read only on API 24 and later; older devices report an
                        // empty value.
                        if (info != null && Build.VERSION.SDK_INT >= 24) {
                            minSdk = String.valueOf(info.minSdkVersion);
                        }
                        return new LibraryVersion(name, minSdk);
                    case 4:
                        PackageManager packageManager = context.getPackageManager();
                        int sdkInt = Build.VERSION.SDK_INT;
                        String deviceType = "embedded";
                        String autoType = "auto";
                        String watchType = "watch";
                        String tvType = "tv";
                        String noType = "";
                        // The checks run in a fixed order and the first match wins: television,
                        // watch (API 20+), automotive (23+), embedded (26+), otherwise empty.
                        // Example: API 26 hardware reporting both watch and automotive yields
                        // "watch".
                        if (!packageManager.hasSystemFeature("android.hardware.type.television")) {
                            if (sdkInt < 20 || !context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    if (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        deviceType = noType;
                                    }
                                } else {
                                    deviceType = autoType;
                                }
                            } else {
                                deviceType = watchType;
                            }
                        } else {
                            deviceType = tvType;
                        }
                        return new LibraryVersion(name, deviceType);
                    default:
                        // A null installer becomes an empty version; any other name is passed
                        // through FirebaseCommonRegistrar.a first.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            installerPackageName = FirebaseCommonRegistrar.a(installerPackageName);
                        } else {
                            installerPackageName = "";
                        }
                        return new LibraryVersion(name, installerPackageName);
                }
            default:
                ComponentDefinition definition = (ComponentDefinition) target;
                try {
                    // beginSection and endSection must pair on one thread, and the finally ends
                    // the section even when the factory throws.
                    Trace.beginSection(name);
                    return definition.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public ComponentFactory(int kind, String name, Object target) {
        this.kind = kind;
        this.name = name;
        this.target = target;
    }
}
