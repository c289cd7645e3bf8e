// Stand-in for the Vserv ad SDK: shows no ad, it starts the game at once.
package hello;

import java.util.Hashtable;

public class VservManager
{
	public static boolean startMainApp;
	Start mptr;

	public VservManager(Start start, Hashtable config)
	{
		mptr = start;
	}

	public void showAtStart()
	{
		startMainApp = true;
		mptr.startMainApp();
	}
}
