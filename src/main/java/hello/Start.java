/*
 * Runs the MIDlet lifecycle. On the first startApp it fills a configuration table and calls
 * VservManager.showAtStart. Once VservManager.startMainApp is true, each later startApp builds the
 * main canvas one time, shows it and runs it on its own thread. threadcheck on that canvas is set
 * false on start and true on pause. A Timer task also flashes the backlight on a fixed schedule.
 */
package hello;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Start extends MIDlet {
	main g;
	protected boolean started;
	static Hashtable configHashTable;
	static boolean isStartInstanceRunning;
	/**
	 * start the MAin APP
	 */

	public void startMainApp()
	{
		Timer tm=new Timer();
		AnimateTimerTask tt = new AnimateTimerTask(this,Display.getDisplay(this));
		// First run after 4000 ms, then every 20000 ms; every call makes a new Timer and task.
		tm.schedule(tt, 4000, 20000);
		if (!started) {
			try{
				g = new main(this);
				Display.getDisplay(this).setCurrent(g); 
				
				Thread myThread = new Thread(g);
				myThread.start();
			}
			catch(IOException ex)
			{
			}

			started = true;
		}
		// Runs on resumes too, clearing the true that pauseMainApp set.
		g.threadcheck = false;

	}
	/**
	 * PAuse the Main APP
	 */
	public void pauseMainApp()
	{
		try{
			// The catch absorbs any exception, such as a NullPointerException while g is still
			// null.
			g.threadcheck=true;
		}
		catch(Exception e)
		{
		}
	}
	public void destroyApp(boolean unconditional) {
	}

	public void pauseApp() {
		if(!VservManager.startMainApp)
		{
			return;
		}
		pauseMainApp();
		return;
	}

	public void  constructorMainApp() {
		
	}
	protected void startApp() {
		
		if(VservManager.startMainApp)
		{
			startMainApp();
		
			return;
		}
	// Stops a second showAtStart when startApp is called again before VservManager switches to the
	// main app.
	if(isStartInstanceRunning)
		{
			return;
		}
		isStartInstanceRunning = true;
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure","false");
		configHashTable.put("staticAdTemplate","staticAd_start.txt");
		configHashTable.put("zoneId","YOUR_ZONE_ID");
		configHashTable.put("viewMandatory","true");
		configHashTable.put("staticAdPosition","0");
		configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds","true");
		VservManager vservManager =  new VservManager(this,configHashTable);
		vservManager.showAtStart();
	}
static class AnimateTimerTask extends TimerTask {
		Display dp;
		public AnimateTimerTask(Start start,Display display){
			this.start = start;
			dp = display;
		}
		private final Start start;
		 public final void run() {
		  // Flash duration in milliseconds, per the MIDP Display API.
		  dp.flashBacklight(1);
		 }
		}	
}
