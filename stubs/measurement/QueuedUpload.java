// Stand-in for a measurement upload-queue entry (its row id in the upload_queue table).
package measurement;

public final class QueuedUpload {
    public final Long rowId;

    public QueuedUpload(Long rowId) {
        this.rowId = rowId;
    }
}
