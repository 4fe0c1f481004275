package filters;

import java.awt.Color;
import java.awt.Component;
import java.util.StringTokenizer;

import unnamed.Chat;

public class HttpFilter implements Filter{
  Chat owner;
  SendButton button;
  String loc;

  public HttpFilter(Chat owner){
    this.owner=owner;
    button=new SendButton();
    button.disable();
  }

  public String processLine(String line){
    StringBuffer sb=new StringBuffer();
    StringTokenizer st=new StringTokenizer(line);
    // Disabled for every line and enabled again only if this line holds a link.
    button.disable();
    while(st.hasMoreTokens()){
      String word=st.nextToken();
      if(word.startsWith("http://")){
        System.out.println(word);
        loc=word;
        button.enable();
        
        // The tag and its close are separate tokens so divide can skip them when counting width.
        sb.append("<").append(Color.red.getRGB()).append("> ");
        sb.append(word+" ");
        sb.append("</> ");
      }
      else
        sb.append(word+" ");
    }
    return sb.toString();
  }

  public Component getVisual(){
    return null;
  }
}
