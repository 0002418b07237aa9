// Stand-in for a session library's entry: an id and its item, which may be missing.
package session;

public final class SessionEntry {
    private final String id;
    private final SessionItem item;

    public SessionEntry(String id, SessionItem item) {
        this.id = id;
        this.item = item;
    }

    public String id() {
        return id;
    }

    public SessionItem item() {
        return item;
    }
}
