package com.rentania;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;

/** Drives screens as a user does: list taps, menu items, and the activity that a tap starts. */
final class Screens {

	/** Builds the activity that the last action started, checking that it is of the given type. */
	static <T extends Activity> T next(Class<T> type) {
		Intent intent = nextIntent();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the app and opens the tab with this index, giving the activity that it shows. */
	static Activity mainTab(int index, String tag) {
		Raltanix main = Robolectric.buildActivity(Raltanix.class).setup().get();
		main.getTabHost().setCurrentTab(index);
		return main.getLocalActivityManager().getActivity(tag);
	}

	static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The row that the list shows at this position, as its adapter builds it. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void tap(ListView list, int position) {
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
	}

	/** Opens the options menu from its resource and picks one item. */
	static void menu(Activity activity, int itemId) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(itemId));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Each row of the query, as strings. */
	static String rows(String query) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Raltanix",
				0, null);
		StringBuilder out = new StringBuilder();
		Cursor cursor = db.rawQuery(query, null);
		while (cursor.moveToNext()) {
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				out.append(i == 0 ? "" : "|").append(cursor.getString(i));
			}
			out.append('\n');
		}
		cursor.close();
		db.close();
		return out.toString();
	}

	static void sql(String statement, Object... args) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Raltanix",
				0, null);
		db.execSQL(statement, args);
		db.close();
	}

	static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}
}
