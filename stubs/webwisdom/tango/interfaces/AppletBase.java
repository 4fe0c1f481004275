/*
 * Stand-in for the collaboration host's applet base, which no registry serves. The applets
 * registered in one process form one session, and the host answers their requests and relays
 * their messages among them.
 */
package webwisdom.tango.interfaces;

import java.applet.Applet;
import java.util.Vector;

import webwisdom.tango.messages.AppEventMessage;
import webwisdom.tango.messages.CAppAnswerEventMessage;

public class AppletBase extends Applet{
  static Vector session=new Vector();

  public void register(){
    session.addElement(this);
  }

  /**
   * A type-30 request 2 is answered with this applet's user name, 5 with every member's name,
   * to every member. Any other message reaches every member but the sender.
   */
  public void send(AppEventMessage aem){
    if(aem.getType()==30 && aem.getData()[0]==2)
      receive(new CAppAnswerEventMessage(2,getParameter("user"),null));
    else if(aem.getType()==30 && aem.getData()[0]==5){
      Vector names=new Vector();
      for(int i=0;i<session.size();i++)
        names.addElement(((AppletBase)session.elementAt(i)).getParameter("user"));
      for(int i=0;i<session.size();i++)
        ((AppletBase)session.elementAt(i)).receive(new CAppAnswerEventMessage(5,null,names));
    }
    else
      for(int i=0;i<session.size();i++)
        if(session.elementAt(i)!=this)
          ((AppletBase)session.elementAt(i)).receive(aem);
  }

  public void receive(AppEventMessage aem){
  }
}
