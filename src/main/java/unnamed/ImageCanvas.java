package unnamed;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
* This is a class that extends the Canvas class and is responsible for
* displaying a passed image.
*/
public class ImageCanvas extends Canvas {
  Image im;

  /**
   * Waits for the image to load so its width and height are known for resize. On an interrupt it
   * goes on, and the size may still be unknown.
   */
  public ImageCanvas(Image im) {
    this.im = im;
    MediaTracker tracker = new MediaTracker(this);
    tracker.addImage(this.im, 1);
    try {
      tracker.waitForID(1);
    }
    catch (Exception e){ }
    resize(im.getWidth(this),im.getHeight(this));
  }

  public void paint(Graphics g){
    g.drawImage(im,0,0,this);
  }
}
