// Stand-in for Luban (top.zibin.luban, not served): compresses each image larger than the ignore size
// into a JPEG in the cache folder, on a background thread, and reports each file on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreByKb = 100;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreByKb = sizeKb;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (final String path : paths) {
                main.post(() -> listener.onStart());
                try {
                    final File result = compress(path);
                    main.post(() -> listener.onSuccess(result));
                } catch (final IOException e) {
                    main.post(() -> listener.onError(e));
                }
            }
        }, "luban").start();
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        boolean wanted = predicate == null || predicate.apply(path);
        if (!wanted || source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        // Unlike the library, this stub decodes the whole image at full size, with no downsampling
        // or EXIF rotation.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        File target = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        return target;
    }
}
