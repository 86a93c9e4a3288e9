// Stand-in for com.github.jkwiecien:EasyImage 3.x (JitPack only, not served here): EasyImage. openChooser starts a system chooser
// over the gallery (or documents) with a camera capture offered beside it; the camera writes to a
// file in the cache folder, shared through the app's FileProvider ("<package>.fileProvider").
// handleActivityResult copies each picked item into that folder and hands the files on.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyImage {
    static final int REQ_SOURCE_CHOOSER = 34961;

    private final Context context;
    private final String chooserTitle;
    private final ChooserType chooserType;
    private final String folderName;
    private final boolean allowMultiple;
    private File cameraFile;
    private Uri cameraUri;

    private EasyImage(Builder b) {
        context = b.context;
        chooserTitle = b.chooserTitle;
        chooserType = b.chooserType;
        folderName = b.folderName;
        allowMultiple = b.allowMultiple;
    }

    /**
     * Only the chooser is offered; EasyImage's direct camera, gallery and document openers, and
     * the Fragment overloads, are absent here.
     */
    public void openChooser(@NonNull Activity activity) {
        Intent pick = chooserType == ChooserType.CAMERA_AND_GALLERY
                ? new Intent(Intent.ACTION_PICK).setType("image/*")
                : new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        Intent chooser = Intent.createChooser(pick, chooserTitle);
        try {
            cameraFile = newFile(".jpg");
            cameraUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", cameraFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        } catch (IOException | IllegalArgumentException e) {
            cameraFile = null;
            cameraUri = null;
        }
        activity.startActivityForResult(chooser, REQ_SOURCE_CHOOSER);
    }

    /**
     * Only an Activity result is handled here; the camera part of the chooser is judged by whether
     * its file got any bytes.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data,
                                     @NonNull Activity activity, @NonNull DefaultCallback callbacks) {
        if (requestCode != REQ_SOURCE_CHOOSER) return;
        if (resultCode != Activity.RESULT_OK) {
            removeEmptyCameraFile();
            callbacks.onCanceled(MediaSource.CHOOSER);
            return;
        }
        List<Uri> picked = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        if (picked.isEmpty()) {
            if (cameraFile != null && cameraFile.length() > 0) {
                callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(cameraUri, cameraFile)}, MediaSource.CAMERA_IMAGE);
            } else {
                removeEmptyCameraFile();
                callbacks.onImagePickerError(new IOException("No picture was taken or picked"), MediaSource.CAMERA_IMAGE);
            }
            return;
        }
        removeEmptyCameraFile();
        MediaSource source = chooserType == ChooserType.CAMERA_AND_GALLERY ? MediaSource.GALLERY : MediaSource.DOCUMENTS;
        try {
            MediaFile[] files = new MediaFile[picked.size()];
            for (int i = 0; i < files.length; i++) files[i] = new MediaFile(picked.get(i), copyToFolder(activity, picked.get(i)));
            callbacks.onMediaFilesPicked(files, source);
        } catch (IOException e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    private File copyToFolder(Context c, Uri uri) throws IOException {
        File out = newFile(".jpg");
        try (InputStream in = c.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        }
        return out;
    }

    private File newFile(String suffix) throws IOException {
        File dir = new File(context.getCacheDir(), folderName);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        return File.createTempFile("ei_" + System.currentTimeMillis(), suffix, dir);
    }

    private void removeEmptyCameraFile() {
        if (cameraFile != null && cameraFile.length() == 0) cameraFile.delete();
    }

    public static final class Builder {
        private final Context context;
        private String chooserTitle = "";
        private ChooserType chooserType = ChooserType.CAMERA_AND_DOCUMENTS;
        private String folderName = "EasyImage";
        private boolean allowMultiple;

        public Builder(@NonNull Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setChooserTitle(@NonNull String title) { chooserTitle = title; return this; }
        public Builder setChooserType(@NonNull ChooserType type) { chooserType = type; return this; }
        public Builder setFolderName(@NonNull String name) { folderName = name; return this; }
        public Builder allowMultiple(boolean allow) { allowMultiple = allow; return this; }

        /** Only the app's own folder is used here; copies to the public gallery are not made. */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) { return this; }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
