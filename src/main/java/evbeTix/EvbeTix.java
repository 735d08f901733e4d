/*
 * Builds and runs a Swing subnet calculator window with three tabs (classful, CIDR and subnet
 * address lists), a File menu, three small secondary windows and a rotating message label along
 * the bottom. Components are created by get methods that build them on first call and cache them
 * in fields, and initialize() pulls the whole tree in through the content pane. Pressing Enter in
 * an address field, pressing a Generate button or picking a combo entry calls one of four update
 * methods. Each one checks the address with IpUtils, refills its combo boxes from IpUtils arrays,
 * selects matching positions, and swaps a new JTable into the tab's scroll pane. All four update
 * methods share the busy flag, which turns the action events fired by their own refills into
 * no-ops. main builds the window on the event dispatch thread and then starts a background thread
 * that rotates the bottom label's text.
 */
package evbeTix;

import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;

import ipUtils.IpUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import largeTable.CidrLargeTableModel;
import largeTable.ClassfulLargeTableModel;

/**
 * EvbeTix Main Form
 * 
 * This is the main form for the IP Subnet Calculator application
 * 
 * This form displays the main calculator
 */


public class EvbeTix extends JFrame
{

	private static final long serialVersionUID = 1L;

	/**
	 * Title and body of the error dialog that each update method shows when
	 * IpUtils.ValidateIPAddress rejects the typed address; after the dialog the update returns
	 * before touching any combo or table.
	 */
	private static final String errorInvalidIpTitle = "Invalid Ip Address";

	private static final String errorInvalidIpText = "Please enter a valid ip address.\nExample: 1.2.3.4";

	/**
	 * The Send button shows the success text only after Transport.send returns; it shows the
	 * failure text for any MessagingException, including a recipient address that InternetAddress
	 * rejects.
	 */
	private static final String mailSuccessText = "Email was sent successfully";

	private static final String mailUnsuccessfulText = "There was an error sending the email";

	/**
	 * Written once into the Version window's text pane when that pane is first built.
	 */
	private static final String versionText = "Version 0.2.3\nAugust 27, 2007\nCopyright Acme Books 2007\n";

	private JPanel jContentPane = null;

	private JMenuBar jMenuBar = null;

	private JMenu jMenu = null;

	private JMenuItem jMenuItem = null;

	private JMenuItem jMenuItem1 = null;

	private JMenuItem jMenuItem2 = null;

	private JMenuItem jMenuItem3 = null;
	
	private JMenuItem jMenuItem4 = null;
	
	private JMenuItem subMenuItem1 = null;
	
	private JMenuItem subMenuItem2 = null;

	private JMenuItem subMenuItem3 = null;
	
	private JMenuItem subMenuItem4 = null;

	private JMenuItem subMenuItem5 = null;

	private JMenuItem subMenuItem6 = null;
	
	private JButton jButton = null;

	private JTabbedPane jTabbedPane = null;

	private JPanel jPanel = null;

	private JPanel jPanel1 = null;

	private JLabel jLabel = null;

	private JLabel jLabel1 = null;
	
	private JLabel jLabel2 = null;
	
	private JLabel jLabel3 = null;

	private JLabel jLabel4 = null;
	
	private JLabel jLabel5 = null;
	
	private JLabel jLabel6 = null;
	
	private JButton jButton1 = null;
	
	private JTextField jTextField1 = null;
	
	private JComboBox jComboBox = null;
	
	private JComboBox jComboBox1 = null;
	
	private JComboBox jComboBox2 = null;
	
	private JComboBox jComboBox3 = null;
	
	private JComboBox jComboBox4 = null;
	
	private JTextField jTextField2 = null;

	private JLabel jLabel7 = null;
	
	private JLabel jLabel8 = null;
	
	private JTextField jTextField3 = null;
	
	private JComboBox jComboBox5 = null;
	
	private JLabel jLabel9 = null;
	
	private JComboBox jComboBox6 = null;
	
	private JTextField jTextField4 = null;
	
	private JLabel jLabel10 = null;

	private JLabel jLabel11 = null;

	private JLabel jLabel12 = null;

	private JLabel jLabel13 = null;

	private JComboBox jComboBox7 = null;
	
	private JComboBox jComboBox8 = null;
	
	private JComboBox jComboBox9 = null;
	
	private JComboBox jComboBox10 = null;
	
	private JComboBox jComboBox11 = null;
	
	private JLabel jLabel14 = null;
	
	private JLabel jLabel15 = null;
	
	private JTextField jTextField5 = null;
	
	private JButton jButton2 = null;
	
	private JPanel jPanel2 = null;
	
	private JLabel jLabel16 = null;
	
	private JLabel jLabel17 = null;
	
	private JTextField jTextField6 = null;
	
	private JComboBox jComboBox12 = null;
	
	private JButton jButton3 = null;

	/**
	 * Parent passed to the invalid-address dialogs; nothing in this class assigns it, so
	 * JOptionPane uses its default frame for them.
	 */
	private JFrame jFrame = null;

	private JButton jButton4 = null;

	/**
	 * Static so the static MessageScroll class can reach it; getJContentPane assigns it while the
	 * main frame is constructed, and main starts the scrolling thread only after that.
	 */
	private static JLabel jLabel18 = null;

	/**
	 * Re-entrancy guard shared by the four update methods: 1 while an update is refilling combo
	 * boxes, 0 otherwise. removeAllItems, addItem and setSelectedIndex fire the combos' action
	 * listeners, which call the update methods again; with busy set, those nested calls return at
	 * once instead of recomputing mid-refill.
	 */
	private int busy = 0;

	private JScrollPane jScrollPane3 = null;

	/**
	 * Replaced with a new JTable on every classful update; the print menu and getJTable read this
	 * field at the time they run, so they always see the latest table.
	 */
	private JTable jTable = null;
	private String[] classfulSubnetColumnNames =
		{
			"Subnet",
			"Mask",
			"Subnet Size",
			"Host Range",
			"Broadcast" };

	private String[] subnetAddressColumnNames =
		{
			"IP",
			"Mask",
			"Notes..." };

	private JScrollPane jScrollPane4 = null;

	/**
	 * Replaced on each CIDR update, the same way jTable is replaced for the classful tab.
	 */
	private JTable jTable1 = null;

	private JLabel jLabel19 = null;

	/**
	 * Scratch array that holds each IpUtils result while its items are copied into a combo box; it
	 * is overwritten by the next call and its contents are not kept.
	 */
	private String[] result = null;

	private JScrollPane jScrollPane5 = null;

	/**
	 * Replaced on each subnet address update with a table of the listed addresses.
	 */
	private JTable jTable2 = null;

	private JFrame jFrame1 = null;

	private JPanel jContentPane1 = null;

	private JTextPane jTextPane = null;

	private JButton jButton5 = null;

	private JLabel jLabel20 = null;

	private JLabel jLabel21 = null;

	private JLabel jLabel22 = null;

	private JFrame jFrame2 = null;

	private JPanel jContentPane2 = null;

	private JLabel jLabel23 = null;

	private JButton jButton6 = null;

	private JButton jButton7 = null;

	private JTextField jTextField = null;

	private JFrame jFrame3 = null;

	private JPanel jContentPane3 = null;

	private JTextPane jTextPane1 = null;

	private JButton jButton8 = null;

	private JLabel jLabel24 = null;


	/**
	 * Ends the JVM with status 0, which also stops the MessageScroll thread, whose loop never ends
	 * on its own.
	 */
	public void cleanupAndExit()
	{
		System.exit(0);

	}

