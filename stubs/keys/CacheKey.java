// Stand-in for a disk cache's key: the entry's file name.
package keys;

public final class CacheKey {
    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }
}
