/*
 * Stand-in for the collaboration host's facts about this machine, which no registry serves.
 */
package webwisdom.tango.structures;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.SourceDataLine;

public class LocalBase{
  /**
   * Whether this machine has a line that plays sampled sound.
   */
  public static boolean isAudioAvailable(){
    return AudioSystem.isLineSupported(new Line.Info(SourceDataLine.class));
  }
}
