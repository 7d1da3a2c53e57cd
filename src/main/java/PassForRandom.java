/*
 * Builds a Swing window that makes a random password of a user-chosen length from the character
 * groups ticked in checkboxes. The constructor loads localized strings, creates the edit actions,
 * fills the character vectors, builds the menu and the form, and registers a macOS application
 * listener for About and Quit before packing and showing the frame. Each button press rebuilds the
 * shared selection vector from the ticked groups and appends one randomly picked entry per
 * position to the result field. The order matters: resbundle must be loaded before createActions
 * reads labels, and the actions must exist before addMenus wraps them in menu items.
 */
import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.TextAction;

public class PassForRandom extends JFrame
{
	
	// ~*~*~*~*~*~*~*~*~*~*~*~*~ Attributes ~*~*~*~*~*~*~*~*~*~*~*~*~ //
	
	// GUI components attributes
	protected JButton button;
	protected JLabel numbersLabel;
	protected JLabel versalerLabel;
	protected JLabel gemenerLabel;
	protected JLabel resultLabel;
	protected JLabel sizeLabel;
	protected JTextField sizeArea;
	protected JTextField resultArea;

	// Layout attributes
	protected FlowLayout left = new FlowLayout(FlowLayout.LEFT);
	protected JPanel topPanel = new JPanel(left);
	protected JPanel centerPanel = new JPanel(left);
	protected JPanel bottomPanel = new JPanel(left);
	
	// Selection vectors
	protected Vector<String> gemener = new Vector<String>();
	protected Vector<String> versaler = new Vector<String>();
	protected Vector<String> numbers = new Vector<String>();
	/**
	 * Working pool for one generation, rebuilt on every button press from numbers, versaler and
	 * gemener in that order; with all three ticked it holds 10 + 26 + 26 = 62 entries, each with a
	 * 1 in 62 chance per position.
	 */
	protected Vector<String> selection = new Vector<String>();
	
	// Checkboxes
	protected JCheckBox checkGemener;
	protected JCheckBox checkVersaler;
	protected JCheckBox checkNumbers;
	
	// Safeties
	protected String safetyCheck;
	
	// Font
	private Font font = new Font("serif",Font.BOLD | Font.ITALIC, 36);

	// Internationalization
	protected ResourceBundle resbundle;
	
	// About box
	protected AboutBox aboutBox;
	
	// Preferences window
	protected PrefPane prefs;
	
	// Application (to provide about box and quit)
	private Application fApplication = Application.getApplication();
	
	// Actions
	protected Action newAction;
	protected Action undoAction;
	protected Action cutAction;
	protected Action copyAction;
	protected Action pasteAction;
	protected Action clearAction;
	protected Action selectAllAction;
	
	// Menu stuff
	static final JMenuBar mainMenuBar = new JMenuBar();
	protected JMenu fileMenu;
	protected JMenu editMenu;
	
	
	// ~*~*~*~*~*~*~*~*~*~*~*~*~ Constructor ~*~*~*~*~*~*~*~*~*~*~*~*~ //
	
	public PassForRandom()
	{
		// The title is set just below, once the resource bundle supplying it has been loaded.
		super("");
		
		// Internationalization
		resbundle = ResourceBundle.getBundle("strings", Locale.getDefault());
		
		// Set main window attributes
		setTitle(resbundle.getString("frameConstructor"));
		
		// Create actions
		createActions();
		
		// Fill selection vectors
		fillVectors();

		// Create menu
		addMenus();

		// Create GUI (call function)
		addGUI();
		
		// Disable Preferences menu item
		fApplication.setEnabledPreferencesMenu(false);
				
		// Add About and Quit handler
		fApplication.addApplicationListener(new ApplicationAdapter() {
			// Handles the about menu item
			public void handleAbout(ApplicationEvent e) {
				// The about box is created on the first About request and reused afterwards, so
				// about() finds it non-null when reached from this handler.
				if (aboutBox == null) {
					aboutBox = new AboutBox();
				}
				about(e);
				e.setHandled(true);
			}
			public void handleOpenApplication(ApplicationEvent e) {
				// Do Nothing
			}
			public void handleOpenFile(ApplicationEvent e) {
				// Do Nothing
			}
			public void handlePreferences(ApplicationEvent e) {
				// Do Nothing
			}
			public void handlePrintFile(ApplicationEvent e) {
				// Do Nothing
			}
			// Handles the quit menu item
			public void handleQuit(ApplicationEvent e) {
				// quit ends the whole process through System.exit, so nothing after this call
				// runs.
				quit(e); // Shutdown our GUI
			}		
		});
		
		// The frame's content pane uses BorderLayout, so the three panels stack top to bottom:
		// size input and button, group checkboxes, then the result field.
		add(topPanel, BorderLayout.NORTH);
		add(centerPanel, BorderLayout.CENTER);
		add(bottomPanel, BorderLayout.SOUTH);
		
		setLocation(20,40);
		setResizable(false);
		// The non-resizable window is sized to its content, so each FlowLayout panel keeps its
		// components on one row.
		pack();
		setVisible(true);
	}
	
