/*
 * Shows a full-screen pager of 604 page images and starts at a page chosen from the launching
 * intent: a bookmarked page, the first page of a guz, or the first page of a sura. Page swipes and
 * taps write the current pager position, sura and guz into the fields newPageNumber, newSura and
 * newGuz. The options menu and the long-press dialog read those fields to bookmark, annotate,
 * share or copy the page. Bookmarks are rows in a Bookmarks table of the private "Raltanix"
 * database, and each helper reopens that database and closes it again. A header overlay, ll1Pager,
 * is shown and slid away by Runnables posted on the view and the handler.
 */
package com.rentania;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.raltanix.utils.RaltanixUtils;
import com.raltanix.utils.ReaderViewPagerTransformer;
import com.raltanix.utils.SuraAyat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * The activity registers itself as a click listener, but its onClick is empty; page taps are
 * handled by listeners set in the adapter.
 */
public class RaltanixSlidePager1 extends Activity implements View.OnClickListener {
	/**
	 * Flips between 0 and 1 on each page tap. At 0 a tap shows the overlay and schedules it to
	 * hide; at 1 a tap cancels the pending hide.
	 */
	int checkClick = 0;
	boolean isClicked = false;
	String suraName;
	/**
	 * Set from the "suraNumber" extra in sura mode, or looked up from the sura name in bookmark
	 * mode.
	 */
	public static int suraNumber = 0;
	/**
	 * Indexed by pager position; filled in initVars.
	 */
	int[] suraImages;
	ViewPager viewPager;
	PagerAdapter adapter;
	String bookmarkPageNumber;
	TextView tvsuraHeader;
	/**
	 * Reassigned and closed by every database helper, so it never stays open between calls.
	 */
	static SQLiteDatabase sqlDB;
	TextView tvPageNumber;
	Runnable delay;
	final Handler handler = new Handler();
	/**
	 * The header overlay that carries the sura name, guz name and page number labels.
	 */
	public static RelativeLayout ll1Pager;
	Runnable fastClick;
	Runnable hideElement;
	int progress = 0;
	String intentGuzName;
	String intentGuzNumber;
	TextView tvGuzName;
	/**
	 * The zero-based pager position of the page on screen, not the printed page number. Bookmarks,
	 * notes, sharing and copying all key on this value.
	 */
	int newPageNumber = 0;
	Typeface islamic;
	Typeface andalus;
	LayoutInflater slideInflater;
	PopupWindow suraPopup;
	/**
	 * The sura and guz names for newPageNumber. They are refreshed on page change, on tap and at
	 * start-up.
	 */
	String newSura;
	String newGuz;
	View slideView;
	String guzName;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * Menu cases that end in break fall through to the final return true. Unknown IDs go to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case R.id.item1:
			Toast.makeText(this, "التفسير", Toast.LENGTH_SHORT).show();
			intent = new Intent(RaltanixSlidePager1.this, TafseerSura.class);
			// The sura of the page on screen, whatever mode the pager was launched in.
			intent.putExtra("sura", newSura);
			startActivity(intent);
			return true;
		case R.id.item2:

			
			Toast.makeText(this, "علامة", Toast.LENGTH_SHORT).show();
			// toggle the bookmark of the current page
			if (checkBookmark(newPageNumber)) {
				Toast toast = Toast.makeText(RaltanixSlidePager1.this,
						"Page deleted from the bookmarks", 2000);
				toast.show();
				deleteRecord(newPageNumber);
			} else {
				insertNote(newSura, newPageNumber);
				Toast toast = Toast.makeText(RaltanixSlidePager1.this,
						"Page Bookmarked", 2000);
				toast.show();
			}
			break;
		case R.id.item3:

