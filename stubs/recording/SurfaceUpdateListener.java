// Stand-in for a recording library's surface update listener.
package recording;

public interface SurfaceUpdateListener {
}
