package unnamed;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

class TextCanvas extends Canvas {
	ChatPanel parent;
	Vector lines;
	int fontHeight;
	int fontWidth;
	int currl;
	int currp;
	Dimension offDimension;
	Image offImage;
	Graphics offGraphics;
	Font cf;
	Stack stack;

	public TextCanvas(ChatPanel parent) {
		this.parent=parent;
		setNewFont(new Font("Courier",Font.PLAIN, 10));
		stack = new Stack();
	}

	public void update(Vector l, int cl, int cp) {
		lines=l;
		currl=cl;
		currp=cp;
		repaint();
	}

	public void paint(Graphics g) {
		update(g);
	}

	public void update(Graphics g) {
		if (lines == null) return;
		Dimension d = size();
		// The offscreen image is rebuilt only on the first paint or after a resize; drawing there
		// and copying it once avoids flicker.
		if ((offGraphics == null) || (d.width != offDimension.width) || (d.height != offDimension.height)) {
			offDimension = d;
			offImage = createImage(d.width, d.height);
			offGraphics = offImage.getGraphics();
		}
		offGraphics.setColor(getBackground().brighter());
		offGraphics.fillRect(0, 0, d.width, d.height);
		offGraphics.setColor(Color.black);
		offGraphics.setFont(cf);
		stack.removeAllElements();
		int nol = lines.size();
		// Count of whole lines that fit, e.g. a height of 125 with a font height of 12 gives 10.
		int visibleLines = (this.bounds().height / fontHeight);
		// With fewer lines than fit, all are drawn from the top; otherwise the window starts at
		// currl and stops at the last line, which a taller view can reach before visibleLines
		// lines. The x offset scrolls by currp space widths.
		if (nol < visibleLines)
			for (int i = 0; i < nol; ++i)
				drawInColors(offGraphics, (String)lines.elementAt(i), - currp * fontWidth, (i + 1) * fontHeight);
		else
			for (int i = 0; i < visibleLines && currl + i < nol; ++i)
				drawInColors(offGraphics, (String)lines.elementAt(currl + i), - currp * fontWidth, (i + 1) * fontHeight);
		g.drawImage(offImage, 0, 0, this);
	}

	// Tokens of the form <rgb> switch to a new color, </> restores the previous one, or black if
	// none is left.
	final void drawInColors(Graphics g, String line, int x, int y) {
		int stringx = x;
		StringTokenizer st = new StringTokenizer(line);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.equals("</>")) {
				g.setColor(stack.empty() ? Color.black : (Color)stack.pop());
				continue;
			}
			if (token.startsWith("<") && token.endsWith(">")) {
				String newColorToken = token.substring(1, token.length()-1);
				int newColor = 0x000000;
				try {
					// Parsed as decimal, so <16711680> is red; on failure nothing is pushed and
					// black is used.
					newColor = Integer.parseInt(newColorToken);
					stack.push(g.getColor());
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				g.setColor(new Color(newColor));
				continue;
			}
			// Tokenizing collapses any whitespace run to one space.
			g.drawString(token + " ", stringx, y);
			stringx += g.getFontMetrics().stringWidth(token + " ");
		}
	}

	public void setNewFont(Font f) {
		cf = f;
		FontMetrics fm = getFontMetrics(cf);
		fontHeight = fm.getHeight();
		fontWidth = fm.stringWidth(" ");
		setFont(cf);
	}

	public int getFontHeight() {
		return fontHeight;
	}

	public int getFontWidth() {
		return fontWidth;
	}

	public boolean mouseDown(Event e, int x, int y) {
		parent.findWord(x, y);
		return true;
	}
}
