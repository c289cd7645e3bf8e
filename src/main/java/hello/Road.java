/*
 * Holds an x, y position that set overwrites in place.
 */
package hello;

public class Road
{
	int x, y;

	public void set(int x, int y, int dx, int dy)
	{
		this.x = x;
		this.y = y;
	}
}
