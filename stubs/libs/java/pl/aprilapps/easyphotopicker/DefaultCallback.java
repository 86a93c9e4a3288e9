// Stand-in for com.github.jkwiecien:EasyImage 3.x (JitPack only, not served here): DefaultCallback, told how a pick ended.
package pl.aprilapps.easyphotopicker;

import androidx.annotation.NonNull;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(@NonNull MediaFile[] imageFiles, @NonNull MediaSource source);

    public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
    }

    public void onCanceled(@NonNull MediaSource source) {
    }
}