			// Logs the one-based form of the position.
			Log.i("Image Number", (newPageNumber + 1) + "");
			// For example, position 0 gives |1 - 603| = 602, position 602 gives 0 and position 603
			// gives 1.
			int suraPageNumber = Math.abs((newPageNumber + 1) - 603);
			String state = Environment.getExternalStorageState();
			// The MediaStore path runs only when external storage is mounted. Otherwise control
			// goes to the private-file branch below.
			if (state.equals(Environment.MEDIA_MOUNTED)) {

				File filesPath = new File(Environment.getExternalStorageDirectory()+File.separator+"RaltanixImages"
						+ File.separator + "a" + suraPageNumber + ".pkm");

				String newImage = Environment.getExternalStorageDirectory()
						+ File.separator + "a" + (newPageNumber + 1) + ".pkm";

				File newImageFile = new File(newImage);
				if (!newImageFile.exists()) {
					newImageFile.mkdir();
				}
				
				// The display name uses position + 1, so position 0 becomes a1.png.
				ContentValues values = new ContentValues(2);
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
				values.put(MediaStore.Images.Media.DISPLAY_NAME, "a"+(newPageNumber+1)+".png");
	

				// With 604 entries in suraImages, decodeResource here reads the same raw image
				// that the pager shows at this position.
				ContentResolver theContent = getContentResolver();
				// Position n shows page 604 - n, whose image is R.raw.p(604 - n).
				String imageName = "p" + (604 - newPageNumber);
				 int imgId = getResources().getIdentifier(imageName, "raw",getPackageName()); 
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),imgId); 
				// insert returns the content URI of the new media row. That URI is handed to
				// writePng together with the resolver and the decoded bitmap.
				Uri imageUri = theContent.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
				RaltanixUtils.writePng(theContent, imageUri, bitmap);
				
				
				// The clip carries the content URI rather than the pixels. An app that pastes it
				// reads the image back through a content resolver.
				ClipData theClip = ClipData.newUri(getContentResolver(),"Image", imageUri);
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
				clipboard.setPrimaryClip(theClip);

			} else {


			// Removes any earlier private file a(n+1).pkm, then writes the lines read from the
			// connection into a new private file with the same name.
			try {
				File pageFile = new File(getFilesDir().getAbsolutePath() + "/a"+(newPageNumber+1)+".pkm");
				
				if (pageFile.exists()) {
					pageFile.delete();
				} 
				URL url = new URL(getFilesDir().getAbsolutePath());
				URLConnection conn = url.openConnection();
				conn.setUseCaches(false);
				conn.connect();
				InputStreamReader isr = new InputStreamReader(conn
						.getInputStream());
				BufferedReader br = new BufferedReader(isr);

				FileOutputStream fos = openFileOutput("a" + (newPageNumber+1) + ".pkm",
						MODE_PRIVATE);
				String buffer;
				while (true) {
					// readLine strips line terminators, so the lines are written back to back.
					// getBytes encodes them with the platform default charset.
					if ((buffer = br.readLine()) != null)
						fos.write(buffer.getBytes());
					else {
						fos.close();
						br.close();
						isr.close();
						break;
					}
				}
			} catch (IOException e) {
				// The break leaves the switch, so the success toast is skipped and
				// onOptionsItemSelected returns true.
				Toast.makeText(RaltanixSlidePager1.this, "فشل النسخ", Toast.LENGTH_LONG).show();
				break;
			}
			}
			Toast toast = Toast.makeText(RaltanixSlidePager1.this,
					"تم النسخ بنجاح", 3000);
			toast.show();
			
			// The activity closes after a copy on either branch; a failed copy stays on the page.
			finish();
			break;
		case R.id.item4: 
			
			// Opens the supplication screen with no extras.
			intent = new Intent(RaltanixSlidePager1.this, DuaaKhatmAlRaltanix.class);
			startActivity(intent);
			  break;
		case R.id.item5: 
			// NoteSura receives the pager position as an int under "pageNumber", not the printed
			// page number.
			intent = new Intent(RaltanixSlidePager1.this, NoteSura.class);
			intent.putExtra("pageNumber",newPageNumber);
			intent.putExtra("suraName", newSura);
			startActivity(intent);
			 break;
		case R.id.item6:
			
			

				// Builds an android.resource URI for raw/p(604 - n), the same image the pager
				// shows at position n. For example, position 0 shares raw/p604.
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("image/*");
				String newImage = "android.resource://" + getPackageName() + "/raw/p" + (604 - newPageNumber);

		        Uri uri = Uri.parse(newImage);

				share.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(share, "Select an action"));
				  break;
		// Any item not handled above is passed to the default Activity handling.
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so these two
		// calls must stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RaltanixUtils qutils = new RaltanixUtils();
		qutils.hideSoftKeyboard();
		// initVars looks up views in this layout, so it can run only after this call.
		setContentView(R.layout.raltanix_slide_pager);
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
		// The static handle opened here only creates the table and is closed; each helper reopens
		// "Raltanix" and closes it when done.
		sqlDB = openOrCreateDatabase("Raltanix", MODE_PRIVATE,
				null);
		// IF NOT EXISTS makes this safe to run on every launch. The table holds an autoincrement
		// _id, the sura name and the pager position in PageNumber.
		String createQuery = "CREATE TABLE IF NOT EXISTS Bookmarks (_id integer PRIMARY KEY autoincrement,"
				+ "SuraName VARCHAR,PageNumber INT(5));";

		sqlDB.execSQL(createQuery);
		sqlDB.close();
		// Builds the pager, picks the start page and wires the overlay and page listeners.
		initVars();

	}
	/**
	 * Empty; the activity registers no view with itself as listener in this code.
	 */
	@Override
	public void onClick(View v) {

	}
	/**
	 * The overlay Runnables created here are used by the adapter's tap listener. Pages can be
	 * tapped only after setAdapter has run, and the Runnables are assigned later in this same
	 * call, before it returns.
	 */
	private void initVars()
	{
		islamic = Typeface.createFromAsset(getAssets(),
				"fonts/islamic.ttf");
		andalus = Typeface.createFromAsset(getAssets(),
				"fonts/Andalus.ttf");
		// slideView is inflated with no parent and kept in a field. The pages themselves are
		// inflated separately in the adapter.
		slideInflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
	    slideView = slideInflater.inflate(R.layout.raltanix_slide_view, null);

		
		tvPageNumber = (TextView) findViewById(R.id.tvRaltanixSlidePagerPageNumber);
		// the new design variables
		tvsuraHeader = (TextView) findViewById(R.id.tvRaltanixSlidePagerSuraName);
		// suraName has not yet been read from the intent at this point. Each start branch below
		// sets the header again.
		tvsuraHeader.setText(suraName);
		tvsuraHeader.setTypeface(islamic);

		// the guz name initialising
		tvGuzName = (TextView) findViewById(R.id.tvRaltanixSlidePagerGuzName);
		tvGuzName.setTypeface(islamic);

		// The list runs from p604 down to p1, so position n holds R.raw.p(604 - n). Position 0 is
		// p604 and position 603 is p1, giving 604 entries in all.
		suraImages = new int[] { R.raw.p604, R.raw.p603, R.raw.p602, R.raw.p601, R.raw.p600,
				R.raw.p599, R.raw.p598, R.raw.p597, R.raw.p596, R.raw.p595, R.raw.p594, R.raw.p593,
				R.raw.p592, R.raw.p591, R.raw.p590, R.raw.p589, R.raw.p588, R.raw.p587, R.raw.p586,
				R.raw.p585, R.raw.p584, R.raw.p583, R.raw.p582, R.raw.p581, R.raw.p580, R.raw.p579,
				R.raw.p578, R.raw.p577, R.raw.p576, R.raw.p575, R.raw.p574, R.raw.p573, R.raw.p572,
				R.raw.p571, R.raw.p570, R.raw.p569, R.raw.p568, R.raw.p567, R.raw.p566, R.raw.p565,
				R.raw.p564, R.raw.p563, R.raw.p562, R.raw.p561, R.raw.p560, R.raw.p559, R.raw.p558,
				R.raw.p557, R.raw.p556, R.raw.p555, R.raw.p554, R.raw.p553, R.raw.p552, R.raw.p551,
				R.raw.p550, R.raw.p549, R.raw.p548, R.raw.p547, R.raw.p546, R.raw.p545, R.raw.p544,
				R.raw.p543, R.raw.p542, R.raw.p541, R.raw.p540, R.raw.p539, R.raw.p538, R.raw.p537,
				R.raw.p536, R.raw.p535, R.raw.p534, R.raw.p533, R.raw.p532, R.raw.p531, R.raw.p530,
				R.raw.p529, R.raw.p528, R.raw.p527, R.raw.p526, R.raw.p525, R.raw.p524, R.raw.p523,
				R.raw.p522, R.raw.p521, R.raw.p520, R.raw.p519, R.raw.p518, R.raw.p517, R.raw.p516,
				R.raw.p515, R.raw.p514, R.raw.p513, R.raw.p512, R.raw.p511, R.raw.p510, R.raw.p509,
				R.raw.p508, R.raw.p507, R.raw.p506, R.raw.p505, R.raw.p504, R.raw.p503, R.raw.p502,
				R.raw.p501, R.raw.p500, R.raw.p499, R.raw.p498, R.raw.p497, R.raw.p496, R.raw.p495,
				R.raw.p494, R.raw.p493, R.raw.p492, R.raw.p491, R.raw.p490, R.raw.p489, R.raw.p488,
				R.raw.p487, R.raw.p486, R.raw.p485, R.raw.p484, R.raw.p483, R.raw.p482, R.raw.p481,
				R.raw.p480, R.raw.p479, R.raw.p478, R.raw.p477, R.raw.p476, R.raw.p475, R.raw.p474,
				R.raw.p473, R.raw.p472, R.raw.p471, R.raw.p470, R.raw.p469, R.raw.p468, R.raw.p467,
				R.raw.p466, R.raw.p465, R.raw.p464, R.raw.p463, R.raw.p462, R.raw.p461, R.raw.p460,
				R.raw.p459, R.raw.p458, R.raw.p457, R.raw.p456, R.raw.p455, R.raw.p454, R.raw.p453,
				R.raw.p452, R.raw.p451, R.raw.p450, R.raw.p449, R.raw.p448, R.raw.p447, R.raw.p446,
				R.raw.p445, R.raw.p444, R.raw.p443, R.raw.p442, R.raw.p441, R.raw.p440, R.raw.p439,
				R.raw.p438, R.raw.p437, R.raw.p436, R.raw.p435, R.raw.p434, R.raw.p433, R.raw.p432,
				R.raw.p431, R.raw.p430, R.raw.p429, R.raw.p428, R.raw.p427, R.raw.p426, R.raw.p425,
				R.raw.p424, R.raw.p423, R.raw.p422, R.raw.p421, R.raw.p420, R.raw.p419, R.raw.p418,
				R.raw.p417, R.raw.p416, R.raw.p415, R.raw.p414, R.raw.p413, R.raw.p412, R.raw.p411,
				R.raw.p410, R.raw.p409, R.raw.p408, R.raw.p407, R.raw.p406, R.raw.p405, R.raw.p404,
				R.raw.p403, R.raw.p402, R.raw.p401, R.raw.p400, R.raw.p399, R.raw.p398, R.raw.p397,
				R.raw.p396, R.raw.p395, R.raw.p394, R.raw.p393, R.raw.p392, R.raw.p391, R.raw.p390,
				R.raw.p389, R.raw.p388, R.raw.p387, R.raw.p386, R.raw.p385, R.raw.p384, R.raw.p383,
				R.raw.p382, R.raw.p381, R.raw.p380, R.raw.p379, R.raw.p378, R.raw.p377, R.raw.p376,
				R.raw.p375, R.raw.p374, R.raw.p373, R.raw.p372, R.raw.p371, R.raw.p370, R.raw.p369,
				R.raw.p368, R.raw.p367, R.raw.p366, R.raw.p365, R.raw.p364, R.raw.p363, R.raw.p362,
				R.raw.p361, R.raw.p360, R.raw.p359, R.raw.p358, R.raw.p357, R.raw.p356, R.raw.p355,
				R.raw.p354, R.raw.p353, R.raw.p352, R.raw.p351, R.raw.p350, R.raw.p349, R.raw.p348,
				R.raw.p347, R.raw.p346, R.raw.p345, R.raw.p344, R.raw.p343, R.raw.p342, R.raw.p341,
				R.raw.p340, R.raw.p339, R.raw.p338, R.raw.p337, R.raw.p336, R.raw.p335, R.raw.p334,
				R.raw.p333, R.raw.p332, R.raw.p331, R.raw.p330, R.raw.p329, R.raw.p328, R.raw.p327,
				R.raw.p326, R.raw.p325, R.raw.p324, R.raw.p323, R.raw.p322, R.raw.p321, R.raw.p320,
				R.raw.p319, R.raw.p318, R.raw.p317, R.raw.p316, R.raw.p315, R.raw.p314, R.raw.p313,
				R.raw.p312, R.raw.p311, R.raw.p310, R.raw.p309, R.raw.p308, R.raw.p307, R.raw.p306,
				R.raw.p305, R.raw.p304, R.raw.p303, R.raw.p302, R.raw.p301, R.raw.p300, R.raw.p299,
				R.raw.p298, R.raw.p297, R.raw.p296, R.raw.p295, R.raw.p294, R.raw.p293, R.raw.p292,
				R.raw.p291, R.raw.p290, R.raw.p289, R.raw.p288, R.raw.p287, R.raw.p286, R.raw.p285,
				R.raw.p284, R.raw.p283, R.raw.p282, R.raw.p281, R.raw.p280, R.raw.p279, R.raw.p278,
				R.raw.p277, R.raw.p276, R.raw.p275, R.raw.p274, R.raw.p273, R.raw.p272, R.raw.p271,
				R.raw.p270, R.raw.p269, R.raw.p268, R.raw.p267, R.raw.p266, R.raw.p265, R.raw.p264,
				R.raw.p263, R.raw.p262, R.raw.p261, R.raw.p260, R.raw.p259, R.raw.p258, R.raw.p257,
				R.raw.p256, R.raw.p255, R.raw.p254, R.raw.p253, R.raw.p252, R.raw.p251, R.raw.p250,
				R.raw.p249, R.raw.p248, R.raw.p247, R.raw.p246, R.raw.p245, R.raw.p244, R.raw.p243,
				R.raw.p242, R.raw.p241, R.raw.p240, R.raw.p239, R.raw.p238, R.raw.p237, R.raw.p236,
				R.raw.p235, R.raw.p234, R.raw.p233, R.raw.p232, R.raw.p231, R.raw.p230, R.raw.p229,
				R.raw.p228, R.raw.p227, R.raw.p226, R.raw.p225, R.raw.p224, R.raw.p223, R.raw.p222,
				R.raw.p221, R.raw.p220, R.raw.p219, R.raw.p218, R.raw.p217, R.raw.p216, R.raw.p215,
				R.raw.p214, R.raw.p213, R.raw.p212, R.raw.p211, R.raw.p210, R.raw.p209, R.raw.p208,
				R.raw.p207, R.raw.p206, R.raw.p205, R.raw.p204, R.raw.p203, R.raw.p202, R.raw.p201,
				R.raw.p200, R.raw.p199, R.raw.p198, R.raw.p197, R.raw.p196, R.raw.p195, R.raw.p194,
				R.raw.p193, R.raw.p192, R.raw.p191, R.raw.p190, R.raw.p189, R.raw.p188, R.raw.p187,
				R.raw.p186, R.raw.p185, R.raw.p184, R.raw.p183, R.raw.p182, R.raw.p181, R.raw.p180,
				R.raw.p179, R.raw.p178, R.raw.p177, R.raw.p176, R.raw.p175, R.raw.p174, R.raw.p173,
				R.raw.p172, R.raw.p171, R.raw.p170, R.raw.p169, R.raw.p168, R.raw.p167, R.raw.p166,
				R.raw.p165, R.raw.p164, R.raw.p163, R.raw.p162, R.raw.p161, R.raw.p160, R.raw.p159,
				R.raw.p158, R.raw.p157, R.raw.p156, R.raw.p155, R.raw.p154, R.raw.p153, R.raw.p152,
				R.raw.p151, R.raw.p150, R.raw.p149, R.raw.p148, R.raw.p147, R.raw.p146, R.raw.p145,
				R.raw.p144, R.raw.p143, R.raw.p142, R.raw.p141, R.raw.p140, R.raw.p139, R.raw.p138,
				R.raw.p137, R.raw.p136, R.raw.p135, R.raw.p134, R.raw.p133, R.raw.p132, R.raw.p131,
				R.raw.p130, R.raw.p129, R.raw.p128, R.raw.p127, R.raw.p126, R.raw.p125, R.raw.p124,
				R.raw.p123, R.raw.p122, R.raw.p121, R.raw.p120, R.raw.p119, R.raw.p118, R.raw.p117,
				R.raw.p116, R.raw.p115, R.raw.p114, R.raw.p113, R.raw.p112, R.raw.p111, R.raw.p110,
				R.raw.p109, R.raw.p108, R.raw.p107, R.raw.p106, R.raw.p105, R.raw.p104, R.raw.p103,
				R.raw.p102, R.raw.p101, R.raw.p100, R.raw.p99, R.raw.p98, R.raw.p97, R.raw.p96, R.raw.p95, R.raw.p94,
				R.raw.p93, R.raw.p92, R.raw.p91, R.raw.p90, R.raw.p89, R.raw.p88, R.raw.p87, R.raw.p86, R.raw.p85,
				R.raw.p84, R.raw.p83, R.raw.p82, R.raw.p81, R.raw.p80, R.raw.p79, R.raw.p78, R.raw.p77, R.raw.p76,
				R.raw.p75, R.raw.p74, R.raw.p73, R.raw.p72, R.raw.p71, R.raw.p70, R.raw.p69, R.raw.p68, R.raw.p67,
				R.raw.p66, R.raw.p65, R.raw.p64, R.raw.p63, R.raw.p62, R.raw.p61, R.raw.p60, R.raw.p59, R.raw.p58,
				R.raw.p57, R.raw.p56, R.raw.p55, R.raw.p54, R.raw.p53, R.raw.p52, R.raw.p51, R.raw.p50, R.raw.p49,
				R.raw.p48, R.raw.p47, R.raw.p46, R.raw.p45, R.raw.p44, R.raw.p43, R.raw.p42, R.raw.p41, R.raw.p40,
				R.raw.p39, R.raw.p38, R.raw.p37, R.raw.p36, R.raw.p35, R.raw.p34, R.raw.p33, R.raw.p32, R.raw.p31,
				R.raw.p30, R.raw.p29, R.raw.p28, R.raw.p27, R.raw.p26, R.raw.p25, R.raw.p24, R.raw.p23, R.raw.p22,
				R.raw.p21, R.raw.p20, R.raw.p19, R.raw.p18, R.raw.p17, R.raw.p16, R.raw.p15, R.raw.p14, R.raw.p13,
				R.raw.p12, R.raw.p11, R.raw.p10, R.raw.p9, R.raw.p8, R.raw.p7, R.raw.p6, R.raw.p5, R.raw.p4,
				R.raw.p3, R.raw.p2, R.raw.p1};

		viewPager = (ViewPager) findViewById(R.id.suraPager);
		// The adapter reports the length of this array as its page count.
		adapter = new RaltanixSliderPagerAdapter(this, suraImages);
		viewPager.setAdapter(adapter);
		viewPager.setPageTransformer(false, new ReaderViewPagerTransformer(ReaderViewPagerTransformer.TransformType.SLIDE_OVER));

		// this happens when activity called from the pages bookmarks
		bookmarkPageNumber = getIntent().getExtras().getString("bookmarkPageNumber");
		// check if we got anything from the intent
		if (bookmarkPageNumber != null && !bookmarkPageNumber.equals("")) {
			int suraImagePosition;
			suraName = getIntent().getExtras().getString("suraName");
			suraNumber = SuraAyat.getSurahNumber(suraName);
			tvsuraHeader.setText(suraName);
			// In bookmark mode the page label stays blank until the first page change.
			tvPageNumber.setText("");
			// Parsed as a pager position, the same kind of value insertNote stores. A non-numeric
			// string throws NumberFormatException.
			suraImagePosition = Integer.parseInt(bookmarkPageNumber);
			newPageNumber = suraImagePosition;
			newGuz = SuraAyat.getGuzName(newPageNumber);
			newSura = SuraAyat.getSuraName(newPageNumber);
			
			viewPager.setCurrentItem(suraImagePosition);
			tvGuzName.setText(SuraAyat.getGuzName(suraImagePosition));
			checkBookmark(newPageNumber);

		} else {
			intentGuzName = getIntent().getExtras().getString("guzName");
			intentGuzNumber = getIntent().getExtras().getString("guzNumber");
			int suraImagePosition;
			// check if we got anything from the intent
			if (intentGuzName != null && !intentGuzNumber.equals("")) {
				
			// get number from guz number + find the suraImagePosition
				int intGuzNumber = Integer.parseInt(intentGuzNumber);
				// getGuzPagePosition turns the guz number into the pager position where that guz
				// starts.
				newPageNumber = SuraAyat.getGuzPagePosition(intGuzNumber);
			tvGuzName.setText(intentGuzName);
				
				newSura = SuraAyat.getSuraName(newPageNumber);
				newGuz = intentGuzName;
				
				tvsuraHeader.setText(newSura);
				tvGuzName.setText(intentGuzName);
				// The label is |position - 603|; for example, position 3 shows 600.
				tvPageNumber.setText("" + (Math.abs(newPageNumber - 603)));
				viewPager.setCurrentItem(newPageNumber);
				checkBookmark(newPageNumber);
				
			} else {
				// Sura mode reads the name as a string and the number as an int. getInt yields 0
				// when "suraNumber" is absent.
				suraName = getIntent().getExtras().getString("sura");
				suraNumber = getIntent().getExtras().getInt("suraNumber");
				Log.i("Sura Name : ",suraName);
				Log.i("Sura Number : ",suraNumber+"");
				tvsuraHeader.setText(suraName);
				tvPageNumber.setText("" + (Math.abs(SuraAyat.getSuraImagePosition(suraNumber) - 603)));
				// get the image position from the Sura number
				suraImagePosition = SuraAyat.getSuraImagePosition(suraNumber);
				newPageNumber = suraImagePosition;
				newGuz = SuraAyat.getGuzName(newPageNumber);
				newSura = SuraAyat.getSuraName(newPageNumber);
			viewPager.setCurrentItem(suraImagePosition);
			tvGuzName.setText(SuraAyat.getGuzName(suraImagePosition));
			checkBookmark(newPageNumber);
			}
			
		}

		ll1Pager = (RelativeLayout) findViewById(R.id.linearLayout1);
		// Posted 5 seconds later by hideElement; its body is empty.
		delay = new Runnable() {
			public void run() {
			}
		};
		
		 // Stops any running overlay animation and leaves the overlay visible. Posted 50 ms after
		 // a second tap.
		 fastClick = new Runnable(){
			 public void run(){

				 ll1Pager.clearAnimation();
				 ll1Pager.setVisibility(View.VISIBLE); 
			 }
		 };
		 // Shows the overlay, then starts slide_down and immediately slide_up. startAnimation
		 // replaces the view's current animation, so slide_up is the one that runs, and its end
		 // listener sets the overlay to GONE.
		 hideElement = new Runnable() {

				public void run() {
					

					ll1Pager.clearAnimation();
					ll1Pager.setVisibility(View.VISIBLE);

					Animation anim = AnimationUtils.loadAnimation(RaltanixSlidePager1.this, R.anim.slide_down);
					Animation anim2 = AnimationUtils.loadAnimation(RaltanixSlidePager1.this, R.anim.slide_up);
					Animation anim3 = AnimationUtils.loadAnimation(RaltanixSlidePager1.this, R.anim.up_down_slide);
					anim2.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) {
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationEnd(Animation animation) {
							// Looks up the overlay again before hiding it and stores it back into
							// the static field.
							ll1Pager = (RelativeLayout) findViewById(R.id.linearLayout1);
							ll1Pager.setVisibility(View.GONE);
						}
					});
					handler.postDelayed(delay, 5000);
					ll1Pager.startAnimation(anim);
					ll1Pager.startAnimation(anim2);

				}
			};
