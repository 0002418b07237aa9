// Stand-in for device_calendar's delegate: hands found calendars or a value to the channel result.
package com.builttoroam.devicecalendar;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import kotlin.jvm.internal.Ref;

public class CalendarDelegate {
    public static void finishWithCalendars(CalendarDelegate delegate, List calendars, MethodChannel.Result result) {
        result.success(calendars);
    }

    public static void finishWithValue(CalendarDelegate delegate, Ref.ObjectRef ref, MethodChannel.Result result) {
        result.success(ref.element);
    }
}
