// Stand-in for a measurement phenotype-flag holder, touched before the upload-queue
// flag is read; touch() returns nothing used. Not served by any registry.
package com.google.android.gms.internal.measurement;

public final class UploadQueueFlagProbe {
    public static void touch() {
    }
}
