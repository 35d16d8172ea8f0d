// Stand-in for a Play services measurement internal class: a configuration store read from a content provider as key and value columns.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class k3 {
    public static final String[] i = {"key", "value"};
    public ContentResolver a;
    public Uri b;
}
