package hk.com.solderia.backend.util;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * The kinds of attachment a message can carry, each with the system action that captures or picks
 * it.
 */
public enum FileType {
    Camera(MediaStore.ACTION_IMAGE_CAPTURE, null),
    Gallery(Intent.ACTION_GET_CONTENT, "image/*"),
    CameraVideo(MediaStore.ACTION_VIDEO_CAPTURE, null),
    VideoGallery(Intent.ACTION_GET_CONTENT, "video/*");

    @FunctionalInterface
    public interface IFileType {

        boolean isAllow(FileType fileType);

    }

    private final String action;

    private final String mimeType;

    FileType(String action, String mimeType) {
        this.action = action;
        this.mimeType = mimeType;
    }

    public Intent getIntent() {
        final Intent intent = new Intent(action);
        return mimeType == null ? intent : intent.setType(mimeType);
    }
}
