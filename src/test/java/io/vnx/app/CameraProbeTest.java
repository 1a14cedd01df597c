package io.vnx.app;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The virtual-camera probe: the camera opens and the control files are checked in both folders. */
@RunWith(RobolectricTestRunner.class)
public class CameraProbeTest {
    @Test
    public void findsTheControlFilesThatAModuleLeft() throws Exception {
        List<String> found = CameraJobs.probe(RuntimeEnvironment.getApplication(), List.of("virtual.mp4", "no-silent.jpg"));

        List<String> keys = found.subList(3, found.size());
        assertEquals("camera opened and closed by the probe: true", found.get(2));
        assertEquals(14, keys.size());
        assertEquals(List.of("  xposed_virtual_camera_external_virtualMp4 = true", "  xposed_virtual_camera_external_noSilentJpg = true"),
                keys.stream().filter(line -> line.endsWith("true")).toList());
    }
}
