/*
 * Top control bar showing the user name and letting the user pick a font size and toggle
 * timestamps, wrapping and sound. Choices go to Chat: a new size to changeFont, wrap to
 * changeWrapMode, and sound to changeSound. Chat reads the timestamp and name fields directly.
 */
package unnamed;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.TextField;

import symantec.itools.awt.BorderPanel;

class FontPanel extends BorderPanel{
  TextField tf;
  Chat parent;
  Choice sizeMenu;
  Label name=new Label("username");

  /**
   * Kept equal to the size first selected, so picking 10 again does not refit the view.
   */
  int size=10;
  boolean timestamp=true;
  /**
   * Written only when the Wrap box toggles; the view starts wrapped because Chat.lines starts on
   * the wrapped list.
   */
  boolean wrap=false;

  Checkbox wr,so;

  public FontPanel(Chat parent){
    super(0);

    setLayout(new FlowLayout(FlowLayout.CENTER,3,-1));
    this.parent=parent;

    add(new Label("User:"));
    add(name);

    add(new Label("Font:"));
    sizeMenu=new Choice();
    sizeMenu.addItem("6");
    sizeMenu.addItem("8");
    sizeMenu.addItem("10");
    sizeMenu.addItem("12");
    sizeMenu.addItem("14");
    sizeMenu.addItem("16");
    sizeMenu.addItem("18");
    sizeMenu.addItem("20");
    sizeMenu.addItem("22");
    sizeMenu.addItem("24");
    sizeMenu.addItem("26");
    sizeMenu.addItem("28");
    sizeMenu.addItem("30");
    sizeMenu.addItem("32");
    sizeMenu.addItem("34");
    sizeMenu.addItem("42");
    // 10 is shown, the size the view starts with.
    sizeMenu.select("10");
    add(sizeMenu);

    add(new Checkbox("Timestamp",true));

    wr=new Checkbox("Wrap");
    wr.setState(true);
    add(wr);
    
    so=new Checkbox("Sound");
    so.setState(false);
    add(so);
    
    try{
      setPaddingBottom(2);
      setPaddingTop(2);
    }
    catch(Exception e){
    }
  }

  public boolean action(Event evt, Object what){
    if(evt.target==sizeMenu){
      String size_s=sizeMenu.getSelectedItem();
      // Starts at the current size, so an unparsable item leaves everything unchanged.
      int size=this.size;

      try{
        size=Integer.parseInt(size_s);
      }
      catch(Exception e){
        e.printStackTrace();
      }

      // Only a real change re-divides and redraws the lines.
      if(size!=this.size){
        parent.changeFont(size);
        this.size=size;
      }
      return true;
    }

    if(evt.target instanceof Checkbox){
      Checkbox box=(Checkbox)evt.target;

      if("Timestamp".equals(box.getLabel())){
        /* Set time here */
        timestamp=box.getState();
      }
      if(box.getLabel()=="Wrap"){
        /* Set wrap mode here */
        wrap=box.getState();
        parent.changeWrapMode(wrap);
      }
      if(box.getLabel()=="Sound"){
        /* Set sound here */
        parent.changeSound(box.getState());
      }
      return true;
    }
    return super.action(evt,what);
  }
}
