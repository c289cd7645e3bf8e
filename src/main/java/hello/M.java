package hello;

public class M {
	public static int GameScreen=0;
	public static int GameStart=1;
	public static int GamePlay=2;
	public static int GameOver=3;
	public static int GameWin=4;
	public static int GameHelp=5;
	public static int GameAbout=6;
	public static int GameScore=8;
	public static int GameLogo=0;
	public static int GameMenu=7;
	public static int mLvl=0;
	public static int BGSPEED=1,	BIKE1=30,BIKE2=32,BIKE3=0,BIKE4=24,BIKE5=28;
}
