/*
 * Sizes the text of Android labels to fit their bounds. Each method sets a text size, measures the
 * resulting height, line count or pixel width, and adjusts the size, either one unit at a time or
 * by halving a step in a binary search. All the fitting methods share the instance fields _step,
 * _heightvalue and _linecount and the helper objects, so calls on one instance must not overlap.
 * _initialize must run first, because class_globals is what creates those helpers.
 */
package ba4.foxtarot1;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class t8textsize extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; the first instance loads it from the class and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance; repeated calls only rerun class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ba4.foxtarot1.t8textsize");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either way the fields are reset and the helpers are created.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", t8textsize.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public float _targetwidth = 0f;
public float _measuredwidth = 0f;
public float _maxwidthratio = 0f;
public float _widthratio = 0f;
/**
 * Size change applied on each pass: 1 for linear growth, halved on every pass of the binary
 * searches.
 */
public float _step = 0f;
public float _heightvalue = 0f;
public float _linespacingmultiplier = 0f;
public int _linecount = 0;
public anywheresoftware.b4j.object.JavaObject _linecounter = null;
public anywheresoftware.b4j.object.JavaObject _paint = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _textbounds = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
public ba4.foxtarot1.main _main = null;
public ba4.foxtarot1.httputils2service _httpservice = null;
public String  _class_globals() throws Exception{
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_targetwidth = 0f;
_measuredwidth = 0f;
_maxwidthratio = 0f;
_widthratio = 0f;
_step = 0f;
_heightvalue = 0f;
_linespacingmultiplier = 0f;
_linecount = 0;
_linecounter = new anywheresoftware.b4j.object.JavaObject();
_paint = new anywheresoftware.b4j.object.JavaObject();
_textbounds = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
return "";
}
/**
 * Reads getLineCount through the shared _linecounter, so _label must be an object that has that
 * method, such as a TextView.
 */
public int  _countlines(Object _label) throws Exception{
_linecounter.setObject(_label);
return (int) (BA.ObjectToNumber(_linecounter.RunMethod("getLineCount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
/**
 * Height that the label's text needs at its current size and width, as measured by StringUtils.
 */
public float  _measureheight(anywheresoftware.b4a.objects.LabelWrapper _l) throws Exception{
return _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_l.getText()));
}
/**
 * Builds a new Paint at _maxfontsize with the given typeface and takes the tight bounds of the
 * whole text. _textbounds and _paint are overwritten on every call.
 */
public float  _measurewidth(anywheresoftware.b4a.objects.LabelWrapper _label,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface,float _maxfontsize) throws Exception{
_textbounds.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_paint.InitializeNewInstance("android.graphics.Paint",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_paint.RunMethod("setTextSize",new Object[]{(Object)(_maxfontsize)});
_paint.RunMethod("setTypeface",new Object[]{(Object)(_typeface.getObject())});
_paint.RunMethod("getTextBounds",new Object[]{(Object)(_label.getText()),(Object)(0),(Object)(_label.getText().length()),(Object)(_textbounds.getObject())});
// walk from the label to its display metrics
_reflector.Target = _label.getObject();
_reflector.Target = _reflector.GetContext(ba);
_reflector.Target = _reflector.RunMethod("getResources");
_reflector.Target = _reflector.RunMethod("getDisplayMetrics");
// text bounds width scaled by the display's horizontal dpi
return (float) (((_textbounds.getRight()-_textbounds.getLeft())*BA.ObjectToNumber(_reflector.GetField("xdpi")))/(double)160);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Leaves the label alone only when the text already fits and _onlyshrink is false. Otherwise it
 * restarts at size 72, grows the size and then refines it.
 */
public String  _fittext(Object _label,boolean _onlyshrink) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _maxheight = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_label));
_heightvalue = _measureheight(_l);
if ((_heightvalue<=_l.getHeight()) && _onlyshrink==__c.False)
 {
 }else {
_l.setTextSize((float) (72));
_step = (float) (1);
_maxheight = 0;
_maxheight = _l.getHeight();
_heightvalue = _measureheight(_l);
// grow until the text fills the label height
while ((_heightvalue<_maxheight)) {
_l.setTextSize((float) (_l.getTextSize()+_step));
_heightvalue = _measureheight(_l);
_linecount = _countlines(_l.getObject());
 }
;
// then refine the size by halving the step
_step = _l.getTextSize();
_heightvalue = _measureheight(_l);
// The first step equals the whole size, so the first correction moves by half of it, e.g. 80 goes
// to 40 if the text overflows. The loop also keeps running past a 0.5 step while the text is too
// tall.
while ((_step>0.5 || _heightvalue>_l.getHeight())) {
_step = (float) (_step/(double)2);
if (_heightvalue>_l.getHeight()) { 
_l.setTextSize((float) (_l.getTextSize()-_step));
 }else {
_l.setTextSize((float) (_l.getTextSize()+_step));
 };
_heightvalue = _measureheight(_l);
 }
;
 };
return "";
}
/**
 * Binary search from size 72 that lowers the size while the text is too tall or uses more than
 * _numberoflines lines, and raises it otherwise.
 */
public String  _fittexttolines(Object _label,int _numberoflines) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_label));
_l.setTextSize((float) (72));
_step = _l.getTextSize();
_heightvalue = _measureheight(_l);
_linecount = _countlines(_l.getObject());
// Steps run 36, 18, 9, 4.5, 2.25, 1.125, 0.5625, 0.28125. The search ends at the first step not
// above 0.5 that leaves the text within both limits.
while ((_step>0.5 || _linecount>_numberoflines || _heightvalue>_l.getHeight())) {
_step = (float) (_step/(double)2);
if ((_heightvalue>_l.getHeight()) || _linecount>_numberoflines) { 
_l.setTextSize((float) (_l.getTextSize()-_step));
 }else {
_l.setTextSize((float) (_l.getTextSize()+_step));
 };
_heightvalue = _measureheight(_l);
_linecount = _countlines(_l.getObject());
 }
