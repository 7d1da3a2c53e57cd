import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The constructor never shows the window; the caller must call setVisible(true).
 */
public class AboutBox extends JFrame {

	/**
	 * About box constructor...
	 */
	public AboutBox() {
		
		// Set content pane to flowlayout with spacing
		getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 20, 20));
		
		// Add the label naming the program
		getContentPane().add(new JLabel("PassForRandom"));
		
		// Sized to its content, at the same screen position as the main window
		pack();
		setLocation(20,40);
	}
}
