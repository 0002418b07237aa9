// Stand-in for ML Kit's segmenter options log record.
package j6;

public final class y_2 {
    public Object c;

    @Override
    public String toString() {
        return "options=" + c;
    }
}