	/**
	 * This method initializes jMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	public JMenuBar getJMenuBar()
	{
		// Lazy-build pattern used by every get method here: create and configure the component
		// only while the field is null, then return the cached instance, so repeated calls never
		// add duplicate listeners or children.
		if (jMenuBar == null)
		{
			jMenuBar = new JMenuBar();
			jMenuBar.setBounds(new Rectangle(0, 0, 842, 7));
			jMenuBar.add(getJMenu());
		}
		return jMenuBar;
	}

	/**
	 * This method initializes jMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMenu()
	{
		if (jMenu == null)
		{
			jMenu = new JMenu("File");
			jMenu.setMnemonic(KeyEvent.VK_F);
			jMenu.getAccessibleContext().setAccessibleDescription("Menu Selections");
			// Items appear in the order of these add calls (About, Print, Send To A Friend,
			// Version, separator, Exit), not in the numeric order of the field names.
			jMenu.add(getJMenuItem());
			jMenu.add(getJMenuItem1());
			jMenu.add(getJMenuItem4());
			jMenu.add(getJMenuItem3());
			jMenu.addSeparator();
			jMenu.add(getJMenuItem2());
		}
		return jMenu;
	}

	/**
	 * This method initializes jMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem()
	{
		if (jMenuItem == null)
		{
			jMenuItem = new JMenuItem("About", KeyEvent.VK_A);
			jMenuItem.getAccessibleContext().setAccessibleDescription("About");
			jMenuItem.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Reads the field directly rather than calling getJFrame1; this works because
					// initialize() builds the About frame before the window is shown, so the field
					// is set before any menu click.
					jFrame1.setVisible(true);
				}
			});
		}
		return jMenuItem;
	}

	/**
	 * This method initializes jMenuItem1
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem1()
	{
		if (jMenuItem1 == null)
		{
			// A JMenu is stored in this JMenuItem field; because JMenu extends JMenuItem, adding
			// it to the File menu gives a cascading Print submenu holding the six items below.
			jMenuItem1 = new JMenu("Print");
			jMenuItem1.setMnemonic(KeyEvent.VK_P);
			jMenuItem1.getAccessibleContext().setAccessibleDescription("Print the application");

			//submenu
			subMenuItem1 = new JMenuItem("Print Classful Subnet Main");
			subMenuItem1.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Each print item hands a component to PrintUtilities.printComponent; the
					// panel and table fields are read when the item is clicked, not when the menu
					// is built.
					PrintUtilities.printComponent(jPanel);
				}
			}
			);

			jMenuItem1.add(subMenuItem1);

			//submenu
			subMenuItem2 = new JMenuItem("Print Classful Subnet Table");
			subMenuItem2.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// jTable is replaced on each classful update, so this prints whichever table
					// is currently shown in the classful tab.
					PrintUtilities.printComponent(jTable,jTable);
				}
			}
			);

			jMenuItem1.add(subMenuItem2);

			//submenu
			subMenuItem3 = new JMenuItem("Print CIDR Subnet Main");
			subMenuItem3.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					PrintUtilities.printComponent(jPanel1);
				}
			}
			);

			jMenuItem1.add(subMenuItem3);

			//submenu
			subMenuItem4 = new JMenuItem("Print CIDR Subnet Table");
			subMenuItem4.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					PrintUtilities.printComponent(jTable1,jTable1);
				}
			}
			);

			jMenuItem1.add(subMenuItem4);

			//submenu
			subMenuItem5 = new JMenuItem("Print Subnet Addresses");
			subMenuItem5.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					PrintUtilities.printComponent(jPanel2);
				}
			}
			);

			jMenuItem1.add(subMenuItem5);

			//submenu
			subMenuItem6 = new JMenuItem("Print Subnet Addresses Table");
			subMenuItem6.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					PrintUtilities.printComponent(jTable2,jTable2);
				}
			}
			);

			jMenuItem1.add(subMenuItem6);

		}
		return jMenuItem1;
	}

	/**
	 * This method initializes jMenuItem4
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem4()
	{
		if (jMenuItem4 == null)
		{
			jMenuItem4 = new JMenuItem("Send To A Friend", KeyEvent.VK_S);
			jMenuItem4.getAccessibleContext().setAccessibleDescription("Send To A Friend");
			jMenuItem4.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Uses the field directly; initialize() has already built this frame through
					// getJFrame2.
					jFrame2.setVisible(true);
				}
			}
			);
		}
		return jMenuItem4;
	}

	/**
	 * This method initializes jMenuItem3
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem3()
	{
		if (jMenuItem3 == null)
		{
			jMenuItem3 = new JMenuItem("Version", KeyEvent.VK_V);
			jMenuItem3.getAccessibleContext().setAccessibleDescription("Version");
			jMenuItem3.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Unlike About and Send, the Version frame is built through its getter on the
					// first click, so it does not exist until then.
					getJFrame3().setVisible(true);
				}
			}
			);
		}
		return jMenuItem3;
	}

	/**
	 * This method initializes jMenuItem2
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem2()
	{
		if (jMenuItem2 == null)
		{
			jMenuItem2 = new JMenuItem("Exit", KeyEvent.VK_E);
			jMenuItem2.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Writes a trace line to standard output before exiting; the Exit button calls
					// cleanupAndExit directly without this line.
					System.out.println("actionPerformed()");
					cleanupAndExit();
				}
			}
			);
			jMenuItem2.getAccessibleContext().setAccessibleDescription("Exit the application");
		}
		return jMenuItem2;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton()
	{
		if (jButton == null)
		{
			jButton = new JButton();
			jButton.setText("Exit");
			// Position is absolute because the content pane uses a null layout; every child of the
			// null-layout panels in this class is placed by its own setBounds call.
			jButton.setBounds(new Rectangle(730, 484, 99, 26));
			jButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					cleanupAndExit();
				}
			}
			);
		}
		return jButton;
	}

	// Utility method to create a component that the tabbed pane will display.
	protected JComponent makeTextPanel(String text)
	{
		// The false argument turns off double buffering for this panel; a 1x1 GridLayout stretches
		// the single centred label to fill the whole panel.
		JPanel panel = new JPanel(false);
		JLabel filler = new JLabel(text);
		filler.setHorizontalAlignment(JLabel.CENTER);
		panel.setLayout(new GridLayout(1, 1));
		panel.add(filler);
		return panel;
	}

	/**
	 * This method initializes jTabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getJTabbedPane()
	{
		if (jTabbedPane == null)
		{
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setBounds(new Rectangle(19, 14, 810, 338));
			// Called before addTab because addTab reads the jPanel field, which stays null until
			// getJPanel builds it; the same applies to jPanel1 and jPanel2 below.
			getJPanel();
			jTabbedPane.addTab("Classful Subnet Calculator", null, jPanel, "Classful Subnet Calculator");
			// Mnemonic positions follow the tab order, so 1, 2 and 3 select the classful, CIDR and
			// subnet address tabs.
			jTabbedPane.setMnemonicAt(0, KeyEvent.VK_1);
			getJPanel1();
			jTabbedPane.addTab("CIDR Calculator", null, jPanel1, "CIDR Calculator");
			jTabbedPane.setMnemonicAt(1, KeyEvent.VK_2);
			getJPanel2();
			jTabbedPane.addTab("Subnet Addresses", null, jPanel2, "Subnet Addresses");
			jTabbedPane.setMnemonicAt(2, KeyEvent.VK_3);
			
		}
		return jTabbedPane;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel()
	{
		if (jPanel == null)
		{
			// Labels are given absolute bounds and added to a null-layout panel; the left column
			// at x=28 labels the mask combos, and the column at x=280 labels the subnet count and
			// hosts combos.
			jLabel6 = new JLabel();
			jLabel6.setBounds(new Rectangle(280, 120, 140, 20));
			jLabel6.setText("Hosts per Subnet");
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(280, 90, 140, 20));
			jLabel5.setText("Number Of Subnets");
			jLabel4 = new JLabel();
			jLabel4.setBounds(new Rectangle(28, 150, 100, 20));
			jLabel4.setText("Subnet Bit Mask");
			jLabel3 = new JLabel();
			jLabel3.setBounds(new Rectangle(28, 120, 100, 20));
			jLabel3.setText("Host Bits");
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(28, 90, 100, 20));
			jLabel2.setText("Mask Bits");
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(28, 60, 100, 20));
			jLabel1.setText("Subnet Mask");
			jLabel = new JLabel();
			jLabel.setText("IP Address");
			jLabel.setBounds(new Rectangle(28, 30, 100, 20));
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setSize(new Dimension(809, 312));
			jPanel.add(jLabel, null);
			jPanel.add(jLabel1, null);
			jPanel.add(jLabel2, null);
			jPanel.add(jLabel3, null);
			jPanel.add(jLabel4, null);
			jPanel.add(jLabel5, null);
			jPanel.add(jLabel6, null);
			jPanel.add(getJButton1(), null);
			jPanel.add(getJTextField1(), null);
			jPanel.add(getJComboBox(), null);
			jPanel.add(getJComboBox1(), null);
			jPanel.add(getJComboBox2(), null);
			jPanel.add(getJComboBox3(), null);
			jPanel.add(getJComboBox4(), null);
			jPanel.add(getJTextField2(), null);
			// The scroll pane starts with an empty table; updateClassfulSubnetCalculator swaps in
			// a populated one on each run.
			jPanel.add(getJScrollPane3(), null);

		}
		return jPanel;
	}

	/**
	 * This method initializes jButton1
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton1()
	{
		if (jButton1 == null)
		{
			jButton1 = new JButton();
			jButton1.setBounds(new Rectangle(280, 30, 140, 40));
			jButton1.setText("Generate Subnets");
			jButton1.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Always recalculates from position 0, which resets every classful combo to
					// its first entry.
					updateClassfulSubnetCalculator(0);
				}
			}
			);
		}
		return jButton1;
	}

	/* Returns an Object that displays the given item
	 * in the combo box.
	*/
	private Object makeObj(final String item)
	{

		// Wraps the string in an anonymous Object whose toString returns it, which is what
		// JComboBox displays. Each call makes a distinct object, so two equal strings are still
		// two separate entries.
		return new Object()
		{
			public String toString()
			{
				return item;
			}
		};
	}

