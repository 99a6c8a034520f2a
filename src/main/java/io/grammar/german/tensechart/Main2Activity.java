/*
 * Shows a grammar table screen with two panels: a menu panel (lays2) whose buttons pick a table,
 * and a list panel (lays1) whose rows are drawn by CustomAdapter straight from the current verb1,
 * verb2 and verb3 arrays. The verb buttons swap those arrays between verb forms and adjective
 * comparison forms, then attach a fresh adapter. In verb mode a row tap opens a dialog showing all
 * five forms at that index. Separately, AppLovin interstitial ads are requested, and a 10-second
 * CountDownTimer raises adTimerFinished, which several clicks clear and restart.
 */
package io.grammar.german.tensechart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;

public class Main2Activity extends AppCompatActivity  {


    /**
     * lays1 holds the table list and lays2 the menu; exactly one is made visible at a time by the
     * button handlers and onBackPressed.
     */
    private ConstraintLayout lays1,lays2;
    private ListView list;
    private TextView v1,v2,v3,vs,v_ing,txt_dialog1,txt_dialog2;
    private ImageView cancel_image;
    private Button button2,btn1,btn2,btn3,btn4;
    private Dialog epicdialog,epicdialog_close;
    private String[] verb1,verb2,verb3,verb_s,verb_ing;
    /**
     * Built once in onCreate from the five verb resource arrays, so the dialog always reads verb
     * forms even after btn2 has replaced the verb1..verb3 fields.
     */
    private ArrayAdapter<String> adapter_for_amit,adapter_for_amit2,adapter_for_amit3,adapter_for_amit4,
            adapter_for_amit5;
    private ArrayList<String> array_for_amit=new ArrayList<String>();
    private ArrayList<String> array_for_amit2=new ArrayList<String>();
    private ArrayList<String> array_for_amit3=new ArrayList<String>();
    private ArrayList<String> array_for_amit4=new ArrayList<String>();
    private ArrayList<String> array_for_amit5=new ArrayList<String>();

    private int selectedPosition=0;
    /**
     * 1 while the list panel is showing; onBackPressed uses it to decide between returning to the
     * menu and leaving the screen.
     */
    private int panelOpen=0;
    private AppLovinAd loadedAd;
    /**
     * 1 when the list shows verbs (btn1), 0 for the comparison table (btn2) or the initial state;
     * only 1 lets a row tap open the dialog.
     */
    private int verbMode=0;
    /**
     * Set to 1 by the timer started in time() once it finishes; the click handlers check it, clear
     * it and in some cases start a new timer.
     */
    private int adTimerFinished=0;
    private int adCooldownMillis=1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        epicdialog =new Dialog(this);
        epicdialog_close=new Dialog(this);
        btn1=findViewById(R.id.byn1);
        btn2=findViewById(R.id.btn2);
        btn3=findViewById(R.id.btn3);
        btn4=findViewById(R.id.btn4);
        lays1=findViewById(R.id.lays1);
        lays2=findViewById(R.id.lays2);

        list=findViewById(R.id.list_of);
        AppLovinSdk.initializeSdk( this );
        verb1=getResources().getStringArray(R.array.verb_array_1);
        verb2=getResources().getStringArray(R.array.verb_array_2);
        verb3=getResources().getStringArray(R.array.verb_array_3);


        verb_s=getResources().getStringArray(R.array.verb_array_4);

