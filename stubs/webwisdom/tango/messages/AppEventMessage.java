/*
 * Stand-in for the collaboration host's application message, which no registry serves: a type
 * and its data bytes.
 */
package webwisdom.tango.messages;

public class AppEventMessage{
  int type;
  byte data[];

  public AppEventMessage(int type,byte data[]){
    this.type=type;
    this.data=data;
  }

  public int getType(){
    return type;
  }

  public byte[] getData(){
    return data;
  }

  public int getLen(){
    return data.length;
  }
}