	/**
	 * Invoke this method when the focus leaves the IP Address
	 * text box or if the index for one of the combo boxes changes.
	 * Set the values for all combo boxes and text fields.
	 */
	private void updateClassfulSubnetCalculator(int index)
	{
		// With busy at 0 this is a real update; any call that arrives while busy is 1 returns at
		// once. For example, removeAllItems on jComboBox below fires its action listener, which
		// calls this method with the new selection; that nested call exits here.
		if (busy == 0)
		{

			// Validation happens before busy is set, so an early return leaves busy at 0 and the
			// combos and table unchanged.
			if (!IpUtils.ValidateIPAddress(jTextField1.getText()))
			{
			    JOptionPane.showMessageDialog(jFrame, errorInvalidIpText, errorInvalidIpTitle, JOptionPane.ERROR_MESSAGE);
				return;
			}

			int i = 0;
			busy = 1;

			// The five combos are refilled from five parallel IpUtils arrays for the same address;
			// position i in each array describes the same mask choice, which is why one index
			// selects a consistent row across all of them.
			jComboBox.removeAllItems();
			result = IpUtils.getSubnetMask(jTextField1.getText());
			for (i = 0; i < result.length; i++)
			{
				jComboBox.addItem(makeObj(result[i]));
			}

			jComboBox1.removeAllItems();
			result = IpUtils.getMaskBits(jTextField1.getText());
			for (i = 0; i < result.length; i++)
			{
				jComboBox1.addItem(makeObj(result[i]));
			}

			jComboBox2.removeAllItems();
			result = IpUtils.getHostBits(jTextField1.getText());
			for (i = 0; i < result.length; i++)
			{
				jComboBox2.addItem(makeObj(result[i]));
			}

			jComboBox3.removeAllItems();
			result = IpUtils.getNumberOfSubnets(jTextField1.getText());
			for (i = 0; i < result.length; i++)
			{
				jComboBox3.addItem(makeObj(result[i]));
			}

			jComboBox4.removeAllItems();
			result = IpUtils.getHostsPerSubnet(jTextField1.getText());
			for (i = 0; i < result.length; i++)
			{
				jComboBox4.addItem(makeObj(result[i]));
			}

			// The same index is selected in all five combos, so choosing an entry in any one of
			// them moves the others to that position. Index 2, for example, selects the third
			// subnet mask, its mask bits, host bits, subnet count and hosts per subnet together.
			jComboBox.setSelectedIndex(index);
			jComboBox1.setSelectedIndex(index);
			jComboBox2.setSelectedIndex(index);
			jComboBox3.setSelectedIndex(index);
			jComboBox4.setSelectedIndex(index);
			// The subnet bit mask text is derived from the address and the mask-bits string at the
			// chosen position.
			jTextField2.setText(IpUtils.getSubnetBitMask(jTextField1.getText(), IpUtils.getMaskBits(jTextField1.getText()) [index]));
			// A new table model is built for every update from the address and the five values at
			// index, and a new JTable is created around it.
			jTable = new JTable(new ClassfulLargeTableModel(jTextField1.getText(), IpUtils.getSubnetMask(jTextField1.getText())[index], IpUtils.getMaskBits(jTextField1.getText())[index], IpUtils.getHostBits(jTextField1.getText())[index], IpUtils.getNumberOfSubnets(jTextField1.getText())[index], IpUtils.getHostsPerSubnet(jTextField1.getText())[index]));
			// getJTable returns the JTable just assigned above, because the field is now non-null;
			// setViewportView replaces the old table in the scroll pane.
			jScrollPane3.setViewportView(getJTable());
			// busy is cleared only after all combos and the table are set, so the selection events
			// fired above never recompute.
			busy = 0;
		}
	}

