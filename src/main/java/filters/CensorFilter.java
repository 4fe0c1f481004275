/*
 * Masks listed words in a chat line. Each whitespace-separated token that exactly matches a list
 * entry, case included, becomes four asterisks. The line is rebuilt with single spaces and a
 * trailing space, so a word with punctuation attached is not masked.
 */
package filters;

import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

public class CensorFilter implements Filter{
  Vector v=new Vector(5,1);

  static final String words[]={
    "huj",
    "dupa",
    "fuck",
    "shit",
    "bitch",
    "kurwa",
  };

  public CensorFilter(){
    for(int i=0;i<words.length;i++)
      v.addElement(words[i]);
  }

  public String processLine(String line){
    StringBuffer sb=new StringBuffer();
    
    StringTokenizer st=new StringTokenizer(line);
    
    while(st.hasMoreTokens()){
      String word=st.nextToken();
      if(v.contains(word)){
        sb.append("**** ");
      }
      else
        sb.append(word).append(" ");
    }
    return sb.toString();
  }

  public Component getVisual(){
    return null;
  }
}
