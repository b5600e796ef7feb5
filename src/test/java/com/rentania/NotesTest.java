/*
 * Exercises the note flow from start to end. The reader's note menu opens NoteSura, and its save
 * button writes a row to the Notes table. The Notes tab lists the rows, a tap opens NoteEdit, and
 * edit mode deletes. The note helper is the first step of most tests. Each call opens a new reader
 * at guz 2, so every note gets that page's sura and position 582.
 */
package com.rentania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NoteSura adds notes; the Notes tab lists them, NoteEdit changes them. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	/** Types a note on guz 2's first page from the pager's note menu; true saves it. */
	static NoteSura note(String text, boolean save) {
		// item5 is the reader's note entry.
		Screens.menu(ReaderTest.openGuz(2), R.id.item5);
		NoteSura note = Screens.next(NoteSura.class);
		((EditText) note.findViewById(R.id.etSuraPopupNote)).setText(text);
		// Save and back both close NoteSura, which the assertion below checks either way.
		note.findViewById(save ? R.id.bSuraPopup : R.id.bSuraPopupBack).performClick();
		assertTrue(note.isFinishing());
		return note;
	}

	private Notes notesTab() {
		return (Notes) Screens.mainTab(1, "notes");
	}

	private static ListView list(Notes notes) {
		return (ListView) notes.findViewById(R.id.lvNotes);
	}

	@Test
	public void noteSuraSavesTheTypedNoteAnEmptyOneTooAndBackSavesNothing() {
		note("تدبر", true);
		note("", true);
		note("لا يحفظ", false);
		// The note closed with back is missing, while the empty note is kept; ORDER BY _id keeps
		// the rows in insertion order.
		assertEquals("البقرة|تدبر|582\nالبقرة||582\n",
				Screens.rows("SELECT SuraName, Note, PageNumber FROM Notes ORDER BY _id"));
	}

	@Test
	public void tapOpensNoteEditWhichSavesTheNewTextAndReturnsToNotes() {
		note("تدبر", true);
		Notes notes = notesTab();
		assertEquals(1, list(notes).getCount());
		Screens.tap(list(notes), 0);
		NoteEdit edit = Screens.next(NoteEdit.class);
		assertEquals("تدبر", ((EditText) edit.findViewById(R.id.etNoteEditNote)).getText().toString());

		((EditText) edit.findViewById(R.id.etNoteEditNote)).setText("تفكر");
		edit.findViewById(R.id.bNoteEditModify).performClick();
		// The same row is changed, not a new one added.
		assertEquals("البقرة|تفكر|582\n", Screens.rows("SELECT SuraName, Note, PageNumber FROM Notes"));
		assertTrue(edit.isFinishing());
		// Modify also starts Notes, as the next started intent shows.
		assertEquals(Notes.class.getName(), Screens.nextIntent().getComponent().getClassName());
	}

	@Test
	public void noteEditBackChangesNothing() {
		note("تدبر", true);
		Screens.tap(list(notesTab()), 0);
		NoteEdit edit = Screens.next(NoteEdit.class);
		((EditText) edit.findViewById(R.id.etNoteEditNote)).setText("تفكر");
		edit.findViewById(R.id.bNoteEditBack).performClick();
		assertTrue(edit.isFinishing());
		assertEquals("تدبر\n", Screens.rows("SELECT Note FROM Notes"));
		// Back starts nothing, unlike Modify.
		assertNull(Screens.nextIntent());
	}

	@Test
	public void editShowsDeleteButtonsAndDeleteRemovesTheNote() {
		note("أولى", true);
		note("ثانية", true);
		Notes notes = notesTab();
		assertFalse(Screens.shown(Screens.row(list(notes), 0).findViewById(R.id.bNotesItemsDelete)));

		notes.findViewById(R.id.bNotesEdit).performClick();
		Screens.row(list(notes), 0).findViewById(R.id.bNotesItemsDelete).performClick();
		assertEquals(1, list(notes).getCount());
		// The rows output has one line per row, so one line means one note is left.
		assertEquals(1, Screens.rows("SELECT * FROM Notes").split("\n").length);
	}

	@Test
	public void backImageOpensTheMainScreen() {
		Notes notes = notesTab();
		notes.findViewById(R.id.ivNotesBack).performClick();
		assertTrue(notes.isFinishing());
		// The back image finishes Notes and starts the main Raltanix screen.
		assertEquals(Raltanix.class.getName(), Screens.nextIntent().getComponent().getClassName());
	}
}