	/**
	 * Recalculates the CIDR tab after a new prefix is chosen in the top combos (jComboBox5/6) at
	 * position index. It refills the five lower combos from index-dependent IpUtils arrays,
	 * selects their first entries, and builds the table with the final flag set to true.
	 */
	private void updateCIDRCalculatorTop(int index)
	{
		if (busy == 0)
		{
			if (!IpUtils.ValidateIPAddress(jTextField3.getText()))
			{
			    JOptionPane.showMessageDialog(jFrame, errorInvalidIpText, errorInvalidIpTitle, JOptionPane.ERROR_MESSAGE);
				return;
			}
			busy = 1;
			int i = 0;

			//populate CidrMask Combo Box
			jComboBox5.removeAllItems();
			// Passing 0 returns the full mask list for the top combo. The lower mask combo below
			// is filled from the same call with the chosen index instead.
			result = IpUtils.getCIDRMask(jTextField3.getText(), 0);
			for (i = 0; i < result.length; i++)
			{
				jComboBox5.addItem(makeObj(result[i]));
			}
			jComboBox5.setSelectedIndex(index);

			//Populate CIDR Mask Bits
			jComboBox6.removeAllItems();
			result = IpUtils.getCIDRMaskBits(0);
			for (i = 0; i < result.length; i++)
			{
				jComboBox6.addItem(makeObj(result[i]));
			}
			jComboBox6.setSelectedIndex(index);

			//Set Text Label
			jLabel19.setText("/" + (index + 1)); //add one because an array starts from 0 and CIDR starts from 1

			//Population Subnet Mask
			jComboBox7.removeAllItems();
			result = IpUtils.getCIDRMask(jTextField3.getText(), index);
			for (i = 0; i < result.length; i++)
			{
				jComboBox7.addItem(makeObj(result[i]));
			}
			// Each lower combo starts at its first entry after a top change;
			// updateCIDRCalculatorBottom treats that first entry as "no extra subnetting" and
			// delegates back to this method.
			jComboBox7.setSelectedIndex(0);

			//Population Mask Bits
			jComboBox8.removeAllItems();
			result = IpUtils.getCIDRMaskBits(index);
			for (i = 0; i < result.length; i++)
			{
				jComboBox8.addItem(makeObj(result[i]));
			}
			jComboBox8.setSelectedIndex(0);

			//Population Host Bits
			jComboBox9.removeAllItems();
			result = IpUtils.getCIDRHostBits(index);
			for (i = 0; i < result.length; i++)
			{
				jComboBox9.addItem(makeObj(result[i]));
			}
			jComboBox9.setSelectedIndex(0);

			//Population Number of Subnets
			jComboBox10.removeAllItems();
			result = IpUtils.getCIDRNumberOfSubnets(index);
			for (i = 0; i < result.length; i++)
			{
				jComboBox10.addItem(makeObj(result[i]));
			}
			jComboBox10.setSelectedIndex(0);

			//Population Hosts Per Subnet
			jComboBox11.removeAllItems();
			result = IpUtils.getCIDRHostsPerSubnet(index);
			for (i = 0; i < result.length; i++)
			{
				jComboBox11.addItem(makeObj(result[i]));
			}
			// The hosts-per-subnet array can be shorter than index + 1. In that case the last
			// entry is selected instead: with 8 entries and index 10, position 7 is selected.
			if (index >= IpUtils.getCIDRHostsPerSubnet(index).length)
			{
				jComboBox11.setSelectedIndex(IpUtils.getCIDRHostsPerSubnet(index).length - 1);
			}
			else
			{
				jComboBox11.setSelectedIndex(index);
			}

			//Population Mask Bit
			jTextField5.setText(IpUtils.getCIDRSubnetBitMask(jTextField3.getText(), index, index));
			// Every table value comes from the full lists (argument 0) at the chosen prefix
			// position, and the mask is passed twice because no extra subnetting is applied at
			// this level. The final true marks the table as built from the top selection.
			jTable1 = new JTable(new CidrLargeTableModel(jTextField3.getText(), IpUtils.getCIDRMask(jTextField3.getText(), 0)[index], IpUtils.getCIDRMask(jTextField3.getText(), 0)[index], IpUtils.getCIDRMaskBits(0)[index], IpUtils.getCIDRHostBits(0)[index], IpUtils.getCIDRNumberOfSubnets(0)[index], IpUtils.getCIDRHostsPerSubnet(0)[index], true));
			jScrollPane4.setViewportView(getJTable1());
			// The top combos are reselected and the viewport is set again while busy is still 1,
			// so the action events these calls fire do not recurse.
			jComboBox5.setSelectedIndex(index);
			jComboBox6.setSelectedIndex(index);
			jScrollPane4.setViewportView(getJTable1());
			busy = 0;
		}
	}

	/**
	 * Applies a choice from one of the five lower CIDR combos at position index. The other four
	 * follow that position, the subnet bit mask is recomputed against the current top prefix, and
	 * the table is rebuilt for the combined prefix.
	 */
	private void updateCIDRCalculatorBottom(int index)
	{
		if (busy == 0)
		{
			boolean top = false;
			if (!IpUtils.ValidateIPAddress(jTextField3.getText()))
			{
			    JOptionPane.showMessageDialog(jFrame, errorInvalidIpText, errorInvalidIpTitle, JOptionPane.ERROR_MESSAGE);
				return;
			}
			busy = 1;

			// All five lower combos are moved to the same position; busy keeps their listeners
			// from re-entering while this runs.
			jComboBox7.setSelectedIndex(index);
			jComboBox8.setSelectedIndex(index);
			jComboBox9.setSelectedIndex(index);
			jComboBox10.setSelectedIndex(index);
			jComboBox11.setSelectedIndex(index);
			jTextField5.setText(IpUtils.getCIDRSubnetBitMask(jTextField3.getText(), jComboBox5.getSelectedIndex(), index));
			// Position 0 means no extra subnetting below the top prefix, so busy is released and
			// the top update rebuilds everything for the current top selection, including its
			// table. busy must be cleared first or the delegated call would return at once.
			if (index == 0)
			{
				busy = 0;
				updateCIDRCalculatorTop(jComboBox5.getSelectedIndex());
				return;
			}
			else
			{
				// The table receives the mask at the top position and the mask at the top position
				// plus index from the full list. With the top combo at position 23 and index 2, it
				// gets the masks at positions 23 and 25 and the hosts-per-subnet value at 25, with
				// the final flag false.
				jTable1 = new JTable(new CidrLargeTableModel(jTextField3.getText(), IpUtils.getCIDRMask(jTextField3.getText(), 0)[jComboBox5.getSelectedIndex()], IpUtils.getCIDRMask(jTextField3.getText(), 0)[jComboBox5.getSelectedIndex() + index], IpUtils.getCIDRMaskBits(0)[index], IpUtils.getCIDRHostBits(0)[index], IpUtils.getCIDRNumberOfSubnets(0)[index], IpUtils.getCIDRHostsPerSubnet(0)[jComboBox5.getSelectedIndex() + index], top));
				jScrollPane4.setViewportView(getJTable1());
				busy = 0;
			}
		}
	}

	/**
	 * Recalculates the subnet address tab for the mask at position index. It refills the mask
	 * combo, selects that position, and replaces the table with one row per generated address in
	 * the IP, Mask and Notes columns.
	 */
	private void updateSubnetAddressCalculator(int index)
	{
		if (busy == 0)
		{
			if (!IpUtils.ValidateIPAddress(jTextField6.getText()))
			{
			    JOptionPane.showMessageDialog(jFrame, errorInvalidIpText, errorInvalidIpTitle, JOptionPane.ERROR_MESSAGE);
				return;
			}
			busy = 1;
			int i = 0;
			jComboBox12.removeAllItems();
			// The combo is filled from the call with index, but the table's mask is looked up in
			// the full list (argument 0) at the same position.
			result = IpUtils.getSubnetAddressMask(jTextField6.getText(), index);
			for (i = 0; i < result.length; i++)
			{
				jComboBox12.addItem(makeObj(result[i]));
			}
			jComboBox12.setSelectedIndex(index);
			// IpUtils.buildSubnetAddressList supplies the row data; the three column names must
			// match the width of each row it returns.
			jTable2 = new JTable(IpUtils.buildSubnetAddressList(jTextField6.getText(), IpUtils.getSubnetAddressMask(jTextField6.getText(), 0)[index]), subnetAddressColumnNames);
			jScrollPane5.setViewportView(getJTable2());
			busy = 0;
		}
	}

