/* Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout): only the members this app calls, written from the app's callers. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

/**
 * Holds an activity's swipe-back switch. There is no swipe gesture, so the delegate is never
 * called back.
 */
public class BGASwipeBackHelper {

    /** What the activity answers to the swipe-back layout. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Delegate mDelegate;
    private boolean mSwipeBackEnable = true;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Called once from Application.onCreate; the views listed would be ones a swipe must not
     * start on. Nothing to set up here.
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    public boolean isSwipeBackEnable() {
        return mSwipeBackEnable && mDelegate.isSupportSwipeBack();
    }
}
