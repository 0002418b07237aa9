// Stand-in for a library value holder (a state flow): a(value) keeps the latest value for readers.
package B;

public final class x1_2 {
    public volatile Object value;

    public void a(Object value) {
        this.value = value;
    }
}
