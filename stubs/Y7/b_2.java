// Stand-in for ML Kit's segmenter component: one segmentation model per options.
package Y7;

public final class b_2 extends J7.LazyInstanceMap<Z7.a_2, c_2> {
    public b_2() {
        super(options -> new c_2());
    }
}
