/*
 * Shows a fixed title and verse text, plays one bundled audio track through a single play/pause
 * button, and offers buttons that open or share the app's store page, with a banner ad at the
 * bottom. All wiring happens in onCreate: the views are looked up, click listeners attached, the
 * banner requested, the player created from a raw resource and the two strings set on their text
 * views. The play button's listener and the player's completion listener share the MediaPlayer and
 * the isPressed flag, which keeps the button icon in step with playback. onDestroy releases the
 * player.
 */
package com.ralritra.hamumanashtak;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity{
    /**
     * Both strings are assigned near the end of onCreate and only used to fill the two text views.
     */
    String title,verses;
    Button btnplay;

    TextView titleView,versesView;
    /**
     * Created once in onCreate and released in onDestroy, so it lives for exactly one activity
     * instance.
     */
    MediaPlayer mp;
    AdView mAdView1;
    ImageButton btnrate;
    ImageButton btnshare;
    /**
     * Tracks which icon to show next; it starts false to match a stopped player, flips on every
     * tap and is reset when the track ends by itself.
     */
    boolean isPressed=false;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnrate=findViewById(R.id.rate);
        btnshare=findViewById(R.id.share);
        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A device with nothing able to open the web link falls back to the store's own
                // market link.
                try {
                    // The web link is tried first, since a browser or the store app can usually
                    // handle an https URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.ashtak")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ashtak")));

                }
            }
        });

        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with a text/plain type lets any app that accepts plain text receive
                // the link.
                Intent i = new Intent(Intent.ACTION_SEND);

                i.setType("text/plain");
                // The same store link goes in both the subject and the body, so apps that read
                // only one of them still get it.
                i.putExtra(Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=com.example.ashtak");
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.ashtak");
                // Wrapping in a chooser makes the system show the list of target apps every time
                // instead of using a remembered default.
                startActivity(Intent.createChooser(i, "Share Via"));
            }
        });
        // The Mobile Ads SDK is initialized with the app ID before any ad request is made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView1=findViewById( R.id.adView1);
        // A default request with no extra targeting or test settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);
        // Every callback here is empty, so loading, failure, opening and closing of the banner
        // change nothing in the UI.
        mAdView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


            }

            @Override
            public void onAdOpened() {


            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        btnplay=findViewById(R.id.playbutton);
        titleView=findViewById(R.id.txt);
        versesView=findViewById(R.id.txt1);
        // MediaPlayer.create returns a player that is already prepared, so start can be called on
        // the first tap without a separate prepare step.
        mp= MediaPlayer.create(this,R.raw.ashtak);

        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mp.isPlaying())
                {
                    // Pausing keeps the playback position, so the next start resumes from the same
                    // point.
                    mp.pause();
                }
                else
                {
                    mp.start();
                }
                // The icon follows isPressed, which the completion listener below resets when
                // playback ends by itself.
                if (isPressed)
                {
                    btnplay.setBackgroundResource(R.drawable.icon_play_whtie);
                }
                else
                {
                    btnplay.setBackgroundResource(R.drawable.icon_pause_white);
                }

                // Trace: first tap starts playback, sees isPressed false, shows the pause icon and
                // sets true; second tap pauses, sees true, shows the play icon and sets false.
                isPressed=!isPressed;
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // After completion, calling start again plays the track from the beginning, so the
                // play icon is the right one to show.
                btnplay.setBackgroundResource(R.drawable.icon_play_whtie);
                // Resetting here means the next tap takes the false branch and shows the pause
                // icon while playback restarts.
                isPressed=false;
            }
        });


        title="संकटमोचन हनुमान अष्टक ";
        // Lines are joined with newline characters so each verse line shows on its own row; eight
        // stanzas each end with a numbered refrain marker, and the trailing newlines add blank
        // rows after the last one.
        verses="बाल समय रवि भक्षि लियो तब,\n" +
                "तीनहुं लोक भयो अंधियारों\n" +
                "ताहि सो त्रास भयो जग को,\n" +
                "यह संकट काहु सों जात  न टारो\n" +
                "देवन आनि करी विनती तब,\n" +
                "छा\u095cि दियो रवि कष्ट निवारो\n" +
                "को नहीं जानत है जग में कपि,\n" +
                "संकटमोचन नाम तिहारो,\n" +
                "–  को – १\n" +
                "बालि की त्रास कपीस बसै गिरि,\n" +
                "जात महाप्रभु पंथ निहारो\n" +
                "चौंकि महामुनि शाप दियो तब ,\n" +
                "चाहिए कौन बिचार बिचारो\n" +
                "कैद्विज रूप लिवाय महाप्रभु,\n" +
                "सो तुम दास के शोक निवारो,\n" +
                "– को – २\n" +
                "अंगद के संग लेन गए सिय,\n" +
                "खोज कपीश यह बैन उचारो\n" +
                "जीवत ना बचिहौ हम सो  जु ,\n" +
                "बिना सुधि लाये इहाँ पगु धारो\n" +
                "हेरी थके तट सिन्धु सबै तब ,\n" +
                "लाए सिया-सुधि प्राण उबारो,\n" +
                "-  को – ३\n" +
                "रावण त्रास दई सिय को तब ,\n" +
                "राक्षसि सो कही सोक निवारो\n" +
                "ताहि समय हनुमान महाप्रभु ,\n" +
                "जाए महा रजनीचर मारो\n" +
                "चाहत सीय असोक सों आगिसु ,\n" +
                "दै प्रभु मुद्रिका सोक निवारो,\n" +
                "-को – ४\n" +
                "बान लग्यो उर लछिमन के तब,\n" +
                "प्राण तजे सुत रावन मारो\n" +
                "लै गृह बैद्य सुषेन समेत,\n" +
                "तबै गिरि द्रोण सुबीर उपारो\n" +
                "आनि संजीवन हाथ दई तब,\n" +
                "लछिमन के तुम प्रान उबारो,\n" +
                "– को – ५\n" +
                "रावन युद्ध अजान कियो तब,\n" +
                "नाग कि फांस सबै सिर डारो\n" +
                "श्री रघुनाथ समेत सबै दल,\n" +
                "मोह भयो यह संकट भारो\n" +
                "आनि खगेस तबै हनुमान जु,\n" +
                "बंधन काटि सुत्रास निवारो,\n" +
                "-  को – ६\n" +
                "बंधु समेत जबै अहिरावन,\n" +
                "लै रघुनाथ पताल सिधारो\n" +
                "देवहिं पूजि भली विधि सों बलि ,\n" +
                "देउ सबै मिलि मन्त्र विचारो\n" +
                "जाये सहाए भयो तब ही ,\n" +
                "अहिरावन सैन्य समेत संहारो,\n" +
                "- को – ७\n" +
                "काज किये ब\u0921\u093c देवन के तुम ,\n" +
                "बीर महाप्रभु देखि बिचारो\n" +
                "कौन सो संकट मोर गरीब को ,\n" +
                "जो तुमसो नहिं जात है टारो\n" +
                "बेगि हरो हनुमान महाप्रभु ,\n" +
                "जो कछु संकट होए हमारो,\n" +
                "-  को – ८\n\n\n\n\n\n\n\n";

                // The text views are filled only after both strings are assigned, since they are
                // set from the fields.
                titleView.setText(title);
                versesView.setText(verses);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release frees the player's native resources; mp must not be used after this call.
        mp.release();
    }
}
