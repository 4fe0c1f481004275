/*
 * Colours the first token of a line, the speaker's name, with a colour fixed per name. New names
 * take colours from a seven-entry table in turn, wrapping to the start. The rest of the line is
 * copied with single spaces.
 */
package filters;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class NameFilter implements Filter{
  Hashtable ht;

  Color table[]={
    Color.blue.darker().darker(),
    Color.cyan.darker().darker(),
    Color.darkGray.darker().darker(),
    Color.green.darker().darker(),
    Color.magenta.darker().darker(),
    Color.orange.darker().darker(),
    Color.yellow.darker().darker(),
  };

  int current;

  public NameFilter(){
    ht=new Hashtable();
  }

  public String processLine(String line){
    StringBuffer sb=new StringBuffer();
    StringTokenizer st=new StringTokenizer(line);
    // The line needs at least one token; otherwise nextToken throws NoSuchElementException.
    String name=st.nextToken();
    Color col;
    if((col=(Color)ht.get(name))!=null){
      sb.append("<").append(col.getRGB()).append("> ");
      sb.append(name+" ");
      sb.append("</> ");
    }
    else{
      col=table[current];
      ht.put(name,col);
      sb.append("<").append(col.getRGB()).append("> ");
      sb.append(name+" ");
      sb.append("</> ");

      current++;
      // For example, the eighth new name gets table[0] again.
      if(current==table.length)current=0;
    }
    while(st.hasMoreTokens())
      sb.append(st.nextToken()+" ");
    return sb.toString();
  }

  public Component getVisual(){
    return null;
  }
}
