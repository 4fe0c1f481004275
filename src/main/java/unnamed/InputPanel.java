/*
 * Input row with an image and a text field. Pressing Enter sends the typed text and shows it
 * locally through Chat.addText, prefixed with the user's name.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Image;
import java.awt.TextField;

import symantec.itools.awt.BorderPanel;

class InputPanel extends BorderPanel{
  Chat parent;
  TextField tf;

  /**
   * Chat.keyDown uses this to move typing into the field.
   */
  public void requestFocus(){
    tf.requestFocus();
  }

  public InputPanel(Chat parent){
    super(0);

    setBackground(Color.lightGray);
    setLayout(new BorderLayout(0,0));

    try{ 	
      setPaddingBottom(2);
      setPaddingTop(2);
    }
    catch(Exception e){
    }

    this.parent=parent;

    Image image=parent.getImage(parent.getCodeBase(),"type.gif");
    ImageCanvas ic=new ImageCanvas(image);
    add("West",ic);
    add("Center",tf=new TextField(50));
  }

  public boolean action(Event evt,Object what){
    if(evt.target instanceof TextField){
      String msg=tf.getText();
      tf.setText("");
      /* Send the message to the server   */
      if(msg.startsWith("#")){
        /* Special message             */
        msg=msg.substring(1);
        // A leading # is dropped and the rest follows the name directly, as in u1 waves. The sent
        // copy has two spaces, which the receiving side's tokenizing filters collapse.
        parent.sendmsg(parent.me+"  "+msg);
        parent.addText(parent.me+" "+msg);
      }
      else{
        parent.sendmsg(parent.me+" : "+msg);
        parent.addText(parent.me+" : "+msg);
      }
      return true;
    }    
    return super.action(evt,what);
  }
}
