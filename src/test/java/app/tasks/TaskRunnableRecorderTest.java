/*
 * Runs TaskRunnable with a RecorderSurfaceHandler around one VideoRecorder, and checks the encoder
 * session and encoder config that a surface request yields. Each offer runs the task at once on
 * the test thread. The recorder's executors only append to queue, so creating the encoder waits
 * until a test drains that queue.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.util.Range;
import android.util.Size;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import camera.*;
import cameracore.*;
import encoderconfig.*;
import encoding.VideoEncoderSession;
import java.util.ArrayDeque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import quirks.DeviceQuirks;
import recording.*;

/** Kind 22: the recorder takes a surface request. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableRecorderTest {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * Both executors are queue::add, so any work the recorder schedules waits in queue until a
     * test polls it.
     */
    private final VideoRecorder rec = new VideoRecorder(new MediaSpec(new VideoSpec("video/avc", 8_000_000)), queue::add, queue::add);
    private final DynamicRangeSpec sdr = new DynamicRangeSpec(1, 8);

    private SurfaceRequestHandle request(int fps) {
        // The range is 15..fps, and the config takes its upper end as the frame rate: 30 for
        // request(30), 24 for request(24).
        return offer(new SurfaceRequestHandle(new Size(1280, 720), sdr, new Range<>(15, fps)));
    }

    private SurfaceRequestHandle offer(SurfaceRequestHandle req) {
        new TaskRunnable(new RecorderSurfaceHandler(rec), req, Timebase.UPTIME, 22).run();
        return req;
    }

    @Test
    public void newSessionConfiguresEncoderForRequest() {
        SurfaceRequestHandle req = request(30);
        VideoEncoderSession s = rec.videoEncoderSession;
        assertEquals(SessionState.INITIALIZING, s.state);
        assertSame(req, s.surfaceRequest);
        VideoEncoderConfig c = rec.videoEncoderConfig;
        assertEquals("video/avc 1280x720 30 8000000 UNSPECIFIED", c.mimeType + " " + c.resolution + " " + c.frameRate + " " + c.bitrate + " " + c.dataSpace);
        // Still null, because only the queued work creates the encoder.
        assertNull(rec.videoEncoder);
        while (!queue.isEmpty()) queue.poll().run(); // session's, then the sequential executor
        assertSame(c, rec.videoEncoder.config);
        assertEquals(SessionState.READY, s.state);
    }

    @Test
    public void mutedQuirkSetsStandardDataSpaceWithProfiles() {
        rec.videoCapabilities.put(sdr, new VideoProfiles("video/hevc", 2, 5_000_000));
        // QUIRKS is a static map shared with other tests, which is why the finally block clears
        // it.
        DeviceQuirks.QUIRKS.put(MediaCodecDefaultDataSpaceQuirk.class, new MediaCodecDefaultDataSpaceQuirk());
        try {
            request(30);
            // The quirk alone changes nothing: with mute off, the data space stays UNSPECIFIED.
            assertEquals(DataSpace.UNSPECIFIED, rec.videoEncoderConfig.dataSpace);
            rec.mute = true;
            request(24);
            VideoEncoderConfig c = rec.videoEncoderConfig;
            // Once muted, the mime type, profile and bitrate come from the SDR VideoProfiles
            // instead of the MediaSpec, and the data space becomes STANDARD.
            assertEquals("video/hevc 2 5000000 24 STANDARD", c.mimeType + " " + c.profile + " " + c.bitrate + " " + c.frameRate + " " + c.dataSpace);
            offer(new SurfaceRequestHandle(new Size(1280, 720), new DynamicRangeSpec(2, 10), new Range<>(15, 30)));
            assertEquals(DataSpace.BT2020, rec.videoEncoderConfig.dataSpace); // HDR keeps its data space
        } finally {
            DeviceQuirks.QUIRKS.clear();
        }
    }

    @Test
    public void servicedOrHeldRequestIsIgnored() {
        SurfaceRequestHandle req = request(30);
        VideoEncoderSession s = rec.videoEncoderSession;
        offer(req); // serviced
        SurfaceRequestHandle held = new SurfaceRequestHandle(new Size(640, 480), sdr, new Range<>(15, 30));
        // Setting the request on the session directly makes the next offer look like a request the
        // session already holds.
        s.surfaceRequest = held; // the INITIALIZING session holds it
        offer(held);
        assertSame(s, rec.videoEncoderSession);
        rec.persistentRecording = true;
        // With persistentRecording set, the held request is let through, so a new session replaces
        // s.
        offer(held);
        assertNotSame(s, rec.videoEncoderSession);
    }
}
