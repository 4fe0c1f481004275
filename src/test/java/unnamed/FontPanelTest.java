/*
 * Switches FontPanel controls (wrap, sound, timestamp, font size) by dispatching the events a user
 * would cause, then checks the display rows, the scrollbar and the shown lines.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.event.ItemEvent;

import org.junit.Test;

public class FontPanelTest extends TwoUsers{
  /**
   * Has 12 + 12×20 = 252 characters, longer than a row, so it wraps.
   */
  static final String LONG="a long line "+"that goes on and on ".repeat(12);

  /* Sets the box as a click does and hands the bar the change */
  static void click(Checkbox box,boolean state) throws Exception{
    // setState fires no item event, so one is dispatched for the listener.
    on(() -> {
      box.setState(state);
      box.dispatchEvent(new ItemEvent(box,ItemEvent.ITEM_STATE_CHANGED,box.getLabel(),
        state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    });
  }

  @Test
  public void wrapOffShowsWholeLinesWithTheHorizontalScrollbar() throws Exception{
    enter(alice,LONG);
    String whole=(String)alice.undivlines.lastElement();
    // With wrap on, the last view row is only the tail of the whole line.
    assertNotEquals(whole,alice.cp.tc.lines.lastElement());

    click(alice.fp.wr,false);
    assertEquals(whole,alice.cp.tc.lines.lastElement());
    assertTrue(alice.cp.hs.isVisible());

    click(alice.fp.wr,true);
    assertNotEquals(whole,alice.cp.tc.lines.lastElement());
    assertFalse(alice.cp.hs.isVisible());
  }

  @Test
  public void soundTurnsClipsOffAndOn() throws Exception{
    click(alice.fp.so,false);
    assertFalse(alice.splay);
    click(alice.fp.so,true);
    assertTrue(alice.splay);
  }

  @Test
  public void timestampOffLeavesTheTimeOut() throws Exception{
    // The timestamp box is found by its label, since no field names it.
    for(Component c:bob.fp.getComponents())
      if(c instanceof Checkbox && "Timestamp".equals(((Checkbox)c).getLabel()))
        click((Checkbox)c,false);
    enter(bob,"no time");
    assertEquals("bob : no time ",last(bob));
  }

  @Test
  public void anotherFontSizeWrapsEveryLineToTheNewWidth() throws Exception{
    enter(bob,LONG);
    int rows=bob.divlines.size();
    on(() -> {
      bob.fp.sizeMenu.select("20");
      bob.fp.sizeMenu.dispatchEvent(new ItemEvent(bob.fp.sizeMenu,ItemEvent.ITEM_STATE_CHANGED,"20",ItemEvent.SELECTED));
    });
    // A larger font leaves fewer columns, so the same text takes more rows.
    assertTrue(bob.divlines.size()>rows);
    int capacity=bob.cp.getCapacity();
    for(int i=0;i<bob.divlines.size();i++)
      assertTrue(((String)bob.divlines.elementAt(i)).replaceAll("<\\S*> ","").length()<=capacity+1);
  }
}
