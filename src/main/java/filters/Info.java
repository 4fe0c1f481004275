/*
 * Pairs a sound's description text with its clip; MusicFilter stores one per label.
 */
package filters;

import java.applet.AudioClip;

class Info{
  String str;
  AudioClip audio;

  public Info(String str, AudioClip audio){
    this.str=str;
    this.audio=audio;
  }
}
