/*
 * Serializable holder for three integer lists named video, voice and word, each set and returned
 * by reference through plain accessors and null until its setter runs.
 */
package com.seltanix.weibu.sociable.community.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PearlSetBean implements Serializable{
	private ArrayList<Integer> video;
	private ArrayList<Integer> voice;
	private ArrayList<Integer> word;
	
	public ArrayList<Integer> getVideo() {
		return video;
	}
	public ArrayList<Integer> getVoice() {
		return voice;
	}
	public ArrayList<Integer> getWord() {
		return word;
	}
	public void setVideo(ArrayList<Integer> video) {
		this.video = video;
	}
	public void setVoice(ArrayList<Integer> voice) {
		this.voice = voice;
	}
	public void setWord(ArrayList<Integer> word) {
		this.word = word;
	}
	
}
