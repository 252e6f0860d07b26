/*
 * A VideoView subclass that only passes on the XML-inflation constructor and adds no behaviour of
 * its own.
 */
package hk.com.solderia.ischool.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class iSchoolVideoPlayer extends VideoView {

    public iSchoolVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
