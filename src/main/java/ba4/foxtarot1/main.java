/*
 * Builds the activity's views in code: a frame layout as the content view, holding one 300 by 200
 * pixel text view that a t8textsize object then fits. onCreate creates the BA context first,
 * because the fitter is initialized with it.
 */
package ba4.foxtarot1;

import anywheresoftware.b4a.BA;

/** The app's start: shows one label and fits its text to it. */
public class main extends android.app.Activity {
public anywheresoftware.b4a.keywords.Common __c = null;
public BA activityBA = null;
public android.widget.FrameLayout _activity = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public ba4.foxtarot1.t8textsize _textsize = null;
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
activityBA = new BA(this, this);
try {
// A null bundle means a fresh start, so the sub gets true only then and false when the activity is
// recreated.
_activity_create(savedInstanceState == null);
} catch (Exception e) {
// onCreate cannot throw checked exceptions, so any failure from the sub is rethrown unchecked.
throw new RuntimeException(e);
}
}
public String  _activity_create(boolean _firsttime) throws Exception{
_activity = new android.widget.FrameLayout(this);
setContentView(_activity);
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.setObject(new android.widget.TextView(this));
_label1.getObject().setText("Fit the text to the label");
// The label gets its size in layout params and is added before the fit, which runs before any
// layout pass.
_activity.addView(_label1.getObject(), new android.widget.FrameLayout.LayoutParams(300, 200));
_textsize = new ba4.foxtarot1.t8textsize();
_textsize._initialize(activityBA);
// True is a static constant, so reading it through the null __c field does not throw.
_textsize._fittext(_label1.getObject(), __c.True);
return "";
}
}
