/*
 * Each test gets a fresh window from openWindow and reads the window's private Swing fields by
 * reflection through field. It then acts on those fields on the event dispatch thread through
 * onEdt, so the window's listeners run as they would for a user. type, select and dialog wrap the
 * common user actions. row joins a table row's cells with " | " so a whole row can be compared as
 * one string. The mail and exit tests change system properties and the security manager, and
 * restore them in finally blocks.
 */
package evbeTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the calculator window as a user does: types into its fields, presses Enter
 * and its buttons, picks combo box items, and reads its tables
 */
public class EvbeTixTest
{

	/**
	 * Created before every test and disposed after it; every read or change of it goes through
	 * onEdt.
	 */
	private EvbeTix window;

	@Before
	public void openWindow() throws Exception
	{
		// Built on the event dispatch thread, as Swing's threading rule asks of components.
		window = onEdt(() -> new EvbeTix());
	}

	@After
	public void closeWindow() throws Exception
	{
		// After dispose the window is no longer showing, so later searches of Frame.getFrames and
		// Window.getWindows, which only take showing windows, skip it.
		onEdt(() ->
		{
			window.dispose();
			return null;
		});
	}

	@Test
	public void startShowsWindowWithFileMenuTabsAndScrollingMessage() throws Exception
	{
		// main gets no arguments and returns no frame, so its frame is looked up instead: up to 50
		// polls of 100 ms, matched by title and by being on screen.
		EvbeTix.main(new String[0]);
		JFrame frame = null;
		for (int i = 0; i < 50 && frame == null; i++)
		{
			Thread.sleep(100);
			for (Frame f : Frame.getFrames())
			{
				// If several frames match, the last one found is kept; if none does within about 5
				// seconds, frame stays null and the next statement throws.
				if (f.isShowing() && "Subnet Calculator".equals(f.getTitle()))
				{
					frame = (JFrame) f;
				}
			}
		}
		// Item 4 of the File menu is not checked; item 1 must be a submenu, or the cast throws.
		JMenu file = frame.getRootPane().getJMenuBar().getMenu(0);
		assertEquals("File", file.getText());
		assertEquals("About", file.getItem(0).getText());
		assertEquals(6, ((JMenu) file.getItem(1)).getItemCount());
		assertEquals("Send To A Friend", file.getItem(2).getText());
		assertEquals("Version", file.getItem(3).getText());
		assertEquals("Exit", file.getItem(5).getText());
		// Content pane child 1 is taken as the tabbed pane and child 2 as the message label.
		assertEquals(3, ((JTabbedPane) frame.getContentPane().getComponent(1)).getTabCount());
		// The message thread pads the bottom line to 180 characters and rotates it
		JLabel message = (JLabel) frame.getContentPane().getComponent(2);
		// Up to 300 polls of 10 ms give the message thread about 3 seconds to fill the label.
		for (int i = 0; i < 300 && message.getText().length() < 179; i++)
		{
			Thread.sleep(10);
		}
		assertTrue(message.getText().length() >= 179);
		frame.dispose();
	}

	@Test
	public void classfulSubnetsFollowTheChosenMaskBits() throws Exception
	{
		type("jTextField1", "172.16.5.4");
		JTable table = field("jTable");
		assertEquals(1, table.getRowCount());
		assertEquals("172.16.0.0 | 255.255.0.0 | 65534 | 172.16.0.1-", row(table, 0).substring(0, 46));
		assertTrue(row(table, 0).endsWith(" | 172.16.255.255"));

		select("jComboBox1", "20");
		// The field is read again because the window may have put a new JTable in it.
		table = field("jTable");
		assertEquals(16, table.getRowCount());
		assertEquals("172.16.16.0 | 255.255.240.0 | 4094 | 172.16.16.1-172.16.31.254 | 172.16.31.255", row(table, 1));
		assertEquals("172.16.240.0 | 255.255.240.0 | 4094 | 172.16.240.1-172.16.255.254 | 172.16.255.255", row(table, 15));
		// The other controls follow the choice: the dotted mask, 16 subnets, and the bit pattern
		// with 16 network (n), 4 subnet (s) and 12 host (h) positions.
		assertEquals("255.255.240.0", ((JComboBox) field("jComboBox")).getSelectedItem().toString());
		assertEquals("16", ((JComboBox) field("jComboBox3")).getSelectedItem().toString());
		assertEquals("10nnnnnn.nnnnnnnn.sssshhhh.hhhhhhhh", ((JTextField) field("jTextField2")).getText());
	}

