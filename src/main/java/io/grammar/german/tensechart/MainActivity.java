/*
 * Drives a tense-practice screen with three views: a menu of tense buttons (lay1), a list of
 * sentences for one tense, and a detail panel (lay3) showing a chosen sentence with its answer and
 * two rule texts. Each load_* method swaps in a pair of parallel string arrays and shows the list,
 * and a list click splits the matching answer entry into answer text and a rule index. The
 * backpress field records which view is showing, and onBackPressed steps back one level, asks
 * before exiting from the menu, and may request an interstitial ad when leaving a list.
 * adCooldown, set when an ad loads and cleared by a one-minute timer, gates those requests.
 */
package io.grammar.german.tensechart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.sdk.AppLovinAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {

    //-------- declaration of diffrent button and label
    private ListView list;
    private Button zero, one, two, three, four, five, six, seven;
    private Button eight, nine;
    private ConstraintLayout lay1, lay3;
    /**
     * question receives the listed sentence and answer the text before the marker, while the two
     * rule views show entries picked by the parsed rule index.
     */
    private TextView txtlay, question, answer, english_rule, bengali_rule;
    private Dialog epicdialog_close;

    private ImageView cancel_image_wrong6;
    private TextView txt_dialog1_wrong6;
    private TextView txt_dialog2_wrong6;
    private Button btnn;
    private Button btnn_cancle;
    private Button button_close;
    private TextView txtv1;

    /**
     * ruleIndex is parsed from the selected answer entry, adCooldown is 1 while an interstitial's
     * one-minute pause runs, and adTimerFinished is set by time2 and reset by list clicks.
     */
    private int ruleIndex=0,adCooldown=0,adTimerFinished=0;

    private AppLovinAd loadedAd;
    private AdView adView;
    private InterstitialAd interstitialAds;

    //-- declaration of all the array and string
    private String[] question_string;
    private String[] answer_string;
    private String[] bengali_rule_string;
    private String[] english_rule_string;


    /**
     * After any load_* call, adapter_for_amit holds the answer entries and adapter_for_amit2 the
     * listed sentences; neither is rebuilt by the click handler, which only reads them by
     * position.
     */
    private ArrayAdapter<String> adapter_for_amit;
    private ArrayAdapter<String> adapter_for_amit2;
    private ArrayAdapter<String> adapter_for_amit3;
    private ArrayAdapter<String> adapter_for_englishRule;
    private ArrayAdapter<String> adapter_for_bengaliRule;

    /**
     * Backs adapter_for_amit3, so clearing and refilling this list changes what that adapter's
     * getItem returns.
     */
    private ArrayList<String> array_for_amit3=new ArrayList<String>();
    /**
     * Holds the last selected answer entry after its "*" has been turned into ",".
     */
    private String string_for_grammaer1="";
    private String string_for_grammaer2="";
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * 0 means the menu is showing, 1 the list and 2 the detail panel; as an int field it starts at
     * 0.
     */
    private int backpress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        list = findViewById(R.id.list);
        zero = findViewById(R.id.button8);
        one = findViewById(R.id.button16);
        two = findViewById(R.id.button15);
        three = findViewById(R.id.button14);
        four = findViewById(R.id.button9);
        five = findViewById(R.id.button6);
        six = findViewById(R.id.button13);
        seven = findViewById(R.id.button12);
        eight = findViewById(R.id.button11);
        nine = findViewById(R.id.button10);

        lay1 = findViewById(R.id.lay1);
        txtlay = findViewById(R.id.txtlay);
        question=findViewById(R.id.questionTxt);
        answer=findViewById(R.id.answerTxt);
        lay3=findViewById(R.id.lay3);
        english_rule = findViewById(R.id.textView6);
        bengali_rule = findViewById(R.id.textView7);
        txtv1=findViewById(R.id.txtv1);



        // One Dialog is kept and refilled each time the exit prompt is shown.
        epicdialog_close=new Dialog(this);

        // These starting arrays are replaced by whichever load_* method runs first.
        question_string=getResources().getStringArray(R.array.futureIndefinite);
        answer_string=getResources().getStringArray(R.array.futureIndefinite_answer);
        bengali_rule_string=getResources().getStringArray(R.array.rull_in_bengali);
        english_rule_string=getResources().getStringArray(R.array.rull_in_english);

        // Here adapter_for_amit wraps questions and adapter_for_amit2 answers, the reverse of the
        // load_* methods; the list gets no adapter until a load_* call replaces both, so this
        // pairing never reaches the click handler.
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, question_string);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, answer_string);
        adapter_for_amit3 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay,array_for_amit3);
        adapter_for_englishRule=new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay,english_rule_string);
        adapter_for_bengaliRule=new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay,bengali_rule_string);

        // The banner is created and loaded once per activity instance and released in onDestroy.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.linearLayout);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();

        // Made without a listener so the destroy calls in intastital_ads and onDestroy always have
        // an object to act on.
        interstitialAds = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");


        txtv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting Main2Activity closes this screen instead of keeping it
                // beneath the new one.
                open_another_screen();
                finish();
            }
        });



        // Each button loads one tense through its load_* method; seven and nine only show a toast.
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               load_present_indefinite();
            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                load_past_indefinite();
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                load_future_indefinite();
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                load_past_perfect();
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                load_present_perfect_continuous();
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                load_present_continuous();
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                load_past_continuous();
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(MainActivity.this,"working on it.........",Toast.LENGTH_SHORT).show();

            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               load_present_perfect();
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this,"working on it.........",Toast.LENGTH_SHORT).show();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // Cleared first so pieces from the previous click cannot shift the indexes read
              // below.
              array_for_amit3.clear();
              // For example an entry "text*4" becomes "text,4" and splits into ["text", "4"], so
              // answer shows "text" and ruleIndex becomes 4, selecting the fifth English and
              // Bengali rule.
              string_for_grammaer1=adapter_for_amit.getItem(position).replace("*",",");
              // Any comma already in the answer text also splits here, so an entry must hold no
              // comma before the marker or the rule number moves away from index 1.
              array_for_amit3.addAll(Arrays.asList(string_for_grammaer1.split(",")));
              question.setText(adapter_for_amit2.getItem(position));
              answer.setText(adapter_for_amit3.getItem(0));
              // The second piece must parse as an integer that lies within both rule arrays.
              ruleIndex=Integer.parseInt(adapter_for_amit3.getItem(1));
              english_rule.setText(adapter_for_englishRule.getItem(ruleIndex));
              bengali_rule.setText(adapter_for_bengaliRule.getItem(ruleIndex));
              // Switching to the detail panel with backpress 2 makes the next back press return to
              // the list.
              list.setVisibility(View.GONE);
              lay3.setVisibility(View.VISIBLE);
              backpress=2;
              // Clears the flag that time2 sets after ten seconds.
              if(adTimerFinished==1){
              adTimerFinished=0;

              }


            }
        });

    }

    /**
     * Loads one tense's sentence array and its _answer array, which must be equal in length and
     * order because list positions index both, then hides the menu, shows the list and marks
     * backpress 1.
     */
    public void load_present_indefinite(){
        question_string=getResources().getStringArray(R.array.present_indefinite);
        answer_string=getResources().getStringArray(R.array.present_indefinite_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, question_string);
        // This adapter is never attached to a view; the click handler reads the answer entry from
        // it at the clicked position.
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answer_string);
        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);
        backpress=1;
    }
    /**
     * Same steps as load_present_indefinite, with the past indefinite arrays.
     */
    public void load_past_indefinite(){
        question_string=getResources().getStringArray(R.array.past_indefinite);
        answer_string=getResources().getStringArray(R.array.past_indefinite_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, question_string);
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answer_string);
        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);
        backpress=1;
    }
    /**
     * Same steps, with the future indefinite arrays that onCreate also loads at start.
     */
    public void load_future_indefinite(){
        question_string=getResources().getStringArray(R.array.futureIndefinite);
        answer_string=getResources().getStringArray(R.array.futureIndefinite_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, question_string);
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answer_string);
        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);
        backpress=1;
    }
    /**
     * Same steps, with the past perfect arrays.
     */
    public void load_past_perfect(){
        question_string=getResources().getStringArray(R.array.past_perfect);
        answer_string=getResources().getStringArray(R.array.past_perfect_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, question_string);
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answer_string);
        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);
        backpress=1;
    }
    /**
     * Same steps, with the present perfect continuous arrays.
     */
    public void load_present_perfect_continuous(){
        question_string=getResources().getStringArray(R.array.present_perfect_continuous);
        answer_string=getResources().getStringArray(R.array.present_perfect_continuous_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, question_string);
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answer_string);
        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);
        backpress=1;
    }
    /**
     * Same steps, with the present continuous arrays.
     */
    public void load_present_continuous(){
        question_string=getResources().getStringArray(R.array.present_continuous);
        answer_string=getResources().getStringArray(R.array.present_continuous_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, question_string);
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answer_string);
        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);
        backpress=1;
    }
    /**
     * Same steps, with the past continuous arrays.
     */
    public void load_past_continuous(){
        question_string=getResources().getStringArray(R.array.past_Continuous);
        answer_string=getResources().getStringArray(R.array.past_Continuous_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, question_string);
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answer_string);
        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);
        backpress=1;
    }
    /**
     * Same steps, with the present perfect arrays.
     */
    public void load_present_perfect(){
        question_string=getResources().getStringArray(R.array.present_perfect);
        answer_string=getResources().getStringArray(R.array.present_perfect_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, question_string);
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, answer_string);
        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);
        backpress=1;
    }

    @Override
    public void onBackPressed() {
        // These two lines run on every back press; case 2 then reverses them to go back to the
        // list.
        lay1.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        switch (backpress){
            // From the menu, back does not leave the app but shows the exit prompt.
            case 0:
            dialogs_close();
            break;
            // Leaving a list returns to the menu and may request an interstitial ad.
            case 1:
                lay3.setVisibility(View.GONE);
                lay1.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                backpress=0;
                // The cooldown starts only when an ad loads, not when it is requested, so back
                // presses before a load completes each start a new request, and intastital_ads
                // destroys the pending one.
                if(adCooldown==0){
                    intastital_ads();
                    // intastital_ads must run first, because it replaces the field with a fresh ad
                    // that carries the listener.
                    interstitialAds.loadAd();
                }
            break;

            // From the detail panel, back returns to the list and marks backpress 1.
            case 2:
                lay3.setVisibility(View.GONE);
                lay1.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                backpress=1;
                break;
        }

    }

    /**
     * setContentView inflates the dialog layout again on each call, so its views are looked up and
     * their listeners attached anew every time.
     */
    public void dialogs_close(){
        epicdialog_close.setContentView(R.layout.custom_dialog_close_app);

        cancel_image_wrong6=epicdialog_close.findViewById(R.id.cancel_image_wrong6);
        txt_dialog1_wrong6=epicdialog_close.findViewById(R.id.txt_dialog1_wrong6);
        txt_dialog2_wrong6=epicdialog_close.findViewById(R.id.txt_dialog2_wrong6);
        btnn_cancle=epicdialog_close.findViewById(R.id.btnn_cancle);
        button_close=epicdialog_close.findViewById(R.id.btnn_close);

        // A transparent window background leaves only the custom layout's own drawing visible
        // around its edges.
        epicdialog_close.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicdialog_close.show();
        btnn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the prompt and leaves backpress at 0, so the next back press
                // shows it again.
                epicdialog_close.cancel();
            }
        });
        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // System.exit ends the whole process at once instead of finishing the activity.
                System.exit(0);
            }
        });
        cancel_image_wrong6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicdialog_close.cancel();
            }
        });

    }

    /**
     * Builds a new interstitial with a listener that shows the ad as soon as it loads; the caller
     * starts the load.
     */
    public void intastital_ads(){
        Toast.makeText(MainActivity.this, "Loading", Toast.LENGTH_SHORT).show();
        // The previous ad object is destroyed and a new one made on every request, replacing the
        // field. loadAd is therefore called on the one that carries the listener.
        interstitialAds.destroy();
        interstitialAds = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

// Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // No cooldown is set on failure, so the next back press from a list requests again.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad that loaded, not a newer one held in the field
                ((InterstitialAd) ad).show();
                // Blocks further requests until the timer below clears the flag.
                adCooldown=1;
                time();


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAds.setAdListener(interstitialAdListener);

    }
    /**
     * Starts a one-minute countdown whose finish clears adCooldown, so another interstitial may be
     * requested on the next exit from a list.
     */
    public void time(){
        // Runs 60000 ms in total with 1000 ms ticks that are ignored; only onFinish acts.
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {

            }


            public void onFinish() {
                adCooldown=0;
                Toast.makeText(MainActivity.this, "Thanks For supporting", Toast.LENGTH_SHORT).show();

            }

        }.start();
    }
    /**
     * Releases the banner and whichever interstitial the field holds now; earlier ones were
     * destroyed when intastital_ads replaced them.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        interstitialAds.destroy();
        super.onDestroy();
    }
    /**
     * Starts Main2Activity; the click handler that calls this then finishes the current activity.
     */
    public void open_another_screen(){

        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
    }
    /**
     * Ten-second countdown that sets adTimerFinished to 1; a later list click resets it to 0.
     */
    public void time2(){
        new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                adTimerFinished=1;

            }

        }.start();
    }
}
