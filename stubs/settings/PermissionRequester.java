// Stand-in for a permission plugin's requester: the code its requests carry.
package settings;

public final class PermissionRequester {
    public final int requestCode;

    public PermissionRequester(int requestCode) {
        this.requestCode = requestCode;
    }
}
