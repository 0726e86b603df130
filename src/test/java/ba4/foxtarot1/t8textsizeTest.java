/*
 * Robolectric tests of the t8textsize subs, each run on a fresh main activity whose own fitter is
 * reused. The label helper adds a text view of a given pixel size to main's frame and idles the
 * looper, and assertFits measures its text through _measureheight against that pixel height. The
 * tests take 14 as the size a new label starts with, so an equal size means a sub left it
 * unchanged.
 */
package ba4.foxtarot1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class t8textsizeTest {
    static final String LONG = "The quick brown fox jumps over the lazy dog again and again";
    main app;
    t8textsize ts;

    /**
     * By the time setup returns, main has already fitted its own label and initialized the fitter,
     * so ts needs no further setup.
     */
    @Before
    public void start() {
        app = Robolectric.buildActivity(main.class).setup().get();
        ts = app._textsize;
    }

    /** A label of the given size shown in main and laid out. */
    TextView label(String text, int width, int height) {
        TextView label = new TextView(app);
        label.setText(text);
        app._activity.addView(label, new FrameLayout.LayoutParams(width, height));
        // Idling the main looper lets the new view be measured and laid out before a sub reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return label;
    }

    LabelWrapper wrap(TextView label) {
        // _measureheight takes a LabelWrapper, so the bare text view is placed into a new wrapper.
        return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), label);
    }

    float height(TextView label) throws Exception {
        return ts._measureheight(wrap(label));
    }

    void assertFits(TextView label) throws Exception {
        // The limit is the height in the layout params: a 200 by 20 label passes only if its text
        // measures at most 20.
        assertTrue(height(label) <= label.getLayoutParams().height);
    }

    @Test
    public void startFillsTheLabel() throws Exception {
        assertFits(app._label1.getObject());
        // LabelWrapper reports sp, so this checks that main's fit moved the size away from 14.
        assertNotEquals(14f, app._label1.getTextSize(), 0.01f);
    }

    @Test
    public void fitTextShrinksAnOverflowingTextAndLeavesAFittingOne() throws Exception {
        TextView label = label(LONG, 200, 20);
        ts._fittext(label, false);
        assertFits(label);
        // The long text cannot fit in 20 pixels at the start size, so the fit must shrink it.
        assertTrue(label.getTextSize() < 14);
        TextView fits = label("Hi", 300, 200);
        ts._fittext(fits, false);
        // Short text in a large label keeps 14, so with false the fit does not grow it.
        assertEquals(14, fits.getTextSize(), 0);
    }

    @Test
    public void fitTextToLines() throws Exception {
        TextView label = label(LONG, 200, 60);
        // Only the height is checked here, not that the text ends on two lines.
        ts._fittexttolines(label, 2);
        assertFits(label);
    }

    @Test
    public void fitTextInBoxFitsOneLineNowAndAWrappingLabelLater() throws Exception {
        TextView line = label("Box", 300, 100);
        ts._fittextinbox(line, 1, 72);
        assertFits(line);
        TextView wraps = label(LONG, 100, 200);
        ts._fittextinbox(wraps, 1, 72);
        // Right after the call the wrapping label is still unchanged.
        assertEquals(14, wraps.getTextSize(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The size changes only once the looper idles, so for this label the fit runs from a
        // message posted to the main looper.
        assertNotEquals(14, wraps.getTextSize(), 0);
    }

    @Test
    public void singleLineFitTextGrowsToTheLabelHeightOrLeavesAFittingLine() throws Exception {
        TextView label = label("Hi", 300, 100);
        ts._singlelinefittext(label, false);
        // With false a short line that already fits keeps its size.
        assertEquals(14, label.getTextSize(), 0);
        ts._singlelinefittext(label, true);
        // With true, "Hi" grows until its height lands between 70 and 90 pixels in the 100 pixel
        // label.
        assertTrue(height(label) <= 90 && height(label) > 70);
        TextView line = label("Hi", 300, 16);
        line.setTextSize(10);
        shadowOf(Looper.getMainLooper()).idle();
        ts._singlelinefittext(line, true);
        // setTextSize takes sp while getTextSize reports pixels, and the two match here, so a 10
        // sp line that fits 16 pixels stays at 10 even with true.
        assertEquals(10, line.getTextSize(), 0);
    }

    @Test
    public void callSubRunsSingleLineFitTextByNameInAnyCase() throws Exception {
        TextView label = label("Hi", 300, 100);
        ts.callSub("singlelinefittext", null, new Object[] {label, true});
        assertNotEquals(14, label.getTextSize(), 0);
        // For a name it does not run, callSub returns the shared SubNotFound marker, so the check
        // is by identity.
        assertSame(BA.SubDelegator.SubNotFound, ts.callSub("FitText", null, new Object[] {label, true}));
    }

    @Test
    public void applyLineSpacing() throws Exception {
        TextView label = label(LONG, 100, 100);
        ts._applylinespacing(label, 1.5f);
        assertEquals(1.5f, label.getLineSpacingMultiplier(), 0);
    }

    @Test
    public void measurements() throws Exception {
        TextView label = label(LONG, 100, 100);
        TypefaceWrapper typeface = new TypefaceWrapper();
        // The typeface wrapper holds no Typeface, and only the order of the widths at 20 and 40 is
        // checked.
        assertTrue(ts._measurewidth(wrap(label), typeface, 20) < ts._measurewidth(wrap(label), typeface, 40));
        // The long text wraps within 100 pixels.
        assertTrue(ts._countlines(label) > 1);
        float longer = height(label);
        label.setText("Hi");
        assertTrue(height(label) < longer);
    }
}
