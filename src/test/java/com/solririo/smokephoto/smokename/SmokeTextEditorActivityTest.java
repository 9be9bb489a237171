/*
 * Robolectric tests of the text editor screen, reached by tapping the home screen's textSmoke view
 * and building whatever activity that tap started, as TestSupport.tapAndOpen does. Each test gets
 * a fresh editor from openFromHome, with its editing panel, input field and preview text cached.
 * One test checks that picking an effect swaps the overlays and that Done copies text, color and
 * font to the preview. The other checks that the back arrow and the back key only hide the panel.
 */
package com.solririo.smokephoto.smokename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solririo.smokephoto.smokename.Activities.MainActivity;
import com.solririo.smokephoto.smokename.Utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SmokeTextEditorActivityTest {

    private Activity editor;
    private View panel;
    private EditText edit;
    private TextView text;

    @Before
    public void openFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        editor = TestSupport.tapAndOpen(main, main.findViewById(R.id.textSmoke));
        panel = editor.findViewById(R.id.txt_mainLayout);
        edit = editor.findViewById(R.id.txt_edtiTxt);
        text = editor.findViewById(R.id.textView);
    }

    private void tapItem(int recyclerViewId, int position) {
        // Idling first runs the queued layout, so holders are bound; a position with no bound
        // holder gives null and the click would throw.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) editor.findViewById(recyclerViewId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void effectsReplaceTheirOverlaysAndDoneCopiesTheStyledText() {
        FrameLayout overlays = editor.findViewById(R.id.addFrameLayoutImageview);
        // The screen opens with two overlay children, and effect 1 leaves exactly one, so picking
        // an effect replaces the overlays rather than adding to them.
        assertEquals(2, overlays.getChildCount());
        tapItem(R.id.recyclerView, 1);
        assertEquals(1, overlays.getChildCount());

        editor.findViewById(R.id.iv_editor).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        edit.setText("Smoke");
        tapItem(R.id.txt_colorRecyclerView, 2);
        tapItem(R.id.txt_fontRecyclerView, 0);
        editor.findViewById(R.id.txt_done).performClick();

        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("Smoke", text.getText().toString());
        // Color item 2 must map to the same index of Constant.allColors.
        assertEquals(Color.parseColor(Constant.allColors[2]), text.getCurrentTextColor());
        // Robolectric's shadow typeface reports the asset path as the family name, which shows
        // that font item 0 loads DejaVuSans.
        assertEquals("font/DejaVuSans.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void arrowAndBackCloseOnlyThePanelAndKeepThePicture() {
        editor.findViewById(R.id.iv_editor).performClick();
        edit.setText("Discarded");
        tapItem(R.id.txt_colorRecyclerView, 2);
        editor.findViewById(R.id.txt_backArrow).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // These are the preview's values before any Done, so the typed text and color 2 were
        // dropped.
        assertEquals("Your Name", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());

        editor.findViewById(R.id.iv_editor).performClick();
        // With the panel open, back must close just the panel, without finishing the screen or
        // raising a dialog.
        editor.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(editor.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
