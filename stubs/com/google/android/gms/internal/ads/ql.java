// Stand-in for a Google Mobile Ads internal class: a request's medium: its uri, urls and information.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.List;

public final class ql {
    public final Uri uri;
    public final List urls;
    public final l41 info;

    public ql(Uri uri, List urls, l41 info) {
        this.uri = uri;
        this.urls = urls;
        this.info = info;
    }
}