	@Test
	public void cidrBlockAndItsSubnets() throws Exception
	{
		type("jTextField3", "10.1.2.3");
		select("jComboBox5", "255.0.0.0");
		assertEquals("/8", ((JLabel) field("jLabel19")).getText());
		JTable table = field("jTable1");
		assertEquals(1, table.getRowCount());
		assertEquals("10.0.0.0 | 255.0.0.0 | 16777214 | 10.0.0.1-10.255.255.254 | 10.255.255.255", row(table, 0));

		// A /16 subnet mask inside the /8 block gives 2^8 = 256 subnets; row 1 is 10.1.0.0.
		select("jComboBox7", "255.255.0.0");
		table = field("jTable1");
		assertEquals(256, table.getRowCount());
		assertEquals("10.1.0.0 | 255.255.0.0 | 65534 | 10.1.0.1-10.1.255.254 | 10.1.255.255", row(table, 1));
		assertEquals("nnnnnnnn.ssssssss.hhhhhhhh.hhhhhhhh", ((JTextField) field("jTextField5")).getText());

		// Generate Subnets with the first Subnet Mask keeps the chosen block
		select("jComboBox7", "255.0.0.0");
		assertEquals("255.0.0.0", ((JComboBox) field("jComboBox5")).getSelectedItem().toString());
		assertEquals("10.0.0.0 | 255.0.0.0", row(field("jTable1"), 0).substring(0, 20));
	}

	@Test
	public void cidrGenerateSubnetsRightAfterTypingFillsTheCalculator() throws Exception
	{
		JTextField address = field("jTextField3");
		JButton generate = field("jButton2");
		JTabbedPane tabs = field("jTabbedPane");
		// The text is set without pressing Enter, so the address has not yet been taken in. The
		// window is shown and the CIDR tab (index 1) selected so that the focus request can
		// succeed.
		onEdt(() ->
		{
			address.setText("10.1.2.3");
			tabs.setSelectedIndex(1);
			window.setVisible(true);
			return generate.requestFocusInWindow();
		});
		// The button takes the focus as a click gives it, then is pressed
		for (int i = 0; i < 50 && !onEdt(() -> generate.isFocusOwner()); i++)
		{
			// Waits up to 5 seconds for the button to own the focus.
			Thread.sleep(100);
		}
		// doClick fires the button's action on the event dispatch thread.
		onEdt(() ->
		{
			generate.doClick();
			return null;
		});
		assertEquals("128.0.0.0", ((JComboBox) field("jComboBox5")).getSelectedItem().toString());
		JTable table = field("jTable1");
		assertEquals(1, table.getRowCount());
		assertEquals("0.0.0.0 | 128.0.0.0 | 2147483646 | 0.0.0.1-127.255.255.254 | 127.255.255.255", row(table, 0));
	}

	@Test
	public void cidrSubnetsOfClassBBlockKeepTheNetworkPart() throws Exception
	{
		// A /16 block split by a /20 mask gives 16 subnets that keep the 172.16 network part.
		type("jTextField3", "172.16.5.4");
		select("jComboBox5", "255.255.0.0");
		select("jComboBox7", "255.255.240.0");
		JTable table = field("jTable1");
		assertEquals(16, table.getRowCount());
		assertEquals("172.16.16.0 | 255.255.240.0 | 4094 | 172.16.16.1-172.16.31.254 | 172.16.31.255", row(table, 1));
	}

	@Test
	public void cidrSubnetsOfTwoAddressesAndOfOneFollowEachOther() throws Exception
	{
		// A /24 block split into /31 subnets gives 2^7 = 128 two-address subnets stepping by 2:
		// row 1 is .2, and row 127 is .254 with broadcast .255.
		type("jTextField3", "192.168.1.10");
		select("jComboBox5", "255.255.255.0");
		select("jComboBox7", "255.255.255.254");
		JTable table = field("jTable1");
		assertEquals(128, table.getRowCount());
		assertEquals("192.168.1.2 | 255.255.255.254", row(table, 1).substring(0, 29));
		assertTrue(row(table, 127).startsWith("192.168.1.254 | "));
		assertTrue(row(table, 127).endsWith(" | 192.168.1.255"));

		// /32 subnets step by 1, so row 1 is .1 and row 255 ends at .255.
		select("jComboBox7", "255.255.255.255");
		table = field("jTable1");
		assertTrue(row(table, 1).startsWith("192.168.1.1 | "));
		assertTrue(row(table, 255).endsWith(" | 192.168.1.255"));
	}

