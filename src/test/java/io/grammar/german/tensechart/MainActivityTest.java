/*
 * Robolectric tests for MainActivity, the tense menu. Eight buttons each fill the shared list with
 * one sentence array, and a sentence tap opens a panel with its answer and one rule in English and
 * Bengali. Back presses walk from answer to list to menu, then open a close dialog. Leaving a list
 * asks for an interstitial, which the ad stubs load and display after one main-looper turn, and a
 * one-minute gap limits how often that happens. The last test checks the resources themselves:
 * every answer must name a valid rule index.
 */
package io.grammar.german.tensechart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * BUTTONS, SENTENCES and ANSWERS are parallel, so index i of each belongs to the same tense.
     * Reordering one without the others breaks every loop below.
     */
    private static final int[] BUTTONS = {R.id.button8, R.id.button16, R.id.button15, R.id.button14,
            R.id.button9, R.id.button6, R.id.button13, R.id.button11};
    private static final int[] SENTENCES = {R.array.present_indefinite, R.array.past_indefinite,
            R.array.futureIndefinite, R.array.past_perfect, R.array.present_perfect_continuous,
            R.array.present_continuous, R.array.past_Continuous, R.array.present_perfect};
    private static final int[] ANSWERS = {R.array.present_indefinite_answer, R.array.past_indefinite_answer,
            R.array.futureIndefinite_answer, R.array.past_perfect_answer,
            R.array.present_perfect_continuous_answer, R.array.present_continuous_answer,
            R.array.past_Continuous_answer, R.array.present_perfect_answer};

    private MainActivity activity;
    private Resources res;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        res = activity.getResources();
        // Runs whatever startup posted to the main looper, so each test begins with that work
        // done.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void menuShowsItsButtonsTheLinkAndTheBanner() {
        int[] ids = {R.id.button8, R.id.button16, R.id.button15, R.id.button14, R.id.button9, R.id.button6,
                R.id.button13, R.id.button12, R.id.button11, R.id.button10, R.id.txtv1};
        Rect[] rects = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            rects[i] = new Rect();
            assertTrue(view(ids[i]).getGlobalVisibleRect(rects[i]));
            for (int j = 0; j < i; j++) {
                // Each rect is checked against all earlier ones, so the eleven views must be
                // pairwise disjoint, which takes 55 checks in all.
                assertFalse(Rect.intersects(rects[i], rects[j]));
            }
        }
        LinearLayout container = (LinearLayout) view(R.id.linearLayout);
        // The banner container must hold exactly the AdView, and its stub text Ad shows that
        // loadAd was called.
        assertEquals(1, container.getChildCount());
        assertEquals("Ad", ((AdView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void eachTenseButtonListsItsSentences() {
        for (int i = 0; i < BUTTONS.length; i++) {
            view(BUTTONS[i]).performClick();
            ListView list = (ListView) view(R.id.list);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, view(R.id.lay1).getVisibility());
            String[] sentences = res.getStringArray(SENTENCES[i]);
            assertEquals(sentences.length, list.getAdapter().getCount());
            for (int row = 0; row < sentences.length; row++) {
                assertEquals(sentences[row], list.getAdapter().getItem(row));
            }
            // Back returns to the menu, so each pass starts from the same state as the first.
            activity.onBackPressed();
        }
    }

    @Test
    public void sentenceTapShowsAnswerAndBothRules() {
        view(R.id.button14).performClick();
        ListView list = (ListView) view(R.id.list);
        list.performItemClick(null, 1, 1);
        // Answers are stored as text*rule. For an entry like text*4, answer[0] is the text and
        // rule 4 picks row 4 of both rule arrays.
        String[] answer = res.getStringArray(R.array.past_perfect_answer)[1].split("\\*");
        int rule = Integer.parseInt(answer[1]);
        assertEquals(View.VISIBLE, view(R.id.lay3).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(res.getStringArray(R.array.past_perfect)[1], text(R.id.questionTxt));
        assertEquals(answer[0], text(R.id.answerTxt));
        assertEquals(res.getStringArray(R.array.rull_in_english)[rule], text(R.id.textView6));
        assertEquals(res.getStringArray(R.array.rull_in_bengali)[rule], text(R.id.textView7));
    }

    @Test
    public void backGoesSentenceListMenuAndShowsOneInterstitialAMinute() {
        view(R.id.button8).performClick();
        ((ListView) view(R.id.list)).performItemClick(null, 0, 0);
        activity.onBackPressed();
        assertEquals(View.VISIBLE, view(R.id.list).getVisibility());
        assertEquals(View.GONE, view(R.id.lay3).getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, view(R.id.lay1).getVisibility());
        assertEquals(View.GONE, view(R.id.list).getVisibility());
        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
        // The stubs post onAdLoaded, so the display log only appears after this idle; exactly one
        // entry means one interstitial was shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAdActivity").stream()
                .filter(log -> log.msg.equals("Interstitial ad displayed.")).count());

        // A second return within the minute shows no Loading toast, so the count stays the same.
        int toasts = ShadowToast.shownToastCount();
        view(R.id.button8).performClick();
        activity.onBackPressed();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Idling 61 seconds passes the one-minute gap and lets delayed work show its toast; the
        // next return then asks for an ad again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Thanks For supporting", ShadowToast.getTextOfLatestToast());
        view(R.id.button8).performClick();
        activity.onBackPressed();
        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnMenuOpensCloseDialogThatCancelAndCrossDismiss() {
        view(R.id.button8).performClick();
        // Entering and leaving a list first makes the following back presses start on the menu.
        activity.onBackPressed();
        int[] dismissers = {R.id.btnn_cancle, R.id.cancel_image_wrong6};
        for (int id : dismissers) {
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // isShown is true only if the close button and all its parents are visible.
            assertTrue(dialog.findViewById(R.id.btnn_close).isShown());
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void unwrittenTensesSayWorkingOnIt() {
        for (int id : new int[]{R.id.button12, R.id.button10}) {
            // Reset on each pass so the check sees only this button's toast.
            ShadowToast.reset();
            view(id).performClick();
            assertEquals("working on it.........", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, view(R.id.lay1).getVisibility());
        }
    }

    @Test
    public void linkOpensVerbFormsAndFinishes() {
        view(R.id.txtv1).performClick();
        assertEquals(Main2Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyAnswerPointsAtARuleInBothLanguages() {
        // Both rule arrays must match in length so one index picks a rule in each language.
        int rules = res.getStringArray(R.array.rull_in_english).length;
        assertEquals(rules, res.getStringArray(R.array.rull_in_bengali).length);
        for (int i = 0; i < ANSWERS.length; i++) {
            String[] answers = res.getStringArray(ANSWERS[i]);
            assertEquals(res.getStringArray(SENTENCES[i]).length, answers.length);
            for (String answer : answers) {
                // Both * and , act as separators, so exactly two parts means one * and no comma in
                // the text. Because split drops trailing empty strings, text* alone gives one part
                // and fails.
                String[] parts = answer.replace("*", ",").split(",");
                assertEquals(answer, 2, parts.length);
                int rule = Integer.parseInt(parts[1]);
                assertTrue(answer, rule >= 0 && rule < rules);
            }
        }
    }
}
