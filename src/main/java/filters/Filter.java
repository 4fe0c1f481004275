/*
 * Line transformer that Chat chains; getVisual gives an optional input-panel control, or null.
 */
package filters;

import java.awt.Component;

public interface Filter{
  public String processLine(String line);
  public Component getVisual();
}
