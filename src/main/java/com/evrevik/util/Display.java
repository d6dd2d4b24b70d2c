/*
 * Keeps screen width, height and density in static fields that default to 800 by 480 pixels at 240
 * dpi. initMetrics overwrites them with values read from an Activity's default display, and the
 * getters only read the fields, so they return the defaults until initMetrics has run.
 */
package com.evrevik.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * @detail 응용프로그램에서 사용 가능한 정보들을 관리한다.
 */
public class Display
{	
	private static Display m_clsDisplay = null;
	private static Object mLock = new Object();
	
	private static int m_iWidth = 800;
	private static int m_iHeight = 480;
	private static int m_iDpi = 240;
	
	/**
     * @fn getInstance
     * @param void
     */
	public static Display getInstance()
    {
    	synchronized(mLock)
    	{
    		if (m_clsDisplay == null)
    		{
    			m_clsDisplay = new Display();
    		}
    	}
    	
    	return m_clsDisplay;
    }
	
	private DisplayMetrics displayMetrics = null;
	
	public void initMetrics(Context context)
	{
		synchronized(mLock)
    	{
			// The context is cast to Activity, so passing any other Context throws
			// ClassCastException.
			displayMetrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
			
			m_iWidth = displayMetrics.widthPixels;
			m_iHeight = displayMetrics.heightPixels;
			m_iDpi = displayMetrics.densityDpi;
    	}
	}
	
	public int getWidth()
	{
		return m_iWidth;
	}
	
	public int getHeight()
	{
		return m_iHeight;
	}
	
	public int getDpi()
	{
		return m_iDpi;
	}
}
