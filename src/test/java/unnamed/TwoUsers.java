package unnamed;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import org.junit.BeforeClass;

import host.AppletViewer;

/**
 * alice and bob in one session, opened the way the host class opens them. Each test class runs in
 * a JVM of its own, so each starts a new session.
 */
public abstract class TwoUsers{
  static Chat alice,bob;

  @BeforeClass
  public static void open() throws Exception{
    alice=AppletViewer.open("alice");
    bob=AppletViewer.open("bob");
  }

  /* Runs on the event thread, where the user's events run */
  static void on(Runnable r) throws Exception{
    EventQueue.invokeAndWait(r);
  }

  /* Types text in the chat's input field and presses Enter */
  static void enter(Chat chat,String text) throws Exception{
    on(() -> {
      chat.ip.tf.setText(text);
      chat.ip.tf.dispatchEvent(new ActionEvent(chat.ip.tf,ActionEvent.ACTION_PERFORMED,text));
    });
  }

  /* The last whole line of the chat, colour tags left out */
  static String last(Chat chat){
    return ((String)chat.undivlines.lastElement()).replaceAll("<\\S*> ","");
  }
}
