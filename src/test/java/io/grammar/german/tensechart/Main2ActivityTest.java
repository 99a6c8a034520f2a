/*
 * Robolectric tests that drive Main2Activity through its own views. Before every test a fresh
 * activity is built and resumed. The byn1 and btn2 buttons each fill the shared list_of ListView
 * from three string arrays, and a verb row tap opens a dialog of five forms. Back presses walk
 * from the list panel to the lays2 panel and then to MainActivity. Rows are compared against the
 * resource arrays themselves, so the tests hold for any text the arrays contain as long as their
 * lengths line up.
 */
package io.grammar.german.tensechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private Main2Activity activity;
    private Resources res;
    private ListView list;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the layout is inflated and findViewById works
        // in every test.
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        res = activity.getResources();
        list = activity.findViewById(R.id.list_of);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list shows the three arrays side by side, a row each. */
    private void assertRows(int... arrays) {
        // Only the first three ids are read, and the first array sets the row count. The other two
        // arrays must be at least that long, or the loop throws an index error.
        String[][] columns = new String[3][];
        for (int c = 0; c < 3; c++) {
            columns[c] = res.getStringArray(arrays[c]);
        }
        assertEquals(columns[0].length, list.getAdapter().getCount());
        for (int row = 0; row < columns[0].length; row++) {
            // Passing null as convertView asks the adapter for a new row each time, so no recycled
            // view can hide a wrong value.
            View view = list.getAdapter().getView(row, null, list);
            assertEquals(columns[0][row], text(view, R.id.verb1));
            assertEquals(columns[1][row], text(view, R.id.verb2));
            assertEquals(columns[2][row], text(view, R.id.verb3));
        }
    }

    @Test
    public void verbRowOpensItsFiveForms() {
        activity.findViewById(R.id.byn1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lays1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lays2).getVisibility());
        assertRows(R.array.verb_array_1, R.array.verb_array_2, R.array.verb_array_3);

        // Position 3 is the fourth row. The dialog must then show index 3 of all five verb arrays,
        // two of which never appear in the list.
        list.performItemClick(null, 3, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int[] forms = {R.id.c1, R.id.c2, R.id.c3, R.id.cs, R.id.cing};
        int[] arrays = {R.array.verb_array_1, R.array.verb_array_2, R.array.verb_array_3,
                R.array.verb_array_4, R.array.verb_array_5};
        for (int i = 0; i < forms.length; i++) {
            assertEquals(res.getStringArray(arrays[i])[3], text(dialog.getWindow().getDecorView(), forms[i]));
        }
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adjectiveRowsShowThreeDegreesAndOpenNothing() {
        activity.findViewById(R.id.btn2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lays1).getVisibility());
        assertRows(R.array.positive_array, R.array.comparative_array, R.array.superlative_array);
        list.performItemClick(null, 1, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void openingAndTheAdButtonAskForAnInterstitial() {
        // Runs the work posted to the main looper during startup, so the toast it causes can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Loading1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        activity.findViewById(R.id.btn3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Loading1", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backGoesListPanelThenMenu() {
        activity.findViewById(R.id.byn1).performClick();
        // The first back only swaps lays1 for lays2; the second starts MainActivity and finishes.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.lays1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lays2).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
