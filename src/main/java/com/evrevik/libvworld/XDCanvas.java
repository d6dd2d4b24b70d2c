/*
 * Converts a raw RGBA pixel buffer into PNG bytes by way of an Android Bitmap, and keeps the last
 * bitmap and its width in static fields.
 */
package com.evrevik.libvworld;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class XDCanvas 
{
	static Bitmap BMPImage;
	
	private static int width = 0;
	
	/**
	 * The buffer must hold at least w*h*4 bytes; a shorter one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static byte[] CreateHeatMap(int w, int h, byte[] buffer)
	{
		width = w;
		int size = w * h;
		
		int colors[] = new int[size];
		int count = 0;
		// RGBA 바이트 배열을 ARGB 정수 픽셀로 변환
		for(int a = 0; a < size * 4; a = a + 4)
		{
			// For example, R=0x10, G=0x20, B=0x30 and A=0xFF become 0xFF102030.
			colors[count] = colors[count] | (buffer[a + 3] & 0xFF);
			colors[count] = colors[count] << 8 | (buffer[a + 0] & 0xFF);
			colors[count] = colors[count] << 8 | (buffer[a + 1] & 0xFF);
			colors[count] = colors[count] << 8 | (buffer[a + 2] & 0xFF);
			count++;
		}
		
		BMPImage = Bitmap.createBitmap(colors, 0, width, w, h, Bitmap.Config.ARGB_8888);
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap bmp = BMPImage;
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

		byte byimage[] = out.toByteArray();
		
		return byimage;
	}
}
