// Stand-in for the phone's camera, a device: CameraX's camera2 backend cannot open a camera under Robolectric
// (no camera service hands it frames). What the lens sees is a picture (or a video) file that the launcher or a
// test points it at; a shot writes that picture as a JPEG into the capture's file, a recording writes the video.
package device;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

public final class Camera {
    private static File scene;
    private static File video;

    private Camera() {
    }

    /** What the lens sees from now on: [picture], and [film] while recording (null: nothing). */
    public static void pointAt(File picture, File film) {
        scene = picture;
        video = film;
    }

    /** Whether the lens sees anything (a camera that shows a picture). */
    public static boolean isOpen() {
        return scene != null || video != null;
    }

    /** Takes a picture of what the lens sees into [into], as a JPEG. */
    public static void shoot(File into) throws IOException {
        if (scene == null) {
            throw new IOException("the camera sees nothing");
        }
        BufferedImage seen = ImageIO.read(scene);
        if (seen == null) {
            throw new IOException("the camera cannot read " + scene);
        }
        BufferedImage shot = new BufferedImage(seen.getWidth(), seen.getHeight(), BufferedImage.TYPE_INT_RGB);
        shot.getGraphics().drawImage(seen, 0, 0, java.awt.Color.WHITE, null);
        ImageIO.write(shot, "jpg", into);
    }

    /** Records what the lens films into [into] (the whole recording at once, as it is stopped). */
    public static void record(File into) throws IOException {
        if (video == null) {
            throw new IOException("the camera films nothing");
        }
        Files.copy(video.toPath(), into.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
