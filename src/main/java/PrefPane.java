import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The constructor never shows the window; the caller must call setVisible(true).
 */
public class PrefPane extends JFrame {

	// ~*~*~*~*~*~*~*~*~*~*~*~*~ Attributes ~*~*~*~*~*~*~*~*~*~*~*~*~ //
	protected JButton okButton;
	protected JLabel prefsText;
	
	/**
	 * Preferences constructor...
	 */
	public PrefPane() {
		
		// Set content pane to borderlayout
		getContentPane().setLayout(new BorderLayout(10, 10));
		
		//Create preferences label
		prefsText = new JLabel("PassForRandom Preferences...");
		
		// Create north panel with spacing
		JPanel textPanel  = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
		// Add preference label
		textPanel.add(prefsText);
		
		// Add north panel to the content pane north region
		getContentPane().add(textPanel, BorderLayout.NORTH);
		
		// Create ok button
		okButton = new JButton("OK");
		
		// Create south panel with spacing
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
		// Add the ok button
		buttonPanel.add(okButton);
		
		// Add listener for the ok button
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent newEvent) {
				// Hides rather than disposes, so the same window can be shown again.
				setVisible(false);
			}
		});
		
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		
		setSize(390,129);
		// Opens at the same screen position as the main window, (20,40).
		setLocation(20,40);
	}
}
