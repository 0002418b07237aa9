// Stand-in for a session library's task: reaches the controller through its host.
package session;

public final class SessionTask {
    public static final class Host {
        public Object controller;
    }

    public final Host host = new Host();
}
