/*
 * Presses DOWN three times then FIRE on the menu and expects the MIDlet context to be gone while
 * the screen state still reads as the menu.
 */
package hello;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void fireOnExitEndsTheMidlet() throws Exception
	{
		main g = Host.start();
		for (int i = 0; i < 3; i++)
		{
			Host.press(Canvas.DOWN);
		}
		Host.press(Canvas.FIRE);
		assertNull(MIDletBridge.getMIDletContext(g.mid));
		assertEquals(M.GameMenu, M.GameScreen);
	}
}
