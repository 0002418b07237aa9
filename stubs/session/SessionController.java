// Stand-in for a session library's controller: its name and its view.
package session;

public final class SessionController {
    public final SessionView view;
    public String name;

    public SessionController(SessionView view) {
        this.view = view;
    }
}