	// ~*~*~*~*~*~*~*~*~*~*~*~*~ Methods ~*~*~*~*~*~*~*~*~*~*~*~*~ //
	
	
	/**
	 * Show About Box...
	 */
	public void about(ApplicationEvent e) {
		 
		 // Precondition: aboutBox must already exist; handleAbout creates it before calling here.
		 aboutBox.setResizable(false);
		 aboutBox.setVisible(true);

	}
	
	/**
	 * Quit PassForRandom...
	 */
	public void quit(ApplicationEvent e) {
		 
		 System.exit(0);
	}

	/**
	 * Reads its labels from resbundle, so it must run after the bundle is loaded; the shortcut
	 * mask is the platform's menu modifier, Command on macOS and Ctrl elsewhere, giving for
	 * example Command-C for copy.
	 */
	public void createActions() {
			
			// Platform menu shortcut modifier
		    int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		    
		    // Create the edit actions with their shortcuts
		    cutAction = new cutActionClass(resbundle.getString("cutItem"), KeyStroke.getKeyStroke(KeyEvent.VK_X,shortcutKeyMask));
		    copyAction = new copyActionClass(resbundle.getString("copyItem"), KeyStroke.getKeyStroke(KeyEvent.VK_C,shortcutKeyMask));
		    pasteAction = new pasteActionClass(resbundle.getString("pasteItem"), KeyStroke.getKeyStroke(KeyEvent.VK_V,shortcutKeyMask));
		    selectAllAction = new selectAllActionClass(resbundle.getString("selectAllItem"), KeyStroke.getKeyStroke(KeyEvent.VK_A,shortcutKeyMask));
		  }
	
	/**
	 * Menu items take their label and accelerator from the actions, so createActions must run
	 * first.
	 */
	public void addMenus() {
			
			// Create edit menu
			editMenu = new JMenu(resbundle.getString("editMenu"));
			editMenu.add(new JMenuItem(cutAction));
			editMenu.add(new JMenuItem(copyAction));
			editMenu.add(new JMenuItem(pasteAction));
			editMenu.addSeparator();
			editMenu.add(new JMenuItem(selectAllAction));
			
			// Add menus to the menu bar
			mainMenuBar.add(editMenu);
			
			// Set menu bar
			setJMenuBar(mainMenuBar);
			
			
	 }
	