	/**
	 * This method initializes jTextField1
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField1()
	{
		if (jTextField1 == null)
		{
			jTextField1 = new JTextField();
			jTextField1.setBounds(new Rectangle(140, 30, 120, 20));
			jTextField1.setText("Enter IP Address");
			// An ActionListener on a JTextField fires when Enter is pressed, so pressing Enter
			// recalculates from position 0.
			jTextField1.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateClassfulSubnetCalculator(0);
				}
			}
			);
			// Clears the placeholder on the first mouse press; startsWith also catches the
			// placeholder with extra characters typed after it, while a real address is left
			// alone.
			jTextField1.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					if (jTextField1.getText().startsWith("Enter IP Address"))
					{
						jTextField1.setText("");
					}
				}
			}
			);
			// Recalculates on focus loss only while the mask combo has no selection, which is the
			// case before the first successful calculation. After that, leaving the field keeps
			// the user's current selections instead of resetting them to 0.
			jTextField1.addFocusListener(new java.awt.event.FocusAdapter()
			{
				public void focusLost(java.awt.event.FocusEvent e)
				{
					if (jComboBox.getSelectedIndex() == -1)
					{
						updateClassfulSubnetCalculator(0);
					}
				}
			}
			);
		}
		return jTextField1;
	}

	/**
	 * This method initializes jComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox()
	{
		if (jComboBox == null)
		{
			jComboBox = new JComboBox();
			jComboBox.setBounds(new Rectangle(140, 60, 120, 20));
			// A user pick in any of the five classful combos recalculates with that position;
			// calls fired by the update method's own refills are absorbed by busy.
			jComboBox.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateClassfulSubnetCalculator(jComboBox.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox;
	}

	/**
	 * This method initializes jComboBox1
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox1()
	{
		if (jComboBox1 == null)
		{
			jComboBox1 = new JComboBox();
			jComboBox1.setBounds(new Rectangle(140, 90, 120, 20));
			jComboBox1.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateClassfulSubnetCalculator(jComboBox1.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox1;
	}

	/**
	 * This method initializes jComboBox2
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox2()
	{
		if (jComboBox2 == null)
		{
			jComboBox2 = new JComboBox();
			jComboBox2.setBounds(new Rectangle(140, 120, 120, 20));
			jComboBox2.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateClassfulSubnetCalculator(jComboBox2.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox2;
	}

	/**
	 * This method initializes jComboBox3
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox3()
	{
		if (jComboBox3 == null)
		{
			jComboBox3 = new JComboBox();
			jComboBox3.setBounds(new Rectangle(430, 90, 120, 20));
			jComboBox3.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateClassfulSubnetCalculator(jComboBox3.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox3;
	}

	/**
	 * This method initializes jComboBox4
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox4()
	{
		if (jComboBox4 == null)
		{
			jComboBox4 = new JComboBox();
			jComboBox4.setBounds(new Rectangle(430, 120, 120, 20));
			jComboBox4.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateClassfulSubnetCalculator(jComboBox4.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox4;
	}

	/**
	 * This method initializes jTextField2
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField2()
	{
		if (jTextField2 == null)
		{
			jTextField2 = new JTextField();
			jTextField2.setBounds(new Rectangle(140, 150, 410, 20));
		}
		return jTextField2;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1()
	{
		if (jPanel1 == null)
		{
			// Shows the "/n" prefix next to the address block; it starts blank and is set by
			// updateCIDRCalculatorTop.
			jLabel19 = new JLabel();
			jLabel19.setBounds(new Rectangle(250, 15, 38, 20));
			jLabel19.setText("");
			jLabel15 = new JLabel();
			jLabel15.setBounds(new Rectangle(250, 140, 140, 20));
			jLabel15.setText("Hosts per Subnet");
			jLabel14 = new JLabel();
			jLabel14.setBounds(new Rectangle(250, 110, 140, 20));
			jLabel14.setText("Number of Subnets");
			jLabel13 = new JLabel();
			jLabel13.setBounds(new Rectangle(14, 170, 100, 20));
			jLabel13.setText("Subnet Bit Mask");
			jLabel12 = new JLabel();
			jLabel12.setBounds(new Rectangle(14, 140, 100, 20));
			jLabel12.setText("Host Bits");
			jLabel11 = new JLabel();
			jLabel11.setBounds(new Rectangle(14, 110, 100, 20));
			jLabel11.setText("Mask Bits");
			jLabel10 = new JLabel();
			jLabel10.setBounds(new Rectangle(14, 80, 100, 20));
			jLabel10.setText("Subnet Mask");
			jLabel9 = new JLabel();
			jLabel9.setBounds(new Rectangle(250, 45, 30, 20));
			jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel9.setText("or");
			jLabel8 = new JLabel();
			jLabel8.setBounds(new Rectangle(14, 45, 100, 20));
			jLabel8.setText("CIDR Mask");
			jLabel7 = new JLabel();
			jLabel7.setText("Address Block");
			jLabel7.setBounds(new Rectangle(14, 15, 100, 20));
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setSize(new Dimension(809, 312));
			jPanel1.add(jLabel7, null);
			jPanel1.add(jLabel8, null);
			jPanel1.add(getJTextField3(), null);
			jPanel1.add(getJComboBox5(), null);
			jPanel1.add(jLabel9, null);
			jPanel1.add(getJComboBox6(), null);
			jPanel1.add(getJTextField4(), null);
			jPanel1.add(jLabel10, null);
			jPanel1.add(jLabel11, null);
			jPanel1.add(jLabel12, null);
			jPanel1.add(jLabel13, null);
			// Lower combos sit under the divider field; they start empty and are filled by
			// updateCIDRCalculatorTop.
			jPanel1.add(getJComboBox7(), null);
			jPanel1.add(getJComboBox8(), null);
			jPanel1.add(getJComboBox9(), null);
			jPanel1.add(getJComboBox10(), null);
			jPanel1.add(getJComboBox11(), null);
			jPanel1.add(jLabel14, null);
			jPanel1.add(jLabel15, null);
			jPanel1.add(getJTextField5(), null);
			jPanel1.add(getJButton2(), null);
			jPanel1.add(getJScrollPane4(), null);
			jPanel1.add(jLabel19, null);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jTextField3
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField3()
	{
		if (jTextField3 == null)
		{
			jTextField3 = new JTextField();
			jTextField3.setBounds(new Rectangle(120, 15, 120, 20));
			jTextField3.setText("Enter IP Address");
			jTextField3.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Pressing Enter in the address block field starts again from the first
					// prefix.
					updateCIDRCalculatorTop(0);
				}
			}
			);
			jTextField3.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					if (jTextField3.getText().startsWith("Enter IP Address"))
					{
						jTextField3.setText("");
					}
				}
			}
			);
		}
		return jTextField3;
	}

	/**
	 * This method initializes jComboBox5
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox5()
	{
		if (jComboBox5 == null)
		{
			jComboBox5 = new JComboBox();
			jComboBox5.setBounds(new Rectangle(120, 45, 120, 20));
			jComboBox5.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateCIDRCalculatorTop(jComboBox5.getSelectedIndex());
				}
			}
			);
			// When a top combo gains focus before it has any entries (-1), the tab is filled from
			// position 0 and focus is sent back to the address field, so the user does not land in
			// an empty combo.
			jComboBox5.addFocusListener(new java.awt.event.FocusAdapter()
			{
				public void focusGained(java.awt.event.FocusEvent e)
				{
					if (jComboBox5.getSelectedIndex() == -1)
					{
						updateCIDRCalculatorTop(0);
						getJTextField3().requestFocus();
					}
				}
			}	);
			
		}
		
		return jComboBox5;
	}

	/**
	 * This method initializes jComboBox6
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox6()
	{
		if (jComboBox6 == null)
		{
			jComboBox6 = new JComboBox();
			jComboBox6.setBounds(new Rectangle(290, 45, 120, 20));
			jComboBox6.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateCIDRCalculatorTop(jComboBox6.getSelectedIndex());
				}
			}
			);
			jComboBox6.addFocusListener(new java.awt.event.FocusAdapter()
			{
				public void focusGained(java.awt.event.FocusEvent e)
				{
					if (jComboBox6.getSelectedIndex() == -1)
					{
						updateCIDRCalculatorTop(0);
						getJTextField3().requestFocus();
					}
				}
			}	);
			
		}
		
		return jComboBox6;
	}

	/**
	 * This method initializes jTextField4
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField4()
	{
		if (jTextField4 == null)
		{
			jTextField4 = new JTextField();
			// A non-editable field 2 pixels high with black text and background, spanning the
			// panel at y=72; it draws as a horizontal rule between the prefix controls and the
			// subnetting controls.
			jTextField4.setBounds(new Rectangle(13, 72, 785, 2));
			jTextField4.setEditable(false);
			jTextField4.setFont(new Font("Dialog", Font.PLAIN, 2));
			jTextField4.setForeground(Color.black);
			jTextField4.setBackground(Color.black);
		}
		return jTextField4;
	}

	/**
	 * This method initializes jComboBox7
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox7()
	{
		if (jComboBox7 == null)
		{
			jComboBox7 = new JComboBox();
			jComboBox7.setBounds(new Rectangle(120, 80, 120, 20));
			jComboBox7.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Each of the five lower combos calls updateCIDRCalculatorBottom with its own
					// selected position.
					updateCIDRCalculatorBottom(jComboBox7.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox7;
	}

	/**
	 * This method initializes jComboBox8
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox8()
	{
		if (jComboBox8 == null)
		{
			jComboBox8 = new JComboBox();
			jComboBox8.setBounds(new Rectangle(120, 110, 120, 20));
			jComboBox8.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateCIDRCalculatorBottom(jComboBox8.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox8;
	}

	/**
	 * This method initializes jComboBox9
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox9()
	{
		if (jComboBox9 == null)
		{
			jComboBox9 = new JComboBox();
			jComboBox9.setBounds(new Rectangle(120, 140, 120, 20));
			jComboBox9.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateCIDRCalculatorBottom(jComboBox9.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox9;
	}

	/**
	 * This method initializes jComboBox10
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox10()
	{
		if (jComboBox10 == null)
		{
			jComboBox10 = new JComboBox();
			jComboBox10.setBounds(new Rectangle(400, 110, 120, 20));
			jComboBox10.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateCIDRCalculatorBottom(jComboBox10.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox10;
	}

	/**
	 * This method initializes jComboBox11
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox11()
	{
		if (jComboBox11 == null)
		{
			jComboBox11 = new JComboBox();
			jComboBox11.setBounds(new Rectangle(400, 140, 120, 20));
			jComboBox11.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateCIDRCalculatorBottom(jComboBox11.getSelectedIndex());
				}
			}
			);
		}
		return jComboBox11;
	}

	/**
	 * This method initializes jTextField5
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField5()
	{
		if (jTextField5 == null)
		{
			jTextField5 = new JTextField();
			jTextField5.setBounds(new Rectangle(120, 170, 400, 20));
		}
		return jTextField5;
	}

	/**
	 * This method initializes jButton2
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton2()
	{
		if (jButton2 == null)
		{
			jButton2 = new JButton();
			jButton2.setBounds(new Rectangle(250, 80, 270, 24));
			jButton2.setText("Generate Subnets");
			jButton2.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Uses the lower mask combo's position; if that is 0,
					// updateCIDRCalculatorBottom hands off to updateCIDRCalculatorTop.
					updateCIDRCalculatorBottom(jComboBox7.getSelectedIndex());
				}
			}
			);
			// If the button gains focus before the lower combos are filled, the whole CIDR tab is
			// filled from position 0 first; with an invalid address this shows the error dialog on
			// focus.
			jButton2.addFocusListener(new java.awt.event.FocusAdapter()
			{
				public void focusGained(java.awt.event.FocusEvent e)
				{
					if (jComboBox7.getSelectedIndex() == -1)
					{
						updateCIDRCalculatorTop(0);
					}
				}
			}	);
		}
		return jButton2;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2()
	{
		if (jPanel2 == null)
		{
			jLabel17 = new JLabel();
			jLabel17.setBounds(new Rectangle(18, 50, 100, 20));
			jLabel17.setText("Subnet Mask");
			jLabel16 = new JLabel();
			jLabel16.setBounds(new Rectangle(18, 14, 100, 20));
			jLabel16.setText("IP Address");
			jPanel2 = new JPanel();
			jPanel2.setLayout(null);
			jPanel2.setSize(new Dimension(809, 312));
			jPanel2.add(jLabel16, null);
			jPanel2.add(jLabel17, null);
			jPanel2.add(getJTextField6(), null);
			jPanel2.add(getJComboBox12(), null);
			jPanel2.add(getJButton3(), null);
			jPanel2.add(getJScrollPane5(), null);
		}
		return jPanel2;
	}

	/**
	 * This method initializes jTextField6
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField6()
	{
		if (jTextField6 == null)
		{
			jTextField6 = new JTextField();
			jTextField6.setBounds(new Rectangle(130, 14, 120, 20));
			jTextField6.setText("Enter IP Address");
			jTextField6.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					updateSubnetAddressCalculator(0);
				}
			}
			);
			jTextField6.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					if (jTextField6.getText().startsWith("Enter IP Address"))
					{
						jTextField6.setText("");
					}
				}
			}
			);
		}
		return jTextField6;
	}

	/**
	 * This method initializes jComboBox12
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox12()
	{
		if (jComboBox12 == null)
		{
			jComboBox12 = new JComboBox();
			jComboBox12.setBounds(new Rectangle(130, 50, 120, 20));
			jComboBox12.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Selecting a mask regenerates the address table for that position.
					updateSubnetAddressCalculator(jComboBox12.getSelectedIndex());
				}
			}
			);
			jComboBox12.addFocusListener(new java.awt.event.FocusAdapter()
			{
				public void focusGained(java.awt.event.FocusEvent e)
				{
					// Same empty-combo handling as the CIDR top combos: fill from position 0, then
					// return focus to the address field.
					if (jComboBox12.getSelectedIndex() == -1)
					{
						updateSubnetAddressCalculator(0);
						getJTextField6().requestFocus();
					}
				}
			}	);
		}
		return jComboBox12;
	}

	/**
	 * This method initializes jButton3
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton3()
	{
		if (jButton3 == null)
		{
			jButton3 = new JButton();
			jButton3.setBounds(new Rectangle(270, 14, 180, 56));
			jButton3.setText("Generate IP Addresses");
			jButton3.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Uses the current mask selection; if the combo is still empty the selection
					// is -1, but the focus listener below normally fills the combo first, because
					// pressing the button focuses it.
					updateSubnetAddressCalculator(jComboBox12.getSelectedIndex());
				}
			}
			);
			jButton3.addFocusListener(new java.awt.event.FocusAdapter()
			{
				public void focusGained(java.awt.event.FocusEvent e)
				{
					if (jComboBox12.getSelectedIndex() == -1)
					{
						updateSubnetAddressCalculator(0);
					}
				}
			}	);
		}
		return jButton3;
	}

	/**
	 * This method opens the given URL in the default browser
	 * 
	 */
	private void callSiteUrl(String Url)
	{
		// BrowserLauncher works with a specified set of operating systems
		  BrowserLauncher bl = null;
		  // Either constructor exception leaves bl null, so on an unsupported system a click on a
		  // link does nothing and no error is shown.
		  try { bl = new BrowserLauncher(); } catch(BrowserLaunchingInitializingException e) {} catch(UnsupportedOperatingSystemException e){}
		  if (bl != null)
		  {
			  bl.openURLinBrowser(Url);
		  }
				
		return;

	}

