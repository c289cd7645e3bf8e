/*
 * Draws every screen of the bike race and advances the race state. paint switches on M.GameScreen,
 * and the start and play screens call gameLogic once per paint before drawing. Images, road and
 * bike positions, key flags and score all live on the main object, which this class reads and
 * changes in place. gameLogic moves from GameStart to GamePlay after a countdown, and from
 * GamePlay to GameWin or GameOver after 400 frames. Bike index 2 is the one steered by the key
 * flags.
 */
package hello;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class game extends Canvas {

	int mMaxX, mMaxY;
	int bikeDis = 0;
	boolean result = false;
	int tempdead = 0;
	int count = 0;
	int count1 = 0;
	public int[] game_base;
	int countWin = 0;
	int scount = 0;
	main mptr;
	int SplashCount = 1;

	game(main m) throws IOException
	{
		mptr = m;
		gameReset();
	}

	/**
	 * Puts road segments and bikes at their start positions and zeroes every counter, so a new
	 * race starts clean.
	 */
	public void gameReset()
	{

		for (int i = 0; i < mptr.road.length; i++)
		{
			// Segment i sits i periods above segment 0, a period being canvas height minus road
			// image height plus 80; e.g. height 320 and image 300 give a period of 100, so y =
			// 100, 0, -100.
			mptr.road[i].set(mptr.mMaxX / 2 - (mptr.mImg_Road[0].getWidth()/2), (getHeight() - mptr.mImg_Road[0].getHeight() +80) - i * (getHeight() - mptr.mImg_Road[0].getHeight() +80), 0, 0);
		}
		bikeDis = 9;

		// Bikes stand side by side on the bottom edge at x = i*(width-10)+9; with width 40 that
		// gives 9, 39, 69, 99, 129.
		for (int i = 0; i < mptr.mImg_Bike.length; i++)
			mptr.bike[i].set(i * mptr.mImg_Bike[0].getWidth() + bikeDis - 10*i, mptr.mMaxY - mptr.mImg_Bike[0].getHeight(), 0, 0);

		bikeDis = 0;
		result = false;
		tempdead = 0;
		count = 0;
		count1 = 0;
		countWin = 0;
		scount = 0;
	}

	protected void paint(Graphics g)  //canvas paint methode calling to draw game
	{
		switch (M.GameScreen)
		{
		case M.GameLogo:
			// Counts paints: the logo is shown alone until 20, the splash is drawn over it from
			// 21, and the menu takes over after 30.
			SplashCount++;
			if(SplashCount > 30)
			{
				M.GameScreen = M.GameMenu;
			}

			g.drawImage(mptr.mImg_logo,0, (getHeight()/2) - (mptr.mImg_logo.getHeight()/2), 0);
			if(SplashCount > 20)
			{
				g.drawImage(mptr.mImg_Splash, 0, 0, 0);
			}
			break;


		case M.GameStart:

			gameStart(g);

			break;
		case M.GamePlay:
			DrawGamePlay(g);
			break;
		case M.GameOver:
			gameover(g);
			break;
		case M.GameWin:
			DrawGameWin(g);
			break;
		case M.GameHelp:
			g.drawImage(mptr.mImg_Help, 0, 0, 0);
			break;

		case M.GameMenu:
			mptr.draw_mainmenu(g);
			break;
		case M.GameScore:
			g.drawImage(mptr.mImg_blackbg, 0, 0, 0);
			g.drawImage(mptr.mImg_High_Score, getWidth()/2-mptr.mImg_High_Score.getWidth()/2, getHeight()/2-mptr.mImg_High_Score.getHeight()/2, 0);
			// Reads the stored high score again on every paint of this screen.
			mptr.Hscore=mptr.readRecords1();
			mptr.fstrip.drawString1(g, Integer.toString(mptr.Hscore), 110, getHeight()/2-mptr.mImg_High_Score.getHeight()/2+40, 0,1);
			break;
		}
	}
	public void draw_splash(Graphics g)
	{
		
	}
	public void DrawGameWin(Graphics g) {
		System.out.println("i min game win");
		g.drawImage(mptr.mImg_WB, 0, 0, 0);
	}

	public void DrawGamePlay(Graphics g)
	{
		int i;
		gameLogic();

		g.drawImage(mptr.mImg_BG, 0, 0, 20);

		for (i = 0; i < mptr.road.length; i++)
		{
			g.drawImage(mptr.mImg_Road[i], mptr.road[i].x, mptr.road[i].y, 0);

			if(M.mLvl == 1)
			{
				g.drawImage(mptr.mImg_CriT[0], 0,mptr.road[i].y, 0);
				g.drawImage(mptr.mImg_CriT[0], getWidth()-mptr.mImg_CriT[0].getWidth(),mptr.road[i].y, 0);
			}
			if(M.mLvl == 2)
			{
				g.drawImage(mptr.mImg_lamp[0], 0,mptr.road[i].y, 0);
				g.drawImage(mptr.mImg_lamp[0], getWidth()-mptr.mImg_CriT[0].getWidth(),mptr.road[i].y, 0);
			}
			if(M.mLvl == 3)
			{
				g.drawImage(mptr.mImg_tree[0], 0,mptr.road[i].y, 0);
				g.drawImage(mptr.mImg_tree[0], getWidth()-mptr.mImg_CriT[0].getWidth(),mptr.road[i].y, 0);
			}

		}


		for (i = 0; i < mptr.mImg_Bike.length; i++)
		{

			// While a key flag is set, bike 2 is drawn with the matching lean image instead of its
			// normal one.
			if(i == 2)
			{
				if(mptr.isKeyR || mptr.isKeyL)
				{
					if(mptr.isKeyL ) g.drawImage(mptr.mImg_B1L, mptr.bike[i].x, mptr.bike[i].y, 0);
					if(mptr.isKeyR) g.drawImage(mptr.mImg_B1R, mptr.bike[i].x, mptr.bike[i].y, 0);
				}
				else
					g.drawImage(mptr.mImg_Bike[i], mptr.bike[i].x, mptr.bike[i].y, 0);

			}
			else
				g.drawImage(mptr.mImg_Bike[i], mptr.bike[i].x, mptr.bike[i].y, 0);

		}
		g.drawImage(mptr.mImg_Score, 3, 5, 0);
		mptr.fstrip.drawString(g, Integer.toString(mptr.current_score), mptr.mMaxX-mfont.stringWidth(Integer.toString(mptr.current_score), 1)-5, 6, 0,1);

		// Bike 2 moves 5 px only while it is between bike 0 and bike 4. Each flag is cleared here,
		// so one press moves it for one frame.
		if(mptr.isKeyR)
		{
			 if(mptr.bike[4].x  > mptr.bike[2].x )  mptr.bike[2].x += 5;
			mptr.isKeyR = false;
		}
		if(mptr.isKeyL)
		{
			 if(mptr.bike[0].x  < mptr.bike[2].x )  mptr.bike[2].x -= 5;
			mptr.isKeyL = false;
		}

	}

	public void gameover(Graphics g)
	{

		// The store is replaced, by delete then write, only when the score beats the stored one;
		// the score is zeroed either way.
		if(mptr.current_score > mptr.readRecords1())
		{
			mptr.deleteRecStore();
			mptr.writeRecord(mptr.current_score +"");
			mptr.current_score = 0;
		}

		g.drawImage(mptr.mImg_BG, 0, 0, 20);
		g.drawImage(mptr.mImg_Go, getWidth()/2 - mptr.mImg_Go.getWidth()/2, getHeight()/2 - mptr.mImg_Go.getHeight()/2, 0);
		mptr.current_score = 0;
	}

	public void gameStart(Graphics g)
	{

		int i;
		gameLogic();

		g.drawImage(mptr.mImg_BG, 0, 0, 20);

		for (i = 0; i < mptr.road.length; i++)
		{
			g.drawImage(mptr.mImg_Road[i], mptr.road[i].x, mptr.road[i].y, 0);
		}

		for (i = 0; i < mptr.mImg_Bike.length; i++)
		{
			g.drawImage(mptr.mImg_Bike[i], mptr.bike[i].x, mptr.bike[i].y, 0);
		}

		// The fog image alternates with count1 parity. Since bikeDis is 0, it sits at x =
		// 3*bikeWidth - 20, beside bike 2.
		g.drawImage(mptr.mImg_Fog[count1 % 2], (2 * mptr.mImg_Bike[0].getWidth() + bikeDis) + mptr.mImg_Bike[0].getWidth() -20, mptr.mMaxY - 27, 0);

		g.drawImage(mptr.mImg_Signal, (mptr.mMaxX - mptr.mImg_Signal.getWidth())+5 , (mptr.mMaxY/2 - mptr.mImg_Signal.getHeight()/2), 0);
		// count runs 0, 1, 2 during the countdown, picking the light image and moving it down 15
		// px per step from y = 40.
		g.drawImage(mptr.mImg_SLight[count % 3], (mptr.mMaxX - mptr.mImg_Signal.getWidth()+mptr.mImg_SLight[0].getWidth()-8) , 40 + count * 15, 0);
	}

	public void gameLogic()
	{
		int i;


		if (M.GameScreen == M.GameStart)
		{

			// count1 ticks every frame and count every 10th frame, so play begins on frame 30 and
			// both counters reset.
			count1++;
			if (count1 % 10 == 0)
			{
				count++;
				if (count == 3)
				{
					M.GameScreen = M.GamePlay;
					count = 0;
					count1 = 0;
				}
			}

		}

		if (M.GameScreen == M.GamePlay) {
			countWin++;
			int k=0;
			// when the race time is up, the player wins only if all other bikes are behind
			if (countWin > 400)
			{
				// The screen is set on every pass, so the pass over the last bike decides it; k
				// reaches 4 only when all four others are behind.
				for( int i1=0;i1<mptr.bike.length;i1++)
				{
					if(i1!=2 && mptr.bike[i1].y > mptr.bike[2].y)
						k++;
					if(k==4)
						M.GameScreen = M.GameWin;
					else
						M.GameScreen = M.GameOver;
				}
			}
			// Holding the key adds one point and 5 speed per frame; releasing takes off 30,
			// clamped at 0.
			if(mptr.isKey)
			{
				mptr.current_score++;
				M.BIKE3=3;
				mptr.gameSpeed+=5;
			}
			else
			{  
				M.BIKE3=0;
				mptr.gameSpeed-=30;
			}
			if(mptr.gameSpeed <0) mptr.gameSpeed = 0;
			
			// BGSPEED changes only when gameSpeed lands in one of these windows and keeps its last
			// value in between. E.g. from 0 with the key held, speed hits 10 on frame two, giving
			// 10, which holds until speed reaches 40.
			if(mptr.gameSpeed >=10 && mptr.gameSpeed <=11)
				M.BGSPEED=10;
			if(mptr.gameSpeed >=40 && mptr.gameSpeed <=41)
				M.BGSPEED=14;
			if(mptr.gameSpeed >=60 && mptr.gameSpeed <=61)
				M.BGSPEED=15;
			if(mptr.gameSpeed >=90 && mptr.gameSpeed <=91)
				M.BGSPEED=20;
			if(mptr.gameSpeed >=100 && mptr.gameSpeed <=101)
				M.BGSPEED=25;
			if(mptr.gameSpeed >=120 && mptr.gameSpeed <=121)
				M.BGSPEED=35;
			if(mptr.gameSpeed <=0) M.BGSPEED=0;
			count++;

			if (count % 50 == 0)
			{
				count++;
			}
			count1++;

			for (i = 0; i < mptr.mImg_Bike.length; i++)
			{
				// Only this branch scrolls the road, so the road moves once per frame however many
				// bikes there are.
				if(i==2)
				{
					if(mptr.bike[i].y > (mptr.mMaxY/2+70))	mptr.bike[i].y -= M.BIKE3;
					for (int ii = 0; ii < mptr.road.length; ii++)
					{
						mptr.road[ii].y += M.BGSPEED;
						// A segment past the bottom moves to overlap the one before it by 80 px,
						// segment 0 using the last, so the strip stays unbroken.
						if (mptr.road[ii].y > this.mMaxY + mptr.mImg_Road[0].getHeight() + 10)
						{
							if (ii == 0)
							{
								mptr.road[ii].y = mptr.road[mptr.road.length - 1].y - mptr.mImg_Road[0].getHeight()+80;
							}
							else
							{
								mptr.road[ii].y = mptr.road[ii - 1].y - mptr.mImg_Road[0].getHeight()+80;
							}
						}
					}
				}
				// Other bikes climb a fixed step and drop by BGSPEED; e.g. bike 0 with step 30 and
				// BGSPEED 35 falls back 5 px per frame.
				if(i==1)
				{
					mptr.bike[i].y -= M.BIKE5;
					mptr.bike[i].y += M.BGSPEED;
				}
				if(i==0)
				{
					mptr.bike[i].y -= M.BIKE1;

					mptr.bike[i].y += M.BGSPEED;
				}
				if(i==3)
				{
					mptr.bike[i].y -= M.BIKE2;
					mptr.bike[i].y += M.BGSPEED;
				}
				if(i==4)
				{
					mptr.bike[i].y -= M.BIKE4;
					mptr.bike[i].y += M.BGSPEED;
				}
			}
		}
	}
}
