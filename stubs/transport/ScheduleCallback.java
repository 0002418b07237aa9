// Stand-in for the transport runtime's schedule callback: told null once an event is stored, else the failure.
package transport;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