        verb_ing=getResources().getStringArray(R.array.verb_array_5);

        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,verb1);
        adapter_for_amit2=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,verb2);
        adapter_for_amit3=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,verb3);
        adapter_for_amit4=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,verb_s);
        adapter_for_amit5=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,verb_ing);



        // Attaching a new adapter is how the list refreshes, since CustomAdapter reads the verb
        // fields each time a row is drawn.
        list.setAdapter(new CustomAdapter());


        // The result arrives later through the listener; on success the ad is kept in loadedAd and
        // a short toast is shown, on failure only a toast.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad) { loadedAd = ad; Toast.makeText(Main2Activity.this, "Loading1", Toast.LENGTH_SHORT).show(); }
            @Override
            public void failedToReceiveAd(int errorCode)
            {
                Toast.makeText(Main2Activity.this, "Loading2", Toast.LENGTH_SHORT).show();
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading the verb arrays undoes any swap made by btn2 before the new adapter
                // reads them.
                verb1=getResources().getStringArray(R.array.verb_array_1);
                verb2=getResources().getStringArray(R.array.verb_array_2);
                verb3=getResources().getStringArray(R.array.verb_array_3);
                lays2.setVisibility(View.GONE);
                lays1.setVisibility(View.VISIBLE);
                panelOpen=1;
                verbMode=1;
                list.setAdapter(new CustomAdapter());
                // Unlike btn3, btn4 and row taps, this branch only clears the flag and does not
                // call time() again.
                if(adTimerFinished==1)
                {
                    adTimerFinished=0;

                }

            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three comparison arrays are read at the same row index, so each must be at
                // least as long as positive_array, which sets the row count.
                verb2=getResources().getStringArray(R.array.comparative_array);
                verb1=getResources().getStringArray(R.array.positive_array);
                verb3=getResources().getStringArray(R.array.superlative_array);


                lays2.setVisibility(View.GONE);
                lays1.setVisibility(View.VISIBLE);
                panelOpen=1;
                verbMode=0;
                list=findViewById(R.id.list_of);
                list.setAdapter(new CustomAdapter());
                if(adTimerFinished==1)
                {
                    adTimerFinished=0;

                }

            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAd();
                    // Example: with the flag raised 10 seconds after the last timer started, this
                    // tap clears it and time() raises it again 10 seconds later.
                    if(adTimerFinished==1)
                    {
                        adTimerFinished=0;
                        time();
                    }

            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adTimerFinished==1)
                {
                    adTimerFinished=0;
                    time();
                }

            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // only the verb list opens the detail dialog
                if(verbMode==1) {
                    verb1 = getResources().getStringArray(R.array.verb_array_1);
                    verb2 = getResources().getStringArray(R.array.verb_array_2);
                    verb3 = getResources().getStringArray(R.array.verb_array_3);
                    selectedPosition=i;
                    dialogs();
                }
                if(adTimerFinished==1)
                {
                    adTimerFinished=0;
                    time();
                }
            }
        });

        time();
    }

    /**
     * Re-inflates custom_dialog on the shared Dialog each time, then fills its five fields from
     * the five adapters at selectedPosition, so all five resource arrays must have an entry at
     * that index. The close button only cancels the dialog, leaving it reusable for the next tap.
     */
    public void dialogs(){
        epicdialog .setContentView(R.layout.custom_dialog);
        v1=epicdialog .findViewById(R.id.c1);
        v2=epicdialog .findViewById(R.id.c2);
        v3=epicdialog .findViewById(R.id.c3);
        vs=epicdialog .findViewById(R.id.cs);
        v_ing=epicdialog .findViewById(R.id.cing);

        v1.setText(adapter_for_amit.getItem(selectedPosition));
        v2.setText(adapter_for_amit2.getItem(selectedPosition));

        v3.setText(adapter_for_amit3.getItem(selectedPosition));

        vs.setText(adapter_for_amit4.getItem(selectedPosition));

        v_ing.setText(adapter_for_amit5.getItem(selectedPosition));


        button2=epicdialog .findViewById(R.id.button2);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        epicdialog .getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicdialog .show();
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epicdialog.cancel();
            }
        });
    }
    @Override
    public void onBackPressed() {
        if(panelOpen==1){
            panelOpen=0;
            lays1.setVisibility(View.GONE);
            lays2.setVisibility(View.VISIBLE);

        }
        else {
            // Starts MainActivity and finishes this one, so pressing back on the menu panel does
            // not return here.
            open_another_screen();
        }
    }

    public void open_another_screen()
    {
        Intent intent = new Intent(Main2Activity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }



    /**
     * Row count comes from verb1 alone; verb2 and verb3 are indexed with the same position, so
     * they must be at least as long. Each getView call inflates a new row rather than reusing the
     * recycled view.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return verb1.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = getLayoutInflater().inflate(R.layout.verb_layout,null);
            TextView v1=view.findViewById(R.id.verb1);
            TextView v2=view.findViewById(R.id.verb2);
            TextView v3=view.findViewById(R.id.verb3);

            v1.setText(verb1[position]);
            v2.setText(verb2[position]);
            v3.setText(verb3[position]);
            return view;

        }
    }


    /**
     * Requests another interstitial with a listener identical to the one in onCreate; each success
     * overwrites loadedAd with the newer ad.
     */
    public void loadAd()
    {

        AppLovinSdk.getInstance(this).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad) { loadedAd = ad; Toast.makeText(Main2Activity.this, "Loading1", Toast.LENGTH_SHORT).show(); }
            @Override
            public void failedToReceiveAd(int errorCode)
            {
                Toast.makeText(Main2Activity.this, "Loading2", Toast.LENGTH_SHORT).show();
            }
        });

    }
    // sets the flag again after 10 seconds
    public void  time()
    {
        // Runs for 10000 ms with a 1000 ms tick; ticks do nothing, and only completion sets the
        // flag. Each call starts an independent timer, so overlapping calls each set the flag when
        // they finish.
        new CountDownTimer(10000,1000)
        {

            public void onTick(long millisUntilFinished)
            {
            }

            public void onFinish()
            {
                adTimerFinished=1;
            }

        }.start();
    }
}
