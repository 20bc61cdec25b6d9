// Stand-in for Firebase measurement's local database component holding the upload queue; not
// served by any registry.
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class UploadStore {
    public Object owner;
    public SQLiteDatabase database;

    public void recordFailedUpload(Long rowId) {
    }

    public void checkWorkerThread() {
    }

    public void ensureStarted() {
    }

    public SQLiteDatabase openDatabase() {
        return database;
    }

    public AppLogger getLogger() {
        return ((AppMeasurementCore) owner).logger;
    }

    public boolean hasQueuedUploads(String appId) {
        return false;
    }
}
