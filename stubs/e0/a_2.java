// Stand-in for CameraX's AspectRatioStrategy; d prefers 16:9.
package e0;

public final class a_2 {
    public static final a_2 d = new a_2(16, 9);
    public final int width;
    public final int height;

    private a_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
