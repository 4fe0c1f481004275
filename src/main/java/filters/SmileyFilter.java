/*
 * Plays sounds/ha.au through Chat.playSound once for each token starting with :-, so two smileys
 * play it twice. The line is returned unchanged.
 */
package filters;

import java.applet.AudioClip;
import java.awt.Component;
import java.util.StringTokenizer;

import unnamed.Chat;

public class SmileyFilter implements Filter{
  Chat owner;
  String loc;
  AudioClip ac;

  public SmileyFilter(Chat owner){
    this.owner=owner;
  }

  public String processLine(String line){
    StringTokenizer st=new StringTokenizer(line);
    while(st.hasMoreTokens())
      if(st.nextToken().startsWith(":-"))
        owner.playSound("sounds/ha.au");
    return line;
  }

  public Component getVisual(){
    return null;
  }
}
