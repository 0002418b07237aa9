// Stand-in for the transport runtime's synchronization guard.
package sync;

public interface CriticalSectionGuard {
    void runCriticalSection(Runnable action);
}
