package io.vnx.app;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ReactHostHolder;

/** A local image file shown by the image view that a package of the app's React host gives, through Glide. */
@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void forgetHost() {
        ReactHostHolder.host = null;
    }

    @Test
    public void showsALocalFileScaledIntoTheView() throws Exception {
        File file = folder.newFile("wide.png");
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", file);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> shown = LibraryJobs.image(app, activity, file.getPath());

        assertEquals(List.of(
                "view manager FastImageView from com.dylanvann.fastimage.FastImageViewPackage",
                "JS: <FastImage source={{uri: file://" + file.getPath() + "}} />",
                "image view shows: BitmapDrawable 200x133 in a view of 200x200"), shown);
    }
}
