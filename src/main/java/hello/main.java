/*
 * Runs a full-screen MIDP game canvas that loads every image, builds the road and bike slot
 * arrays, and hands each frame's drawing to the game object, while it keeps key state and the menu
 * cursor itself. When run on a thread, run() requests a repaint about every 100 ms while
 * threadcheck is false, and paint forwards the frame to game.paint. Key presses set the isKey,
 * isKeyL and isKeyR flags and move M.GameScreen between the menu, help, score, play and end
 * screens; keyReleased clears the flags. The best score is read at start from the record store
 * that openRecStore opens, so that call must come first.
 */
package hello;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class main extends Canvas implements Runnable,CommandListener
{

    /**
     * Used to get the Display and to end the application when Exit is chosen in the menu.
     */
    MIDlet mid;
    int app_state;
    game mgame;
    Display dis;
    Image mImg_BG;
    Image mImg_Road[];
    Image mImg_Signal;
    Image mImg_RoadLine;
    Image mImg_WB;
    Image mImg_Bike[];
    Image mImg_SLight[];
    Image mImg_CriT[];
    Image mImg_Fog[];

    Image mImg_B1R;
    Image mImg_B1L;
    Image mImg_Score;
    Image mImg_Go;
    Image mImg_Splash;
    Image mImg_Help, mImg_S, mImg_H;
    Image mImg_carText;
    Image mImg_sign;
    Image mImg_spalsh, mImg_level1, mImg_level2, mImg_level3, mImg_select1, mImg_select2;
    Image mImg_Exit, mImg_blackbg, mImg_carbg, mImg_High_Score;

    Image mImg_lamp[],mImg_tree[];
    Image mImg_logo;

    Road bike[];
    /**
     * Volatile so that run() on its own thread sees changes made elsewhere; while it is true no
     * repaints are requested.
     */
    public volatile boolean threadcheck=false;
    Road road[];
    int mMaxX;
    int mMaxY;
    mfont fstrip;
    int gameSpeed = 0;
    /**
     * Set by Up only during GamePlay; isKeyL and isKeyR are set by Left and Right, and keyReleased
     * clears all three.
     */
    boolean isKey = false;
    boolean isKeyL = false;
    boolean isKeyR = false;
    /**
     * Menu cursor: 0 to 2 pick a level, 3 is Exit; Up and Down wrap it around the range 0 to 3.
     */
    int mMenuSelect = 0;
    int intup;
    private int score1;
    private RecordStore rs = null;
    private RecordStore rs_lev = null;
    public static final String REC_STORE = "gamescore_new";
    public static final String REC_STORE_LEV = "level_new";
    /**
     * Loaded once in the constructor from the record store.
     */
    public int Hscore = 0;
    int current_score = 0;
    int counterwin = 0;
    /**
     * The only store name that openRecStore and deleteRecStore use.
     */
    static final String WIN_REC_STORE = "Child3";
    /**
     * Toggled by the right soft key on the menu and score screens; true means the score screen
     * should show.
     */
    boolean isHigh = false;

    public main(MIDlet midlet) throws IOException
    {
        mid = midlet;
        // The store has to be open before readRecords1 reads from it; if opening fails, rs stays
        // null and the read falls into its catch.
        openRecStore();
        Hscore = readRecords1();
        // Set before load so that gameInit's getWidth and getHeight report the full-screen canvas
        // size.
        this.setFullScreenMode(true);
        load();
        fstrip = new mfont();
        mgame = new game(this);
        dis = Display.getDisplay(mid);

        new MainClosure(this).hasPointerEvents();

    }

    public void load()
    {
        // Load all images
        try
        {
            mImg_Score = Image.createImage("/score.png");
            mImg_High_Score = Image.createImage("/highscore.png");
            mImg_Help = Image.createImage("/help.jpg");
            mImg_S = Image.createImage("/s.png");
            mImg_H = Image.createImage("/h.png");
            mImg_BG = Image.createImage("/playbg.png");
            mImg_Road = new Image[4];

            mImg_Road[0] = Image.createImage("/sadak.png");
            mImg_Road[1] = Image.createImage("/sadak.png");
            mImg_Road[2] = Image.createImage("/sadak.png");
            mImg_Road[3] = Image.createImage("/sadak.png");
            mImg_Signal = Image.createImage("/signal.png");
            mImg_Bike = new Image[5];

            mImg_CriT = new Image[1];
            mImg_lamp = new Image[1];
            mImg_tree = new Image[1];
            mImg_logo = Image.createImage("/320x240_b2w.png");
            // Bike slots 0 to 4 get b5, b4, b1, b2, b3 in that order.
            for(int i=0;i<mImg_Bike.length;i++)
            {
                if(i==0)
                    mImg_Bike[i]=Image.createImage("/b5.png");
                if(i==1)
                    mImg_Bike[i]=Image.createImage("/b4.png");
                if(i==2)
                    mImg_Bike[i]=Image.createImage("/b1.png");
                if(i==3)
                    mImg_Bike[i]=Image.createImage("/b2.png");
                if(i==4)
                    mImg_Bike[i]=Image.createImage("/b3.png");
            }
            mImg_CriT[0] = Image.createImage("/c1.png");
            mImg_tree[0] = Image.createImage("/tree1.png");
            mImg_lamp[0]=Image.createImage("/lamp1.png");

            mImg_Exit = Image.createImage("/exit.png");
            mImg_level1 = Image.createImage("/level1.png");
            mImg_level2= Image.createImage("/level2.png");
            mImg_level3 = Image.createImage("/level3.png");
            mImg_select1 = Image.createImage("/sele1.png");
            mImg_select2= Image.createImage("/sele2.png");
            mImg_SLight = new Image[3];
            mImg_SLight[0] = Image.createImage("/s1.png");
            mImg_SLight[1] = Image.createImage("/s2.png");
            mImg_SLight[2] = Image.createImage("/s3.png");
            mImg_RoadLine = Image.createImage("/line.png");
            mImg_B1R = Image.createImage("/b1r.png");
            mImg_B1L = Image.createImage("/b1l.png");
            mImg_Fog = new Image[2];
            mImg_Fog[0] = Image.createImage("/bd.png");
            mImg_Fog[1] = Image.createImage("/bd1.png");
            mImg_WB = Image.createImage("/yw.png");
            mImg_blackbg = Image.createImage("/black-bg.png");
            mImg_Splash = Image.createImage("/splash.png");
            mImg_Go = Image.createImage("/go.png");

            gameInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Captures the canvas size, makes four road and five bike Road slots zeroed with set(0, 0, 0,
     * 0), and starts on the logo screen.
     */
    public void gameInit()
    {
        mMaxX = this.getWidth();
        mMaxY = this.getHeight();
        road = new Road[4];
        int i;
        for ( i = 0; i < road.length; i++)
        {
            road[i] = new Road();
            road[i].set(0, 0, 0, 0);
        }

        bike = new Road[5];
        for (i = 0; i < bike.length; i++)
        {
            bike[i] = new Road();
            bike[i].set(0, 0, 0, 0);
        }
        M.GameScreen = M.GameLogo;
    }
    /**
     * Centres the three level items 25 px apart, starting 45 px above centre; for example, on a
     * 240x320 screen with level2 100 px wide and level1 20 px high, _X = 120 - 50 = 70 and _Y =
     * 160 - 10 - 45 = 105, and with select1 15 px wide the left marker sits at 70 - 15 - 10 = 45.
     */
    public void draw_mainmenu(Graphics g)
    {
        int diff = 0;
        int _X = (this.getWidth() / 2) - (mImg_level2.getWidth() / 2);
        int _Y = (this.getHeight() / 2) - (mImg_level1.getHeight() / 2) - diff - 45;
        int mMenu_x = _X - mImg_select1.getWidth() - 10;
        int mMenu_X1 = _X + mImg_level1.getWidth();
        g.drawImage(mImg_blackbg, 0, 0, 0);
        g.drawImage(mImg_Score, this.getWidth() - mImg_Score.getWidth(), this.getHeight() - mImg_Score.getHeight(), 0);
        g.drawImage(mImg_H, 0, this.getHeight() - mImg_H.getHeight(), 0);
        // draw menu option
        g.drawImage(mImg_level1, _X, _Y, 0);
        g.drawImage(mImg_level2, _X, _Y + 25, 0);
        g.drawImage(mImg_level3, _X, _Y + 50, 0);
        g.drawImage(mImg_Exit, this.getWidth() / 2 - mImg_Exit.getWidth() / 2, this.getHeight() - mImg_Exit.getHeight() * 2, 0);


        // The pair of markers flanks whichever row mMenuSelect points at: a level row at _Y plus
        // 0, 25 or 50, or the Exit row.
        if (mMenuSelect == 0)
        {
            g.drawImage(mImg_select1, mMenu_x, _Y, intup);
            g.drawImage(mImg_select2, mMenu_X1, _Y, intup);

        }
        if (mMenuSelect == 1)
        {
            g.drawImage(mImg_select1, mMenu_x, _Y + 25, intup);
            g.drawImage(mImg_select2, mMenu_X1, _Y + 25, intup);


        }
        if (mMenuSelect == 2)
        {
            g.drawImage(mImg_select1, mMenu_x, _Y + 50, intup);
            g.drawImage(mImg_select2, mMenu_X1, _Y + 50, intup);
        }
        if (mMenuSelect == 3)
        {
            // The left marker moves 10 px further right on the Exit row.
            g.drawImage(mImg_select1, mMenu_x + 10, this.getHeight() - mImg_Exit.getHeight() * 2, intup);
            g.drawImage(mImg_select2, mMenu_X1, this.getHeight() - mImg_Exit.getHeight() * 2, intup);
        }


    }

    public void pointerReleased(int touchX, int touchY)
    {

    }
    public void pointerPressed(int touchX, int touchY)
    {
       
    }
    /**
     * Requests one repaint and then blocks the calling thread for one second, but only while
     * threadcheck is false; otherwise it returns at once.
     */
    public void public_late()throws InterruptedException
    {
        if(!threadcheck)
        {
        this.repaint();
        Thread.sleep(1000);
        }
    }

    public void handle_menu2( int touchX, int touchY) throws IOException
    {
    }

    public void handle_menu( int touchX, int touchY) throws IOException
    {
    }

    /**
     * Both bounds are strict, so the edges are excluded: with x = 10 and dX = 20, t_x from 11 to
     * 29 passes, while 10 and 30 fail.
     */
    public boolean check_touch(int t_x, int t_y, int x, int y, int dX, int dY)
    {
        if (t_x > x && t_x < (x + dX))
        {
            if (t_y > y && t_y < (y + dY))
            {
                return true;
            }

            return false;
        }
        else
        {
            return false;
        }
    }
    /**
     * Loops forever; an interrupt only ends the current sleep and the loop carries on.
     */
    public void run()
    {
        while (true)
        {
            try
            {
                if(threadcheck==false)
                {
                    Thread.sleep(100);
                    this.repaint();
                }
            }
            catch (InterruptedException ex)
            {
            }
        }

    }

    public void paint(Graphics g)
    {

        mgame.paint(g);

    }

    /**
     * Turns one key press into flag, menu or screen changes; digit keys and their game actions
     * (directions and fire) are handled alike, so both keypad types drive the same code.
     */
    protected void keyPressed(int key)
    {
        boolean qwerty = false;
        int gameKey = this.getGameAction(key);
        boolean keyChanged = false;
        // Keypads without numeric game actions are treated as QWERTY; letters are mapped to numeric keys
        if (this.getGameAction('0') == 0 && this.getGameAction('1') == 0 && this.getGameAction('2') == 0
                && this.getGameAction('3') == 0 && this.getGameAction('4') == 0 && this.getGameAction('5')
                == 0 && this.getGameAction('6') == 0 && this.getGameAction('7') == 0 && this.getGameAction('8')
                == 0 && this.getGameAction('9') == 0)
        {
            qwerty = true;
            // Each letter test also checks keyChanged, so a press is remapped at most once.
            if (key == 'j')
            {
                key = KEY_POUND;
                keyChanged = true;
            }
            if (key == 'u' && keyChanged != true)
            {
                key = KEY_STAR;
                keyChanged = true;
            }
            if (key == 'm' && keyChanged != true)
            {
                key = KEY_NUM0;
                keyChanged = true;
            }
            if (key == 'r' && keyChanged != true)
            {
                key = KEY_NUM1;
                keyChanged = true;
            }
            if (key == 't' && keyChanged != true)
            {
                key = KEY_NUM2;
                keyChanged = true;
            }
            if (key == 'y' && keyChanged != true)
            {
                key = KEY_NUM3;
                keyChanged = true;
            }
            if (key == 'f' && keyChanged != true)
            {
                key = KEY_NUM4;
                keyChanged = true;
            }
            if (key == 'g' && keyChanged != true)
            {
                key = KEY_NUM5;
                keyChanged = true;
            }
            if (key == 'h' && keyChanged != true)
            {
                key = KEY_NUM6;
                keyChanged = true;
            }
            if (key == 'v' && keyChanged != true)
            {
                key = KEY_NUM7;
                keyChanged = true;
            }
            if (key == 'b' && keyChanged != true)
            {
                key = KEY_NUM8;
                keyChanged = true;
            }
            if (key == 'n' && keyChanged != true)
            {
                key = KEY_NUM9;
                keyChanged = true;
            }
        }
        // Left and Right clear isKey, so a held Up stops counting once a side key is pressed.
        if (key == KEY_NUM4 || gameKey == Canvas.LEFT)
        {
            isKeyL = true;
            isKey = false;
        }
        if (key == KEY_NUM6 || gameKey == Canvas.RIGHT)
        {
            isKey = false;
            isKeyR = true;
        }

        if (key == KEY_NUM8 || gameKey == Canvas.UP)
        {


            if (M.GameScreen == M.GameMenu)
            {
                mMenuSelect--;
                // Up from the first row wraps to Exit (0 becomes -1, then 3).
                if (mMenuSelect == -1)
                {
                    mMenuSelect = 3;
                }

            }
            if (M.GameScreen == M.GamePlay)
            {
                isKey = true;
            }

        }

        if ((key == KEY_NUM2 || gameKey == Canvas.DOWN) && M.GameScreen == M.GameMenu)
        {
            mMenuSelect++;
            // Down from Exit wraps back to the first level (3 becomes 4, then 0).
            if (mMenuSelect == 4)
            {
                mMenuSelect = 0;
            }
        }
        if ((key == KEY_NUM5 || gameKey == Canvas.FIRE) && M.GameScreen == M.GameMenu)
        {
            if (mMenuSelect == 3)
            {
                mid.notifyDestroyed();
                return;
            }
            // Rows 0 to 2 become levels 1 to 3, so Down then Fire from the top row starts level 2.
            M.mLvl = mMenuSelect + 1;
            System.out.println("********   " + M.mLvl);
            M.GameScreen = M.GameStart;

            // Resets the game after the start screen is set, so the reset sees the new level in
            // M.mLvl.
            mgame.gameReset();
        }
        // -6 / -7: left and right soft keys
        if ((key == -6 || gameKey == -6) && M.GameScreen == M.GameMenu)
        {

            M.GameScreen = M.GameHelp;
        }
        // The toggle and the two checks below run in order: from the menu, isHigh turns true and
        // the screen becomes GameScore, and the next check leaves it there; from GameScore, isHigh
        // turns false and the screen goes back to the menu.
        if (key == -7 || gameKey == -7)
		{
					if (M.GameScreen == M.GameMenu||M.GameScreen == M.GameScore&& M.GameScreen != M.GameHelp)
					{
						isHigh = !isHigh;
					}

					if(M.GameScreen == M.GameMenu)
					{
							if(isHigh)
								{
								M.GameScreen = M.GameScore;
								}
					}
					if(M.GameScreen == M.GameScore)
					{
							if(isHigh==false)
								{
					               M.GameScreen = M.GameMenu;
								}
					}
								// The over, win and help screens return to the menu without
								// changing isHigh.
								if(M.GameScreen == M.GameOver||
								M.GameScreen == M.GameWin||
								M.GameScreen == M.GameHelp )
									   {
										M.GameScreen = M.GameMenu;
									   }
			}
    }

    /**
     * Opens the store, creating it if it is missing; errors are ignored and rs is left null.
     */
    public void openRecStore()
    {
        try
        {

            rs = RecordStore.openRecordStore(WIN_REC_STORE, true);
        }
        catch (Exception err)
        {

        }
    }

    /**
     * Reads record ids 1 to getNumRecords, each as decimal text, growing the buffer when a record
     * is larger than it. score1 is overwritten each time, so records "120" and "450" give 450. Any
     * exception, such as text that is not a number, ends the loop and keeps the last value parsed.
     */
    public int readRecords1()
    {
        byte[] recData = new byte[5];
        try
        {

            for (int i = 1; i <= rs.getNumRecords(); i++)
            {
                if (rs.getRecordSize(i) > recData.length)
                {
                    recData = new byte[rs.getRecordSize(i)];
                }

                int len = rs.getRecord(i, recData, 0);
                score1 = Integer.parseInt(new String(recData, 0, len));



            }
        }
        catch (Exception err)
        {
        }
        System.out.println("score1-----" + score1);
        return score1;
    }

    /**
     * Deletes the store only when listRecordStores returns a list; any exception from the delete
     * is ignored.
     */
    public void deleteRecStore()
    {
        if (RecordStore.listRecordStores() != null)
        {
            try
            {
                RecordStore.deleteRecordStore(WIN_REC_STORE);
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Appends a new record rather than replacing one, so the next readRecords1 returns the value
     * that was added last.
     */
    public void writeRecord(String buffer)
    {
        byte []rec=buffer.getBytes();
        try
        {
            rs.addRecord(rec,0,rec.length);
        }
        catch (Exception e) {
    }
    }
    /**
     * Any key release clears all three flags, even while another key is still held.
     */
    protected void keyReleased(int key)
    {
        System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        isKey = false;
        isKeyR = false;
        isKeyL = false;

    }

    protected void keyRepeated(int i)
    {
        System.out.println("i main ******");
    }


    public void commandAction(Command c, Displayable d) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
