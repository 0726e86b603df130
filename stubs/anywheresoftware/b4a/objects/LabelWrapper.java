// Stands in for the B4A runtime library (class LabelWrapper), which no registry serves.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Width and height come from the layout params, so they are known before the first layout. */
public class LabelWrapper extends AbsObjectWrapper<TextView> {
    public String getText() { return getObject().getText().toString(); }
    public int getWidth() { return getObject().getLayoutParams().width; }
    public int getHeight() { return getObject().getLayoutParams().height; }
    public void setTextSize(float size) { getObject().setTextSize(size); }
    public Typeface getTypeface() { return getObject().getTypeface(); }

    /** In sp, the unit that setTextSize takes. */
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }
}
