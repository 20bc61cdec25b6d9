// Stand-in for GMS basement's ConnectionTelemetryConfiguration (parcelable telemetry settings of a connection).
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionDetails implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
