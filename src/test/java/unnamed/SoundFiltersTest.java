/*
 * Checks the sound menu and the line filters for sounds and smileys, by looking at the last whole
 * line shown in both windows.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Panel;
import java.awt.event.ActionEvent;

import org.junit.Test;

public class SoundFiltersTest extends TwoUsers{
  @Test
  public void playingTheChosenSoundShowsItsDescriptionInBoth() throws Exception{
    // The sound menu is the panel in the South slot of the input panel's BorderLayout: a Choice of
    // labels followed by a Play button.
    Panel menu=(Panel)((BorderLayout)alice.ip.getLayout()).getLayoutComponent("South");
    Choice labels=(Choice)menu.getComponent(0);
    Button play=(Button)menu.getComponent(1);
    assertEquals(2,labels.countItems());
    on(() -> {
      labels.select(1);
      play.dispatchEvent(new ActionEvent(play,ActionEvent.ACTION_PERFORMED,"Play"));
    });
    assertTrue(last(alice).endsWith(" alice applauds "));
    assertTrue(last(bob).endsWith(" alice applauds "));
  }

  @Test
  public void anUnlistedSoundDropsTheTagAndItsLabel() throws Exception{
    // The unknown sound name after the tag is dropped along with the tag, so only the rest reaches
    // the line.
    enter(bob,"<sound> nosuch and more");
    assertTrue(last(alice).endsWith(" bob : and more "));
  }

  @Test
  public void aSmileyLeavesTheLineAsItIs() throws Exception{
    enter(alice,"hi :-) there");
    assertTrue(last(bob).endsWith(" alice : hi :-) there "));
  }
}