// this is only done for the first time; 
ll1Pager.postDelayed(hideElement, 1000*4);
 
		// Each selection rewrites the shared page fields and the three header labels. For example,
		// i = 10 shows sura and guz for position 10 and the label 593.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int i) {
				Log.i("Page Change i :", "" + i);
				newPageNumber = i;
				newGuz = SuraAyat.getGuzName(Math.abs(newPageNumber));
				newSura = SuraAyat.getSuraName(Math.abs(newPageNumber));
				tvsuraHeader.setText(newSura);
				tvGuzName.setText(newGuz);
				tvPageNumber.setText("" + Math.abs((newPageNumber - 603)));
				checkBookmark(newPageNumber);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			
			}
		});
		}

/**
 * Offsets the current position without clamping. At position 5, getItem(-1) gives 4, and at
 * position 0 it gives -1.
 */
private int getItem(int i) {
    return viewPager.getCurrentItem() + i;
  }


	//**********************DataBases********************************//

	private void deleteRecord(int pageNumber) {
		// Deletes every row whose PageNumber equals the position. The int is concatenated into the
		// SQL, so no quoting is involved.
		sqlDB = openOrCreateDatabase("Raltanix", MODE_PRIVATE,
				null);

		String query = "DELETE FROM Bookmarks WHERE PageNumber="
				+ pageNumber + ";";
		sqlDB.execSQL(query);
		sqlDB.close();
	}

	/**
	 * Values are bound through placeholders, so a sura name containing quotes stays intact. The
	 * table has no uniqueness rule, so every call adds a new row.
	 */
	private void insertNote(String suraName, int pageNumber) {
		sqlDB = openOrCreateDatabase("Raltanix", MODE_PRIVATE,
				null);

		String query = "INSERT INTO Bookmarks (SuraName,PageNumber)" + " VALUES " + "(?,?);";

		sqlDB.execSQL(query, new Object[] { suraName, pageNumber });
		sqlDB.close();

	}
	


	/**
	 * Builds a send intent for image data. The stream URI comes from getFileStreamPath with a name
	 * built from position + 1, and the flag clears the target activity when the task is reset.
	 */
	private Intent createShareIntent() {
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	    shareIntent.setType("image/*");
	    Uri uri = Uri.fromFile(getFileStreamPath("android.resource://com.raltanix/raw/a" + (newPageNumber + 1)));
	    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
	    return shareIntent;
	}
	/**
	 * Creates the table if it is missing, then returns true if any row matches the position. The
	 * database is closed in both branches before the cursor is closed.
	 */
	private boolean checkBookmark(int pageNumber) {

		boolean status = false;
		sqlDB = openOrCreateDatabase("Raltanix", MODE_PRIVATE,
				null);
		String createQuery = "CREATE TABLE IF NOT EXISTS Bookmarks (_id integer PRIMARY KEY autoincrement,"
				+ "SuraName VARCHAR,PageNumber INT(5));";

		sqlDB.execSQL(createQuery);

		String query = "SELECT * FROM Bookmarks WHERE PageNumber="
				+ pageNumber;
		Cursor cursor = sqlDB.rawQuery(query, null);
		if (cursor.moveToNext()) {
			status = true;
			sqlDB.close();
		} else {
			status = false;
			sqlDB.close();
		}
		cursor.close();

		return status;
	}



	
	/**
	 * Supplies one page view per entry in the image ID array. Its listeners update the enclosing
	 * activity's shared page fields.
	 */
	private class RaltanixSliderPagerAdapter extends PagerAdapter {
		Context context;

		ImageView ivSura;
		int[] surasImagesIDs;

		/**
		 * The array is stored by reference, not copied.
		 */
		public RaltanixSliderPagerAdapter(Context context, int[] surasImagesIDs) {
			this.context = context;
			this.surasImagesIDs=surasImagesIDs;
		}

		@Override
		public int getCount() {
			// 604 for the array built in initVars.
			return surasImagesIDs.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the inflated root of raltanix_slide_view. That root must be a
			// RelativeLayout, or this cast and the one in destroyItem throw ClassCastException.
			return view == ((RelativeLayout) object);
		}
    /**
     * Each page is inflated with attachToRoot false, given listeners and then added to the
     * container by hand. The returned view is the key that isViewFromObject and destroyItem
     * compare.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
	    // A fresh, unattached inflation of the activity layout. The tvSura and tvGuz found in it
	    // below belong to this copy, not to the header on screen.
	    View pagerView = inflater.inflate(R.layout.raltanix_slide_pager, null);

       View view = inflater.inflate(R.layout.raltanix_slide_view, container, false);
        
        ivSura = (ImageView) view.findViewById(R.id.ivRaltanixSlideViewSura);
        // ivSura is a field, so after each call it refers to the most recently instantiated page's
        // image. getBitmapScalingFactor reads that view.
        ivSura.setImageResource(surasImagesIDs[position]);
        
        // In landscape the image is pinned to the full display width reported by getSize.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
			RelativeLayout rlSuraImage = (RelativeLayout) view.findViewById(R.id.rlSlideView);
			Display display = getWindowManager().getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			Point size = new Point();
			getWindowManager().getDefaultDisplay().getSize(size);
			int screenWidth = size.x;
			ivSura.setMinimumWidth(screenWidth);
			ivSura.setMaxWidth(screenWidth);
			
		}
        TextView tvSura = (TextView) pagerView.findViewById(R.id.tvRaltanixSlidePagerSuraName);
        TextView tvGuz = (TextView) pagerView.findViewById(R.id.tvRaltanixSlidePagerGuzName);
        
        
        // The first tap shows the overlay and schedules hideElement after 500 ms. The second tap
        // shows it, posts fastClick after 50 ms and removes pending hideElement posts from both
        // the view and the handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	
            	if (checkClick == 0) {
            		tvSura.setText("view on click listener sura page :  "+progress);
            		ll1Pager.clearAnimation();
            		ll1Pager.setVisibility(View.VISIBLE);   
            		 checkClick =1;
            		 ll1Pager.postDelayed(hideElement, 500);
            		}
            	else{
            		checkClick =0;
            		ll1Pager.setVisibility(View.VISIBLE); 
            		ll1Pager.postDelayed(fastClick, 50);
            		ll1Pager.removeCallbacks(hideElement); 
            		handler.removeCallbacks(hideElement);
            		
            		handler.removeCallbacks(null);
            	}
            	
            	// A tap also resyncs the shared fields to this page's own position, which is
            	// captured when the page is created.
            	newPageNumber = position;
            	Log.i("on Click page " , "Page number : "+position);
            	newSura = SuraAyat.getSuraName(newPageNumber);
            	newGuz = SuraAyat.getGuzName(newPageNumber);
            
            }
        });
        
        // The dialog gets the shared fields, not this page's captured position. Returning false
        // leaves the press unconsumed, so the tap listener can also run when the finger lifts.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
            	Log.i("View Long Click", "view long click with page position " + position);
                Intent i1 = new Intent(RaltanixSlidePager1.this,DialogMenu.class);
                i1.putExtra("pageNumber",newPageNumber);
                i1.putExtra("suraName", newSura);
                i1.putExtra("guzName",newGuz);
                startActivity(i1);
                return false;
            }
        });
        
        
        ((ViewPager) container).addView(view);
		
		return view;
    }

    /**
     * Removes exactly the view returned by instantiateItem for this position.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
    

    /**
     * POSITION_NONE makes notifyDataSetChanged discard and re-instantiate every page.
     */
    @Override
	  public int getItemPosition(Object object) {
	    // always recreate the pages when the data set changes
	    return PagerAdapter.POSITION_NONE;
	  }
    /**
     * Computes (display width - left margin - right margin) / bitmap width. For example, 1080 -
     * (20 + 20) over 1000 gives 1.04. ivSura's layout params must be LinearLayout params for the
     * cast to hold.
     */
    private float getBitmapScalingFactor(Bitmap bm) {
        int displayWidth = getWindowManager().getDefaultDisplay().getWidth();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivSura.getLayoutParams();

        int leftMargin = layoutParams.leftMargin;
        int rightMargin = layoutParams.rightMargin;

        // Calculate the max width in-which the image can be shown
        int maxWidthForDisplayedImage = displayWidth - (leftMargin + rightMargin);

        // Calculate the image scaling factor
        return (float) maxWidthForDisplayedImage / bm.getWidth();
    }
}


	
    
	// Fades the layout in and out, hiding it when the animation ends
	public void animateLayout(final LinearLayout layout){
		// Fades in over 1 s with deceleration, then fades out over the next 1 s with acceleration.
		// AnimationSet(false) keeps each interpolator, and the listener makes the layout visible
		// at the start and GONE at the end. setAnimation only attaches the set and does not itself
		// start it.
		layout.clearAnimation();
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(1000);

        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setStartOffset(1000);
        fadeOutAnimation.setDuration(1000);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeInAnimation);
        animation.addAnimation(fadeOutAnimation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                layout.setVisibility(View.VISIBLE);
            }
        });
        layout.setAnimation(animation);
	}

	public void anLayout(final LinearLayout layout){
        // Fades in over 1.5 s. The fade-out starts at 1 s and runs for 1.5 s, so the two overlap
        // for 0.5 s and the whole set takes 2.5 s. There is no listener, so visibility is left
        // unchanged.
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(1500);

        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setStartOffset(1000);
        fadeOutAnimation.setDuration(1500);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeInAnimation);
        animation.addAnimation(fadeOutAnimation);
        layout.setAnimation(animation);
        layout.startAnimation(animation);
	}
	private static void scaleImage(ImageView view, int boundBoxInDp)
	{
	    // Get the ImageView and its bitmap
	    Drawable drawing = view.getDrawable();
	    // The drawable must be a BitmapDrawable, or this cast throws.
	    Bitmap bitmap = ((BitmapDrawable)drawing).getBitmap();

	    // Get current dimensions

	    int width = bitmap.getWidth();
	    int height = bitmap.getHeight();

	    // Determine how much to scale: the dimension requiring less scaling is
	    // closer to the its side. This way the image always stays inside your
	    // bounding box AND either x/y axis touches it.  
	    float xScale = ((float) boundBoxInDp) / width;
	    float yScale = ((float) boundBoxInDp) / height;
	    // Taking the smaller factor keeps both sides inside the bound. With a bound of 300 and a
	    // 600x400 bitmap, xScale = 0.5 and yScale = 0.75, so 0.5 is chosen and the result is
	    // 300x200. boundBoxInDp is divided directly by pixel sizes, with no density factor applied
	    // here.
	    float scale = (xScale <= yScale) ? xScale : yScale;

	    // Create a matrix for the scaling and add the scaling data
	    Matrix matrix = new Matrix();
	    matrix.postScale(scale, scale);

	    // Create a new bitmap and convert it to a format understood by the ImageView 
	    Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	    BitmapDrawable result = new BitmapDrawable(scaledBitmap);
	    width = scaledBitmap.getWidth();
	    height = scaledBitmap.getHeight();

	    // Apply the scaled bitmap
	    view.setImageDrawable(result);

	    // Now change ImageView's dimensions to match the scaled image
	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams(); 
	    // Resizing the view to the scaled bitmap needs LinearLayout params on the view, or the
	    // cast above throws.
	    params.width = width;
	    params.height = height;
	    view.setLayoutParams(params);
	}
	// note dp to px
		private int dpToPx(int dp) {
			// Multiplies by the display density and rounds. For example, 10 dp at density 2.75
			// gives 27.5, which rounds to 28 px.
			float density = getApplicationContext().getResources().getDisplayMetrics().density;
			return Math.round(dp * density);
		}
}
