// Stand-in for Glide's data rewinders: InputStreamRewinder (stream constructor,
// source is the buffered stream) and ParcelFileDescriptorRewinder (descriptor constructor,
// rewindAndGet()).
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import bitmaps.BufferedStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import utils.WrappedInputStream;

public final class SourceRewinder {
    public final Object source;

    public SourceRewinder(WrappedInputStream stream, ArrayPool pool) {
        BufferedStream buffered = new BufferedStream(stream, pool);
        buffered.mark(5242880);
        this.source = buffered;
    }

    public SourceRewinder(ParcelFileDescriptor descriptor) {
        this.source = descriptor;
    }

    public ParcelFileDescriptor rewindAndGet() {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.source;
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            // Glide wraps this in an IOException; the stub throws unchecked.
            throw new IllegalStateException(e);
        }
        return descriptor;
    }
}
