// Stand-in for GMS basement's generated SafeParcelable creators, merged by kind:
// 7 reads a certificates lookup response (certificates.AuthStatus), 15 a GMS connection info
// (app.connection.ConnectionResponse).
package core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import certificates.AuthStatus;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (this.kind == 15) {
            return createConnectionResponse(parcel);
        }
        // Every kind other than 15 is read as a lookup response in this stub, whereas each GMS
        // creator reads only its own class.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        String name = null;
        int mode = 0;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    mode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthStatus(enabled, name, mode, code);
    }

    /** Kind 15: a GMS connection info (app.connection.ConnectionResponse), fields 1 to 4. */
    private static Object createConnectionResponse(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        app.connection.ConnectionResponse response = new app.connection.ConnectionResponse();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    response.extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    response.features = SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.Feature.CREATOR);
                    break;
                case 3:
                    response.version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    response.connectionResult = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return response;
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind == 15) {
            return new app.connection.ConnectionResponse[size];
        }
        return new AuthStatus[size];
    }
}
