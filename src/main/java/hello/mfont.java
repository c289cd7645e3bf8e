/*
 * Draws text from bitmap font strips: each glyph is a slice of a strip image, found by matching
 * the character in a lookup table and copied with drawRegion. Type 0 uses the small strip with
 * letters, digits and punctuation; type 1 uses the big strip, which holds digits only. stringWidth
 * and charWidth measure text from the same tables.
 */
package hello;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mfont
{

	/*SMALL Font Related Strings*/
	final static int SMALL_FONT_CHARACTER[] = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
		'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
		'!', '(', ')', ',', '.', '-', '\'', '\"', '|', '\\', '/', '=', '%', '#', '$', '~', '+', '<', '>', '?', ':', ';', '[', ']', '{',
		'}', '@', '^', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

	/**
	 * Indexed like SMALL_FONT_CHARACTER: glyph k is this many px wide and starts at
	 * SMALL_FONT_POSITION[k] in the strip. Drawing copies width + 2 px, so each glyph carries 2 px
	 * of spacing.
	 */
	final static int SMALL_FONT_WIDTH[] = {
		5, 4, 4, 4, 4, 4, 4, 4, 5, 3, 4, 4, 5, 4, 4, 4, 5, 4, 4, 5, 4, 5, 4, 5, 5, 5,
		5, 4, 4, 4, 4, 4, 4, 4, 3, 3, 4, 4, 5, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 4, 4,
		1, 3, 3, 2, 2, 3, 2, 3, 1, 5, 5, 5, 5, 5, 4, 5, 4, 4, 4, 4, 2, 2, 3, 3,
		3, 3, 5, 4, 5, 4, 5, 4, 4, 5, 3, 4, 4, 4, 4};

	final static int SMALL_FONT_POSITION[] = {
		0, 7, 14, 20, 27, 34, 41, 48, 54, 62, 68, 75, 82, 88, 95, 102, 109, 116, 122, 129, 136,
		143, 150, 156, 163, 170, 177, 184, 190, 197, 204, 211, 218, 224, 231, 238, 245, 252, 258,
		264, 272, 279, 286, 292, 299, 306, 313, 320, 326, 333, 340, 347,
		356,362, 368, 375, 382, 389,
		395, 402,
		410, 414, 422, 428, 435, 443,
		450, 457, 464, 470, 477, 484, 492, 499,
		506, 512, 519, 526, 532, 538, 545, 552, 559, 566, 573, 579, 587, 593, 601,
		606, 613
		};


	/**
	 * Big glyphs are a fixed 10 px wide and sit side by side, so digit k starts at 10 * k.
	 */
	final static int BIG_FONT_CHARACTER[] = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

	final static int BIG_FONT_POSITION[] = {
		0,
		10,
		20,
		30,
		40,
		50,
		60,
		70,
		80,
		90										
	};

	final static int BIG_FONT_WIDTH[] = {
		  10,
		  10,
		  10,
		  10,
		  10,
		  10,
		  10,
		  10,
		  10,
		  10
			};

	Image SMALL_FONT_STRIP;
	Image BIG_FONT_STRIP;

	/**
	 * Both strips load here; exceptions are swallowed.
	 */
	public mfont()
	{
		try
		{
			SMALL_FONT_STRIP = Image.createImage("/Font-strip.png");
			BIG_FONT_STRIP = Image.createImage("/big-font.png");
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Walks the string and draws each character it finds in the table at posx, then advances. For
	 * example, "A1" at x = 0 with type 0 draws 7 px of 'A' (5 + 2) at 0, then 6 px of '1' at 7.
	 */
	public void drawString(Graphics g, String s, int x, int y, int loc, int type)
	{
		int k = 0;
		int posx = x;

		if (type == 0)
		{
			for (int i = 0; i < s.length(); i++)
			{
                            // A space is not in the table, so it only advances the pen by 4 px;
                            // other characters that are not found draw nothing and do not advance.
                            if(s.charAt(i)==' ')
                            {
                                posx+=4;
                            }
				for (k = 0; k < SMALL_FONT_CHARACTER.length; k++)
				{
					if (SMALL_FONT_CHARACTER[k] == s.charAt(i))
					{
						// ':' is found in the table but is neither drawn nor advanced past.
						if (s.charAt(i) == ':')
						{
							break;
						}
						g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[k], 0, SMALL_FONT_WIDTH[k] + 2, SMALL_FONT_STRIP.getHeight(), 0, posx, y, 0);
						posx += SMALL_FONT_WIDTH[k] + 2;
						break;
					}
				}
			}
		}
		
		// Only digits draw here; each advances 10 px with no extra spacing, so "12" draws at x and
		// at x + 10.
		if (type == 1)
		{
			for (int i = 0; i < s.length(); i++)
			{
				for (k = 0; k < BIG_FONT_CHARACTER.length; k++)
				{
					if (BIG_FONT_CHARACTER[k] == s.charAt(i))
					{
						g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[k], 0, BIG_FONT_WIDTH[k], BIG_FONT_STRIP.getHeight(), 0, posx, y, 0);
						posx += BIG_FONT_WIDTH[k];
						break;
					}
				}
			}
		}
	}

	/**
	 * Renders the same way as drawString, with the same handling of spaces, ':' and characters
	 * that are not in the table.
	 */
	public void drawString1(Graphics g, String s, int x, int y, int loc, int type)
	{
		int k = 0;
		int posx = x;
		if (type == 0)
		{
			for (int i = 0; i < s.length(); i++)
			{
                                if(s.charAt(i)==' ')
                                    {
                                posx+=4;
                                    }
				for (k = 0; k < SMALL_FONT_CHARACTER.length; k++)
				{
					if (SMALL_FONT_CHARACTER[k] == s.charAt(i))
					{
						if (s.charAt(i) == ':')
						{
							break;
						}
						g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[k], 0, SMALL_FONT_WIDTH[k] + 2, SMALL_FONT_STRIP.getHeight(), 0, posx, y, 0);
						posx += SMALL_FONT_WIDTH[k] + 2;
						break;
					}
				}
			}
		}
		
		if (type == 1)
		{
			for (int i = 0; i < s.length(); i++)
			{
				for (k = 0; k < BIG_FONT_CHARACTER.length; k++)
				{
					if (BIG_FONT_CHARACTER[k] == s.charAt(i))
					{
						g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[k], 0, BIG_FONT_WIDTH[k], BIG_FONT_STRIP.getHeight(), 0, posx, y, 0);
						posx += BIG_FONT_WIDTH[k];
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Adds width + 2 for each character in the table and 4 for each space. For example, "A1" with
	 * type 0 gives 7 + 6 = 13, and "12" with type 1 gives 12 + 12 = 24.
	 */
	public static int stringWidth(String s, int type)
	{
		int k = 0;
		int width = 0;
		if (type == 0)
		{
			for (int i = 0; i < s.length(); i++)
			{
                            if(s.charAt(i)==' ')
                            {
                                width+=4;
                            }
				for (k = 0; k < SMALL_FONT_CHARACTER.length; k++)
				{
					if (SMALL_FONT_CHARACTER[k] == s.charAt(i))
					{
						width += SMALL_FONT_WIDTH[k] + 2;
						break;
					}
				}
			}
		}
		
		if (type == 1)
		{
			for (int i = 0; i < s.length(); i++)
			{
                            if(s.charAt(i)==' ')
                            {
                                width+=4;
                            }
				for (k = 0; k < BIG_FONT_CHARACTER.length; k++)
				{
					if (BIG_FONT_CHARACTER[k] == s.charAt(i))
					{
						width += BIG_FONT_WIDTH[k] + 2;
						break;
					}
				}
			}
		}
		return width;
	}

	/**
	 * Applies the same rule as stringWidth to one character: 'A' with type 0 gives 7, a space
	 * gives 4, and a character that is not in the table gives 0.
	 */
	public int charWidth(char c, int type)
	{
		int k = 0;
		int width = 0;
		if (type == 0)
		{
                        if(c==' ')
                        {
                            width+=4;
                        }
				for (k = 0; k < SMALL_FONT_CHARACTER.length; k++)
				{
					if (SMALL_FONT_CHARACTER[k] == c)
					{
						width += SMALL_FONT_WIDTH[k] + 2;
						break;
					}
				}
			
		}
		
		if (type == 1)
		{
                        if(c==' ')
                        {
                            width+=4;
                        }
				for (k = 0; k < BIG_FONT_CHARACTER.length; k++)
				{
					if (BIG_FONT_CHARACTER[k] == c)
					{
						width += BIG_FONT_WIDTH[k] + 2;
						break;
					}
				}
			
		}
		return width;
	}
}
