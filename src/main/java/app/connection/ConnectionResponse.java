/*
 * Holds a service response (extras bundle, feature array, integer version and telemetry
 * configuration) and writes it to a parcel in safe-parcel form as numbered fields 1 to 4.
 */
package app.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

import core.ParcelCreator;

import safeparcel.ParcelWriter;

public final class ConnectionResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ParcelCreator(15);

    public int version;

    public Feature[] features;

    public Bundle extras;

    public ConnectionTelemetryConfiguration connectionResult;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is needed by finishObject at the end to close the object.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, extras);
        ParcelWriter.writeTypedArray(parcel, 2, features, flags);
        // The version is written by hand: a header for field 3 declaring 4 bytes, then the raw
        // int.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 4, connectionResult, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
