/*
 * Stand-in for the browser page that loaded the chat applet into the collaboration host: one
 * window a user, each holding a new Chat with the resources on the class path as its code base.
 * A browser is not rebuilt, so a document to show is only printed.
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import unnamed.Chat;

public class AppletViewer extends Frame implements AppletStub,AppletContext{
  String user;
  URL codeBase;

  public static void main(String args[]) throws Exception{
    if(args.length==0)
      args=new String[]{System.getProperty("user.name")};
    for(int i=0;i<args.length;i++)
      open(args[i]);
  }

  public static Chat open(String user) throws Exception{
    Chat chat=new Chat();
    new AppletViewer(chat,user);
    return chat;
  }

  AppletViewer(Applet applet,String user) throws Exception{
    super("Chat: "+user);
    this.user=user;
    codeBase=new URL(AppletViewer.class.getResource("/tango.jpg"),".");
    applet.setStub(this);
    add("Center",applet);
    resize(560,420);
    show();
    applet.init();
    applet.start();
  }

  /* Closing a window ends the program */
  public boolean handleEvent(Event evt){
    if(evt.id==Event.WINDOW_DESTROY)
      System.exit(0);
    return super.handleEvent(evt);
  }

  public boolean isActive(){
    return true;
  }

  public URL getDocumentBase(){
    return codeBase;
  }

  public URL getCodeBase(){
    return codeBase;
  }

  public String getParameter(String name){
    return "user".equals(name) ? user : null;
  }

  public AppletContext getAppletContext(){
    return this;
  }

  public void appletResize(int width,int height){
  }

  public AudioClip getAudioClip(URL url){
    return Applet.newAudioClip(url);
  }

  public Image getImage(URL url){
    return Toolkit.getDefaultToolkit().getImage(url);
  }

  public Applet getApplet(String name){
    return null;
  }

  public Enumeration getApplets(){
    return new Vector().elements();
  }

  public void showDocument(URL url){
    showDocument(url,"_self");
  }

  public void showDocument(URL url,String target){
    System.out.println("showDocument "+url+" "+target);
  }

  public void showStatus(String status){
  }

  public void setStream(String key,InputStream stream){
  }

  public InputStream getStream(String key){
    return null;
  }

  public Iterator getStreamKeys(){
    return new Vector().iterator();
  }
}
