/*
 * Keeps a pool of Toast objects that are reused rather than discarded. Each show request
 * configures and shows the first inactive toast, and the per-frame call processes and draws every
 * pooled toast. Clear and the back key only mark toasts inactive, which frees them for reuse.
 */
package com.caltaro;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

public class ToastManager {
	Game g;
	ArrayList<Toast> toasts;
	/**
	 * Mirrors toasts.size(). The loops in Clear and ProcessAndDrawToasts rely on it, so every add
	 * must increment it.
	 */
	int toastSize = 0;
	BitmapFont defaultBitmapFont;
	int defaultWidth = 400;
	Color defaultTint = new Color(1,1,1,1);
	int defaultHAlignment = Align.center;
	
	public ToastManager(Game game) {
		g = game;
		toasts = new ArrayList<Toast>();
		toasts.add(new Toast(g,this));
		toastSize++;
		defaultBitmapFont = g.fontHieroVerdana;
	}
	
	public void ShowDefaultToast(String msg, float duration) {
		Toast t = GetAvailableToast();
		t.SetConfiguration(msg, defaultBitmapFont, g.cLeft + 24, g.cBottom  + 200, defaultWidth, 1, Color.WHITE, Align.center);
		t.Show(duration);
	}
	
	public void ShowToast(int toastId, int toastX, int toastY, float toastDuration) {
		Toast t = GetAvailableToast();
		t.SetConfiguration(toastId, toastX, toastY);
		t.Show(toastDuration);
	}
	
	/** Closes all existing toasts. */
	public void Clear() {
		for(int i = 0; i < toastSize; ++i) {
			toasts.get(i).active = false;
		}
	}
	
	public void ProcessAndDrawToasts() {
		for(int i = 0; i < toastSize; ++i) {
			toasts.get(i).ProcessAndDraw();
		}		
	}
	
	public void BackKeyPressed() {
		Clear();
	}
	
	/**
	 * A linear search, so the pool only grows when every toast is active. With N toasts all busy,
	 * toast N+1 is created and kept for later reuse.
	 */
	private Toast GetAvailableToast() {
		for(int i = 0; i < toasts.size(); ++i) {
			if(toasts.get(i).active == false) {
				return toasts.get(i);
			}
		}
		
		// no inactive toast found. Add a new one to the list.
		Toast t = new Toast(g,this);
		toasts.add(t);
		toastSize++;
		return t;
	}
}
