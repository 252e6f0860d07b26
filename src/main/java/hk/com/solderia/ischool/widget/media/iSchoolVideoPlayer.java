package hk.com.solderia.ischool.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the full-screen viewer.
 */
public class iSchoolVideoPlayer extends VideoView {

    public iSchoolVideoPlayer(Context context) {
        super(context);
    }

    public iSchoolVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
