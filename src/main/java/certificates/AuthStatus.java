/*
 * Parcelable record of an enabled flag, a name and two integer codes, written as a safe-parcel
 * object with numbered fields 1 to 4. The constructor converts its two raw integers through
 * ParcelWriter.modeFor and StatusCodes.codeFor before storing them.
 */
package certificates;

import core.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import status.StatusCodes;

public final class AuthStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthStatus> CREATOR = new ParcelCreator(7);
    public final boolean enabled;
    public final String name;
    public final int mode;
    public final int code;

    public AuthStatus(boolean enabled, String name, int modeValue, int codeValue) {
        this.enabled = enabled;
        this.name = name;
        // Both stored values are the lookup result minus one, so a lookup returning 3 stores 2.
        // writeToParcel writes these shifted values unchanged.
        this.mode = ParcelWriter.modeFor(modeValue) - 1;
        this.code = StatusCodes.codeFor(codeValue) - 1;
    }

    @Override // AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.code);
        ParcelWriter.finishObject(parcel, start);
    }
}