	@Test
	public void subnetAddressesListEveryAddressOfTheSubnet() throws Exception
	{
		// Host 77 masked with 240 gives 64, so the subnet runs from .64 to .79: 16 rows, the first
		// marked as the subnet address and the last as the broadcast address.
		type("jTextField6", "192.168.1.77");
		select("jComboBox12", "255.255.255.240");
		JTable table = field("jTable2");
		assertEquals(16, table.getRowCount());
		assertEquals("192.168.1.64 | 255.255.255.240 | Subnet Address", row(table, 0));
		assertEquals("192.168.1.65 | 255.255.255.240 | ", row(table, 1));
		assertEquals("192.168.1.79 | 255.255.255.240 | Broadcast Address", row(table, 15));

		// Generate IP Addresses keeps the chosen mask
		JButton generate = field("jButton3");
		// The window is never shown, so the button cannot really own the focus; its focus
		// listeners are called by hand before the click.
		onEdt(() ->
		{
			for (FocusListener l : generate.getFocusListeners())
			{
				l.focusGained(new FocusEvent(generate, FocusEvent.FOCUS_GAINED));
			}
			generate.doClick();
			return null;
		});
		assertEquals(16, ((JTable) field("jTable2")).getRowCount());
	}

	@Test
	public void invalidAddressShowsErrorAndLeavesTableAsItWas() throws Exception
	{
		// Each pair is the address field and the table of one tab.
		String[][] tabs = { { "jTextField1", "jTable" }, { "jTextField3", "jTable1" }, { "jTextField6", "jTable2" } };
		for (String[] tab : tabs)
		{
			// A valid address first leaves a known table in place.
			type(tab[0], "10.1.2.3");
			JTable before = field(tab[1]);
			JTextField address = field(tab[0]);
			onEdt(() ->
			{
				address.setText("Enter IP Address");
				return null;
			});
			// The placeholder text is not an address. The dialog's title and message come back
			// joined by ": ".
			assertEquals("Invalid Ip Address: Please enter a valid ip address.\nExample: 1.2.3.4", dialog(() -> address.postActionEvent()));
			// assertSame checks that the field still holds the very same table object, not a
			// rebuilt one.
			assertSame(before, field(tab[1]));
		}
	}

	@Test
	public void aboutLinkOpensTheBrowserOnItsSite() throws Exception
	{
		// The firefox that the tests find first on PATH records its arguments in this file
		File log = new File(System.getenv("BROWSER_LOG"));
		// Deleting the log means that any length above zero comes from this run.
		log.delete();
		JLabel link = field("jLabel21");
		onEdt(() ->
		{
			// A single press at (5, 5) is dispatched to the label. The log is then polled for up
			// to 10 seconds.
			link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
			return null;
		});
		for (int i = 0; i < 100 && log.length() == 0; i++)
		{
			Thread.sleep(100);
		}
		assertEquals("http://www.learn-site.example", Files.readAllLines(log.toPath()).get(0));
	}