;
return "";
}
/**
 * Passes the shared _linespacingmultiplier field as the multiplier and _spacing as the extra
 * spacing to TextView.setLineSpacing.
 */
public String  _applylinespacing(Object _label,float _spacing) throws Exception{
_linecounter.setObject(_label);
_linecounter.RunMethod("setLineSpacing",new Object[]{(Object)(_linespacingmultiplier),(Object)(_spacing)});
return "";
}
/**
 * Fits text that is already on one line so that its width ratio stays within a bound derived from
 * _count and _length. Text that wraps is handed to SingleLineFitText instead.
 */
public String  _fittextinbox(Object _label,int _count,int _length) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_label));
if ((_countlines(_label)>1)) { 
// The call is queued through CallSubDelayed3 with _onlyshrink true, so it runs later through
// callSub; this method then does nothing more.
__c.CallSubDelayed3(ba,this,"SingleLineFitText",_label,(Object)(__c.True));
 }else {
_targetwidth = _measurewidth(_l,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), _l.getTypeface()),(float) (_length));
// _maxwidthratio holds the width measured at _length divided by _count, and the loop uses it as
// the upper bound for _widthratio.
_maxwidthratio = (float) (_targetwidth/(double)_count);
_l.setTextSize((float) (72));
_step = _l.getTextSize();
_measuredwidth = _measurewidth(_l,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), _l.getTypeface()),_l.getTextSize());
// Measured text width as a fraction of the label's width, compared against _maxwidthratio on each
// pass.
_widthratio = (float) (_measuredwidth/(double)_l.getWidth());
_heightvalue = _measureheight(_l);
_linecount = _countlines(_l.getObject());
// binary search for a single-line size that fits both the height and the width ratio
while ((_step>0.5 || _linecount>1 || _heightvalue>_l.getHeight() || _widthratio>_maxwidthratio)) {
_step = (float) (_step/(double)2);
// Any violation of width, height or line count shrinks the size; only when all three hold does it
// grow.
if ((_widthratio>_maxwidthratio) || (_heightvalue>_l.getHeight()) || _linecount>1) { 
_l.setTextSize((float) (_l.getTextSize()-_step));
 }else {
_l.setTextSize((float) (_l.getTextSize()+_step));
 };
_measuredwidth = _measurewidth(_l,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), _l.getTypeface()),_l.getTextSize());
_widthratio = (float) (_measuredwidth/(double)_l.getWidth());
_heightvalue = _measureheight(_l);
_linecount = _countlines(_l.getObject());
 }
;
 };
return "";
}
/**
 * Returns at once when the text is on one line and _onlyshrink is false. Otherwise it starts at
 * size 10 and grows by 1 until the text reaches 80% of the label height.
 */
public String  _singlelinefittext(Object _label,boolean _onlyshrink) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _maxheight = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_label));
if ((_countlines(_label)==1) && _onlyshrink==__c.False) {
return "";
 };
_l.setTextSize((float) (10));
_maxheight = 0;
_maxheight = _l.getHeight();
_heightvalue = _measureheight(_l);
_linecount = _countlines(_l.getObject());
_step = (float) (1);
// With a label height of 0 the condition is false at once, so the size stays 10 unless the
// step-back below applies.
while ((_heightvalue<0.8*_maxheight)) {
_l.setTextSize((float) (_l.getTextSize()+_step));
_heightvalue = _measureheight(_l);
_linecount = _countlines(_l.getObject());
 }
;
// The size steps back by one when the text passes 90% of the height or wraps onto a second line.
if (_heightvalue>0.90*_maxheight || _linecount>1) {
_l.setTextSize((float) (_l.getTextSize()-_step));
_heightvalue = _measureheight(_l);
_linecount = _countlines(_l.getObject());
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before the call so the called method can read it.
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "SINGLELINEFITTEXT") ? _singlelinefittext(args[0], ((Boolean) args[1]).booleanValue())
        : BA.SubDelegator.SubNotFound;
}
}
