/*
 * Tests two chat windows, alice and bob, opened in one session by TwoUsers. Input is entered and
 * AWT events are sent on the event thread. Each test then checks the stored lines (undivlines for
 * whole lines, lines for view rows), the text field, the scrollbar offset or what the viewer
 * prints.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.StringTokenizer;

import org.junit.Test;

public class ChatTest extends TwoUsers{
  @Test
  public void eachWindowShowsItsNameAndBothUsers(){
    assertEquals("alice",alice.fp.name.getText());
    assertEquals("bob",bob.fp.name.getText());
    for(Chat chat:new Chat[]{alice,bob}){
      assertEquals(2,chat.userList.countItems());
      assertEquals("alice",chat.userList.getItem(0));
      assertEquals("bob",chat.userList.getItem(1));
    }
  }

  @Test
  public void aLineEnteredIsShownOnceInBothWithTheSenderFirst() throws Exception{
    // Counted before entering, so the check below can prove the sender's window gained exactly one
    // line, even though the host also relays the message to every other member.
    int shown=alice.undivlines.size();
    enter(alice,"hello there");
    assertTrue(last(alice).endsWith(" alice : hello there "));
    assertTrue(last(bob).endsWith(" alice : hello there "));
    assertEquals(shown+1,alice.undivlines.size());

    // A leading # turns the text into an action line: the name is followed by the words with no
    // colon.
    enter(alice,"#waves");
    assertTrue(last(alice).endsWith(" alice waves "));
    assertTrue(last(bob).endsWith(" alice waves "));

    // Letters beyond Latin-1 arrive whole
    enter(alice,"zażółć gęślą");
    assertTrue(last(bob).endsWith(" alice : zażółć gęślą "));
  }

  @Test
  public void filtersMarkLinksColourSendersAndMaskWords() throws Exception{
    // Expects the link wrapped in a red colour tag and closed by </>. The bare word is masked,
    // while the same word with a trailing comma stays as typed.
    enter(alice,"see http://example.com/a dupa dupa,");
    String line=(String)bob.undivlines.lastElement();
    assertTrue(line.contains(" <"+Color.red.getRGB()+"> http://example.com/a </> "));
    assertTrue(line.endsWith(" **** dupa, "));

    enter(bob,"yo");
    enter(alice,"again");
    // alice's tag from her first line must match her later line in bob's window, while bob's own
    // "yo" line, second to last, carries a different tag.
    String aliceTag=nameTag(line);
    assertEquals(aliceTag,nameTag((String)bob.undivlines.lastElement()));
    assertNotEquals(aliceTag,nameTag((String)bob.undivlines.elementAt(bob.undivlines.size()-2)));
  }

  /* The tag in front of the sender's name, behind the time */
  static String nameTag(String line){
    // Splits on whitespace: the first token is the time and the second is the colour tag before
    // the name.
    StringTokenizer st=new StringTokenizer(line);
    st.nextToken();
    return st.nextToken();
  }

  @Test
  public void keysTypedInTheViewLandInTheField() throws Exception{
    on(() -> alice.ip.tf.setText("ab"));
    // A key pressed in the view's canvas is expected to be appended to the input field.
    on(() -> alice.cp.tc.postEvent(new Event(alice.cp.tc,0,Event.KEY_PRESS,0,0,'c',0)));
    assertEquals("abc",alice.ip.tf.getText());
    // Posting the same kind of key straight to the field is expected to leave its text unchanged.
    on(() -> alice.ip.tf.postEvent(new Event(alice.ip.tf,0,Event.KEY_PRESS,0,0,'d',0)));
    assertEquals("abc",alice.ip.tf.getText());
  }

  @Test
  public void aClickOnALinkAsksTheContextToShowIt() throws Exception{
    enter(alice,"look http://example.com/b");
    // The link's screen row is its line index minus the first row shown, which is the scrollbar
    // value: with 25 lines and value 10, the last line is row 14.
    int row=alice.lines.size()-1-alice.cp.vs.getValue();
    // The link's column: time, name, colon and "look" take their length and a space each
    int col=((String)alice.lines.lastElement()).replaceAll("<\\S*> ","").indexOf("http://");
    TextCanvas tc=alice.cp.tc;
    // The extra pixel puts the press inside the character cell rather than on its edge.
    int x=col*tc.getFontWidth()+1,y=row*tc.getFontHeight()+1;

    // The viewer only prints a shown document, so standard output is captured. It is restored in
    // finally even if the dispatch throws.
    PrintStream out=System.out;
    ByteArrayOutputStream printed=new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed,true));
    try{
      on(() -> tc.dispatchEvent(new MouseEvent(tc,MouseEvent.MOUSE_PRESSED,0,0,x,y,1,false)));
    }
    finally{
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("showDocument http://example.com/b BrowserWin"));
  }

  @Test
  public void movingTheVerticalScrollbarChangesTheFirstRowShown() throws Exception{
    for(int i=0;i<40;i++)
      enter(bob,"line "+i);
    // After 40 lines the view must have scrolled, so the reset to 0 below is observable.
    assertTrue(bob.cp.tc.currl>0);
    on(() -> {
      bob.cp.vs.setValue(0);
      // Setting the value from code sends no event, so the adjustment is dispatched by hand.
      bob.cp.vs.dispatchEvent(new AdjustmentEvent(bob.cp.vs,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,0));
    });
    assertEquals(0,bob.cp.tc.currl);
  }

  /* Paints the view into an image, as a repaint paints it on the screen */
  static void paint(Chat chat) throws Exception{
    // A 1×1 image is enough to run the painting code. The test fails only if painting throws.
    on(() -> chat.cp.tc.update(new BufferedImage(1,1,BufferedImage.TYPE_INT_RGB).getGraphics()));
  }

  @Test
  public void theViewStillPaintsAfterAStrayClosingTagOrAGrownWindow() throws Exception{
    // A closing tag with no opening tag, which bob's view must still paint.
    enter(alice,"oops </> done");
    paint(bob);

    for(int i=0;i<30;i++)
      enter(bob,"row "+i);
    Frame frame=(Frame)bob.getParent();
    on(() -> {
      // The frame grows by five text rows, so more rows are shown than before.
      frame.setSize(frame.getWidth(),frame.getHeight()+5*bob.cp.tc.getFontHeight());
      frame.validate();
    });
    paint(bob);
  }
}
