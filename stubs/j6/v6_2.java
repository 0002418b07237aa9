// Stand-in for ML Kit's segmenter log details: the options record.
package j6;

public final class v6_2 {
    public final y_2 options;

    public v6_2(y_2 options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return options.toString();
    }
}