	/**
	 * This class is responsible to manage messages written at the bottom of the application form
	 * 
	 */
	private static class MessageScroll implements Runnable
	{
		/**
		 * Animates the bottom label on its own thread: it pads the text, then redraws a rotated
		 * copy every 100 ms and never returns.
		 */
		public void run()
		{
			// Pad the line with leading spaces
			int i = 0;
			int j = 0;
			String master = null;
			// Prepends spaces until the text is at least 180 characters, which is the length of
			// one full rotation cycle; text that is already that long is left unchanged.
			while (jLabel18.getText().length() < 180)
			{
				jLabel18.setText(" " + jLabel18.getText());
			}

			// Rotate the message till forever
			master = new String(jLabel18.getText());
			j = master.length();
			// Each frame is master[j..end] followed by master[0..j-2], which shifts the text right
			// by one and wraps the last character to the front. With master "abcd", the frames are
			// "abc", then "dab", "cda", "bcd", "abcd", then "dab" again. When j reaches 0, the
			// whole string is shown and j wraps back to length - 1.
			while (true)
			{
				// The frame is built one character at a time through setText, so the label's text
				// changes once per character within each frame.
				jLabel18.setText("");        // get rid of characters
				for (i = j; i < master.length(); i++)
				{
					jLabel18.setText(jLabel18.getText() + master.charAt(i));
				}
				for (i = 0; i < j - 1; i++)
				{
					jLabel18.setText(jLabel18.getText() + master.charAt(i));
				}
				if (j == 0)
				{
					j = master.length();
				}
				j--;
				try
				{
					Thread.sleep(100);  // Display for .1 second each char.
				}
				catch (InterruptedException ie)
				{
				}
			}
		}
	}