	@Test
	public void sendToAFriendMailsTheTypedAddress() throws Exception
	{
		// Port 0 lets the system pick a free loopback port; the socket is closed so the mail
		// server can bind that port.
		int port;
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			port = free.getLocalPort();
		}
		GreenMail server = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		server.start();
		// These properties point SMTP at the local server and are cleared in finally so later
		// tests don't see them.
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(port));
		try
		{
			JFrame sendWindow = field("jFrame2");
			JTextField address = field("jTextField");
			JButton send = field("jButton6");
			((JMenuItem) field("jMenuItem4")).doClick();

			// With the address field as it starts out, sending fails and the send window stays
			// open.
			assertEquals("Send To A Friend: There was an error sending the email", dialog(() -> send.doClick()));
			assertTrue(sendWindow.isVisible());

			onEdt(() ->
			{
				address.setText("friend@example.org");
				return null;
			});
			// After a valid address is set, the same button reports success, and the server must
			// receive exactly one message, to that recipient, whose body holds the training site
			// link.
			assertEquals("Send To A Friend: Email was sent successfully", dialog(() -> send.doClick()));
			assertTrue(server.waitForIncomingEmail(5000, 1));
			MimeMessage[] received = server.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("friend@example.org", received[0].getAllRecipients()[0].toString());
			assertTrue(GreenMailUtil.getBody(received[0]).contains("http://www.training-site.example"));
			// The window closes once the message's dialog has been dismissed
			for (int i = 0; i < 50 && sendWindow.isVisible(); i++)
			{
				// Polls up to 5 seconds for the window to close.
				Thread.sleep(100);
			}
			assertFalse(sendWindow.isVisible());
		}
		finally
		{
			server.stop();
			System.clearProperty("mail.smtp.host");
			System.clearProperty("mail.smtp.port");
		}
	}

	@Test
	public void exitEndsTheProgram() throws Exception
	{
		// Every permission check passes, but checkExit throws with the exit status. System.exit
		// therefore throws back out through doClick instead of stopping the test JVM.
		SecurityManager exitTrap = new SecurityManager()
		{
			public void checkPermission(java.security.Permission perm)
			{
			}

			public void checkExit(int status)
			{
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(exitTrap);
		try
		{
			((JButton) field("jButton")).doClick();
			// Reached only if the button returned without calling System.exit.
			fail("no exit");
		}
		catch (SecurityException e)
		{
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			// Removing the manager restores normal checks for the tests that follow.
			System.setSecurityManager(null);
		}
	}

	@SuppressWarnings("unchecked")
	<T> T field(String name) throws Exception
	{
		// getDeclaredField finds only fields declared in EvbeTix itself, and a wrong name throws
		// NoSuchFieldException. A wrong type T fails with ClassCastException at the caller's
		// assignment.
		Field f = EvbeTix.class.getDeclaredField(name);
		f.setAccessible(true);
		return onEdt(() -> (T) f.get(window));
	}

	/** Types the text into the field and presses Enter */
	void type(String fieldName, String text) throws Exception
	{
		JTextField textField = field(fieldName);
		onEdt(() ->
		{
			textField.setText(text);
			// postActionEvent notifies the field's action listeners as pressing Enter does.
			textField.postActionEvent();
			return null;
		});
	}

	void select(String comboName, String item) throws Exception
	{
		JComboBox combo = field(comboName);
		onEdt(() ->
		{
			for (int i = 0; i < combo.getItemCount(); i++)
			{
				// Items match by toString. setSelectedIndex fires the combo's listeners. An absent
				// item throws the AssertionError, which reaches the caller wrapped in an
				// ExecutionException by onEdt.
				if (combo.getItemAt(i).toString().equals(item))
				{
					combo.setSelectedIndex(i);
					return null;
				}
			}
			throw new AssertionError(item + " not in " + comboName);
		});
	}

	static String row(JTable table, int row) throws Exception
	{
		return onEdt(() ->
		{
			StringBuilder text = new StringBuilder();
			for (int col = 0; col < table.getColumnCount(); col++)
			{
				// Cells are appended as objects, so a null cell reads "null"; three cells a, b, c
				// give "a | b | c".
				text.append(col == 0 ? "" : " | ").append(table.getValueAt(row, col));
			}
			return text.toString();
		});
	}

	static <T> T onEdt(Callable<T> call) throws Exception
	{
		// invokeAndWait blocks until the call has run on the event dispatch thread, and get
		// returns its result or throws ExecutionException. It must not be called from that thread
		// itself, where invokeAndWait throws an Error.
		FutureTask<T> task = new FutureTask<T>(call);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/** Runs the action, which brings up a modal dialog, and returns the dialog's title and message once it is closed */
	static String dialog(Runnable action) throws Exception
	{
		// invokeLater is used because a modal dialog holds the action's call until the dialog
		// closes; the test thread polls up to 100 times 100 ms meanwhile.
		SwingUtilities.invokeLater(action);
		for (int i = 0; i < 100; i++)
		{
			Thread.sleep(100);
			for (Window w : Window.getWindows())
			{
				if (w instanceof JDialog && w.isShowing())
				{
					// The first showing JDialog is taken, and its content pane's first child must
					// be a JOptionPane, or the cast throws.
					JDialog d = (JDialog) w;
					String text = d.getTitle() + ": " + ((JOptionPane) d.getContentPane().getComponent(0)).getMessage();
					onEdt(() ->
					{
						// Disposing the dialog lets the held action finish.
						d.dispose();
						return null;
					});
					return text;
				}
			}
		}
		throw new AssertionError("no dialog");
	}
}
