// Stand-in for a disk cache's write task: writes a resource's bytes into a file named by its key.
package cache;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import keys.CacheKey;
import resources.EncodedResource;

public final class CacheWriteTask {
    public final File dir;
    public final CacheTracker tracker;

    public CacheWriteTask(File dir, CacheTracker tracker) {
        this.dir = dir;
        this.tracker = tracker;
    }

    public void write(CacheKey key, EncodedResource resource) {
        try {
            Files.write(new File(dir, key.name).toPath(), resource.data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
