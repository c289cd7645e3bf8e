/*
 * Keeps one headless emulator game for all tests. start launches the Start MIDlet with in-memory
 * record storage on its own thread, waits for the menu and caches the current displayable. frames
 * steps the game by painting offscreen, press sends a key down and up, and race starts a game and
 * clears the countdown.
 */
package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class Host
{
	static main g;

	static main start() throws Exception
	{
		if (g == null)
		{
			new Thread()
			{
				public void run()
				{
					Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "hello.Start"});
				}
			}.start();
			// Polls at most 200 times 50 ms, 10 s, and reads the display even on timeout.
			for (int i = 0; i < 200 && M.GameScreen != M.GameMenu; i++)
			{
				Thread.sleep(50);
			}
			g = (main) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		}
		return g;
	}

	static Image frames(int n)
	{
		Image im = Image.createImage(g.getWidth(), g.getHeight());
		Graphics gr = im.getGraphics();
		for (int i = 0; i < n; i++)
		{
			g.paint(gr);
		}
		return im;
	}

	static void press(int action)
	{
		g.keyPressed(g.getKeyCode(action));
		g.keyReleased(g.getKeyCode(action));
	}

	static void race()
	{
		press(Canvas.FIRE);
		frames(30);
	}
}
