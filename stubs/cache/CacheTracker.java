// Stand-in for a disk cache's tracker: holds the resources in use by key until released.
package cache;

import java.util.HashMap;
import java.util.Map;

import keys.CacheKey;
import resources.EncodedResource;

public final class CacheTracker {
    public final Map<CacheKey, EncodedResource> inUse = new HashMap<>();

    public void release(CacheKey key, EncodedResource resource) {
        inUse.remove(key, resource);
    }
}
