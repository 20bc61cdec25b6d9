// Stand-in for Firebase measurement's service host (not served by any registry): the owner of a
// logger.
package analytics;

import logging.LoggerOwner;

public interface ServiceHost extends LoggerOwner {
}
