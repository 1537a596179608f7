/*
 * Holds three vibration settings: a list of timings, a list of amplitudes and a repeat value, with
 * getters and setters only.
 */
package com.evlaza.sdk.model;

import java.util.List;

public class VibratorAmplitudeData {
   /**
    * The lists are kept by reference and hold boxed Integers, so a null element fails if it is
    * unboxed to int.
    */
   private List<Integer> amplitudes;
   private int repeat;
   private List<Integer> timings;

   public List<Integer> getAmplitudes() {
      return this.amplitudes;
   }

   public int getRepeat() {
      return this.repeat;
   }

   public List<Integer> getTimings() {
      return this.timings;
   }

   public void setAmplitudes(List<Integer> amplitudes) {
      this.amplitudes = amplitudes;
   }

   public void setRepeat(int repeat) {
      this.repeat = repeat;
   }

   public void setTimings(List<Integer> timings) {
      this.timings = timings;
   }
}
