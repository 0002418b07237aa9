// Stand-in for a disk cache's encoded resource: bytes that are dropped on close.
package resources;

public final class EncodedResource {
    public byte[] data;

    public EncodedResource(byte[] data) {
        this.data = data;
    }

    public void close() {
        data = null;
    }
}
