/*
 * Passes the full line count and widest length as the maximums. Java 1.1 scrollbars subtract the
 * visible amount, so 50 lines at 20 per page still give value 30.
 */
package unnamed;

class ChatPanel11 extends ChatPanel{
  public ChatPanel11(Chat parent){
    super(parent);
  }

  public void scrollbarUpdate(){
    int height=tc.bounds().height;
    int width=tc.bounds().width;
    int fontHeight=tc.getFontHeight();
    int fontWidth=tc.getFontWidth();

    int pageHeight=height/fontHeight;
    int pageWidth=width/fontWidth;
    vs.setValues(size-pageHeight,pageHeight,0,size);
    hs.setValues(0,pageWidth,0,length);
    currLine=vs.getValue();
    currPos=hs.getValue();
  }

}
