// Stand-in for ML Kit's log event builder: the event's type and options record.
package M4;

public final class a_2 {
    public final int kind;
    public j6.g5_2 d;
    public j6.v6_2 e;

    public a_2(byte flags, int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return d + " " + e;
    }
}
