/*
 * Stand-in for the UI kit's BorderPanel, which no registry serves: a plain Panel whose top and
 * bottom paddings become its insets.
 */
package symantec.itools.awt;

import java.awt.Insets;
import java.awt.Panel;

public class BorderPanel extends Panel{
  int top,bottom;

  public BorderPanel(int style){
  }

  public void setPaddingTop(int top){
    this.top=top;
  }

  public void setPaddingBottom(int bottom){
    this.bottom=bottom;
  }

  public Insets insets(){
    return new Insets(top,0,bottom,0);
  }
}
