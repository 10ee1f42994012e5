/*
 * Shares a weakly held queue of reusable char buffers among JsonWriters.
 */
package json.writer;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class BufferPool {

    public volatile WeakReference<ConcurrentLinkedQueue<char[]>> cacheRef;
}
