/*
 * Static screen codes plus shared mutable state (current screen, level, scroll and bike step
 * sizes) that game reads and changes each frame.
 */
package hello;

public class M {
	/**
	 * Starts at GameLogo (0), so the first paint shows the splash.
	 */
	public static int GameScreen=0;
	public static final int GameStart=1;
	public static final int GamePlay=2;
	public static final int GameOver=3;
	public static final int GameWin=4;
	public static final int GameHelp=5;
	public static final int GameAbout=6;
	public static final int GameScore=8;
	public static final int GameLogo=0;
	public static final int GameMenu=7;
	public static int mLvl=0;
	public static int BGSPEED=1,	BIKE1=30,BIKE2=32,BIKE3=0,BIKE4=24,BIKE5=28;
}
