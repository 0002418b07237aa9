// Stand-in for CameraX's CameraSelector: the lens facing; b selects the front camera.
package L;

public final class w_2 {
    public static final w_2 b = new w_2(0);
    public final int lensFacing;

    private w_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
