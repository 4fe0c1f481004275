/*
 * Panel with a drop-down of sound labels and a Play button; pressing Play passes the selected
 * label to MusicFilter.playSound.
 */
package filters;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Event;
import java.awt.Panel;

class MusicChoice extends Panel{
  Choice ch;
  Button b;
  MusicFilter mfilter;

  public MusicChoice(MusicFilter mfilter, String labels[]){
    this.mfilter=mfilter;
    ch=new Choice();
    b=new Button("Play");
    for(int i=0;i<labels.length;i++)
      ch.addItem(labels[i]);
    ch.select(0);
    add(ch);
    add(b);

  }

  public boolean action(Event evt, Object what){
    if(what.equals("Play"))
      mfilter.playSound(ch.getSelectedItem());
    // Every action is consumed, including choice selections.
    return true;
  }
}
