/*
 * Stand-in for the collaboration host's answer to an applet's request, which no registry serves:
 * a type-30 message whose one data byte is the answer type, 2 with the user name, 5 with the
 * participants.
 */
package webwisdom.tango.messages;

import java.util.Vector;

public class CAppAnswerEventMessage extends AppEventMessage{
  String username;
  Vector participants;

  public CAppAnswerEventMessage(int answerType,String username,Vector participants){
    super(30,new byte[]{(byte)answerType});
    this.username=username;
    this.participants=participants;
  }

  public int getAnswerType(){
    return data[0];
  }

  public String getUsername(){
    return username;
  }

  public Vector getParticipants(){
    return participants;
  }
}