	/**
	 * Builds the form and wires the button; the listener reads sizeArea and the checkboxes at
	 * click time, not at setup.
	 */
	public void addGUI() {
		
		// Initialize components
		sizeLabel = new JLabel("Choose Password Size:");
		numbersLabel = new JLabel("Numbers");
		versalerLabel = new JLabel("Capital Letters");
		gemenerLabel = new JLabel("Lower Case Letters");
		resultLabel = new JLabel("Result:");
		// Widths are given in columns: 4 for the size, 26 for the result.
		sizeArea = new JTextField(4);
		resultArea = new JTextField(26);
		button = new JButton("Generate Password");
		
		// Instantiate the checkboxes
		checkGemener = new JCheckBox();
		checkVersaler = new JCheckBox();
		checkNumbers = new JCheckBox();
		
		// All character groups are selected by default
		checkGemener.setSelected(true);
		checkVersaler.setSelected(true);
		checkNumbers.setSelected(true);
		
		// Add the components to the topPanel
		topPanel.add(sizeLabel);
		topPanel.add(sizeArea);
		topPanel.add(button);
		
		// Add components to the centerPanel
		centerPanel.add(checkNumbers);
		centerPanel.add(numbersLabel);
		
		centerPanel.add(checkVersaler);
		centerPanel.add(versalerLabel);
		
		centerPanel.add(checkGemener);
		centerPanel.add(gemenerLabel);
		
		// Add components to the bottomPanel
		bottomPanel.add(resultLabel);
		bottomPanel.add(resultArea);
		
		// Add listener on button
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent newEvent) {
				
				// Only empty text and a lone "a" or "A" are rejected here; any other non-numeric
				// text is caught when the size is decoded below.
				if(sizeArea.getText().compareToIgnoreCase("")==0 ||
						sizeArea.getText().compareToIgnoreCase("a")==0) {
					
					JOptionPane.showMessageDialog(button,  "You must enter a password size!\nNo letetrs are permitted.");
					
				} else {
					
					// Cleared first so groups from an earlier press do not pile up in the pool.
					selection.clear();
					
					if(checkNumbers.isSelected()) selection.addAll(numbers);
					if(checkVersaler.isSelected()) selection.addAll(versaler);
					if(checkGemener.isSelected()) selection.addAll(gemener);
					
					// With no group ticked the pool is empty and randomNumber(0, 0) would call
					// nextInt(0), which throws IllegalArgumentException.
					if(selection.size()>0) {
						
						int size;
						try {
							// decode also accepts a sign and hex or octal forms, so "0x10" gives
							// 16 and "010" gives 8; a zero or negative size skips the loop and
							// leaves the result empty.
							size = Integer.decode(sizeArea.getText());
						} catch (NumberFormatException ex) {
							JOptionPane.showMessageDialog(button,  "You must enter a password size!\nNo letetrs are permitted.");
							return;
						}
						
						String myChar = "";
						
						// Cleared before appending so the new password does not extend the
						// previous one.
						resultArea.setText("");
						
						Integer random;
						
						for(int x=0;x<size;x++) {
							
							// Index runs from 0 inclusive to the pool size exclusive, e.g. 0 to 61
							// when all 62 entries are in the pool.
							random = randomNumber(0,selection.size());
							
							myChar = selection.get(random);
							
							// The password is built directly in the field by reading its text back
							// and appending one character per iteration.
							resultArea.setText(resultArea.getText()+myChar);
							
						}
						
					} else {
						
						JOptionPane.showMessageDialog(button,  "You must select character scope!");
						
					}
					
				}
				
			}
		});
	}
	
	/**
	 * Returns a random number from min (inclusive) to max (exclusive).
	 */
	public static int randomNumber(int min, int max) {
		// A new SecureRandom is created on each call.
		Random rand = new SecureRandom();

		// max must exceed min or nextInt throws; e.g. min 0, max 10 gives nextInt(10), so a result
		// from 0 to 9.
		return min + rand.nextInt(max-min);
	}
	
	/**
	 * Fills 26 lower case letters, 26 capitals and 10 digits; called once from the constructor,
	 * and each further call would append another copy of every entry.
	 */
	public void fillVectors() {
		gemener.addElement("a");
		gemener.addElement("b");
		gemener.addElement("c");
		gemener.addElement("d");
		gemener.addElement("e");
		gemener.addElement("f");
		gemener.addElement("g");
		gemener.addElement("h");
		gemener.addElement("i");
		gemener.addElement("j");
		gemener.addElement("k");
		gemener.addElement("l");
		gemener.addElement("m");
		gemener.addElement("n");
		gemener.addElement("o");
		gemener.addElement("p");
		gemener.addElement("q");
		gemener.addElement("r");
		gemener.addElement("s");
		gemener.addElement("t");
		gemener.addElement("u");
		gemener.addElement("v");
		gemener.addElement("w");
		gemener.addElement("x");
		gemener.addElement("y");
		gemener.addElement("z");
		
		versaler.addElement("A");
		versaler.addElement("B");
		versaler.addElement("C");
		versaler.addElement("D");
		versaler.addElement("E");
		versaler.addElement("F");
		versaler.addElement("G");
		versaler.addElement("H");
		versaler.addElement("I");
		versaler.addElement("J");
		versaler.addElement("K");
		versaler.addElement("L");
		versaler.addElement("M");
		versaler.addElement("N");
		versaler.addElement("O");
		versaler.addElement("P");
		versaler.addElement("Q");
		versaler.addElement("R");
		versaler.addElement("S");
		versaler.addElement("T");
		versaler.addElement("U");
		versaler.addElement("V");
		versaler.addElement("W");
		versaler.addElement("X");
		versaler.addElement("Y");
		versaler.addElement("Z");
		
		// ""+x turns 0 to 9 into the strings "0" to "9", matching the String entries of the letter
		// vectors.
		for(int x=0;x<10;x++) numbers.addElement(""+x);
	}
	
	// ~*~*~*~*~*~*~*~*~*~*~*~*~  Menu cutActionClass  ~*~*~*~*~*~*~*~*~*~*~*~*~ //
	
	public class cutActionClass extends TextAction
	{
		/**
		 * The text becomes the menu label, and ACCELERATOR_KEY makes the menu item show and
		 * respond to the shortcut.
		 */
		public cutActionClass (String text, KeyStroke shortcut) {
			super(text);
		    putValue(ACCELERATOR_KEY, shortcut);
		}
		
		/**
		 * The println only traces the action on standard output.
		 */
		public void actionPerformed(ActionEvent e) {
			System.out.println("Cut...");
			// Acts on the text field that last had the focus
			if (getFocusedComponent() != null) getFocusedComponent().cut();
		}
	}
	
	// ~*~*~*~*~*~*~*~*~*~*~*~*~  Menu copyActionClass  ~*~*~*~*~*~*~*~*~*~*~*~*~ //
	
	public class copyActionClass extends TextAction
	{
		/**
		 * Built like the cut action; only the label, shortcut and the text operation differ.
		 */
		public copyActionClass (String text, KeyStroke shortcut) {
			super(text);
		    putValue(ACCELERATOR_KEY, shortcut);
		}
		
		public void actionPerformed(ActionEvent e) {
			System.out.println("Copy...");
			// Acts on the text field that last had the focus
			if (getFocusedComponent() != null) getFocusedComponent().copy();
		}
	}
	
	// ~*~*~*~*~*~*~*~*~*~*~*~*~  Menu pasteActionClass  ~*~*~*~*~*~*~*~*~*~*~*~* // 
	
	public class pasteActionClass extends TextAction
	{
		/**
		 * Pasting into resultArea or sizeArea goes through the same focused text component lookup
		 * as cut and copy.
		 */
		public pasteActionClass (String text, KeyStroke shortcut) {
			super(text);
		    putValue(ACCELERATOR_KEY, shortcut);
		}
		
		public void actionPerformed(ActionEvent e) {
			System.out.println("Paste...");
			// Acts on the text field that last had the focus
			if (getFocusedComponent() != null) getFocusedComponent().paste();
		}
	}
	
	// ~*~*~*~*~*~*~*~*~*~*~*~*~  Menu selectAllActionClass  ~*~*~*~*~*~*~*~*~*~*~*~* // 
	
	public class selectAllActionClass extends TextAction
	{
		/**
		 * Select All is bound to the A key with the platform menu modifier.
		 */
		public selectAllActionClass (String text, KeyStroke shortcut) {
			super(text);
		    putValue(ACCELERATOR_KEY, shortcut);
		}
		
		public void actionPerformed(ActionEvent e) {
			System.out.println("Select All...");
			// Acts on the text field that last had the focus
			if (getFocusedComponent() != null) getFocusedComponent().selectAll();
		}
	}
	
	
	// ~*~*~*~*~*~*~*~*~*~*~*~*~ Starting Point ~*~*~*~*~*~*~*~*~*~*~*~*~ //
	
	/**
	 * Starting Point...
	 */
	public static void main(String[] args)
	{
		// The constructor builds, packs and shows the window itself, so main only needs to create
		// it.
		new PassForRandom();
	}
}
