/*
 * Drives the app through Robolectric from MainActivity's pager down to the reading screen,
 * checking category lists, the intents each tap starts, the clipboard, sharing, favourites, store
 * links, the menu and ad timing. The helpers chain: page selects a pager page and finds its list,
 * tap clicks a row and returns the intent it started, openList builds statueslist from that
 * intent, and open builds singlestatues from a preview tap while keeping the full texts in the
 * texts field. Ad requests are counted from log messages, and time is moved only by idle on the
 * paused main looper.
 */
package myapp.status.marathistatus2016;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** What the app does, reached from MainActivity as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The four store listing addresses, in the order of GiftActivity's ids and of the w1 to w4
	 * links.
	 */
	static final String[] STORE = { "https://play.google.com/store/apps/details?id=app.unique.whatsapp",
			"https://play.google.com/store/apps/details?id=myapp.status.attitudestatus",
			"https://play.google.com/store/apps/details?id=com.statuszone.greatleaderquotes",
			"https://play.google.com/store/apps/details?id=myapp.shayari.allinoneshayari" };
	/**
	 * Built anew for each test, since JUnit creates a fresh instance per test method;
	 * setupActivity runs create, start and resume.
	 */
	MainActivity main = Robolectric.setupActivity(MainActivity.class);
	/**
	 * Set by open to the full texts the reading screen received, so tests can compare what it
	 * shows against them.
	 */
	String[] texts;

	/**
	 * Casts every adapter item to String, so it expects a string-backed adapter; an empty list
	 * gives an empty array.
	 */
	static String[] rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) adapter.getItem(i);
		}
		return rows;
	}

	ListView page(int index, Class<? extends Fragment> fragmentClass) {
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(index);
		// Runs pending main-looper tasks without moving the clock, so the fragment for the chosen
		// page is attached before the search below.
		idle(Duration.ZERO);
		// Matching by class keeps the result independent of the order in which the manager lists
		// its fragments.
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (fragmentClass.isInstance(fragment)) {
				return (ListView) fragment.getView().findViewById(R.id.lv);
			}
		}
		// Reached when no attached fragment has that class.
		throw new AssertionError("no page of " + fragmentClass);
	}

	static Intent tap(Activity activity, ListView list, int position) {
		// Returns null if the click started no activity; each call takes the next recorded intent
		// off the queue, so repeated taps read their own intents in order.
		shadowOf(list).performItemClick(position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The first Ukhana category's previews. */
	statueslist openList() {
		// Row 0 of the Ukhana page is the first category, so the list screen opens with that
		// category's texts.
		Intent intent = tap(main, page(0, Ukhana_Fragment.class), 0);
		return Robolectric.buildActivity(statueslist.class, intent).setup().get();
	}

	/** The reading screen, from the preview at row. */
	singlestatues open(int row) {
		statueslist list = openList();
		// The preview list lives under list1, unlike the lv list on the start pages.
		Intent intent = tap(list, (ListView) list.findViewById(R.id.list1), row);
		// Captured before the screen is built, so tests compare against exactly the array
		// singlestatues was handed.
		texts = intent.getStringArrayExtra("finalstatues");
		return Robolectric.buildActivity(singlestatues.class, intent).setup().get();
	}

	static void idle(Duration duration) {
		// idleFor advances the main looper's clock and runs every task due by then, which is how
		// delayed ad requests are reached.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	static String copied(singlestatues single) {
		single.findViewById(R.id.ib_copy).performClick();
		// Reads back whatever the copy button placed on the clipboard; the tests use this to learn
		// which text is showing.
		return ((ClipboardManager) single.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	static int adRequests() {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Each matching message is counted as one answered ad request, which the ad timing
			// test depends on.
			if (item.msg.startsWith("Ad not received")) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void startListsTheUkhanaCategoriesInCatidOrder() {
		// The rows must come out in exactly this order, because rows reads the adapter index by
		// index.
		assertArrayEquals(new String[] { "नवरीसाठी उखाणे", "नवरदेवासाठी उखाणे", "मजेदार उखाणे" },
				rows(page(0, Ukhana_Fragment.class)));
	}

	@Test
	public void ukhanaCategoryOpensItsTexts() {
		Intent intent = tap(main, page(0, Ukhana_Fragment.class), 1);
		// Tapping a category also records its name in the shared static tital, which later becomes
		// a favourite's title.
		assertEquals("नवरदेवासाठी उखाणे", MainActivity.tital);
		assertEquals(statueslist.class.getName(), intent.getComponent().getClassName());
		// The category's texts travel to statueslist as the Statues string-array extra.
		assertArrayEquals(new String[] {
				"आकाशात चंद्र, चंद्राभोवती तारे, राणीचे नाव घेतो, ऐका तुम्ही सारे",
				"बागेत फुलला मोगरा, सुगंध त्याचा न्यारा, राणीचे नाव घेतो, आशीर्वाद द्या सारा" },
				intent.getStringArrayExtra("Statues"));
	}

	@Test
	public void jokesCategoryOpensItsTexts() {
		// Page 1 is the Jokes page, so the pager must move there before that list exists.
		ListView jokes = page(1, jokes_Fragment.class);
		assertArrayEquals(new String[] { "नवरा बायको", "शाळेतील विनोद" }, rows(jokes));
		Intent intent = tap(main, jokes, 1);
		assertEquals("शाळेतील विनोद", MainActivity.tital);
		assertEquals(statueslist.class.getName(), intent.getComponent().getClassName());
		assertArrayEquals(new String[] {
				"गुरुजी: गृहपाठ का नाही केला? बंड्या: वीज गेली होती. गुरुजी: मग दिवसा? बंड्या: दिवसा तर शाळा असते ना!",
				"गुरुजी: सर्वात जास्त झोप कुठे येते? बंड्या: तुमच्या तासाला, गुरुजी!" },
				intent.getStringArrayExtra("Statues"));
	}

	@Test
	public void previewsShowTheFirstHalfAndOpenTheFullTexts() {
		statueslist list = openList();
		String[] texts = list.getIntent().getStringArrayExtra("Statues");
		ListView rows = (ListView) list.findViewById(R.id.list1);
		// Each preview is the first half of its text by integer division. For example, a text of
		// 41 characters gives length/2 = 20, so characters 0 to 19 are shown.
		assertArrayEquals(new String[] { texts[0].substring(0, texts[0].length() / 2),
				texts[1].substring(0, texts[1].length() / 2) }, rows(rows));

		Intent single = tap(list, rows, 1);
		assertEquals(singlestatues.class.getName(), single.getComponent().getClassName());
		// The whole array is passed on, with pos naming the tapped row, rather than only the one
		// text.
		assertArrayEquals(texts, single.getStringArrayExtra("finalstatues"));
		assertEquals(1, single.getIntExtra("pos", -1));
	}

	@Test
	public void readingOpensAtPosAndSwipesPageByPage() {
		singlestatues single = open(1);
		ViewPager pager = (ViewPager) single.findViewById(R.id.pagera);
		// The pager opens at the page given by pos, here 1.
		assertEquals(1, pager.getCurrentItem());
		// copied returns the text on the current page, so it proves which page is showing.
		assertEquals(texts[1], copied(single));
		pager.setCurrentItem(0);
		// After moving to page 0 the copied text changes too, so copying follows the current page.
		assertEquals(texts[0], copied(single));
	}

	@Test
	public void copyPutsTheVisibleTextOnTheClipboard() {
		singlestatues single = open(0);
		assertEquals(texts[0], copied(single));
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersTheVisibleText() {
		singlestatues single = open(1);
		single.findViewById(R.id.ib_share).performClick();
		// The share button starts a chooser that wraps the send intent under EXTRA_INTENT.
		Intent chooser = shadowOf(single).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text carries one line break before it and one after.
		assertEquals("\n" + texts[1] + "\n", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void favouriteIsStoredOnceAlsoAfterARestart() {
		singlestatues single = open(1);
		single.findViewById(R.id.al).performClick();
		assertEquals("Added To Favourite", ShadowToast.getTextOfLatestToast());
		// A second tap on the same text is refused instead of being stored twice.
		single.findViewById(R.id.al).performClick();
		assertEquals("Already Exist In Favourite List", ShadowToast.getTextOfLatestToast());

		// A new screen for the same text also refuses it, so the check outlives the first screen.
		singlestatues again = open(1);
		again.findViewById(R.id.al).performClick();
		assertEquals("Already Exist In Favourite List", ShadowToast.getTextOfLatestToast());
		// A second helper on the same database file reads what was stored, and exactly one row
		// must exist.
		Cursor cur = new DataBaseHelper(single).getReadableDatabase()
				.rawQuery("SELECT title, sms FROM fevret", null);
		assertEquals(1, cur.getCount());
		cur.moveToFirst();
		// The title is the name of openList's category, row 0, and not the text itself.
		assertEquals("नवरीसाठी उखाणे", cur.getString(0));
		assertEquals(texts[1], cur.getString(1));
		cur.close();
	}

	@Test
	public void storeLinksOpenTheirListings() {
		singlestatues single = open(0);
		// Clicking links w1 to w4 in turn must open STORE entries 0 to 3.
		int[] links = { R.id.w1, R.id.w2, R.id.w3, R.id.w4 };
		for (int i = 0; i < links.length; i++) {
			single.findViewById(links[i]).performClick();
			Intent view = shadowOf(single).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(STORE[i], view.getDataString());
		}
	}

	@Test
	public void menuIsTitledAndItsIconOpensGiftActivity() {
		// Both screens must carry the same action bar title and menu icon.
		Activity[] screens = { openList(), open(0) };
		for (Activity screen : screens) {
			// trim lets the title carry surrounding spaces.
			assertEquals("Marathi Collection", screen.getActionBar().getTitle().toString().trim());
			shadowOf(screen).clickMenuItem(R.id.iconcut);
			assertEquals(GiftActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void giftActivityOpensTheFourListings() {
		statueslist list = openList();
		shadowOf(list).clickMenuItem(R.id.iconcut);
		GiftActivity gift = Robolectric.buildActivity(GiftActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		// The array is sized from the adapter, so it must hold exactly STORE's four entries for
		// assertArrayEquals to pass.
		String[] opened = new String[gift.getListAdapter().getCount()];
		for (int i = 0; i < opened.length; i++) {
			opened[i] = tap(gift, gift.getListView(), i).getDataString();
		}
		assertArrayEquals(STORE, opened);
	}

	@Test
	public void adsAreAskedAfterTheirDelayAndBackCloses() {
		statueslist list = openList();
		// No request by 900 ms and one by 1000 ms, so the list screen asks for its ad at one
		// second.
		idle(Duration.ofMillis(900));
		assertEquals(0, adRequests());
		idle(Duration.ofMillis(100));
		assertEquals(1, adRequests());
		list.onBackPressed();
		// Back finishes the screen at once.
		assertTrue(list.isFinishing());

		singlestatues single = open(0); // through a new statueslist, whose ad comes at 1 s
		idle(Duration.ofMillis(1000));
		// The count reaches 2 at 1000 ms and 3 at 2000 ms with no action from the test.
		assertEquals(2, adRequests());
		idle(Duration.ofMillis(1000));
		assertEquals(3, adRequests());
		copied(single);
		idle(Duration.ofMillis(500));
		// Copying leads to a further request within 500 ms.
		assertEquals(4, adRequests());
		single.findViewById(R.id.ib_share).performClick();
		idle(Duration.ofMillis(1));
		// Sharing leads to a request within 1 ms, that is, with no real delay.
		assertEquals(5, adRequests());
		// Sharing leaves the screen open, and only back finishes it.
		assertFalse(single.isFinishing());
		single.onBackPressed();
		assertTrue(single.isFinishing());
	}
}
