/*
 * Turns sound tags into played clips. The constructor reads a properties file from the applet code
 * base, loads clip i from file<i>, and maps label<i> to its description and clip. It then builds
 * the picker that getVisual hands to Chat. playSound sends a tagged line through Chat.sendmsg and
 * feeds the same line to Chat.addText, where processLine plays it locally.
 */
package filters;

import java.applet.AudioClip;
import java.awt.Component;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import unnamed.Chat;

public class MusicFilter implements Filter{
  Chat owner;
  String loc;

  Hashtable ht;
  AudioClip ac;
  Info inf;
  MusicChoice mc;

  public MusicFilter(Chat owner){
    this.owner=owner;
    try{
      Properties p1=new Properties();
      ht=new Hashtable();
      InputStream in=new URL(owner.getCodeBase(),"sounds/sounds_b&b.cfg").openStream();
      p1.load(in);
      in.close();
      System.out.println(p1);
      // sound_no must be present and numeric. Otherwise parseInt throws, the catch prints the
      // error, mc stays null, and no picker is shown.
      int sound_no=Integer.parseInt(p1.getProperty("sound_no"));
      String labels[]=new String[sound_no];

      for(int i=0;i<sound_no;i++){
        String filename=p1.getProperty("file"+i);
        String label=p1.getProperty("label"+i);
        String desc=p1.getProperty("desc"+i);
        ac=owner.getAudioClip(owner.getCodeBase(),filename);
        inf=new Info(desc,ac);
        ht.put(label,inf);
        labels[i]=label;
      }
      mc=new MusicChoice(this,labels);
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }

  public String processLine(String line){
    StringBuffer sb=new StringBuffer();
    StringTokenizer st=new StringTokenizer(line);

    while(st.hasMoreTokens()){
      String elem=st.nextToken();
      // A <sound> token is followed by a label. The pair is replaced by the label's description
      // and the clip plays. An unknown label drops both tokens, a missing one the tag.
      if(elem.equals("<sound>")){
        String tag=st.hasMoreTokens() ? st.nextToken() : "";
        Info inf=(Info)ht.get(tag);
        if(inf!=null){
          // Played through Chat, so the Sound setting and audio availability apply.
          owner.playSound(inf.audio);
          sb.append(inf.str).append(" ");
        }
      }
      else{
        sb.append(elem).append(" ");
      }
    }
    return sb.toString();
  }

  public Component getVisual(){
    return mc;
  }

  public void playSound(String label){
      owner.sendmsg(owner.me+" <sound> "+label);
      owner.addText(owner.me+" <sound> "+label);
  }
}
