// Stands in for the B4A runtime library (the keywords, class Common), which no registry serves.
package anywheresoftware.b4a.keywords;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;

    /** Calls the sub by name once the main looper runs the message posted here. */
    public static void CallSubDelayed3(BA ba, Object component, String sub, Object argument1, Object argument2) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                ((BA.SubDelegator) component).callSub(sub, null, new Object[] {argument1, argument2});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
