/*
 * Checks that launch reaches the menu after more than 30 splash frames, with threadcheck false.
 */
package hello;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest
{
	@Test
	public void startShowsLogoAndSplashThenMenu() throws Exception
	{
		main g = Host.start();
		assertEquals(M.GameMenu, M.GameScreen);
		assertTrue(g.mgame.SplashCount > 30);
		assertFalse(g.threadcheck);
	}
}
