/*
 * Scrollable view of the chat lines: a text canvas, a vertical scrollbar, and a horizontal one
 * shown only while wrapping is off. update records the line count and widest line, resets the
 * scrollbars to the newest page and redraws from their offsets. Scrollbar events redraw from the
 * new offsets. findWord maps a click to a line and column and opens a web address found there.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Font;
import java.awt.Scrollbar;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

class ChatPanel extends BorderPanel{
  Chat parent;
  TextCanvas tc;
  Scrollbar vs,hs;
  int currLine,currPos;
  int length,size;

  public ChatPanel(Chat parent){
    super(0);

    this.parent=parent;
    setLayout(new BorderLayout());

    try{
      setPaddingBottom(2);
      setPaddingTop(2);
    }
    catch(Exception e){
    }

    add("Center",tc=new TextCanvas(this));

    add("East",vs=new Scrollbar(Scrollbar.VERTICAL));

    add("South",hs=new Scrollbar(Scrollbar.HORIZONTAL));
    hs.hide();
  }

  public void update(Vector vector){
    size=vector.size();
    // The vector must be non-empty, or lastElement throws. Only the newest line can widen length.
    String lastLine=(String)vector.lastElement();
    if(lastLine.length()>length)
      length=lastLine.length();

    scrollbarUpdate();

    tc.update(vector,currLine,currPos);
  }

  public int getCapacity(){
    return tc.bounds().width/tc.getFontWidth();
  }

  public boolean handleEvent(Event event){
    // Ids 601 to 609 cover the AWT scroll events; for example, Event.SCROLL_LINE_UP is 601 and
    // SCROLL_ABSOLUTE is 605.
    if (event.id>600 && event.id<610) {
      if(event.target==vs){
        /* Vertical scrollbar */
        currLine=vs.getValue();
        tc.update(parent.lines,currLine,currPos);
        return true;
      }
      if(event.target==hs){
        /* Horizontal scrollbar */
        currPos=hs.getValue();
        tc.update(parent.lines,currLine,currPos);
        return true;
      }
    }
    return super.handleEvent(event);
  }

  public void scrollbarUpdate(){
    int height=tc.bounds().height;
    int width=tc.bounds().width;
    int fontHeight=tc.getFontHeight();
    int fontWidth=tc.getFontWidth();

    int pageHeight=height/fontHeight;
    int pageWidth=width/fontWidth;
    // Pins the view to the last page: with 50 lines and 20 per page, the value and the maximum are
    // both 30.
    vs.setValues(size-pageHeight,pageHeight,0,size-pageHeight);
    hs.setValues(0,pageWidth,0,length-pageWidth);
    currLine=vs.getValue();
    currPos=hs.getValue();
  }

  public void changeFont(int size){
    tc.setNewFont(new Font("Courier",Font.PLAIN,size));
    parent.redivide(getCapacity());

    /* Update scrollbar     */
    scrollbarUpdate();
    tc.repaint();
  }

  public void findWord(int x,int y){
    int lineNo=vs.getValue()+y/tc.getFontHeight();
    int colNo=hs.getValue()+x/tc.getFontWidth();
    String line;
    try{
        line=(String)parent.lines.elementAt(lineNo);
    }
    catch(Exception e){
      return;
    }
    int c=0;
    StringTokenizer st=new StringTokenizer(line);
    while(st.hasMoreElements()){
      String token=st.nextToken();

      // Tokens that start with < and end with > take no columns. c is the column just past the
      // token and its space.
      if(!(token.startsWith("<")&&token.endsWith(">"))){
        c+=token.length()+1;
      }
      /* The checking here is a bit dodgy, but for most purposes it works    */
      if(colNo==(c-1))
        break;
      if(c>colNo && token.startsWith("http://")){
        System.out.println("URL selected "+token);
        try{
          parent.getAppletContext().showDocument(new URL(token),"BrowserWin");
        }
        catch(Exception e){
          System.out.println("Bad URL");
        }
        break;
      }
    }
  }
}