	/**
	 * This method initializes jScrollPane3
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane3()
	{
		if (jScrollPane3 == null)
		{
			jScrollPane3 = new JScrollPane();
			jScrollPane3.setBounds(new Rectangle(28, 180, 753, 120));
			// Starts with an empty table; the update method later calls setViewportView on this
			// pane with a new table instead of reusing this one.
			jScrollPane3.setViewportView(getJTable());
		}
		return jScrollPane3;
	}

	/**
	 * This method initializes jTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTable()
	{
		if (jTable == null)
		{
			jTable = new JTable();
		}
		return jTable;
	}

	/**
	 * This method initializes jScrollPane4
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane4()
	{
		if (jScrollPane4 == null)
		{
			jScrollPane4 = new JScrollPane();
			jScrollPane4.setBounds(new Rectangle(14, 209, 780, 93));
			jScrollPane4.setViewportView(getJTable1());
		}
		return jScrollPane4;
	}

	/**
	 * This method initializes jTable1
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTable1()
	{
		if (jTable1 == null)
		{
			jTable1 = new JTable();
		}
		return jTable1;
	}

	/**
	 * This method initializes jScrollPane5
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane5()
	{
		if (jScrollPane5 == null)
		{
			jScrollPane5 = new JScrollPane();
			jScrollPane5.setBounds(new Rectangle(18, 90, 776, 210));
			jScrollPane5.setViewportView(getJTable2());
		}
		return jScrollPane5;
	}

	/**
	 * This method initializes jTable2
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTable2()
	{
		if (jTable2 == null)
		{
			jTable2 = new JTable();
		}
		return jTable2;
	}

	/**
	 * This method initializes jFrame1
	 * 
	 * @return javax.swing.JFrame
	 */
	private JFrame getJFrame1()
	{
		if (jFrame1 == null)
		{
			jFrame1 = new JFrame();
			jFrame1.setSize(new Dimension(392, 320));
			jFrame1.setTitle("About");
			jFrame1.setContentPane(getJContentPane1());
		}
		return jFrame1;
	}

	/**
	 * This method initializes jContentPane1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane1()
	{
		// Rebuilt on each call but used only in the branch below, when the pane is first created.
		String aboutText =
			"Acme Training" +
			"\n" +
			"Acme Books" +
			"\n" +
			"Sample House" +
			"\n" +
			"1 Example Road" +
			"\n" +
			"Sampletown" +
			"\n" +
			"AB1 2CD" +
			"\n" +
			"UK" +
			"\n\n";

		if (jContentPane1 == null)
		{
			jLabel22 = new JLabel();
			jLabel22.setBounds(new Rectangle(18, 180, 352, 22));
			jLabel22.setHorizontalAlignment(SwingConstants.CENTER);
			// The HTML only styles the text as a link; the mouse listeners added below are what
			// open the page in the browser.
			jLabel22.setText("<html><a href=\"\">www.course-site.example (Cisco training courses in the UK)</a>");
			jLabel21 = new JLabel();
			jLabel21.setBounds(new Rectangle(18, 158, 352, 22));
			jLabel21.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel21.setText("<html><a href=\"\">www.learn-site.example (learn the easy way to subnet)</a>");
			jLabel20 = new JLabel();
			jLabel20.setBounds(new Rectangle(18, 136, 352, 22));
			jLabel20.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel20.setText("<html><a href=\"\">www.training-site.example (online CCNA and CCENT training)</a>");
			jLabel20.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					// Opens on mouse press through callSiteUrl; the upgrade link in the Version
					// window opens on mouseClicked instead.
					callSiteUrl("http://www.training-site.example");
				}
			});
			jLabel21.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					callSiteUrl("http://www.learn-site.example");
				}
			});
			jLabel22.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					callSiteUrl("http://www.course-site.example");
				}
			});
			jContentPane1 = new JPanel();
			jContentPane1.setLayout(null);
			jContentPane1.add(getJTextPane(), null);
			jContentPane1.add(getJButton5(), null);
			jContentPane1.add(jLabel20, null);
			jContentPane1.add(jLabel21, null);
			jContentPane1.add(jLabel22, null);
            // getJTextPane returns the pane already created and added above, so the text lands in
            // the displayed component.
            getJTextPane().setText(aboutText);
		}
		return jContentPane1;
	}

	/**
	 * This method initializes jTextPane
	 * 
	 * @return javax.swing.JTextPane
	 */
	private JTextPane getJTextPane()
	{
		if (jTextPane == null)
		{
			jTextPane = new JTextPane();
			jTextPane.setBounds(new Rectangle(18, 5, 352, 127));
			jTextPane.setEditable(false);
			// Applies centred alignment to the document's paragraph before any text is set; the
			// grey background makes the pane blend with the panel around it.
			StyledDocument doc = jTextPane.getStyledDocument();

			//  Create an attribute set that will align the text to the center.
			MutableAttributeSet standard = new SimpleAttributeSet();
			StyleConstants.setAlignment(standard, StyleConstants.ALIGN_CENTER);
			doc.setParagraphAttributes(0, 0, standard, true);
      jTextPane.setBackground(new Color(238, 238, 238));

		}
		return jTextPane;
	}

