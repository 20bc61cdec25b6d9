// Stand-in for Glide's ResourceTranscoder.
package transcoding;

import engine.Resource;
import loading.LoadOptions;

public interface Transcoder {
    Resource transcode(Resource resource, LoadOptions options);
}
