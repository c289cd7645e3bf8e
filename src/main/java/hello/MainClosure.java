/*
 * Canvas whose painting is all passed on to the main object given at construction.
 */
package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainClosure extends Canvas
{
	main mptr;

	MainClosure(main m)
	{
		mptr = m;
	}

	protected void paint(Graphics g)
	{
		mptr.paint(g);
	}
}
