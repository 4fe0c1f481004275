/*
 * Applet that ties the panels, the line filters and messaging together. Received text and local
 * input both pass through addText. It runs each registered filter in order, prefixes an optional
 * time, stores the full line and its pieces cut to the panel's width, then refreshes ChatPanel.
 * Answers of type 30 set the user name and the participant list.
 */
package unnamed;

import filters.CensorFilter;
import filters.Filter;
import filters.HttpFilter;
import filters.MusicFilter;
import filters.NameFilter;
import filters.SmileyFilter;

import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Image;
import java.awt.List;
import java.awt.Panel;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import webwisdom.tango.interfaces.AppletBase;
import webwisdom.tango.messages.AppEventMessage;
import webwisdom.tango.messages.CAppAnswerEventMessage;
import webwisdom.tango.structures.LocalBase;

public class Chat extends AppletBase{
  Vector undivlines=new Vector(10,10);
  Vector divlines=new Vector(30,10);
  /**
   * Points to divlines while wrapping and to undivlines otherwise; ChatPanel reads it when
   * scrolling.
   */
  Vector lines=divlines;
  Vector filters=new Vector(5,1);
  ChatPanel cp;
  InputPanel ip;
  FontPanel fp;

  public String me;
  Date today;
  List userList;

  AudioClip ac;

  boolean splay=true;
  AudioClip sound;

  public Chat(){
  }

  public void init(){
    /* Create layout */
    setLayout(new BorderLayout());
    setBackground(Color.lightGray);

    /* Main panel: ChatPanel in the center, InputPanel below, FontPanel above */

    Panel p=new Panel();
    p.setLayout(new BorderLayout());
    /* Determine what version is running     */
    try{
      // Throws ClassNotFoundException on runtimes without that class, which selects the older
      // panel.
      Class.forName("java.awt.event.ActionListener");
      /* Use Java 1.1 event model ChatPanel11        */
      p.add("Center",cp=new ChatPanel11(this));
    }
    catch(Exception e){
      /* Older runtime without ActionListener   */
      p.add("Center",cp=new ChatPanel(this));
    }
    // ip must exist before the filters are registered, because registerFilter adds their controls
    // to it.
    p.add("South",ip=new InputPanel(this));
    p.add("North",fp=new FontPanel(this));

    add("Center",p);

    /* Top panel: logo image with the user list on its right */

    Image image=getImage(getCodeBase(),"tango.jpg");
    ImageCanvas ic=new ImageCanvas(image);

    Panel image_panel=new Panel();
    image_panel.setLayout(new BorderLayout());
    image_panel.add("Center",ic);
    image_panel.add("East",userList=new List());

    add("North",image_panel);

    // Registration order is the order addText applies them, each filter getting the previous one's
    // output.
    registerFilter(new HttpFilter(this));
    registerFilter(new NameFilter());
    registerFilter(new CensorFilter());
    registerFilter(new MusicFilter(this));
    registerFilter(new SmileyFilter(this));

    ac=getAudioClip(getCodeBase(),"sounds/bell.au");

    validate();

    super.register();

    /* Ask for the username (2) and the participant list (5) */
    byte b[]=new byte[1];
    b[0]=2;
    send(new AppEventMessage(30,b));
    b[0]=5;
    send(new AppEventMessage(30,b));
  }

  public boolean keyDown(Event evt,int key){
    if(evt.target!=ip.tf){
      ip.requestFocus();
      // Codes 33 to 127 are appended to the field; space and control keys only move focus.
      if (key>32 && key<128) {
        String text=ip.tf.getText()+(char)key;
        ip.tf.setText(text);
        ip.tf.select(text.length(),text.length());
      }
    }
    return false;
  }

  public void addText(String line){
    for (int i=0;i<filters.size();i++){
      Filter f=(Filter)filters.elementAt(i);
      line=f.processLine(line);
    }

    String time="";
    // The time is added after filtering, so filters still see the speaker name as the first token.
    // Fields are unpadded, for example 9:5:7.
    if(fp.timestamp){
      Date date=new Date();
      time=date.getHours() + ":" + date.getMinutes() + ":" + date.getSeconds()+" ";
    }
    String timeline=time+line;

    undivlines.addElement(timeline);
    // Pieces are cut to the text canvas width measured in characters.
    divide(timeline,cp.getCapacity());
    cp.update(lines);
  }

  /**
   * Appends line to divlines in pieces of at most chars visible columns, each token counting its
   * length plus one. For example, chars 10 with ab cdefgh ij gives ab cdefgh, then ij, since 10
   * plus 2 exceeds 10.
   */
  public void divide(String line,int chars){
    StringTokenizer st=new StringTokenizer(line);
    int c=0;
    StringBuffer sb=new StringBuffer();
    while(st.hasMoreTokens()){
      String token=st.nextToken();

      /* Colour tags take no room on the screen */
      if(!(token.startsWith("<")&&token.endsWith(">"))){
        if(c+token.length()>chars){
          divlines.addElement(sb.toString());
          sb=new StringBuffer();
          c=0;
        }
        c+=(token.length()+1);
      }
      sb.append(token).append(" ");
    }
    divlines.addElement(sb.toString());
  }

  public void redivide(int chars){
    divlines.removeAllElements();
    for(int i=0;i<undivlines.size();i++)
      divide((String)undivlines.elementAt(i),chars);
    cp.update(lines);
  }

  public void registerFilter(Filter filter){
    filters.addElement(filter);

    // A non-null control is added to the South area of the input panel.
    if(filter.getVisual()!=null)
      ip.add("South",filter.getVisual());
  }

  public void changeFont(int size){
    cp.changeFont(size);
  }

  /* Override receive        */
  public void receive(AppEventMessage aem){
    try {
      if(aem.getType()==30){
        /* If we recieve events of type 30          */
        CAppAnswerEventMessage msg=(CAppAnswerEventMessage)aem;

        if(msg.getAnswerType()==2){
          /* If recieved type is 2 change username  */
          me=msg.getUsername();
          fp.name.setText(me);
          fp.layout();
        }
        else if(msg.getAnswerType()==5){
          /* If recieved type is 5 change user listing  */
          Vector us=msg.getParticipants();
          if(userList.countItems()>0)
            userList.clear();
          for(int i=0;i<us.size();i++)
            userList.addItem((String)us.elementAt(i));
          repaint();
          layout();
        }
      }
      else{
        /* Any other message is shown as chat text */
        String str=new String(aem.getData(),0,aem.getLen(),"UTF8");
        addText(str);
        playSound(ac);
      }
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Sends the text as a type 31 event, UTF-8 encoded; encoding or send failures are only printed.
   */
  public void sendmsg(String msg){
    try{
      byte data[]=msg.getBytes("UTF8");
      send(new AppEventMessage(31,data));
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }

  public void changeWrapMode(boolean wrap){
    if(!wrap){
      lines=undivlines;
      cp.hs.show();
      cp.layout();
    }
    else{
      lines=divlines;
      cp.hs.hide();
      cp.layout();
    }
    cp.update(lines);
  }

  public void changeSound(boolean pl){
    splay=pl;
  }
  
  /**
   * Both overloads are synchronized because they share the sound field. Nothing plays while splay
   * is false or audio is unavailable. This overload loads the clip from the code base on every
   * call.
   */
  public synchronized void playSound(String url){
    if(splay && LocalBase.isAudioAvailable()){
      sound=getAudioClip(getCodeBase(),url);
      sound.play();
    }
  }
  public synchronized void playSound(AudioClip ac){
    if(splay && LocalBase.isAudioAvailable()){
      sound=ac;
      sound.play();
    }
  }

}
