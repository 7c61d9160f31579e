package myapp.status.marathistatus2016;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category pages of MainActivity and the previews of statueslist, driven as a person would. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {
	MainActivity main = Robolectric.setupActivity(MainActivity.class);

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
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (fragmentClass.isInstance(fragment)) {
				return (ListView) fragment.getView().findViewById(R.id.lv);
			}
		}
		throw new AssertionError("no page of " + fragmentClass);
	}

	Intent tap(ListView list, int position) {
		shadowOf(list).performItemClick(position);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void startListsTheUkhanaCategoriesInCatidOrder() {
		assertArrayEquals(new String[] { "नवरीसाठी उखाणे", "नवरदेवासाठी उखाणे", "मजेदार उखाणे" },
				rows(page(0, Ukhana_Fragment.class)));
	}

	@Test
	public void ukhanaCategoryOpensItsTexts() {
		Intent intent = tap(page(0, Ukhana_Fragment.class), 1);
		assertEquals("नवरदेवासाठी उखाणे", MainActivity.tital);
		assertEquals(statueslist.class.getName(), intent.getComponent().getClassName());
		assertArrayEquals(new String[] {
				"आकाशात चंद्र, चंद्राभोवती तारे, राणीचे नाव घेतो, ऐका तुम्ही सारे",
				"बागेत फुलला मोगरा, सुगंध त्याचा न्यारा, राणीचे नाव घेतो, आशीर्वाद द्या सारा" },
				intent.getStringArrayExtra("Statues"));
	}

	@Test
	public void jokesCategoryOpensItsTexts() {
		ListView jokes = page(1, jokes_Fragment.class);
		assertArrayEquals(new String[] { "नवरा बायको", "शाळेतील विनोद" }, rows(jokes));
		Intent intent = tap(jokes, 1);
		assertEquals("शाळेतील विनोद", MainActivity.tital);
		assertEquals(statueslist.class.getName(), intent.getComponent().getClassName());
		assertArrayEquals(new String[] {
				"गुरुजी: गृहपाठ का नाही केला? बंड्या: वीज गेली होती. गुरुजी: मग दिवसा? बंड्या: दिवसा तर शाळा असते ना!",
				"गुरुजी: सर्वात जास्त झोप कुठे येते? बंड्या: तुमच्या तासाला, गुरुजी!" },
				intent.getStringArrayExtra("Statues"));
	}

	@Test
	public void previewsShowTheFirstHalfAndOpenTheFullTexts() {
		String[] texts = tap(page(0, Ukhana_Fragment.class), 0).getStringArrayExtra("Statues");
		statueslist list = Robolectric.buildActivity(statueslist.class,
				new Intent(main, statueslist.class).putExtra("Statues", texts)).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.list1);
		assertArrayEquals(new String[] { texts[0].substring(0, texts[0].length() / 2),
				texts[1].substring(0, texts[1].length() / 2) }, rows(rows));

		shadowOf(rows).performItemClick(1);
		Intent single = shadowOf(list).getNextStartedActivity();
		assertEquals(singlestatues.class.getName(), single.getComponent().getClassName());
		assertArrayEquals(texts, single.getStringArrayExtra("finalstatues"));
		assertEquals(1, single.getIntExtra("pos", -1));
	}
}
