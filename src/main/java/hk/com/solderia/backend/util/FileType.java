/*
 * Lists ways to pick or capture a photo or video, each turned into the intent that starts it.
 */
package hk.com.solderia.backend.util;

import android.content.Intent;
import android.provider.MediaStore;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum FileType {
    Camera(MediaStore.ACTION_IMAGE_CAPTURE, null),
    Gallery(Intent.ACTION_GET_CONTENT, "image/*"),
    CameraVideo(MediaStore.ACTION_VIDEO_CAPTURE, null),
    VideoGallery(Intent.ACTION_GET_CONTENT, "video/*");

    public interface IFileType {

        /**
         * Lets a screen say which pick options it allows.
         */
        boolean isAllow(FileType fileType);

    }

    private final String action;

    private final String mimeType;

    public Intent getIntent() {
        Intent intent = new Intent(action);
        // Capture intents take no MIME type; gallery picks are narrowed to images or videos.
        return mimeType == null ? intent : intent.setType(mimeType);
    }
}
