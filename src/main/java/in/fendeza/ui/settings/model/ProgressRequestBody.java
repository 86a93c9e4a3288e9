/*
 * Streams a file into an OkHttp request in 2048-byte chunks. After each chunk it posts the running
 * percentage to an ImageUploadCallback on the main looper. contentLength reports the file size up
 * front. An IOException from reading or writing is posted to onError and then rethrown, so the
 * call itself still fails.
 */
package in.fendeza.ui.settings.model;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Multipart body for a file upload that reports the percentage sent on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ImageUploadCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ImageUploadCallback {
        void onProgressUpdate(int percentage);

        void onError(String message);
    }

    public ProgressRequestBody(File file, String contentType, ImageUploadCallback callback) {
        this.file = file;
        this.contentType = contentType;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Multiplies before dividing so the long arithmetic keeps its precision: 1024 of
                // 4096 bytes gives 100*1024/4096 = 25. A zero total yields 100 instead of a
                // division by zero.
                final int percentage = total == 0 ? 100 : (int) (100 * uploaded / total);
                // Each chunk queues its own update, so the callback sees every step in order on
                // the main thread.
                handler.post(() -> callback.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            final String message = e.getMessage();
            handler.post(() -> callback.onError(message));
            // Rethrown after the error callback is queued, so OkHttp still sees the upload as
            // failed.
            throw e;
        }
    }
}
