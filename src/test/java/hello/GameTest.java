/*
 * Drives the shared emulator game through Host and asserts on main's fields and on rendered
 * pixels. Before each test the screen is forced back to the menu, so every test starts there
 * whatever the last one left. Keys go straight to keyPressed and keyReleased, and time moves only
 * as Host.frames calls paint, so the counts asserted are painted frames.
 */
package hello;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class GameTest
{
	main g;

	@Before
	public void menu() throws Exception
	{
		g = Host.start();
		g.threadcheck = true;
		Thread.sleep(200);
		M.GameScreen = M.GameMenu;
	}

	@Test
	public void menuCursorMovesAndWraps()
	{
		int first = g.mMenuSelect;
		for (int i = 1; i <= 4; i++)
		{
			Host.press(Canvas.DOWN);
			// With four entries, a start of 2 reads 3, 0, 1, 2, so four presses come back round.
			assertEquals((first + i) % 4, g.mMenuSelect);
		}
		while (g.mMenuSelect != 0)
		{
			Host.press(Canvas.DOWN);
		}
		Host.press(Canvas.UP);
		// UP from 0 wraps to the last entry, 3.
		assertEquals(3, g.mMenuSelect);
		Host.press(Canvas.DOWN);
		assertEquals(0, g.mMenuSelect);
	}

	@Test
	public void levelCountsDownThenRaces()
	{
		while (g.mMenuSelect != 1)
		{
			Host.press(Canvas.DOWN);
		}
		Host.press(Canvas.FIRE);
		assertEquals(M.GameStart, M.GameScreen);
		assertEquals(2, M.mLvl);
		// After 29 frames count still reads 2 and the start screen holds; the 30th frame switches
		// to play.
		Host.frames(29);
		assertEquals(2, g.mgame.count);
		assertEquals(M.GameStart, M.GameScreen);
		Host.frames(1);
		assertEquals(M.GamePlay, M.GameScreen);
	}

	@Test
	public void rideSpeedsScoresAndSteers()
	{
		Host.race();
		int speed = g.gameSpeed;
		int score = g.current_score;
		g.keyPressed(g.getKeyCode(Canvas.UP));
		Host.frames(10);
		// Ten frames with UP held add 50 to speed and 10 to score.
		assertEquals(speed + 50, g.gameSpeed);
		assertEquals(score + 10, g.current_score);
		g.keyReleased(g.getKeyCode(Canvas.UP));
		Host.frames(1);
		// One frame after release speed sits 20 above its start, dropping 30 in that frame.
		assertEquals(speed + 20, g.gameSpeed);
		for (int i = 0; i < 30; i++)
		{
			g.keyPressed(g.getKeyCode(Canvas.LEFT));
			Host.frames(1);
		}
		// Thirty LEFT steps leave bike[2] at bike[0]'s x; thirty RIGHT steps bring it to
		// bike[4]'s.
		assertEquals(g.bike[0].x, g.bike[2].x);
		for (int i = 0; i < 30; i++)
		{
			g.keyPressed(g.getKeyCode(Canvas.RIGHT));
			Host.frames(1);
		}
		assertEquals(g.bike[4].x, g.bike[2].x);
		// The pixel 16 in from the right edge and 7 down must be white.
		assertEquals(0xffffff, pixel(Host.frames(1), g.mMaxX - 16, 7));
	}

	@Test
	public void raceEndsInWinOrGameOver()
	{
		Host.race();
		g.keyPressed(g.getKeyCode(Canvas.UP));
		// With UP held, frame 399 is still play and frame 400 brings the win screen; without it,
		// 400 frames end in game over.
		Host.frames(399);
		assertEquals(M.GamePlay, M.GameScreen);
		Host.frames(1);
		assertEquals(M.GameWin, M.GameScreen);
		g.keyReleased(g.getKeyCode(Canvas.UP));
		// -7 is a raw key code, not a game action.
		g.keyPressed(-7);
		assertEquals(M.GameMenu, M.GameScreen);
		Host.race();
		Host.frames(400);
		assertEquals(M.GameOver, M.GameScreen);
		g.keyPressed(-7);
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void gameOverAboveBestIsStoredAndShown() throws Exception
	{
		int best = g.readRecords1();
		g.current_score = best + 10;
		M.GameScreen = M.GameOver;
		Host.frames(1);
		assertEquals(best + 10, g.readRecords1());
		g.current_score = best + 5;
		Host.frames(1);
		// A later, lower score of best + 5 leaves the stored best + 10 in place.
		assertEquals(best + 10, g.readRecords1());
		g.keyPressed(-7);
		assertEquals(M.GameMenu, M.GameScreen);
		g.keyPressed(-7);
		assertEquals(M.GameScore, M.GameScreen);
		assertEquals(0xffffff, pixel(Host.frames(1), 111, g.mgame.getHeight() / 2));
		assertEquals(best + 10, g.Hscore);
		g.keyPressed(-7);
		assertEquals(M.GameMenu, M.GameScreen);
		// A fresh main on the same MIDlet reads the record back.
		assertEquals(best + 10, new main(g.mid).Hscore);
	}

	@Test
	public void helpOpensAndReturns()
	{
		g.keyPressed(-6);
		assertEquals(M.GameHelp, M.GameScreen);
		Host.frames(1);
		g.keyPressed(-7);
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void pauseStopsAndResumeGoesOn() throws Exception
	{
		Start mid = (Start) g.mid;
		Host.press(Canvas.FIRE);
		mid.startApp();
		Thread.sleep(500);
		assertTrue(frame() > 0);
		mid.pauseApp();
		Thread.sleep(300);
		// Once paused, the frame sum must hold still for 500 ms, then grow after startApp again.
		int paused = frame();
		Thread.sleep(500);
		assertEquals(paused, frame());
		mid.startApp();
		Thread.sleep(500);
		assertTrue(frame() > paused);
	}

	int pixel(Image im, int x, int y)
	{
		int[] rgb = new int[1];
		im.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Masks off alpha so the result is 0xRRGGBB.
		return rgb[0] & 0xffffff;
	}

	int frame()
	{
		return g.mgame.count1 + g.mgame.countWin;
	}
}
