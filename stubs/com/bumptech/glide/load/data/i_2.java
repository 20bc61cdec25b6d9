// Stand-in for Glide's data rewinders under their shrunk name: InputStreamRewinder (stream
// constructor, field k) and ParcelFileDescriptorRewinder (descriptor constructor, e()).
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import bitmaps.BufferedStream;
import recycling.ByteArrayPool;
import utils.WrappedInputStream;

public final class i_2 {
    public final Object k;

    public i_2(WrappedInputStream stream, ByteArrayPool pool) {
        BufferedStream buffered = new BufferedStream(stream, pool);
        buffered.mark(5242880);
        this.k = buffered;
    }

    public i_2(ParcelFileDescriptor descriptor) {
        this.k = descriptor;
    }

    public ParcelFileDescriptor e() {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.k;
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IllegalStateException(e);
        }
        return descriptor;
    }
}
