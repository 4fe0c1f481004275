/*
 * Button labelled Send URL; a press is only logged and consumed.
 */
package filters;

import java.awt.Button;
import java.awt.Event;

class SendButton extends Button{
  public SendButton(){
    super("Send URL");
  }

  public boolean action(Event evt, Object what){
    System.out.println("Pressed");
    return true;
  }
}