	/**
	 * This method initializes jButton5
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton5()
	{
		if (jButton5 == null)
		{
			jButton5 = new JButton();
			jButton5.setBounds(new Rectangle(154, 250, 74, 27));
			jButton5.setText("Ok");
			jButton5.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Hides the frame without disposing of it, so the About menu item shows the
					// same instance again.
					jFrame1.setVisible(false);
				}
			}
			);
		}
		return jButton5;
	}

	/**
	 * This method initializes jFrame2
	 * 
	 * @return javax.swing.JFrame
	 */
	private JFrame getJFrame2()
	{
		if (jFrame2 == null)
		{
			jFrame2 = new JFrame();
			jFrame2.setSize(new Dimension(456, 136));
			jFrame2.setTitle("Send To A Friend");
			jFrame2.setContentPane(getJContentPane2());
		}

		return jFrame2;
	}

	/**
	 * This method initializes jContentPane2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane2()
	{
		if (jContentPane2 == null)
		{
			jLabel23 = new JLabel();
			jLabel23.setText("Email Address To Send To:");
			jLabel23.setBounds(new Rectangle(14, 15, 162, 20));
			jContentPane2 = new JPanel();
			jContentPane2.setLayout(null);
			jContentPane2.add(jLabel23, null);
			jContentPane2.add(getJButton6(), null);
			jContentPane2.add(getJButton7(), null);
			jContentPane2.add(getJTextField(), null);
		}
		return jContentPane2;
	}

	/**
	 * This method initializes jButton6
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton6()
	{
		if (jButton6 == null)
		{
			jButton6 = new JButton();
			jButton6.setText("Send");
			jButton6.setBounds(new Rectangle(14, 65, 90, 30));
			jButton6.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// The mail server is set by the mail.smtp.host and mail.smtp.port system properties
					try
					{
						// Session.getInstance reads the JavaMail settings from the system
						// properties, and setFrom() with no argument fills the sender from those
						// properties or the local address. Strict InternetAddress parsing throws
						// AddressException, a MessagingException, so a malformed address also
						// reaches the error dialog below.
						MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
						message.setFrom();
						message.setRecipient(Message.RecipientType.TO, new InternetAddress(jTextField.getText(), true));
						message.setSubject("Subnet Calculator");
						message.setText("Have a look at the Subnet Calculator, a free IP subnet calculator:\nhttp://www.training-site.example\n");
						Transport.send(message);
						JOptionPane.showMessageDialog(jFrame2, mailSuccessText, "Send To A Friend", JOptionPane.INFORMATION_MESSAGE);
						// The window is hidden only after a successful send; on failure it stays
						// open with the typed address so the user can correct it and retry.
						jFrame2.setVisible(false);
					}
					catch (MessagingException me)
					{
						JOptionPane.showMessageDialog(jFrame2, mailUnsuccessfulText, "Send To A Friend", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
			);
		}

		return jButton6;
	}

	/**
	 * This method initializes jButton7
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton7()
	{
		if (jButton7 == null)
		{
			jButton7 = new JButton();
			jButton7.setText("Cancel");
			jButton7.setBounds(new Rectangle(345, 65, 90, 30));
			jButton7.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Hides the Send window; the typed address stays in the field and is still
					// there when the window is reopened.
					jFrame2.setVisible(false);
				}
			}
			);
		}

		return jButton7;
	}

	/**
	 * This method initializes jTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField()
	{
		if (jTextField == null)
		{
			jTextField = new JTextField();
			jTextField.setBounds(new Rectangle(190, 15, 245, 20));
		}

		return jTextField;
	}

	/**
	 * This method initializes jFrame3
	 * 
	 * @return javax.swing.JFrame
	 */
	private JFrame getJFrame3()
	{
		if (jFrame3 == null)
		{
			jFrame3 = new JFrame();
			jFrame3.setSize(new Dimension(456, 150));
			jFrame3.setTitle("Version");
			jFrame3.setContentPane(getJContentPane3());
		}
		return jFrame3;
	}

	/**
	 * This method initializes jContentPane3
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane3()
	{
		if (jContentPane3 == null)
		{
			jLabel24 = new JLabel();
			jLabel24.setBounds(new Rectangle(15, 49, 423, 25));
			jLabel24.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel24.setHorizontalAlignment(SwingConstants.CENTER);
			// Same link styling as the About window; this label reacts to mouseClicked, so the
			// press and the release must both happen on the label.
			jLabel24.setText("<html><a href=\"\">Check for upgrade at www.training-site.example</a>");
			jLabel24.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					callSiteUrl("http://www.training-site.example");
				}
			});
			jContentPane3 = new JPanel();
			jContentPane3.setLayout(null);
			jContentPane3.add(getJTextPane1(), null);
			jContentPane3.add(getJButton8(), null);
			jContentPane3.add(jLabel24, null);
		}
		return jContentPane3;
	}

	/**
	 * This method initializes jTextPane1
	 * 
	 * @return javax.swing.JTextPane
	 */
	private JTextPane getJTextPane1()
	{
		if (jTextPane1 == null)
		{
			jTextPane1 = new JTextPane();
			jTextPane1.setBounds(new Rectangle(15, 6, 422, 41));
			jTextPane1.setEditable(false);
			StyledDocument doc = jTextPane1.getStyledDocument();

			//  Create an attribute set that will align the text to the center.
			MutableAttributeSet standard = new SimpleAttributeSet();
			StyleConstants.setAlignment(standard, StyleConstants.ALIGN_CENTER);
			doc.setParagraphAttributes(0, 0, standard, true);
            jTextPane1.setBackground(new Color(238, 238, 238));

            // The version text is set once here, when the pane is first built, after the centred
            // alignment has been applied to the document.
            jTextPane1.setText(versionText);
		}
		return jTextPane1;
	}

	/**
	 * This method initializes jButton8
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton8()
	{
		if (jButton8 == null)
		{
			jButton8 = new JButton();
			jButton8.setBounds(new Rectangle(179, 84, 74, 27));
			jButton8.setText("Ok");
			jButton8.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					jFrame3.setVisible(false);
				}
			}
			);
		}
		return jButton8;
	}

	/**
	 * Launches this application
	 */
	 public static void main(String[] args)
	{
		//Schedule a job for the event dispatch thread:
		javax.swing.SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// Construction happens inside invokeLater, so the whole component tree is built on
				// the event dispatch thread.
				EvbeTix thisClass = new EvbeTix();
				thisClass.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				thisClass.setVisible(true);
				
				// The scrolling thread starts only after the frame exists, because MessageScroll
				// reads the static label that construction assigns.
				MessageScroll job = new MessageScroll();
				Thread t = new Thread(job);
				t.start();
			}
		});
	}

	/**
	 * This is the default constructor
	 */
	public EvbeTix()
	{
		super();

		initialize();
	}

	private void initialize()
	{
		// The content pane is built first, and building it creates the tabs and all their
		// controls. The About and Send frames are then built eagerly because their menu listeners
		// read the frame fields directly instead of calling a getter.
		this.setSize(856, 410);
		this.setContentPane(getJContentPane());
		this.setJMenuBar(getJMenuBar());
		this.setTitle("Subnet Calculator");
		getJFrame1();
		getJFrame2();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			// Assigned here to the static field read by MessageScroll; it sits below the tabbed
			// pane in the content pane's null layout.
			jLabel18 = new JLabel();
			jLabel18.setBounds(new Rectangle(19, 473, 701, 24));
			jLabel18.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
				}
			}
			);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setSize(new Dimension(843, 401));
			jContentPane.add(getJButton(), null);
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel18, null);
		}
		return jContentPane;
	}

}
