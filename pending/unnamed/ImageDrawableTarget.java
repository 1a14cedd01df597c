/*
 * Delivers loaded drawables into a com.dylanvann.fastimage.k view, choosing per type how to show
 * them. Bitmaps may lose filtering, hg1 animations are re-decoded at the view's N by O size, b01
 * drawables are configured from the view, and AnimatedImageDrawable on API 28+ may wait on yz0's
 * registry; anything else goes straight to the base class. The view's y and z fields track the
 * current hg1 and AnimatedImageDrawable, which i() stops or forgets when another drawable replaces
 * them, and onStart() does nothing while the view's o flag is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.WeakHashMap;

public final class ImageDrawableTarget extends ImageTargetBase {
    public final com.dylanvann.fastimage.k imageView;
    /**
     * Counts calls to c(); the count at a call is carried by the m11 callback for that call.
     */
    public int frameCount = 0;
    /**
     * Used once by f(); later f() calls fall back to the drawable they are given.
     */
    public Drawable placeholder;

    public ImageDrawableTarget(com.dylanvann.fastimage.k imageView, Drawable placeholder) {
        super(imageView, 1);
        this.imageView = imageView;
        this.placeholder = placeholder;
    }

    @Override
    public final void c(Object resource, ye4 transition) {
        Drawable drawable = (Drawable) resource;
        int count = ++this.frameCount;
        // When the view's B flag is set the bitmap is mutated first, so turning filtering off does
        // not touch other users of shared drawable state.
        if (drawable instanceof BitmapDrawable && this.imageView.B) {
            drawable = drawable.mutate();
            drawable.setFilterBitmap(false);
        }
        if (drawable instanceof hg1) {
            Context context = imageView.getContext();
            hg1 animatedDrawable = (hg1) drawable;
            int width = imageView.N;
            int height = imageView.O;
            Field field = j01.a;
            hg1 resized = null;
            // Re-decoding needs a positive target size; otherwise resized stays null and the hg1
            // continues to the later type checks and finally the base class.
            if (width > 0 && height > 0) {
                ByteBuffer data = animatedDrawable.a();
                pg1 parser = new pg1();
                parser.f(data);
                og1 header = parser.b();
                // Only data whose header has c above zero and b equal to zero is re-decoded.
                if (header.c > 0 && header.b == 0) {
                    com.bumptech.glide.a glide = k01.a(context);
                    cm pool = glide.b;
                    // Sample size is the largest power of two not above the smaller ratio, at
                    // least 1: header f 400 and g 300 shown at 100x100 give min(3, 4) = 3 and
                    // sample 2; ratios below 1 give 0 and sample 1.
                    int min = Math.min(header.g / height, header.f / width);
                    my3 decoder = new my3(new ju2(12, pool, glide.e, false), header, animatedDrawable.a(), Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min)));
                    decoder.d(Bitmap.Config.ARGB_8888);
                    // Advances k by one modulo l.c before c() reads the first frame.
                    decoder.k = (decoder.k + 1) % decoder.l.c;
                    Bitmap firstFrame = decoder.c();
                    if (firstFrame != null) {
                        resized = new hg1(context, decoder, width, height, firstFrame);
                        pe4 transformation = ((ng1) animatedDrawable.state.b).n;
                        // A transformation other than ei4 is applied to the first frame and stored
                        // on the resized state; the pooled frame wrapper is recycled only when a
                        // different resource came back.
                        if (transformation != null && !(transformation instanceof ei4)) {
                            dm frameResource = new dm(pool, firstFrame);
                            yf3 transformed = transformation.a(context, frameResource, width, height);
                            if (frameResource != transformed) {
                                frameResource.recycle();
                            }
                            Bitmap transformedFrame = (Bitmap) transformed.get();
                            ((ng1) resized.state.b).c(transformation, transformedFrame);
                        }
                    } else {
                        // With no first frame, decoder.a() is called and resized stays null, so
                        // the original hg1 goes on to the later checks.
                        decoder.a();
                    }
                }
            }
            if (resized != null) {
                this.imageView.a(resized);
                super.c(resized, transition);
                com.dylanvann.fastimage.k view = this.imageView;
                view.y = resized;
                // The resized hg1 becomes the view's y; when o is set it is stopped right after
                // being shown.
                if (view.o) {
                    resized.stop();
                    return;
                }
                return;
            }
        }
        // b01 drawables take the view's n setting and get d(true) when o is set.
        if (drawable instanceof b01) {
            ((b01) drawable).c(this.imageView.n, false);
            super.c(drawable, transition);
            if (this.imageView.o) {
                ((b01) drawable).d(true);
                return;
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= 28 && (drawable instanceof AnimatedImageDrawable)) {
            com.dylanvann.fastimage.k view = this.imageView;
            WeakHashMap registry = yz0.a;
            checkCallback:
            {
                synchronized (registry) {
                    // Drawables absent from yz0's registry are shown at once.
                    if (!registry.containsKey(drawable)) {
                        break checkCallback;
                    }
                }
                Drawable.Callback callback = drawable.getCallback();
                // A drawable held by some other callback is not shown now: a task built from its
                // registered owner and an m11 carrying this call's count is queued on yz0.b, or
                // m11.a(null) runs directly when no owner is found.
                if (callback != null && callback != view) {
                    m11 onReleased = new m11(this, count, drawable, transition);
                    wz0 owner;
                    synchronized (registry) {
                        owner = (wz0) registry.get(drawable);
                    }
                    if (owner == null) {
                        onReleased.a(null);
                        return;
                    }
                    yz0.b.execute(new ri0(18, owner, onReleased));
                    return;
                }
            }
            showAnimatedDrawable((AnimatedImageDrawable) drawable, transition);
            return;
        }
        super.c(drawable, transition);
    }

    @Override
    public final void f(Drawable drawable) {
        // A stored placeholder wins over the given drawable and is cleared, so it applies only
        // once.
        Drawable pending = this.placeholder;
        this.placeholder = null;
        if (pending == null) {
            pending = drawable;
        }
        super.f(pending);
    }

    @Override
    public final void i(Drawable drawable) {
        super.i(drawable);
        com.dylanvann.fastimage.k view = this.imageView;
        hg1 current = view.y;
        // A different drawable replacing the tracked hg1 stops it, calls b() on it and clears y;
        // re-setting the same drawable leaves it running.
        if (current != null && current != drawable) {
            current.stop();
            view.y.b();
            view.y = null;
        }
        Drawable currentAnimated = view.z;
        // The tracked AnimatedImageDrawable is only forgotten here, not stopped.
        if (currentAnimated != null && currentAnimated != drawable) {
            view.z = null;
        }
    }

    @Override
    public final void j(Object resource) {
        // A resource that is not a Drawable throws ClassCastException.
        i((Drawable) resource);
    }

    public final void showAnimatedDrawable(AnimatedImageDrawable avd, ye4 transition) {
        com.dylanvann.fastimage.k view = this.imageView;
        view.d(avd);
        // Stopped before the base class shows it and recorded as z; under o it is stopped once
        // more after showing.
        avd.stop();
        super.c(avd, transition);
        view.z = avd;
        if (view.o) {
            avd.stop();
        }
    }

    @Override
    public final void onStart() {
        com.dylanvann.fastimage.k view = this.imageView;
        // Nothing starts while o is set.
        if (view.o) {
            return;
        }
        // If the view still displays the tracked hg1, j01.a handles it in place of the base start.
        if (view.y != null && view.getDrawable() == view.y) {
            j01.a(view.y);
        } else {
            super.onStart();
        }
    }
}
