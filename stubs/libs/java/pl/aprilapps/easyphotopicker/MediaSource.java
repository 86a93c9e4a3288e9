// Stand-in for com.github.jkwiecien:EasyImage 3.x (JitPack only, not served here): MediaSource, where a picked file came from.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO, CHOOSER
}
