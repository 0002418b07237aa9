// Stand-in for Camera2's mutable capture request options: CameraX's mutable options.
package B;

public final class a_2 extends R.v0_2 {
}
