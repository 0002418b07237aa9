// Stand-in for the transport runtime's schedule callback (only passed along here).
package transport;

public interface ScheduleCallback {
}
