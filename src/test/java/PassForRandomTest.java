/*
 * Drives the real PassForRandom window through its fields, buttons and Edit menu, and checks
 * generation, error messages, About, Preferences, Quit and clipboard editing. start launches the
 * program once per class, and every test then acts on the shared static app. tickAll ticks all
 * three groups again after each test, so tests can untick groups in any order. Changes and clicks
 * run through invokeAndWait on the event thread before results are read. About and Quit reach the
 * program through the first listener it registered with Application, which is fetched by
 * reflection.
 */
import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

/**
 * Runs PassForRandom in its real window; needs a display (Xvfb).
 */
public class PassForRandomTest {

	/**
	 * Set once by start and shared by all tests; it stays null if no PassForRandom frame exists.
	 */
	private static PassForRandom app;

	@BeforeClass
	public static void start() {
		PassForRandom.main(new String[0]);
		// getFrames lists every frame this JVM created; if there are several PassForRandom frames,
		// the last one found is kept.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof PassForRandom) app = (PassForRandom) frame;
		}
	}

	@After
	public void tickAll() throws Exception {
		// Restores the all-ticked state that the start test expects.
		tick(true, true, true);
	}

	// ~*~*~*~*~*~*~*~*~*~*~*~*~ Tests ~*~*~*~*~*~*~*~*~*~*~*~*~ //

	@Test
	public void startOpensTheTitledWindowWithItsEditMenuAndAllGroupsTicked() {
		assertTrue(app.isShowing());
		assertEquals("PassForRandom", app.getTitle());
		JMenu edit = app.getJMenuBar().getMenu(0);
		assertEquals("Edit", edit.getText());
		assertEquals("Cut", edit.getItem(0).getText());
		assertEquals("Copy", edit.getItem(1).getText());
		assertEquals("Paste", edit.getItem(2).getText());
		assertEquals("Select All", edit.getItem(4).getText());
		assertTrue(app.checkNumbers.isSelected() && app.checkVersaler.isSelected() && app.checkGemener.isSelected());
		// Each panel keeps its components on one row, none cut off
		for (JComponent part : new JComponent[] { app.button, app.gemenerLabel, app.resultArea }) {
			// The visible rectangle equals the full size at the origin only when no ancestor clips
			// the component.
			assertEquals(new Rectangle(part.getSize()), part.getVisibleRect());
		}
	}

	@Test
	public void generateDrawsTheGivenSizeFromTheTickedGroups() throws Exception {
		assertTrue(generate("12").matches("[0-9A-Za-z]{12}"));
		tick(true, false, false);
		// Sixteen digits means "0x10" is accepted as a hexadecimal size, and only digits are
		// ticked.
		assertTrue(generate("0x10").matches("[0-9]{16}"));
	}

	@Test
	public void inputErrorsBringTheirMessages() throws Exception {
		assertEquals("You must enter a password size!\nNo letetrs are permitted.", message(""));
		assertEquals("You must enter a password size!\nNo letetrs are permitted.", message("abc"));
		tick(false, false, false);
		// With a valid size but no group ticked, the scope message is shown instead.
		assertEquals("You must select character scope!", message("5"));
	}

	@Test
	public void aboutShowsOneFixedSizeBoxAndMarksTheRequestHandled() throws Exception {
		boolean[] handled = new boolean[1];
		// The override records the flag, because the event keeps its own flag private and has no
		// getter.
		ApplicationEvent event = new ApplicationEvent(app) {
			public void setHandled(boolean value) {
				handled[0] = value;
			}
		};
		ApplicationAdapter listener = listener();
		invokeAndWait(() -> listener.handleAbout(event));
		AboutBox box = app.aboutBox;
		assertTrue(box.isShowing());
		assertFalse(box.isResizable());
		assertTrue(handled[0]);
		invokeAndWait(() -> listener.handleAbout(event));
		// A second About request must reuse the first box, not build a new one.
		assertSame(box, app.aboutBox);
	}

	@Test
	public void quitEndsTheProgramWithStatusZero() throws Exception {
		// Runs this class's main in a fresh JVM with the same classpath, because quitting here
		// would end the whole test run.
		Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), PassForRandomTest.class.getName()).inheritIO().start();
		// waitFor returns false if the child is still running after 60 seconds.
		assertTrue(child.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());
	}

	// The child program of the Quit test: delivers Quit as the macOS menu would
	public static void main(String[] args) throws Exception {
		start();
		listener().handleQuit(new ApplicationEvent(app));
		// Reached only if handleQuit returns without ending the program, so status 1 fails the
		// parent's check for 0.
		System.exit(1);
	}

	@Test
	public void preferencesOkHidesTheWindow() throws Exception {
		PrefPane prefs = new PrefPane();
		invokeAndWait(() -> prefs.setVisible(true));
		assertTrue(prefs.isShowing());
		invokeAndWait(prefs.okButton::doClick);
		assertFalse(prefs.isVisible());
	}

	@Test
	public void editMenuCopiesPastesAndCutsInTheFocusedField() throws Exception {
		String password = generate("12");
		JMenu edit = app.getJMenuBar().getMenu(0);
		focus(app.resultArea);
		invokeAndWait(edit.getItem(4)::doClick);
		// Select All and then Copy in the result area put the whole password on the clipboard.
		invokeAndWait(edit.getItem(1)::doClick);
		assertEquals(password, clipboard());
		focus(app.sizeArea);
		invokeAndWait(() -> app.sizeArea.setText(""));
		invokeAndWait(edit.getItem(2)::doClick);
		assertEquals(password, app.sizeArea.getText());
		invokeAndWait(() -> app.sizeArea.select(0, 4));
		// For example, a 12-character password leaves its last 8 characters in the field and its
		// first 4 on the clipboard.
		invokeAndWait(edit.getItem(0)::doClick);
		assertEquals(password.substring(4), app.sizeArea.getText());
		assertEquals(password.substring(0, 4), clipboard());
	}

	// ~*~*~*~*~*~*~*~*~*~*~*~*~ Helpers ~*~*~*~*~*~*~*~*~*~*~*~*~ //

	// The listener that PassForRandom registered with the stand-in, as the macOS menu reaches it
	@SuppressWarnings("unchecked")
	private static ApplicationAdapter listener() throws Exception {
		Field listeners = Application.class.getDeclaredField("listeners");
		listeners.setAccessible(true);
		// The list is private, so reflection reads it; index 0 takes the first listener added.
		return ((List<ApplicationAdapter>) listeners.get(Application.getApplication())).get(0);
	}

	private static void tick(boolean numbers, boolean capitals, boolean lowerCase) throws Exception {
		invokeAndWait(() -> {
			app.checkNumbers.setSelected(numbers);
			app.checkVersaler.setSelected(capitals);
			app.checkGemener.setSelected(lowerCase);
		});
	}

	private static String generate(String size) throws Exception {
		invokeAndWait(() -> app.sizeArea.setText(size));
		invokeAndWait(app.button::doClick);
		return app.resultArea.getText();
	}

	// Clicks Generate Password, then reads and closes the modal message it brings
	private static String message(String size) throws Exception {
		invokeAndWait(() -> app.sizeArea.setText(size));
		// invokeLater is used because the modal message blocks doClick until the dialog closes,
		// and this thread is the one that closes it.
		SwingUtilities.invokeLater(app.button::doClick);
		// Polls up to 100 times at 100 ms, about 10 seconds in all.
		for (int tries = 0; tries < 100; tries++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					invokeAndWait(window::dispose);
					// The pane object is still held, so its message can be read after the dialog
					// is disposed.
					return (String) pane.getMessage();
				}
			}
			Thread.sleep(100);
		}
		fail("no message was shown");
		// Never reached, because fail throws.
		return null;
	}

	private static void focus(JTextComponent field) throws Exception {
		invokeAndWait(field::requestFocus);
		// Focus arrives asynchronously, so this waits up to about 5 seconds.
		for (int tries = 0; tries < 100 && !field.isFocusOwner(); tries++) Thread.sleep(50);
		assertTrue(field.isFocusOwner());
	}

	private static String clipboard() throws Exception {
		// Throws if the clipboard holds no plain text.
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}
}
