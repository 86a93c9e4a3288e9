// Stand-in for com.github.jkwiecien:EasyImage 3.x (JitPack only, not served here): ChooserType, the sources the chooser offers.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_DOCUMENTS, CAMERA_AND_GALLERY
}
