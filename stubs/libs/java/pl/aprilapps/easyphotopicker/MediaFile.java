// Stand-in for com.github.jkwiecien:EasyImage 3.x (JitPack only, not served here): MediaFile, a picked file (its Uri and the local
// copy the picker made).
package pl.aprilapps.easyphotopicker;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;

public final class MediaFile {
    private final Uri uri;
    private final File file;

    public MediaFile(@NonNull Uri uri, @NonNull File file) {
        this.uri = uri;
        this.file = file;
    }

    @NonNull public Uri getUri() { return uri; }
    @NonNull public File getFile() { return file; }
}
