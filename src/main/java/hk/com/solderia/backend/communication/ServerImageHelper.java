/*
 * Builds image sources for a student's avatar, either a bundled placeholder or a photo on the
 * server.
 */
package hk.com.solderia.backend.communication;

import android.content.*;

import hk.com.solderia.backend.data.*;

public final class ServerImageHelper {

    private ServerImageHelper() {
    }

    public static int getPlaceholderImage(ParentStudentRecord student, int boyRes, int girlRes) {
        // Only "F" picks the girl image. Any other value, null included, gets the boy image.
        return "F".equals(student.getGender()) ? girlRes : boyRes;
    }

    public static String getStudentImageURL(Context context, AbstractCenterRecord center, ParentStudentRecord student, int placeholderRes) {
        if (student.getImage() == null) {
            // This yields an android.resource URI that points at the placeholder drawable inside
            // this app's package.
            return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + placeholderRes;
        }
        // With center key "c1" and image "a.jpg", the result is base URL + "centers/c1/a.jpg".
        return BackendServerHttpCommunicationService.getBaseUrl(context) + "centers/" + center.getCenterKey() + "/" + student.getImage();
    }
}
